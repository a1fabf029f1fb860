/*
 * Listener notified after the user base info has been saved.
 */
package cn.quabevo.lmb.manager

interface CommonInterface {
    fun onSuccess()
}
