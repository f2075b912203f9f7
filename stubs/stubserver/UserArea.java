/*
 * Stand-in backend (see StubServer): SMS codes, registration, login by code or password, password
 * reset, profile, schools, feedback, and the personal H5 pages.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class UserArea implements StubServer.Area {
    private static final String[] FIELDS = {"fullname=userName", "email=userEmail", "userLogo=userLogo", "sex=userSex",
            "userBirthday=userBirthday", "userIndustryId=userIndustryId", "userProfile=userProfile",
            "userProvince=userProvince", "userCity=userCity", "userNeedInfo=userNeedInfo", "userAbilityInfo=userAbilityInfo"};

    @Override
    public Object handle(String path, Req r) {
        Store s = r.s;
        switch (path) {
            case "sms/getSmsForLogin.json":
            case "sms/getSmsForRegister.json":
                s.sms(r.d("phone"));
                r.msg = "验证码已发送";
                return null;
            case "sms/getSmsForFindBackPwd.json":
                registered(s, r.d("phone"));
                s.sms(r.d("phone"));
                r.msg = "验证码已发送";
                return null;
            case "user/registerVerify.json": {
                String phone = r.d("phone");
                if (r.d("identifyCode").isEmpty() || !r.d("identifyCode").equals(s.codes.get(phone))) {
                    throw new Req.Fail(400, "验证码错误");
                }
                s.codes.remove(phone);
                Map<String, Object> u = s.one("users", "phone", phone);
                if ("1".equals(r.d("identifyType"))) {
                    registered(s, phone);
                    s.verified.add(phone + ":pwd");
                    r.msg = "验证成功，请设置新密码";
                } else if (u == null) {
                    s.verified.add(phone + ":reg");
                    r.userStatus = 1;
                    r.msg = "请设置密码完成注册";
                } else {
                    r.userToken = s.login(u, 300);
                    r.userStatus = 0;
                    r.msg = "登录成功";
                }
                return null;
            }
            case "user/register.json": {
                String phone = r.d("phone");
                if (s.one("users", "phone", phone) != null) throw new Req.Fail(400, "该手机号已注册");
                String pwd = password(r);
                if (!s.verified.remove(phone + ":reg")) throw new Req.Fail(400, "请先验证手机号");
                Map<String, Object> u = s.add("users", "userId", Req.map("phone", phone, "password", pwd,
                        "userName", "用户" + phone.substring(7), "userSex", "2", "roleId", "0"));
                s.notify(u.get("userId"), "欢迎加入创青春！完善个人资料，发现更多创业资源。");
                r.userToken = s.login(u, 300);
                r.msg = "注册成功";
                return null;
            }
            case "user/updatePassword.json": {
                Map<String, Object> u = registered(s, r.d("mobile"));
                String pwd = password(r);
                if (!s.verified.remove(r.d("mobile") + ":pwd")) throw new Req.Fail(400, "请先验证手机号");
                u.put("password", pwd);
                r.userToken = s.login(u, 100);
                r.msg = "密码设置成功";
                return null;
            }
            case "user/login.json": {
                Map<String, Object> u = s.one("users", "phone", r.d("mobile"));
                if (u == null || Req.str(u.get("password")).isEmpty()) {
                    throw new Req.Fail(2, u == null ? "该手机号未注册，请使用验证码登录" : "该手机号未设置密码，请使用验证码登录");
                }
                if (!u.get("password").equals(r.d("password"))) throw new Req.Fail(400, "密码错误");
                r.userToken = s.login(u, 300);
                r.msg = "登录成功";
                return null;
            }
            case "user/getUserInfo.json":
                return info(s, r.user());
            case "user/getUserRole.json":
                return Req.map("roleId", r.user().get("roleId"));
            case "user/updateUser.json": {
                Map<String, Object> u = r.user();
                boolean changed = false;
                for (String f : FIELDS) {
                    String[] kv = f.split("=");
                    if (r.data.containsKey(kv[0])) {
                        u.put(kv[1], r.d(kv[0]));
                        changed = true;
                    }
                }
                if (!changed) throw new Req.Fail(400, "没有要修改的内容");
                if (r.data.containsKey("userIndustryId")) {
                    Object name = s.obj("industries").get(r.d("userIndustryId"));
                    u.put("userIndustryName", name == null ? r.d("userIndustryId") : name);
                }
                r.userToken = s.rotate(u);
                r.msg = "修改成功";
                return null;
            }
            case "user/userSchoolOperate.json":
                return schools(r, r.user());
            case "suggestion/addSuggestion.json": {
                Map<String, Object> u = r.user();
                s.add("suggestions", "id", Req.map("userId", u.get("userId"), "content", r.need("content", "意见内容"),
                        "phone", r.d("phone"), "date", Store.now("yyyy-MM-dd HH:mm")));
                r.msg = "提交成功，感谢您的反馈";
                return null;
            }
            case "user/myHomepage.do":
                return home(r, r.pageUser());
            case "user/userDetail.do": {
                Map<String, Object> u = s.one("users", "userId", r.q("userId"));
                if (u == null) throw new Req.Fail(400, "用户不存在");
                return r.html(Req.str(u.get("userName")), Req.img(u.get("userLogo")), Req.p(u.get("userProfile")),
                        Req.p("行业：" + Req.str(u.get("userIndustryName"))), Req.p("需求：" + Req.str(u.get("userNeedInfo"))),
                        Req.p("能力：" + Req.str(u.get("userAbilityInfo"))));
            }
        }
        return Req.NONE;
    }

    private static Map<String, Object> registered(Store s, String phone) {
        Map<String, Object> u = s.one("users", "phone", phone);
        if (u == null) throw new Req.Fail(400, "该手机号未注册");
        return u;
    }

    private static String password(Req r) {
        String pwd = r.d("password");
        if (pwd.length() < 6) throw new Req.Fail(400, "密码至少6位");
        return pwd;
    }

    private static Map<String, Object> info(Store s, Map<String, Object> u) {
        Map<String, Object> m = Req.pick(u, "userName", "userLogo", "userIndustryId", "userIndustryName", "userNeedInfo",
                "userAbilityInfo", "userEmail", "userBirthday", "userProvince", "userCity", "userProfile", "userSex");
        List<Map<String, Object>> schools = s.all("schools", "userId", u.get("userId"));
        if (!schools.isEmpty()) m.put("userSchoolName", schools.get(schools.size() - 1).get("schoolName"));
        Map<String, Object> org = s.myOrg(u);
        if (org != null) {
            m.put("orgId", org.get("orgId"));
            m.put("orgName", org.get("orgName"));
        }
        return m;
    }

    private static List<Map<String, Object>> schools(Req r, Map<String, Object> u) {
        Store s = r.s;
        String op = r.d("operateType");
        Map<String, Object> row = null;
        if (op.equals("1") || op.equals("2")) {
            row = s.one("schools", "educationId", r.d("educationId"));
            if (row == null || !Req.str(row.get("userId")).equals(Req.str(u.get("userId")))) {
                throw new Req.Fail(400, "教育经历不存在");
            }
        }
        if (op.equals("0")) {
            if (s.all("schools", "userId", u.get("userId")).size() >= 5) throw new Req.Fail(400, "最多添加5所学校");
            row = s.add("schools", "educationId", Req.map("userId", u.get("userId")));
        }
        if (op.equals("0") || op.equals("1")) {
            row.put("schoolName", r.need("schoolName", "学校"));
            row.put("schoolDegree", r.d("schoolDegree"));
            row.put("schoolAddress", r.d("schoolAddress"));
            r.msg = "保存成功";
        } else if (op.equals("2")) {
            s.t("schools").remove(row);
            r.msg = "删除成功";
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.all("schools", "userId", u.get("userId"))) {
            out.add(Req.pick(e, "educationId", "schoolName", "schoolDegree", "schoolAddress"));
        }
        return out;
    }

    private static String home(Req r, Map<String, Object> u) {
        if (u == null) return r.html("个人主页", Req.p("请先登录"), Req.btn("登录", "type", "doLogin"));
        StringBuilder orgs = new StringBuilder();
        for (Map<String, Object> m : r.s.all("members", "userId", u.get("userId"))) {
            Map<String, Object> o = r.s.one("orgs", "orgId", m.get("orgId"));
            orgs.append(Req.btn(Req.str(o.get("orgName")), "type", "getOrgDetail", "orgId", o.get("orgId"),
                    "isAdmin", m.get("isAdmin"), "isAdopt", m.get("isAdopt")));
        }
        String need = Req.str(u.get("userNeedInfo")), able = Req.str(u.get("userAbilityInfo"));
        return r.html(Req.str(u.get("userName")), Req.img(u.get("userLogo")), Req.p(u.get("userProfile")),
                Req.p("行业：" + Req.str(u.get("userIndustryName"))),
                Req.p("城市：" + Req.str(u.get("userProvince")) + Req.str(u.get("userCity"))),
                Req.btn("编辑资料", "type", "updatePersInfo"),
                "<h3>我的需求</h3>", Req.p(need),
                need.isEmpty() ? Req.btn("添加需求", "type", "addUserNeedInfo") : Req.btn("修改需求", "type", "updateUserNeedInfo"),
                "<h3>我的能力</h3>", Req.p(able),
                able.isEmpty() ? Req.btn("添加能力", "type", "addUserAbilityInfo") : Req.btn("修改能力", "type", "updateUserAbilityInfo"),
                "<h3>我的企业</h3>", orgs);
    }
}
