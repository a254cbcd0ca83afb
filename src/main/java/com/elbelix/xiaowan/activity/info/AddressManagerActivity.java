/*
 * Shows the current user's delivery addresses in a list loaded from the server, and lets the user
 * add, edit or delete one, or mark one as the default. In choose mode, tapping a row returns that
 * address to the caller. onCreate reads the mode and the user id, builds the adapter and calls
 * requestAddress, which fills the adapter or hides the list and updates the static
 * flagAddressCount. Add and edit open AddAddressActivity with request code 111, and any RESULT_OK
 * coming back triggers a reload. The adapter's delete and set-default buttons call the server and
 * then refresh the list.
 */
package com.elbelix.xiaowan.activity.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.AddressInfosResult;
import com.elbelix.xiaowan.vo.bean.AddressInfo;
import com.android.custom.widget.dialog.LoadingDialog;

import java.util.ArrayList;

/**
 * @desc 编辑收货地址
 */
public class AddressManagerActivity extends BaseTitleActivity {

    /**
     * Intent extra key read in onCreate to pick the mode. A missing extra gives 0, and any value
     * other than MODE_CHOOSE_ADDRESS leaves rows without a row click handler.
     */
    public static final String EXTRA_MODE = "extra_mode";

    public static final int MODE_CHOOSE_ADDRESS = 1;
    /**
     * Static, so it is shared by every instance and can be read from other classes. Only the
     * success path of requestAddress writes it, so after a failed request it keeps its last value.
     */
    public static boolean flagAddressCount =false;    //是否有收货地址；

    /**
     * Key under which the tapped AddressInfo is placed in the result Intent in choose mode.
     */
    public static final String EXTRA_ADDRESS = "extra_address";

