/*
 * Runs a prize-wheel draw that starts when the device is shaken or when ivNode is tapped. getdata
 * fetches the draw state into data, fills the wheel with trophy names, shows the remaining draw
 * count, loads a share image, and builds the rules text and an optional countdown; no draw starts
 * until data is non-null. A draw spins the wheel to the server-chosen level, then showDialog
 * reports it through platformrecord and opens a result dialog for that level, updating the count
 * and the next level from the reply. Two flags gate draws: ny is true while the fragment is
 * hidden, and isyyy is false while a share or result dialog is open, returning to true from each
 * dialog's dismiss listener.
 */
package com.gs.koalalife.fragment2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.wxapi.WXPayEntryActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gs.koalalife.activity2.CouponActivity;
import com.gs.koalalife.activity2.GroupBuyOrderDetailActivity;
import com.gs.koalalife.activity2.HelpActivity;
import com.gs.koalalife.activity2.WinningrecordActivity;
import com.gs.koalalife.http.HandleCallBack;
import com.gs.koalalife.http.KLApi2;
import com.gs.koalalife.net.PlatformrecordReq;
import com.gs.koalalife.net.PlatformrecordRes;
import com.gs.koalalife.net.ShakeindexReq;
import com.gs.koalalife.net.ShakeindexRes;
import com.gs.koalalife.util.GsonUtil;
import com.gs.koalalife.util.ShakeUtils;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.widget.CustomTarget;
import com.gs.koalalife.widget.TurntableView;

import java.util.ArrayList;
import java.util.HashMap;
import com.gs.koalalife.config.Constant;

/**
 * Fields marked with BindView are injected by ButterKnife from fragment_shake, the layout returned
 * by getLayoutId, and the OnClick method handles taps on zjjr, huodong and hongbao.
 */
public class ShakeFragment extends BaseFragment {

    @BindView(R.id.zjjr)
    TextView zjjr;
    /**
     * Holds the remaining draw count as text, always set from the server's shake_num; the draw
     * handlers compare this text with "0", so it also decides between spinning and asking the user
     * to share.
     */
    @BindView(R.id.yyy_num)
    TextView yyyNum;
    @BindView(R.id.huodong)
    TextView huodong;
    @BindView(R.id.iv_node)
    ImageView ivNode;

    /**
     * Rules lines joined by getdata, each followed by a newline; empty until the first successful
     * fetch, and the rules dialog shows whatever it holds at tap time.
     */
    private String rules = "";

    @BindView(R.id.turntable)
    TurntableView turntable;
    /**
     * Mirrors the hidden flag from onHiddenChanged; starts false so draws work before the fragment
     * is ever hidden.
     */
    private boolean ny = false;
    /**
     * Set to false when a share or result dialog opens and back to true in its dismiss listener,
     * or right away when a claim request fails, so a shake or tap while a dialog is up is ignored.
     */
    private boolean isyyy = true;
    /**
     * The most recent share or result dialog; each opening replaces it, and the button handlers
     * dismiss through this field, so they act on whichever dialog was created last.
     */
    private AlertDialog dialog;
    /**
     * Rebuilt on every showDialog call; for level 6 it is sent only later, when the red packet is
     * opened.
     */
    private PlatformrecordReq platformrecordReq;
    /**
     * Order id from the last group-buy win, read by the payment callback registered in initView.
     */
    private String orderid;

