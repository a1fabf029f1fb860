package cn.quabevo.lmb.module.coupon.impl

import cn.quabevo.lmb.model.CouponModel

/**
 * onHx receives the row position and that row's coupon.
 */
interface CouponInter {

    fun onHx(pos: Int, item: CouponModel)
}
