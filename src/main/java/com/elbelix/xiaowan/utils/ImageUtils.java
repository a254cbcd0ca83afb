/*
 * Wraps the shared ImageLoader singleton with preset DisplayImageOptions for each kind of screen
 * image. Every method builds its options (a placeholder resource for loading, failure and empty
 * URI, memory and disk caching, and in some a 300 ms fade from transparent to the bitmap) and then
 * hands the URL to the loader. The tag-checking methods send the load through loadImage, whose
 * completion callback stores the URL as the view's tag. Later calls compare that tag and skip
 * reloading an image the view already shows. Methods without the check, and loads that failed or
 * were cancelled, always go back to the loader.
 */
package com.elbelix.xiaowan.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbelix.xiaowan.R;
import com.elbelix.xiaowan.XiaoWanApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 图片显示工具类
 * 
 */
public class ImageUtils {
	/**
	 * 显示默认的透明背景图,建议在ListView中作图片加载显示时使用
	 * 
	 * @param mImageView
	 * @param imageUrl
	 */
	public static void displayImage(ImageView mImageView, String imageUrl) {
		// Delegates with trans_drawable as the placeholder for loading, failure and empty URI
		// alike.
		displayImage(mImageView, R.drawable.trans_drawable, imageUrl);
	}

	/**
	 * 显示图片,建议在ListView中作图片加载显示时使用
	 * 
	 * @param mImageView
	 * @param imageUrl
	 * @param res
	 *            图片加载过程中显示的图片
	 */
	public static void displayImage(ImageView mImageView, int res,
			String imageUrl) {
		// The same res covers the stub while loading, the failure image and the empty-URI image.
		// Both caches are on, so a recycled row asking for a URL again can be filled from memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).showStubImage(res)
				.showImageOnFail(res).displayer(new BitmapDisplayer() {
					// Replaces the stock displayer: it layers a transparent ColorDrawable under
					// the decoded bitmap and cross-fades between them, so the image fades in
					// instead of appearing at once.
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						TransitionDrawable td = new TransitionDrawable(
								new Drawable[] {
										new ColorDrawable(
												imageView
														.getResources()
														.getColor(
																android.R.color.transparent)),
										new BitmapDrawable(imageView
												.getResources(), bitmap) });
						if (imageView instanceof ImageView) {
							((ImageView) imageView).setImageDrawable(td);
						} else {
							imageView.setBackgroundDrawable(td);
						}
						// Runs a 300 ms cross-fade from layer 0 (transparent) to layer 1 (the
						// bitmap). The returned bitmap is the one the loader treats as displayed.
						td.startTransition(300);
						return bitmap;
					}
				}).showImageForEmptyUri(res).build();

