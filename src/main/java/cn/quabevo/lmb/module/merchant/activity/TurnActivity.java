/*
 * Runs a shift handover screen. initView sets the end time to the current moment and starts two
 * independent requests: getOperatList fills the next-operator choices, and getData loads the shift
 * summary. getData sends the current operatorId, startTime and endTime, then fills the text views,
 * the details grid and the button visibility from the returned TurnModel. Each picker (setTime,
 * onOperator) changes one of those fields and calls getData again. onCommit checks the times and
 * then picks a path by data.classes: it can go straight to showSettle, or first ask for a code or
 * a password. showSettle may ask whether to settle, then commit posts the handover and finishes
 * with RESULT_OK.
 */
package cn.quabevo.lmb.module.merchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.BaseActivity;
import cn.quabevo.lmb.base.dialog.BaseDialog;
import cn.quabevo.lmb.base.dialog.ComDialog;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.CommonModel;
import cn.quabevo.lmb.model.TurnModel;
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog;
import cn.quabevo.lmb.module.merchant.adapter.TurnDataAdapter;
import cn.quabevo.lmb.module.merchant.dialog.TurnCodeDialog;
import cn.quabevo.lmb.module.merchant.dialog.TurnPsdDialog;
import cn.quabevo.lmb.utils.GoodsUtils;
import cn.quabevo.lmb.widget.pop.CommonPopupWindow;

