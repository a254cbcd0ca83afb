/*
 * Shows the signed-in user's profile from the UserInfoResult passed as the "myInfo" extra and lets
 * it be edited. The nickname is edited through EditNicknameActivity (request 101), gender and
 * birthday through picker dialogs built on first use, and the head image through the inherited
 * photo picker. Each edit only changes the on-screen text or genderFlag. The title's right-hand
 * text saves them: it first checks that nickname, gender and birthday are all filled, then sends
 * them with modifyUserInfo and caches them in preferences. A picked photo is uploaded at once,
 * apart from that save, and both back paths finish with result code 111.
 */
package com.elbelix.xiaowan.activity.info;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.PhotoPickerActivity;
import com.elbelix.xiaowan.dialog.DialogGenderPicker;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.UploadHeadUrlResult;
import com.elbelix.xiaowan.vo.UserInfoResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.android.custom.widget.wheel.dialog.BirthdayPicker;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 个人信息详情
 */
public class MyInfoDetailActivity extends PhotoPickerActivity {

	private ImageView headIcon;
	private TextView userName, nickName, gender, birthday, invateCode;
	private View headIconLayout, userNameLayout, nickNameLayout, myInvateCode,genderLayout,birthdayLayout,addressManager;
	/**
	 * Empty intent returned as the result data with code 111 by both back paths.
	 */
	private Intent intent;
	private UserInfoResult infoResult;
	/**
	 * Set when the birthday picker saves or the nickname screen returns OK.
	 */
	private boolean isChange = false;
	/**
	 * Both pickers are built on the first tap and then reused, so each listener is attached only
	 * once.
	 */
	private BirthdayPicker mBirthdayPicker;
	private DialogGenderPicker mGenderPicker;
	
	/**
	 * Starts at 1 (or the loaded sex 2) and changes through the gender picker. This value is what
	 * requestUpdateInfo sends.
	 */
	private int genderFlag = 1;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = new Intent();
		// The extra and its Users object must be present, because the lines below read Users
		// without null checks.
		infoResult = (UserInfoResult) getIntent().getSerializableExtra(
				"myInfo");
		setRightTextEnable(View.VISIBLE);
		setLeftImgEnable(View.VISIBLE);
		setLeftImgClickListener(myClick);
		setTitleText("个人中心");
		setRightText("保存");
		setRightTextColor(R.color.week_black3);
		setContentViewWithTop(R.layout.activity_my_info_detail);
		
		headIcon = (ImageView) findViewById(R.id.head_icon);
		userName = (TextView) findViewById(R.id.username);
		nickName = (TextView) findViewById(R.id.nicname);
		gender = (TextView) findViewById(R.id.gender);
		birthday = (TextView) findViewById(R.id.birthday);
		invateCode = (TextView) findViewById(R.id.invate_code);
		headIconLayout = findViewById(R.id.head_layout);
		userNameLayout = findViewById(R.id.name_layout);
		nickNameLayout = findViewById(R.id.nickname_layout);
		myInvateCode = findViewById(R.id.my_invate_code);
		genderLayout = findViewById(R.id.gender_layout);
		birthdayLayout = findViewById(R.id.birthday_manager);
		addressManager = findViewById(R.id.address_manager);
		
		headIconLayout.setOnClickListener(this);
		userNameLayout.setOnClickListener(this);
		nickNameLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		addressManager.setOnClickListener(this);
		findViewById(R.id.right_text).setOnClickListener(this);
		
		boolean isAgent = PreferUtils.getBoolean(this, "is_agent");

		// The invite code row is shown only when the stored is_agent flag is true.
		if (isAgent) {
			invateCode.setText("");
			myInvateCode.setVisibility(View.VISIBLE);
		} else {
			myInvateCode.setVisibility(View.GONE);
		}

		// Sex 1 shows 男 and 2 shows 女. Any other value leaves the text empty, so flag() blocks
		// saving until a gender is picked.
		String genderStr = "";
		if (infoResult.Users.sex == 1) {
			genderStr = "男";
		}
		if (infoResult.Users.sex == 2) {
			genderStr = "女";
			genderFlag = 2;
		}
		gender.setText(genderStr);
		userName.setHint(infoResult.Users.accountno);
		// A missing nickname falls back to the account number, which then counts as filled when
		// flag() checks it.
		if (infoResult.Users.nickName == null) {
			nickName.setText(infoResult.Users.accountno);
		} else {
			nickName.setText(infoResult.Users.nickName);
		}
		if (infoResult.Users.birthday != null) {
			birthday.setText(infoResult.Users.birthday);
		}
		
