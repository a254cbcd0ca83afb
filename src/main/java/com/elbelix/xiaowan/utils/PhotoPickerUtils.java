/*
 * Builds the intents for picking, shooting and cropping a photo and starts them for a result on
 * the given Activity, plus the file helpers used around them. startTakePhoto and startPhotoCrop
 * each reserve an output path from getPhotoFileName and return it, because the picture ends up in
 * that file and not in the result; the caller must keep the path until onActivityResult.
 * saveUriImg copies a picked image into such a file, loadImageWithSize decodes a file scaled down,
 * and deleteFile removes it.
 */
package com.elbelix.xiaowan.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gallery, camera and crop intents of the photo picker, and the file work around them.
 * Results come back to the activity with the request codes of DialogPhotoPicker:
 * 111 gallery, 112 crop, 113 camera. The contexts given must be Activities.
 */
public class PhotoPickerUtils {
    private static final int PICTURE_DATA = 111;
    private static final int PHOTO_CROP = 112;
    private static final int CAMERA_DATA = 113;

    public static void startGallery(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, PICTURE_DATA);
    }

    /**
     * Opens the camera writing to a new file under the photo folder; returns that file's path.
     */
    public static String startTakePhoto(Context context) {
        String path = getPhotoFileName(context);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full picture into this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        ((Activity) context).startActivityForResult(intent, CAMERA_DATA);
        return path;
    }

    /**
     * Opens the system crop screen for the image; the crop is written to a new file whose path
     * is returned. outX/outY 0 means free aspect and original size.
     */
    public static String startPhotoCrop(Activity activity, String flag, Uri uri, int outX, int outY) {
        String path = getPhotoFileName(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Aspect and output size are set only when both values are positive: 300, 300 gives a
        // fixed 300 × 300 square, while 0 for either one leaves the crop free.
        if (outX > 0 && outY > 0) {
            intent.putExtra("aspectX", outX);
            intent.putExtra("aspectY", outY);
            intent.putExtra("outputX", outX);
            intent.putExtra("outputY", outY);
        }
        intent.putExtra("scale", true);
        // With return-data false the cropped bitmap stays out of the result intent, so the crop is
        // read from the output file instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, PHOTO_CROP);
        return path;
    }

    /**
     * A new, not yet existing jpg path under DirUtils.PHOTO_DIR (the folder is created).
     */
    public static String getPhotoFileName(Context context) {
        DirUtils.makePhotoDir();
        // The name comes from the current time in milliseconds, so each call gives a fresh name in
        // the photo folder.
        return DirUtils.PHOTO_DIR + "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Copies the content behind the Uri to the file at path.
     */
    public static void saveUriImg(ContentResolver resolver, Uri uri, String path) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            // openInputStream may give null; then the method returns before the output file is
            // opened, so nothing is created.
            if (in == null) {
                return;
            }
            out = new FileOutputStream(path);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // I/O errors are printed and swallowed, and the method returns normally either way.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the file; false for a null path or a file that could not be deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // isFile is checked first, so a directory or a missing path returns false without delete
        // being called.
        return file.isFile() && file.delete();
    }

    /**
     * Decodes the image subsampled by a power of two so it is not much larger than w × h.
     */
    public static Bitmap loadImageWithSize(String path, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the image halved again still covers w × h. Example: 4000 × 3000
        // with w 1000, h 700 gives sample 2 (2000 × 1500 fits), then 4 (1000 × 750 fits), and
        // stops at 8 (500 < 1000), so about 1000 × 750 is decoded. If w or h is 0 or less, the
        // sample stays 1.
        while (w > 0 && h > 0 && options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
