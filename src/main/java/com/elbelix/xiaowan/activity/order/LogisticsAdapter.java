/*
 * Draws each tracking trace as a row with an icon, a description and a time for the logistics
 * list. Rows are recycled through a ViewHolder kept in the view tag, so styling based on position
 * is applied again to every row on each call.
 */
package com.elbelix.xiaowan.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.utils.Utils;
import com.elbelix.xiaowan.vo.bean.TracesBean;

class LogisticsAdapter extends AbstractAdapter<TracesBean> {

    public LogisticsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are inflated and looked up only for a new row; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_logistics_traces, null);
            viewHolder = new ViewHolder();
            viewHolder.logistics_traces_icon = (ImageView) convertView.findViewById(R.id.logistics_traces_icon);
            viewHolder.logistics_traces_desc = (TextView) convertView.findViewById(R.id.logistics_traces_desc);
            viewHolder.logistics_traces_time = (TextView) convertView.findViewById(R.id.logistics_traces_time);
            viewHolder.View_logistic_tracking_line1 = convertView.findViewById(R.id.View_logistic_tracking_line1);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();

        TracesBean traces = getItem(position);
        // The description passes through Utils.toDBC before display; the time is shown as
        // received.
        viewHolder.logistics_traces_desc.setText(Utils.toDBC(traces.AcceptStation));
        viewHolder.logistics_traces_time.setText(traces.AcceptTime);

        // Adapter position 0 is the first trace in the data, because the ListView offsets its
        // header itself. That row gets black text, a selected icon and a hidden connector line;
        // other rows get gray text and a visible line. Both branches set all four properties
        // because a recycled row may still carry the other style.
        if (position == 0) {
            viewHolder.View_logistic_tracking_line1.setVisibility(View.INVISIBLE);
            viewHolder.logistics_traces_desc.setTextColor(Color.BLACK);
            viewHolder.logistics_traces_time.setTextColor(Color.BLACK);
            viewHolder.logistics_traces_icon.setSelected(true);
        } else {
            viewHolder.logistics_traces_icon.setSelected(false);
            viewHolder.logistics_traces_desc.setTextColor(Color.GRAY);
            viewHolder.logistics_traces_time.setTextColor(Color.GRAY);
            viewHolder.View_logistic_tracking_line1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the child views found once at inflation, so recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        public ImageView logistics_traces_icon;
        public TextView logistics_traces_desc;
        public TextView logistics_traces_time;
        public View View_logistic_tracking_line1;
    }
}