		invateCode.setText(infoResult.Users.inviteCode);
		Glide.with(mContext).load(infoResult.Users.headerurl)
		.bitmapTransform(new CropCircleTransformation(mContext))
		.placeholder(R.drawable.user_icon_bg).into(headIcon);
	}

	/**
	 * Back returns result code 111 with the empty intent, the same as the title back button.
	 * Other keys go on to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(111, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



	View.OnClickListener myClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			setResult(111, intent);
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		// The base class handles every click first.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.right_text:
			// Saving goes ahead only when flag() finds all three fields filled.
			if(flag()){
				requestUpdateInfo();
			}
			break;
		case R.id.head_layout:
			showPickerDialog("head");
			break;
		case R.id.nickname_layout:
			Intent intent = new Intent(this, EditNicknameActivity.class);
			startActivityForResult(intent, 101);
			break;
			
		case R.id.gender_layout:
			if(mGenderPicker == null) {
				mGenderPicker  = new DialogGenderPicker(this);
				mGenderPicker.setOnChoiceGenderListener(genderListener );
			}
			mGenderPicker.show();
			break;
			
			
		case R.id.birthday_manager:
			if(mBirthdayPicker == null) {
				mBirthdayPicker = new BirthdayPicker(this);
				mBirthdayPicker.setOnSaveListener(mOnSaveListener );
			}
			
				mBirthdayPicker.show();
				
			break;
			
		case R.id.address_manager:
			startActivity(new Intent(this, AddressManagerActivity.class));
			break;

		default:
			break;
		}
	}
	
	private BirthdayPicker.OnSaveListener mOnSaveListener = new BirthdayPicker.OnSaveListener() {
		
		@Override
		public void onSave(String date, String constellaction,int year,int month,int day) {
			birthday.setText(date);
			isChange = true;
		}
	};
	
	/**
	 * The flag is kept as the value sent on save, while genderRes is only displayed.
	 */
	private DialogGenderPicker.OnChoiceGenderListener genderListener = new DialogGenderPicker.OnChoiceGenderListener() {
		
		@Override
		public void onChoice(int flag,String genderRes) {
			gender.setText(genderRes);
			genderFlag = flag;
		}
	};
	
	/**
	 * Checks nickname, gender and birthday in that order and shows a toast for the first empty
	 * one, returning true only when none is empty. For example, nickname "A" with empty gender and
	 * birthday shows only the gender toast and returns false.
	 */
	private boolean flag() {
		boolean valid = false;
		if(nickName.getText().toString().equals("")){
			Toast.makeText(mContext, "您还未编辑昵称哦，请继续完善个人信息！", Toast.LENGTH_LONG).show();
		}else if(gender.getText().toString().equals("")){
			Toast.makeText(mContext, "您还未编辑性别哦，请继续完善个人信息！", Toast.LENGTH_LONG).show();
		}else if(birthday.getText().toString().equals("")){
			Toast.makeText(mContext, "您还未编辑生日哦，请继续完善个人信息！", Toast.LENGTH_LONG).show();
		}else{
			valid = true;
		}
		return valid;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK result from the nickname screen is used. With null data the old text stays,
		// but isChange is still set.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 101:
				isChange = true;
				if(data!=null){
					nickName.setText(data.getStringExtra("extra_nickname"));
				}
				break;
			default:
				break;
			}
		}
	}

	private void uploadHeadImg(File filepath, String headUrl) {
		showLoading("上传头像中...");
		try {
			// The user id comes from the app preferences, with "" when it is absent.
			ServerApi.uploadUserHead(XiaoWanApp.pf.getString("userId", ""),
					headUrl, filepath, new HttpResponseHander<UploadHeadUrlResult>(
							this, UploadHeadUrlResult.class) {

						@Override
						public void onFailure(int errorCode) {
							dismissLoading();
						}

						// On success the returned URL replaces the displayed image and is saved as
						// "headurl". On failure only the loading view is hidden and the old image
						// stays.
						@Override
						public void onSuccess(Callback result) {
							dismissLoading();
							UploadHeadUrlResult res = (UploadHeadUrlResult) result;	
							Glide.with(mContext).load(res.headUrl)
								.bitmapTransform(new CropCircleTransformation(mContext))
								.into(headIcon);
							PreferUtils.saveString(getApplicationContext(), "headurl", res.headUrl);
						}
					});
		} catch (FileNotFoundException e) {
			// Thrown when the picked file cannot be opened, before any request is sent; it is only
			// logged.
			e.printStackTrace();
			Log.wtf("上传头像", "文件没有找到");
		}
	}

	/**
	 * 提交修改信息
	 */
	private void requestUpdateInfo() {
		showLoading("提交修改中...");
		// Sends the texts as they are displayed plus genderFlag, so fields the user did not touch
		// are sent with their loaded values.
		ServerApi.modifyUserInfo(XiaoWanApp.pf.getString("userId", ""),
				nickName.getText().toString(), genderFlag, birthday.getText()
						.toString(),
				new HttpResponseHander<Callback>(this, Callback.class) {
					@Override
					public void onFailure(int errorCode) {
						dismissLoading();
					}

					@Override
					public void onSuccess(Callback result) {
						// The saved values are cached locally, and the screen finishes without the
						// 111 result that the back paths set.
						dismissLoading();
						PreferUtils.saveInteger(MyInfoDetailActivity.this, "sex", genderFlag);
						PreferUtils.saveString(MyInfoDetailActivity.this, "nickname", nickName.getText().toString());
						PreferUtils.saveString(MyInfoDetailActivity.this, "birthday", birthday.getText().toString());
						finish();
					}

				});
	}

	/**
	 * The source argument is not used; the currently stored head URL is sent along with the file.
	 */
	@Override
	protected void onPickPhotoResult(String source, String path) {
		File file = new File(path);
		uploadHeadImg(file,PreferUtils.getHeadUrl(mContext));
	}
}
