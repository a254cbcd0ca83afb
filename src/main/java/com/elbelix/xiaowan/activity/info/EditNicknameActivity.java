/*
 * Lets the user type a new nickname and hands it back to the calling screen instead of saving it
 * here. Tapping the right-hand title text checks that the text is not empty and is at most 20
 * characters. Valid text is returned under EXTRA_NICKNAME with RESULT_OK, and the screen closes.
 */
package com.elbelix.xiaowan.activity.info;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ToastUtils;

/**
 * 
 * @description: 编辑昵称
 * 
 */
@SuppressLint("ResourceAsColor")
public class EditNicknameActivity extends BaseTitleActivity {

    /**
     * Key of the result extra that holds the entered nickname.
     */
    public static final String EXTRA_NICKNAME = "extra_nickname";
    public static final int REUQEST_EDIT_CODE = 101;
    private EditText nicknameEditor;
    private String uId;
    private View saveBtn;
    private ToastUtils toastUtils = new ToastUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_edit_nickname);

        setRightTextEnable(View.VISIBLE);
        setTitleTextEnable(View.VISIBLE);
        setLeftImgEnable(View.VISIBLE);
        setTitleText("编辑昵称");
        setRightText("保存");
        setRightTextColor(R.color.week_black3);

        uId = PreferUtils.getUid(this);
        saveBtn = findViewById(R.id.right_text);
        nicknameEditor = (EditText) findViewById(R.id.nickname_editor);

        // ▼ - - - - - - - - - - - - - Listener - - - - - - - - - - - - - ▼
        saveBtn.setOnClickListener(this);
        // ▲ - - - - - - - - - - - - - Listener - - - - - - - - - - - - - ▲
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_text:
                requestUpdateNickname();
                break;
        }
    }

    private void requestUpdateNickname() {

        String nickName = nicknameEditor.getText().toString();
        // Only empty text is rejected. Whitespace such as "  " passes and is returned as is.
        if (TextUtils.isEmpty(nickName) || "".equals(nickName)) {
            toastUtils.show(this, "昵称不能为空!");
        } else {
            // length() counts UTF-16 code units: 20 units are accepted and 21 are rejected, so 20
            // units is the upper limit, despite the wording of the message.
            if (nickName.length() > 20) {
                toastUtils.show(this, "昵称长度应小于20");
            } else {
                // No network call happens here; the caller receives the nickname through
                // onActivityResult.
                Intent data = new Intent();
                data.putExtra(EXTRA_NICKNAME, nickName);
                setResult(RESULT_OK, data);
                finish();
            }

        }
    }
}
