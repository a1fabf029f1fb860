/*
 * Shows one team's details as a list of label and value rows loaded from the server, with an edit
 * action in the title bar and a footer button that opens member management. initView reads the id
 * and omid extras, sets up the adapter and layout, then calls getData. On success, setDataNew
 * turns the TeamModel response into CommonModel rows and passes them to the base class's setData.
 * teamModel keeps the latest response and controls the edit action. The activity subscribes to
 * Dispatcher from initView until onDestroy, and a MessageUpdateEvent of type 2 reloads the data.
 */
package cn.quabevo.lmb.module.team.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.TeamModel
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

class TeamDetailActivity : SunBaseRecycleActivity<CommonAdapter, CommonModel>() {

    var id = ""
    var omid = ""

    override fun initView() {
        super.initView()

        // Registration is paired with unRegister in onDestroy, so onMessageEvent only receives
        // events while the activity is alive.
        Dispatcher.getInstance().register(this)

        // Both extras pass through Utils.isEmptySetValue before use, because they are sent as
        // request params in getData and forwarded to member management.
        id = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_ONE"))
            omid = Utils.isEmptySetValue(intent.getStringExtra("SUN_EXTRA_TWO"))

        mAdapter = CommonAdapter()
        init( mAdapter)

        mRecyclerView.layoutManager = LinearLayoutManager( mContext, RecyclerView.VERTICAL, false)
        mRecyclerView.setBackgroundResource(R.drawable.bg_home_page)

        // The cast assumes the RecyclerView sits inside a SmartRefreshLayout. A height of -2 is
        // WRAP_CONTENT, so the list shrinks to its rows, with a 12dp margin on every side.
        val gParams = mRecyclerView.layoutParams as SmartRefreshLayout.LayoutParams
        gParams.height = -2
        gParams.leftMargin = ScreenUtil.dip2px(mContext, 12f)
        gParams.rightMargin = ScreenUtil.dip2px(mContext, 12f)
        gParams.topMargin = ScreenUtil.dip2px(mContext, 12f)
        gParams.bottomMargin = ScreenUtil.dip2px(mContext, 12f)
        mRecyclerView.layoutParams = gParams
        // Load-more is turned off because getData always sends isLoadMore as false and fetches a
        // single response.
        mRefreshLayout.setEnableLoadMore(false)

        getData()
        initBottom()
    }

    override fun initTitleRight() {
        rightTv.text = "编辑"
        rightTv.setOnClickListener {
            // teamModel stays null until the first successful load. For status "3" the click does
            // nothing, which matches setDataNew clearing the label for that status.
            if (teamModel == null){
                ToastUtil.showToast("请刷新界面")
            }else if (teamModel?.status == "3"){

            }else{
                JumpUtils.jumpTeamAddOrEdit(this@TeamDetailActivity,teamModel)
            }
        }
    }

    override fun getHeadTilte(): CharSequence {
        return "团队详情"
    }
    public var teamModel : TeamModel ? = null
    private fun initBottom() {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.deal_sk_detail_bottom_layout, null)
        // The footer is added after mAdapter exists. The view with the literal id is hidden, and
        // printBtn is reused as the member-management button, which passes the same id and omid.
        mAdapter.addFooterView(view)
        view.findViewById<Button>(2131299639)?.setVisibility(View.GONE)
        printBtn = view.findViewById<Button>(R.id.printBtn)
        if (printBtn != null) printBtn!!.visibility = View.VISIBLE
        if (printBtn != null) printBtn!!.text = "队员管理"
        if (printBtn != null) printBtn!!.setOnClickListener {
            JumpUtils.jumpTeamMemberMg(this@TeamDetailActivity,id,omid)
        }
    }

   public var printBtn : Button? = null
    //团队详情
    override fun getData() {
        val params = HttpRequestUtils.getRequest()
        params.put("id", id)
        params.put("omid", omid)

        // On failure the refresh stops and the server's message is shown as the empty state. On
        // success the data goes through setDataNew with no load-more and with the empty view
        // allowed.
        KLApi.getInstance().getSerrvice().getTeamDetail(tag, token, params).enqueue(object :
            HandleCallBackNew<TeamModel>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<TeamModel>) {
                setDataNew(false, true, resObject)
            }
        })
    }

    var data1: TurnRecordModel? = null

    /**
     * The server's result is copied into a new response that holds rows instead of a TeamModel.
     * Three fixed rows come first: name, member count from car_num, and status with type 99. Any
     * entries in data.list follow, so two entries give five rows.
     */
    fun setDataNew(isLoadMore: Boolean?, showEmpty: Boolean?, data: BaseResponseNew<TeamModel>) {
        //转换
        val brn = BaseResponseNew<List<CommonModel>>()
        brn.result = data.result

        teamModel = data.data
        //构建自己需要的数据
        val list = arrayListOf<CommonModel>()

        // This runs on every load, so the title action can switch between shown and blank when the
        // status changes.
        if (teamModel?.status =="3"){
            rightTv.text = ""
        }else{
            rightTv.text = "编辑"
        }
        list.add(
            CommonModel(
                "团队名称",
                Utils.isEmptySetValue(data.data?.team_name),
                0, false
            )
        )
        list.add(
            CommonModel(
                "队 员 数",
                Utils.isEmptySetValue(data.data?.car_num),
                0, false
            )
        )
        list.add(
            CommonModel(
                "团队状态",
                Utils.isEmptySetValue(data.data?.status_str),
                99, false
            )
        )


        data.data?.list?.let { list.addAll(it) }

        brn.data = list

        // The non-null assertions hold because the only caller, getData, passes literal booleans.
        setData(isLoadMore!!, showEmpty!!, brn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUpdateEvent?) {
        // Only type 2 triggers a reload. Null events and other types are ignored.
        if (event != null && event.type == 2) {
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Dispatcher.getInstance().unRegister(this)
    }
}
