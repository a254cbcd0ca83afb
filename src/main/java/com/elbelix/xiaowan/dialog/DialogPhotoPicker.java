/*
 * Shows a bottom sheet that starts gallery or camera picking through PhotoPickerUtils and tracks
 * how many more images may be added. Views are bound in the constructor, so the count and header
 * setters work before show. Every click dismisses the dialog first, and cancel does nothing more.
 * A camera pick stores the path returned by startTakePhoto so the caller can read it through
 * getPhotoPath.
 */
package com.elbelix.xiaowan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.utils.PhotoPickerUtils;
import com.elbelix.xiaowan.utils.Utils;

public class DialogPhotoPicker extends Dialog implements android.view.View.OnClickListener {

    private TextView photo;
    private TextView camera;
    private TextView cancel;
    private TextView count;
    private View header;
    private Context context;
    View content;
    public static final int PICTURE_DATA = 111;
    public static final int PHOTO_CROP = 112;
    public static final int CAMERA_DATA = 113;
    public static final int MAX_IMG_COUNT = 5;
    /**
     * Remaining image slots. It starts at MAX_IMG_COUNT, which is 5, and setPhotoCount and
     * reducePicCount change it.
     */
    private int imgCount = MAX_IMG_COUNT;
    private String filePath;

    public DialogPhotoPicker(Context context) {
        super(context);
        this.context = context;
        content = LayoutInflater.from(context).inflate(R.layout.dialog_photo_picker, null);
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        getWindow().setWindowAnimations(R.style.AnimationDialog);
        Utils.setDialogAttributes((Activity) context, DialogPhotoPicker.this, 1f, 0, Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setHeaderEnable(boolean enable) {
        header.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the remaining count and rewrites the prompt with the same value.
     */
    public void setPhotoCount(int imgCount) {
        count.setText("请您还可以上传" + imgCount + "张图片");
        this.imgCount = imgCount;
    }

    public int getImgCount() {
        return imgCount;
    }

    /**
     * Lowers the count by one and refreshes the prompt; for example, 5 becomes 4. There is no
     * lower bound here.
     */
    public void reducePicCount() {
        --imgCount;
        count.setText("请您还可以上传" + imgCount + "张图片");
    }

    private void init() {
        photo = (TextView) content.findViewById(R.id.photo);
        camera = (TextView) content.findViewById(R.id.camera);
        cancel = (TextView) content.findViewById(R.id.cancel);
        count = (TextView) content.findViewById(R.id.count);
        header = content.findViewById(R.id.header);
        photo.setOnClickListener(this);
        camera.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes before the switch, so cancel and any other id only close the dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.photo:
                PhotoPickerUtils.startGallery(context);
                break;
            case R.id.camera:
                // Only the camera path is stored. A gallery pick leaves filePath as it was,
                // including a path from an earlier camera pick.
                filePath = PhotoPickerUtils.startTakePhoto(context);
                break;
        }
    }

    public String getPhotoPath() {
        return filePath;
    }
}
