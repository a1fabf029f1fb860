/*
 * Loads one team member's details and shows them as rows of CommonModel in a refreshable list. The
 * member's id and omid come from intent extras SUN_EXTRA_ONE and SUN_EXTRA_TWO. getData fetches
 * the member, and setDataNew turns the response into rows and keeps the model in teamModel. The
 * title-bar action opens the edit screen with that model, and the footer button opens member
 * management with the same ids. The activity registers with Dispatcher in initView and unregisters
 * in onDestroy, and while registered an update event of type 3 reloads the data.
 */
package cn.quabevo.lmb.module.team.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.TeamMemberModel
import cn.quabevo.lmb.model.TurnRecordModel
import cn.quabevo.lmb.module.common.adapter.CommonAdapter
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ScreenUtil
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeamMemberDetailActivity : SunBaseRecycleActivity<CommonAdapter, CommonModel>() {
    var data1: TurnRecordModel? = null
    var printBtn: Button? = null
    var teamModel: TeamMemberModel? = null
    var id = ""
    var omid = ""
    override fun initView() {
        super.initView()
        Dispatcher.getInstance().register(this)
        // Both ids must be read before getData and initBottom run, because the request and the
        // footer button both use them.
        id = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
        omid = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))
        mAdapter = CommonAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(
            mContext, LinearLayoutManager.VERTICAL, false
        )
        mRecyclerView.setBackgroundResource(R.drawable.bg_home_page)
        // The cast assumes the RecyclerView sits inside a SmartRefreshLayout, and it throws
        // ClassCastException otherwise; the list wraps its content and gets a 12dp margin on each
        // side.
        val lp = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.leftMargin = ScreenUtil.dip2px(mContext, 12f)
        lp.rightMargin = ScreenUtil.dip2px(mContext, 12f)
        lp.topMargin = ScreenUtil.dip2px(mContext, 12f)
        lp.bottomMargin = ScreenUtil.dip2px(mContext, 12f)
        mRecyclerView.layoutParams = lp
        // The whole detail comes back in one response, so only pull-to-refresh is kept.
        mRefreshLayout.setEnableLoadMore(false)
        getData()
        initBottom()
    }

    override fun getHeadTilte(): CharSequence {
        return "队员详情"
    }

    override fun initTitleRight() {
        rightTv.text = "编辑"
        // teamModel stays null until a load succeeds, so the edit screen is only opened with real
        // data.
        rightTv.setOnClickListener { v: View? ->
            if (teamModel == null) {
                ToastUtil.showToast("请刷新界面")
            } else {
                JumpUtils.jumpTeamMemberEdit(this, teamModel)
            }
        }
    }

    private fun initBottom() {
        val bottomView =
            LayoutInflater.from(mContext).inflate(R.layout.deal_sk_detail_bottom_layout, null)
        mAdapter.addFooterView(bottomView)
        // This reuses a shared bottom layout: the cancel button is hidden and the other button is
        // relabelled and rewired.
        bottomView.findViewById<Button>(R.id.cancelBtn).visibility = View.GONE
        printBtn = bottomView.findViewById(R.id.printBtn)
        printBtn?.text = "队员管理"
        printBtn?.setOnClickListener { v: View? -> JumpUtils.jumpTeamMemberMg(this, id, omid) }
    }


    /**
     * Sends id and omid; on failure it ends the refresh and shows the server message as the empty
     * state, and on success it passes the response to setDataNew.
     */
    override fun getData() {
        val tokenParams = HttpRequestUtils.getRequest()
        tokenParams.put("id", id)
        tokenParams.put("omid", omid)
        KLApi.getInstance().getSerrvice().getTeamMemberDetail(
            getTag(), getToken(), tokenParams
        ).enqueue(object : HandleCallBackNew<TeamMemberModel?>() {

            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<TeamMemberModel?>) {
                setDataNew(false, true, resObject)
            }

        })
    }



    /**
     * Builds five fixed rows (name, mobile, plate, admin flag, status) and then appends any rows
     * in data.list. For example, is_admin() returning "1" gives the yes label, while any other
     * value, including null, gives the no label. The status row is the only fixed row created with
     * 99 instead of 0.
     */
    fun setDataNew(
        isLoadMore: Boolean?, showEmpty: Boolean?, data: BaseResponseNew<TeamMemberModel?>
    ) {
        val brn = BaseResponseNew<List<CommonModel?>>()
        brn.result = data.result
        teamModel = data.data
        val list = ArrayList<CommonModel?>()
        list.add(CommonModel("队员名称", Utils.isEmptySetValue(data?.data?.contact_name), 0, false))
        list.add(CommonModel("队员手机号", Utils.isEmptySetValue(data?.data?.contact_mobile), 0, false))
        list.add(CommonModel("车 牌 号", Utils.isEmptySetValue(data?.data?.license_plate), 0, false))
        list.add(
            CommonModel(
                "团队管理人", if (data?.data?.is_admin() == "1") {
                    "是"
                } else {
                    "否"
                }, 0, false
            )
        )
        list.add(CommonModel("状    态", Utils.isEmptySetValue(data?.data?.status_str), 99, false))
        data?.data?.list?.let { list.addAll(it) }
        brn.data = list
        // Both flags are asserted non-null; the only caller passes false and true.
        setData(isLoadMore!!, showEmpty!!, brn)
    }

    /**
     * Runs on the main thread; a null event or any type other than 3 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUpdateEvent?) {
        when (event?.type) {
            3 -> {
               getData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Dispatcher.getInstance().unRegister(this)
    }
}
