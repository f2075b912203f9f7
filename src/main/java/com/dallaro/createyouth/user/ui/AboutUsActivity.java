/*
 * Shows the app's version: initView sets the title and fills the version label, while initData
 * does nothing.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.VersionUtils;

public class AboutUsActivity extends BaseTitleActivity {
	
	@BindView(R.id.version)
	TextView version;
	
	/**
	 * Builds an explicit intent for this screen and passes no extras.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AboutUsActivity.class);
		return intent;
	}
	
	@Override
	public void initView() {
		setTitleText("关于创青春");
		// Joins the version name and code with a dot, so a name of 1.2 and a code of 5 give
		// 版本号：1.2.5.
		String content = "版本号：" + VersionUtils.getVersionName(this) + "."
			+ VersionUtils.getVersionCode(this);
		version.setText(content);
	}
	
	@Override
	public void initData() {
		
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.activity_about_us;
	}
	
}
