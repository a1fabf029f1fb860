/*
 * Lets the user pick a date range and several team statuses, then returns them to the caller as a
 * result instead of starting a new screen. initView restores the previous choices from extras,
 * builds a three-column grid of status options, and calls getData. getData loads the options and
 * pre-selects those listed in the comma-separated status. showTime builds the date picker on first
 * use and writes start_time and end_time as second-based strings. The commit button packs these
 * values and the grid selection into the result intent.
 */
package cn.quabevo.lmb.module.team.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.module.team.adapter.FilterChildAdapter
import cn.quabevo.lmb.utils.GoodsUtils
import cn.quabevo.lmb.widget.decoration.GridLayoutItemDecortion
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.TimePickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.TimeSelectPickerView
import com.gs.koalalife.widget.sun.utils.DateUtils
import java.util.Calendar

class TeamFilterActivity : BaseActivity() {

    var start_time = ""
    var end_time = ""
    var status = ""

    override fun getHeadTilte(): CharSequence {
        return "团队筛选"
    }

    override fun setRootView() {
        setContentView(R.layout.activity_team_filter)
    }

    override fun initView() {
        // These extras are the caller's previous selection: start and end times as strings for
        // DateUtils.getTime, and status as comma-separated values.
        start_time = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        end_time = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))
        status = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_THREE"))

        // The range label is only filled when a start time exists. Otherwise the layout's own text
        // stays.
        if (Utils.isNotEmpty(start_time)){
            findViewById<AppCompatTextView>(R.id.dateTv)?.setText(DateUtils.getTime(start_time,DateUtils.FORMAT_ONE) + "  至  " +
                    DateUtils.getTime(end_time,DateUtils.FORMAT_ONE))
        }

        findViewById<AppCompatTextView>(R.id.dateTv).setOnClickListener {
            showTime()
        }
        filterChildAdapter = FilterChildAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = filterChildAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridLayoutItemDecortion(
                3,
                ScreenUtil.dip2px(mContext, 10f),false
            )
        )

        // A tap passes the position to setMultiSelect, so more than one status can be selected.
        filterChildAdapter?.setOnItemClickListener { adapter, view, position ->
            filterChildAdapter?.setMultiSelect(position)
        }

        findViewById<Button>(R.id.commitBtn).setOnClickListener {
            // This intent only carries data back. setResult hands it to whichever screen launched
            // this one, and the target class is not started.
            val intent = Intent(this, TeamMemberListActivity::class.java)
            intent.putExtra("SUN_EXTRA_ONE", start_time)
            intent.putExtra("SUN_EXTRA_TWO", end_time)
            // The selection string is built from dealPayList, which stays empty until getData
            // succeeds, so a commit before the options load sends whatever getSelectValueStr
            // returns for an empty list.
            val dealPay = GoodsUtils.getSelectValueStr(dealPayList)
            intent.putExtra("SUN_EXTRA_THREE", dealPay)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        getData()
    }
    var filterChildAdapter: FilterChildAdapter? = null
    var dealPayList = arrayListOf<CommonModel>()

    fun getData() {
        KLApi.getInstance().getSerrvice().getTeamStatus(
            tag,
            token, HttpRequestUtils.getRequest()
        ).enqueue(object : HandleCallBackNew<List<CommonModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<CommonModel>>?) {
                // The cast assumes the response data is an ArrayList. An item is marked selected
                // when its value equals any entry in status, so "1,3" selects the items whose
                // value is "1" or "3".
                dealPayList = resObject?.data as ArrayList<CommonModel>
                if (Utils.isNotEmpty(status)) {
                    val payArr = status.split(",")
                    dealPayList.forEach {
                        for (i in payArr) {
                            if (it.value == i) {
                                it.isSelected = true
                            }
                        }
                    }
                }

                // The same list object goes to the adapter, so selections toggled in the grid are
                // what the commit button later reads.
                filterChildAdapter?.setNewInstance(dealPayList)
            }

            // On failure the grid stays as it was, and dealPayList keeps its previous contents.
            override fun onFail(resObject: BaseResponseNew<*>) {

            }
        })
    }

    private var pvCustomTime: TimeSelectPickerView? = null
    private fun showTime() {
        // The picker is built once and then reused, so reopening it keeps the earlier position.
        if (pvCustomTime == null) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            // This sets year 2010 and month index 1, which is February because Calendar months
            // start at 0, with day 1. The end date is now, so the range cannot reach past today.
            startDate[2010, 1] = 1
            val endDate = Calendar.getInstance()
            pvCustomTime = TimePickerBuilder(
                mContext,
                { date, date2, v -> },
                { date, date2, v, clickView ->
                    start_time = (date?.time?.div(1000)).toString()
                    end_time = (date2?.time?.div(1000)).toString()
                    findViewById<AppCompatTextView>(R.id.dateTv)?.setText(
                        DateUtils.getTime(
                            date,
                            DateUtils.FORMAT_ONE
                        ) + "  至  " +
                                DateUtils.getTime(date2, DateUtils.FORMAT_ONE)
                    )

                })
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_787878))
                .setRangDate(startDate, endDate)
                .setContentTextSize(14)
                .setOutSideCancelable(false)
                .setSubmitText("确定")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTitleText("自定义时间段")
                .setIsShowDayChange(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.3f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-0x424243)
                .buildS()
        }
        if (pvCustomTime != null) pvCustomTime!!.show()
    }
}
