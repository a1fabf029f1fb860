/*
 * Shows a paged list of shift handover records, filtered by a date choice, an operator and an
 * optional custom time range, with filter controls in a header and an optional total-amount
 * footer. Each picker writes into the shared fields date_type, start_time, end_time and
 * operator_id and then calls getData, which restarts at page 1; getLoadMore sends the same fields
 * with the next page number. Each getData response sets is_show_total_amount, and initBottom then
 * adds or removes the footer before setDataNew writes the total into moneyTv. Single records can
 * be printed, and the latest one can be deleted after confirmation, which reloads the list.
 */
package cn.quabevo.lmb.module.merchant.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.base.SunBaseRecycleActivity;
import cn.quabevo.lmb.base.dialog.BaseDialog;
import cn.quabevo.lmb.base.dialog.ComDialog;
import cn.quabevo.lmb.base.loading.PictureDialogUtils;
import cn.quabevo.lmb.model.BaseResponseNew;
import cn.quabevo.lmb.model.TurnModel;
import cn.quabevo.lmb.model.TurnRecordModel;
import cn.quabevo.lmb.module.merchant.adapter.TurnRecordAdapter;

import com.gs.koalalife.http.HandleCallBackNew;
import com.gs.koalalife.http.HttpRequestUtils;
import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.Utils;
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder;
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView;
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView;
import com.gs.koalalife.widget.sun.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

//交班记录
public class TurnRecordActivity extends SunBaseRecycleActivity<TurnRecordAdapter, TurnModel>  {


    /**
     * dayTv, optionsTv, timeTv and deleteLastTv come from the header in initHeader; moneyTv comes
     * from initBottom and is a detached view whenever the footer is hidden.
     */
    TextView dayTv, optionsTv, timeTv, moneyTv, deleteLastTv;

    @Override
    protected void initView() {
        super.initView();


        mAdapter = new TurnRecordAdapter(null);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // initHeader and initBottom run before getData because the response handlers write into
        // deleteLastTv and moneyTv.
        initHeader();
        initBottom();
        getData();
        // The operator list loads asynchronously, so showOptions opened before it returns shows an
        // empty picker.
        getOptions();

        // These are the fixed date choices. operate_id is the picker position as a string, from
        // "0" to "4". The date_type check in showDateOptions relies on "4" being the custom range.
        for (int i = 0; i <= 4; i++) {
            TurnModel dateOption = new TurnModel();
            dateOption.operate_id = String.valueOf(i);
            if (i == 0) {
                dateOption.operate_num = "全部";
            } else if (i == 1) {
                dateOption.operate_num = "昨日";
            } else if (i == 2) {
                dateOption.operate_num = "本周";
            } else if (i == 3) {
                dateOption.operate_num = "本月";
            } else {
                dateOption.operate_num = "自定义时间段";
            }
            dateOptionsList.add(dateOption);
        }


        //打印

        mAdapter.setClickPrintInterface(turnModel -> {
            // The loading dialog opened here is closed by onPrint's callback, on success and on
            // failure alike.
            PictureDialogUtils.getInstance().showDialog();
            onPrint(turnModel);
        });

    }

    /**
     * Sends only the record id to the print endpoint and shows the server's message as a toast.
     */
    void onPrint(TurnModel turnModel) {
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("id", turnModel.id);

        KLApi.getInstance().getSerrvice()
                .printTurn(getTag(), getToken(), map)
                .enqueue(new HandleCallBackNew() {
                    @Override
                    public void onSuccess(BaseResponseNew resObject) {
                        ToastUtil.showToast(resObject.result.msg);
                        PictureDialogUtils.getInstance().disDialog();
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        PictureDialogUtils.getInstance().disDialog();
                        ToastUtil.showToast(resObject.result.msg);
                    }
                });
    }


    /**
     * Null or "0" hides the footer; any other value shows it. Each successful getData overwrites
     * it and copies it to the adapter.
     */
    public String is_show_total_amount = "0";
    /**
     * "0" matches the first entry of dateOptionsList.
     */
    String date_type = "0";
    /**
     * Both stay empty until a custom range is confirmed, and they are sent with every request,
     * keeping their last values even after another date choice is picked.
     */
    String start_time = "", end_time = "";
    /**
     * Stays empty until an operator is picked in showOptions.
     */
    String operator_id = "";

    /**
     * optionsList holds operators loaded by getOptions. dateOptionsList holds the fixed date choices
     * built in initView.
     */
    List<TurnModel> optionsList = new ArrayList<>();
    List<TurnModel> dateOptionsList = new ArrayList<>();

