/*
 * Runs a one-to-one chat screen with the user whose id arrives as the "receive_uid" extra, backed
 * by a chat HTTP API. History comes from the chatlist endpoint in pages. A pull-down refresh
 * reloads page 1, a load-more puts the next page in front of tblist, and a Runnable re-posted
 * every 2 s asks the same endpoint for messages after the newest known id and appends them.
 * Sending a text runs two steps side by side: sendMessage(bean) fills the bean on a worker thread,
 * appends it to tblist and signals SEND_OK, while addChatMessage posts the text to createchat and
 * later writes the server id, or -1, into that same bean. Worker threads reach the views only
 * through SendMessageHandler, which hands tblist to ChatRecyclerAdapter and scrolls; the network
 * callbacks update tblist and the adapter directly.
 */
package com.gs.koalalife.activity2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.util.TypeUtils;
import com.gs.koalalife.activity.ReportActivity;
import com.gs.koalalife.adapter.ChatRecyclerAdapter;
import com.gs.koalalife.model.ChatBean;
import com.gs.koalalife.model.ChatMessage;
import com.gs.koalalife.model.ChatMessageBean;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.FileSaveUtil;
import com.gs.koalalife.util.KeyBoardUtils;
import com.gs.koalalife.util.ScreenUtil;
import com.gs.koalalife.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import com.gs.koalalife.config.Constant;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener, but the pull gestures on this screen are wired
 * through the SmartRefreshLayout listener set in initView.
 */
public class MessageDetailActivity extends BaseChatActivity implements SwipeRefreshLayout.OnRefreshListener {


    public static final String TAG = "MessageDetailActivity";

    private TextView tvReceiverName;



    public Button btnSend;
    public ImageView ivBack;

    /**
     * Replaced by a new Handler in initView; the polling Runnable is posted to that later
     * instance, which onDestroy clears.
     */
    public Handler handler = new Handler();
    /**
     * Message codes read by SendMessageHandler.handleMessage; each case is described there.
     */
    public static final int REFRESH = 0x11;// 刷新

    public static final int PULL_TO_REFRESH_DOWN = 0X111;

    public static final int SEND_OK = 0X1110;

    public static final int RECERIVE_OK = 0X1111;

    public ImageView voiceIv;
    public EditText mEditTextContent;

    public LinearLayoutManager wcLinearLayoutManger;

    /**
     * Set while loadRecords is filling the list and cleared when PULL_TO_REFRESH_DOWN is handled;
     * downLoad starts no new load while it is true.
     */
    public boolean isDown = false;

    /**
     * Filled in initEvent with the navigation bar height from ScreenUtil.
     */
    public int bottomStatusHeight = 0;

    public int listSlideHeight = 0;

    /**
     * Page number sent as "p" to chatlist; 1 is the first page, load-more raises it by one and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Maps a tblist index to the index of the same picture in imageList; e.g. a picture appended
     * as tblist item 4 when imageList was empty is stored as 4 -> 0.
     */
    public HashMap<Integer, Integer> imagePosition = new HashMap<>();
    /**
     * Shared form fields for every request; each request method clears it first, so no field from
     * an earlier call (such as "p" or "id") carries into the next.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Messages shown on screen: history pages are inserted at the front, and polled or sent
     * messages are appended at the end. This is the list handed to the adapter through addData.
     */
    public List<ChatMessageBean> tblist = new ArrayList<>();

    /**
     * Copy of tblist taken by loadRecords.
     */
    public List<ChatMessageBean> pagelist = new ArrayList<>();


    /**
     * Local paths of pictures in the order they were added, reached from a row through
     * imagePosition.
     */
    public ArrayList<String> imageList = new ArrayList<>();

    // 常用语
    public String[] item = new String[]{"你好!", "我正忙着呢,等等", "有啥事吗？", "有时间聊聊吗", "再见！"};

    public int position;

    public String userName = "test";

    private SendMessageHandler sendMessageHandler;

    private ChatRecyclerAdapter chatAdapter;
    private RecyclerView mRecyclerView;

    private SmartRefreshLayout refreshLayout;

    private String spid;
    private String receive_uid;
    private int lastChatId = -1;

    private TextView jubao;

    private List<String> reslist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Every request method below does nothing when this extra is missing.
        receive_uid = getIntent().getStringExtra("receive_uid");

