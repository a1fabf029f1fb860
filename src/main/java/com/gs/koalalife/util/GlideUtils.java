/*
 * Thin wrappers around Glide that load a URL or drawable resource into an ImageView, each with a
 * preset mix of cropping, rounding, placeholder and error images. Most methods take a Context on
 * each call, while loadImage(String, ImageView) and loadImageRes use the static application
 * context taken when the class loads. The rounded variants pass the given radius through
 * ScreenUtil.dip2px before building the transformation. The two getDrawable overloads block and
 * return the Drawable instead of filling a view.
 */
package com.gs.koalalife.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.widget.glide.CornerTransform;
import cn.quabevo.lmb.widget.glide.GlideRoundMaskTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

public class GlideUtils {
    /**
     * Set once at class load from KLApplication.getInstance(), so the application object must
     * exist before this class is first used. Requests made with it follow the application
     * lifecycle, not an Activity's, so they are not cancelled when a screen closes.
     */
    public static Context context = KLApplication.getInstance().getApplicationContext();

    public static void loadImage(String url, ImageView view) {
        // A null view is ignored here, whereas loadImageRes and most other loaders pass the view
        // straight to Glide.
        if (view != null) {
            Glide.with(context).load(url).into(view);
        }
    }

    public static void loadImageRes(int res, ImageView view) {
        Glide.with(context).load(res).into(view);
    }

    public static void loadImageSize(String url, final int width, final int height, ImageView mImageView) {

    }


    public synchronized static Drawable getDrawable(final Context mContext, final String url, final ImageView imageview) throws ExecutionException, InterruptedException {
        // submit().get() waits on the calling thread until Glide delivers the Drawable or fails,
        // and a failure surfaces as ExecutionException. Both overloads are synchronized on the
        // class, so calls to either one run one at a time.
        return Glide.with(mContext).asDrawable().load(url).submit().get();
    }


    public synchronized static Drawable getDrawable(final Context mContext, final String url) throws ExecutionException, InterruptedException {
        return Glide.with(mContext).asDrawable().load(url).submit().get();
    }

    /**
     * 加载圆形图片
     */
    public static void loadImageCircle(Context mContext, String imageUrl, ImageView imageView) {
        //配置options
        RequestOptions options = new RequestOptions()
                .circleCrop()           //设置为圆形
                .dontAnimate()           //关闭动画
                .placeholder(R.drawable.temp_user_icon)     //图片加载出来前，显示的图片
                .error(R.drawable.ic_error);           //发生错误
        // The placeholder shows while the image loads and ic_error shows if the load fails;
        // dontAnimate skips the transition between them.
        Glide.with(mContext).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片，可左右上下角同时处理(变成圆角矩形)
     *
     * @param imageUrl
     * @param imageView
     * @param radius
     */
    public static void loadImageCorner1(Context mContext, String imageUrl, ImageView imageView, int radius, int placeholder) {
        // Unlike loadImageCorner, this builds CornerTransform with a third argument and uses the
        // caller's placeholder as both the loading image and the error image.
        CornerTransform transformation = new CornerTransform(mContext, ScreenUtil.dip2px(mContext, radius), 1);
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                //设置圆角图片
                .transform(transformation)
                .placeholder(placeholder)     //图片加载出来前，显示的图片
                .error(placeholder);           //发生错误
        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片，可选择只加载上方或下方
     *
     * @param imageUrl
     * @param imageView
     * @param radius
     */
    public static void loadImageCorner(Context mContext, String imageUrl, ImageView imageView, int radius) {
        // Uses the same corner choice as loadImageCorner1, but sets no placeholder and uses
        // ic_error as the failure image.
        CornerTransform transformation = new CornerTransform(mContext, ScreenUtil.dip2px(mContext, radius));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                //设置圆角图片
                .transform(transformation)
                .error(R.drawable.ic_error);           //发生错误
        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param imageUrl
     * @param imageView
     * @param radius
     */
    public static void loadImageRound(Context mContext, String imageUrl, ImageView imageView, int radius) {
        // The int overload below takes a drawable resource id instead of a URL and uses fitCenter
        // rather than centerCrop; both fall back to ic_error.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .transforms(new RoundedCorners(ScreenUtil.dip2px(mContext, radius)))

                .error(R.drawable.ic_error);           //发生错误
        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载圆角图片
     *
     * @param imageUrl
     * @param imageView
     * @param radius
     */
    public static void loadImageRound(Context mContext, int imageUrl, ImageView imageView, int radius) {

        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .transforms(new RoundedCorners(ScreenUtil.dip2px(mContext, radius)))
                .error(R.drawable.ic_error);           //发生错误
        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageRound(Context mContext, String imageUrl, ImageView imageView, int radius, int def) {
        // Builds the same options as the int-resource overload, but for a URL, and shows the
        // caller's drawable def instead of ic_error when the load fails.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .transform(new RoundedCorners(ScreenUtil.dip2px(mContext, radius)))
                .error(def);           //发生错误
        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadCorImage(Context mContext, int imageUrl, ImageView imageView, int radius) {
        // Passes the scaled radius and the color_999 resource colour to GlideRoundMaskTransform.
        // DiskCacheStrategy.DATA keeps the unmodified source bytes in the disk cache rather than
        // the transformed result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundMaskTransform(mContext, ScreenUtil.dip2px(mContext, radius), 0, 1,
                        mContext.getResources().getColor(R.color.color_999), 15))
                .error(R.drawable.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate();
        Glide.with(mContext).load(imageUrl).apply(options).into(imageView);
    }


    public static void loadImageDra(Context context, int url, ImageView imageView) {
        // Loads a resource id with fitCenter and ic_error, the same options as the int overload of
        // loadImage below.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .error(R.drawable.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .error(R.drawable.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    public static void loadImage(Context context, int url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .error(R.drawable.ic_error);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    public static void loadImageGif(Context context, int url, ImageView imageView) {

        // Returns early for a null view. asGif makes Glide decode the resource as an animated GIF,
        // so a resource that is not a GIF cannot be decoded and leads to the error image.
        if (imageView == null)
            return;

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_error);
        Glide.with(context).asGif()
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