    private AddressAdapter mAddressAdapter;
    private View backBtn;
    private ListView mListView;
    private View tv_addAddress;
    int mode = 0;
    private String uId;
    private Intent intent;
    private View lin_no_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_address_manager);
        setTitleText("收货地址");
        setLeftTextEnable(View.VISIBLE);

        intent = getIntent();
        mode = intent.getIntExtra(EXTRA_MODE, 0);
        backBtn = findViewById(R.id.left_text);
        tv_addAddress = findViewById(R.id.tv_addAddress);
        mListView = (ListView) findViewById(R.id.address_list);
        // Read from preferences under "userId", falling back to an empty string. The same id is
        // used for the query, delete and set-default requests.
        uId = XiaoWanApp.pf.getString("userId", "");
        mAddressAdapter = new AddressAdapter(this, mode, uId);
        mListView.setAdapter(mAddressAdapter);

        backBtn.setOnClickListener(this);
        tv_addAddress.setOnClickListener(this);

        // The adapter stays empty until this first response arrives.
        requestAddress();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_addAddress:
                Intent intent_tv_addAddress = new Intent(mContext, AddAddressActivity.class);
                // Mode 1 means adding a new address; the adapter's edit button passes mode 2
                // instead. Both use request code 111, and onActivityResult does not check the
                // code.
                intent_tv_addAddress.putExtra("extra_mode", 1);
                intent_tv_addAddress.putExtra("pay", "");
                startActivityForResult(intent_tv_addAddress, 111);
                break;
            case R.id.left_text:
                finish();
                break;
        }
    }

    /**
     * An empty result hides the ListView but leaves the adapter's data unchanged. A non-empty
     * result shows the list and replaces the adapter data.
     */
    public void requestAddress() {
        showLoading();
        ServerApi.queryUserAddress(uId, new HttpResponseHander<AddressInfosResult>(this, AddressInfosResult.class) {

            @Override
            public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                dismissLoading();
                AddressInfosResult infosResult = (AddressInfosResult) result;
                if (infosResult.receiveList.size() ==0)  {
                    flagAddressCount =false;
                    mListView.setVisibility(View.GONE);
                }else{
                    flagAddressCount =true;
                    mListView.setVisibility(View.VISIBLE);
                    mAddressAdapter.setData(infosResult.receiveList);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure only the spinner is closed; the list keeps whatever it showed before.
                dismissLoading();
            }
        });
    }

    /**
     * Binds each row to one AddressInfo: name, masked phone, area plus address, and a default
     * marker. The row's own edit, delete and set-default buttons act on that same object.
     */
    public class AddressAdapter extends AbstractAdapter<AddressInfo> {

        /**
         * Set to the last row bound with reisdefault == 1, so it only knows about rows rendered so
         * far. The set-default handler uses it to skip a request when the tapped row is already
         * the default.
         */
        private AddressInfo mDefaultAddress;
        /**
         * Loading dialog shown while delete and set-default requests run; showDialog and
         * dismissDialog check isShowing so repeated calls do nothing.
         */
        private LoadingDialog mDialog;
        private String uId;
        private int mode;
        public ArrayList<AddressInfosResult> mAddressInfos = new ArrayList<AddressInfosResult>();

        public AddressAdapter(Context context, int mode, String uId) {
            super(context);
            this.uId = uId;
            this.mode = mode;
            mDialog = new LoadingDialog(context);
        }

        @SuppressWarnings("static-access")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder mHolder;
            // Views are inflated only when no recycled row is given; otherwise the cached Holder
            // is reused from the tag.
            if (convertView == null) {
                mHolder = new Holder();
                convertView = convertView.inflate(mContext, R.layout.item_address, null);
                mHolder.name = (TextView) convertView.findViewById(R.id.custom_name);
                mHolder.setDefualtBtn = convertView.findViewById(R.id.set_default_address_btn);
                mHolder.checkMarker = (ImageView) convertView.findViewById(R.id.check_mark);
                mHolder.editAddresBtn = (TextView) convertView.findViewById(R.id.edit_address);
                mHolder.deleteAddressBtn = (TextView) convertView.findViewById(R.id.delete_address);
                mHolder.phoneNumber = (TextView) convertView.findViewById(R.id.phone_number);
                mHolder.address = (TextView) convertView.findViewById(R.id.address);
                convertView.setTag(mHolder);
            } else {
                mHolder = (Holder) convertView.getTag();
            }
            final AddressInfo addressInfo = (AddressInfo) getItem(position);
            mHolder.name.setText(addressInfo.rename);

            // 将手机号码中间四位变为*
            mHolder.phoneNumber.setText(addressInfo.rephoneno);
            if (!TextUtils.isEmpty(addressInfo.rephoneno)) {
                // Only 11-character numbers are masked. Indices 3 to length-5 (3..6) become '*',
                // so "13812345678" shows as "138****5678". Empty numbers and numbers of any other
                // length are shown as they are.
                if (addressInfo.rephoneno.length() == 11) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < addressInfo.rephoneno.length(); i++) {
                        char c = addressInfo.rephoneno.charAt(i);
                        if (i >= 3 && i <= addressInfo.rephoneno.length() - 5) {
                            sb.append("*");
                        } else {
                            sb.append(c);
                        }
                    }
                    mHolder.phoneNumber.setText(sb.toString());
                }
            }

            // The two parts are joined with no separator. A null part prints as "null" under Java
            // string concatenation.
            mHolder.address.setText(addressInfo.rearea + addressInfo.readdress);
            // Recycled rows are rebound on every call, so both branches set the icon; otherwise a
            // reused row could keep a stale check mark.
            if (addressInfo.reisdefault == 1) {
                mDefaultAddress = addressInfo;
                mHolder.checkMarker.setImageResource(R.drawable.check_selected_icon);
            } else {
                mHolder.checkMarker.setImageResource(R.drawable.bing_chat_checkbox_normal);
            }
            if (mode == MODE_CHOOSE_ADDRESS) {
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Log.wtf("def", "" + addressInfo.reisdefault);
                        // The AddressInfo itself travels as the extra. The calling activity gets
                        // it with RESULT_OK, and this screen closes.
                        intent.putExtra(EXTRA_ADDRESS, addressInfo);
                        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                        ((Activity) mContext).finish();
                    }
                });
            }
            mHolder.editAddresBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Mode 2 plus extra_address_info opens the editor on this address. Because it
                    // starts from the activity, onActivityResult reloads the list afterwards.
                    Intent intent = new Intent(mContext, AddAddressActivity.class);
                    intent.putExtra("extra_mode", 2);
                    intent.putExtra("extra_address_info", addressInfo);
                    ((Activity) mContext).startActivityForResult(intent, 111);
                }
            });
            mHolder.deleteAddressBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This local ConfirmDialog hides the adapter's mDialog field. showDialog()
                    // inside confirm still uses the LoadingDialog field.
                    final ConfirmDialog mDialog = new ConfirmDialog(mContext);
                    mDialog.setMessage("您确定要删除该条地址吗?");
                    mDialog.setListner(new ConfirmDialog.OnConfirmListner() {

                        @Override
                        public void confirm() {
                            showDialog();
                            // Before the request, the address fields are written to preferences
                            // under rename, rephoneno, readdress and rearea, each with its own
                            // commit. On success they are kept; on failure they are reset to empty
                            // strings.
                            XiaoWanApp.pf.edit().putString("rename", addressInfo.rename).commit();
                            XiaoWanApp.pf.edit().putString("rephoneno", addressInfo.rephoneno).commit();
                            XiaoWanApp.pf.edit().putString("readdress", addressInfo.readdress).commit();
                            XiaoWanApp.pf.edit().putString("rearea", addressInfo.rearea).commit();
                            Log.wtf("rename2", XiaoWanApp.pf.getString("rename", ""));
                            Log.wtf("rephoneno2", XiaoWanApp.pf.getString("rephoneno", ""));
                            Log.wtf("rearea2", XiaoWanApp.pf.getString("rearea", "") + XiaoWanApp.pf.getString("readdress", ""));
                            // The address is removed by its reid for this user.
                            ServerApi.removeUserAddress(addressInfo.reid, uId, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext, com.elbelix.xiaowan.vo.base.Callback.class) {

                                @Override
                                public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                                    dismissDialog();
                                    // requestAddress fetches the list from the server again, while
                                    // notifyDataSetChanged redraws the current data straight away.
                                    requestAddress();
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int errorCode) {
                                    dismissDialog();
                                    XiaoWanApp.pf.edit().putString("rename", "").commit();
                                    XiaoWanApp.pf.edit().putString("rephoneno", "").commit();
                                    XiaoWanApp.pf.edit().putString("readdress", "").commit();
                                    XiaoWanApp.pf.edit().putString("rearea", "").commit();
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    mDialog.show();

                }
            });
            mHolder.setDefualtBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Addresses are compared by reid. The request is sent only when no default has
                    // been seen yet or the tapped row is a different address.
                    if (mDefaultAddress == null || mDefaultAddress.reid != addressInfo.reid) {
                        showDialog();
                        ServerApi.setDefaultAddress(addressInfo.reid, uId, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext, com.elbelix.xiaowan.vo.base.Callback.class) {

                            @Override
                            public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                                dismissDialog();
                                // The tapped row becomes the default. The old default is cleared,
                                // and the reference moved, only when one was known. If
                                // mDefaultAddress was null it stays null until
                                // notifyDataSetChanged makes getView bind the new default row and
                                // set it.
                                addressInfo.reisdefault = 1;
                                if (mDefaultAddress != null) {
                                    mDefaultAddress.reisdefault = 0;
                                    mDefaultAddress = addressInfo;
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                dismissDialog();
                            }
                        });
                    }
                }
            });
            return convertView;
        }

        /**
         * Called before each server request in the adapter; the isShowing check avoids showing the
         * dialog twice.
         */
        private void showDialog() {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

        /**
         * Called from both success and failure callbacks, so the spinner closes either way.
         */
        private void dismissDialog() {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        /**
         * Caches one row's child views in the row's tag, so findViewById runs only when a row is
         * first inflated.
         */
        public class Holder {
            public TextView name;
            private TextView address;
            private TextView phoneNumber;
            private View setDefualtBtn;
            private ImageView checkMarker;
            private TextView editAddresBtn;
            private TextView deleteAddressBtn;
        }
    }

    /**
     * Any RESULT_OK reloads the list, whatever the request code, including returns from the add
     * and edit screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            requestAddress();
        }
    }
}
