/*
 * Bridges JavaScript running in a WebView to native screens of the hosting BaseActivity. Pages
 * call actionFromJsWithParam with a JSON string, which is logged and handed to startWActivity.
 * That method parses the string, reads its "type" key and starts the activity that type maps to;
 * some screens are started for a result, and one branch finishes the host instead. Each branch
 * reads its own extra keys from the same object, and every key is read before any screen starts. A
 * missing key or malformed JSON therefore only prints a stack trace, and nothing is ever returned
 * to the page.
 */
package com.dallaro.createyouth.common.interf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.eventbus.ApplyEvent;
import com.dallaro.createyouth.match.ui.MatchProjectActivity;
import com.dallaro.createyouth.resource.ui.BookEnterActivity;
import com.dallaro.createyouth.resource.ui.BookVisitActivity;
import com.dallaro.createyouth.resource.ui.RequestAbleListActivity;
import com.dallaro.createyouth.user.ui.CommonInputActivity;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.MemberListActivity;
import com.dallaro.createyouth.user.ui.UserInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: js调用
 */

public class IBrowserInterf {
    /**
     * Host activity, used both as the Intent context and to start screens, set a result and
     * finish.
     */
    private BaseActivity context;
    private String type;

    public IBrowserInterf(BaseActivity context) {
        this.context = context;
    }

    /**
     * Called by page script through whatever name the WebView registers this object under; the
     * WebView invokes it on its own background thread, not the main thread.
     */
    @JavascriptInterface
    public void actionFromJsWithParam(String object) {
        LogUtils.v("object", object);
        startWActivity(object);
    }

