/*
 * Robolectric tests that drive the 我的 tab of HomeActivity through its screens: login prompts,
 * entry navigation, profile fields, avatar upload, schools, the homepage WebView, feedback and
 * pull-to-refresh. Most tests sign up a fresh account with phone(), open screens by clicking views
 * (open, Host.next) and return with Host.back. They then check the outcome against the server with
 * direct Retrofit calls such as profile() and schoolList(). Each profile update replaces the
 * stored token, so edit tests keep the current token in a one-element array and wait on it with
 * saved() before asserting. prefs is shared by the helpers and always supplies whatever token the
 * app holds at that moment.
 */
package com.dallaro.createyouth.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.common.utils.CameraUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.user.dto.SchoolListDTO;
import com.dallaro.createyouth.user.dto.UpdateUserDTO;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.entity.SchoolItem;
import com.dallaro.createyouth.user.result.UserInfoResult;
import com.dallaro.createyouth.user.ui.AboutUsActivity;
import com.dallaro.createyouth.user.ui.AddSchoolActivity;
import com.dallaro.createyouth.user.ui.Area2Activity;
import com.dallaro.createyouth.user.ui.AreaActivity;
import com.dallaro.createyouth.user.ui.CommonInputActivity;
import com.dallaro.createyouth.user.ui.CommonListActivity;
import com.dallaro.createyouth.user.ui.FeedBackActivity;
import com.dallaro.createyouth.user.ui.GetEduActivity;
import com.dallaro.createyouth.user.ui.IndustryActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.MeJoinCompanyActivity;
import com.dallaro.createyouth.user.ui.SchoolInfoActivity;
import com.dallaro.createyouth.user.ui.SchoolNameActivity;
import com.dallaro.createyouth.user.ui.SettingsActivity;
import com.dallaro.createyouth.user.ui.SexSelectorActivity;
import com.dallaro.createyouth.user.ui.UserInfoActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The jobs of the 我的 tab, each run from HomeActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Static and never reset, so every phone() call across all tests in the run yields a number
     * that has not been signed up yet.
     */
    private static int seq;
    /**
     * Set in setUp for each test; profile(), saved(), schoolList(), addSchools() and resumed() all
     * read the live token from it.
     */
    private PrefUtils prefs;

    @Before
    public void setUp() {
        // Host.server() is touched before any test step; fetch() later reads baseUrl() from the
        // same call.
        Host.server();
        prefs = Host.prefs();
    }

    /** A fresh number from 13905000001 on, a range no other test class uses. */
    private static String phone() {
        // seq starts at 0 and is incremented first, so the first call formats 1 as 00001 after
        // 139050, giving 13905000001, and the second gives 13905000002.
        return String.format("139050%05d", ++seq);
    }

    /**
     * Clicks the view with the given id on the from screen, then Host.next yields the started
     * activity of the requested class; calls nest, as in open(open(home, settings, …), user_info,
     * …).
     */
    private static <A extends Activity> A open(Activity from, int id, Class<A> type) throws Exception {
        from.findViewById(id).performClick();
        return Host.next(from, type);
    }

    /** Types into CommonInputActivity and presses 保存. */
    private static void input(CommonInputActivity screen, String value) {
        ((TextView) screen.findViewById(R.id.input)).setText(value);
        // The save action is an options-menu item, so it is clicked through the activity's shadow;
        // the email test shows the screen stays open when the value is rejected.
        shadowOf(screen).clickMenuItem(R.id.action_save);
    }

    /** The profile the server holds for the token this device has now. */
    private UserInfoResult profile() {
        // Bypasses the screens: calls getUserInfo with the stored token and blocks on the first
        // emission, so assertions see what the server holds rather than what a view shows.
        return RetrofitFactory.getInstance().API().getUserInfo(UserTokenDTO.params(prefs.getToken())).blockingFirst().getData();
    }

    /** Waits for the update's answer: the server's new token stored in place of the old one. */
    private void saved(String[] token) throws Exception {
        // A successful update stores a new token, so a changed token is the sign that the request
        // finished; polling stops as soon as it differs from token[0].
        Host.await(() -> !prefs.getToken().equals(token[0]));
        // Advances the caller's holder so the next saved() waits for the following update, not
        // this one.
        token[0] = prefs.getToken();
    }

    /**
     * Runs without signing up, so every entry must route to login instead of its own screen.
     */
    @Test
    public void loggedOutItemsAskForLogin() throws Exception {
        HomeActivity home = Host.home(HomeActivity.TAB_MINE);
        assertEquals(home.getString(R.string.mine_no_login), Host.text(home, R.id.name));
        // The seven entries are checked alike: a 请先登录 toast, then LoginMobileActivity carrying
        // MINE_FRAGMENT as its type extra.
        for (int id : new int[]{R.id.name, R.id.layout_login, R.id.my_home, R.id.my_ctd, R.id.my_yy, R.id.my_apply, R.id.advise}) {
            LoginMobileActivity login = open(home, id, LoginMobileActivity.class);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginMobileActivity.MINE_FRAGMENT, login.getIntent().getStringExtra("type"));
        }
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        // A signed-up account makes the entries open their own screens rather than the login
        // screen.
        Host.signUp(phone(), "abc123");
        HomeActivity home = Host.home(HomeActivity.TAB_MINE);
        open(home, R.id.settings, SettingsActivity.class);
        LoadHtmlActivity page = open(home, R.id.my_home, LoadHtmlActivity.class);
        assertEquals("个人主页", page.getIntent().getStringExtra("title"));
        // my_ctd and my_yy open the same MeJoinCompanyActivity; only the type extra tells the two
        // apart.
        assertEquals(MeJoinCompanyActivity.MY_COMPANY, open(home, R.id.my_ctd, MeJoinCompanyActivity.class).getIntent().getStringExtra("type"));
        assertEquals(MeJoinCompanyActivity.MY_RESERVATION, open(home, R.id.my_yy, MeJoinCompanyActivity.class).getIntent().getStringExtra("type"));
        open(home, R.id.my_apply, CommonListActivity.class);
        open(home, R.id.advise, FeedBackActivity.class);
        AboutUsActivity about = open(home, R.id.about, AboutUsActivity.class);
        assertEquals("版本号：1.0.1", Host.text(about, R.id.version));
        home.findViewById(R.id.share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // CALL_PHONE is granted before the click, so the hotline here goes straight to dialing;
        // the feedback test covers the permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.hot_line).performClick();
        // The dial intent is polled for with Host.await, and its tel: number must match the number
        // shown in R.id.number.
        Intent dial = Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Host.text(home, R.id.number), dial.getDataString());
    }

    @Test
    public void editProfileSavesEachFieldWithANewToken() throws Exception {
        Host.signUp(phone(), "abc123");
        HomeActivity home = Host.home(HomeActivity.TAB_MINE);
        SettingsActivity settings = open(home, R.id.settings, SettingsActivity.class);
        UserInfoActivity info = open(settings, R.id.user_info, UserInfoActivity.class);
        // One-element holder for the current token, advanced by saved() so each field below is
        // proven to produce its own new token.
        String[] token = {prefs.getToken()};

        CommonInputActivity name = open(info, R.id.layout_name, CommonInputActivity.class);
        input(name, "张青年");
        // Returns from the input screen to info first; only then is the update's token change
        // awaited.
        Host.back(info, name);
        saved(token);
        assertEquals("张青年", profile().getUserName());
        // The name on the 我的 tab must follow the change as well, checked by polling until it
        // matches.
        Host.await(() -> Host.text(home, R.id.name).equals("张青年"));

        CommonInputActivity email = open(info, R.id.layout_email, CommonInputActivity.class);
        // An address without a domain is refused with a toast and the screen stays open, so the
        // valid address is typed into the same screen.
        input(email, "zhang@");
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        assertFalse(email.isFinishing());
        input(email, "zhang@example.com");
        Host.back(info, email);
        saved(token);

        CommonInputActivity intro = open(info, R.id.layout_info, CommonInputActivity.class);
        input(intro, "做农业科技");
        Host.back(info, intro);
        saved(token);

        SexSelectorActivity sex = open(info, R.id.layout_sex, SexSelectorActivity.class);
        // Choosing woman is stored as sex 0, as the final profile assertion shows.
        sex.findViewById(R.id.sex_woman).performClick();
        Host.back(info, sex);
        saved(token);

        info.findViewById(R.id.layout_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the server later reports
        // 1990/05/17.
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        saved(token);

        IndustryActivity industry = open(info, R.id.layout_hy, IndustryActivity.class);
        // Row 1 of the left list picks an industry category; row 0 of the fragment's list below
        // then picks the entry, which the assertions expect as 先进制造/智能装备 with id 201.
        Host.clickRow(industry.findViewById(R.id.list), 1);
        Host.await(() -> true);
        Host.clickRow(Host.recycler(industry.getSupportFragmentManager().findFragmentById(R.id.fragment).getView()), 0);
        Host.back(info, industry);
        saved(token);
        assertEquals("先进制造/智能装备", Host.text(info, R.id.hy_is));

        AreaActivity area = open(info, R.id.layout_area, AreaActivity.class);
        // Row 1 of the province list leads to Area2Activity, where row 1 gives 广东省 and 深圳市, shown
        // joined as 广东省深圳市.
        Host.clickRow(area.findViewById(R.id.list), 1);
        Area2Activity city = Host.next(area, Area2Activity.class);
        Host.clickRow(city.findViewById(R.id.list), 1);
        // Both picker screens are backed out of, innermost first, before the update is awaited.
        Host.back(area, city);
        Host.back(info, area);
        saved(token);

        // One fresh profile read checks every field saved above at once.
        UserInfoResult p = profile();
        assertEquals("zhang@example.com", p.getUserEmail());
        assertEquals("做农业科技", p.getUserProfile());
        assertEquals(0, p.getUserSex());
        assertEquals("1990/05/17", p.getUserBirthday());
        assertEquals("201", p.getUserIndustryId());
        assertEquals("广东省", p.getUserProvince());
        assertEquals("深圳市", p.getUserCity());
        assertEquals("广东省深圳市", Host.text(info, R.id.area_is));
    }

    /** What the camera or crop screen does: writes an image to the output file the intent names, answers OK. */
    private static byte[] shoot(UserInfoActivity info, Intent request, String word) throws Exception {
        byte[] image = ("image " + word).getBytes("UTF-8");
        assertTrue(request.hasExtra(MediaStore.EXTRA_OUTPUT));
        Files.write(CameraUtils.mCurrentFile.toPath(), image);
        // RESULT_OK with no data intent, so the app can only find the image through the file.
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, null);
        return image;
    }

    /** Picks 拍照 or 相册 in the avatar dialog and returns the screen the app asked for. */
    private static Intent pick(UserInfoActivity info, int item) throws Exception {
        info.findViewById(R.id.layout_avatar).performClick();
        // performItemClick needs a row view, so the adapter builds one; callers use item 0 for the
        // camera (IMAGE_CAPTURE) and item 1 for the album (ACTION_PICK).
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        // Waits until an activity has been started for result and returns its intent.
        return Host.await(() -> shadowOf(info).getNextStartedActivityForResult()).intent;
    }

    /** A new account's profile screen, reached from 我的 and its settings, with camera and storage granted. */
    private UserInfoActivity profileScreen() throws Exception {
        Host.signUp(phone(), "abc123");
        // Camera and storage are granted before the screen opens, so the avatar tests never answer
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Host.home(HomeActivity.TAB_MINE);
        UserInfoActivity info = open(open(home, R.id.settings, SettingsActivity.class), R.id.user_info, UserInfoActivity.class);
        return info;
    }

    @Test
    public void avatarFromCameraOrAlbumIsCroppedAndUploaded() throws Exception {
        UserInfoActivity info = profileScreen();
        String[] token = {prefs.getToken()};

        Intent camera = pick(info, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result makes the app start a crop screen, whose intent is awaited next.
        shoot(info, camera, "photo");
        Intent crop = Host.await(() -> shadowOf(info).getNextStartedActivityForResult()).intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // It is the crop output, not the raw photo, that must reach the server.
        byte[] cropped = shoot(info, crop, "cropped photo");
        saved(token);
        String logo = profile().getUserLogo();
        assertEquals(logo, prefs.getUserLogo());
        // The logo name agrees between profile and prefs, and the file served under static/ is
        // byte-for-byte the cropped image.
        assertArrayEquals(cropped, fetch("static/" + logo));

        Intent album = pick(info, 1);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // An album result carries the chosen image as its data uri, and the crop intent must reuse
        // that same uri.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop = Host.await(() -> shadowOf(info).getNextStartedActivityForResult()).intent;
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        cropped = shoot(info, crop, "cropped album image");
        saved(token);
        assertArrayEquals(cropped, fetch("static/" + profile().getUserLogo()));
    }

    @Test
    public void failedAvatarUploadKeepsTheOldAvatar() throws Exception {
        UserInfoActivity info = profileScreen();
        String token = prefs.getToken();
        String logo = prefs.getUserLogo();
        // uploadUrl is static, so the old value is kept and restored in finally; otherwise later
        // tests would upload to the unreachable address.
        String upload = UploadManager.uploadUrl;
        // Nothing is expected to accept a connection on localhost port 1; the upload failure is
        // then awaited as a statusCode:-1 entry under log tag key2.
        UploadManager.uploadUrl = "http://127.0.0.1:1/";
        try {
            shoot(info, pick(info, 0), "photo");
            shoot(info, Host.await(() -> shadowOf(info).getNextStartedActivityForResult()).intent, "cropped photo");
            Host.await(() -> ShadowLog.getLogsForTag("key2").stream().anyMatch(l -> l.msg.contains("statusCode:-1")));
            Host.settle();
        } finally {
            UploadManager.uploadUrl = upload;
        }
        // After the failed upload both the avatar and the token are unchanged, so no profile
        // update followed.
        assertEquals(logo, prefs.getUserLogo());
        assertEquals(token, prefs.getToken());
    }

    /**
     * Reads the whole body at path under the server's base URL; read into a non-empty buffer
     * returns at least one byte or -1 at the end, so the loop copies until the stream ends.
     */
    private static byte[] fetch(String path) throws Exception {
        try (InputStream in = new URL(Host.server().baseUrl() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    /** Fills SchoolInfoActivity through its pickers: province (AreaActivity "school"), school, degree. */
    private static void fill(SchoolInfoActivity form, int province, int school, int degree) throws Exception {
        // A negative province skips the area and school pickers, for edits where they are already
        // set; the degree is always picked and the form saved.
        if (province >= 0) {
            // The area is picked before the school; the unknown-region test shows the school
            // picker is refused without a region.
            AreaActivity area = open(form, R.id.layout_area, AreaActivity.class);
            Host.clickRow(area.findViewById(R.id.list), province);
            Host.back(form, area);
            SchoolNameActivity name = open(form, R.id.layout_school, SchoolNameActivity.class);
            Host.clickRow(name.findViewById(R.id.list), school);
            Host.back(form, name);
        }
        GetEduActivity edu = open(form, R.id.layout_title, GetEduActivity.class);
        Host.clickRow(edu.findViewById(R.id.list), degree);
        Host.back(form, edu);
        shadowOf(form).clickMenuItem(R.id.action_save);
    }

    private static RecyclerView schoolRows(AddSchoolActivity schools) {
        // The school rows live in the fragment's RecyclerView, found through Host.recycler.
        return Host.recycler(schools.getSupportFragmentManager().findFragmentById(R.id.fragment).getView());
    }

    private static int rows(AddSchoolActivity schools) {
        // Reads the item count from the RecyclerArrayAdapter behind the list, so it can be polled
        // without depending on laid-out rows.
        return ((RecyclerArrayAdapter<?>) schoolRows(schools).getAdapter()).getCount();
    }

    @Test
    public void schoolsAreAddedEditedDeletedAndAddHidesAtFive() throws Exception {
        Host.signUp(phone(), "abc123");
        HomeActivity home = Host.home(HomeActivity.TAB_MINE);
        UserInfoActivity info = open(open(home, R.id.settings, SettingsActivity.class), R.id.user_info, UserInfoActivity.class);
        AddSchoolActivity schools = open(info, R.id.layout_school, AddSchoolActivity.class);
        SchoolInfoActivity form = open(schools, R.id.add, SchoolInfoActivity.class);
        // Province row 1, school row 2, degree row 1 give 深圳大学 in 广东省 with degree "1", as asserted
        // below.
        fill(form, 1, 2, 1);
        Host.back(schools, form);
        Host.await(() -> rows(schools) == 1);
        List<SchoolItem> list = schoolList();
        assertEquals("深圳大学", list.get(0).getSchoolName());
        assertEquals("广东省", list.get(0).getSchoolAddress());
        assertEquals("1", list.get(0).getSchoolDegree());

        // Clicking the saved row opens the form for editing; only the degree changes, to row 2, so
        // the server's first school then reports "2".
        Host.clickRow(schoolRows(schools), 0);
        form = Host.next(schools, SchoolInfoActivity.class);
        fill(form, -1, 0, 2);
        Host.await(() -> "2".equals(schoolList().get(0).getSchoolDegree()));

        // Three more schools go straight to the server, making four, and the add button is still
        // shown.
        addSchools(3);
        assertEquals(View.VISIBLE, schools.findViewById(R.id.add).getVisibility());
        form = open(schools, R.id.add, SchoolInfoActivity.class);
        // The fifth school is added through the form; at five rows the add button is hidden.
        fill(form, 0, 1, 3);
        Host.back(schools, form);
        Host.await(() -> rows(schools) == 5);
        Host.await(() -> schools.findViewById(R.id.add).getVisibility() == View.GONE);

        RecyclerView list5 = schoolRows(schools);
        // Long-pressing the first row and confirming removes it from both the list and the server.
        Host.await(() -> list5.findViewHolderForAdapterPosition(0)).itemView.performLongClick();
        Host.confirm();
        Host.await(() -> rows(schools) == 4);
        assertEquals(4, schoolList().size());

        schools.onBackPressed();
        Host.back(info, schools);
        // Back on info, the school line is expected to read 清华大学 once the list changes.
        Host.await(() -> Host.text(info, R.id.school_is).equals("清华大学"));
    }

    /**
     * A bare item with operate type "3" acts as a query that returns the account's current school
     * list.
     */
    private List<SchoolItem> schoolList() {
        SchoolItem item = new SchoolItem();
        item.setOperateType("3");
        return RetrofitFactory.getInstance().API().userSchoolOperate(SchoolListDTO.params(item, "3", prefs.getToken()))
                .blockingFirst().getData();
    }

    /** The page after the host brings it back to the front: it loads again with the stored token. */
    private String resumed(LoadHtmlActivity page, WebView web) {
        // Calls onResume as if the page came back to the front, then checks the WebView reloaded
        // myHome with the current token appended; the URL is returned for the bridge calls.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Config.BASE_HOST_URL + H5Url.myHome + prefs.getToken(), url);
        return url;
    }

    @Test
    public void myHomepageSharesAndSavesNeedsAndAbilities() throws Exception {
        Host.signUp(phone(), "abc123");
        HomeActivity home = Host.home(HomeActivity.TAB_MINE);
        LoadHtmlActivity page = open(home, R.id.my_home, LoadHtmlActivity.class);
        WebView web = page.findViewById(R.id.webview);
        String url = resumed(page, web);
        Host.settle();
        page.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_qq).performClick();
        // With no QQ client installed, sharing to QQ ends in this toast, polled until shown.
        Host.await(() -> "未安装QQ客户端".equals(ShadowToast.getTextOfLatestToast()));

        // Host.pageAction builds the named page action, which Host.callBridge runs in the WebView;
        // addUserNeedInfo opens an input screen of type REQUEST.
        Host.callBridge(web, Host.pageAction(url, "addUserNeedInfo"));
        CommonInputActivity need = Host.next(page, CommonInputActivity.class);
        assertEquals(CommonInputActivity.REQUEST, need.getIntent().getStringExtra("type"));
        input(need, "寻找天使投资");
        Host.await(need::isFinishing);
        // After the input screen finishes, the page is resumed and its URL checked again with the
        // current token.
        url = resumed(page, web);

        Host.callBridge(web, Host.pageAction(url, "addUserAbilityInfo"));
        CommonInputActivity able = Host.next(page, CommonInputActivity.class);
        input(able, "提供网站开发");
        Host.await(able::isFinishing);
        url = resumed(page, web);
        // Fetching the page HTML directly proves both texts were saved on the server.
        String html = Host.get(url);
        assertTrue(html.contains("寻找天使投资") && html.contains("提供网站开发"));

        Host.callBridge(web, Host.pageAction(url, "updateUserNeedInfo"));
        // The update action opens the input screen already holding the saved need.
        assertEquals("寻找天使投资", Host.text(Host.next(page, CommonInputActivity.class), R.id.input));
        Host.callBridge(web, Host.pageAction(url, "updatePersInfo"));
        Host.next(page, UserInfoActivity.class);
    }

    @Test
    public void feedbackNeedsTextAndAValidPhoneAndTheHotlineDials() throws Exception {
        Host.signUp(phone(), "abc123");
        HomeActivity home = Host.home(HomeActivity.TAB_MINE);
        FeedBackActivity feedback = open(home, R.id.advise, FeedBackActivity.class);
        TextView input = feedback.findViewById(R.id.input);
        TextView phone = feedback.findViewById(R.id.phone);
        feedback.findViewById(R.id.submit).performClick();
        assertEquals(feedback.getString(R.string.opinion_content), ShadowToast.getTextOfLatestToast());
        // Empty content is refused with a toast before any confirmation dialog appears.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // 250 copies of 好 are typed and the counter reads 200/200, so input is capped at 200
        // characters.
        input.setText(new String(new char[250]).replace('\0', '好'));
        assertEquals("200/200", Host.text(feedback, R.id.words));
        input.setText("希望增加更多园区");
        // 希望增加更多园区 has 8 characters, hence 8/200.
        assertEquals("8/200", Host.text(feedback, R.id.words));
        // Seven digits fail the 11-digit phone check before submission.
        phone.setText("1390500");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13905000999");
        feedback.findViewById(R.id.submit).performClick();
        Host.confirm();
        Host.await(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        feedback = open(home, R.id.advise, FeedBackActivity.class);
        feedback.findViewById(R.id.layout_hot_line).performClick();
        // CALL_PHONE is not granted yet, so the hotline first requests it; the grant is then
        // delivered through onRequestPermissionsResult with the recorded request code.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(feedback).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        feedback.onRequestPermissionsResult(shadowOf(feedback).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:" + Host.text(feedback, R.id.hot_line), dial.getDataString());
    }

    /**
     * The first picker is left on industry row 1; a second instance must start on the first
     * industry again, so its row 0 returns 信息技术/软件开发 with id 101.
     */
    @Test
    public void industryPickerOpensOnTheFirstIndustryAgain() throws Exception {
        IndustryActivity industry = Robolectric.buildActivity(IndustryActivity.class).setup().get();
        Host.clickRow(industry.findViewById(R.id.list), 1);
        industry.onBackPressed();
        IndustryActivity again = Robolectric.buildActivity(IndustryActivity.class).setup().get();
        Host.clickRow(Host.recycler(again.getSupportFragmentManager().findFragmentById(R.id.fragment).getView()), 0);
        Intent result = shadowOf(again).getResultIntent();
        // HY and HY_ID are joined with | only to compare both values in one assertion.
        assertEquals("信息技术/软件开发|101", result.getStringExtra(IndustryActivity.HY) + "|"
                + result.getStringExtra(IndustryActivity.HY_ID));
    }

    @Test
    public void editedSchoolWithAnUnknownRegionAsksForTheRegionFirst() throws Exception {
        // 广东 differs from the 广东省 the area picker yields elsewhere in this class, and choosing a
        // school is then refused with a toast and no started screen.
        SchoolInfoActivity form = Robolectric.buildActivity(SchoolInfoActivity.class, SchoolInfoActivity.createIntent(
                RuntimeEnvironment.getApplication(), "广东", "中山大学", "1", "7")).setup().get();
        form.findViewById(R.id.layout_school).performClick();
        assertEquals("请先选择学校所在地区", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Adds 浙江大学 to the account's schools count times, straight at the server. */
    private void addSchools(int count) {
        SchoolItem item = new SchoolItem();
        item.setOperateType("0");
        item.setSchoolName("浙江大学");
        item.setSchoolDegree("0");
        item.setSchoolAddress("浙江省");
        for (int i = 0; i < count; i++) {
            // Each pass sends the same item with operate type "0" and blocks for the answer, so
            // all count schools exist before the caller continues.
            RetrofitFactory.getInstance().API().userSchoolOperate(SchoolListDTO.params(item, "0", prefs.getToken())).blockingFirst();
        }
    }

    @Test
    public void deletingOneOfFiveSchoolsAllowsAddingAgain() throws Exception {
        Host.signUp(phone(), "abc123");
        // Five schools go straight to the server before the screen opens, so it starts with five
        // rows and the add button hidden.
        addSchools(5);
        AddSchoolActivity schools = Robolectric.buildActivity(AddSchoolActivity.class,
                AddSchoolActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Host.await(() -> rows(schools) == 5);
        Host.await(() -> schools.findViewById(R.id.add).getVisibility() == View.GONE);
        Host.row(schoolRows(schools), 0).performLongClick();
        Host.confirm();
        Host.await(() -> rows(schools) == 4);
        // After one deletion the list is back to four rows and the add button shows again.
        Host.await(() -> schools.findViewById(R.id.add).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingMineWithinTwoSecondsOfAPullIsSafe() throws Exception {
        Host.signUp(phone(), "abc123");
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        ((RadioGroup) screen.get().findViewById(R.id.home_tabs)).getChildAt(HomeActivity.TAB_MINE).performClick();
        Host.settle();
        SwipeRefreshLayout pull = screen.get().findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // The activity is torn down right after the pull; idling the main looper for three seconds
        // runs anything scheduled up to then, and the test passes if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aPreferredProvinceIsSentAsAnUpdate() throws Exception {
        Host.signUp(phone(), "abc123");
        BaseEntity<Result> answer = RetrofitFactory.getInstance().API()
                .updateUser(UpdateUserDTO.params(prefs.getToken(), "浙江省", UpdateUserDTO.userProvince)).blockingFirst();
        assertEquals(200, answer.getStatus());
        // As with every update, the answer's new token must be stored before profile() can read
        // the changed profile.
        prefs.setToken(answer.getUserToken());
        assertEquals("浙江省", profile().getUserProvince());
    }
}