    /**
     * Showing the fragment again triggers a fresh getdata, so the count, wheel and rules reflect
     * the server state after any time spent hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ny = hidden;
        if (!hidden) {
            getdata();
        }
    }

    /**
     * Created in initView; onResume and onPause forward to it, so shake detection runs only while
     * the fragment is resumed.
     */
    private ShakeUtils shakeUtils;
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Wires the shake listener and the ivNode tap to the same draw logic, starts the first data
     * fetch and registers the payment-finished callback.
     */
    @Override
    protected void initView() {
        shakeUtils = new ShakeUtils(mContext);
        shakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                // A draw needs loaded data, a visible fragment and no open dialog. With a count of
                // "0" the share dialog opens instead of a spin.
                if (data != null) {
                    if (!ny) {
                        if (isyyy){
                            if (yyyNum.getText().toString().equals("0")) {
                                showShareDialog();
                            } else {
                                // The wheel is indexed from 0 while trophy levels start at 1, so
                                // the target slot is level minus one and onEnd adds one back: a
                                // level of 3 spins to slot 2, and position 2 becomes
                                // showDialog(3), the coupon case.
                                turntable.startRotate(data.approve_trophy_level - 1, new TurntableView.ITurntableListener() {
                                    @Override
                                    public void onStart() {
                                        Toast.makeText(getActivity(), "开始抽奖", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onEnd(int position, String title) {
                                        showDialog(position+1);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
        ivNode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the shake handler's checks exactly, so any change to the draw rules must
                // be made in both places.
                if (data != null) {
                    if (!ny) {
                        if (isyyy) {
                            if (yyyNum.getText().toString().equals("0")) {
                                showShareDialog();
                            } else {
                                turntable.startRotate(data.approve_trophy_level - 1, new TurntableView.ITurntableListener() {
                                    @Override
                                    public void onStart() {
                                        Toast.makeText(getActivity(), "开始抽奖", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onEnd(int position, String title) {
                                        showDialog(position+1);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
        // First fetch at setup; later fetches come from onHiddenChanged when the fragment is shown
        // again.
        getdata();
        // The callback is kept statically by WXPayEntryActivity and used after a group-buy order
        // is paid from the order screen.
        WXPayEntryActivity.setWXPayCallback(new WXPayEntryActivity.WXPayCallback() {
            @Override
            public void onPayFinish(boolean isPaySuccess, String msg) {
                // orderid is set only after a group-buy win (level 5). The order detail screen
                // opens only when isPaySuccess reports a finished payment.
                if (orderid != null) {
                    if (isPaySuccess) {
                        Intent intent = new Intent(mContext, GroupBuyOrderDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Shown when no draws are left; it blocks further draws until dismissed, and the ljfx button
     * shares using the title and bitmap from the last fetch.
     */
    private void showShareDialog() {
        isyyy = false;
        LayoutInflater inflaters = LayoutInflater.from(getActivity());
        View view = inflaters.inflate(R.layout.high_opinion_dialog_layout3, null, false);
        dialog = new AlertDialog.Builder(mContext).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView ljfx = view.findViewById(R.id.ljfx);
        ljfx.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // shareBitmap is set only after the Glide load in getdata
                                        // finishes. It stays null if share_img is empty or the
                                        // load has not completed yet.
                                        ShareUtils.shareHongBao("1", data.share_title, 0, "", shareBitmap);
                                    }
                                }
        );
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Re-enables draws however the dialog closes, including the ljfx button's own
                // dismiss.
                isyyy = true;
            }
        });
    }

    /**
     * Reports the landed level to the server and shows the matching result; each successful reply
     * updates the draw count and data.approve_trophy_level, which the next spin uses as its
     * target.
     */
    private void showDialog(int level) {
        isyyy = false;
        platformrecordReq = new PlatformrecordReq();
        // The request carries data.approve_trophy_level, the level the wheel was sent to, not the
        // level argument; the two agree when onEnd reports the slot that was requested.
        platformrecordReq.approve_trophy_level = String.valueOf(data.approve_trophy_level);
        // Only levels 1, 2, 3, 5 and 6 show a result; any other level turns draws back on. The level comes from the server, and its
        // numbering must match the order of trophy_list used to build the wheel.
        switch (level) {
            case 5://团购
                // Every request path calls stopLoading first in handleResponse, pairing with this
                // startLoading.
                startLoading("");
                KLApi2.getInstance().getSerrvice().platformrecord(getTag(), getToken(), GsonUtil.parseMap(platformrecordReq)).enqueue(new HandleCallBack<PlatformrecordRes>() {
                    @Override
                    public void handleResponse(PlatformrecordRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            // Stored so the payment callback can open the same order once payment
                            // succeeds.
                            orderid = resObject.data.group_list.orderid;
                            yyyNum.setText(resObject.data.shake_num);
                            // Replaces the target level with the server's next one, so the
                            // following spin can land on a different slot.
                            data.approve_trophy_level = Integer.parseInt(resObject.data.approve_trophy_level);
                            LayoutInflater inflaters = LayoutInflater.from(getActivity());
                            View view = inflaters.inflate(R.layout.high_opinion_dialog_layout6, null, false);
                            dialog = new AlertDialog.Builder(mContext).setView(view).create();
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            TextView jr = view.findViewById(R.id.jr);
                            TextView dianming = view.findViewById(R.id.dianming);
                            TextView tgmc = view.findViewById(R.id.tgmc);
                            TextView qzf = view.findViewById(R.id.qzf);
                            jr.setText(resObject.data.group_list.reward_name);
                            dianming.setText(resObject.data.group_list.merchantname);
                            tgmc.setText(resObject.data.group_list.group_name);
                            qzf.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, GroupBuyOrderDetailActivity.class);
                                    // Takes the order id straight from this response rather than
                                    // from the orderid field.
                                    intent.putExtra("orderid", resObject.data.group_list.orderid);
                                    mContext.startActivity(intent);
                                }
                            });
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isyyy = true;

                                }
                            });
                        } else {
                            // On failure no dialog opens, so no dismiss listener will run; draws
                            // are re-enabled here instead.
                            ToastUtil.showToast(resObject.result.msg);
                            isyyy = true;
                        }
                    }

                });
                break;
            case 3://优惠券
                startLoading("");
                KLApi2.getInstance().getSerrvice().platformrecord(getTag(), getToken(), GsonUtil.parseMap(platformrecordReq)).enqueue(new HandleCallBack<PlatformrecordRes>() {
                    @Override
                    public void handleResponse(PlatformrecordRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            yyyNum.setText(resObject.data.shake_num);
                            data.approve_trophy_level = Integer.parseInt(resObject.data.approve_trophy_level);
                            LayoutInflater inflaters = LayoutInflater.from(getActivity());
                            View view = inflaters.inflate(R.layout.high_opinion_dialog_layout5, null, false);
                            dialog = new AlertDialog.Builder(mContext).setView(view).create();
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            TextView jr = view.findViewById(R.id.jr);
                            TextView mj = view.findViewById(R.id.mj);
                            TextView dianming = view.findViewById(R.id.dianming);
                            TextView djck = view.findViewById(R.id.djck);
                            jr.setText(resObject.data.cou_list.reduce_cost);
                            // Builds the minimum-spend text from least_cost, for example "50"
                            // becomes "满50元可使用", while jr shows the reduce_cost amount.
                            mj.setText("满" + resObject.data.cou_list.least_cost + "元可使用");
                            dianming.setText(resObject.data.cou_list.merchantname);
                            djck.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, CouponActivity.class);
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isyyy = true;
                                }
                            });
                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                            isyyy = true;
                        }


                    }

                });
                break;
            // No claim request is sent when the dialog opens, only when "kai" is tapped. Closing
            // it any other way sends nothing. Tapping dismisses this dialog, which re-enables
            // draws through onDismiss, and showCashDialog turns them off again when the amount dialog
            // opens.
            case 6://现金红包，点开后才领取
                // Only the closed red packet is shown here; the shared request object built above
                // is reused when kai is tapped.
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View redPacketView = inflater.inflate(R.layout.high_opinion_dialog_layout, null, false);
                dialog = new AlertDialog.Builder(mContext).setView(redPacketView).create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageView kai = redPacketView.findViewById(R.id.kai);
                kai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        startLoading("");
                        KLApi2.getInstance().getSerrvice().platformrecord(getTag(), getToken(), GsonUtil.parseMap(platformrecordReq)).enqueue(new HandleCallBack<PlatformrecordRes>() {
                            @Override
                            public void handleResponse(PlatformrecordRes resObject) {
                                stopLoading();
                                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                                    yyyNum.setText(resObject.data.shake_num);
                                    data.approve_trophy_level = Integer.parseInt(resObject.data.approve_trophy_level);
                                    // Opens the amount dialog from the same reply whose count and
                                    // level were just applied.
                                    showCashDialog(resObject.data);
                                } else {
                                    ToastUtil.showToast(resObject.result.msg);
                                }
                            }

                        });
                    }
                });
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isyyy = true;

                    }
                });
                break;
            // A no-prize result is still recorded, so the server's reply still lowers the count
            // and sets the next level.
            case 2://谢谢参与
                startLoading("");
                KLApi2.getInstance().getSerrvice().platformrecord(getTag(), getToken(), GsonUtil.parseMap(platformrecordReq)).enqueue(new HandleCallBack<PlatformrecordRes>() {
                    @Override
                    public void handleResponse(PlatformrecordRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            yyyNum.setText(resObject.data.shake_num);
                            data.approve_trophy_level = Integer.parseInt(resObject.data.approve_trophy_level);
                            LayoutInflater inflaters = LayoutInflater.from(getActivity());
                            View view = inflaters.inflate(R.layout.high_opinion_dialog_layout7, null, false);
                            dialog = new AlertDialog.Builder(mContext).setView(view).create();
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            ImageView xxcy = view.findViewById(R.id.xxcy);
                            xxcy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isyyy = true;
                                }
                            });

                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                            isyyy = true;
                        }


                    }

                });
                break;
            // Shows the same layout as the hongbao button, but only after the draw is recorded;
            // its image leads to HelpActivity.
            case 1://百元活动
                startLoading("");
                KLApi2.getInstance().getSerrvice().platformrecord(getTag(), getToken(), GsonUtil.parseMap(platformrecordReq)).enqueue(new HandleCallBack<PlatformrecordRes>() {
                    @Override
                    public void handleResponse(PlatformrecordRes resObject) {
                        stopLoading();
                        if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                            yyyNum.setText(resObject.data.shake_num);
                            data.approve_trophy_level = Integer.parseInt(resObject.data.approve_trophy_level);
                            LayoutInflater inflaters = LayoutInflater.from(getActivity());
                            View view = inflaters.inflate(R.layout.high_opinion_dialog_layout4, null, false);
                            dialog = new AlertDialog.Builder(mContext).setView(view).create();
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            ImageView isd = view.findViewById(R.id.hg_100);
                            isd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, HelpActivity.class);
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isyyy = true;
                                }
                            });
                        } else {
                            ToastUtil.showToast(resObject.result.msg);
                            isyyy = true;
                        }
                    }

                });
                break;
            // Levels without a case record nothing and show nothing; draws are re-enabled right
            // away.
            default:
                isyyy = true;
                break;
        }
    }

    /**
     * Shows the cash amount from shake_income and blocks draws again until this dialog is
     * dismissed.
     */
    private void showCashDialog(PlatformrecordRes.DataKL dataKL) {
        isyyy = false;
        LayoutInflater inflaters = LayoutInflater.from(getActivity());
        View view = inflaters.inflate(R.layout.high_opinion_dialog_layout2, null, false);
        dialog = new AlertDialog.Builder(mContext).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView qian = view.findViewById(R.id.qian);
        TextView queding = view.findViewById(R.id.queding);
        qian.setText(dataKL.shake_income);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isyyy = true;
            }
        });
    }


    private CountDownTimer countDownTimer;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.hongbao)
    ImageView hongbao;

    /**
     * Fetches the draw state; on success it replaces data, loads the share image, sets the count,
     * rebuilds the wheel, the rules text and the event countdown. A failed reply changes nothing.
     */
    private void getdata() {
        KLApi2.getInstance().getSerrvice().shakeindex(getTag(), getToken(), GsonUtil.parseMap(new ShakeindexReq())).enqueue(new HandleCallBack<ShakeindexRes>() {
            @Override
            public void handleResponse(ShakeindexRes resObject) {
                if (resObject.result.code == Constant.CODE_SUCCESS && resObject.data != null) {
                    data = resObject.data;
                    // An empty share_img skips the load, leaving shareBitmap at its previous
                    // value.
                    if (!TextUtils.isEmpty(data.share_img)) {
                        Glide.with(mContext).asBitmap().load(data.share_img).into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Kept for the share dialog; until this runs, sharing passes
                                // whatever shareBitmap held before.
                                shareBitmap = resource;
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                    yyyNum.setText(resObject.data.shake_num);
                    // Wheel slots follow trophy_list order, which is why slot index plus one
                    // equals the trophy level used in showDialog.
                    int count = data.trophy_list.size();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<Bitmap> bitmapList = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        titles.add(data.trophy_list.get(i).trophy_name);
                        // Every slot gets the same transparent background, decoded once per slot,
                        // so the titles and bitmap lists have equal length.
                        Bitmap background = BitmapFactory.decodeResource(getResources(), R.mipmap.toumingbg);
                        bitmapList.add(background);
                    }
                    turntable.setDatas(count, titles, bitmapList);
                    // Reset before joining so repeated fetches do not append; rules ["a", "b"]
                    // give "a\nb\n".
                    rules = "";
                    for (int i = 0; i < resObject.data.rules.size(); i++) {
                        rules = rules + resObject.data.rules.get(i) + "\n";
                    }
                    // A value of 1 shows the hongbao entry with a countdown; any other value hides
                    // both.
                    if (data.hundred_activity == 1) {
                        hongbao.setVisibility(View.VISIBLE);
                        time.setVisibility(View.VISIBLE);
                        // Converts seconds to milliseconds: 90 gives 90000, ticking once a second,
                        // with the first tick shown as about "01:30".
                        Long long_timer = (long) (data.hundred_activity_time * 1000);
                        countDownTimer = new CountDownTimer(long_timer, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                time.setText(generateTime(millisUntilFinished) + "");
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends the entry and timer disappear until a
                                // later fetch shows them again.
                                time.setText("");
                                hongbao.setVisibility(View.GONE);
                                time.setVisibility(View.GONE);
                            }
                        }.start();
                    } else {
                        hongbao.setVisibility(View.GONE);
                        time.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * 毫秒时长格式化为 时:分:秒 或 分:秒
     */
    public static String generateTime(long time) {
        // Whole seconds only, truncating: 3725999 ms gives 3725 s, split into 1 h, 2 min and 5 s.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24, so 90000 s prints as "25:00:00".
        int hours = totalSeconds / 3600;

        // Under one hour the hours part is dropped: 125000 ms gives "02:05", 3725000 ms gives
        // "01:02:05".
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * Last successful shakeindex data; null until the first fetch succeeds, which keeps both draw
     * handlers idle.
     */
    private ShakeindexRes.DataKL data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shake;
    }


    /**
     * Resumes shake detection; shakeUtils is created in initView, so this relies on that having
     * run first.
     */
    @Override
    public void onResume() {
        super.onResume();
        shakeUtils.onResume();
    }

    /**
     * Cancels the countdown so its ticks stop touching the time and hongbao views after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Stops shake detection while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        shakeUtils.onPause();
    }

    @OnClick({R.id.zjjr, R.id.huodong, R.id.hongbao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zjjr:
                startActivity(new Intent(mContext, WinningrecordActivity.class));
                break;
            case R.id.huodong:
                LayoutInflater inflaters = LayoutInflater.from(mContext);
                View rulesView = inflaters.inflate(R.layout.huodong_dialog, null, false);
                // A local dialog that shadows the field, so showing the rules neither replaces the
                // shared dialog nor changes isyyy.
                AlertDialog dialog = new AlertDialog.Builder(mContext).setView(rulesView).create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView neinong = rulesView.findViewById(R.id.neinong);
                neinong.setText(rules);
                dialog.show();
                break;
            case R.id.hongbao:
                LayoutInflater inflaters1 = LayoutInflater.from(getActivity());
                View hongbaoView = inflaters1.inflate(R.layout.high_opinion_dialog_layout4, null, false);
                // Same layout as the level 1 result but with no request, and it does not block
                // draws while open.
                AlertDialog hongbaoDialog = new AlertDialog.Builder(mContext).setView(hongbaoView).create();
                hongbaoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageView isd = hongbaoView.findViewById(R.id.hg_100);
                isd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hongbaoDialog.dismiss();
                        Intent intent = new Intent(mContext, HelpActivity.class);
                        startActivity(intent);
                    }
                });
                hongbaoDialog.show();
                break;
        }
    }

    /**
     * Bitmap of share_img from the last completed Glide load, passed to the share call in
     * showShareDialog.
     */
    private Bitmap shareBitmap;


}