    /**
     * Replaces optionsList only when the response has data and the activity is still alive; on
     * failure the previous list is kept.
     */
    void getOptions() {
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("type", 1);
        KLApi.getInstance().getSerrvice()
                .getTurnPeopleList(getTag(), getToken(), map)
                .enqueue(new HandleCallBackNew<List<TurnModel>>() {

                    @Override
                    public void onSuccess(BaseResponseNew<List<TurnModel>> resObject) {
                        if (resObject.data != null && !isFinishing()) {
                            optionsList.clear();
                            optionsList.addAll(resObject.data);

                        }
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {

                    }
                });
    }


    /**
     * The header goes into mFlHeader, and its four text views open the pickers or the delete
     * dialog.
     */
    void initHeader() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.turn_header_layout, null);

        mFlHeader.addView(headView);

        dayTv = (TextView) headView.findViewById(R.id.dayTv);
        optionsTv = (TextView) headView.findViewById(R.id.optionsTv);
        timeTv = (TextView) headView.findViewById(R.id.timeTv);
        deleteLastTv = (TextView) headView.findViewById(R.id.deleteLastTv);
        deleteLastTv.setOnClickListener(v -> {
            onDelete();
        });
        dayTv.setOnClickListener(v -> {
            showDateOptions();
        });
        optionsTv.setOnClickListener(v -> {
            showOptions();
        });
        timeTv.setOnClickListener(v -> {
            setTime();
        });
    }

    /**
     * Runs at start and after each successful getData. A new footer view is inflated on every call
     * but attached only when mFlBottom is empty, so at most one footer is kept.
     */
    void initBottom() {
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.turn_bottom_layout, null);

        if (is_show_total_amount == null || is_show_total_amount.equals("0")) {

            mFlBottom.removeAllViews();
        } else {

            if (mFlBottom.getChildCount() <= 0) {
                mFlBottom.addView(bottomView);

            }
        }
        // Example: flag "1" on the first call attaches bottomView and reads its moneyTv; flag "1"
        // again keeps the attached child 0 and reads from it; flag "0" empties the container and
        // moneyTv points at the detached new view, so setText has no visible effect.
        moneyTv = (TextView) (mFlBottom.getChildCount() > 0 ? mFlBottom.getChildAt(0) : bottomView).findViewById(R.id.moneyTv);
    }


    void showDateOptions() {

        // A new picker is built on each call and replaces the stored reference, so onDestroy
        // dismisses only the latest one.
        datePickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {

            // options1 indexes dateOptionsList. For the custom range, nothing is fetched here:
            // getData runs when the range picker is confirmed.
            TurnModel model = dateOptionsList.get(options1);

            date_type = model.operate_id;
            dayTv.setText(model.operate_num);
            // The custom choice shows the range text and opens the range picker at once.
            if (date_type.equals("4")) {
                timeTv.setVisibility(View.VISIBLE);
                setTime();
            } else {
                timeTv.setVisibility(View.GONE);
                getData();
            }
        })
                .setTitleText("时间段")
                .setDividerColor(ContextCompat.getColor(mContext, R.color.divider_line))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        datePickerView.setPicker(dateOptionsList);
        datePickerView.show();
    }


    void showOptions() {

        pickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {

            // Guards against an empty operator list, for example when getOptions has not returned
            // or failed.
            if (options1 < 0 || options1 >= optionsList.size()) {
                return;
            }
            TurnModel model = optionsList.get(options1);

            operator_id = model.operate_id;
            optionsTv.setText(Utils.isEmptySetValue(model.operate_num));
            getData();

        })
                .setTitleText("操作员")
                .setDividerColor(ContextCompat.getColor(mContext, R.color.divider_line))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pickerView.setPicker(optionsList);
        pickerView.show();
    }

    private TimeSelectPickerView pvCustomTime;

    private void setTime() {
        // The range picker is built once on first use; later calls only show it again.
        if (pvCustomTime == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from zero, so the month argument 1 is the second month of the
            // year.
            startDate.set(2010, 1, 1);
            Calendar endDate = Calendar.getInstance();
            // Only year, month and day are set, so the end limit keeps the current time of day
            // taken from getInstance.
            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
            // The first callback does nothing; the second runs on confirm and receives the start
            // and end dates.
            pvCustomTime = new TimePickerBuilder(mContext, (date, date2, v) -> {//选中事件回调
            }, (date, date2, v, view) -> {


                // Both ends are formatted with DateUtils.FORMAT_ALL, and the same strings are sent
                // to the server and shown in timeTv.
                start_time = DateUtils.getTime(date, DateUtils.FORMAT_ALL);
                end_time = DateUtils.getTime(date2, DateUtils.FORMAT_ALL);
                timeTv.setText(start_time + "  至  " + end_time);
                getData();
            })
                    .setDate(selectedDate)
                    .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                    .setRangDate(startDate, endDate)
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .setSubmitText("确定")
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setTitleText("自定义时间段")
                    .setIsShowDayChange(false)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(2.3f)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false).setDividerColor(0xFFBDBDBD)
                    .buildS();
        }

        pvCustomTime.show();
    }


    @Override
    public void getData() {
        // Every filter change restarts from page 1, and success sets page to 2 so the first
        // getLoadMore asks for the second page.
        page = 1;
        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("date_type", date_type);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("operator_id", operator_id);
        map.put("p", page);

        KLApi.getInstance().getSerrvice()
                .getTurnRecord(getTag(), getToken(), map)
                .enqueue(new HandleCallBackNew<TurnRecordModel>() {
                    @Override
                    public void onSuccess(BaseResponseNew<TurnRecordModel> resObject) {
                        if (!isFinishing()) {
                            if (resObject.data != null) {
                                // The flag is updated only when data is present; otherwise the
                                // previous value stays in effect.
                                is_show_total_amount = resObject.data.is_show_total_amount;
                                mAdapter.is_show_total_amount = is_show_total_amount;
                            }
                            // initBottom must run before setDataNew so that moneyTv matches this
                            // response's footer state.
                            initBottom();
                            setDataNew(false, true, resObject);

                            page = 2;

                        }
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        // On failure the refresh indicator is stopped and the server message is
                        // shown as the empty state.
                        refreshCompleted();
                        showNoData(resObject.result.msg);
                    }
                });
    }

    @Override
    public void getLoadMore() {

        Map<String, Object> map = HttpRequestUtils.getRequest();
        map.put("date_type", date_type);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("operator_id", operator_id);
        map.put("p", page);
        KLApi.getInstance().getSerrvice()
                .getTurnRecord(getTag(), getToken(), map)
                .enqueue(new HandleCallBackNew<TurnRecordModel>() {
                    @Override
                    public void onSuccess(BaseResponseNew<TurnRecordModel> resObject) {
                        if (!isFinishing()) {
                            setDataNew(true, false, resObject);

                            page++;
                        }
                    }

                    @Override
                    public void onFail(BaseResponseNew resObject) {
                        loadMoreError();
                    }
                });
    }


    void onDelete() {
        // A fast repeated tap is ignored, so only one confirmation dialog opens.
        if (Utils.isFastClick()) {
            return;
        }
        final ComDialog dialogPermission = new ComDialog.Builder(mContext)
                .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                .setTitle("温馨提示")
                .setContent("确认删除最后一次班结记录吗？")
                .build();
        dialogPermission.setOnclickListener(new BaseDialog.OnclickListener() {
            @Override
            public void leftListener() {
                Utils.dismiss(dialogPermission);
            }

            @Override
            public void rightListener() {
                Utils.dismiss(dialogPermission);

                PictureDialogUtils.getInstance().showDialog();
                // The request carries only the base parameters from getRequest; which record is
                // removed is decided by the server.
                Map<String, Object> map = HttpRequestUtils.getRequest();
                KLApi.getInstance().getSerrvice()
                        .dataDisplayDel(getTag(), getToken(), map)
                        .enqueue(new HandleCallBackNew() {
                            @Override
                            public void onSuccess(BaseResponseNew resObject) {
                                PictureDialogUtils.getInstance().disDialog();

                                // A successful delete reloads from page 1 with the current
                                // filters.
                                getData();
                                ToastUtil.showToast(resObject.result.msg);

                            }

                            @Override
                            public void onFail(BaseResponseNew resObject) {
                                PictureDialogUtils.getInstance().disDialog();

                                ToastUtil.showToast(resObject.result.msg);
                            }
                        });

            }
        });
    }


    /**
     * Converts the record response into the list response that the base class's setData expects,
     * keeping result. is_show "1" shows the delete button, any other value hides it, and the total
     * is written only for the first page. When data is null, brn.data stays null and is passed on
     * as is.
     */
    void setDataNew(Boolean isLoadMore, Boolean showEmpty, BaseResponseNew<TurnRecordModel> data) {
        BaseResponseNew<List<TurnModel>> brn = new BaseResponseNew<>();
        brn.result = data.result;
        if (data.data != null) {
            if (data.data.is_show.equals("1")) {
                deleteLastTv.setVisibility(View.VISIBLE);
            } else {
                deleteLastTv.setVisibility(View.GONE);
            }
            brn.data = data.data.list;
            if (!isLoadMore) {
                moneyTv.setText(Utils.isEmptySetValue(data.data.total_pay_amount));
            }
        }
        setData(isLoadMore, showEmpty, brn);
    }
    private OptionsPickerView pickerView, datePickerView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pickerView != null) {
            pickerView.dismiss();
            pickerView = null;
        }
        if (datePickerView != null) {
            datePickerView.dismiss();
            datePickerView = null;
        }
        if (pvCustomTime != null) {
            pvCustomTime.dismiss();
            pvCustomTime = null;
        }
    }

    @Override
    protected CharSequence getHeadTilte() {
        return "交班记录";
    }


}
