/*
 * Holds one mutable string type; equality, hashing and copying come from the data class.
 */
package cn.quabevo.lmb.third.msg.model

data class MessageUpdateCouponEvent(
    var type: String = ""
)
