/*
 * Shows a centered two-button confirmation dialog with a settable message. Each button dismisses
 * the dialog, then calls the matching listener method if a listener is set. The view is built in
 * the constructor, so setMessage works before show.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.Utils;

public class ConfirmDialog extends Dialog {

    private View content;
    private TextView confirm;
    private View cancel;
    private Context context;
    private TextView message;
    private OnConfirmListner mListner;

    public void setListner(OnConfirmListner mListner) {
        this.mListner = mListner;
    }

    /**
     * This works before show because message is bound in the constructor.
     */
    public void setMessage(String text) {
        message.setText(text);
    }

    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
        content = View.inflate(context, R.layout.dialog_confirm, null);
        confirm = (TextView) content.findViewById(R.id.confirm);
        cancel = content.findViewById(R.id.cancel);
        message = (TextView) content.findViewById(R.id.message);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when cancel or confirm reaches the listener.
                // With no listener, a tap only closes the dialog.
                dismiss();
                if (mListner != null)
                    mListner.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListner != null)
                    mListner.confirm();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        Utils.setDialogAttributes((Activity) context, ConfirmDialog.this, 0.8f, 0, Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * confirm and cancel match the two buttons. Exactly one of them is called per button tap.
     */
    public interface OnConfirmListner {
        void confirm();

        void cancel();
    }

}