    /**
     * 接收消息
     *
     * @param object
     */
    private void startWActivity(String object) {

        try {
            JSONObject jsonObject = new JSONObject(object);

            // getString throws JSONException when "type" is absent, so such a message is dropped;
            // a type that matches no branch is ignored without any effect.
            String objecttype = jsonObject.getString("type");
            if (objecttype.equals(LoadHtmlActivity.TYPE_UPDATE_PERS)) {
                Intent intent = UserInfoActivity.createIntent(context);
                // Started for a result under UserInfoActivity.MY_HOME_PAGE, so the host's
                // onActivityResult receives the outcome under that code.
                context.startActivityForResult(intent, UserInfoActivity.MY_HOME_PAGE);
            } else if (objecttype.equals(LoadHtmlActivity.TYPE_ADD_USER_NEEDINFO)) {
                // Adding request or ability info opens CommonInputActivity in REQUEST or ABLE mode
                // without a result; the update variants further down use the same modes but ask
                // for a result.
                Intent intent = CommonInputActivity.createIntent(context, CommonInputActivity.REQUEST);
                context.startActivity(intent);
            } else if (objecttype.equals(LoadHtmlActivity.TYPE_ADD_USER_ABILITYINFO)) {
                Intent intent = CommonInputActivity.createIntent(context, CommonInputActivity.ABLE);
                context.startActivity(intent);
            } else if (objecttype.equals("doLogin")) {
                Intent intent = LoginMobileActivity.createIntent(context);
                context.startActivity(intent);
            } else if (objecttype.equals("apptVisit")) {
                // Both parkName and parkId must be present, or this throws before any screen
                // opens; visit and enter bookings take identical keys.
                String parkName = jsonObject.getString("parkName");
                String parkId = jsonObject.getString("parkId");
                Intent intent = BookVisitActivity.createIntent(context, parkName, parkId);
                context.startActivity(intent);
            } else if (objecttype.equals("apptEnter")) {
                String parkName = jsonObject.getString("parkName");
                String parkId = jsonObject.getString("parkId");
                Intent intent = BookEnterActivity.createIntent(context, parkName, parkId);
                context.startActivity(intent);
            } else if (objecttype.equals("getProjectList")) {
                String matchId = jsonObject.getString("matchId");
                String matchStage = jsonObject.getString("matchStage");
                Intent intent = MatchProjectActivity.createIntent(context, matchId, matchStage);
                context.startActivity(intent);
            } else if (objecttype.equals(LoadHtmlActivity.TYPE_GET_ORG_DETAIL)) {
                String orgId = jsonObject.getString("orgId");
                // The admin and adoption flags default to "0" and are read from the message only
                // for a logged-in user, so messages sent while logged out may omit them.
                String isAdmin = "0";
                String isAdopt = "0";
                if (PrefUtils.getInstance(context).isLogin()) {
                    isAdmin = jsonObject.getString("isAdmin");
                    isAdopt = jsonObject.getString("isAdopt");
                }
                if (PrefUtils.getInstance(context).isLogin()) {
                    // For a logged-in user the id and the session token go into the URL. With
                    // orgId 42 and token abc the URL ends in "42&userToken=abc", so
                    // H5Url.orgDetail must end where the id value begins.
                    String details = Config.BASE_HOST_URL + H5Url.orgDetail + orgId + "&userToken=" + PrefUtils.getInstance(context).getToken();
                    Intent intent = CtdDetailsActivity.createIntent(context, details, "企业详情", orgId, isAdmin, isAdopt);
                    context.startActivity(intent);
                } else {
                    // Logged-out users get the same page without a token, opened in the share
                    // screen with no admin or adoption flags.
                    String details = Config.BASE_HOST_URL + H5Url.orgDetail + orgId;
                    Intent intent = CommonShareActivity.createIntent(context, details, "企业详情", orgId);
                    context.startActivity(intent);
                }
            } else if (objecttype.equals(LoadHtmlActivity.TYPE_UPDATE_USER_NEEDINFO)) {
                Intent intent = CommonInputActivity.createIntent(context, CommonInputActivity.REQUEST);
                // Distinct request codes let the host tell which of the two inputs returned in
                // onActivityResult.
                context.startActivityForResult(intent, CommonInputActivity.REQUEST_REQUEST_CODE);
            } else if (objecttype.equals(LoadHtmlActivity.TYPE_UPDATE_USER_ABILITYINFO)) {
                Intent intent = CommonInputActivity.createIntent(context, CommonInputActivity.ABLE);
                context.startActivityForResult(intent, CommonInputActivity.ABLE_REQUEST_CODE);
            } else if (objecttype.equals("getUserList")) {
                String orgId = jsonObject.getString("orgId");
                // Opens the member list for the given organisation, passing a fixed "0" and the
                // screen title.
                Intent intent = MemberListActivity.createIntent(context, orgId, "0", "企业用户");
                context.startActivity(intent);
            } else if (objecttype.equals("mySignup")) {
                // Notifies EventBus subscribers with ApplyEvent(true), then returns RESULT_OK to
                // whoever started the host for a result and closes the host.
                EventBus.getDefault().post(new ApplyEvent(true));
                context.setResult(Activity.RESULT_OK);
                context.finish();
            } else if (objecttype.equals("doChat")) {
                String hxId = jsonObject.getString("hxId");
                String expertName = jsonObject.getString("expertName");
            }
            //需求列表
            else if (objecttype.equals("getInquiryList")) {
                String orgId = jsonObject.getString("orgId");
                // Inquiry and tenant lists share RequestAbleListActivity and are told apart by the
                // mode constant (request or able) and the title.
                Intent intent = RequestAbleListActivity.createIntent(context, "需求列表", RequestAbleListActivity.request, orgId);
                context.startActivity(intent);
            }
            //能力列表
            else if (objecttype.equals("getTenantList")) {
                String orgId = jsonObject.getString("orgId");
                Intent intent = RequestAbleListActivity.createIntent(context, "能力列表", RequestAbleListActivity.able, orgId);
                context.startActivity(intent);
            }

        } catch (JSONException e) {
            // Errors are only printed; the page gets no failure signal.
            e.printStackTrace();
        }
    }


}
