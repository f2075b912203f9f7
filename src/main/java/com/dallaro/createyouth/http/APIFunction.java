/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, for which Retrofit generates
 * the implementation at runtime. Most methods POST a caller-built RequestBody to a relative .json
 * path and return an RxJava Observable whose BaseEntity wraps that endpoint's typed result; the
 * methods without a body parameter post with no payload. Nothing is sent until an Observable is
 * subscribed, and each subscription sends its own request, so callers choose the threads, as
 * UploadUtil does with Schedulers.io. loginByToken instead returns a Call that the caller must
 * execute or enqueue itself, and the two upload methods take multipart parts built by UploadUtil.
 */
package com.dallaro.createyouth.http;

import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.home.result.BaseMoneyListResult;
import com.dallaro.createyouth.home.result.CTResult;
import com.dallaro.createyouth.home.result.ExpertListResult;
import com.dallaro.createyouth.home.result.MatchHomePageResult;
import com.dallaro.createyouth.home.result.MsgListResult;
import com.dallaro.createyouth.home.result.NewsListResult;
import com.dallaro.createyouth.home.result.RzListResult;
import com.dallaro.createyouth.home.result.ShowListResult;
import com.dallaro.createyouth.home.result.SquareResult;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.bean.Abean;
import com.dallaro.createyouth.http.bean.ArticleResult;
import com.dallaro.createyouth.http.bean.LoginResult;
import com.dallaro.createyouth.match.result.GardenResult;
import com.dallaro.createyouth.match.result.HotProjectsResult;
import com.dallaro.createyouth.match.result.MatchHomeResult;
import com.dallaro.createyouth.match.result.MatchListResult;
import com.dallaro.createyouth.match.result.ProListResult;
import com.dallaro.createyouth.match.result.ProjectListResult;
import com.dallaro.createyouth.resource.result.AbleListResult;
import com.dallaro.createyouth.resource.result.CompanyListResult;
import com.dallaro.createyouth.resource.result.RecommonResult;
import com.dallaro.createyouth.resource.result.RequestListResult;
import com.dallaro.createyouth.resource.result.RotationListResult;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.dallaro.createyouth.user.entity.ReservationItem;
import com.dallaro.createyouth.user.entity.SchoolItem;
import com.dallaro.createyouth.user.result.MyCtdResult;
import com.dallaro.createyouth.user.result.QiNiuResult;
import com.dallaro.createyouth.user.result.ShareResult;
import com.dallaro.createyouth.user.result.SmsResult;
import com.dallaro.createyouth.user.result.UserInfoResult;
import com.dallaro.createyouth.user.result.UserRoleResult;
import com.dallaro.createyouth.user.result.VisitEnterResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIFunction {

    //上传文件
    @Multipart
    @POST("服务器地址")
    Observable<Object> imageUpload(@Part MultipartBody.Part uri);

    //上传文件-多张图片
    @Multipart
    @POST("服务器地址")
    Observable<Object> imagesUpload(@Part List<MultipartBody.Part> files);



    /**
     * The only GET endpoint: word is URL-encoded into the wd query parameter, so a call with
     * "java" requests s?wd=java relative to the base URL, and the response is converted into a
     * BaseEntity wrapping an Abean.
     */
    @GET("s")
    Observable<BaseEntity<Abean>> getBaidu(@Query("wd") String word);


    //重新登陆的调用接口
    @POST("获取新token的地址")
    Call<String> loginByToken(@Query("mobile") String mobile, @Query("token") String token);


    //登陆认证
    @POST("common/login.json")
    Observable<BaseEntity<LoginResult>> login(@Body RequestBody params);

    //短信验证码认证
    @POST("sms/getSmsForLogin.json")
    Observable<BaseEntity<Result>> getSmsForLogin(@Body RequestBody params);
    //找回密码短信验证码
    @POST("sms/getSmsForFindBackPwd.json")
    Observable<BaseEntity<Result>> getSmsForFindBackPwd(@Body RequestBody params);

    //账号密码登陆认证
    @POST("user/login.json")
    Observable<BaseEntity<Result>> idPwdLogin(@Body RequestBody params);

    //是否存在注册用户
    @POST("user/registerVerify.json")
    Observable<BaseEntity<Result>> registerVerify(@Body RequestBody params);

    //获取注册短信验证码
    @POST("sms/getSmsForRegister.json")
    Observable<BaseEntity<SmsResult>> getSmsForRegister(@Body RequestBody params);

    //验证码注册认证
    @POST("user/register.json")
    Observable<BaseEntity<Result>> registerPwd(@Body RequestBody params);

    //查询用户信息
    @POST("user/getUserInfo.json")
    Observable<BaseEntity<UserInfoResult>> getUserInfo(@Body RequestBody params);

    //查询推荐人
    @POST("user/getRecommendInfo.json")
    Observable<BaseEntity<RecommonResult>> getRecommendInfo(@Body RequestBody params);


    //修改密码
    @POST("user/updatePassword.json")
    Observable<BaseEntity<Result>> updatePassword(@Body RequestBody params);

    //设置管理员
    @POST("company/setAdmin.json")
    Observable<BaseEntity<Result>> setAdmin(@Body RequestBody params);

    //设置已读
    @POST("msg/setAllRead.json")
    Observable<BaseEntity<Result>> setAllRead(@Body RequestBody params);

    //修改企业
    @POST("company/updateCompany.json")
    Observable<BaseEntity<Result>> updateCompany(@Body RequestBody params);

    //查询系统公告列表
    @POST("news/newsList.json")
    Observable<BaseEntity<NewsListResult>> newsList(@Body RequestBody params);

    //查询政策通知列表
    @POST("news/informNewsList.json")
    Observable<BaseEntity<NewsListResult>> informNewsList(@Body RequestBody params);

    //查询项目对接列表
    @POST("project/projectList.json")
    Observable<BaseEntity<ProListResult>> projectList(@Body RequestBody params);

    //查询消息列表
    @POST("msg/messageOperate.json")
    Observable<BaseEntity<MsgListResult>> messageOperate(@Body RequestBody params);

    //用户已加入组织列表
    @POST("user/myJoinedOrgList.json")
    Observable<BaseEntity<List<CompanyItem>>> myJoinedOrgList(@Body RequestBody params);

    //用户自己创建的组织列表
    @POST("user/myCreatedOrgList.json")
    Observable<BaseEntity<List<CompanyItem>>> myCreatedOrgList(@Body RequestBody params);


    //园区预约与参观列表
    @POST("park/parkAppointmentOrVisitList.json")
    Observable<BaseEntity<List<ReservationItem>>> parkAppointmentOrVisitList(@Body RequestBody params);

    //查询园区参观预约详情
    @POST("park/parkForAppointmentDetail.json")
    Observable<BaseEntity<VisitEnterResult>> parkForAppointmentDetail(@Body RequestBody params);

    //园区预约申请
    @POST("park/parkForAppointment.json")
    Observable<BaseEntity<Result>> parkForAppointment(@Body RequestBody params);

    //园区参观申请
    @POST("park/parkForVisiting.json")
    Observable<BaseEntity<Result>> parkForVisiting(@Body RequestBody params);

    //查询机构下所有用户信息
    @POST("company/getUserListOrg.json")
    Observable<BaseEntity<List<MemberItem>>> getUserListOrg(@Body RequestBody params);


    //创建组织/企业
    @POST("company/createCompany.json")
    Observable<BaseEntity<Result>> createCompany(@Body RequestBody params);

    //组织搜索列表
    @POST("company/companyList.json")
    Observable<BaseEntity<CompanyListResult>> companyList(@Body RequestBody params);

    //加入机构
    @POST("company/joinOrg.json")
    Observable<BaseEntity<Result>> joinOrg(@Body RequestBody params);

    //组织或企业退出
    @POST("company/outOrg.json")
    Observable<BaseEntity<Result>> outOrg(@Body RequestBody params);

    //修改用户信息
    @POST("user/updateUser.json")
    Observable<BaseEntity<Result>> updateUser(@Body RequestBody params);

    //获取文章
    @POST("common/articles.json")
    Observable<BaseEntity<ArticleResult>> articles(@Body RequestBody params);

    //用户获取七牛token
    @POST("common/getToken.json")
    Observable<BaseEntity<QiNiuResult>> getQiNiuToken();


    //获取分享信息
    @POST("share/getH5ShareInfo.json")
    Observable<BaseEntity<ShareResult>> getH5ShareInfo(@Body RequestBody params);

    //检查新闻是否有效
    @POST("news/checkNewsEffective.json")
    Observable<BaseEntity<Result>> checkNewsEffective(@Body RequestBody params);

    //轮播图
    @POST("rotation/rotationList.json")
    Observable<BaseEntity<RotationListResult>> rotationList(@Body RequestBody params);

    //获取省份及高校列表
    @POST("user/listProvinceAndSchool.json")
    Observable<BaseEntity<List<SchoolItem>>> listProvinceAndSchool(@Body RequestBody params);

    //用户高校操作
    @POST("user/userSchoolOperate.json")
    Observable<BaseEntity<List<SchoolItem>>> userSchoolOperate(@Body RequestBody params);

    //专家列表
    @POST("expert/expertList.json")
    Observable<BaseEntity<ExpertListResult>> expertList(@Body RequestBody params);

    //获取组织企业拥有权限
    @POST("user/getUserRole.json")
    Observable<BaseEntity<UserRoleResult>> getUserRole(@Body RequestBody params);

    //展示项目列表
    @POST("qcb/zsxmList.json")
    Observable<BaseEntity<ShowListResult>> zsxmList(@Body RequestBody params);

    //获取内容
    @POST("qcb/qcbContent.json")
    Observable<BaseEntity<CTResult>> qcbContent();

    //基金列表
    @POST("qcb/ctjjList.json")
    Observable<BaseEntity<BaseMoneyListResult>> ctjjList(@Body RequestBody params);

    //融资企业列表
    @POST("qcb/rzqyList.json")
    Observable<BaseEntity<RzListResult>> rzqyList(@Body RequestBody params);

    //根据组织id查询企业
    @POST("company/queryComByOrgId.json")
    Observable<BaseEntity<MyCtdResult>> queryComByOrgId(@Body RequestBody params);

    //提交意见
    @POST("suggestion/addSuggestion.json")
    Observable<BaseEntity<Result>> addSuggestion(@Body RequestBody params);

    //园区列表
    @POST("park/listPark.json")
    Observable<BaseEntity<GardenResult>> listPark(@Body RequestBody params);

    //企业轮播图
    @POST("company/companyRotationList.json")
    Observable<BaseEntity<List<BannerItem>>> companyRotationList();

    //推荐内容
    @POST("recommend/rcmdContent.json")
    Observable<BaseEntity<SquareResult>> squareRecommend();

    //匹配内容
    @POST("match/matchContent.json")
    Observable<BaseEntity<MatchHomeResult>> matchContent();

    //能力发布列表
    @POST("tenantRelease/list.json")
    Observable<BaseEntity<AbleListResult>> ableList(@Body RequestBody params);

    //我发布的需求
    @POST("match/myProjects.json")
    Observable<BaseEntity<ProjectListResult>> myProjects(@Body RequestBody params);

    //需求发布列表
    @POST("match/matchList.json")
    Observable<BaseEntity<MatchListResult>> matchList(@Body RequestBody params);

    //（后台提交的）需求发布列表
    @POST("match/adminMatchList.json")
    Observable<BaseEntity<MatchListResult>> adminMatchList(@Body RequestBody params);

    //采购询价列表
    @POST("buyerinqiry/list.json")
    Observable<BaseEntity<RequestListResult>> requestList(@Body RequestBody params);

    //最热项目列表
    @POST("match/hotProjects.json")
    Observable<BaseEntity<HotProjectsResult>> hotProjects(@Body RequestBody params);

    //首页
    @POST("match/matchHomePage.json")
    Observable<BaseEntity<MatchHomePageResult>> matchHomePage();

}
