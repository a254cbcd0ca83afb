// Stand-in for the zoomable slide of a modified slider library (no registry serves it): a slide that
// shows its image fitted in the view, through the served slider's own loading (bindEventAndShow).
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ZoomSliderView extends BaseSliderView {

    public ZoomSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout frame = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        bindEventAndShow(frame, image);
        return frame;
    }
}
