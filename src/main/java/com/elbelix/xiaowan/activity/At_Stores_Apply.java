/*
 * Runs a store application and management form: the user types the store name, phone, region,
 * street and business scope, and picks seven photos (ID front and back, business license, and four
 * shop views). The activity opens in "apply" or "manager" mode. When it gets a non-empty "obj"
 * JSON extra, it fills the form and the image slots from it. On submit, flag() checks the fields,
 * then only the photo paths that are real local files are bundled into a multipart POST by add().
 * Region text comes from either the wheel picker or a one-shot AMap location fix. Both write the
 * same space-separated "province city district" string that add() splits again.
 */
package com.elbelix.xiaowan.activity;

import com.elbelix.xiaowan.Constant;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.PhotoPickerActivity;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.utils.Utils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.custom.widget.wheel.dialog.LocationPickerDialog;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses PhotoPickerActivity for photo picking, the title bar, loading dialogs, mContext and myTool.
 * It implements AMapLocationListener so that location fixes come back to onLocationChanged.
 */
public class At_Stores_Apply extends PhotoPickerActivity implements AMapLocationListener {

    /**
     * Comes from the "type" intent extra. "apply" and "manager" only choose the title; any other
     * value leaves the title unset.
     */
    private String type;
    /**
     * One path per photo slot. Each holds a local file path from the picker or the server value
     * from the "obj" extra. An empty string means nothing has been chosen yet, and flag() rejects
     * that.
     */
    private String path_idcard_frontage = "", path_idcard_reverse = "", path_business_license = "", path_stores_main_img = "", path_stores_left_img = "", path_stores_in_img = "", path_stores_right_img = "";
    private EditText name_edit, phone_edit, ed_server_province, stores_context;
    private ImageView idcard_frontage, idcard_reverse, business_license, stores_main_img, stores_left_img, stores_in_img, stores_right_img, apply_check_icon, img1, img2, img3, img4, img5, img6, img7;
    private LinearLayout lin_idcard_frontage, lin_idcard_reverse, lin_business_license, lin_stores_main_img, lin_stores_left_img, lin_stores_in_img, lin_stores_right_img;
    private TextView tv_province, tv_countries, tv_agment, submit_btn;
    private LocationPickerDialog mPickerDialog3;
    private ToastUtils toastUtils = new ToastUtils();
    private LinearLayout location_red;
    /**
     * Overwritten in onCreate by the "status" intent extra. add() only sends it when it equals "2"
     * or "3".
     */
    private String status = "0";

    /**
     * Callback from the photo picker. path_key is the same key passed to showPickerDialog for the
     * tapped slot. Each branch stores the path, loads it into the matching preview with Glide, and
     * hides that slot's img1..img7 placeholder. A key that matches no branch is ignored.
     */
    @Override
    protected void onPickPhotoResult(String path_key, String path) {
        if (path_key.equals("idcard_frontage")) {
            path_idcard_frontage = path;
            Glide.with(mContext).load(path_idcard_frontage).into(idcard_frontage);
            idcard_frontage.setVisibility(View.VISIBLE);
            img1.setVisibility(View.GONE);
        } else if (path_key.equals("idcard_reverse")) {
            path_idcard_reverse = path;
            Glide.with(mContext).load(path_idcard_reverse).into(idcard_reverse);
            idcard_reverse.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
        } else if (path_key.equals("business_license")) {
            path_business_license = path;
            Glide.with(mContext).load(path_business_license).into(business_license);
            business_license.setVisibility(View.VISIBLE);
            img3.setVisibility(View.GONE);
        } else if (path_key.equals("stores_main_img")) {
            path_stores_main_img = path;
            Glide.with(mContext).load(path_stores_main_img).into(stores_main_img);
            stores_main_img.setVisibility(View.VISIBLE);
            img4.setVisibility(View.GONE);
        } else if (path_key.equals("stores_left_img")) {
            path_stores_left_img = path;
            Glide.with(mContext).load(path_stores_left_img).into(stores_left_img);
            stores_left_img.setVisibility(View.VISIBLE);
            img5.setVisibility(View.GONE);
        } else if (path_key.equals("stores_in_img")) {
            path_stores_in_img = path;
            Glide.with(mContext).load(path_stores_in_img).into(stores_in_img);
            stores_in_img.setVisibility(View.VISIBLE);
            img6.setVisibility(View.GONE);
        } else if (path_key.equals("stores_right_img")) {
            path_stores_right_img = path;
            Glide.with(mContext).load(path_stores_right_img).into(stores_right_img);
            stores_right_img.setVisibility(View.VISIBLE);
            img7.setVisibility(View.GONE);
        }
    }