		// Skips the load when the view's tag already equals this URL; only loadImage sets the tag,
		// after a completed load. For example, a recycled list row asked again for the same URL
		// keeps its image and gets no second fade. An empty URL never matches, so it always
		// reaches the loader and shows the empty-URI placeholder.
		if (mImageView.getTag() != null
				&& mImageView.getTag().equals(imageUrl)
				&& !TextUtils.isEmpty(imageUrl)) {
			// Nothing to do: this view already finished loading this URL.
			;
		} else {
			// Reached on a null tag, on a different URL (a row reused for another item), or after
			// an earlier load of this URL failed or was cancelled, since those leave the tag
			// unchanged.
			loadImage(mImageView, imageUrl, options);
		}
	}

	/**
	 * 载入图片
	 * 
	 * @param mImageView
	 * @param imageUrl
	 * @param options
	 */
	public static void loadImage(final ImageView mImageView,
			final String imageUrl, DisplayImageOptions options) {
		// Starts an asynchronous display through the loader; only the completion callback does any
		// work.
		ImageLoader.getInstance().displayImage(imageUrl, mImageView, options,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// Stores the caller's imageUrl, not the loader's imageUri, as the tag. The
						// tag checks compare against this exact string, so callers must pass the
						// same string each time for the skip to work.
						view.setTag(imageUrl);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
	}

	/**
	 * 显示图片
	 * 
	 * @param mImageView
	 * @param imageUrl
	 * @param defaultid
	 *            默认图
	 */
	public static void displayImageWithHeader(ImageView mImageView,
			int defaultid, String imageUrl) {
		// Has no custom displayer, so there is no fade.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(defaultid).showImageOnFail(defaultid)
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(defaultid).build();

		// There is no tag check here: every call asks the loader again and relies on its memory
		// cache for repeat URLs.
		ImageLoader.getInstance().displayImage(imageUrl, mImageView, options);
	}

	public static void displayImageWithHeader(ImageView mImageView,
			String imageUrl) {
		// Same placeholder, caching and fade as displayImage with trans_drawable.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.trans_drawable)
				.showImageOnFail(R.drawable.trans_drawable)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						TransitionDrawable td = new TransitionDrawable(
								new Drawable[] {
										new ColorDrawable(
												imageView
														.getResources()
														.getColor(
																android.R.color.transparent)),
										new BitmapDrawable(imageView
												.getResources(), bitmap) });
						if (imageView instanceof ImageView) {
							((ImageView) imageView).setImageDrawable(td);
						} else {
							imageView.setBackgroundDrawable(td);
						}
						td.startTransition(300);
						return bitmap;
					}
				}).showImageForEmptyUri(R.drawable.trans_drawable).build();
		// Unlike displayImage, this does not test for an empty URL, so any view whose tag equals
		// the passed string is skipped.
		if (mImageView.getTag() != null
				&& mImageView.getTag().equals(imageUrl)) {
			;
		} else {
			loadImage(mImageView, imageUrl, options);
		}
	}

	/**
	 * 本地图片的加载
	 * 
	 * @param mImageView
	 * @param defualtId
	 * @param imageUrl
	 */
	public static void displayLocalImg(ImageView mImageView, int defualtId,
			String imageUrl) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(defualtId).showImageOnFail(defualtId)
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(defualtId).build();

		// Scheme.FILE.wrap puts the file scheme in front of the path. Callers therefore pass a
		// bare filesystem path such as /sdcard/a.jpg, and the loader reads it from disk.
		ImageLoader.getInstance().displayImage(
				ImageDownloader.Scheme.FILE.wrap(imageUrl), mImageView,
				options);
	}

	/**
	 * 加载drawable的图片
	 * 
	 * @param mImageView
	 * @param defualtId
	 * @param imageUrl
	 */
	public static void displayDrawableImg(ImageView mImageView, int defualtId,
			String imageUrl) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(defualtId).showImageOnFail(defualtId)
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(defualtId).build();

		ImageLoader.getInstance().displayImage("drawable://" + imageUrl,
				mImageView, options);
	}

	/**
	 * 加载网络图片
	 * 
	 * @param mImageView
	 * @param defualtId
	 * @param imageUrl
	 */
	public static void displayNetImg(ImageView mImageView, int defualtId,
			String imageUrl) {
		// Same placeholder and cache settings as displayImg, with no fade and no tag check.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(defualtId).showImageOnFail(defualtId)
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(defualtId).build();

		ImageLoader.getInstance().displayImage(imageUrl, mImageView, options);
	}

	/**
	 * 加载网络图片,按屏幕宽度等比调整控件高度
	 * 
	 * @param mImageView
	 * @param defualtId
	 * @param imageUrl
	 */
	public static void displayNetImgFitSize(final ImageView mImageView,
			int defualtId, final String imageUrl) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(defualtId).showImageOnFail(defualtId)
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(defualtId).build();

		// Skips the load when the tag matches. The tag is set only after the height is adjusted,
		// so a skipped view keeps the height already computed for that URL.
		if (mImageView.getTag() != null
				&& mImageView.getTag().equals(imageUrl)) {
			;
		} else {
			ImageLoader.getInstance().displayImage(imageUrl, mImageView,
					options, new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// A null bitmap leaves the height and the tag unchanged, so the next
							// call tries again.
							if (null != loadedImage) {
								int width = loadedImage.getWidth();
								int height = loadedImage.getHeight();
								// Scales the app WIDTH against the bitmap width and applies that
								// factor to the height, keeping the aspect ratio. With WIDTH 1080
								// and a 540×300 bitmap, rate is 2.0 and the view becomes 600 tall.
								float rate = (float) XiaoWanApp.getApp().WIDTH
										/ width;
								int viewHeight = (int) (height * rate);
								// The new height is written back through setLayoutParams so the
								// view is laid out again with it.
								ViewGroup.LayoutParams params = view.getLayoutParams();
								params.height = viewHeight;
								view.setLayoutParams(params);
								// Sets the tag directly, because this path does not go through
								// loadImage.
								view.setTag(imageUrl);
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
						}
					});
		}

	}

	/**
	 * 加载网络图片，不带动画
	 * 
	 * @param mImageView
	 * @param defualtId
	 * @param imageUrl
	 */
	public static void displayImg(final ImageView mImageView, int defualtId,
			String imageUrl) {
		// Plain load with placeholders and caching, no fade and no tag check.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(defualtId).showImageOnFail(defualtId)
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(defualtId).build();

		ImageLoader.getInstance().displayImage(imageUrl, mImageView, options);
	}
	
	/**
	 * 加载图片到缓存
	 * @param url
	 */
	public static void loadImg(final String url) {
		// Has no view and no placeholders: it only fills the memory and disk caches, so a later
		// display of the same URL can be served from them.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).build();
		ImageLoader.getInstance().loadImage(url, options, null);
	}

	/**
	 * 加载商品图片
	 * @param mImageView
	 * @param resId
	 * @param imageUrl
	 */
	public static void displayGoodsImg(ImageView mImageView, int resId,
			String imageUrl) {
		// Same as displayImage with resId, including the fade and the tag skip, but without the
		// empty-URL test. cacheOnDisc comes after the displayer, which is the same as setting it
		// earlier on the builder.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(resId).showImageOnFail(resId)
				.showImageForEmptyUri(resId).cacheInMemory(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						TransitionDrawable td = new TransitionDrawable(
								new Drawable[] {
										new ColorDrawable(
												imageView
														.getResources()
														.getColor(
																android.R.color.transparent)),
										new BitmapDrawable(imageView
												.getResources(), bitmap) });
						if (imageView instanceof ImageView) {
							((ImageView) imageView).setImageDrawable(td);
						} else {
							imageView.setBackgroundDrawable(td);
						}
						td.startTransition(300);
						return bitmap;
					}
				}).cacheOnDisc(true).build();

		if (mImageView.getTag() != null
				&& mImageView.getTag().equals(imageUrl)) {
			;
		} else {
			loadImage(mImageView, imageUrl, options);
		}
	}
	
	
	public static void displayGoodsImg(ImageView mImageView,
			String imageUrl) {
		// The trans_drawable variant of the method above.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.trans_drawable).showImageOnFail(R.drawable.trans_drawable)
				.showImageForEmptyUri(R.drawable.trans_drawable).cacheInMemory(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						TransitionDrawable td = new TransitionDrawable(
								new Drawable[] {
										new ColorDrawable(
												imageView
														.getResources()
														.getColor(
																android.R.color.transparent)),
										new BitmapDrawable(imageView
												.getResources(), bitmap) });
						if (imageView instanceof ImageView) {
							((ImageView) imageView).setImageDrawable(td);
						} else {
							imageView.setBackgroundDrawable(td);
						}
						td.startTransition(300);
						return bitmap;
					}
				}).cacheOnDisc(true).build();

		if (mImageView.getTag() != null
				&& mImageView.getTag().equals(imageUrl)) {
			;
		} else {
			loadImage(mImageView, imageUrl, options);
		}
	}

	/**
	 * 加载商品图片,不带默认图
	 * @param mImageView
	 * @param imageUrl
	 */
	public static void displayGoodsImg2(ImageView mImageView,
			String imageUrl) {
		// Sets no stub, failure or empty-URI image, so the loader gets no placeholder for those
		// cases; only the fade and caching apply.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						TransitionDrawable td = new TransitionDrawable(
								new Drawable[] {
										new ColorDrawable(
												imageView
														.getResources()
														.getColor(
																android.R.color.transparent)),
										new BitmapDrawable(imageView
												.getResources(), bitmap) });
						if (imageView instanceof ImageView) {
							((ImageView) imageView).setImageDrawable(td);
						} else {
							imageView.setBackgroundDrawable(td);
						}
						td.startTransition(300);
						return bitmap;
					}
				}).cacheOnDisc(true).build();

		if (mImageView.getTag() != null
				&& mImageView.getTag().equals(imageUrl)) {
			;
		} else {
			loadImage(mImageView, imageUrl, options);
		}
	}
	
	
	
	/**
	 * 加载评价图片
	 * @param mImageView
	 * @param imageUrl
	 */
	public static void displayCommentImg(ImageView mImageView,
			String imageUrl) {
		// Same settings as displayGoodsImg with trans_drawable.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.trans_drawable).showImageOnFail(R.drawable.trans_drawable)
				.showImageForEmptyUri(R.drawable.trans_drawable).cacheInMemory(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
							LoadedFrom loadedFrom) {
						TransitionDrawable td = new TransitionDrawable(
								new Drawable[] {
										new ColorDrawable(
												imageView
														.getResources()
														.getColor(
																android.R.color.transparent)),
										new BitmapDrawable(imageView
												.getResources(), bitmap) });
						if (imageView instanceof ImageView) {
							((ImageView) imageView).setImageDrawable(td);
						} else {
							imageView.setBackgroundDrawable(td);
						}
						td.startTransition(300);
						return bitmap;
					}
				}).cacheOnDisc(true).build();

		if (mImageView.getTag() != null
				&& mImageView.getTag().equals(imageUrl)) {
			;
		} else {
			loadImage(mImageView, imageUrl, options);
		}
	}

	/**
	 * 加载用户头像
	 * @param mImageView
	 * @param imageUrl
	 */
	public static void displayHeadImg(final ImageView mImageView, String imageUrl) {
		// user_icon_bg fills the view while loading, on failure and for an empty URL. There is no
		// fade and no tag check, so every call goes to the loader.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(
						R.drawable.user_icon_bg)
				.showImageOnFail(
						R.drawable.user_icon_bg)
				.showImageForEmptyUri(
						R.drawable.user_icon_bg)
				.cacheInMemory(true).cacheOnDisc(true).build();

		ImageLoader.getInstance().displayImage(imageUrl,
				mImageView, options);
	}
}
