/*
 * Lets a subclass pick a photo through a picker dialog, optionally crop it, and receive the final
 * file path through onPickPhotoResult. Each showPickerDialog variant stores the flag and crop
 * choice in fields, and onActivityResult reads them later. With cropping on, the picked or
 * captured image goes to PhotoPickerUtils.startPhotoCrop, and the result under code 112 delivers
 * the cropped path. With cropping off, the path is delivered at once. Every delivery is followed
 * by reducePicCount on the dialog.
 */
package com.elbelix.xiaowan.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.elbelix.xiaowan.dialog.DialogPhotoPicker;
import com.elbelix.xiaowan.utils.PhotoPickerUtils;
import com.elbelix.xiaowan.utils.ToastUtils;

import java.io.File;

/**
 * @描述:选照片
 */

public abstract class PhotoPickerActivity extends BaseTitleActivity {
    public static final String TAG = "PhotoPickerActivity";
    private DialogPhotoPicker photoPicker;
    private String cropedPath = null;
    private String path = null;

    // 是否裁剪图片
    private boolean isCrop = true;

    /**
     * Defaults to empty and, like isCrop, persists between calls; it is passed back to
     * onPickPhotoResult and also selects the crop size.
     */
    private String flags = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every show method and onActivityResult use this dialog, so it must exist before any of
        // them runs.
        photoPicker = new DialogPhotoPicker(PhotoPickerActivity.this);
    }

    public void showPickerDialog(String flag) {
        flags = flag;
        if (!photoPicker.isShowing()) {
            photoPicker.show();
        }
    }

    public void showPickerDialog(boolean isCrop) {
        this.isCrop = isCrop;
        if (!photoPicker.isShowing()) {
            photoPicker.show();
        }
    }

    public void showPickerDialog(String flag, boolean isCrop) {
        flags = flag;
        this.isCrop = isCrop;
        if (!photoPicker.isShowing()) {
            photoPicker.show();
        }
    }

    public void showPickerDialogWtihHeader() {
        // Turns on the dialog header; no method here turns it off again, so later plain show calls
        // keep the header.
        photoPicker.setHeaderEnable(true);
        if (!photoPicker.isShowing()) {
            photoPicker.show();
        }
    }

    public void showPickerDialogWtihHeader(int count, boolean isCrop) {
        this.isCrop = isCrop;
        photoPicker.setHeaderEnable(true);
        photoPicker.setPhotoCount(count);
        if (!photoPicker.isShowing()) {
            photoPicker.show();
        }
    }

    public void showPickerDialogWtihHeader(String flag, boolean isCrop) {
        flags = flag;
        // When the dialog reports a count of zero, a toast is shown and the dialog stays closed;
        // isCrop is left unchanged in that case because it is assigned only after the dialog is
        // shown.
        if (photoPicker.getImgCount() == 0) {
            new ToastUtils().show(PhotoPickerActivity.this, "最多只可以上传5张图片");
            return;
        }
        photoPicker.setHeaderEnable(true);
        if (!photoPicker.isShowing()) {
            photoPicker.show();
        }
        this.isCrop = isCrop;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, which leaves path and cropedPath as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111:
                // This code carries a content Uri in the returned data; a null data is ignored.
                if (data != null) {
                    Uri uri = data.getData();
                    if (isCrop) {
                        // path is cleared because the file will come from the crop step, and code
                        // 112 deletes whatever path holds.
                        path = null;
                        // The crop size depends on flags: stores_main_img gives 400 by 300,
                        // ApplySellerActivity passes 0 by 0, and any other value, including empty,
                        // gives 300 by 300.
                        if (!flags.equals("")) {
                            if (flags.equals("stores_main_img")) {
                                cropedPath = PhotoPickerUtils.startPhotoCrop(
                                        PhotoPickerActivity.this, flags, uri,
                                        400, 300);
                            } else if (flags.equals("ApplySellerActivity")) {
                                cropedPath = PhotoPickerUtils.startPhotoCrop(
                                        PhotoPickerActivity.this, flags, uri, 0,
                                        0);
                            } else {
                                cropedPath = PhotoPickerUtils.startPhotoCrop(
                                        PhotoPickerActivity.this, flags, uri,
                                        300, 300);

                            }

                        } else {
                            cropedPath = PhotoPickerUtils.startPhotoCrop(
                                    PhotoPickerActivity.this, flags, uri, 300,
                                    300);
                        }
                    } else {
                        // Without cropping, the Uri's image is copied to a new file, and that
                        // file's path is reported at once.
                        path = PhotoPickerUtils
                                .getPhotoFileName(PhotoPickerActivity.this);
                        PhotoPickerUtils.saveUriImg(getContentResolver(), uri,
                                path);
                        onPickPhotoResult(flags, path);
                        photoPicker.reducePicCount();
                    }
                }
                break;
            case 113:
                // This code reads the path from the dialog rather than from data; when that path
                // is null, nothing happens.
                path = photoPicker != null ? photoPicker.getPhotoPath() : null;
                if (path != null) {
                    if (isCrop) {
                        if (!flags.equals("")) {
                            if (flags.equals("stores_main_img")) {
                                cropedPath = PhotoPickerUtils.startPhotoCrop(
                                        PhotoPickerActivity.this, flags,
                                        Uri.fromFile(new File(path)), 400, 300);
                            } else if (flags.equals("ApplySellerActivity")) {
                                cropedPath = PhotoPickerUtils.startPhotoCrop(
                                        PhotoPickerActivity.this, flags,
                                        Uri.fromFile(new File(path)), 0, 0);
                            } else {
                                cropedPath = PhotoPickerUtils.startPhotoCrop(
                                        PhotoPickerActivity.this, flags,
                                        Uri.fromFile(new File(path)), 300, 300);

                            }
                        } else {
                            cropedPath = PhotoPickerUtils.startPhotoCrop(
                                    PhotoPickerActivity.this, flags,
                                    Uri.fromFile(new File(path)), 300, 300);
                        }
                    } else {
                        // Without cropping, the dialog's file is reported as it is.
                        onPickPhotoResult(flags, path);
                        photoPicker.reducePicCount();
                    }
                }
                break;
            case 112:
                // Completes a crop. It deletes the file in path, which is the dialog's file after
                // code 113 and null after code 111, then reports cropedPath and clears both fields
                // so a later result cannot reuse them.
                PhotoPickerUtils.deleteFile(path);
                onPickPhotoResult(flags, cropedPath);
                photoPicker.reducePicCount();
                cropedPath = null;
                path = null;
                break;
        }
    }

    protected abstract void onPickPhotoResult(String flags, String filePath);

    public Bitmap getCropImage(String path, int size) {
        // Returns null for a null path; otherwise it passes size as both the width and the height
        // to loadImageWithSize.
        if (path == null) {
            return null;
        }
        Bitmap bitmap = PhotoPickerUtils
                .loadImageWithSize(path, size, size);
        return bitmap;
    }
}
