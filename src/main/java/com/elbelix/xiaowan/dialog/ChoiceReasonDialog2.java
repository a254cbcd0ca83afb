/*
 * Shows a bottom sheet of return, exchange or refund reasons chosen by a service type, and writes
 * the picked reason text and its numeric code into the hosting ApplyReturnActivity. The type
 * selects both a string-array resource and one of three int arrays whose entries line up by index
 * with the strings. getReasonByType runs in onCreate and again in onStart, so a type changed
 * through setServiceType takes effect the next time the dialog is shown. A tap records the
 * position, updates the visible row icons, writes to the activity and dismisses.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.order.ApplyReturnActivity;
import com.elbelix.xiaowan.utils.Utils;

public class ChoiceReasonDialog2 extends Dialog {

    private ListView reason;
    private Context mContext;
    private ReasonAdapter reasonAdapter;
    private String[] data;
    private int[] currentTypes;
    private int mType;
    private TextView label;
    private int selectedPos = 0;
    /**
     * Reason codes for each row, in the same order as the matching string array; 5 is the last
     * entry of every list. Each array needs at least as many entries as its strings, because
     * setSelected reads currentTypes[position].
     */
    private int[] changeReasonType = {9, 10, 11, 12, 5};
    private int[] returnReasonType = {1, 2, 3, 4, 5};
    private int[] refundReasonType = {6, 7, 8, 5};

    public ChoiceReasonDialog2(Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choice_reason2);
        getWindow().setWindowAnimations(R.style.AnimationDialog);
        reason = (ListView) findViewById(R.id.refund_reasons);
        label = (TextView) findViewById(R.id.Reason_lable);
        // This must run before the adapter is attached, since getCount reads data.length and data
        // is null until a known type has been loaded.
        getReasonByType(mType);
        reasonAdapter = new ReasonAdapter();


        reason.setAdapter(reasonAdapter);
        Utils.setDialogAttributes((Activity) mContext, ChoiceReasonDialog2.this, 1f, 0, Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * @param type 1 退货 2 换货 3、4 退款
     */
    void getReasonByType(int type) {
        // A type outside 1 to 4 leaves label, data and currentTypes as they were, which on the
        // first call means data stays null.
        switch (type) {
            case 1:
                label.setText("退货原因");
                data = mContext.getResources().getStringArray(R.array.refund_goods_reason);
                currentTypes = returnReasonType;
                break;
            case 2:
                label.setText("换货原因");
                data = mContext.getResources().getStringArray(R.array.chang_reason);
                currentTypes = changeReasonType;
                break;
            case 3:
                label.setText("退款原因");
                data = mContext.getResources().getStringArray(R.array.refund_reason);
                currentTypes = refundReasonType;
                break;
            // Types 3 and 4 load the same refund reasons and codes.
            case 4:
                label.setText("退款原因");
                data = mContext.getResources().getStringArray(R.array.refund_reason);
                currentTypes = refundReasonType;
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getReasonByType(mType);
        reasonAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the type. The label and rows change at the next onStart.
     */
    public void setServiceType(int serviceType) {
        mType = serviceType;
    }

    class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.refund_reasons_item, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.refund_reason_text);
                holder.img = (ImageView) convertView.findViewById(R.id.icon1);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = ((ListView) v.getParent()).getPositionForView(v);
                        selectedPos = pos;
                        setSelected((ListView) v.getParent(), pos);
                        dismiss();
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(data[position]);
            if (position == selectedPos) {
                holder.img.setVisibility(View.VISIBLE);
            } else {
                holder.img.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Refreshes the on-screen icons by visible offset, then writes the reason text and code.
         * For example, with type 2 and position 0, reasonType becomes 9.
         */
        public void setSelected(ListView parent, int position) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                ViewHolder holder = (ViewHolder) view.getTag();
                if (parent.getFirstVisiblePosition() + i == position) {
                    holder.img.setVisibility(View.VISIBLE);
                } else {
                    holder.img.setVisibility(View.GONE);
                }
            }
            ApplyReturnActivity activity = (ApplyReturnActivity) mContext;

            activity.returnReason.setText(data[position]);
            activity.reasonType = currentTypes[position];
        }

        class ViewHolder {
            TextView title;
            ImageView img;
        }
    }


}
