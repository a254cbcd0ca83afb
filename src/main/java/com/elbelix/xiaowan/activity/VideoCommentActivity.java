/*
 * Sets up the video comment screen with a text editor and a submit view; taps on submit reach this
 * activity's onClick, which hands them to the base class first.
 */
package com.elbelix.xiaowan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.activity.base.BaseTitleActivity;

/**
 * 视频评论activity
 */
public class VideoCommentActivity extends BaseTitleActivity {

  private View commit;

  private EditText editor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("视频评论");
    setContentViewWithTop(R.layout.activity_video_comment);
    commit = findViewById(R.id.submit);
    editor = (EditText) findViewById(R.id.content_editor);

    // The activity itself is the listener, so its onClick handles the tap.
    commit.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    v.getId();
  }


  private void commitComment() {
    showLoading();
  }
}
