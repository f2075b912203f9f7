/*
 * Tests the company screens under Robolectric against the backend that Host talks to: the
 * my-companies lists, search, a company's page and sharing, creating a company through its form,
 * editing details, members, admins, and list behaviour on reuse, rebuild and failed loads. Most
 * setup bypasses the UI: create, join and orgId post straight to backend endpoints, so each test
 * starts from known companies and memberships. The UI path runs through myCompanies, page and
 * settings, which open home, then the my-companies pager, a row's detail page and its settings
 * screen, waiting on each list before clicking. Results are read back from the server with query,
 * members and flag.
 */
package com.dallaro.createyouth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.utils.CameraUtils;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.user.adapter.MyCompanyListAdapter;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.dallaro.createyouth.user.ui.Area2Activity;
import com.dallaro.createyouth.user.ui.AreaActivity;
import com.dallaro.createyouth.user.ui.CommonInputActivity;
import com.dallaro.createyouth.user.ui.CreateCompanyActivity;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.dallaro.createyouth.user.ui.CtdInfosActivity;
import com.dallaro.createyouth.user.ui.CtdStyleActivity;
import com.dallaro.createyouth.user.ui.InputContactActivity;
import com.dallaro.createyouth.user.ui.MeJoinCompanyActivity;
import com.dallaro.createyouth.user.ui.MemberListActivity;
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.dallaro.createyouth.user.ui.SettingsAdminActivity;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.suke.widget.SwitchButton;

