/*
 * Shows recommended goods as cells with a name, a ¥ price, and an image loaded through Glide.
 * Tapping the inner lin_recomend layout opens the goods detail screen with the item's hsproid.
 * Views are looked up on every bind rather than cached in a holder.
 */
package com.elbelix.xiaowan.adapter.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.adapter.base.AbstractAdapter;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.vo.bean.ShoppingCarOrder;
import com.bumptech.glide.Glide;

public class RecommendedAdapter extends AbstractAdapter<ShoppingCarOrder> {
    private Context context;

    public RecommendedAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A view is inflated only when none is recycled, but its children are found again on every
        // call.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_same_type_goods, null);
        }
        LinearLayout lin_recomend = (LinearLayout) view.findViewById(R.id.lin_recomend);
        ImageView goods_detail_item_same_type_img = (ImageView) view.findViewById(R.id.goods_detail_item_same_type_img);
        TextView goods_detail_same_type_name = (TextView) view.findViewById(R.id.goods_detail_same_type_name);
        TextView price = (TextView) view.findViewById(R.id.price);
        final ShoppingCarOrder goodsInfo = getItem(i);
        goods_detail_same_type_name.setText(goodsInfo.proTitle);
        // proPrice goes to MyTool.score as is, without the string conversion the other adapters
        // use.
        price.setText("¥" + new com.elbelix.xiaowan.tools.MyTool().score(goodsInfo.proPrice));
        Glide.with(mContext).load(goodsInfo.proImgurl).into(goods_detail_item_same_type_img);
        // The listener sits on the inner layout rather than the root view, so only taps inside
        // that layout open the detail screen.
        lin_recomend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // The detail screen receives hsproid under the same "extra_goods_id" key that the
                // order adapters use for their goods ids.
                intent.putExtra("extra_goods_id", goodsInfo.hsproid);
                mContext.startActivity(intent);
            }
        });
        return view;
    }
}
