/*
 * A FrameLayout that shows a grid RecyclerView of photos through PhotoAddAdapter, with a trailing
 * placeholder item (isLast = true) that acts as the add button. The column count, spacing and
 * photo cap come from XML attributes, which are read once in the constructor. addPhoto removes the
 * placeholder, appends the new photo and then calls addLast, which decides whether the placeholder
 * should come back. Deletes made in the adapter also call addLast, so the placeholder reappears
 * once the list drops below maxNum. getPhotos returns every item except the placeholder as an
 * UploadBean URL.
 */
package cn.quabevo.lmb.widget.photo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.quabevo.lmb.R
import cn.quabevo.lmb.widget.decoration.GridLayoutItemDecortion
import cn.quabevo.lmb.widget.photo.adapter.PhotoAddAdapter
import cn.quabevo.lmb.widget.photo.bean.PhotoBean
import cn.quabevo.lmb.widget.photo.bean.UploadBean
import com.gs.koalalife.util.LogUtils
import com.gs.koalalife.util.Utils
import kotlinx.android.synthetic.main.photo_add_view.view.*

class PhotoAddView : FrameLayout {
    var adapter: PhotoAddAdapter? = null

    private val photoList = mutableListOf<PhotoBean>()
    private var maxNum: Int
    private var gridNum: Int
    private var space: Int


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Without attrs, maxNum and space are 0, not the XML defaults; gridNum falls back to 3.
        val photoAttr = attrs?.run { context.obtainStyledAttributes(this, R.styleable.PhotoAddView) }

        maxNum = photoAttr?.getInteger(R.styleable.PhotoAddView_pav_maxNum, 12) ?: 0
        gridNum = photoAttr?.getInteger(R.styleable.PhotoAddView_pav_gridNum, 3) ?: 3
        space = photoAttr?.getDimensionPixelOffset(R.styleable.PhotoAddView_pav_space, 10) ?: 0


        // Inflation has to come before any photoRv access, because the synthetic property looks
        // the view up inside this layout.
        inflate(context, R.layout.photo_add_view, this)

        photoRv.layoutManager = GridLayoutManager(context, gridNum)
        adapter = PhotoAddAdapter()
        photoRv.adapter = adapter
        photoRv.addItemDecoration(GridLayoutItemDecortion(gridNum, space, false))
        adapter?.setNewData(photoList)
        // The adapter has already removed the item when this runs, so addLast sees the new count.
        adapter?.setOnDeleteListener(object : PhotoAddAdapter.OnDeleteListener {
            override fun delete() {
                addLast()
            }
        })
        // This seeds the empty grid with the placeholder.
        addLast()
    }

    fun getPhotoAdapter() = adapter


    override fun measureChild(child: View?, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec)
    }

    fun setNestedScrolling(isEnable: Boolean) {
        photoRv.isNestedScrollingEnabled = isEnable
    }

    /**
     * 获取剩余图片数量 如果为0则无法添加 或最后一条不是添加按钮
     */
    fun getResiduePhotoNum(): Int {
        var result = 0
        if (isLastAdd()) {
            // The size includes the placeholder, hence the +1. For example, with maxNum 12, four
            // photos plus the placeholder give a size of 5, and 12 - 5 + 1 = 7. A full list has no
            // placeholder at the end, so the result stays 0.
            result = maxNum - (adapter?.data?.size ?: 0) + 1
        }
        return result
    }

    fun getPhotos(): List<UploadBean> {
        val result = mutableListOf<UploadBean>()
        adapter?.data?.forEach {
            // Placeholders carry no URL, so they are skipped.
            if (!it.isLast) {
                val uploadBean = UploadBean()
                uploadBean.url = it.file_url
                result.add(uploadBean)
            }
        }
        return result
    }

    private fun isLastAdd(): Boolean {
        val list = adapter?.data
        // This is true only when Utils.checkListNotNull accepts the list and its last element is
        // the placeholder.
        return Utils.checkListNotNull(list) && list?.get(list.size - 1)?.isLast == true
    }

    private fun addLast() {
        val list = adapter?.data
        if (Utils.checkListNotNull(list)) {
            val last = list?.get(list.size - 1)
            // Say maxNum is 3: three photos plus the placeholder give a size of 4, which is more
            // than 3, so the placeholder is dropped.
            if (last?.isLast == true) {
                //最后是添加按钮
                if ((list?.size ?: 0) > maxNum)
                    adapter?.remove((list?.size ?: 1) - 1)
            } else {
                // Without a placeholder, one is added only while the count is below maxNum, so a
                // list already at maxNum photos stays without one.
                if ((list?.size ?: 0) < maxNum)
                    addLastItem()
            }
        } else {
            addLastItem()
        }
        // These log lines are diagnostic only and do not change any state.
        LogUtils.i("rv 高度" + photoRv.measuredHeight)
        LogUtils.i("PhotoAddView 高度${rootView.measuredHeight}")

    }

    fun addPhoto(uploadBean: UploadBean?) {
        if (uploadBean == null) return
        // Adding only happens while a placeholder is present and room remains; otherwise the photo
        // is silently ignored.
        if (getResiduePhotoNum() > 0) {
            if (isLastAdd()) {
                // The placeholder is removed first so the new photo lands at the end, and addLast
                // then puts the placeholder back after it if there is still room.
                adapter?.remove((adapter?.data?.size ?: 0) - 1)
            }
            val photoBean = PhotoBean().apply {
                file_url = uploadBean?.url
            }
            adapter?.addData(photoBean)
            addLast()
        }


    }


    private fun addLastItem() {
        val data = PhotoBean().apply {
            isLast = true
        }
        // The placeholder is inserted at index data.size, which is the end; if the adapter or its
        // data is null, nothing is added.
        adapter?.data?.size?.run { adapter?.addData(this, data) }
    }
}