import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    @Test
    public void myCompaniesListSearchAndOpenOne() throws Exception {
        // Host.signUp's result is used as the userToken in every later request for that account.
        String other = Host.signUp("13910000002", "123456");
        create(other, "星河互联网络");
        String third = Host.signUp("13910000010", "123456");
        create(third, "晨星智造");
        String me = Host.signUp("13910000001", "123456");
        create(me, "青创测试科技");
        // me joins the first company with the other owner's approval and only applies to the
        // second, so me's second tab is awaited for two rows.
        join(me, orgId(other), other);
        join(me, orgId(third), null);

        MeJoinCompanyActivity mine = myCompanies();
        // Tab 0 holds the companies me created; once it has a row the create button is expected to
        // be hidden.
        BaseListFragment created = Host.await(() -> rows(mine, 0, 1));
        assertEquals("青创测试科技", ((CompanyItem) created.mAdapter.getItem(0)).getName());
        Host.await(() -> mine.findViewById(R.id.create).getVisibility() == View.GONE);
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.await(() -> rows(mine, 1, 2));

        mine.findViewById(R.id.search).performClick();
        SearchAllActivity search = Host.next(mine, SearchAllActivity.class);
        EditText box = search.findViewById(R.id.search);
        box.setText("星河");
        // Search is started by the IME search action on the box, and the results fragment appears
        // in R.id.fragment later, so it is awaited.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseListFragment found = Host.await(() -> (BaseListFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.fragment));
        Host.await(() -> count(found) == 1);
        assertEquals("星河互联网络", ((CompanyItem) found.mAdapter.getItem(0)).getName());

        // The detail page's loaded URL must end with the company id and the user's token as query
        // parameters, and its settings screen must show the company name.
        CtdDetailsActivity page = page(mine, 0);
        String url = Host.loaded(page);
        assertTrue(url.endsWith("orgId=" + orgId(me) + "&userToken=" + me));
        assertEquals("青创测试科技", ((TextView) settings(page).findViewById(R.id.ctdname_is)).getText().toString());

        // Registering an activity with a MAIN/LAUNCHER filter for that package makes the share
        // target look installed, so btn_share_qq can start it.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        apps.addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        apps.addIntentFilterForActivity(qq, launcher);
        shadowOf(page).clickMenuItem(R.id.action_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_qq).performClick();
        // The share intent carries the company name as title and the page URL with isShare=1
        // appended.
        Intent shared = Host.await(() -> shadowOf(page).getNextStartedActivity());
        assertEquals("青创测试科技", shared.getStringExtra("title"));
        assertEquals(url + "&isShare=1", shared.getStringExtra("targetUrl"));
    }

    @Test
    public void createACompanyFromMine() throws Exception {
        String me = Host.signUp("13910000003", "123456");
        MeJoinCompanyActivity mine = myCompanies();
        mine.findViewById(R.id.create).performClick();
        CreateCompanyActivity form = Host.next(mine, CreateCompanyActivity.class);

        // The two-character name is refused with the 4-30 character toast and the input screen
        // stays open; the eight-character name below is saved.
        form.findViewById(R.id.c_name).performClick();
        CommonInputActivity name = Host.next(form, CommonInputActivity.class);
        EditText input = name.findViewById(R.id.input);
        input.setText("青创");
        shadowOf(name).clickMenuItem(R.id.action_save);
        assertFalse(name.isFinishing());
        assertEquals("请输入4-30个字符", ShadowToast.getTextOfLatestToast());
        input.setText("未来青年创客科技");
        shadowOf(name).clickMenuItem(R.id.action_save);
        Host.back(form, name);

        // Item 1 takes the album branch of picture; the logo image becomes visible once the
        // cropped file is handed back.
        picture(form, R.id.c_logo, 1);
        Host.await(() -> form.findViewById(R.id.img_logo).getVisibility() == View.VISIBLE);

        form.findViewById(R.id.c_style).performClick();
        CtdStyleActivity style = Host.next(form, CtdStyleActivity.class);
        ListView styles = style.findViewById(R.id.list_view);
        // Row 3 of the style list is clicked; the backend check below expects it to be stored as
        // the profession 个体户.
        styles.performItemClick(styles.getAdapter().getView(3, null, styles), 3, 3);
        Host.back(form, style);

        // The city is the first row of the area list and then the first row of its sub-list;
        // screens are closed inner first, and the later check compares with whatever city_name
        // shows.
        form.findViewById(R.id.c_city).performClick();
        AreaActivity area = Host.next(form, AreaActivity.class);
        Host.clickRow(area.findViewById(R.id.list), 0);
        Area2Activity city = Host.next(area, Area2Activity.class);
        Host.clickRow(city.findViewById(R.id.list), 0);
        Host.back(area, city);
        Host.back(form, area);

        form.findViewById(R.id.c_contact).performClick();
        InputContactActivity contact = Host.next(form, InputContactActivity.class);
        Host.type(contact, R.id.contact, "赵创客");
        Host.type(contact, R.id.phone, "13910000003");
        Host.type(contact, R.id.email_input, "zhao@example.com");
        shadowOf(contact).clickMenuItem(R.id.action_save);
        Host.back(form, contact);

        // Creating needs a confirmation, and the form only finishes after the request completes,
        // so isFinishing is polled.
        form.findViewById(R.id.create).performClick();
        Host.confirm();
        Host.await(form::isFinishing);
        Host.await(() -> rows(mine, 0, 1));
        assertEquals(View.GONE, mine.findViewById(R.id.create).getVisibility());
        // Every value entered in the form must be stored; the fields are joined with | so one
        // assertion shows any mismatch.
        JSONObject org = query(me);
        assertEquals("未来青年创客科技|个体户|赵创客|13910000003|zhao@example.com", org.getString("orgName") + "|"
                + org.getString("profession") + "|" + org.getString("connecter") + "|" + org.getString("tel") + "|"
                + org.getString("email"));
        // The logo path is only checked for the image/ prefix, since the file name is not fixed.
        assertEquals(Host.text(form, R.id.city_name), org.getString("proCity"));
        assertTrue(org.getString("logoUrl").startsWith("image/"));
    }

    @Test
    public void adminEditsTheCompanyInfo() throws Exception {
        String me = Host.signUp("13910000004", "123456");
        create(me, "晨光文创工作室");
        CtdInfosActivity infos = settings(page(myCompanies(), 0));
        // The brief is edited through the shared CommonInputActivity, then the cover image through
        // the camera branch (item 0) of picture.
        infos.findViewById(R.id.layout_ctd_info).performClick();
        CommonInputActivity brief = Host.next(infos, CommonInputActivity.class);
        Host.type(brief, R.id.input, "手工文创产品设计与销售");
        shadowOf(brief).clickMenuItem(R.id.action_save);
        Host.back(infos, brief);
        // imgUrl is polled because the cover is stored after the crop result is handled.
        picture(infos, R.id.layout_cover, 0);
        Host.await(() -> query(me).getString("imgUrl").startsWith("image/"));
        assertEquals("手工文创产品设计与销售", query(me).getString("brief"));
    }

    @Test
    public void membersEditOnlyTheirPositionAndMayQuitWhileApplicantsSeeNoSettings() throws Exception {
        String owner = Host.signUp("13910000005", "123456");
        create(owner, "远山茶业合作社");
        String org = orgId(owner);
        // After an application without approval, the company's page on tab 1 must not show the
        // settings menu item.
        join(Host.signUp("13910000007", "123456"), org, null);
        CtdDetailsActivity applied = page(myCompanies(), 1);
        assertFalse(settingsShown(applied));

        // Once approved, a member reaches settings, but every company-info row is disabled and the
        // admin row is hidden.
        String member = Host.signUp("13910000006", "123456");
        join(member, org, owner);
        CtdDetailsActivity page = page(myCompanies(), 1);
        CtdInfosActivity infos = settings(page);
        for (int row : new int[] {R.id.c_logo, R.id.layout_cover, R.id.layout_ctd_info, R.id.layout_money,
                R.id.layout_ctd_style, R.id.layout_contact, R.id.layout_city}) {
            assertFalse(infos.findViewById(row).isEnabled());
        }
        assertEquals(View.GONE, infos.findViewById(R.id.layout_admin).getVisibility());

        // The position row stays editable; the saved position is read back through queryComByOrgId
        // with the member's token.
        infos.findViewById(R.id.layout_duty).performClick();
        CommonInputActivity duty = Host.next(infos, CommonInputActivity.class);
        Host.type(duty, R.id.input, "茶艺师");
        shadowOf(duty).clickMenuItem(R.id.action_save);
        Host.back(infos, duty);
        Host.await(() -> "茶艺师".equals(Host.post("company/queryComByOrgId.json", "{\"userToken\":\"" + member
                + "\",\"data\":{\"orgId\":\"" + org + "\"}}").getJSONObject("data").getString("position")));

        // The adopted list in R.id.layout_adopt is expected to hold two rows, leaving out the
        // applicant who was never approved.
        infos.findViewById(R.id.layout_member).performClick();
        MemberListActivity members = Host.next(infos, MemberListActivity.class);
        Host.await(() -> count(members.getSupportFragmentManager().findFragmentById(R.id.layout_adopt)) == 2);

        // Quitting needs a confirmation and finishes the settings screen.
        infos.findViewById(R.id.quit).performClick();
        Host.confirm();
        Host.await(infos::isFinishing);
        Host.back(page, infos);
        // Back on the page the settings item must be hidden, and the server must list no joined
        // company for the member.
        assertFalse(settingsShown(page));
        assertEquals(0, Host.post("user/myJoinedOrgList.json", "{\"userToken\":\"" + member + "\",\"data\":{\"orgName\":\"\"}}")
                .getJSONArray("data").length());
    }

    @Test
    public void adminApprovesAJoinRequestAndSwitchesAdmins() throws Exception {
        String applicant = Host.signUp("13910000009", "123456");
        String owner = Host.signUp("13910000008", "123456");
        create(owner, "海风数字传媒");
        String org = orgId(owner);
        join(applicant, org, null);
        CtdDetailsActivity page = page(myCompanies(), 0);
        CtdInfosActivity infos = settings(page);

        infos.findViewById(R.id.layout_member).performClick();
        MemberListActivity members = Host.next(infos, MemberListActivity.class);
        // Fragment 0 of the member pager holds the adopted list, here one row; fragment 1 holds
        // the pending applicants.
        Host.await(() -> count(members.getSupportFragmentManager().getFragments().get(0)) == 1);
        ((ViewPager) members.findViewById(R.id.viewpager)).setCurrentItem(1);
        Fragment waiting = members.getSupportFragmentManager().getFragments().get(1);
        Host.await(() -> count(waiting) == 1);
        // Agreeing on the first pending row must raise the server's adopted list to two.
        Host.row(Host.recycler(waiting.getView()), 0).findViewById(R.id.agree).performClick();
        Host.await(() -> members(org).length() == 2);

        infos.findViewById(R.id.layout_admin).performClick();
        SettingsAdminActivity admins = Host.next(infos, SettingsAdminActivity.class);
        Fragment list = admins.getSupportFragmentManager().findFragmentById(R.id.fragment);
        Host.await(() -> count(list) == 2);
        // The adapter holds two items but rows 1 and 2 are used, because the list's one header
        // takes position 0; row 2 is the approved member and row 1 the creator.
        SwitchButton admin = Host.row(Host.recycler(list.getView()), 2).findViewById(R.id.button);
        assertFalse(admin.isChecked());
        // Each toggle of the member's switch must be mirrored in that member's isAdmin on the
        // server: on gives "1", off gives "0".
        admin.toggle();
        Host.await(() -> "1".equals(flag(org)));
        admin.toggle();
        Host.await(() -> "0".equals(flag(org)));
        SwitchButton creator = Host.row(Host.recycler(list.getView()), 1).findViewById(R.id.button);
        // Toggling the creator is refused with a toast; after two seconds of looper time the
        // creator's switch must be back on and the server must still show 1 for the creator and 0
        // for the member.
        creator.toggle();
        Host.await(() -> "创建人始终是管理员".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.settle();
        assertTrue(creator.isChecked());
        assertFalse(admin.isChecked());
        assertEquals("1|0", members(org).getJSONObject(0).getString("isAdmin") + "|" + flag(org));

        // A bridge call with the getUserList action from the company page's WebView opens the same
        // member list.
        Host.callBridge(page.findViewById(R.id.webview), Host.pageAction("org/orgDetail.do?orgId=" + org, "getUserList"));
        MemberListActivity users = Host.next(page, MemberListActivity.class);
        Host.await(() -> count(users.getSupportFragmentManager().findFragmentById(R.id.layout_adopt)) == 2);
    }

    @Test
    public void adminRenamesTheCompany() throws Exception {
        String me = Host.signUp("13910000031", "123456");
        create(me, "旧名文创工作室");
        CtdInfosActivity infos = settings(page(myCompanies(), 0));
        infos.findViewById(R.id.layout_ctd).performClick();
        CommonInputActivity name = Host.next(infos, CommonInputActivity.class);
        // The name screen opens prefilled with the current name; the rename is confirmed through
        // queryComByOrgId.
        assertEquals("旧名文创工作室", Host.text(name, R.id.input));
        Host.type(name, R.id.input, "新名文创工作室");
        shadowOf(name).clickMenuItem(R.id.action_save);
        Host.back(infos, name);
        Host.await(() -> "新名文创工作室".equals(query(me).getString("orgName")));
    }

    /**
     * Taps the image row, picks camera (0) or album (1), then hands in the picture and its crop as the host does.
     */
    private static void picture(Activity activity, int row, int item) throws Exception {
        // Camera and storage permissions are granted before the click, since the started intent is
        // read right after it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The dialog's list item is clicked with a null view, passing the chosen item as both
        // position and id.
        activity.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        Intent taken = shadowOf(activity).getNextStartedActivity();
        Intent picked = new Intent();
        // The camera branch writes the picture into the file and returns an empty intent; the
        // album branch returns an intent whose data is a media content URI.
        if (item == 0) {
            write();
        } else {
            picked.setData(Uri.parse("content://media/external/images/media/7"));
        }
        shadowOf(activity).receiveResult(taken, Activity.RESULT_OK, picked);
        // Handling the first result is expected to start the crop activity, whose output is
        // written before its result comes back with no data.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        write();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** What the camera or crop app writes into the output file the app handed it. */
    private static void write() throws Exception {
        // The bytes go to the file held in the static CameraUtils.mCurrentFile, so this runs only
        // after the app has started the camera or crop intent.
        Files.write(CameraUtils.mCurrentFile.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    }

    /**
     * Switches the pager to the tab, waits until that tab's list has a row, clicks row 0 and
     * returns the detail page that click opens.
     */
    private static CtdDetailsActivity page(MeJoinCompanyActivity mine, int tab) throws Exception {
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(tab);
        Host.clickRow(Host.recycler(Host.await(() -> rows(mine, tab, 1)).getView()), 0);
        return Host.next(mine, CtdDetailsActivity.class);
    }

    /**
     * Reads the visibility of the toolbar item action_save2, the item settings clicks to open
     * CtdInfosActivity.
     */
    private static boolean settingsShown(CtdDetailsActivity page) {
        return ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_save2).isVisible();
    }

    /**
     * Fails at once when the item is hidden; otherwise waits until the company name is filled in,
     * so callers see loaded data.
     */
    private static CtdInfosActivity settings(CtdDetailsActivity page) throws Exception {
        assertTrue(settingsShown(page));
        shadowOf(page).clickMenuItem(R.id.action_save2);
        CtdInfosActivity infos = Host.next(page, CtdInfosActivity.class);
        Host.await(() -> ((TextView) infos.findViewById(R.id.ctdname_is)).getText().length() > 0);
        return infos;
    }

    /**
     * orgId takes the first created company, so this reads the right company only while the
     * account has created one.
     */
    private static JSONObject query(String token) throws Exception {
        return Host.post("company/queryComByOrgId.json", "{\"userToken\":\"" + token + "\",\"data\":{\"orgId\":\""
                + orgId(token) + "\"}}").getJSONObject("data");
    }

    /**
     * Adopted members (isAdopt 1) of the company, requested without a token.
     */
    private static JSONArray members(String org) throws Exception {
        return Host.post("company/getUserListOrg.json", "{\"data\":{\"org_id\":\"" + org + "\",\"isAdopt\":\"1\"}}")
                .getJSONArray("data");
    }

    /** isAdmin of the company's second member. */
    private static String flag(String org) throws Exception {
        // The creator is element 0 in this list, as the admin test's final assertion relies on.
        return members(org).getJSONObject(1).getString("isAdmin");
    }

    /**
     * Opens a fresh HomeActivity each time and taps my_ctd to reach the my-companies pager.
     */
    private static MeJoinCompanyActivity myCompanies() throws Exception {
        HomeActivity home = Host.home(3);
        home.findViewById(R.id.my_ctd).performClick();
        return Host.next(home, MeJoinCompanyActivity.class);
    }

    /**
     * Returns null until the tab's adapter has at least n items, which Host.await treats as not
     * ready; the fragment order is taken as the tab order.
     */
    private static BaseListFragment rows(MeJoinCompanyActivity mine, int tab, int n) {
        BaseListFragment f = (BaseListFragment) mine.getSupportFragmentManager().getFragments().get(tab);
        return count(f) >= n ? f : null;
    }

    /**
     * Casts to BaseListFragment, so passing any other fragment throws ClassCastException.
     */
    private static int count(Fragment f) {
        return ((BaseListFragment) f).mAdapter.getCount();
    }

    /**
     * Creates a company with fixed contact, city, profession and logo values and fails the test
     * unless the status is 200.
     */
    private static void create(String token, String name) throws Exception {
        assertEquals(200, Host.post("company/createCompany.json", "{\"userToken\":\"" + token + "\",\"data\":{\"name\":\""
                + name + "\",\"province\":\"北京市\",\"city\":\"北京市\",\"connecter\":\"张三\",\"tel\":\"13900000000\","
                + "\"email\":\"a@b.cn\",\"profession\":\"企业\",\"logoUrl\":\"seed/org1.png\"}}").getInt("status"));
    }

    /**
     * Takes the first entry of the user's created list; an empty list makes getJSONObject throw
     * JSONException.
     */
    private static String orgId(String token) throws Exception {
        JSONArray list = Host.post("user/myCreatedOrgList.json", "{\"userToken\":\"" + token + "\"}").getJSONArray("data");
        return list.getJSONObject(0).getString("id");
    }

    /** The company page's 申请加入 form, then (when an admin token is given) the admin's approval. */
    private static void join(String token, String orgId, String admin) throws Exception {
        // Sends the apply form as form-encoded parameters, as the company page's join button
        // would.
        Host.send("org/applyJoin.do", "application/x-www-form-urlencoded", "orgId=" + orgId + "&userToken=" + token);
        if (admin != null) {
            // The last pending entry is taken as the user who just applied, and the admin token
            // then approves that user id.
            JSONArray waiting = Host.post("company/getUserListOrg.json", "{\"data\":{\"org_id\":\"" + orgId
                    + "\",\"isAdopt\":\"0\"}}").getJSONArray("data");
            String userId = waiting.getJSONObject(waiting.length() - 1).getString("userId");
            assertEquals(200, Host.post("company/joinOrg.json", "{\"userToken\":\"" + admin + "\",\"data\":{\"userId\":\""
                    + userId + "\",\"org_id\":\"" + orgId + "\"}}").getInt("status"));
        }
    }

    @Test
    public void anApprovedApplicantStaysAgreedAndItsReusedRowShowsTheNextOneOpen() throws Exception {
        String first = Host.signUp("13910000012", "123456");
        String second = Host.signUp("13910000013", "123456");
        String owner = Host.signUp("13910000011", "123456");
        create(owner, "松间木作工坊");
        String org = orgId(owner);
        join(first, org, null);
        join(second, org, null);
        // The member list is built straight from its intent for the new company, skipping the
        // settings screens.
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class,
                MemberListActivity.createIntent(RuntimeEnvironment.getApplication(), org, "1", null)).setup().get();
        ((ViewPager) members.findViewById(R.id.viewpager)).setCurrentItem(1);
        Fragment waiting = members.getSupportFragmentManager().getFragments().get(1);
        Host.await(() -> count(waiting) == 2);
        RecyclerView list = Host.recycler(waiting.getView());
        // After agreeing, row 0's button must read 已同意 and be disabled.
        Host.row(list, 0).findViewById(R.id.agree).performClick();
        Host.await(() -> members(org).length() == 2);
        Host.settle();
        TextView agree = Host.row(list, 0).findViewById(R.id.agree);
        assertEquals("已同意", agree.getText().toString());
        assertFalse(agree.isEnabled());

        // Binding position 1 into row 0's holder reuses the same views for the second, still
        // pending applicant, so the button must return to 同意, enabled and orange.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("同意", agree.getText().toString());
        assertTrue(agree.isEnabled());
        assertEquals(members.getResources().getColor(R.color.orange), agree.getCurrentTextColor());
    }

    @Test
    public void theAdminListKeepsOneSearchHeaderWhenItsViewIsRebuilt() throws Exception {
        String owner = Host.signUp("13910000014", "123456");
        create(owner, "溪桥民宿");
        SettingsAdminActivity admins = Robolectric.buildActivity(SettingsAdminActivity.class,
                SettingsAdminActivity.createIntent(RuntimeEnvironment.getApplication(), orgId(owner))).setup().get();
        FragmentManager fragments = admins.getSupportFragmentManager();
        BaseListFragment list = Host.await(() -> (BaseListFragment) fragments.findFragmentById(R.id.fragment));
        Host.await(() -> count(list) == 1);
        // Detaching and reattaching the fragment rebuilds its view; the adapter must still report
        // exactly one header afterwards.
        fragments.beginTransaction().detach(list).commitNow();
        fragments.beginTransaction().attach(list).commitNow();
        assertEquals(1, list.mAdapter.getHeaderCount());
    }

    @Test
    public void aRefreshOfMyCompaniesWithoutTheServerStopsSpinning() throws Exception {
        String me = Host.signUp("13910000015", "123456");
        create(me, "云上茶舍");
        MeJoinCompanyActivity mine = myCompanies();
        Host.await(() -> rows(mine, 0, 1));
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.settle();
        // Inside Host.unreachable the backend cannot be reached; each tab's refresh is started by
        // hand with the spinner on, and must end with it off.
        Host.unreachable(() -> {
            for (int tab = 0; tab < 2; tab++) {
                BaseListFragment list = (BaseListFragment) mine.getSupportFragmentManager().getFragments().get(tab);
                SwipeRefreshLayout pull = Host.find(list.getView(), SwipeRefreshLayout.class);
                pull.setRefreshing(true);
                list.onRefresh();
                Host.await(() -> !pull.isRefreshing());
            }
        });
    }

    @Test
    public void memberListsEndTheirProgressWhenTheLoadFails() throws Exception {
        Host.server();
        // An id the server does not know (999999) must give the not-found toast and leave tab 0's
        // progress view hidden.
        MemberListActivity gone = Robolectric.buildActivity(MemberListActivity.class,
                MemberListActivity.createIntent(RuntimeEnvironment.getApplication(), "999999", "1", null)).setup().get();
        Host.await(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading(gone, 0));

        Host.unreachable(() -> {
            ShadowToast.reset();
            MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class,
                    MemberListActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "1", null)).setup().get();
            // With the server unreachable each failed load shows one toast: the count reaches 1
            // for tab 0 and 2 after switching to tab 1, and neither progress view may stay
            // visible.
            Host.await(() -> ShadowToast.shownToastCount() == 1);
            assertFalse(loading(members, 0));
            ((ViewPager) members.findViewById(R.id.viewpager)).setCurrentItem(1);
            Host.await(() -> ShadowToast.shownToastCount() == 2);
            assertFalse(loading(members, 1));
        });
    }

    @Test
    public void aReusedCompanyRowDropsTheFormerProfession() throws Exception {
        // The adapter is used without any activity: the first item has a profession and the second
        // has none.
        MyCompanyListAdapter adapter = new MyCompanyListAdapter(RuntimeEnvironment.getApplication());
        adapter.add(new Gson().fromJson("{\"name\":\"青禾农业\",\"profession\":\"企业\"}", CompanyItem.class));
        adapter.add(new Gson().fromJson("{\"name\":\"山野小馆\"}", CompanyItem.class));
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding the second item into the same holder must leave the style text empty rather than
        // keep the first item's profession.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.style)).getText().toString());
    }

    /** Whether the member list on the tab still shows its progress view. */
    private static boolean loading(MemberListActivity members, int tab) {
        // Finds the fragment's ProgressBar through Host.find; only VISIBLE counts as still
        // loading.
        Fragment list = members.getSupportFragmentManager().getFragments().get(tab);
        return Host.find(list.getView(), ProgressBar.class).getVisibility() == View.VISIBLE;
    }
}
