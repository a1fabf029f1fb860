/*
 * Collects new team members locally and submits them together for the team named by the
 * SUN_EXTRA_ONE and SUN_EXTRA_TWO launch extras. Nothing is loaded into the list from the server:
 * getData and getLoadMore are empty, refresh and load-more are switched off, and datas starts with
 * one default row. Each row can be removed or given a status from a picker. The picker's options
 * come from getTeamStatus, fetched once at start and fetched again on demand while none are
 * cached. Saving sends every row as JSON, then posts update type 3 and closes on success.
 */
package cn.quabevo.lmb.module.team.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.TeamMemberModel
import cn.quabevo.lmb.module.team.adapter.TeamMemberAddAdapter
import cn.quabevo.lmb.module.team.impl.TeamMemberImpl
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.utils.JsonUtils
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView

/**
 * 队员新增
 */
class TeamMemberAddListActivity :
    SunBaseRecycleActivity<TeamMemberAddAdapter, TeamMemberModel>() {
    override fun getHeadTilte(): CharSequence {
        return "队员新增"
    }

    /**
     * Status options for the picker. It stays empty until getTeamStatus returns a non-empty list,
     * and showRoleList treats empty as not yet loaded.
     */
    var dealPayList: ArrayList<CommonModel> = arrayListOf()


    /**
     * Left empty: this list is never reloaded from the server.
     */
    override fun getData() {

    }

    override fun getLoadMore() {

    }

    override fun initView() {
        super.initView()
        id = intent.getStringExtra("SUN_EXTRA_ONE")
        omid = intent.getStringExtra("SUN_EXTRA_TWO")
        mAdapter = TeamMemberAddAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // 初始化时关闭刷新和加载
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setEnableRefresh(false)
        // The adapter is set up with datas before any row exists; addItem and the picker then edit
        // datas and notify the adapter.
        mAdapter?.setNewInstance(datas)
        initBottom()
        refreshCompleted()
        showCompleted()
        mAdapter?.setTeamMemberImpl(object : TeamMemberImpl {
            override fun onDel(pos: Int) {
                mAdapter?.removeAt(pos)
            }

            override fun onSelectStatus(pos: Int) {
                showRoleList(pos)
            }
        })
        // Prefetches the status options. With isOnclick false no picker opens, so the position 0
        // is unused.
        getData(false, 0)
        // Starts the form with one default member row.
        addItem()
    }

    override fun initTitleRight() {
        rightTv.text = "保存"
        rightTv.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            onSave()
        }
    }

    /**
     * Fetches the status options. When isOnclick is true, a successful non-empty reply opens the
     * picker for row pos at once. An empty or failed reply leaves dealPayList unchanged and opens
     * nothing.
     */
    fun getData(isOnclick: Boolean, pos: Int) {
        KLApi.getInstance().serrvice.getTeamStatus(
            tag, getToken(),
            HttpRequestUtils.getRequest()
        ).enqueue(object : HandleCallBackNew<List<CommonModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<CommonModel>>?) {
                resObject?.data.run {
                    if (!this.isNullOrEmpty()) {
                        this.run {
                            dealPayList = this as ArrayList<CommonModel>
                            if (isOnclick) {
                                showRoleList(pos)
                            }
                        }
                    }
                }
            }

            override fun onFail(resObject: BaseResponseNew<*>) {
            }

        })
    }

    private var pickerView1: OptionsPickerView<Any>? = null

    /**
     * With no cached options, this only fetches them and opens the picker when they arrive. A tap
     * while the options are empty therefore costs one request, and it shows nothing if that reply
     * is empty too.
     */
    fun showRoleList(pos: Int) {
        if (dealPayList.isEmpty()) {
            getData(true, pos)
        } else {
            pickerView1 = OptionsPickerBuilder(
                mContext,
                { options1, _, _, _ ->
                    dealPayList[options1].run common@{
                        // The chosen option's value and title go into the row's status and
                        // status_str, and only that row is redrawn.
                        datas[pos].run {
                            status = this@common.value
                            status_str = this@common.title
                            datas[pos] = this
                            mAdapter.notifyItemChanged(pos)
                        }

                    }
                })
                .setTitleText("选择团队状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build()
            pickerView1?.setPicker(dealPayList)
            pickerView1?.show()
        }
    }


    //队员信息
    val datas = arrayListOf<TeamMemberModel>()
    var omid: String? = ""
    var id: String? = ""


    private fun initBottom() {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        // Added as a footer, so the add button scrolls along after the last member row.
        mAdapter.addFooterView(view)
        val addBtn: Button = view.findViewById<Button>(R.id.addBtn).apply {
            text = "新增队员"
            setOnClickListener {
                addItem()
            }
        }
    }

    fun addItem() {
        val model = TeamMemberModel()
        // New rows start with preset status, status_str and is_admin, so a row saved without
        // opening the picker still sends a status.
        model.status = "1"
        model.is_admin = "2"
        model.status_str = "正常"
        datas.add(model)
        mAdapter?.notifyDataSetChanged()
    }


    fun onSave() {
        // An empty list is rejected before the dialog opens; the rows are not checked further.
        if (datas.size <= 0) {
            ToastUtil.showToast("请添加队员")
            return
        }
        PictureDialogUtils.getInstance().showDialog()
        val map = HttpRequestUtils.getRequest()
        map.put("fleet_id", Utils.isEmptySetValue(id))
        map.put("omid", Utils.isEmptySetValue(omid))
        // All rows, including their status fields, are sent as one JSON string under side,
        // together with the fleet_id and omid taken from the launch extras.
        map.put("side", JsonUtils.toJson(datas))
        KLApi.getInstance().serrvice.addTeamMember(
            tag, getToken(),
            map
        ).enqueue(object : HandleCallBackNew<Any>() {
            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                // Both outcomes close the loading dialog first. On success an update of type 3 is
                // posted through Dispatcher and the screen finishes; on failure it stays open with
                // the rows intact so the user can try again.
                PictureDialogUtils.getInstance().disDialog()
                Dispatcher.getInstance().postUpdateMsg(3)
                ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
                finish()
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
            }
        })
    }
}
