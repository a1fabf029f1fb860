/*
 * Binds one CouponModel to a coupon card. The card shows the name, mobile, number and validity
 * period, and the number is wired for copying through CopyUtils. The adapter-wide type picks the
 * corner badge and main icon. The item's coupon_status picks the stamp and, for "2", turns the
 * validity line into a use time. Status "1" alone gets white text with the badge and stamp hidden;
 * every other status, null included, gets grey text, the grey icon and a visible badge and stamp.
 * Tapping the status text reports the row's position and item to mCouponInter.onHx.
 */
package cn.quabevo.lmb.module.coupon.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.quabevo.lmb.R
import cn.quabevo.lmb.model.CouponModel
import cn.quabevo.lmb.module.coupon.impl.CouponInter
import cn.quabevo.lmb.utils.CopyUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gs.koalalife.util.Utils

class CouponAdapter : BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.coupon_item_layout, null) {
    /**
     * While this is null, taps on the status text do nothing.
     */
    var mCouponInter: CouponInter? = null
    /**
     * Read on every bind, so it applies to all rows. A change shows only on rows bound afterwards.
     * Any value outside "2" to "7", including the default "1", takes the last branch below.
     */
    var type = "1"
    override fun convert(holder: BaseViewHolder, item: CouponModel) {
        val carWashIv: ImageView = holder.getView(R.id.carWashIv)
        val statusTv: TextView = holder.getView(R.id.statusTv)
        val userTv: TextView = holder.getView(R.id.userTv)
        val numTv: TextView = holder.getView(R.id.numTv)
        val validTimeTv: TextView = holder.getView(R.id.validTimeTv)
        val couponNameTv: TextView = holder.getView(R.id.couponNameTv)
        val chapterIv: ImageView = holder.getView(R.id.chapterIv)
        val leftTopIv: ImageView = holder.getView(R.id.leftTopIv)
        couponNameTv.text = Utils.isEmptySetValue(item.coupon_name)
        userTv.text = "用户:" + Utils.isEmptySetValue(item.mobile)
        numTv.text = "编号:" + Utils.isEmptySetValue(item.coupon_no)
        validTimeTv.text = "有效期:" + Utils.isEmptySetValue(item.valid_start_time) + " — " + Utils.isEmptySetValue(item.valid_end_time)
        val couponNo = Utils.isEmptySetValue(item.coupon_no)
        // The number is passed in together with numTv.
        CopyUtils.copyOrderNum(context, couponNo, numTv)
        if (item.coupon_status != null) {
            // Status "1" changes nothing here; its look is set in the final block.
            when (item.coupon_status) {
                "1" -> {
                }
                "2" -> {
                    // With type "3" and status "2", the validity line becomes a verification time
                    // built from use_time instead of the period.
                    if (type == "3") {
                        validTimeTv.text = "核销时间:" + Utils.isEmptySetValue(item.use_time)
                    } else {
                        validTimeTv.text = "使用时间:" + Utils.isEmptySetValue(item.use_time)
                    }
                    chapterIv.setBackgroundResource(R.drawable.ic_coupon_chapter_used)
                }
                "3" -> chapterIv.setBackgroundResource(R.drawable.ic_coupon_chapter_dis)
                "4" -> chapterIv.setBackgroundResource(R.drawable.ic_coupon_chapter_send)
                else -> carWashIv.setBackgroundResource(R.drawable.ic_coupon_gray)
            }
        } else {
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_gray)
        }
        // Every branch sets carWashIv, so the icon chosen by the status switch above is always
        // replaced here.
        if (type == "3") {
            leftTopIv.setBackgroundResource(R.drawable.ic_coupon_left_top1)
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_car_wash)
        } else if (type == "2") {
            leftTopIv.setBackgroundResource(R.drawable.ic_coupon_left_top3)
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_zk)
        } else if (type == "4") {
            leftTopIv.setBackgroundResource(R.drawable.ic_coupon_left4)
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_supermarket_dh)
        } else if (type == "5") {
            leftTopIv.setBackgroundResource(R.drawable.ic_coupon_left5)
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_supermarket_dk)
        } else if (type == "6") {
            leftTopIv.setBackgroundResource(R.drawable.ic_coupon_left6)
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_fw_dh)
        } else if (type == "7") {
            leftTopIv.setBackgroundResource(R.drawable.ic_coupon_left7)
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_fw_dk)
        } else {
            leftTopIv.setBackgroundResource(R.drawable.ic_coupon_left_top2)
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_mj)
        }
        // Holders are recycled, so each property set in one branch is set again in the other.
        // Example: type "5" with status "1" shows the fixed verify label in white and hides the
        // badge. The same row with status "3" shows coupon_status_desc in grey with the grey icon.
        if ("1" == item.coupon_status) {
            // Types 3 to 7 show a fixed verify label; other types show the server's status
            // description.
            if (type == "3" || type == "4" || type == "5" || type == "6" || type == "7") {
                statusTv.text = "核销"
            } else {
                statusTv.text = item.coupon_status_desc
            }
            statusTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            userTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            numTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            validTimeTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            couponNameTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            leftTopIv.visibility = View.GONE
            chapterIv.visibility = View.GONE
        } else {
            statusTv.text = item.coupon_status_desc
            statusTv.setTextColor(ContextCompat.getColor(context, R.color.color_8c))
            userTv.setTextColor(ContextCompat.getColor(context, R.color.color_8c))
            numTv.setTextColor(ContextCompat.getColor(context, R.color.color_8c))
            validTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_8c))
            couponNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_8c))
            // This replaces the type icon chosen above for every status other than "1".
            carWashIv.setBackgroundResource(R.drawable.ic_coupon_gray)
            leftTopIv.visibility = View.VISIBLE
            chapterIv.visibility = View.VISIBLE
        }
        statusTv.setOnClickListener {
            if (mCouponInter != null) {
                // layoutPosition is read at tap time, so it is the row's current position rather
                // than the one at bind time.
                mCouponInter!!.onHx(holder.layoutPosition, item)
            }
        }
    }

    fun setCouponInter(couponInter: CouponInter) {
        mCouponInter = couponInter
    }
}
