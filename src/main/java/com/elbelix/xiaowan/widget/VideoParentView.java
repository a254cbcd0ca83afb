/*
 * Layout that adds an inflated title bar as a child and shows or hides it on touch, fading the
 * back button's alpha over 500 ms. show() cancels any pending hide, fades in, then schedules
 * autoHideTask so the bar hides 4000 ms after the fade ends. hide() cancels that task, fades out
 * and sets the bar GONE when the fade ends. Back button clicks go to the OnBackListener if one is
 * set.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.elbelix.xiaowan.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

public class VideoParentView extends RelativeLayout {
    public final static String TAG = "VideoParentView";

    private View titleView;
    private View btnBack;
    private OnBackListener mBackListener;

    public void setBackListener(OnBackListener mBackListener) {
        this.mBackListener = mBackListener;
    }

    /**
     * One shared Runnable instance, so removeCallbacks in show() and hide() can cancel a hide that
     * postHide scheduled earlier.
     */
    Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public VideoParentView(Context context) {
        super(context);

        init();
    }

    public VideoParentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public VideoParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Runs from every constructor. The listener field is read at click time, so setBackListener
     * may be called after construction.
     */
    private void init() {
        titleView = View.inflate(getContext(), R.layout.video_title_bar, null);
        addView(titleView);
        btnBack = titleView.findViewById(R.id.left_img);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onBackClicked(v);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The bar's visibility picks the direction: GONE means show, anything else means hide, so a
     * touch during a fade-out, while the bar is still VISIBLE, starts another hide. The event
     * still goes on to RelativeLayout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titleView != null) {
            if (titleView.getVisibility() == View.GONE) {
                show();
            } else {
                hide();
            }
        }

        return super.onTouchEvent(event);
    }

    public void postHide() {
        postDelayed(autoHideTask, 4000);
    }

    public void show() {
        removeCallbacks(autoHideTask);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Timing example: show at 0 ms, the fade ends at 500 ms, and hide starts at 4500
                // ms unless a touch or hide call cancels it first.
                postHide();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Only the back button's alpha is animated; the rest of the bar appears at once.
                titleView.setVisibility(View.VISIBLE);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                btnBack.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void hide() {
        removeCallbacks(autoHideTask);
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only after the fade, and onTouchEvent checks for it to choose show
                // next time.
                titleView.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                btnBack.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public interface OnBackListener {
        public void onBackClicked(View v);
    }

}
