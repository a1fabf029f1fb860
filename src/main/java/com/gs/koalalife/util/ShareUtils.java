/*
 * Builds share requests for WeChat through one shared SDK handle and sends them to the installed
 * app: web links, images, and mini-program cards for several pages, plus system share intents
 * aimed straight at WeChat's share screens and direct launches of a mini-program. The web-link
 * method and the image method check the install state first, and both finish on a worker thread.
 * All other send methods call the SDK handle directly. Mini-program paths are built by appending
 * query pairs to a fixed page path, with the current user id taken from the application instance.
 */
package com.gs.koalalife.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.gs.koalalife.adapter.ShareImageAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ShareUtils {
    /**
     * Obtained once when the class is initialized and used by every send method, so each request
     * goes through the same registered SDK instance.
     */
    private static IWXAPI api = WXUtil.getApi();
    /**
     * Edge length in pixels of the square thumbnails made in the URL and image share paths; 100
     * gives a 100x100 bitmap.
     */
    private static final int THUMB_SIZE = 100;
    /**
     * Mini-program version type written into every shared mini-program card in this class.
     */
    private final static int xcxtype=WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;

    /**
     * Returns true when WeChat is installed. Otherwise it shows a short toast on the given context
     * and returns false, so callers only need to stop.
     */
    public static boolean isWeiXinAppInstall(Context context) {
        if (api.isWXAppInstalled()) {
            return true;
        } else {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    //分享网页
    public static void shareUrl(Context context, final int flag, String linkurl, final String smallurl, String title, String content) {
        if (isWeiXinAppInstall(context)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkurl;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            // An empty thumbnail URL makes the request use the bundled icon and send at once on
            // the calling thread. Any other value downloads the thumbnail on a new thread, because
            // the network read must stay off the main thread.
            if (smallurl.isEmpty()) {
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tubiao);
                //设置缩略图
                msg.setThumbImage(thumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request its own transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        URL smallurl1;
                        try {
                            smallurl1 = new URL(smallurl);
                            Bitmap thumbBmp = BitmapFactory.decodeStream(smallurl1.openStream());
                            // If the stream does not decode into a bitmap, nothing is sent and the
                            // caller gets no sign of it.
                            if (thumbBmp == null) {
                                return;
                            }
                            Bitmap thumb = Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE, THUMB_SIZE, true);
                            // The full-size download is recycled as soon as the 100x100 copy
                            // exists, since only the scaled copy goes into the message.
                            thumbBmp.recycle();
                            //设置缩略图
                            msg.setThumbImage(thumb);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            api.sendReq(req);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

        }
    }
    /***
     *
     * @param stringExtra   id
     * @param text   文字
     * @param flag   0分享朋友 其他分享朋友圈
     * @param transaction   transaction
     * @param videoMap   分享图片
     */
    //分享微信
    public static void shareWXVideo0(final String stringExtra, String text, final int flag, String transaction,final Bitmap videoMap) {
        final WXMediaMessage msg = new WXMediaMessage();
        final WXMediaMessage.IMediaObject imgObject;
        if (!TextUtils.isEmpty(text)) {
            msg.title = text;
        }
        if (flag == 0) {
            imgObject = new WXMiniProgramObject();
            WXMiniProgramObject imgObject1 = (WXMiniProgramObject) imgObject;
            imgObject1.webpageUrl = "www.share-app.example/index.html";
            imgObject1.miniprogramType = xcxtype;
            imgObject1.userName = "gh_xxxxxxxxxxxx";
            // For uid 42 and video id 7 this yields
            // subpackages/videoPage/videoPage?puid=42&video_id=7&source=1.
            StringBuffer path = new StringBuffer().append("subpackages/videoPage/videoPage");
            path.append("?puid=" + KLApplication.getInstance().getUid());
            path.append("&video_id=" + stringExtra);
            path.append("&source=1");
            imgObject1.path =             path.toString();
            msg.mediaObject = imgObject;
            msg.setThumbImage(videoMap);


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = transaction;
            req.message = msg;
            // The scene is fixed to a chat session here, because mini-program cards are only built
            // in this branch.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(KLApplication.getInstance().getResources(), R.mipmap.tubiao);
            msg.setThumbImage(bmp);
            imgObject = new WXWebpageObject();
            ((WXWebpageObject) imgObject).webpageUrl = stringExtra;
            msg.mediaObject = imgObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = transaction;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
            // The icon is recycled only after sendReq has returned, which keeps the bitmap alive
            // while the request is being sent.
            bmp.recycle();
        }
    }
    /***
     *
     * @param stringExtra   type
     * @param text   文字
     * @param transaction   transaction
     * @param videoMap   分享图片
     */
    //分享红包
    public static void shareHongBao(String stringExtra, String text, final int flag, String transaction,final Bitmap videoMap) {
        final WXMediaMessage msg = new WXMediaMessage();
        final WXMiniProgramObject imgObject;
        if (!TextUtils.isEmpty(text)) {
            msg.title = text;
        }
        imgObject = new WXMiniProgramObject();
        imgObject.webpageUrl = "www.share-app.example/index.html";
        imgObject.miniprogramType = xcxtype;
        imgObject.userName = "gh_xxxxxxxxxxxx";

        // With uid 42 and type 3 the path becomes
        // subpackages/shakeIt/shakeMoney/shakeMoney?puid=42&type=3.
        StringBuffer path = new StringBuffer().append("subpackages/shakeIt/shakeMoney/shakeMoney");
        path.append("?puid=" + KLApplication.getInstance().getUid());
        path.append("&type=" + stringExtra);
        imgObject.path = path.toString();
        msg.mediaObject = imgObject;
        // The caller's bitmap is used as the thumbnail as is, with no scaling, so the caller
        // decides its size.
        msg.setThumbImage(videoMap);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }
    //分享一元购
    public static void shareYYJ(String stringExtra, String text, String transaction,final Bitmap videoMap) {
        final WXMediaMessage msg = new WXMediaMessage();
        final WXMiniProgramObject imgObject;
        if (!TextUtils.isEmpty(text)) {
            msg.title = text;
        }
        imgObject = new WXMiniProgramObject();
        imgObject.webpageUrl = "www.share-app.example/index.html";
        imgObject.miniprogramType = xcxtype;
        imgObject.userName = "gh_xxxxxxxxxxxx";

        StringBuffer path = new StringBuffer().append("subpackages/wonderfulVideo/getCoupons/getCoupons");
        // For id 5 and uid 42 this gives
        // subpackages/wonderfulVideo/getCoupons/getCoupons?id=5&puid=42.
        path.append("?id=" + stringExtra);
        path.append("&puid=" + KLApplication.getInstance().getUid());

        imgObject.path = path.toString();
        msg.mediaObject = imgObject;
        msg.setThumbImage(videoMap);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }
    /***
     *
     * @param stringExtra   type
     * @param text   文字
     * @param transaction   transaction
     * @param videoMap   分享图片
     */
    public static void sharehd(String stringExtra, String text, final int flag, String transaction,final Bitmap videoMap) {
        final WXMediaMessage msg = new WXMediaMessage();
        final WXMiniProgramObject imgObject;
        if (!TextUtils.isEmpty(text)) {
            msg.title = text;
        }
        imgObject = new WXMiniProgramObject();
        imgObject.webpageUrl = "www.share-app.example/index.html";
        imgObject.miniprogramType = xcxtype;
        imgObject.userName = "gh_xxxxxxxxxxxx";

        StringBuffer path = new StringBuffer().append("subpackages/shoppingMall/probeSubsidy/probeSubsidy");
        // The type value comes first and puid second, for example ?type=2&puid=42.
        path.append("?type=" + stringExtra);
        path.append("&puid=" + KLApplication.getInstance().getUid());
        imgObject.path = path.toString();
        msg.mediaObject = imgObject;
        msg.setThumbImage(videoMap);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /***
     *
     * @param stringExtra   flag为0时为视频id，否则为网页url
     * @param text   文字
     * @param flag   0分享朋友 其他分享朋友圈
     * @param transaction   transaction
     * @param groupId   group_id
     * @param videoMap   分享图片
     */
    //分享微信video
    public static void shareWXVideo(final String stringExtra, String text, final int flag, String transaction, String groupId,final Bitmap videoMap) {
        final WXMediaMessage msg = new WXMediaMessage();
        final WXMediaMessage.IMediaObject imgObject;
        if (!TextUtils.isEmpty(text)) {
            msg.title = text;
        }
        if (flag == 0) {
            imgObject = new WXMiniProgramObject();
            WXMiniProgramObject imgObject1 = (WXMiniProgramObject) imgObject;
            imgObject1.webpageUrl = "www.share-app.example/index.html";
            imgObject1.miniprogramType = xcxtype;
            imgObject1.userName = "gh_xxxxxxxxxxxx";

            StringBuffer path = new StringBuffer().append("subpackages/wonderfulVideo/sharepage/sharepage");
            path.append("?puid=" + KLApplication.getInstance().getUid());
            path.append("&video_id=" + stringExtra);
            // A null groupId is appended as the text "null", because string concatenation converts
            // it that way.
            path.append("&group_id=" + groupId);

            imgObject1.path = path.toString();
            msg.mediaObject = imgObject;
            msg.setThumbImage(videoMap);


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = transaction;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(KLApplication.getInstance().getResources(), R.mipmap.tubiao);
            msg.setThumbImage(bmp);
            imgObject = new WXWebpageObject();
            ((WXWebpageObject) imgObject).webpageUrl = stringExtra;
            msg.mediaObject = imgObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = transaction;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
            // The bundled icon is decoded per call and recycled after sending, as in
            // shareWXVideo0.
            bmp.recycle();
        }
    }



    //分享多张图片到朋友圈
    public static void shareweipyqSomeImg(Context context, ArrayList<File> imageDatas, String text) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArrayList<Uri> imageDataUris = new ArrayList<>();
        for (File shareImageData : imageDatas) {
            Uri uri;
            // From Android N on, each file is copied into the media store and shared by the
            // returned content URI, because file URIs can no longer cross app boundaries. Older
            // versions share plain file URIs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), shareImageData.getAbsolutePath(), shareImageData.getName(), null));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A file that cannot be read into the media store is skipped, and the rest are
                    // still shared.
                    continue;
                }
            } else {
                uri = Uri.fromFile(shareImageData);
            }
            imageDataUris.add(uri);

        }
        // getVersionCode returns 0 when the package is missing or cannot be read, so that case
        // also takes the multiple-image branch. At or above 1380 only the first URI is sent, and
        // nothing is shared when no image was inserted.
        if (imageDataUris.isEmpty()) {
            return;
        }
        if (getVersionCode(context, "com.tencent.mm") < 1380) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageDataUris);
        } else {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageDataUris.get(0));
        }
        intent.setType("image/*");
        if (!TextUtils.isEmpty(text))
            intent.putExtra("Kdescription", text);
        // Setting the component sends the intent straight to WeChat's timeline activity, so the
        // chooser has a single target.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        context.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    /**
     * Reads the versionCode of the named package. Any failure, including a package that is not
     * installed, is logged and turns into 0.
     */
    private static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageinfo = pm.getPackageInfo(packageName, 0);
            versionCode = packageinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //分享图片bitmap
    public static void shareWxImage(Bitmap bitmap, String text, String transaction, final int flag) {
        final WXMediaMessage msg = new WXMediaMessage();
        if (!TextUtils.isEmpty(text)) {
            msg.title = text;
        }
         WXMediaMessage.IMediaObject mediaObject= new WXImageObject(bitmap);
          msg.mediaObject = mediaObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    //分享微信多张图片
    public static void shareWXSomeImg(Context context, ArrayList<ShareImageAdapter.ShareImageData> imageDatas, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArrayList<Uri> imageDataUris = new ArrayList<>();
        for (ShareImageAdapter.ShareImageData shareImageData : imageDatas) {
            // A URI saved by an earlier call is reused. Otherwise the bitmap is saved as a new PNG
            // with a random UUID name, and the URI is stored back on the item. An item whose save
            // returns null is left out of the intent.
            if (shareImageData.bitmapUri != null) {
                imageDataUris.add(shareImageData.bitmapUri);
            } else {
                shareImageData.bitmapUri
                        = BitmapUtil.saveImagesToPhoto(context, shareImageData.bitmap, AlgorithmUtil.uuid() + ".png", false);
                if (shareImageData.bitmapUri != null) {
                    imageDataUris.add(shareImageData.bitmapUri);
                }
            }
        }


        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageDataUris);
        intent.setType("image/*");
        if (!TextUtils.isEmpty(text))
            intent.putExtra("Kdescription", text);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        context.startActivity(Intent.createChooser(intent, "分享图片"));
        // The caller's list is emptied after the activity is started, so the same list cannot be
        // shared twice without being refilled.
        imageDatas.clear();
    }


    //分享图片
    public static void shareImage(final Context context, final int flag, final Bitmap bitmap) {
        if (isWeiXinAppInstall(context)) {
            final Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tubiao);
            final WXImageObject imgObj = new WXImageObject(bmp);
            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            final Bitmap[] thumbBmp = {Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)};
            bmp.recycle();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The worker thread replaces the icon image object with one built from the
                        // caller's bitmap, and also replaces the thumbnail.
                        WXImageObject imgObj = new WXImageObject(bitmap);
                        msg.mediaObject = imgObj;
                        thumbBmp[0] = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                        // The caller's bitmap is recycled here, so the caller must not draw or
                        // reuse it after this method runs.
                        bitmap.recycle();

                        // The 100x100 thumbnail is set as raw PNG bytes instead of through
                        // setThumbImage.
                        msg.thumbData = Bitmap2Bytes(thumbBmp[0]);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }


    /**
     * Encodes the bitmap as PNG into memory. PNG is lossless, so the quality value of 100 has no
     * effect on the output.
     */
    static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * 获取网络图片流
     */
    public static InputStream getImageStream(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return conn.getInputStream();
        }
        return null;
    }

    //外卖小程序
    public static void WM(String omid, String shopName) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        StringBuffer path = new StringBuffer().append("subpackages/takeOut/pick/pick");
        path.append("?omid=" + omid);
        path.append("&shopName=" + shopName);
        req.userName = "gh_xxxxxxxxxxxx"; // 小程序原始id
        req.path = path.toString();

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }
    //外卖小程序
    public static void WMmain() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_xxxxxxxxxxxx"; // 小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }
}
