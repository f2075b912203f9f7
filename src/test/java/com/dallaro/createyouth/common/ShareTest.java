/*
 * Exercises sharing from the home screen while none of the target apps is installed, and the
 * screens that receive answers sent back by WeChat and Weibo. The first test picks each target in
 * the share dialog. It expects a toast for the QQ and Weibo targets, a failing send logged by the
 * WeChat SDK for the two WeChat targets, and no started activity for any of them. The second test
 * delivers answers the way each SDK does. It then checks the toast or dialog shown and that the
 * receiving screen finishes.
 */
package com.dallaro.createyouth.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.wbapi.WBShareActivity;
import com.dallaro.createyouth.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Native graphics: the host encodes a share thumbnail as a device does (the legacy one writes raw pixels). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void eachShareTargetReportsThatItsAppIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting a screen that no installed app can handle fails
        // instead of being recorded; this is how the missing apps reach the code.
        shadowOf(app).checkActivities(true);
        HomeActivity home = Host.home(3);
        assertEquals("未安装QQ客户端", share(home, R.id.btn_share_qq));
        assertEquals("未安装微博客户端", share(home, R.id.btn_share_wb));
        for (int target : new int[]{R.id.btn_share_wx, R.id.btn_share_friend}) {
            // The logs are cleared for each target, so a send failure logged for the first WeChat
            // target cannot satisfy the wait for the second.
            ShadowLog.clear();
            share(home, target);
            Host.await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.MMessageAct").stream()
                    .anyMatch(l -> l.msg.startsWith("send fail")));
        }
        // No target got as far as a recorded start of another app's screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatAndWeiboAnswersAreToldAndCloseTheirScreens() throws Exception {
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity wx = fromWeChat(shared);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());

        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        wx = fromWeChat(auth);
        // A denied WeChat login is reported in a dialog, not a toast; its title sits in the
        // platform's alert title view.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals("微信授权登录失败", title.getText().toString());
        assertTrue(wx.isFinishing());

        // Weibo's answer arrives as an error-code extra on an intent to the share screen itself.
        // Here it is a cancel, which must give the cancel toast and close the screen.
        Intent weibo = new Intent(RuntimeEnvironment.getApplication(), WBShareActivity.class)
                .putExtra(BaseResponse.EXTRA_ERR_CODE, WBConstants.ErrorCode.ERR_CANCEL);
        WBShareActivity wb = Robolectric.buildActivity(WBShareActivity.class, weibo).setup().get();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(wb.isFinishing());
    }

    /** The answer as the WeChat app sends it back: the SDK's own message channel to the app's entry screen. */
    private static WXEntryActivity fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content marks the message as an answer, and the bundle carries resp serialized by
        // its own toBundle together with the token extra.
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The send must succeed. The intent it started is then taken from the application's record
        // and used to build the entry screen, so the screen sees exactly what the SDK delivered.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private static String share(HomeActivity home, int target) throws Exception {
        // Toasts are reset first, so the returned text belongs to this share alone.
        ShadowToast.reset();
        home.findViewById(R.id.share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(target).performClick();
        Host.settle();
        // Choosing a target must close the dialog whatever the outcome.
        assertFalse(dialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }
}
