/*
 * cleanApplicationData empties the cache folders and any given paths through the recursive
 * deleteContent. getFolderSize and getFormatSize together give a folder's byte count and its
 * readable text.
 */
package com.elbelix.xiaowan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache: the internal and external cache folders plus any extra
 * folders given (photos, crash logs). Folders themselves are kept, only their content goes.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context, String... filepaths) {
        deleteContent(context.getCacheDir());
        // The external cache is touched only while external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContent(context.getExternalCacheDir());
        }
        // An explicit null argument is tolerated; a call with no extra paths passes an empty
        // array.
        if (filepaths != null) {
            for (String path : filepaths) {
                deleteContent(new File(path));
            }
        }
    }

    private static void deleteContent(File dir) {
        // Null, missing or plain-file paths are skipped, so a file passed in is never deleted
        // itself.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error or a missing permission.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Sub-folders are emptied first because File.delete removes only empty folders.
                // Its return value is not checked, so files that cannot be deleted simply stay.
                deleteContent(f);
            }
            f.delete();
        }
    }

    /**
     * Total size in bytes of all files under the folder; 0 if it does not exist.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file.listFiles();
        // A plain file or a missing path also gives null here, so a file passed directly counts as
        // 0.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * A byte count as text, e.g. "512Byte", "1.50KB", "12.34MB", "1.02GB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        if (size < 1024) {
            // Below 1024 the fraction is dropped; for example, 512.7 shows as 512Byte.
            return (long) size + "Byte";
        }
        double value = size / 1024;
        int unit = 0;
        // The loop stops at TB, so larger sizes show as thousands of TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Double.toString keeps the decimal text, which is then rounded half-up to two places. For
        // example, 1536 bytes gives 1.5, shown as 1.50KB, and 12,939,428 bytes gives 12.34MB.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + units[unit];
    }
}
