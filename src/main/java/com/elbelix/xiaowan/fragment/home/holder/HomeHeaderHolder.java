/*
 * Drives the home-page banner, a SliderLayout whose slides setData builds from HomeAdInfo entries.
 * Each slide carries its entry in a Bundle, so onSliderClick can read it back and open goods
 * detail or a goods category. Auto-cycling is switched through startAutoCycle, stopAutoCycle and
 * enableAuto, which share the isCycling flag. Unlike the other holders, it stands alone and does
 * not extend BaseHolder.
 */
package com.elbelix.xiaowan.fragment.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.tools.MyTool;
import com.elbelix.xiaowan.utils.ToastUtils;
import com.elbelix.xiaowan.vo.home.bean.HomeAdInfo;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class HomeHeaderHolder implements BaseSliderView.OnSliderClickListener {
    public static final String TAG = "HomeHeaderHolder";
    private View header;
    private int headerHeight;
    private JSONObject advsView;
    public SliderLayout mSliderLayout;
    private Context mContext;
    /**
     * Set true by startAutoCycle and false by stopAutoCycle. enableAuto uses it to skip calls that
     * would not change the state.
     */
    private boolean isCycling;
    private ArrayList<HomeAdInfo> advs;

    public View getHeader() {
        return header;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    /**
     * Reaches the holder through a SoftReference, so a pending message does not keep it strongly
     * reachable. Once that reference has been cleared, the message is ignored.
     */
    static class MyHandler extends Handler {
        SoftReference<HomeHeaderHolder> mActivityReference;

        MyHandler(HomeHeaderHolder activity) {
            mActivityReference = new SoftReference<HomeHeaderHolder>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeHeaderHolder activity = mActivityReference.get();
            if (activity != null) {
                // 在这里进行定义msg执行的操作
                switch (msg.what) {
                default:
                    break;
                }
            }
        }
    }

    public static Handler handler;

    public HomeHeaderHolder(Context context) {
        mContext = context;
        header = View.inflate(mContext, R.layout.list_header_home_banner, null);
        mSliderLayout = (SliderLayout) header.findViewById(R.id.slider);
        PagerIndicator customIndicator = (PagerIndicator) header.findViewById(R.id.custom_indicator);
        // The layout's own indicator view replaces the slider's default one.
        mSliderLayout.setCustomIndicator(customIndicator);
    }

    public void setData(ArrayList<HomeAdInfo> advs) {
        // A null list is ignored and the current slides stay. Any other list replaces all slides,
        // so an empty list leaves none.
        if (advs != null) {
            this.advs = advs;
            mSliderLayout.removeAllSliders();
            for (HomeAdInfo homeAdinfo : advs) {
                TextSliderView textSliderView = new TextSliderView(mContext);
                textSliderView.image(homeAdinfo.imgurl).setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(this);

                // Each slide gets a fresh bundle holding its entry under "extra", and
                // onSliderClick reads the same key.
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle().putSerializable("extra", homeAdinfo);

                mSliderLayout.addSlider(textSliderView);
            }

            mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
            mSliderLayout.setCustomAnimation(new DescriptionAnimation());

            // Passes 4000 ms as the slider's duration.
            mSliderLayout.setDuration(4000L);

        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        HomeAdInfo adInfo = (HomeAdInfo) slider.getBundle().get("extra");
        // 跳转到商品详情或商品分类
        if (adInfo != null) {
            try {
                // "Product_12" opens goods detail with the int 12. "Class_7" opens the category
                // screen with the int 7, but only when MyTool reports a network connection;
                // otherwise a toast asks the user to turn the network on. Empty hrefs and other
                // prefixes do nothing.
                if (!TextUtils.isEmpty(adInfo.href)) {
                    if (adInfo.href.startsWith("Product_")) {
                        Intent intent3 = new Intent(mContext, GoodsDetailActivity.class);
                        intent3.putExtra("extra_goods_id", Integer.parseInt(adInfo.href.trim().replace("Product_", "")));
                        mContext.startActivity(intent3);
                    } else if (adInfo.href.startsWith("Class_")) {

                        // Casts mContext to Activity, so this branch needs the holder to have been
                        // created with an Activity.
                        if (new MyTool().noNet((Activity) mContext)) {
                            new ToastUtils().show(mContext, "无网络连接，请打开网络");
                        } else {
                            Intent intent3 = new Intent(mContext, GoodsSortActivity2.class);
                            intent3.putExtra("extra_type_id", Integer.parseInt(adInfo.href.trim().replace("Class_", "")));
                            mContext.startActivity(intent3);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // A non-numeric suffix such as "Product_x" makes parseInt throw. It is caught
                // here, so the tap only prints a stack trace.
                e.printStackTrace();
            }
        }

    }

    public void startAutoCycle() {
        if (mSliderLayout != null) {
            mSliderLayout.startAutoCycle();
            isCycling = true;
        }
    }

    public void stopAutoCycle() {
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
            isCycling = false;
        }
    }

    /**
     * Acts only on a change: calling it with true while already cycling, or with false while
     * stopped, does nothing.
     */
    public void enableAuto(boolean autoCycle) {
        if (autoCycle) {
            if (!isCycling) {
                startAutoCycle();
                isCycling = true;
            }
        } else {
            if (isCycling) {
                stopAutoCycle();
                isCycling = false;
            }
        }
    }

}
