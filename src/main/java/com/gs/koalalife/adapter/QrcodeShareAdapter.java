/*
 * Shows a list of shareable QR code posters and lets the user share or save a poster. Each row has
 * a thumbnail and a title cut to nine characters. Tapping the row or its share button opens the
 * same share dialog, built from the page-level bean set by setDataBean and the row's own bean.
 * Each dialog action renders the dialog's poster layout into a bitmap, writes it as a PNG under
 * external storage and asks the media scanner to index it. The two share actions then pass that
 * bitmap to ShareUtils with channel 0 or 1. The row layout can be swapped through the
 * three-argument constructor, and addData replaces the list.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.wxapi.WXEntryActivity;

import com.gs.koalalife.dialog.ShareDialog3;
import com.gs.koalalife.model.QrcodeShare;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.util.ShareUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class QrcodeShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private String mUid;

    /**
     * Shared by every row's dialog and read at click time, so setDataBean should be called before
     * the user taps a row; until then the dialog receives null.
     */
    private QrcodeShare.DataBean mQrcodeBean;
    private List<QrcodeShare.QrcodeShareBean> qrcodeBeanList = new ArrayList<>();

    ConcurrentMap<String, String> params = new ConcurrentHashMap<String, String>();
    /**
     * Defaults to item_qrcode_share. Any replacement layout must contain the four ids
     * QrcodeShareHolder looks up, or those fields end up null.
     */
    private int mLayoutId = R.layout.item_qrcode_share;

    public QrcodeShareAdapter(Context context, String uid) {
        this.mContext = context;
        mUid = uid;
    }

    public QrcodeShareAdapter(Context context, String uid, int layoutId) {
        this.mContext = context;
        mUid = uid;
        mLayoutId = layoutId;
    }

    public void setDataBean(QrcodeShare.DataBean qrcodeBean) {
        mQrcodeBean = qrcodeBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        QrcodeShareHolder holder = new QrcodeShareHolder(v);
        return holder;
    }

    /**
     * Rotates the image about its centre without end, one 0 to 359 degree turn every 8000 ms at
     * constant speed.
     */
    private void setRotateAnim(RoundedImageView iconAvtor) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iconAvtor.startAnimation(rotateAnimation);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final QrcodeShare.QrcodeShareBean qrcodeShareBean = qrcodeBeanList.get(position);

        // Loads only when a URL is present, so GlideUtils is not handed a null URL from here.
        if (qrcodeShareBean.pic_url != null) {
            GlideUtils.loadImage(qrcodeShareBean.pic_url, ((QrcodeShareHolder) holder).ivQrcodeAvatar);
        }

        // 标题过长时截断为前9个字符
        String title = null;
        // Titles longer than nine characters keep their first nine plus "...". For example, a
        // 12-character title shows 9 characters and then the dots, while a 9-character title is
        // shown whole. The title must be non-null, since length() is called on it.
        if (qrcodeShareBean.title.length() > 9) {
            title = qrcodeShareBean.title.substring(0, 9) + "...";
        } else {
            title = qrcodeShareBean.title;
        }

        ((QrcodeShareHolder) holder).tvQrcodeName.setText(title);

        ((QrcodeShareHolder) holder).rlQrcodeDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Anonymous subclass that supplies the three dialog actions. All three first call
                // saveImageToSDCard on getPostalLayout(), so the poster is written to storage even
                // when the user only shares it.
                new ShareDialog3(mContext, mQrcodeBean, qrcodeShareBean) {
                    @Override
                    public void shareFriend() {

                        RelativeLayout layoutOne = getPostalLayout();

                        //调用保存图片到SD卡中的方法
                        Bitmap bitmap = saveImageToSDCard(layoutOne);
                        // A null bitmap means the layout was missing or writing the file failed,
                        // and in that case nothing is shared.
                        if (bitmap != null) {
                            ShareUtils.shareImage(QrcodeShareAdapter.this.mContext, 0, bitmap);
                        }
                    }

                    @Override
                    public void shareMoment() {

                        RelativeLayout layoutOne = getPostalLayout();

                        //调用保存图片到SD卡中的方法
                        Bitmap bitmap = saveImageToSDCard(layoutOne);
                        if (bitmap != null) {
                            ShareUtils.shareImage(QrcodeShareAdapter.this.mContext, 1, bitmap);
                        }

                    }

                    // Saving alone ignores the returned bitmap. The outcome shows only as the
                    // toast inside saveImageToSDCard or as a printed stack trace.
                    @Override
                    public void savePic() {

                        RelativeLayout layoutOne = getPostalLayout();

                        //调用保存图片到SD卡中的方法
                        saveImageToSDCard(layoutOne);
                    }
                }.show();
            }
        });

        ((QrcodeShareHolder) holder).tvQrcodeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers a share callback with an empty body before opening the dialog. Only
                // this button does so; the row tap does not.
                WXEntryActivity.setWXShareCallback(new WXEntryActivity.WXShareCallback() {
                    @Override
                    public void onShareFinish(boolean success, String msg) {
                    }
                });

                // Opens the same dialog with the same three actions as the row tap.
                new ShareDialog3(mContext, mQrcodeBean, qrcodeShareBean) {
                    @Override
                    public void shareFriend() {

                        RelativeLayout layoutOne = getPostalLayout();

                        //调用保存图片到SD卡中的方法
                        Bitmap bitmap = saveImageToSDCard(layoutOne);
                        if (bitmap != null) {
                            ShareUtils.shareImage(QrcodeShareAdapter.this.mContext, 0, bitmap);
                        }
                    }

                    @Override
                    public void shareMoment() {

                        RelativeLayout layoutOne = getPostalLayout();

                        //调用保存图片到SD卡中的方法
                        Bitmap bitmap = saveImageToSDCard(layoutOne);
                        if (bitmap != null) {
                            ShareUtils.shareImage(QrcodeShareAdapter.this.mContext, 1, bitmap);
                        }

                    }

                    @Override
                    public void savePic() {
                        RelativeLayout layoutOne = getPostalLayout();

                        //调用保存图片到SD卡中的方法
                        saveImageToSDCard(layoutOne);
                    }
                }.show();

            }
        });
    }

    /**
     * Draws the view at its current width and height into an ARGB_8888 bitmap, so the view must
     * already be laid out; a zero width or height makes createBitmap throw. Returns the bitmap
     * only after the PNG was written and flushed. Returns null for a null layout, a failed
     * compress or an I/O error.
     */
    public Bitmap saveImageToSDCard(ViewGroup layoutOne) {

        if (layoutOne != null) {
            Bitmap bitmap = Bitmap.createBitmap(layoutOne.getWidth(), layoutOne.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layoutOne.draw(canvas);

            //以当前时间为文件名，确保不会重复
            final String curTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            //保存图片的路径
            String targetPath = Environment.getExternalStorageDirectory().getPath() + "/douqianba/";
            File targetFile = new File(targetPath);
            // If the folder still does not exist after mkdirs, opening the stream throws
            // FileNotFoundException, which the catch below handles.
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }
            //文件路径
            String targetFilePath = targetPath + curTime + ".png";
            File file = new File(targetFilePath);
            FileOutputStream fos = null;
            // Both catch branches delete the partly written file. The finally block closes the
            // stream on every path, including the early return after a successful save.
            try {
                fos = new FileOutputStream(file);
                if (bitmap != null) {
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.flush();
                        //将图片保存到相册
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        Toast.makeText(mContext, "保存二维码到：" + file, Toast.LENGTH_SHORT).show();
                        return bitmap;
                    }
                }
            } catch (FileNotFoundException e) {
                //如果保存失败，要把产生的文件删除
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached for a null layout, for a compress that returned false, or after any caught
        // exception.
        return null;
    }

    /* item_qrcode_share */

    public class QrcodeShareHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlQrcodeDetail;
        public TextView tvQrcodeName;
        public ImageView ivQrcodeAvatar;
        public TextView tvQrcodeShare;

        /**
         * Finds the row's four views once. Layouts passed to the constructor must use these same
         * ids.
         */
        public QrcodeShareHolder(View itemView) {
            super(itemView);
            rlQrcodeDetail = itemView.findViewById(R.id.rl_qrcode_detail);
            tvQrcodeName = itemView.findViewById(R.id.tv_qrcode_name);
            ivQrcodeAvatar = itemView.findViewById(R.id.iv_qrcode_avatar);
            tvQrcodeShare = itemView.findViewById(R.id.tv_qrcode_share);
        }
    }

    /**
     * Replaces the list and rebinds all rows. The dialog bean set through setDataBean is kept.
     */
    public void addData(List<QrcodeShare.QrcodeShareBean> newDataList) {
        qrcodeBeanList.clear();
        qrcodeBeanList.addAll(newDataList);
        notifyDataSetChanged();
    }

    public QrcodeShare.QrcodeShareBean getDataByPosition(int position) {
        return qrcodeBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        return qrcodeBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }
}
