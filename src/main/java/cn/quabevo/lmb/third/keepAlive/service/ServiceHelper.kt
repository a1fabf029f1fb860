/*
 * Shared flag that ForegroundService reads to decide whether to start CancelNoticeService.
 */
package cn.quabevo.lmb.third.keepAlive.service

object ServiceHelper {

    var cancelNotice = false

}
