/*
 * GridView that, while expand mode is on, measures its height with an effectively unbounded limit.
 * It therefore grows as tall as all its rows instead of scrolling within a fixed height.
 */
package com.elbelix.xiaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExplandGridView extends GridView {
    private boolean enableExplandMode = true;//是否开启展开模式，默认开启

    public ExplandGridView(Context context) {
        super(context);
    }
    
    public ExplandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExplandGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否能够展开
     */
    public boolean isEnableExplandMode() {
        return enableExplandMode;
    }

    public void setEnableExplandMode(boolean enableExplandMode) {
		this.enableExplandMode = enableExplandMode;
	}

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (enableExplandMode) {
        	// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top
        	// two bits hold the mode. AT_MOST with it lets the grid take whatever height its
        	// content needs.
        	int mExpandSpec = View.MeasureSpec.makeMeasureSpec(  
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);  
            super.onMeasure(widthMeasureSpec, mExpandSpec); 
        } else {
            // With expand mode off, the parent's height limit applies, and the grid scrolls within
            // it as usual.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
