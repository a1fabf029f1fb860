/*
 * Shows one notice passed as a serializable SystemNoticeRes.DataKL under "SUN_EXTRA_ONE". Its
 * title, content and time go through Utils.isEmptySetValue, so a missing notice still fills every
 * view.
 */
package cn.quabevo.lmb.module.merHome.activity

import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity

import com.gs.koalalife.net.SystemNoticeRes
import com.gs.koalalife.util.Utils

import kotlinx.android.synthetic.main.msg_detail_activity.*

class MsgDetailActivity : BaseActivity() {

    override fun setRootView() {
        setContentView(R.layout.msg_detail_activity)
    }

    override fun getHeadTilte(): CharSequence {
        // data is only set in initView, so the title depends on the base class asking for it
        // afterwards.
        return Utils.isEmptySetValue(data?.title)
    }

    var data: SystemNoticeRes.DataKL? = null
    override fun initView() {
        data = intent.getSerializableExtra("SUN_EXTRA_ONE") as SystemNoticeRes.DataKL?

        nameTv.text = Utils.isEmptySetValue(data?.title)
        contentTv.text = Utils.isEmptySetValue(data?.content)
        timeTv.text = Utils.isEmptySetValue(data?.addtime)

    }
}
