/*
 * Binds PhotoBean items to grid cells. The placeholder gets the add icon with its delete button
 * hidden, and photos load rounded from file_url with the delete button visible. Tapping delete
 * removes the item and then notifies the registered listener.
 */
package cn.quabevo.lmb.widget.photo.adapter

import android.view.View
import android.widget.ImageView
import cn.quabevo.lmb.R
import cn.quabevo.lmb.widget.photo.bean.PhotoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.GlideUtils

class PhotoAddAdapter : BaseQuickAdapter<PhotoBean, BaseViewHolder>(R.layout.photo_add_item_view) {

    private var mOnDeleteListener: OnDeleteListener? = null

    override fun convert(helper: BaseViewHolder, item: PhotoBean) {
        val photoIv = helper.getView<ImageView>(R.id.photoIv)
        val deleteIv = helper.getView<ImageView>(R.id.deleteIv)
        if (item.isLast) {
            GlideUtils.loadImage(context, R.drawable.ic_photo_add, photoIv)
            deleteIv.visibility = View.GONE
        } else {
            GlideUtils.loadImageRound(
                context,
                item.file_url,
                photoIv,
                4
            )
            deleteIv.visibility = View.VISIBLE

        }
        // The click listener is reattached on each bind. layoutPosition is read at click time, so
        // it reflects any shifts caused by earlier removals.
        deleteIv.setOnClickListener {
            // Removal happens before the callback, so the listener sees the updated data.
            remove(helper.layoutPosition)
            mOnDeleteListener?.delete()
        }
    }

    fun setOnDeleteListener(mOnDeleteListener: OnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener
    }

    interface OnDeleteListener {
        fun delete()
    }
}
