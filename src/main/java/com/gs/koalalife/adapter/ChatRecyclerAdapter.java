/*
 * Binds chat messages to RecyclerView rows and picks a layout from each message's type field:
 * title rows, received and sent text, and received and sent images. addData replaces the whole
 * message list. onCreateViewHolder and onBindViewHolder switch on the same type, so each holder
 * reaches the layout method written for it. Text and image rows show a time header built by
 * getTime; text rows render content through GifTextView with the shared Handler and the isGif
 * flag, and image rows load pictures with Glide. Static helpers format Unix-second timestamps,
 * turn a date-time string into a short day label, and decode a local image file.
 */
package com.gs.koalalife.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.bumptech.glide.Glide;
import com.gs.koalalife.model.ChatMessageBean;
import com.gs.koalalife.util.FileSaveUtil;
import com.gs.koalalife.util.GlideUtils;
import com.gs.koalalife.widget.GifTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 聊天消息列表适配器
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ChatMessageBean> userList = new ArrayList<>(); //放数据的list
    private LayoutInflater mLayoutInflater;
    /**
     * Bubble width bounds set in the constructor: half and 15% of the screen width in pixels.
     */
    private int mMaxItemWith;
    private int mMinItemWith;
    private SendErrorListener sendErrorListener;

    /**
     * Created on the thread that builds the adapter, and passed to every GifTextView on bind.
     */
    public Handler handler;
    /**
     * Values of ChatMessageBean.type; each one is both the RecyclerView view type and the key that
     * picks the layout and the bind method.
     */
    public static final int FROM_USER_MSG = 0;
    public static final int TO_USER_MSG = 1;
    public static final int FROM_USER_IMG = 2;
    public static final int TO_USER_IMG = 3;
    public static final int FROM_USER_VOICE = 4;
    public static final int TO_USER_VOICE = 5;
    public static final int TITLE_MSG = 6;

    private Animation animation;
    private VoiceIsRead voiceIsRead;

    private ArrayList<String> imageList = new ArrayList<>();
    private HashMap<Integer, Integer> imagePosition = new HashMap<>();
    public List<String> unReadPosition = new ArrayList<>();
    private int voicePlayPosition = -1;
    /**
     * Passed to setSpanText on every text-row bind, so a change applies to rows bound after it.
     */
    private boolean isGif = true;
    public boolean isPicRefresh = true;


    public void setSendErrorListener(SendErrorListener sendErrorListener) {
        this.sendErrorListener = sendErrorListener;
    }

    public void setVoiceIsReadListener(VoiceIsRead voiceIsRead) {
        this.voiceIsRead = voiceIsRead;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setImagePosition(HashMap<Integer, Integer> imagePosition) {
        this.imagePosition = imagePosition;
    }

    public ChatRecyclerAdapter(Context mContext) {
        this.context = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);

        // 获取屏幕的宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // 获取最大的宽度
        mMaxItemWith = (int) (outMetrics.widthPixels * 0.5f);
        // 获取最小的宽度
        mMinItemWith = (int) (outMetrics.widthPixels * 0.15f);

        handler = new Handler();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TITLE_MSG: {
                View titleMsgView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_title_msg_item, parent, false);
                holder = new TitleMsgViewHolder(titleMsgView);
                break;
            }
            case FROM_USER_MSG: {
                View msgFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item, parent, false);
                holder = new FromUserMsgViewHolder(msgFromView);
                break;
            }
            case TO_USER_MSG: {
                View msgToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgto_list_item, parent, false);
                holder = new ToUserMsgViewHolder(msgToView);
                break;
            }
            case FROM_USER_IMG: {
                View imageFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imagefrom_list_item, parent, false);
                holder = new FromUserImageViewHolder(imageFromView);
                break;
            }
            case TO_USER_IMG: {
                View imageToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageto_list_item, parent, false);
                holder = new ToUserImgViewHolder(imageToView);
                break;
            }
            // Types with no case here, such as FROM_USER_VOICE and TO_USER_VOICE, get an empty
            // View, and onBindViewHolder binds nothing to them.
            default:
                holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessageBean message = userList.get(position);
        // The type is read from the same message that chose the holder in onCreateViewHolder, so
        // each cast below matches the holder class.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TITLE_MSG:
                titleMsgLayout((TitleMsgViewHolder) holder, message, position);
                break;
            case FROM_USER_MSG:
                fromMsgUserLayout((FromUserMsgViewHolder) holder, message, position);
                break;
            case TO_USER_MSG:
                toMsgUserLayout((ToUserMsgViewHolder) holder, message, position);
                break;
            case FROM_USER_IMG:
                fromImgUserLayout((FromUserImageViewHolder) holder, message, position);
                break;
            case TO_USER_IMG:
                toImgUserLayout((ToUserImgViewHolder) holder, message, position);
                break;
            default:
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        int msgType = userList.get(position).type;
        return msgType;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    /**
     * 标题
     *
     * @param holder
     * @param message
     * @param position
     */
    private void titleMsgLayout(final TitleMsgViewHolder holder, final ChatMessageBean message, final int position) {
        String time;
        // A title row always shows its time header, whatever the message's position.
        time = getTime(message.addtime, null);
        holder.chat_time.setVisibility(View.VISIBLE);
        holder.chat_time.setText(time);

        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(message.content);

    }

    /**
     * 收到的消息，左侧Layout布局
     *
     * @param holder
     * @param message
     * @param position
     */
    private void fromMsgUserLayout(final FromUserMsgViewHolder holder, final ChatMessageBean message, final int position) {
        String time;
        // getTime ignores its second argument, so the previous message's addtime has no effect;
        // the header is hidden only when this message's addtime is null.
        if (position != 0) {
            time = getTime(message.addtime, userList.get(position - 1).addtime);
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            time = getTime(message.addtime, null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setSpanText(handler, message.content, isGif);
        // With no sender avatar URL, the logged-in user's avatar is loaded if it is non-empty;
        // otherwise the image view is left as it was.
        if (message.send_headimgurl == null) {// 没有头像地址时使用当前登录用户的头像
            if (!TextUtils.isEmpty(KLApplication.getInstance().getUserBean().avatar_url)) {
                GlideUtils.loadImage(KLApplication.getInstance().getUserBean().avatar_url, holder.headicon);
            }
        } else {
            GlideUtils.loadImage(message.send_headimgurl, holder.headicon);
        }
    }

    private void fromImgUserLayout(final FromUserImageViewHolder holder, final ChatMessageBean message, final int position) {
        String time;
        if (position != 0) {
            time = getTime(message.addtime, userList.get(position - 1).addtime);
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            time = getTime(message.addtime, null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }

        String picLocal, picUrlThumb, picUrlOriginal;
        // Null paths become "" so the equals checks below can run without a null test.
        picLocal = message.imageLocal == null ? "" : message.imageLocal;
        picUrlThumb = message.imageUrl == null ? "" : message.imageUrl;
        picUrlOriginal = message.imageIconUrl == null ? "" : message.imageIconUrl;

        File picFile = new File(picLocal);

        if (!picLocal.equals("")) {
            boolean isEx = FileSaveUtil.isFileExists(picFile);
        }

        // The picture is loaded from the local path, or from the thumbnail URL when there is none.
        Glide.with(context)
                .load(picLocal.equals("") ? picUrlThumb : picLocal)
                .into(holder.image_Msg);

        holder.image_Msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 回复的消息，右侧Layout布局
     *
     * @param holder
     * @param message
     * @param position
     */
    private void toMsgUserLayout(final ToUserMsgViewHolder holder, final ChatMessageBean message, final int position) {
        String time;
        if (position != 0) {
            // Same time-header rule as the received-text row.
            time = getTime(message.addtime, userList.get(position - 1).addtime);
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            time = getTime(message.addtime, null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setSpanText(handler, message.content, isGif);
        if (message.send_headimgurl == null) {// 没有头像地址时使用当前登录用户的头像
            if (!TextUtils.isEmpty(KLApplication.getInstance().getUserBean().avatar_url)) {
                GlideUtils.loadImage(KLApplication.getInstance().getUserBean().avatar_url, holder.headicon);
            }
        } else {
            GlideUtils.loadImage(message.send_headimgurl, holder.headicon);
        }
    }


    /**
     * 回复的图片消息，右侧Layout布局
     *
     * @param holder
     * @param message
     * @param position
     */
    private void toImgUserLayout(final ToUserImgViewHolder holder, final ChatMessageBean message, final int position) {
        String time;
        if (position != 0) {
            time = getTime(message.addtime, userList.get(position - 1).addtime);
            if (time != null) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(time);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            // On the first row the header is formatted from message.time rather than addtime;
            // later rows use addtime.
            time = getTime(message.time, null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(time);
        }
        // image_group is made visible on every bind.
        holder.image_group.setVisibility(View.VISIBLE);
        String picLocal, picUrlThumb, picUrlOriginal;
        picLocal = message.imageLocal == null ? "" : message.imageLocal;
        picUrlThumb = message.imageUrl == null ? "" : message.imageUrl;
        picUrlOriginal = message.imageIconUrl == null ? "" : message.imageIconUrl;

        File picFile = new File(picLocal);

        if (!picLocal.equals("")) {
            boolean isEx = FileSaveUtil.isFileExists(picFile);
        }

        // Only the local path is loaded here; when imageLocal is null, Glide is given an empty
        // string.
        Glide.with(context)
                .load(picLocal)
                .into(holder.image_Msg);

        holder.image_Msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * 刷新列表
     *
     * @param messageList
     */
    public void addData(List<ChatMessageBean> messageList) {
        // The list is replaced, not extended, so adding a message means passing the full list that
        // includes it; every row is then rebound.
        userList.clear();
        userList.addAll(messageList);
        notifyDataSetChanged();
    }


    public interface SendErrorListener {
        public void onClick(int position);
    }

    public interface VoiceIsRead {
        public void voiceOnClick(int position);
    }


    /**
     * 获取时间信息
     *
     * @param seconds
     * @param previousSeconds
     * @return
     */
    public String getTime(String seconds, String previousSeconds) {
        // seconds must be a decimal number, or Long.valueOf throws. Null gives null, and "0" gives ""
        // through formatData.
        String time = null;
        if (seconds != null) {
            long timestamp = Long.valueOf(seconds);
            // The pattern stops at minutes, so two messages in the same minute show the same
            // header text.
            time = formatData("yyyy-MM-dd HH:mm", timestamp);
        }
        return time;

    }

    /**
     * 获取时间数据
     *
     * @param dataFormat
     * @param timeStamp
     * @return
     */
    public static String formatData(String dataFormat, long timeStamp) {
        // A timestamp of 0 gives an empty string instead of a formatted date.
        if (timeStamp == 0) {
            return "";
        }
        // The input is in seconds and Date takes milliseconds, so 90 becomes 90000; formatting
        // uses the device's default time zone and locale.
        timeStamp = timeStamp * 1000;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp));
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String returnTime() {
        // Uses the same seconds-precision pattern that getDay parses.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }


    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a short label based on its age against the current
     * time. An age of 365 days or more gives the "yyyy-MM-dd" part, and 1 to 364 days gives the
     * "MM-dd" part. Less than a day, a future time, or a string that fails to parse gives null.
     */
    public String getDay(String stime) {
        String returnValue = null;
        Date nowDate = null;
        Date timeDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowText = returnTime();
        try {
            nowDate = sdf.parse(nowText);
            timeDate = sdf.parse(stime);
            long ageMillis = nowDate.getTime() - timeDate.getTime();

            // Whole days, rounded toward zero: an age of 47 hours gives 1, and 23 hours gives 0
            // and therefore no label.
            long ageDays = ageMillis / (24 * 60 * 60 * 1000);
            if (ageDays >= 365) {
                // The substrings are taken from the input string itself, at indices 0 to 10 for
                // year-month-day and 5 to 10 for month-day, so stime must follow the pattern
                // exactly.
                returnValue = stime.substring(0, 10);
            } else if (ageDays >= 1 && ageDays < 365) {
                returnValue = stime.substring(5, 10);
            }
        } catch (Exception e) {
            // Any exception is printed, and the result stays null.
            e.printStackTrace();
        }
        return returnValue;
    }


    /**
     * view声明
     */
    class TitleMsgViewHolder extends RecyclerView.ViewHolder {
        private TextView chat_time;
        private TextView content;

        public TitleMsgViewHolder(View itemView) {
            super(itemView);
            chat_time = (TextView) itemView.findViewById(R.id.chat_time);
            content = (TextView) itemView.findViewById(R.id.title_message_content);
        }
    }


    /**
     * view声明
     */
    class FromUserMsgViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView headicon;
        private TextView chat_time;
        private GifTextView content;

        public FromUserMsgViewHolder(View itemView) {
            super(itemView);
            headicon = (RoundedImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chat_time = (TextView) itemView.findViewById(R.id.chat_time);
            content = (GifTextView) itemView.findViewById(R.id.content);
        }
    }


    /**
     * 回复的消息
     */
    class ToUserMsgViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView headicon;
        private TextView chat_time;
        private GifTextView content;

        public ToUserMsgViewHolder(View itemView) {
            super(itemView);
            headicon = (RoundedImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chat_time = (TextView) itemView.findViewById(R.id.mychat_time);
            content = (GifTextView) itemView.findViewById(R.id.mycontent);
        }
    }

    /**
     * 收到图片的view声明
     */
    class FromUserImageViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView headicon;
        private TextView chat_time;
        private RoundedImageView image_Msg;

        public FromUserImageViewHolder(View itemView) {
            super(itemView);
            headicon = (RoundedImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chat_time = (TextView) itemView.findViewById(R.id.chat_time);
            image_Msg = (RoundedImageView) itemView.findViewById(R.id.image_message);
        }
    }


    /**
     * 回复图片的view声明
     */
    class ToUserImgViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView headicon;
        private TextView chat_time;
        private LinearLayout image_group;
        private RoundedImageView image_Msg;

        public ToUserImgViewHolder(View itemView) {
            super(itemView);
            headicon = (RoundedImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chat_time = (TextView) itemView.findViewById(R.id.mychat_time);
            image_group = (LinearLayout) itemView.findViewById(R.id.image_group);
            image_Msg = (RoundedImageView) itemView.findViewById(R.id.image_message);
        }
    }


    /**
     * Reads the whole file at this path into memory, then decodes it with a sample size of 3, so
     * the decoder returns a reduced image instead of full size. A missing file or read error is
     * printed and gives null.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            BufferedInputStream inputStream = new BufferedInputStream(fis);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            BitmapFactory.Options newOpts = new BitmapFactory.Options();

            byte[] buffer = new byte[1024 * 2];
            int len;
            // Reads 2048-byte chunks; read returns -1 at end of file, which ends the loop.
            while ((len = inputStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, len);
                outStream.flush();
            }
            outStream.close();
            fis.close();
            inputStream.close();
            buffer = null;
            byte[] bytes = outStream.toByteArray();
            // The sample size affects only the decode below; the file bytes have already been read
            // at full size.
            newOpts.inSampleSize = 3;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, newOpts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