    /**
     * Cleared after a successful submit; nothing in this class adds to it.
     */
    private ArrayList<File> file_photo = new ArrayList<File>();
    /**
     * Keyed by the path field name, for example "path_idcard_frontage". It holds File objects only
     * for photos that exist on disk at submit time. add() reads it back under the same keys.
     */
    private HashMap<String, File> ls_photo = new HashMap<>();
    /**
     * Set to true in onClick when the matching path is an existing file, and only reset in
     * onDestroy. Each true flag makes add() attach that photo under its server field name.
     */
    private boolean path_idcard_frontage_bl = false, path_idcard_reverse_bl = false, path_business_license_bl = false, path_stores_main_img_bl = false, path_stores_left_img_bl = false, path_stores_in_img_bl = false, path_stores_right_img_bl = false;
    /**
     * The parsed "obj" extra. It is kept as a field, but only onCreate reads it.
     */
    private JSONObject oob;

    /**
     * Reads the mode extras and sets the title before inflating the layout. init() must run before
     * the "obj" block because that block writes to the views init() looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftImgEnable(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");

        if (type.equals("apply")) {
            setTitleText("店铺申请");
        } else if (type.equals("manager")) {
            setTitleText("店铺管理");
        }

        setContentViewWithTop(R.layout.at_stores_apply);
        init();

        // A non-empty "obj" means an existing record is being edited. All seven previews are shown
        // up front, and the JSON then supplies the text fields and image paths.
        if (!getIntent().getStringExtra("obj").equals("")) {
            idcard_frontage.setVisibility(View.VISIBLE);
            img1.setVisibility(View.GONE);
            idcard_reverse.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            business_license.setVisibility(View.VISIBLE);
            img3.setVisibility(View.GONE);
            stores_main_img.setVisibility(View.VISIBLE);
            img4.setVisibility(View.GONE);
            stores_left_img.setVisibility(View.VISIBLE);
            img5.setVisibility(View.GONE);
            stores_in_img.setVisibility(View.VISIBLE);
            img6.setVisibility(View.GONE);
            stores_right_img.setVisibility(View.VISIBLE);
            img7.setVisibility(View.GONE);
            try {
                oob = new JSONObject(getIntent().getStringExtra("obj"));
                name_edit.setText(oob.getString("serverName"));
                phone_edit.setText(oob.getString("phone"));
                // Rebuilt with single spaces so that add() can split it back into province, city
                // and area. For example, "P", "C" and "A" become "P C A".
                tv_province.setText(oob.getString("serverProvince") + " " + oob.getString("serverCity") + " " + oob.getString("serverArea"));
                ed_server_province.setText(oob.getString("serverStreet"));
                stores_context.setText(oob.getString("businessScope"));
                // These server values usually fail fileIsExists at submit. An unchanged image is
                // then not re-uploaded, while it still passes the empty-path checks in flag().
                path_idcard_frontage = oob.getString("cardOnImg");
                path_idcard_reverse = oob.getString("cardOffImg");
                path_business_license = oob.getString("businessLicenseImg");
                path_stores_main_img = oob.getString("shopMainImg");
                path_stores_left_img = oob.getString("shopLeftImg");
                path_stores_in_img = oob.getString("shopMiddleImg");
                path_stores_right_img = oob.getString("shopRightImg");

                Glide.with(mContext).load(path_idcard_frontage).into(idcard_frontage);
                Glide.with(mContext).load(path_idcard_reverse).into(idcard_reverse);
                Glide.with(mContext).load(path_business_license).into(business_license);
                Glide.with(mContext).load(path_stores_main_img).into(stores_main_img);
                Glide.with(mContext).load(path_stores_left_img).into(stores_left_img);
                Glide.with(mContext).load(path_stores_in_img).into(stores_in_img);
                Glide.with(mContext).load(path_stores_right_img).into(stores_right_img);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Binds every view used elsewhere and routes all clicks to onClick. It must run after
     * setContentViewWithTop, or findViewById returns null.
     */
    private void init() {

        lin_idcard_frontage = (LinearLayout) findViewById(R.id.lin_idcard_frontage);
        lin_idcard_reverse = (LinearLayout) findViewById(R.id.lin_idcard_reverse);
        lin_business_license = (LinearLayout) findViewById(R.id.lin_business_license);
        lin_stores_main_img = (LinearLayout) findViewById(R.id.lin_stores_main_img);
        lin_stores_left_img = (LinearLayout) findViewById(R.id.lin_stores_left_img);
        lin_stores_in_img = (LinearLayout) findViewById(R.id.lin_stores_in_img);
        lin_stores_right_img = (LinearLayout) findViewById(R.id.lin_stores_right_img);
        name_edit = (EditText) findViewById(R.id.name_edit);
        phone_edit = (EditText) findViewById(R.id.phone_edit);
        ed_server_province = (EditText) findViewById(R.id.ed_server_province);
        stores_context = (EditText) findViewById(R.id.stores_context);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_agment = (TextView) findViewById(R.id.tv_agment);
        submit_btn = (TextView) findViewById(R.id.submit_btn);
        location_red = (LinearLayout) findViewById(R.id.location_red);
        idcard_frontage = (ImageView) findViewById(R.id.idcard_frontage);
        idcard_reverse = (ImageView) findViewById(R.id.idcard_reverse);
        business_license = (ImageView) findViewById(R.id.business_license);
        stores_main_img = (ImageView) findViewById(R.id.stores_main_img);
        stores_left_img = (ImageView) findViewById(R.id.stores_left_img);
        stores_in_img = (ImageView) findViewById(R.id.stores_in_img);
        stores_right_img = (ImageView) findViewById(R.id.stores_right_img);
        apply_check_icon = (ImageView) findViewById(R.id.apply_check_icon);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        img6 = (ImageView) findViewById(R.id.img6);
        img7 = (ImageView) findViewById(R.id.img7);

        // The agreement checkbox keeps its state as a Boolean tag. It starts unchecked, so flag()
        // blocks submission until the user taps it.
        apply_check_icon.setTag(false);

        tv_province.setOnClickListener(this);
        location_red.setOnClickListener(this);
        apply_check_icon.setOnClickListener(this);
        tv_agment.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        lin_idcard_frontage.setOnClickListener(this);
        lin_idcard_reverse.setOnClickListener(this);
        lin_business_license.setOnClickListener(this);
        lin_stores_main_img.setOnClickListener(this);
        lin_stores_left_img.setOnClickListener(this);
        lin_stores_in_img.setOnClickListener(this);
        lin_stores_right_img.setOnClickListener(this);
    }