import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.LogUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.gs.koalalife.widget.sun.pickverview.view.TimePickerView;
import com.gs.koalalife.widget.sun.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** 交班 */
public class TurnActivity extends BaseActivity {
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.peopleTv)
    TextView peopleTv;
    @BindView(R.id.turnPeopleTv)
    TextView turnPeopleTv;
    @BindView(R.id.jyTv)
    TextView jyTv;
    @BindView(R.id.jyNumTv)
    TextView jyNumTv;
    @BindView(R.id.shNumTv)
    TextView shNumTv;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.questionIv)
    ImageView questionIv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows data.details in a three-column grid.
     */
    TurnDataAdapter mTurnDataAdapter;

    /**
     * Rebuilt on every tap of the question icon.
     */
    CommonPopupWindow popupWindow;

    @BindView(R.id.hzTv)
    View hzTv;
    @BindView(R.id.hzCl)
    View hzCl;

    /**
     * Rebuilt on every tap of peopleTv, from optionsList.
     */
    private OptionsPickerView pickerView;
    /**
     * Latest summary from getData; null until the first non-null response. The pickers check it
     * before use, and onCommit and showCode read its fields.
     */
    TurnModel data;
    /**
     * Created once, then reused for every opening of the next-operator list.
     */
    AcBottomDialog bottomDialog;



    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_turn);
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "交班";
    }

    @Override
    public void initTitleRight() {
        rightTv.setText("交班记录");
        rightTv.setOnClickListener(view -> startActivity(new Intent(mContext, TurnRecordActivity.class)));
    }


    /**
     * Kept as a field so onDestroy can dismiss a picker that is still showing.
     */
    TimePickerView pvCustomTime;

    @OnClick(R.id.timerClick)
    void onTimer() {
        setTime(1);
    }

    @OnClick(R.id.startTimeTv)
    void onTime() {
        setTime(0);
    }

    @OnClick(R.id.questionIv)
    void onQuestion() {
        // Anchored below the question icon; a touch outside it dismisses it.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.turn_pop_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setOutsideTouchable(true)
                .setBackGroundLevel(1f)
                .builder();
        popupWindow.showAsDropDown(questionIv);
    }

    /**
     * Operator id sent to getData and commit. An empty value leaves duty_operator_id out of the
     * request. It is overwritten by the server's operator_id and by the operator picker.
     */
    String operatorId = "";


    /**
     * Both times are FORMAT_ALL strings. endTime starts at "now" in initView. startTime stays
     * empty until the server returns start_time, so the first request carries no start_time.
     */
    String endTime = "";
    String startTime = "";

    /**
     * Entry last chosen in the operator picker.
     */
    TurnModel dataOptions;

    @Override
    protected void initView() {
        mTurnDataAdapter = new TurnDataAdapter();
        recyclerView.setAdapter(mTurnDataAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        endTime = DateUtils.getTime(new Date(), DateUtils.FORMAT_ALL);
        endTimeTv.setText(endTime);
        // The two requests are not ordered; each callback fills its own list.
        getOperatList();
        getData();
    }

    /**
     * Adds only the non-empty filters to the request. On success it replaces data and copies
     * operator_id and start_time back into operatorId and startTime, so the next call reuses the
     * server's values. Both callbacks dismiss the loading dialog that setTime shows.
     */
    void getData() {
        Map<String, Object> request = HttpRequestUtils.getRequest();
        if (Utils.isNotEmpty(operatorId)) {
            request.put("duty_operator_id", operatorId);
        }
        if (!TextUtils.isEmpty(endTime)) {
            request.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(startTime)) {
            request.put("start_time", startTime);
        }
        KLApi.getInstance().getSerrvice().getTurn(getTag(), getToken(), request).enqueue(new HandleCallBackNew<TurnModel>() {
            @Override
            public void onSuccess(BaseResponseNew<TurnModel> resObject) {
                PictureDialogUtils.getInstance().disDialog();
                // A null body, or an activity already finishing, leaves every field and view
                // unchanged.
                if (resObject.data == null || isFinishing()) return;
                data = resObject.data;
                // If is_Hidden is "1", the summary title, container and grid are hidden; any other
                // value shows them.
                if (data.is_Hidden.equals("1")) {
                    hzCl.setVisibility(View.GONE);
                    hzTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    hzCl.setVisibility(View.VISIBLE);
                    hzTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                operatorId = Utils.isEmptySetValue(data.operator_id);//交班人id

                startTimeTv.setText(Utils.isEmptySetValue(data.start_time));
                // A start time picked by the user is replaced here by whatever start_time the
                // server echoes.
                startTime = Utils.isEmptySetValue(data.start_time);

                peopleTv.setText(Utils.isEmptySetValue(data.operate_name));
                jyTv.setText(Utils.isEmptySetValue(data.transaction_money));
                jyNumTv.setText(Utils.isEmptySetValue(data.num));
                shNumTv.setText(Utils.isEmptySetValue(data.transaction_money_true));
                // The operator picker's source list comes from this response, not from
                // getOperatList.
                optionsList = data.operator_data;
                initAdapterData();

                // show_button "1" shows the submit button. The same flag also gates the time,
                // operator and next-operator pickers.
                boolean b = Utils.isEmptySetValue(data.show_button).equals("1");
                if (b) {
                    commitBtn.setVisibility(View.VISIBLE);
                } else {
                    commitBtn.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(BaseResponseNew resObject) {
                PictureDialogUtils.getInstance().disDialog();
                ToastUtil.showToast(resObject.result.msg);
            }
        });

    }

    void initAdapterData() {
        mTurnDataAdapter.setNewInstance(data.details);
    }

    /**
     * Requests type 1 operators and rebuilds optionsListCommon as (operate_name, operate_id)
     * entries for the multi-select dialog. A failure is ignored; showOptions retries when the list
     * is still empty.
     */
    void getOperatList() {
        Map<String, Object> request = HttpRequestUtils.getRequest();
        request.put("type", 1);
        KLApi.getInstance().getSerrvice().getTurnPeopleList(getTag(), getToken(), request).enqueue(new HandleCallBackNew<List<TurnModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<List<TurnModel>> resObject) {
                List<TurnModel> data = resObject.data;
                if (data == null || isFinishing()) return;

                // Cleared before refilling, so a repeated call never duplicates entries.
                optionsListCommon.clear();
                for (int i = 0; i < data.size(); i++) {
                    TurnModel turnModel = data.get(i);
                    CommonModel commonModel = new CommonModel(turnModel.operate_name, turnModel.operate_id);
                    optionsListCommon.add(commonModel);
                }
            }

            @Override
            public void onFail(BaseResponseNew resObject) {

            }
        });
    }

    TurnCodeDialog turnCodeDialog;

    /**
     * Reuses one dialog and passes it data.mobile under SUN_EXTRA_ONE. Its callback stores the
     * entered code in mCode and then continues to showSettle.
     */
    void showCode() {
        if (turnCodeDialog == null)
            turnCodeDialog = new TurnCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("SUN_EXTRA_ONE", data.mobile);
        turnCodeDialog.setArguments(bundle);
        turnCodeDialog.setRefundInter((s, mCode) -> {
            this.mCode = mCode;
            showSettle();
        });
        turnCodeDialog.show(getSupportFragmentManager(), "turnCodeDialog");
    }

    TurnPsdDialog turnPsdDialog;

    /**
     * Same flow as showCode, but the callback stores a password in mPsd and needs no argument.
     */
    void showPsd() {
        if (turnPsdDialog == null)
            turnPsdDialog = new TurnPsdDialog();
        turnPsdDialog.setRefundInter((s, mPsd) -> {
            this.mPsd = mPsd;
            showSettle();
        });
        turnPsdDialog.show(getSupportFragmentManager(), "turnPsdDialog");
    }

    /**
     * Both stay empty unless a dialog returned a value; commit sends each one only when it is
     * non-empty.
     */
    String mCode = "";
    String mPsd = "";

    /**
     * Checks run in this order: the start time must not be after now, the end time must be set,
     * the server's start_time must not be after the end time, and the end time must not be after
     * now. For example, an end time one minute ahead of now gives a positive difference in the log
     * and is rejected. After that, classes "1" asks for a code, "2" asks for a password, and "0"
     * or any other value goes straight to showSettle.
     */
    @OnClick(R.id.commitBtn)
    void onCommit() {
        // A repeated quick tap is dropped before any check runs.
        if (Utils.isFastClick()) return;
        long currentTimeMillis = System.currentTimeMillis();
        long date = DateUtils.getDate(startTime, DateUtils.FORMAT_ALL);
        if (date > currentTimeMillis) {
            ToastUtil.showToast("开始时间不能大于当前时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("请选择交班时间");
            return;
        }
        long endDate = DateUtils.getDate(endTime, DateUtils.FORMAT_ALL);

        long date1 = DateUtils.getDate(data.start_time, DateUtils.FORMAT_ALL);

        if (date1 > endDate) {
            ToastUtil.showToast("截止时间不能大于起始时间");
            return;
        }


        LogUtils.i("结束时间:" + endTime);
        LogUtils.i("结束时间:" + endDate);
        LogUtils.i("当前时间:" + currentTimeMillis);
        LogUtils.i("时间差:" + (endDate - currentTimeMillis));


        if (endDate > currentTimeMillis) {
            ToastUtil.showToast("截止时间不能大于当前时间");
            return;
        }


        switch (data.classes) {
            case "0":
                showSettle();
                break;
            case "1":
                showCode();
                break;
            case "2":
                showPsd();
                break;
            default:
                showSettle();
                break;

        }


    }

    /**
     * When is_classes_settle is "1", a two-button dialog asks whether to settle. The left button
     * commits "0" and the right button commits "1". Otherwise it commits "0" without asking.
     */
    void showSettle() {
        if (data != null && Utils.isEmptySetValue(data.is_classes_settle).equals("1")) {
            ComDialog dialogPermission = new ComDialog.Builder(mContext)
                    .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                    .setCancel(true)
                    .setRight("交班结算")
                    .setLeft("交班不结算")
                    .setTitle("温馨提示")
                    .setContent("该班次交班成功后发起结算吗？")
                    .build();
            dialogPermission.setOnclickListener(new BaseDialog.OnclickListener() {
                @Override
                public void leftListener() {
                    Utils.dismiss(dialogPermission);
                    commit("0");
                }

                @Override
                public void rightListener() {
                    Utils.dismiss(dialogPermission);
                    PictureDialogUtils.getInstance().showDialog();
                    commit("1");
                }
            });
        } else {
            commit("0");
        }
    }

    /**
     * Posts the handover with both times, the settle flag, the optional code and password, the
     * outgoing operator and the selection string GoodsUtils builds from optionsListCommon. On
     * success it closes the code and password dialogs, shows the server message and finishes with
     * RESULT_OK. On failure it only shows a toast, so an open dialog stays up.
     */
    void commit(String is_classes_settle) {
        PictureDialogUtils.getInstance().showDialog();
        Map<String, Object> request = HttpRequestUtils.getRequest();
        request.put("end_time", endTime);//结束时间
        request.put("start_time", startTime);//开始时间
        request.put("is_classes_settle", is_classes_settle);//是否结算

        if (mCode.length() > 0) {
            request.put("classes_code", mCode);
        }
        if (mPsd.length() > 0) {
            request.put("password", mPsd);
        }

        request.put("operator_id", Utils.isEmptySetValue(operatorId));//交班人
        // The same selection string is sent under both keys.
        request.put("operator_next_id", GoodsUtils.INSTANCE.getSelectStrNoAll((ArrayList) optionsListCommon));
        request.put("next_operator_id", GoodsUtils.INSTANCE.getSelectStrNoAll((ArrayList) optionsListCommon));
        KLApi.getInstance().getSerrvice().commitTurn(getTag(), getToken(), request).enqueue(new HandleCallBackNew() {
            @Override
            public void onSuccess(BaseResponseNew resObject) {
                PictureDialogUtils.getInstance().disDialog();
                Utils.dismiss(turnPsdDialog);
                Utils.dismiss(turnCodeDialog);
                ToastUtil.showToast(Utils.isEmptySetValue(resObject.result.msg));
                TurnActivity.this.setResult(Activity.RESULT_OK);
                TurnActivity.this.finish();
            }

            @Override
            public void onFail(BaseResponseNew resObject) {
                PictureDialogUtils.getInstance().disDialog();
                ToastUtil.showToast(resObject.result.msg);
            }
        });
    }

    /**
     * optionsList feeds the single-choice operator picker (from getData). optionsListCommon feeds
     * the multi-select next-operator dialog (from getOperatList).
     */
    List<TurnModel> optionsList = new ArrayList<>();
    List<CommonModel> optionsListCommon = new ArrayList<>();

    /**
     * If the list is still empty, the tap only reloads it; the user has to tap again to see the
     * dialog.
     */
    @OnClick(R.id.turnPeopleTv)
    void showOptions() {
        if (data == null) return;
        if (!data.show_button.equals("1")) return;
        if (optionsListCommon == null || optionsListCommon.size() == 0) {
            getOperatList();
            return;
        }
        showAllDialog(1);
    }


    /**
     * If the list is still empty, the tap only calls getData. Choosing an operator sets
     * operatorId, shows operate_num and clears startTime, so the reload omits start_time and takes
     * the server's start for that operator.
     */
    @OnClick(R.id.peopleTv)
    void onOperator() {
        if (data == null) return;
        if (!data.show_button.equals("1")) return;
        if (optionsList == null || optionsList.size() == 0) {
            getData();
            return;
        }

        pickerView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            dataOptions = optionsList.get(options1);
            operatorId = dataOptions.operate_id;
            peopleTv.setText(dataOptions.operate_num);
            startTime = "";
            PictureDialogUtils.getInstance().disDialog();
            getData();
        })
                .setTitleText("操作员")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();


        pickerView.setPicker(optionsList);
        pickerView.show();
    }


    List<CommonModel> datas = new ArrayList<>();

    /**
     * type 0 writes startTime and type 1 writes endTime. The selectable range runs from 31 days
     * before now up to now, with all six fields from year to second. On confirm it shows the
     * loading dialog and reloads the summary with the new time.
     */
    private void setTime(int type) {
        if (data == null) return;
        if (!data.show_button.equals("1")) return;
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, -31);
        Calendar endDate = Calendar.getInstance();
        pvCustomTime = new TimePickerBuilder(mContext, (date, v) -> {
            if (type == 0) {
                startTime = DateUtils.getTime(date, DateUtils.FORMAT_ALL);
                startTimeTv.setText(startTime);
            } else {
                endTime = DateUtils.getTime(date, DateUtils.FORMAT_ALL);
                endTimeTv.setText(endTime);
            }
            PictureDialogUtils.getInstance().showDialog();
            getData();
        })
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate)
                .setContentTextSize(14)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitText("确定")
                .setType(new boolean[]{true, true, true, true, true, true})//分别对应年月日时分秒
                .setTitleText(type == 0 ? "请选择开始时间" : "请选择结束时间")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFFBDBDBD)
                .build();
        pvCustomTime.show();
    }


    /**
     * Reuses one multi-select dialog filled from optionsListCommon. On confirm, the chosen names
     * are written to turnPeopleTv and the dialog closes.
     */
    void showAllDialog(int type) {
        if (bottomDialog == null)
            bottomDialog = new AcBottomDialog(mContext);
        bottomDialog.setIsSingle(false);
        bottomDialog.setTitle("操作员");
        bottomDialog.setData(optionsListCommon);
        bottomDialog.setOnclickItemListener((datas, ld) -> {
            turnPeopleTv.setText(GoodsUtils.INSTANCE.getSelectStrAll(datas));
            Utils.dismiss(bottomDialog);
        });
        bottomDialog.show();
    }

    /**
     * Closes the time picker and the three dialogs so none of them outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pvCustomTime != null) {
            pvCustomTime.dismiss();
            pvCustomTime = null;
        }
        Utils.dismiss(bottomDialog);
        Utils.dismiss(turnCodeDialog);
        Utils.dismiss(turnPsdDialog);
    }


}
