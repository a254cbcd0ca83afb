/*
 * Shows a bottom-anchored list of logistics companies loaded from the server. When the user taps a
 * row, it writes that company's name and code into the hosting activity and closes. The
 * constructor starts the fetch. Its success callback fills two parallel lists, names in data and
 * codes in codes, then refreshes the adapter. The adapter marks the row at selectedPos with an
 * icon. A tap updates selectedPos, redraws the icons of the rows on screen and pushes the choice
 * to the activity. The context must be a ReturnGoodsProcessActivity, because the tap path casts it
 * to that type.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.order.ReturnGoodsProcessActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.base.Callback;
import com.elbelix.xiaowan.vo.bean.Exp;
import com.elbelix.xiaowan.vo.bean.ExpBeans;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLogisticsDialog extends Dialog {

    private ListView reason;
    private Context mContext;
    private LogisticsAdapter adapter;
    private List<String> data;
    /**
     * Index into data of the row that shows the check icon. It starts at 0, so the first company
     * looks selected before any tap, but nothing reaches the activity until a row is tapped.
     */
    private int selectedPos = 0;
    /**
     * Each row's expCode, in the order of data.
     */
    private List<String> codes = new ArrayList<String>();

    public ChoiceLogisticsDialog(Context context) {
        super(context);
        mContext = context;
        adapter = new LogisticsAdapter();
        data = new ArrayList<String>();
        // The fetch begins at construction, before onCreate. The adapter is created first so the
        // callback can notify it whenever the response arrives.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choice_reason2);
        getWindow().setWindowAnimations(R.style.AnimationDialog);
        reason = (ListView) findViewById(R.id.refund_reasons);
        TextView label = (TextView) findViewById(R.id.Reason_lable);
        label.setText("选择物流公司");
        reason.setAdapter(adapter);
        Utils.setDialogAttributes((Activity) mContext, ChoiceLogisticsDialog.this, 1f, 0, Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void getData() {
        ServerApi.getLogistics(1, new HttpResponseHander<ExpBeans>(mContext, ExpBeans.class) {
            @Override
            public void onSuccess(Callback result) {
                ExpBeans list = (ExpBeans) result;
                // Each Exp adds its name and code at the same index, which keeps data and codes
                // aligned. Position i in the list therefore maps to codes.get(i). On failure both
                // lists stay empty and the list shows no rows.
                for (Exp exp : list.expressList) {
                    data.add(exp.expName);
                    codes.add(exp.expCode);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    class LogisticsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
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
                        // The position is looked up from the clicked view when the click happens,
                        // not captured in getView, because a row view is recycled for other
                        // positions as the list scrolls.
                        int pos = ((ListView) v.getParent()).getPositionForView(v);
                        selectedPos = pos;
                        // Icons and the activity fields are updated before the dialog closes.
                        setSelected((ListView) v.getParent(), pos);
                        dismiss();
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(data.get(position));
            // Visibility is set in both branches because a recycled view may still carry the icon
            // state of the row it showed before.
            if (position == selectedPos) {
                holder.img.setVisibility(View.VISIBLE);
            } else {
                holder.img.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Updates the icons of the on-screen rows directly instead of rebinding them. Child i of
         * the ListView shows position getFirstVisiblePosition() + i. For example, with first
         * visible position 3, child 2 is position 5. It then writes the chosen name to
         * mail_company and its code to currentLogistics on the activity.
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
            ReturnGoodsProcessActivity activity = (ReturnGoodsProcessActivity) mContext;
            activity.mail_company.setText(data.get(position));
            activity.currentLogistics = codes.get(position);
            Log.wtf("currentLogistics", activity.currentLogistics + "");
        }

        class ViewHolder {
            TextView title;
            ImageView img;
        }
    }


}