    /**
     * A single dispatcher for all clickable views, keyed by view id. super.onClick runs first so
     * the base class can handle its own views, such as the left title image.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit_btn:
                // Checks run before any work. On failure flag() has already shown a toast, and no
                // loading dialog is opened.
                if (flag()) {
                    showLoading();
                    // Only paths that exist as local files are staged for upload. An empty or
                    // remote value is skipped here and still sent nowhere, because its flag stays
                    // false unless it was set by an earlier submit.
                    if (fileIsExists(path_idcard_frontage)) {
                        path_idcard_frontage_bl = true;
                        ls_photo.put("path_idcard_frontage", new File(path_idcard_frontage));
                    }
                    if (fileIsExists(path_idcard_reverse)) {
                        path_idcard_reverse_bl = true;
                        ls_photo.put("path_idcard_reverse", new File(path_idcard_reverse));
                    }
                    if (fileIsExists(path_business_license)) {
                        path_business_license_bl = true;
                        ls_photo.put("path_business_license", new File(path_business_license));
                    }
                    if (fileIsExists(path_stores_main_img)) {
                        path_stores_main_img_bl = true;
                        ls_photo.put("path_stores_main_img", new File(path_stores_main_img));
                    }
                    if (fileIsExists(path_stores_left_img)) {
                        path_stores_left_img_bl = true;
                        ls_photo.put("path_stores_left_img", new File(path_stores_left_img));
                    }
                    if (fileIsExists(path_stores_in_img)) {
                        path_stores_in_img_bl = true;
                        ls_photo.put("path_stores_in_img", new File(path_stores_in_img));
                    }
                    if (fileIsExists(path_stores_right_img)) {
                        path_stores_right_img_bl = true;
                        ls_photo.put("path_stores_right_img", new File(path_stores_right_img));
                    }
                    // Called on the UI thread. It builds the request and returns at once;
                    // HttpUtils delivers the result to the callbacks later.
                    add();
                }
                break;

            case R.id.apply_check_icon:
                // Flips the Boolean tag set in init() and swaps the icon to match. A tap on a
                // checked box unchecks it.
                boolean isCheck = (boolean) apply_check_icon.getTag();
                if (!isCheck) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
                apply_check_icon.setTag(isCheck);
                apply_check_icon.setImageResource(isCheck ? R.drawable.check_selected_icon : R.drawable.check_normal_icon);
                break;

            case R.id.tv_agment:
                // The loading dialog is dismissed in both callbacks of getProtocol.
                showLoading();
                getProtocol();
                break;
            case R.id.tv_province:
                // The picker dialog is created once and reused, so a second tap reopens the same
                // dialog with its last wheel positions.
                if (mPickerDialog3 == null) {
                    mPickerDialog3 = new LocationPickerDialog(this, "");
                    mPickerDialog3.setOnConfirmListener(mLocationListener3);
                }
                mPickerDialog3.show();
                break;
            case R.id.location_red:
                // Fills the region and street from the device position instead of the picker.
                location();
                break;
            case R.id.lin_idcard_frontage:
                // The string passed here is the path_key that comes back in onPickPhotoResult. The
                // seven keys must match the branches there exactly.
                showPickerDialog("idcard_frontage", true);
                break;
            case R.id.lin_idcard_reverse:
                showPickerDialog("idcard_reverse", true);
                break;
            case R.id.lin_business_license:
                showPickerDialog("business_license", true);
                break;
            case R.id.lin_stores_main_img:
                showPickerDialog("stores_main_img", true);
                break;
            case R.id.lin_stores_left_img:
                showPickerDialog("stores_left_img", true);
                break;
            case R.id.lin_stores_in_img:
                showPickerDialog("stores_in_img", true);
                break;
            case R.id.lin_stores_right_img:
                showPickerDialog("stores_right_img", true);
                break;


        }
    }

    /**
     * 判断文件是否存在
     */
    public Boolean fileIsExists(String strFile) {
        // Any exception, such as a null path making the File constructor throw, is treated as
        // "does not exist". It returns false rather than propagating.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Builds a multipart POST. It has optional status and photo parts, then the user id from
     * shared preferences and the text fields, and sends it to the community add endpoint.
     */
    private void add() {

        RequestParams params = new RequestParams();
        // The status field is only included for these two values; any other status is left off the
        // request.
        if (status.equals("2") || status.equals("3")) {
            params.addBodyParameter("status", status);
        }
        // Each photo part is added only when its flag is true. A slot that still holds a server
        // path sends no image field at all.
        if (path_idcard_frontage_bl) {
            params.addBodyParameter("cardOnImg", ls_photo.get("path_idcard_frontage"));
        }
        if (path_idcard_reverse_bl) {
            params.addBodyParameter("cardOffImg", ls_photo.get("path_idcard_reverse"));
        }
        if (path_business_license_bl) {
            params.addBodyParameter("businessLicenseImg", ls_photo.get("path_business_license"));
        }
        if (path_stores_main_img_bl) {
            params.addBodyParameter("shopMainImg", ls_photo.get("path_stores_main_img"));
        }
        if (path_stores_left_img_bl) {
            params.addBodyParameter("shopLeftImg", ls_photo.get("path_stores_left_img"));
        }
        if (path_stores_in_img_bl) {
            params.addBodyParameter("shopMiddleImg", ls_photo.get("path_stores_in_img"));
        }
        if (path_stores_right_img_bl) {
            params.addBodyParameter("shopRightImg", ls_photo.get("path_stores_right_img"));
        }

        // usId falls back to an empty string when no "userId" is stored in preferences.
        params.addBodyParameter("usId", XiaoWanApp.pf.getString("userId", ""));
        params.addBodyParameter("serverName", name_edit.getText().toString());
        params.addBodyParameter("phone", phone_edit.getText().toString());
        // Splits the region text on single spaces. Picker text "P C D " trims to "P C D" and gives
        // three parts. Text with no space sends no province, city or area fields.
        if (tv_province.getText().toString().trim().contains(" ")) {
            String[] strs = tv_province.getText().toString().trim().split(" ");
            params.addBodyParameter("serverProvince", strs[0]);
            params.addBodyParameter("serverCity", strs[1]);
            // A two-part text such as "P C" sends an empty area. strs[1] requires at least one
            // space, which the contains check ensures.
            params.addBodyParameter("serverArea", strs.length > 2 ? strs[2] : "");
        }
        params.addBodyParameter("serverStreet", ed_server_province.getText().toString());
        params.addBodyParameter("businessScope", stores_context.getText().toString());
        HttpUtils utils = new HttpUtils();
        // The timeout comes from myTool.requestTime; getProtocol does not set one.
        utils.configTimeout(myTool.requestTime);
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/community/add.do", params, new RequestCallBack<String>() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(HttpException error, String message) {
                // The isFinishing and isDestroyed checks keep UI calls off an activity that has
                // already gone away. isDestroyed needs API 17, which is why each callback carries
                // the TargetApi annotation.
                if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                    dismissLoading();
                    new MyTool().judgeConnect(mContext, message);
                }
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // Here the loading dialog is dismissed before the lifecycle check, unlike
                // onFailure.
                dismissLoading();
                if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                    // An empty body is silently ignored after the loading dialog closes.
                    if (!response.result.equals("")) {
                        try {
                            JSONObject obj = new JSONObject(response.result);
                            // A status of 1 is success: a blocking completion dialog is shown. Any
                            // other value passes the numeric errorCode to myTool.error.
                            if (obj.getInt("status") == 1) {
                                file_photo.clear();
                                final ProgressDialog dialog = new ProgressDialog(At_Stores_Apply.this.activity);
                                View view = LayoutInflater.from(activity).inflate(R.layout.activity_apply_agent_done, null);
                                final TextView go_to_my_bank = (TextView) view.findViewById(R.id.go_to_my_bank);
                                // setContentView is called after show(). The window must exist
                                // before custom content and layout attributes can be applied.
                                dialog.show();
                                dialog.setContentView(view);
                                // Not cancelable, so the only way out is the button, which
                                // dismisses the dialog and finishes this activity.
                                dialog.setCancelable(false);
                                go_to_my_bank.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        At_Stores_Apply.this.finish();
                                    }
                                });
                                WindowManager windowManager = activity.getWindowManager();
                                Display display = windowManager.getDefaultDisplay();
                                WindowManager.LayoutParams lParams = dialog.getWindow().getAttributes();
                                // The dialog is sized to 85% of the screen width. For example, a
                                // 1080-pixel display gives a 918-pixel dialog.
                                lParams.width = (int) (display.getWidth() * 0.85);
                                dialog.getWindow().setAttributes(lParams);
                            } else {
                                myTool.error(mContext, obj.getInt("errorCode"), null, 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new MyTool().jieXiError(mContext);
                        }
                    }

                }
            }
        });
    }

    /**
     * 申请商家验证的方法
     */
    private boolean flag() {
        // Checks run in a fixed order: text fields, then the seven photo paths in slot order, then
        // the agreement checkbox. Only the first failing check shows a toast, and then the method
        // returns false.
        String phone = this.phone_edit.getText().toString();
        String truename = this.name_edit.getText().toString();
        // Whitespace-only input counts as empty, so "   " fails just like "".
        if (TextUtils.isEmpty(truename) || truename.trim().equals("")) {
            toastUtils.show(this, "请输入店铺名称");
            return false;
        } else if (TextUtils.isEmpty(phone) || phone.trim().equals("")) {
            toastUtils.show(this, "请输入店铺电话");
            return false;
        } else if (!Utils.isTelNum(phone)) {
            toastUtils.show(this, "店铺电话请填写手机号");
            return false;
        } else if (TextUtils.isEmpty(tv_province.getText().toString()) || tv_province.getText().toString().trim().equals("")) {
            toastUtils.show(this, "请选择省市社区");
            return false;
        } else if (TextUtils.isEmpty(ed_server_province.getText().toString()) || ed_server_province.getText().toString().trim().equals("")) {
            toastUtils.show(this, "请填写详细地址");
            return false;
        } else if (TextUtils.isEmpty(stores_context.getText().toString()) || stores_context.getText().toString().trim().equals("")) {
            toastUtils.show(this, "请填写店铺介绍（字数少于255）");
            return false;
        } else if (TextUtils.isEmpty(path_idcard_frontage.toString()) || path_idcard_frontage.toString().trim().equals("")) {
            toastUtils.show(this, "请上传身份证正面照");
            return false;
        } else if (TextUtils.isEmpty(path_idcard_reverse.toString()) || path_idcard_reverse.toString().trim().equals("")) {
            toastUtils.show(this, "请上传身份证反面照");
            return false;
        } else if (TextUtils.isEmpty(path_business_license.toString()) || path_business_license.toString().trim().equals("")) {
            toastUtils.show(this, "请上传营业执照");
            return false;
        } else if (TextUtils.isEmpty(path_stores_main_img.toString()) || path_stores_main_img.toString().trim().equals("")) {
            toastUtils.show(this, "请上传店铺主图");
            return false;
        } else if (TextUtils.isEmpty(path_stores_left_img.toString()) || path_stores_left_img.toString().trim().equals("")) {
            toastUtils.show(this, "请上传店铺内部左侧展示图");
            return false;
        } else if (TextUtils.isEmpty(path_stores_in_img.toString()) || path_stores_in_img.toString().trim().equals("")) {
            toastUtils.show(this, "请上传店铺内部中间展示图");
            return false;
        } else if (TextUtils.isEmpty(path_stores_right_img.toString()) || path_stores_right_img.toString().trim().equals("")) {
            toastUtils.show(this, "请上传店铺内部右侧展示图");
            return false;
        } else if (!(Boolean) apply_check_icon.getTag()) {
            toastUtils.show(this, "请确认阅读店铺申请协议!");
            return false;
        }
        return true;
    }

    /**
     * 获取服务店申请协议地址并打开
     */
    private void getProtocol() {
        // Posts with no parameters and the default timeout. The caller has already shown the
        // loading dialog.
        HttpUtils utils = new HttpUtils();
        utils.send(HttpRequest.HttpMethod.POST, Constant.SERVER_ADDRESS + "/agent/getProtocol.do", new RequestCallBack<String>() {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFailure(HttpException error, String message) {
                dismissLoading();
                myTool.judgeConnect(mContext, message);
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // Logs the raw response body before parsing.
                Log.wtf("result", response.result.toString());
                dismissLoading();
                try {
                    JSONObject objs = new JSONObject(response.result);
                    // A status of 1 opens the returned htmlUrl in WebActivity. Unlike add(),
                    // errorCode is read as a string here and parsed to an int.
                    if (objs.getInt("status") == 1) {
                        onMyH5Click("服务店申请协议", objs.getString("htmlUrl"));
                    } else {
                        myTool.error(mContext, Integer.parseInt(objs.getString("errorCode")), null, 0);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON failure goes to jieXiError2 with the exception text, rather than to
                    // jieXiError as in add().
                    myTool.jieXiError2(mContext, e.toString());
                }
            }
        });

    }

    /**
     * Opens WebActivity with the page URL, the title, and an empty "activityId".
     */
    private void onMyH5Click(String name, String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        intent.putExtra("activityId", "");
        startActivity(intent);
    }

    /**
     * The picker confirm handler writes "province city district " with a trailing space. add()
     * trims that space off before splitting.
     */
    private LocationPickerDialog.OnConfirmLocationListener mLocationListener3 = new LocationPickerDialog.OnConfirmLocationListener() {
        @Override
        public void onConfirm(String province, String city, String district) {
            tv_province.setText(province + " " + city + " " + district + " ");
        }
    };
    /**
     * Created lazily in location(). Released and nulled in onPause, so the next location() call
     * builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Shows the loading dialog, which onLocationChanged closes. A new client is set up for a
     * single high-accuracy fix with address lookup and mock locations turned off. An existing
     * client is just restarted.
     */
    private void location() {
        showLoading();
        // The option setup runs only when the client is created. Reusing a client keeps the
        // options it already has.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否优先返回GPS定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } else {
            // The client already exists, so this only requests another fix with the options set
            // earlier.
            mlocationClient.startLocation();
        }

    }

    /**
     * Handles the one-shot fix. It closes the loading dialog first, even for a null location, so
     * the screen never stays blocked.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        dismissLoading();
        if (amapLocation != null) {
            // Error code 0 means success. The coordinates and address parts are saved to shared
            // preferences, and the form fields are filled.
            if (amapLocation.getErrorCode() == 0) {
                /*获取经纬度*/
                XiaoWanApp.pf.edit().putString("mstartlatitude", amapLocation.getLatitude() + "").commit();
                XiaoWanApp.pf.edit().putString("mStartlongitude", amapLocation.getLongitude() + "").commit();
                /*获取地址*/
                XiaoWanApp.pf.edit().putString("province", amapLocation.getProvince()).commit();
                XiaoWanApp.pf.edit().putString("city", amapLocation.getCity()).commit();
                XiaoWanApp.pf.edit().putString("district", amapLocation.getDistrict()).commit();
                XiaoWanApp.pf.edit().putString("street", amapLocation.getStreet() + amapLocation.getStreetNum()).commit();
                // Uses the same single-space format as the picker, so add() splits both sources
                // the same way.
                tv_province.setText(amapLocation.getProvince() + " " + amapLocation.getCity() + " " + amapLocation.getDistrict());
                // Street and street number are joined with no separator, matching the "street"
                // value saved above.
                ed_server_province.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
                Log.wtf("定位", "地址：" + amapLocation.getAddress() + "\n国家信息：" + amapLocation.getCountry() + "\n省：" + amapLocation.getProvince() + "\n市：" + amapLocation.getCity() + "\n区：" + amapLocation.getDistrict() + "\n街道：" + amapLocation.getStreet() + "\n门牌号：" + amapLocation.getStreetNum() + "\n经度:" + amapLocation.getLongitude() + "\n纬度：" + amapLocation.getLatitude());
            } else {
                // 错误信息中"请到"之前的部分作为提示
                String[] strArr = {amapLocation.getErrorInfo().toString().trim()};
                // When the error text has the marker, only the part before it is kept. For
                // example, "abc请到def" splits into ["abc", "def"], so the toast shows "abc".
                if (amapLocation.getErrorInfo().toString().trim().contains("请到")) {
                    strArr = amapLocation.getErrorInfo().toString().trim().split("请到");
                }
                // strArr[0] always exists: either the single-element array built above, or the
                // first piece of the split.
                String errorInfo = "定位失败: " + strArr[0];
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.show(mContext, errorInfo);
                //定位失败，则记录下失败原因
                Log.wtf("定位失败：", "错误码：" + amapLocation.getErrorCode() + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Stops any pending fix and releases the client whenever the screen loses focus. The picker or
     * WebActivity opening on top will also trigger this.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();

        }
        // Nulling the field makes location() build a new client next time. It also lets onDestroy
        // skip a second release.
        mlocationClient = null;
    }

    /**
     * Releases the location client if one is still held. The seven upload flags are then reset so
     * that no photo is marked for sending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        path_idcard_frontage_bl = false;
        path_idcard_reverse_bl = false;
        path_business_license_bl = false;
        path_stores_main_img_bl = false;
        path_stores_left_img_bl = false;
        path_stores_in_img_bl = false;
        path_stores_right_img_bl = false;
    }
}
