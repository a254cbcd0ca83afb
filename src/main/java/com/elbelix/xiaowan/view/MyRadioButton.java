/*
 * Radio button that resizes its top compound drawable to a square whose side comes from a custom
 * XML attribute. The constructor reads that size first, and only then does initView apply it to
 * the drawable.
 */
package com.elbelix.xiaowan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.tools.MyTool;

public class MyRadioButton extends RadioButton {
private  MyTool myTool  =  new MyTool();
private int size_type;
	
	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	    //父类方法，可以在attrs.xml中拿到定义的属性，这个名字要是自定义view在attrs.xml中定义的名字
	    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.myRadioButton);
	    // Reads the first attribute of the myRadioButton styleable as a float, defaulting to 10.0
	    // when absent, and stores MyTool.dip2px of it.
	    size_type = myTool.dip2px(context, a.getFloat(0, 10.0F));
	    initView();
	}
	
		/**
	     * @Description: 初始化view
	     */
	    private void initView() {
	    	Drawable[] drawables = this.getCompoundDrawables();
	    	
	    	// Index 1 is the top drawable, so one must be set in XML or this line throws.
	    	// setCompoundDrawables uses these explicit bounds, and the left slot is passed as
	    	// null.
	    	drawables[1].setBounds
			(0,0,size_type,size_type);
	    setCompoundDrawables(null, drawables[1],drawables[2], drawables[3]);
	}

}
