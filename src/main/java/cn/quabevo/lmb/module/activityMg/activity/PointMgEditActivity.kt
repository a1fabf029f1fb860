/*
 * Creates or edits one points rule. When a rule arrives in the intent, its ratio and goods
 * category fill the form. The fetched source and member-type lists then preselect the entries that
 * match the rule's source and level. The user picks a points source and a member type from bottom
 * dialogs and a category from a wheel picker, and the commit sends these with the ratio. If a
 * dialog is tapped before its list has loaded, a fetch runs and reopens the dialog once data
 * arrives. A successful save returns RESULT_OK and closes the screen.
 */
package cn.quabevo.lmb.module.activityMg.activity

import android.app.Activity
import android.graphics.Color
import androidx.core.content.ContextCompat
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.BaseActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.FullDiscountModel
import cn.quabevo.lmb.model.PointMgModel
import cn.quabevo.lmb.module.activityMg.dialog.AcBottomDialog
import cn.quabevo.lmb.module.activityMg.dialog.AcPointOriginBottomDialog
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import kotlinx.android.synthetic.main.point_mg_edit_activity.*

/**
 * 积分编辑
 */
class PointMgEditActivity :BaseActivity() {
    // The rule being edited; null means create mode. It decides the screen title, whether fetched
    // lists preselect entries, and whether an id is sent on commit.
    var data:PointMgModel? = null
    // Chosen points source; onCommit reads its source field and refuses to submit while it is
    // null.
    var pointModel:PointMgModel? = null
    // Chosen member type as a CommonModel whose id holds the level; it must be non-null to submit.
    var roleData:CommonModel? = null
    var bottomDialog: AcBottomDialog? = null
    var pointOriginDialog: AcPointOriginBottomDialog? = null
    var roleList = ArrayList<CommonModel>()
    var goodsSortList = ArrayList<CommonModel>()
    // Chosen goods category; its id is sent as the rule's type.
    var goodsSortData:CommonModel? = null
    private var pickerView: OptionsPickerView<CommonModel>? = null
    var pointOriginList = ArrayList<PointMgModel>()
    override fun setRootView() {
        setContentView(R.layout.point_mg_edit_activity)
    }

    override fun getHeadTilte(): CharSequence {
        return if(data==null)"创建积分规则" else "编辑积分规则"
    }

    override fun initView() {
        // Uses the same extra key that PointMgListActivity puts the tapped rule under; the create
        // button passes no extra, so the cast yields null.
        data = intent.getSerializableExtra("SUN_EXTRA_ONE") as PointMgModel?
        if(data!=null){
            numEt.setText(data?.bili)
            goodsTypeTv.text = data?.type_tx
            // Seeds the category from the rule's type_tx and type, so an edit saved without
            // opening the picker resends the existing type.
            goodsSortData = CommonModel(data?.type_tx,data?.type)
        }
        commitBtn.setOnClickListener { onCommit() }
        memberTv.setOnClickListener { showAllDialog() }
        pointTv.setOnClickListener { showPointOriginDialog() }
        // The category choices are fixed here. The picker's options1 is an index into this list,
        // so the order decides which id is sent.
        goodsSortList.add(CommonModel("汽油","1"))
        goodsSortList.add(CommonModel("柴油","2"))
        // False keeps these startup fetches from popping a dialog; they only fill the lists and
        // preselect in edit mode.
        getRoleList(false)
        getPointOrigin(false)
        goodsTypeTv.setOnClickListener { showOptions(1) }
    }


