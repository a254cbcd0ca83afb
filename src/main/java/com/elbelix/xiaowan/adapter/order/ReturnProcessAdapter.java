/*
 * Draws a vertical progress timeline for an after-sales request. The constructor fills a fixed
 * list of step names chosen by the title, so the host does not supply data. Each row has a circle,
 * an upper line, a lower line and a title, colored by comparing the row index with
 * currentProgress. setCurrentProgress maps a type and state pair onto a step index, but it does
 * not redraw, so the host must call it before the list is shown or refresh afterwards.
 */
package com.elbelix.xiaowan.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.vo.bean.ReturnProcessInfo;

import java.util.ArrayList;

public class ReturnProcessAdapter extends AbstractAdapter<ReturnProcessInfo> {

    private Context context;

    /**
     * "退货" (return) builds 6 steps and "退款" (refund) builds 4. Any other title, null included
     * since equals is called on the literal, builds the 7-step exchange list.
     */
    public ReturnProcessAdapter(Context context, String title) {
        super(context);
        this.context = context;
        ArrayList<ReturnProcessInfo> infos = new ArrayList<>();
        if ("退货".equals(title)) {
            infos.add(makeItem("待审核"));
            infos.add(makeItem("审核通过"));
            infos.add(makeItem("买家待退货"));

            infos.add(makeItem("商城待收货"));

            infos.add(makeItem("待退款"));
            infos.add(makeItem("退货完成"));
        } else if ("退款".equals(title)) {
            infos.add(makeItem("待审核"));
            infos.add(makeItem("审核通过"));

            infos.add(makeItem("待退款"));
            infos.add(makeItem("退款完成"));
        } else {
            infos.add(makeItem("待审核"));
            infos.add(makeItem("审核通过"));
            infos.add(makeItem("买家待退货"));
            infos.add(makeItem("商城待收货"));
            infos.add(makeItem("商城待补发"));
            infos.add(makeItem("买家待收货"));
            infos.add(makeItem("换货完成"));
        }
        // The built list replaces the adapter's data, so the steps are ready before anything is
        // drawn.
        setData(infos);
    }

    private ReturnProcessInfo makeItem(String title) {
        ReturnProcessInfo info = new ReturnProcessInfo();
        info.title = title;
        return info;
    }

    /**
     * line1 is the segment above the circle and line2 the segment below it.
     */
    public static class Holder {
        public ImageView circle;
        public View line1, line2;
        public TextView title;

    }

    @Override
    public View getView(int i, View recycleView, ViewGroup arg2) {
        Holder mHolder;
        if (recycleView == null) {
            mHolder = new Holder();
            recycleView = View.inflate(mContext, R.layout.item_return_process, null);
            mHolder.circle = (ImageView) recycleView.findViewById(R.id.point_circle2);
            mHolder.line1 = recycleView.findViewById(R.id.vertical_line);
            mHolder.line2 = recycleView.findViewById(R.id.vertical_line2);
            mHolder.title = (TextView) recycleView.findViewById(R.id.title);
            recycleView.setTag(mHolder);
        } else {
            mHolder = (Holder) recycleView.getTag();
        }
        ReturnProcessInfo info = getItem(i);
        // The first row hides its upper segment and the last row hides its lower segment, so the
        // timeline starts and ends at a circle. A single-row list hides both segments.
        if (i == 0) {// 第一行第一个view隐藏
            mHolder.line1.setVisibility(View.INVISIBLE);
            mHolder.line2.setVisibility(View.VISIBLE);
        }
        if (getCount() == i + 1) {// 最后一个view隐藏
            mHolder.line2.setVisibility(View.INVISIBLE);
        }
        // Rows with an index below currentProgress are drawn dark red. With -1 no row is red, so
        // every step is grey.
        if (currentProgress != -1 && currentProgress > i) {// 进度前的全部显亮
            initial(R.drawable.dark_red_circle_drawable, R.color.dark_red, R.color.dark_red, mHolder);
        } else if (currentProgress == i) {// 当前状态全部显灰
            mHolder.circle.setImageResource(R.drawable.week_black3_circle_drawable);
            mHolder.line1.setBackgroundColor(mContext.getResources().getColor(R.color.week_black5));
            mHolder.line2.setBackgroundColor(mContext.getResources().getColor(R.color.week_black5));
            mHolder.title.setTextColor(mContext.getResources().getColor(R.color.week_black3));
        } else {// 后面的全部显灰
            initial(R.drawable.week_black3_circle_drawable, R.color.week_black3, R.color.week_black5, mHolder);
        }
        mHolder.title.setText(info.title);
        return recycleView;
    }


    /**
     * Applies one circle image, one color to both line segments and one title color to a row.
     */
    private void initial(int resCircleBg, int colorId, int lineColorId, Holder mHolder) {
        mHolder.circle.setImageResource(resCircleBg);
        mHolder.line1.setBackgroundColor(mContext.getResources().getColor(lineColorId));
        mHolder.line2.setBackgroundColor(mContext.getResources().getColor(lineColorId));
        mHolder.title.setTextColor(mContext.getResources().getColor(colorId));
    }

    /**
     * Index of the current step; -1 means no step has been reached.
     */
    private int currentProgress = -1;

    // 根据退货类型和状态计算当前进度所在的步骤
    public void setCurrentProgress(int type, int state) {
        // Prints each incoming state to standard output.
        System.out.println("state--" + state);
        // States 1 and 2 map to the same index for every type. States 3 and 4 map to themselves
        // unless type is 3. State 8 gives 5 for type 1 and 3 for type 3, and state 9 gives 6 for
        // type 1 and 4 for type 3. States 5, 6 and 7 apply only to type 2, and state 10 resets to
        // -1. Any other pair keeps the previous value, so type 1 with state 8 yields 5: rows 0 to
        // 4 red and row 5 current.
        switch (state) {
            case 1:
                currentProgress = 1;
                break;
            case 2:
                currentProgress = 2;
                break;
            case 3:
                if (type != 3) {
                    currentProgress = 3;
                }
                break;
            case 8:
                if (type == 1) {
                    currentProgress = 5;
                } else if (type == 3) {
                    currentProgress = 3;
                }
                break;
            case 4:
                if (type != 3) {
                    currentProgress = 4;
                }
                break;
            case 5:
                if (type == 2) {
                    currentProgress = 5;
                }
                break;
            case 6:
                if (type == 2) {
                    currentProgress = 6;
                }
                break;
            case 9:
                if (type == 1) {
                    currentProgress = 6;
                } else if (type == 3) {
                    currentProgress = 4;
                }
                break;
            case 10:
                currentProgress = -1;
                break;
            case 7:
                if (type == 2) {
                    currentProgress = 7;
                }
                break;
        }
    }
}
