package cn.quabevo.lmb.module.acGoods.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.base.SunBaseRecycleActivity
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.CommonModel
import cn.quabevo.lmb.model.GoodsModel
import cn.quabevo.lmb.module.acGoods.adapter.GoodsAdapter
import cn.quabevo.lmb.utils.JurisdictionUtils
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.widget.sun.pickverview.builder.OptionsPickerBuilder
import com.gs.koalalife.widget.sun.pickverview.view.OptionsPickerView
import java.io.Serializable

/**
 * Lists goods and narrows them with four picker-driven filters; each choice rewrites one request
 * field below and reloads from the first page through getData.
 */
class GoodsListActivity : SunBaseRecycleActivity<GoodsAdapter, GoodsModel>() {
    /**
     * Picker options: statusList and ypList are fixed in initView, while yhList and merchantList
     * come from the network and stay empty until a response returns a non-empty list.
     */
    var statusList = ArrayList<CommonModel>()//状态
    var yhList = ArrayList<CommonModel>()//油号
    var merchantList = ArrayList<CommonModel>()//商户
    var ypList = ArrayList<CommonModel>()//油品
    /**
     * Current filter values that getRequest sends. status and mType start at the ids of the 全部
     * entries, and omid and good_name start empty, matching the ids of the leading entries in
     * merchantList and yhList.
     */
    var status = "0"//状态
    var mType = "0"//类型
    var omid = ""//商户
    var good_name = ""//油号
    override fun initView() {
        super.initView()
        mAdapter = GoodsAdapter()
        init(mAdapter)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // A row opens the editor with its item only when JurisdictionUtils.isShowGoods() is true;
        // request code 99 returns through onActivityResult, which reloads on RESULT_OK.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (JurisdictionUtils.isShowGoods()) {
                val goods = mAdapter.getItem(position)
                val intent = Intent(mContext, GoodsEditActivity::class.java)
                intent.putExtra("SUN_EXTRA_ONE", goods as Serializable?)
                startActivityForResult(intent, 99)
            }
        }

        // These ids are the values status carries into the request; only the first entry gets true
        // as its third argument.
        statusList.add(CommonModel("全部", "0", true))
        statusList.add(CommonModel("生效中", "1"))
        statusList.add(CommonModel("已失效", "2"))
        statusList.add(CommonModel("未生效", "3"))

        ypList.add(CommonModel("全部", "0"))
        ypList.add(CommonModel("汽油", "1"))
        ypList.add(CommonModel("柴油", "2"))

        // Both option fetches below pass isOnclick false, so they only preload the lists; a picker
        // opens only when a header view is tapped.
        initHeader()
        if (JurisdictionUtils.isShowGoods()) {
            initBottom()
        }
        getMerchantList(false)//获取商户列表
        getGoodsList(false)//获取油号列表
        getData()//获取商品列表
    }

    override fun getHeadTilte(): CharSequence {
        return "商品管理"
    }

    /**
     * Header labels stay null until initHeader inflates the layout; the picker callback writes the
     * chosen title into them.
     */
    var allTv: TextView? = null
    var typeTv: TextView? = null
    var merchantTv: TextView? = null
    var oilsTv: TextView? = null

    /**
     * header
     */
    private fun initHeader() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.goods_header_layout, null)
        mFlHeader.addView(view)
        allTv = view.findViewById(R.id.allTv)
        typeTv = view.findViewById(R.id.typeTv)
        merchantTv = view.findViewById(R.id.merchantTv)
        oilsTv = view.findViewById(R.id.oilsTv)

        allTv?.setOnClickListener {
            showOptions(1)
        }
        // An empty list means the earlier fetch failed or returned nothing, so a tap refetches
        // with isOnclick true and the picker opens once data arrives; another empty result shows
        // no picker.
        typeTv?.setOnClickListener {
            if (yhList.isEmpty()) {
                getGoodsList(true)
            } else {
                showOptions(2)
            }
        }
        merchantTv?.setOnClickListener {
            if (merchantList.isEmpty()) {
                getMerchantList(true)
            } else {
                showOptions(3)
            }
        }
        oilsTv?.setOnClickListener {
            showOptions(4)
        }
    }

    /**
     * Added only when isShowGoods() is true; it opens the editor without an item extra, using the
     * same request code 99, so a saved result also reloads the list.
     */
    private fun initBottom() {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.operator_bottom_layout, null)
        mFlBottom.addView(view)
        val btn1 = view.findViewById<Button>(R.id.btn1)
        btn1.setOnClickListener {
            startActivityForResult(Intent(mContext, GoodsEditActivity::class.java), 99)
        }
    }

    /**
     * 获取油号列表
     */
    private fun getGoodsList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getGoodsNameList(getTag(), getToken(), HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<GoodsModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<GoodsModel>>?) {
                PictureDialogUtils.getInstance().disDialog()
                // A null response or empty list leaves yhList untouched, so an earlier successful
                // load survives a later empty result.
                val list = resObject?.data as List<GoodsModel?>?
                if (list != null && list.isNotEmpty()) {
                    yhList.clear()
                    // The leading entry has an empty id, which showOptions case 2 turns into
                    // good_name "". Choosing index 0 clears the filter, while index 2 sends the
                    // name of the second item in the response.
                    yhList.add(CommonModel("油号", ""))
                    list.forEach {
                        // good_name serves as both title and id, so the displayed name is what
                        // gets sent.
                        yhList.add(CommonModel(it?.good_name, it?.good_name))
                    }
                    if (isOnclick) {
                        showOptions(2)
                    }
                }
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
            }
        })
    }

    /**
     * 获取商户列表
     */
    private fun getMerchantList(isOnclick: Boolean) {
        KLApi.getInstance().getSerrvice().getMerchantList(getTag(), getToken(), HttpRequestUtils.getRequest()).enqueue(object : HandleCallBackNew<List<GoodsModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<GoodsModel>>?) {
                PictureDialogUtils.getInstance().disDialog()
                val list = resObject?.data as List<GoodsModel?>?
                if (list != null && list.isNotEmpty()) {
                    merchantList.clear()
                    // Selecting this empty-id entry clears omid; the remaining entries show
                    // merchantname and carry omid as the value sent.
                    merchantList.add(CommonModel("商户", ""))
                    list.forEach {
                        merchantList.add(CommonModel(it?.merchantname, it?.omid))
                    }
                    if (isOnclick) {
                        showOptions(3)
                    }
                }
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                PictureDialogUtils.getInstance().disDialog()
            }
        })
    }

    /**
     * Rebuilt on every showOptions call; the field holds only the latest picker.
     */
    private var pickerView: OptionsPickerView<CommonModel>? = null

    private fun showOptions(type: Int) {
        // options1 indexes the list that the matching branch below passes to setPicker, so each
        // type must use the same list in both places; the other wheel indexes are ignored. Every
        // confirmed selection calls getData with all four current filters.
        pickerView = OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
            when (type) {
                1 -> {
                    val model = statusList[options1]
                    status = model.id
                    allTv?.text = model.title
                }
                2 -> {
                    val model = yhList[options1]
                    good_name = model.title
                    good_name = if (model.id.isEmpty()) {
                        ""
                    } else {
                        model.title
                    }
                    typeTv?.text = model.title
                }
                3 -> {
                    val model = merchantList[options1]
                    omid = model.id
                    merchantTv?.text = model.title
                }
                4 -> {
                    val model = ypList[options1]
                    mType = model.id
                    oilsTv?.text = model.title
                }
            }
            getData()
        }
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color_divider_line))//分割线颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的字体颜色
                .setContentTextSize(15)//设置文字大小
                .build<CommonModel>()



        when (type) {
            1 -> {
                pickerView?.setPicker(statusList)
            }
            2 -> {
                pickerView?.setPicker(yhList)
            }
            3 -> {
                pickerView?.setPicker(merchantList)
            }
            4 -> {
                pickerView?.setPicker(ypList)
            }
        }
        pickerView?.show()
    }

    /**
     * Reads the fields at call time. For example, picking 生效中 with the other filters untouched
     * sends type "0", status "1", omid "", good_name "" and p 1.
     */
    fun getRequest(): MutableMap<String, Any> {
        val request = HttpRequestUtils.getRequest()
        request["type"] = mType
        request["status"] = status
        request["omid"] = omid
        request["good_name"] = good_name
        request["p"] = page
        return request
    }

    override fun getData() {
        // page is reset before getRequest reads it, so a refresh always asks for p=1. After
        // success page becomes 2, so the next getLoadMore asks for the second page.
        page = 1
        KLApi.getInstance().getSerrvice().getGoodsList(getTag(), getToken(), getRequest()).enqueue(object : HandleCallBackNew<List<GoodsModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<GoodsModel>>?) {
                PictureDialogUtils.getInstance().disDialog()
                setData(false, true, resObject)
                page = 2
            }

            // On failure, the refresh is ended and result.msg becomes the empty-state text.
            override fun onFail(resObject: BaseResponseNew<*>) {
                PictureDialogUtils.getInstance().disDialog()
                refreshCompleted()
                showNoData(resObject.result.msg)
            }

        })
    }

    /**
     * Uses the current page without resetting it. page advances only on success, so a failed
     * load-more asks for the same page next time.
     */
    override fun getLoadMore() {
        KLApi.getInstance().getSerrvice().getGoodsList(getTag(), getToken(), getRequest()).enqueue(object : HandleCallBackNew<List<GoodsModel>>() {
            override fun onSuccess(resObject: BaseResponseNew<List<GoodsModel>>?) {
                setData(true, false, resObject)
                page++
            }

            override fun onFail(resObject: BaseResponseNew<*>?) {
                loadMoreError()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK triggers a reload, whatever the requestCode, and the reload starts again
        // from page 1.
        if (resultCode == Activity.RESULT_OK) {
            getData()
        }
    }

}
