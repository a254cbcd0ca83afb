/*
 * Shows the user's favourite goods and switches between two modes held in the inherited mode
 * field. In mode 1 the selection marker is hidden and tapping a row opens the goods detail screen,
 * then finishes the hosting activity; in other modes taps toggle the row in the inherited checks
 * list. requestRemoveCollection ends a selection session: with nothing chosen it just toggles the
 * mode, otherwise it asks for confirmation, sends the comma-joined ids to the server, and on
 * success removes the items, clears the selection and toggles the mode.
 */
package com.elbelix.xiaowan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.base.BaseCollectionAdapter;
import com.elbelix.xiaowan.dialog.ConfirmDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.GDebug;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrderInfo;
import com.bumptech.glide.Glide;

/**
 * 商品 收藏界面的adapter
 */
public class GoodsCollectionAdapter extends BaseCollectionAdapter<ShoppingCarOrderInfo> {

    public GoodsCollectionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder mHolder = null;

        if (convertView == null) {
            mHolder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_sort_goods, null);
            mHolder.imgSortGoods = (ImageView) convertView.findViewById(R.id.img_sort_goods);
            mHolder.describe1 = (TextView) convertView.findViewById(R.id.describe1);
            mHolder.price1 = (TextView) convertView.findViewById(R.id.price1);
            mHolder.sellCount1 = (TextView) convertView.findViewById(R.id.sale_count1);
            mHolder.checkMarker = (ImageView) convertView.findViewById(R.id.check_marker);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }

        final ShoppingCarOrderInfo info1 = getItem(position);

        Glide.with(mContext).load(info1.proimgurl).placeholder(R.color.bg).into(mHolder.imgSortGoods);

        mHolder.describe1.setText(info1.protitle);
        Log.wtf("infol", info1.protitle);
        mHolder.price1.setText("¥" + new MyTool().score("" + info1.proprice));
        mHolder.sellCount1.setText("已售"+info1.prosellcount);

        // The marker's visibility follows the mode and its icon follows the item's flag, so
        // recycled rows match their new item.
        mHolder.checkMarker.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);

        mHolder.checkMarker.setImageResource(info1.isSelected ?
                R.drawable.collection_selected :  R.drawable.collection_normal);

        final Holder holder = mHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode == 1) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("extra_goods_id", info1.proid);
                    mContext.startActivity(intent);
                    ((Activity)mContext).finish();

                } else {
                    // 选择逻辑
                    if(info1.isSelected) {
                        // Clearing the flag and removing from checks happen together so the two
                        // never disagree.
                        info1.isSelected = false;
                        holder.checkMarker.setImageResource(R.drawable.collection_normal);
                        checks.remove(info1);
                    } else {
                        checks.add(info1);
                        info1.isSelected = true;
                        holder.checkMarker.setImageResource(R.drawable.collection_selected);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Joins the selected ids with commas and drops the trailing one: ids 12 and 34 give "12,34";
     * an empty selection gives an empty string.
     */
    private String makeSelectedIds() {
        StringBuilder mBuilder = new StringBuilder();
        for (ShoppingCarOrderInfo info : checks) {
            mBuilder.append(info.proid).append(",");
        }
        if(mBuilder.length() > 0) {
            mBuilder.deleteCharAt(mBuilder.length() - 1);
        }

        return mBuilder.toString();
    }


    @Override
    public void requestRemoveCollection() {
        // Nothing selected: no request is made, the mode is simply toggled and the result
        // reported.
        if(checks.size() == 0) {

            if(mListener != null)
                mListener.onRemoveDone(toggleMode());

        } else {

            // Ids are fixed before the dialog opens, so the request sends the selection as it was
            // when removal was asked for.
            final String proids = makeSelectedIds();
            GDebug.e("proids", proids);

            final ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext);

            mConfirmDialog.setMessage("您确定要取消收藏这些商品吗？");
            mConfirmDialog.setListner(new ConfirmDialog.OnConfirmListner() {
                @Override
                public void confirm() {
                    mDialog.show();
                    ServerApi.cancelCollectGoodsByPatchy(PreferUtils.getUid(mContext),
                            proids, new HttpResponseHander<com.elbelix.xiaowan.vo.base.Callback>(mContext,
                                    com.elbelix.xiaowan.vo.base.Callback.class) {
                        @Override
                        public void onSuccess(com.elbelix.xiaowan.vo.base.Callback result) {
                            mDialog.dismiss();
                            // The selected items leave the data before checks is cleared; clearing
                            // first would leave nothing to remove.
                            remove(checks);
                            checks.clear();
                            notifyDataSetChanged();
                            if(mListener != null)
                                mListener.onRemoveDone(toggleMode());
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // On failure only the progress dialog closes; the selection and mode
                            // stay as they were so the user can try again.
                            mDialog.dismiss();
                        }
                    });

                }

                @Override
                public void cancel() {
                    // Cancelling toggles the mode but keeps checks and the items' isSelected flags
                    // as they were.
                    if(mListener != null)
                        mListener.onRemoveDone(toggleMode());
                }
            });

            mConfirmDialog.show();

        }
    }

    public static class Holder {

        public ImageView imgSortGoods;
        public TextView price1;
        public TextView describe1;
        public TextView sellCount1;
        public ImageView checkMarker;
    }

}
