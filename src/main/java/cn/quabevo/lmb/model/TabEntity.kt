/*
 * Wraps a changeable title for the tab strip; both icon getters return 0, so the strip gets no
 * icon resource.
 */
package cn.quabevo.lmb.model

import com.gs.koalalife.widget.tablayout.listener.CustomTabEntity

/**
 * A text-only tab of the tab strips: no icons.
 */
class TabEntity(var title: String) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