        initView();
        initEvent();



        // First load of page 1; polling starts 2 s later.
        getData();

        // Polls for newer messages every 2000 ms for as long as the activity lives. The cursor is
        // the id of the last list item, passing over sent messages whose send failed (-1), so only a
        // positive, server-assigned id starts a fetch. Otherwise (a message still being sent) this
        // tick fetches nothing and the next one tries again.
        runNewchat = new Runnable() {

            public void run() {
                if (tblist.size() > 0) {
                    // Jumps to the end only when the list is already at the bottom, so a user
                    // reading older messages stays where they are.
                    if (!mRecyclerView.canScrollVertically(1)) {
                        mRecyclerView.scrollToPosition(tblist.size() - 1);
                    }
                    int last = tblist.size() - 1;
                    // The loop stops at index 0, so when every item has a negative id it ends on
                    // the first one, whose id then fails the check below and no fetch happens.
                    while (last > 0 && tblist.get(last).id < 0) {
                        last--;
                    }
                    ChatMessageBean chatBean = tblist.get(last);
                    // 以最后一条消息的id拉取之后的新消息
                    if (chatBean.id > 0) {
                        String last_id = String.valueOf(chatBean.id);
                        getNewChatList(last_id);
                    }
                }
                handler.postDelayed(this, 2000);
                Log.e(TAG, "new chat detect");
            }

        };
        // First tick 2000 ms after creation; each tick re-posts itself.
        handler.postDelayed(runNewchat, 2000L);
    }

    private Runnable runNewchat;

    protected void initView() {
        tvReceiverName = findViewById(R.id.tv_receiver_name);
        refreshLayout = findViewById(R.id.message_detail_refresh_layout);
        mRecyclerView = findViewById(R.id.message_detail_recycler_view);
        mEditTextContent = findViewById(R.id.message_detail_et_sendmsg);
        btnSend = findViewById(R.id.mess_send_btn);
        voiceIv = findViewById(R.id.message_detail_voice_iv);
        // Id from the video editor library's resource class; the inflated layout must contain a
        // view with it, or the listener set below throws.
        ivBack = findViewById(com.aliyun.svideo.editor.R.id.back);
        jubao = findViewById(R.id.jubao);

        chatAdapter = new ChatRecyclerAdapter(this);
        wcLinearLayoutManger = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(wcLinearLayoutManger);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(chatAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Refresh resets to page 1 and reloads; load-more asks for the next page. Both animations
        // are ended in getChatList's callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getData();
            }
        });

        // Created here on the main thread, so its messages are handled on the main thread's
        // looper.
        sendMessageHandler = new SendMessageHandler(this);

        handler = new Handler();

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Once scrolling stops, pending adapter callbacks are dropped, GIFs are
                    // switched back on and every row is redrawn.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.setIsGif(true);
                        chatAdapter.isPicRefresh = false;
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 拖拽
                        // 关闭gif
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.setIsGif(false);
                        chatAdapter.isPicRefresh = true;
                        // Dragging the list also hides the keyboard.
                        KeyBoardUtils.hideKeyBoard(MessageDetailActivity.this, mEditTextContent);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEditTextContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the input box scrolls to the newest message; returning false lets the
                // EditText still handle the touch for focus and cursor.
                if (tblist.size() > 0) {
                    mRecyclerView.smoothScrollToPosition(tblist.size() - 1);
                }
                return false;
            }
        });

        mEditTextContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter sends, so one press sends once, and returning
                // true consumes the key so no line break is typed. With an empty box false is
                // returned and the key is handled as usual.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (mEditTextContent.getText().toString().equals("")) {
                        return false;
                    } else {
                        // The text is read here on the main thread and passed to addChatMessage,
                        // while sendMessage reads the box again on its worker thread before
                        // SEND_OK clears it.
                        String content = mEditTextContent.getText().toString();
                        ChatMessageBean bean = new ChatMessageBean();
                        sendMessage(bean);
                        addChatMessage(bean, content);
                        return true;
                    }
                }

                return false;
            }
        });

        String receive_name = getIntent().getStringExtra("receive_name");
        tvReceiverName.setText(receive_name);
    }

    private void getData() {
        getChatList();
    }

    /**
     * 添加聊天文字
     */
    public void addChatMessage(ChatMessageBean bean, String content) {
        // Posts the text to createchat. On success the server's data becomes bean.id, which the
        // polling loop can then use as its cursor. A network error, a non-success code or empty
        // data stores -1, so the poller passes over this bean.
        if (receive_uid != null) {
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("receive_uid", receive_uid);
            params.put("content", content);
            PostFormBuilder postFormBuilder = OkHttpUtils.post()
                    .url("https://chat-api.example/api.php/user_chat/createchat");
            postFormBuilder.params(params).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ToastUtil.showToast("网络异常");
                    bean.id = -1;
                }

                @Override
                public void onResponse(String response, int i) {
                    Log.e("chat", response);
                    ChatBean sendBean = FastJsonUtil.parseObject(response, ChatBean.class);
                    // A response that fails to parse leaves bean.id as it was.
                    if (sendBean != null) {
                        int code = sendBean.getResult().getCode();
                        if (code == Constant.CODE_SUCCESS && sendBean.getData() != null) {
                            // castToInt takes the data whether it arrives as a number or as a
                            // numeric string, e.g. "57" becomes 57.
                            bean.id = TypeUtils.castToInt(sendBean.getData());
                        } else {
                            bean.id = -1;
                        }
                    }
                }
            });
        }

    }

    public void getChatList() {
        // Loads the page held in page. Page 1 replaces tblist, and any later page is put in front
        // of what is shown.
        if (receive_uid != null) {
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("receive_uid", receive_uid);
            params.put("p", page + "");
            PostFormBuilder postFormBuilder = OkHttpUtils.post()
                    .url("https://chat-api.example/api.php/user_chat/chatlist");
            postFormBuilder.params(params).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ToastUtil.showToast("网络异常");
                    // A failed load-more asks for the same page again next time.
                    if (page > 1) {
                        page--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onResponse(String response, int i) {
                    ChatMessage chatMessage = FastJsonUtil.parseObject(response, ChatMessage.class);

                    // Both indicators are ended on every response, success or not, so the pull
                    // animations do not stay open.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    if (chatMessage != null) {
                        int code = chatMessage.getResult().getCode();
                        if (code == Constant.CODE_SUCCESS) {
                            List<ChatMessageBean> list = null;
                            try {
                                list = chatMessage.getData();
                                if (list == null || list.size() == 0) {
                                    Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                                }

                                // Page 1 is a full reload, so the old list is dropped instead of
                                // being joined to a second copy.
                                if (page == 1) {
                                    tblist.clear();
                                }
                                if (list != null) {
                                    // Example: with 20 messages shown and 20 more loaded, the list
                                    // grows to 40 and the view scrolls to index 20, the message
                                    // that was first before.
                                    tblist.addAll(0, list);
                                    mRecyclerView.smoothScrollToPosition(list.size());
                                }
                                // Types are recomputed over the whole list, not only the new page.
                                addChatType();
                                if (chatAdapter != null) {
                                    // The whole list is handed over and every row redrawn, since
                                    // items were inserted at the front.
                                    chatAdapter.addData(tblist);
                                    chatAdapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * 获取新的聊天列表
     */
    public void getNewChatList(String last_id) {
        // Asks chatlist for messages after last_id by sending "id" instead of "p", and appends
        // what comes back to tblist. Unlike the other two requests it sets no tag on the call.
        if (receive_uid != null) {
            params.clear();
            params.put("access_token", KLApplication.getInstance().getAccessToken());
            params.put("uid", KLApplication.getInstance().getUid());
            params.put("receive_uid", receive_uid);
            params.put("id", last_id);
            PostFormBuilder postFormBuilder = OkHttpUtils.post()
                    .url("https://chat-api.example/api.php/user_chat/chatlist");
            postFormBuilder.params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtil.showToast("网络异常");
                }

                @Override
                public void onResponse(String response, int i) {
                    ChatMessage chatMessage = FastJsonUtil.parseObject(response, ChatMessage.class);

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    if (chatMessage != null) {
                        int code;
                        code = chatMessage.getResult().getCode();
                        if (code == Constant.CODE_SUCCESS) {
                            List<ChatMessageBean> list = null;
                            try {
                                list = chatMessage.getData();
                                if (list == null || list.size() == 0) {
                                    Log.e("nResponse", "finishLoadMoreWithNoMoreData()");
                                }

                                if (list != null) {
                                    // New messages go at the end, after the item whose id was
                                    // sent.
                                    tblist.addAll(list);
                                }
                                addChatType();
                                if (chatAdapter != null) {
                                    chatAdapter.addData(tblist);
                                    chatAdapter.notifyDataSetChanged();
                                    // Scrolls to the newest message only when this poll brought
                                    // something, so an empty poll leaves the view where it is.
                                    if (list != null && list.size() > 0 && tblist.size() > 0) {
                                        mRecyclerView.smoothScrollToPosition(tblist.size() - 1);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
        }
    }

    /**
     * Marks each message type 1 when its send_uid equals the logged-in uid, and 0 otherwise, a
     * null send_uid included. It runs over the whole list, so any other type set earlier, such as
     * 3 from sendImage, becomes 1 or 0 on the next load or poll.
     */
    public void addChatType() {
        if (!tblist.isEmpty()) {
            for (ChatMessageBean chatBean : tblist) {
                if (chatBean.send_uid != null && chatBean.send_uid.equals(KLApplication.getInstance().getUid())) {
                    chatBean.type = 1;
                } else {
                    chatBean.type = 0;
                }
            }
        }
    }

    private void initEvent() {
        // The send button runs the same two steps as the Enter key. Empty text sends nothing, but
        // text made only of spaces is sent.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = mEditTextContent.getText().toString();
                if (!content.equals("")) {
                    ChatMessageBean bean = new ChatMessageBean();
                    sendMessage(bean);
                    addChatMessage(bean, content);
                }
            }
        });

        bottomStatusHeight = ScreenUtil.getNavigationBarHeight(this);

        // Opens the report screen with no extras.
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MessageDetailActivity.this, ReportActivity.class));
            }
        });
    }

    /**
     * Builds a layout listener that pads contentView's bottom by the height hidden below the
     * visible window frame. Example: screen height 2000 px and visible bottom 1200 px give diff
     * 800, so the padding becomes 800; a later layout with the same diff resets it to 0. When diff
     * is 0 the padding is left as it is.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return () -> {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            int diff = height - r.bottom;
            if (diff != 0) {
                // 如果两次高度不一致
                if (contentView.getPaddingBottom() != diff) {
                    contentView.setPadding(0, 0, 0, diff);
                } else {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

    /**
     * Returns a path for a new PNG in the image_data folder under FileSaveUtil.SD_CARD_PATH, named
     * by the current time in ms, e.g. 1234 ms gives image_data/1234.png. The folder is created
     * first; if that throws, the error is printed and the path is still returned.
     */
    private String getSavePicPath() {
        final String dir = FileSaveUtil.SD_CARD_PATH + "image_data/";
        try {
            FileSaveUtil.createSDDirectory(dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String fileName = String.valueOf(System.currentTimeMillis() + ".png");
        return dir + fileName;
    }

    /**
     * Returns the names "f1" through "f<count>" in order. A count of 0 or less gives an empty
     * list.
     */
    public List<String> getExpressionRes(int count) {
        List<String> reslist = new ArrayList<>();
        for (int x = 1; x <= count; x++) {
            String filename = "f" + x;
            reslist.add(filename);
        }

        return reslist;

    }

    @Override
    public void onRefresh() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 2);
    }

    @Override
    protected void loadRecords() {
        // Fills tblist with four fixed local entries alternating types 1 and 0, all with send
        // state 1. isDown stays true until SendMessageHandler handles PULL_TO_REFRESH_DOWN on the
        // main thread.
        isDown = true;
        tblist.clear();

        tblist.add(getTbub("安卓", 1, "聊天记录1001 甲方", null, null, null, 1));
        tblist.add(getTbub("苹果", 0, "聊天记录1002 乙方", null, null, null, 1));
        tblist.add(getTbub("安卓", 1, "聊天记录1001 甲方", null, null, null, 1));
        tblist.add(getTbub("苹果", 0, "聊天记录1002 乙方", null, null, null, 1));


        // 刷新界面
        position = tblist.size();
        // The message is only queued; the handler reads tblist later on the main thread, after the
        // copy below.
        sendMessageHandler.sendEmptyMessage(PULL_TO_REFRESH_DOWN);
        if (pagelist != null) {
            pagelist.clear();
        }
        // pagelist becomes a copy of tblist, and position ends as its size, four.
        pagelist.addAll(tblist);
        position = pagelist.size();
        // The picture lists are emptied, since none of the fixed entries holds a picture, and then
        // handed to the adapter.
        if (imageList != null) {
            imageList.clear();
        }
        if (imagePosition != null) {
            imagePosition.clear();
        }
        chatAdapter.setImageList(imageList);
        chatAdapter.setImagePosition(imagePosition);

    }
    @Override
    protected void sendMessage() {
        // Reads the box on a worker thread, appends a type 1, send state 1 entry made by getTbub
        // and signals SEND_OK, which clears the box on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String content = mEditTextContent.getText().toString();// 发送的内容

                tblist.add(getTbub(userName, 1, content, null, null, null, 1));

                sendMessageHandler.sendEmptyMessage(SEND_OK);

                MessageDetailActivity.this.content = content;

            }
        }).start();
    }


    /**
     * Fills the caller's bean with the typed text, the logged-in uid, type 1, send state 1 and
     * addtime in seconds, then appends it and signals SEND_OK. The same bean object is held by
     * addChatMessage's callback, which later writes its id.
     */
    protected void sendMessage(ChatMessageBean chatBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String content = mEditTextContent.getText().toString();// 发送的内容
                chatBean.content = content;
                chatBean.UserName = userName;
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                chatBean.addtime = time;
                chatBean.type = 1;
                chatBean.sendState = 1;
                chatBean.send_uid = KLApplication.getInstance().getUid();
                tblist.add(chatBean);

                sendMessageHandler.sendEmptyMessage(SEND_OK);

                MessageDetailActivity.this.content = content;
            }
        }).start();
    }

    /**
     * Builds a reply locally, with no request: "回复：" plus content, as a type 0 message whose
     * receive_uid is the logged-in uid. It then appends the reply and signals RECERIVE_OK.
     */
    private void receriveMsgText(final String content) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                String replyContent = "回复：" + content;

                ChatMessageBean chatBean = new ChatMessageBean();
                chatBean.UserName = userName;
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                chatBean.content = replyContent;
                chatBean.addtime = time;
                chatBean.receive_uid = KLApplication.getInstance().getUid();
                chatBean.type = 0;
                tblist.add(chatBean);

                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        }).start();
    }

    private File mCurrentPhotoFile;


    /**
     * 100 * 1024 = 102400 bytes.
     */
    private static final int IMAGE_SIZE = 100 * 1024;

    private boolean CAN_WRITE_EXTERNAL_STORAGE = true;


    /**
     * Last text sent, written by the send worker threads after they append their message.
     */
    String content = "";

    private String camPicPath;

    /**
     * Cycles 0, 1, 2 across sendImage calls and picks the send state of each new picture.
     */
    int imageSendStep = 0;

    @Override
    protected void sendImage(String filePath) {
        // Each call appends a type 3 picture whose send state follows imageSendStep: step 0 gives
        // 0, step 1 gives 2 and step 2 gives 1. Step 2 sets the counter to -1, so the increment at
        // the end brings it back to 0. Three calls thus give states 0, 2, 1, and the fourth starts
        // over.
        new Thread(new Runnable() {

            @Override
            public void run() {


                if (imageSendStep == 0) {
                    // 图片出现水波纹，进度条加载出现
                    tblist.add(getTbub(userName, 3, null, null, null, filePath, 0));
                } else if (imageSendStep == 1) {
                    // 图片停止水波纹，图片变清楚
                    tblist.add(getTbub(userName, 3, null, null, null, filePath, 2));

                } else if (imageSendStep == 2) {
                    // 图片出现问号，表示发送失败
                    tblist.add(getTbub(userName, 3, null, null, null, filePath, 1));
                    imageSendStep = -1;
                }


                // The new entry is the last one, so its picture is added to imageList and its
                // tblist index is mapped; e.g. with 5 items and 2 earlier pictures this maps 4 ->
                // 2.
                imageList.add(tblist.get(tblist.size() - 1).imageLocal);
                imagePosition.put(tblist.size() - 1, imageList.size() - 1);
                // 刷新界面
                sendMessageHandler.sendEmptyMessage(SEND_OK);
                picPath = filePath;
                imageSendStep++;
            }
        }).start();

    }

    String picPath = "";


    /**
     * Appends a type 2 picture message whose local path is content, records it in imageList and
     * imagePosition the same way sendImage does, and signals RECERIVE_OK.
     */
    private void receriveImageText(final String content) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ChatMessageBean chatBean = new ChatMessageBean();
                chatBean.UserName = userName;
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                chatBean.addtime = time;
                chatBean.imageLocal = content;
                chatBean.type = 2;
                tblist.add(chatBean);


                imageList.add(tblist.get(tblist.size() - 1).imageLocal);
                imagePosition.put(tblist.size() - 1, imageList.size() - 1);
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        }).start();
    }


    /**
     * Starts loadRecords on a worker thread unless isDown still marks a load as pending.
     */
    private void downLoad() {
        if (!isDown) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    loadRecords();
                }
            }).start();
        }
    }

    /**
     * Runs on the main thread and holds the activity only weakly, so queued messages do not keep a
     * finished activity alive; once the activity is collected, messages are ignored.
     */
    static class SendMessageHandler extends Handler {

        WeakReference<MessageDetailActivity> mActivity;

        SendMessageHandler(MessageDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        public void handleMessage(android.os.Message msg) {
            MessageDetailActivity theActivity = mActivity.get();
            if (theActivity != null) {
                switch (msg.what) {
                    // REFRESH redraws every row.
                    case REFRESH:
                        theActivity.chatAdapter.isPicRefresh = true;
                        theActivity.chatAdapter.addData(theActivity.tblist);
                        theActivity.chatAdapter.notifyDataSetChanged();
                        int outputIndex = theActivity.chatAdapter.getItemCount() - 1;
                        if (outputIndex >= 0) {
                        }

                        break;
                    // Ends a loadRecords run: the list is redrawn and a new load is allowed.
                    case PULL_TO_REFRESH_DOWN:
                        theActivity.chatAdapter.addData(theActivity.tblist);
                        theActivity.chatAdapter.notifyDataSetChanged();
                        theActivity.isDown = false;
                        break;
                    case SEND_OK:
                        // 发送完消息后，清空编辑框
                        theActivity.mEditTextContent.setText("");
                        theActivity.chatAdapter.isPicRefresh = true;
                        theActivity.chatAdapter.addData(theActivity.tblist);
                        // Only the last row is announced as inserted, matching the single item the
                        // sender appended, and the view then scrolls to the newest row.
                        theActivity.chatAdapter.notifyItemInserted(theActivity.tblist.size() - 1);
                        theActivity.mRecyclerView.smoothScrollToPosition(theActivity.chatAdapter.getItemCount() - 1);
                        break;
                    // Same as SEND_OK but leaves the input box alone.
                    case RECERIVE_OK:
                        theActivity.chatAdapter.isPicRefresh = true;
                        theActivity.chatAdapter.addData(theActivity.tblist);
                        theActivity.chatAdapter.notifyItemInserted(theActivity.tblist.size() - 1);
                        theActivity.mRecyclerView.smoothScrollToPosition(theActivity.chatAdapter.getItemCount() - 1);
                        break;
                    default:
                        break;
                }
            }
        }

    }


    /**
     * Builds a message bean from the given fields. addtime is seconds since the epoch as text,
     * e.g. 1234567 ms gives "1234". send_uid is always the logged-in uid whatever uName is passed,
     * so addChatType later marks every bean made here as type 1.
     */
    public ChatMessageBean getTbub(String uName, int type, String content, String iconUrl, String imageUrl, String imageLocal, int sendState) {
        ChatMessageBean chatBean = new ChatMessageBean();
        chatBean.UserName = uName;
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        chatBean.addtime = time;
        chatBean.type = type;
        chatBean.content = content;
        chatBean.imageIconUrl = iconUrl;
        chatBean.imageUrl = imageUrl;
        chatBean.sendState = sendState;
        chatBean.imageLocal = imageLocal;
        chatBean.send_uid = KLApplication.getInstance().getUid();

        return chatBean;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending tick is removed before the handler is dropped; otherwise the Runnable would
        // keep re-posting itself every 2 s after the screen closes.
        handler.removeCallbacks(runNewchat);
        handler = null;
    }

    private void initData() {
    }
}
