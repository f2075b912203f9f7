/*
 * Lists the user's schools in a fragment and lets the user add or edit entries. Tapping add opens
 * SchoolInfoActivity for a result. A confirmed result is sent to the server as an add, and a
 * SchoolItem event carrying an education id is sent as an edit. Both go through getMyData, which
 * reloads the list fragment on success. SchoolEvent posts report the current count, which shows or
 * hides the add button and is remembered so that leaving the screen can clear the stored school
 * when none remain.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.SchoolListDTO;
import com.dallaro.createyouth.user.entity.SchoolItem;
import com.dallaro.createyouth.user.eventbus.SchoolEvent;
import com.dallaro.createyouth.user.fragment.SchoolListFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSchoolActivity extends BaseTitleActivity {
	
	/**
	 * Request code that lets onActivityResult recognise the result coming back from the
	 * school-entry screen.
	 */
	private static final int ADD_SCHOOL_REQUEST_CODE = 0xcb;
	@BindView(R.id.fragment)
	FrameLayout fragment;
	@BindView(R.id.add)
	TextView add;
	private String mArea;
	private String mSchool;
	private String mTitle;
	/**
	 * Extra keys under which onActivityResult reads the area, school and title back from the entry
	 * screen's result.
	 */
	protected static final String ADD_SCHOOL_SCHOOL = "school";
	protected static final String ADD_SCHOOL_AREA = "area";
	protected static final String ADD_SCHOOL_TITLE = "title";
	protected static final String UPDATE_SCHOOL_EDUCATIONID = "educationId";
	/**
	 * Stays -1 until a SchoolEvent arrives, so baseGoBack touches stored preferences only once a
	 * real count is known.
	 */
	private int schoolNum = -1;
	
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AddSchoolActivity.class);
		return intent;
	}
	
	@Override
	public void initView() {
		setTitleText("学校");
		addFragment(SchoolListFragment.newInstance("3"));
		
	}
	
	@Override
	public void initData() {
		add.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.add:
				startActivityForResult(SchoolInfoActivity.createIntent(this), ADD_SCHOOL_REQUEST_CODE);
				break;
		}
	}
	
	/**
	 * Uses replace rather than add, so each reload swaps out the previous list fragment instead of
	 * stacking another one on top.
	 */
	private void addFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.activity_add_school;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ADD_SCHOOL_REQUEST_CODE) {
			// A null intent means the entry screen returned no data, so nothing is read or sent.
			if (data == null) {
				return;
			} else {
				mArea = data.getStringExtra(ADD_SCHOOL_AREA);
				mSchool = data.getStringExtra(ADD_SCHOOL_SCHOOL);
				mTitle = data.getStringExtra(ADD_SCHOOL_TITLE);
				// Only a confirmed entry is sent, as operation "0".
				if (resultCode == RESULT_OK) {
					getMyData("0", mSchool, mTitle, mArea, "");
				}
			}
		}
	}
	
	private void getMyData(String operateType, String schoolName, String schoolDegree, String
		schoolAddress, String educationId) {
		SchoolItem item = new SchoolItem();
		// An add (operation 0) sends no education id, while an edit (operation 1) also sets one so
		// the entry can be identified. Any other value leaves only the operation type set on the
		// item.
		if (operateType.equals("0")) {
			item.setSchoolName(schoolName);
			item.setSchoolDegree(schoolDegree);
			item.setSchoolAddress(schoolAddress);
		} else if (operateType.equals("1")) {
			item.setEducationId(educationId);
			item.setSchoolName(schoolName);
			item.setSchoolDegree(schoolDegree);
			item.setSchoolAddress(schoolAddress);
		}
		item.setOperateType(operateType);
		String token = PrefUtils.getInstance(this).getToken();
		RetrofitFactory.getInstance().API()
			.userSchoolOperate(SchoolListDTO.params(item, operateType, token))
			.compose(this.<BaseEntity<List<SchoolItem>>>setThread())
			.subscribe(new BaseObserver<List<SchoolItem>>() {
				@Override
				protected void onSuccess(BaseEntity<List<SchoolItem>> value) throws Exception {
					if (value.isSuccess()) {
						addFragment(SchoolListFragment.newInstance("3"));
						
					}
				}
				
				@Override
				protected void onCodeError(BaseEntity<List<SchoolItem>> value) throws Exception {
					super.onCodeError(value);
					// Appending an empty string makes a null message show as the text null rather
					// than handing null to the toast.
					ToastUtils.showToast(AddSchoolActivity.this, value.getMsg() + "");
				}
				
				@Override
				protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
					ToastUtils.showToast(AddSchoolActivity.this, e.getMessage());
				}
			});
	}
	
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSchoolEvent(SchoolEvent event) {
		// A count of 5 or more hides the add button: a count of 4 keeps it visible and a count of
		// 5 hides it.
		if (event.getSchoolNum() >= 5) {
			add.setVisibility(View.GONE);
		} else {
			add.setVisibility(View.VISIBLE);
		}
		schoolNum = event.getSchoolNum();
		LogUtils.e("schoolNUm", "" + schoolNum);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSchoolEvent(SchoolItem item) {
		// Items without an education id are ignored, because an edit needs that id to name the
		// entry.
		if (item.getEducationId() != null) {
			getMyData("1", item.getSchoolName(), item.getSchoolDegree(), item.getSchoolAddress(),
				item.getEducationId());
		}
	}
	
	
	@Override
	protected void baseGoBack() {
		// The result is set before the base back step runs, so the caller receives RESULT_OK.
		setResult(RESULT_OK);
		if (schoolNum != -1) {
			// When the last reported count is zero, the stored school is cleared to an empty
			// string.
			if (schoolNum == 0) {
				PrefUtils.getInstance(this).setUserSchool("");
			}
		}
		super.baseGoBack();
	}
	
	@Override
	public void onBackPressed() {
		// Going back still reports success to the caller.
		setResult(RESULT_OK);
		super.onBackPressed();
	}
}
