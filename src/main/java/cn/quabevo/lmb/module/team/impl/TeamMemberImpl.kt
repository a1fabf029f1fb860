/*
 * Row callbacks for the adapter, each receiving the row's adapter position.
 */
package cn.quabevo.lmb.module.team.impl

interface TeamMemberImpl {

    fun onDel(pos: Int)
    fun onSelectStatus(pos: Int)
}
