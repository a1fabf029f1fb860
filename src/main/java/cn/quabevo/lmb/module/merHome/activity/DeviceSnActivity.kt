/*
 * Shows the user's devices in a list fetched from the server and lets the user act on each one.
 * Each row can be deleted after a confirmation, made the default, shown in a code dialog, or
 * opened in an operator change screen. Deleting or setting the default sends a request, and every
 * response triggers a fresh fetch of the whole list. The operator change screen and the bottom
 * button both use request code 99, and a RESULT_OK return from either reloads the list. A single
 * code dialog is created on first use, reused after that, and dismissed when the activity is
 * destroyed.
 */
package cn.quabevo.lmb.module.merHome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.DeviceModel
import cn.quabevo.lmb.module.merHome.adapter.DeviceSnAdapter
import cn.quabevo.lmb.module.merHome.dialog.SkCodeDialog
import cn.quabevo.lmb.module.operator.activity.MyDeviceActivity
import cn.quabevo.lmb.module.operator.activity.OperatorChangeActivity

import com.gs.koalalife.http.HandleCallBack
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.net.DeviceDefaultReq
import com.gs.koalalife.net.DeviceDefaultRes
import com.gs.koalalife.util.GsonUtil
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.mylhyl.circledialog.CircleDialog

import java.io.Serializable

class DeviceSnActivity : SunBaseRecycleActivity<DeviceSnAdapter, DeviceModel>() {
    /**
     * Stays null until showDialog first runs, and the same instance is reused for every item after
     * that.
     */
    var skCodeDialog: SkCodeDialog? = null
    override fun initView() {
        super.initView()
        mRecyclerView.setBackgroundResource(R.color.color_all_bg)
        mRefreshLayout.setBackgroundResource(R.color.color_all_bg)
        mAdapter = DeviceSnAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // getData fetches the list in a single request without paging, so load-more is switched
        // off.
        mRefreshLayout.setEnableLoadMore(false)
        mAdapter.setInterfaceDeviceSn(object : DeviceSnAdapter.InterfaceDeviceSn {
            override fun onDelete(pos: Int, item: DeviceModel) {
                CircleDialog.Builder(mContext as FragmentActivity)
                        .setText("是否删除该设备？")
                        .setPositive("确定") {
                            // The delete request is sent only from the positive button, and the
                            // negative button passes a null listener.
                            deleteDevice(item.id)
                        }
                        .setNegative("取消", null)
                        .show()
            }

            override fun onDefault(pos: Int, item: DeviceModel) {
                setDefaultDevice(item.id)
            }

            override fun onCode(pos: Int, item: DeviceModel) {
                showDialog(item)
            }

            /**
             * 切换代理商
             */
            override fun onOpera(pos: Int, item: DeviceModel) {
                // A tap opens the screen only for items whose is_operator is the string "1", and
                // other items ignore it.
                if (item.is_operator == "1") {
                    startActivityForResult(Intent(mContext, OperatorChangeActivity::class.java)
                            .putExtra("SUN_EXTRA_ONE", item as Serializable), 99)
                }
            }

        })
        // These run once the adapter and its callbacks are set, and they add the bottom button and
        // start the first fetch.
        initHeader()
        getData()
    }

    override fun getHeadTilte(): CharSequence {
        return "设备管理"
    }

    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        view.findViewById<Button>(R.id.mBtnConfirm).setOnClickListener {
            // This shares request code 99 with the operator change screen, so a RESULT_OK return
            // from either reloads the list.
            startActivityForResult(Intent(this, MyDeviceActivity::class.java), 99)
        }
        mFlBottom.addView(view)
    }
fun showDialog(item: DeviceModel){

    // The arguments are replaced on every call, so the reused dialog always shows the tapped
    // item's PayUrl and sn.
    if (skCodeDialog == null) skCodeDialog = SkCodeDialog()
    var bundle= Bundle()
    bundle.putString("SUN_EXTRA_ONE", item.PayUrl)
    bundle.putString("SUN_EXTRA_TWO", item.sn)
    skCodeDialog?.arguments=bundle
    skCodeDialog?.show(supportFragmentManager, "skCodeDialog")
}
    override fun getData() {
        KLApi.getInstance().getSerrvice().getDevicesList(tag, token, HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<DeviceModel>>() {
            // On failure the refresh is ended and the server's msg is shown as the empty-list
            // state.
            override fun onFail(resObject: BaseResponseNew<*>) {
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

            override fun onSuccess(resObject: BaseResponseNew<List<DeviceModel>>?) {
                setData(false, true, resObject)
            }
        })
    }

    private fun deleteDevice(id: String) {
        val req = DeviceDefaultReq()
        req.id = id
        KLApi.getInstance().getSerrvice().devicedel(tag, token, GsonUtil.parseMap(req)).enqueue(object : HandleCallBack<DeviceDefaultRes>() {
            override fun handleResponse(resObject: DeviceDefaultRes?) {
                ToastUtil.showToast(resObject?.result?.msg)
                // The list is reloaded whatever the result, and the toast message can be null if
                // the response or its result is null.
                getData()
            }
        })
    }

    private fun setDefaultDevice(id: String) {
        val req = DeviceDefaultReq()
        req.id = id
        KLApi.getInstance().getSerrvice().devicedefault(tag, token, GsonUtil.parseMap(req)).enqueue(object : HandleCallBack<DeviceDefaultRes>() {
            override fun handleResponse(resObject: DeviceDefaultRes?) {
                ToastUtil.showToast(resObject?.result?.msg)
                // This works like deleteDevice, with the toast followed by a full reload so the
                // new default shows in the list.
                getData()
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return or any other request code leaves the current list as it is.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This dismisses the reused code dialog, which is still null if it was never shown.
        Utils.dismiss(skCodeDialog)
    }
}
