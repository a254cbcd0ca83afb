/*
 * Shows a zoomable slider of image URLs passed in an Intent, opening on a chosen page. Callers use
 * the static intent helper, which packs the URL array and the start index under EXTRA_IMGS and
 * EXTRA_INDEX. onCreate reads them back, builds one ZoomSliderView per URL and jumps to the index.
 */
package com.elbelix.xiaowan.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbelix.xiaowan.R;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.ZoomSliderView;

public class ImageDetailBrowserActivity extends BaseProgressActivity {
    public static final String EXTRA_IMGS = "extra_imgs";
    public static final String EXTRA_INDEX = "extra_index";
    private SliderLayout mSliderLayout;
    private String[] imageUrls;

    /**
     * Needs a Context that can start activities; a null or empty array makes the new screen close
     * at once in onCreate.
     */
    public static void intent(Context mContext, String[] imgs, int index) {
        Intent intent = new Intent(mContext, ImageDetailBrowserActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_IMGS, imgs);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_detail);
        imageUrls = getIntent().getStringArrayExtra(EXTRA_IMGS);
        // With no images there is nothing to browse, so the screen closes.
        if (imageUrls == null || imageUrls.length == 0) {
            finish();
            return;
        }
        // Defaults to 0, the first image, when no index was passed.
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        mSliderLayout = (SliderLayout) findViewById(R.id.goods_detail_img_list);
        mSliderLayout.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));

        ZoomSliderView textSliderView = null;
        // Each URL becomes its own page in array order, and the URL is also stored in the slide's
        // bundle under the key extra.
        for (String url : imageUrls) {
            textSliderView = new ZoomSliderView(this);
            textSliderView.image(url).setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putSerializable("extra", url);
            mSliderLayout.addSlider(textSliderView);
        }
        // Set after every slide is added, so the index refers to an existing page; for three URLs
        // and index 2, the slider opens on the third image.
        mSliderLayout.setCurrentPosition(index);

        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setDuration(3000);

    }

}
