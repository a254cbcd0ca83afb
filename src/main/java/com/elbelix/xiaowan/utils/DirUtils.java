/*
 * Builds fixed paths for the app's folders under the external storage root and creates them on
 * demand. Each make method calls mkdirs only when its folder is missing. makeDirs creates the main
 * folder first, then the crash, photo and image cache folders.
 */
package com.elbelix.xiaowan.utils;

import android.os.Environment;

import java.io.File;

public class DirUtils {

	/**
	 * Computed once when the class loads and ends with a separator, so folder names can be
	 * appended directly.
	 */
	private static final String ROOT_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath() + File.separator;

	public static final String MAIN_DIR = ROOT_DIR + "xiaowan/";

	public static final String LOG_DIR = MAIN_DIR + "crash/"; 
	public static final String PHOTO_DIR = MAIN_DIR + "photo/"; 
	public static final String IMAGE_CACHE = MAIN_DIR + "imge_cache/";

	public static void makeLogDir() {
		File file = new File(LOG_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	public static void makePhotoDir() {
		File file = new File(PHOTO_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	public static void makeImageCacheDir() {
		File file = new File(IMAGE_CACHE);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	public static void makeRootDir() {
		File file = new File(MAIN_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	
	public static void makeDirs(){
		makeRootDir();
		makeLogDir();
		makePhotoDir();
		makeImageCacheDir();
	}
}