    fun showPointOriginDialog() {
        if (pointOriginDialog == null) {
            pointOriginDialog = AcPointOriginBottomDialog(mContext)
        }
        // With no sources yet, this fetches with isOnclick true and returns; getPointOrigin calls
        // back here only when a non-empty list arrives, so an empty or failed response shows
        // nothing.
        if(pointOriginList.isEmpty()){
            getPointOrigin(true)
            return
        }
        pointOriginDialog?.setTitle("积分来源")
        pointOriginDialog?.setIsSingle(true)
        pointOriginDialog?.setData(pointOriginList)
        // The listener is set again on every opening and replaces the previous one.
        pointOriginDialog?.setOnclickItemListener(object :AcPointOriginBottomDialog.OnclickItemListener{
            override fun onSelectValue(list: List<PointMgModel>?, selectStr: String?) {
                pointTv.text = Utils.isEmptySetValue(selectStr)
                // The dialog is in single-select mode, so the first element of the returned list
                // is the pick; a null list leaves pointModel null.
                pointModel = list?.get(0)
                Utils.dismiss(pointOriginDialog)
            }

        })
        pointOriginDialog?.show()
    }
    fun showAllDialog() {
        if (bottomDialog == null) {
            bottomDialog = AcBottomDialog(mContext)
        }
        // Same lazy path as for sources: fetch, then getRoleList reopens this dialog after a
        // non-empty result.
        if(roleList.isEmpty()){
            getRoleList(true)
            return
        }
        bottomDialog?.setTitle("会员类型")
        bottomDialog?.setIsSingle(true)
        bottomDialog?.setData(roleList)
        bottomDialog?.setOnclickItemListener(object :AcBottomDialog.OnclickItemListener{
            override fun onSelectValue(list: List<CommonModel>?, selectString: String?) {
                roleData = list?.get(0)
                memberTv.text = Utils.isEmptySetValue(selectString)
                Utils.dismiss(bottomDialog)
            }

        })
        bottomDialog?.show()
    }
    /**
     * 选择操作
     * @param type 1商品分类
     */
    private fun showOptions(type:Int) {
        // The picker is rebuilt on each call, so it always reflects the current goodsSortList.
        pickerView = null
        pickerView = OptionsPickerBuilder(mContext) { options1, options2, _, `object` ->

            when(type){
                1->{
                    // options1 is the row index, e.g. 1 selects 柴油 and later sends type "2".
                    goodsSortData = goodsSortList[options1]
                    goodsTypeTv.text = Utils.isEmptySetValue(goodsSortData?.title)
                }

            }
        }.setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(15)
                .build()
        when (type) {
            1 -> {
                pickerView?.setTitleText("商品分类")
                pickerView?.setPicker(goodsSortList)
            }
        }

        pickerView?.show()
    }
    /**
     * 积分来源列表
     */
    private fun getPointOrigin(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getPointOriginList(tag, getToken(), HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<PointMgModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<PointMgModel>>?) {
                val list = resObject?.data
                // A null or empty response leaves the previous list and selection unchanged, and
                // any pending dialog is not reopened.
                if (list != null && list.isNotEmpty()) {
                    pointOriginList.clear()
                    // Replaces the field with the response's list cast to ArrayList; the old list
                    // object is cleared first.
                    pointOriginList = list as ArrayList<PointMgModel>
                    if(data!=null){
                        for (item in pointOriginList){
                            // Matching is by source; every match gets isSelected, and the last
                            // match sets pointModel and the label.
                            if(data?.source == item.source){
                                pointModel = item
                                item.isSelected = true
                                pointTv.text = item.name
                            }
                        }
                    }

                    if(isOnclick){
                        showPointOriginDialog()
                    }
                }
            }

            override fun onFail(resObject: BaseResponseNew<Any>?) {}
        })
    }
    /**
     * 获取会员类型列表
     */
    private fun getRoleList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getFullRoleTypeList(tag, getToken(), HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<FullDiscountModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<FullDiscountModel>>?) {
                val list = resObject?.data
                if (list != null && list.isNotEmpty()) {
                    roleList.clear()
                    // Converts each FullDiscountModel into a CommonModel with level_name as title
                    // and level as id, the shape AcBottomDialog is given.
                    list.forEach {
                        roleList.add(CommonModel(it?.level_name,it?.level))
                    }
                    if(data!=null){
                       roleList.forEach {
                           if(data?.level == it.id){
                               it.isSelected = true
                               memberTv.text = it.title
                               roleData = it
                           }
                       }
                    }
                    if(isOnclick){
                        showAllDialog()
                    }
                }
            }

            override fun onFail(resObject: BaseResponseNew<Any>?) {}
        })
    }
    /**
     * 提交数据
     */
    private fun onCommit(){
        // Rapid repeat taps return here, so one tap sends one request.
        if (Utils.isFastClick()) return
        if(pointModel ==null){
            ToastUtil.showToast("请选择积分来源")
            return
        }

        if(roleData ==null){
            ToastUtil.showToast("请选择会员类型")
            return
        }
        if(goodsSortData ==null){
            ToastUtil.showToast("请选择商品分类")
            return
        }


        // The ratio is only checked for being non-empty after trimming; it is sent as the typed
        // text.
        val num = numEt.text.toString().trim()
        if(num.isEmpty()){
            ToastUtil.showToast("请输入比例")
            return
        }



        val map = HttpRequestUtils.getRequest()
        // The loading dialog opened here is closed in both the success and failure callbacks.
        PictureDialogUtils.getInstance().showDialog()
        // The id is added only when editing; without it the same commitPoint call is made with no
        // id.
        if(data!=null){
            map["id"] = Utils.isEmptySetValue(data?.id)
        }

        map["bili"] = Utils.isEmptySetValue(num)
        map["type"] = Utils.isEmptySetValue(goodsSortData?.id)
        map["source"] = Utils.isEmptySetValue(pointModel?.source)
        map["level"] = Utils.isEmptySetValue(roleData?.id)
        KLApi.getInstance().getSerrvice().commitPoint(tag, getToken(),map).enqueue(object :HandleCallBackNew<Any>(){
            override fun onFail(resObject: BaseResponseNew<*>?) {
                ToastUtil.showToast(resObject!!.result.msg)
                PictureDialogUtils.getInstance().disDialog()

            }

            override fun onSuccess(resObject: BaseResponseNew<Any>?) {
                PictureDialogUtils.getInstance().disDialog()
                ToastUtil.showToast(Utils.isEmptySetValue(resObject?.result?.msg))
                // RESULT_OK is what makes PointMgListActivity reload its list in onActivityResult.
                setResult(Activity.RESULT_OK)
                finish()
            }

        })
    }


    // Dismisses both lazily created dialogs so neither stays attached to the finished activity.
    override fun onDestroy() {
        super.onDestroy()
        Utils.dismiss(bottomDialog)
        Utils.dismiss(pointOriginDialog)
    }
}
