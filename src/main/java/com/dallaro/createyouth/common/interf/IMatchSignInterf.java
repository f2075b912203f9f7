/*
 * Receives JSON messages from a match sign-up web page and opens native screens on the hosting
 * BaseActivity. actionFromJsWithParam parses the string, switches on its "type" key and builds
 * sign-up page URLs from Config.BASE_HOST_URL plus H5Url.matchApply. A missing key or bad JSON is
 * caught and printed, and no screen opens.
 */
package com.dallaro.createyouth.common.interf;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.ui.MatchProjectActivity;
import com.dallaro.createyouth.match.ui.MatchSignActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 大赛报名js调用
 */
public class IMatchSignInterf {
    private BaseActivity context;
    /**
     * Set only by the sign-up branch and kept across calls; the other branches declare local
     * variables of the same name, which shadow this field.
     */
    private String matchId;

    public IMatchSignInterf(BaseActivity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void actionFromJsWithParam(String object) {
        LogUtils.v("object", object);
        try {
            JSONObject jsonObject = new JSONObject(object);

            String objecttype = jsonObject.getString("type");
            if (objecttype.equals(LoadHtmlActivity.TYPE_MY_SIGN_UP)) {
                matchId = jsonObject.getString("matchId");
                // With matchId 7 the URL is BASE_HOST_URL + matchApply + "?matchId=7".
                String shareUrl = Config.BASE_HOST_URL + H5Url.matchApply + "?matchId=" + matchId;
                Intent intent = MatchSignActivity.createIntent(context, shareUrl, "参赛报名");
                // The literal 190 is the request code the host's onActivityResult must test for.
                context.startActivityForResult(intent, 190);
            } else if (objecttype.equals("doLogin")) {
                Intent intent = LoginMobileActivity.createIntent(context);
                context.startActivity(intent);
            } else if (objecttype.equals("getProject")) {
                String matchId = jsonObject.getString("matchId");
                String projectId = jsonObject.getString("projectId");
                // With projectId 3 and matchId 7 this yields matchApply + "?proId=3&matchId=7",
                // opened in the same sign-up screen but not for a result.
                String details = Config.BASE_HOST_URL + H5Url.matchApply +"?proId="+ projectId +
                        "&matchId=" + matchId;
                Intent intent = MatchSignActivity.createIntent(context, details, "报名详情");
                context.startActivity(intent);
            } else if (objecttype.equals("getProjectList")) {
                String matchId = jsonObject.getString("matchId");
                String matchStage = jsonObject.getString("matchStage");
                Intent intent = MatchProjectActivity.createIntent(context, matchId, matchStage);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
