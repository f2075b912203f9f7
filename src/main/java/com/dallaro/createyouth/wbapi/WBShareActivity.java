/*
 * Receives the result of a Weibo share. On creation it shows a loading layout, makes sure the
 * Weibo API held in ShareToUtils exists and is registered, then passes the launching intent to it,
 * which calls back onResponse on this activity. onResponse logs the message, shows a toast for
 * success, cancel or failure, and closes the activity.
 */
package com.dallaro.createyouth.wbapi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.utils.ShareToUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;

public class WBShareActivity extends AppCompatActivity implements IWeiboHandler.Response{

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_loading_content);
		// The API is kept in a static field on ShareToUtils and is created and registered here
		// only when that field is null, so an existing instance is reused rather than replaced.
		if(null==ShareToUtils.mWeiboShareAPI){
			ShareToUtils.mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
			ShareToUtils.mWeiboShareAPI.registerApp();
		}
		ShareToUtils.mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
	}

	@Override
	public void onResponse(BaseResponse baseResponse) {
		if (baseResponse != null){
			Log.i("TAG_0909", "" + baseResponse.errMsg);
			switch (baseResponse.errCode){
				case WBConstants.ErrorCode.ERR_OK:
					ToastUtils.showToast(this, "分享成功");
					break;
				case WBConstants.ErrorCode.ERR_CANCEL:
					ToastUtils.showToast(this, "分享取消");
					break;
				case WBConstants.ErrorCode.ERR_FAIL:
					ToastUtils.showToast(this, "分享失败");
					break;
			}
		}
		// Finishes after every response, including codes other than these three, which show no
		// toast.
		finish();
	}
}
