/*
 * Shows uploaded images as read-only rounded thumbnails with the delete icon hidden. Tapping one
 * opens a full-screen XPopup viewer that pages through every item's url, starting at the tapped
 * one.
 */
package cn.quabevo.lmb.module.invoice.adapter

import android.view.View
import android.widget.ImageView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.widget.photo.bean.UploadBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class PhotoAdapter() :
        BaseQuickAdapter<UploadBean, BaseViewHolder>(R.layout.photo_add_item_view) {

    override fun convert(helper: BaseViewHolder, item: UploadBean) {
        val photoIv = helper.getView<ImageView>(R.id.photoIv)
        val deleteIv = helper.getView<ImageView>(R.id.deleteIv)
        photoIv.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.loadImageRound(context, item.url, photoIv, 4)
        deleteIv.visibility = View.GONE
        photoIv.setOnClickListener {
            // layoutPosition is read when the click happens, not at bind time, so the viewer opens
            // on the slot the item holds now even if items have moved since.
            showPre(photoIv, helper.layoutPosition)
        }
    }

    private fun showPre(photoIv: ImageView, pos: Int) {
        val list = arrayListOf<String>()
        // The viewer gets every item's url in adapter order, so pos must index into this same
        // list.
        data.forEach {
            list.add(it.url)
        }

        XPopup.Builder(context).asImageViewer(
                photoIv,
                pos,
                list,
                { _, _ -> },
                SmartGlideImageLoader()
        ).show()
    }
}
