/*
 * Holds one mutable integer type, defaulting to zero, with data-class equality and copying.
 */
package cn.quabevo.lmb.third.msg.model

data class MessageUpdateEvent(
    var type: Int = 0
)
