/*
 * Shows a bottom sheet offering male and female. A tap reports a numeric id and label to the
 * listener, if one is set, and then closes the dialog.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.Utils;

public class DialogGenderPicker extends Dialog implements android.view.View.OnClickListener {

    private View itemMale;
    private View itmeFemale;
    private Context context;
    /**
     * Can stay null; the click handler checks it before each call.
     */
    private OnChoiceGenderListener mChoiceGenderListener;

    public void setOnChoiceGenderListener(OnChoiceGenderListener mChoiceGenderListener) {
        this.mChoiceGenderListener = mChoiceGenderListener;
    }

    public DialogGenderPicker(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gender_picker);
        itemMale = findViewById(R.id.male);
        itmeFemale = findViewById(R.id.female);
        itemMale.setOnClickListener(this);
        itmeFemale.setOnClickListener(this);
        getWindow().setWindowAnimations(R.style.AnimationDialog);
        Utils.setDialogAttributes((Activity) context, DialogGenderPicker.this, 1f, 0, Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.male:
                if (mChoiceGenderListener != null) {
                    // Male reports id 1 and female reports id 2, each with the matching label.
                    mChoiceGenderListener.onChoice(1, "男");
                }
                break;
            case R.id.female:
                if (mChoiceGenderListener != null) {
                    mChoiceGenderListener.onChoice(2, "女");
                }
                break;
        }
        // Runs for every click routed here, so the dialog closes whether or not a listener was
        // set.
        dismiss();
    }

    public interface OnChoiceGenderListener {
        void onChoice(int genderId, String gender);
    }

}
