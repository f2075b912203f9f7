/*
 * Handles callbacks from the WeChat SDK for both authorization login and message sharing. initView
 * creates and registers the API and passes it the launching intent; onNewIntent does the same for
 * intents delivered to an existing instance, so it relies on initView having set the api field
 * first. The SDK then calls onReq or onResp. onResp branches on the response type: it passes on an
 * auth code, shows a toast for a share result, or shows a login failure dialog, and then finishes
 * the activity.
 */
package com.dallaro.createyouth.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.event.ErrorEvent;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.user.dto.ThridLoginDTO;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Assigned only in initView, and dereferenced by onNewIntent.
     */
    private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent rather than the one that first started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(),this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Shows the request type number as a toast, and does nothing else with incoming requests.
        ToastUtils.showToast(this,""+baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.v("onPayFinish, errCode = " + baseResp.errCode);
        // Auth responses take the first branch and share responses take the second. Any other type
        // falls to the last branch, which shows the same login failure dialog as a failed auth.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast relies on auth responses being SendAuth.Resp. The code is passed on
                // only when errCode is 0.
                wxGetCode(((SendAuth.Resp) baseResp).code);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("微信授权登录失败");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // Because the dialog is not cancelable, the back key and taps outside it do not
                // dismiss it.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                finish();
            }
        }else if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            // Only these three codes show a toast. Any other code finishes the activity without
            // one.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(this, "分享成功");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(this, "分享取消");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                ToastUtils.showToast(this, "分享失败");
            }
            finish();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("微信授权登录失败");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            finish();
        }
    }


    private void wxGetCode(String code){

    }

    private void getWxUserInfos(String token,String openId){

    }


    private void thirdLogin(ThridLoginDTO thridLoginVO) {

    }



    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(ErrorEvent errorEvent) {
    }


}
