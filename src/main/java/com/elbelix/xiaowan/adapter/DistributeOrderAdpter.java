/*
 * Binds each CofferDistributeInfo to a list row and recycles rows through a ViewHolder kept in the
 * row's tag. The amount is formatted by MyTool.score, and the status code is mapped to text
 * through STATUS_TEXT.
 */
package com.elbelix.xiaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.vo.bean.CofferDistributeInfo;

/**
 * Rows of commission payouts (红包分发): order number, amount, payout state and time.
 */
public class DistributeOrderAdpter extends AbstractAdapter<CofferDistributeInfo> {
    /** Payout states 0..2 of CofferDistributeInfo.status. */
    private static final String[] STATUS_TEXT = {"待确认", "已完成", "已拒绝"};

    public DistributeOrderAdpter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so layout_* attributes on the XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_distribute_order, null);
            holder.orderNo = (TextView) convertView.findViewById(R.id.tv_Order_no);
            holder.amount = (TextView) convertView.findViewById(R.id.price);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            // The holder rides on the row, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CofferDistributeInfo info = getItem(position);
        holder.orderNo.setText("订单号：" + info.orderno);
        // The amount is turned into text, formatted by MyTool.score, and the result is shown with
        // a plus sign in front.
        holder.amount.setText("+" + new MyTool().score("" + info.amount));
        // The range check keeps a status outside 0..2 (for example 3 or -1) from throwing; it
        // shows empty text instead. For example, status 1 shows 已完成.
        holder.status.setText(info.status >= 0 && info.status < STATUS_TEXT.length ? STATUS_TEXT[info.status] : "");
        holder.time.setText(info.updateTime);
        return convertView;
    }

    class ViewHolder {
        TextView orderNo, amount, status, time;
    }
}
