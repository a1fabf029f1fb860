/*
 * Shows the sub-cards of one main card as a paged list, loaded through getSnapManagerChildList
 * into the base recycler screen. initView reads three intent extras and sets up the adapter, the
 * item click and the bottom "add" button. It then shows an empty prompt without a request when
 * cardFlag is "0", and calls getData otherwise. getData resets page to 1 and sets it to 2 only
 * after a success, and getLoadMore sends the current page and advances it only on success. A
 * type-10 MessageUpdateEvent re-runs getData, and the Dispatcher registration made in initView is
 * undone in onDestroy.
 */
package cn.quabevo.lmb.module.snapCard.activity

import android.view.LayoutInflater
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.MemberModel
import cn.quabevo.lmb.module.snapCard.adapter.SnapCardChildAdapter
import cn.quabevo.lmb.third.JumpUtils
import cn.quabevo.lmb.third.msg.Dispatcher
import cn.quabevo.lmb.third.msg.model.MessageUpdateEvent

import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SnapCardChildListActivity : SunBaseRecycleActivity<SnapCardChildAdapter, MemberModel>() {

    /**
     * mainId is sent as "main_id" in every request, and it is passed with mainUid to the
     * add-sub-card screen; getStringExtra gives null when an extra is absent.
     */
    var mainId: String? = ""
    var mainUid: String? = ""
    var cardFlag: String? = ""

    override fun initView() {
        super.initView()
        //统一刷新页面事件注册
        Dispatcher.getInstance().register(this)
        mainId = intent.getStringExtra("SUN_EXTRA_ONE")
        mainUid = intent.getStringExtra("SUN_EXTRA_TWO")
        cardFlag = intent.getStringExtra("SUN_EXTRA_THREE")
        mAdapter = SnapCardChildAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter.setOnItemClickListener { _, _, position ->
            val it = mAdapter.getItem(position)
            JumpUtils.jumpSnapCardChildDetail(this, Utils.isEmptySetValue(it!!.id))
        }
        initBottom()
        // With cardFlag "0" no request is made, and the prompt stays until getData runs, for
        // example from a type-10 event.
        if (cardFlag == "0") {
            showNoData("暂无子卡信息,请添加")
        } else {
            getData()
        }
    }

    private fun initBottom() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(view)
        val button = view.findViewById<Button>(R.id.btnOne)
        button.text = "添加子卡"
        button.setOnClickListener {
            JumpUtils.jumpSnapCardChildAddList(this, mainId, mainUid)
        }
    }

    override fun getHeadTilte(): CharSequence {
        return "子卡管理"
    }

    /**
     * Built anew on each read, so "p" carries page as it stands when the call is made.
     */
    val request: Map<String, Any>
        get() {
            val map = HttpRequestUtils.getRequest()
            map["p"] = page
            map["main_id"] = mainId
            return map
        }

    override fun getData() {
        page = 1
        KLApi.getInstance().getSerrvice().getSnapManagerChildList(
                getTag(),
                getToken(),
                request
        ).enqueue(object : HandleCallBackNew<List<MemberModel>>() {

            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<List<MemberModel>>) {
                PictureDialogUtils.getInstance().disDialog()
                setData(false, true, resObject)
                // The next load-more therefore asks for page 2. A failed refresh leaves page at 1
                // and shows the server message instead.
                page = 2
            }
        })
    }

    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice().getSnapManagerChildList(
                getTag(),
                getToken(),
                request
        ).enqueue(object : HandleCallBackNew<List<MemberModel>>() {
            override fun onFail(resObject: BaseResponseNew<*>) {
                loadMoreError()
            }

            override fun onSuccess(resObject: BaseResponseNew<List<MemberModel>>) {
                setData(true, false, resObject)
                // page moves only on success, so after loadMoreError the next load-more asks for
                // the same page again.
                page++
            }
        })
    }

    /**
     * 刷新页面触发事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageUpdateEvent?) {
        // Only type 10 triggers a refresh; null messages and other types are ignored.
        if (message != null) when (message.type) {
            10 -> {
                getData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Dispatcher.getInstance().unRegister(this)
    }

}
