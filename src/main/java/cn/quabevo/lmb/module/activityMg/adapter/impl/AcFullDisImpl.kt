package cn.quabevo.lmb.module.activityMg.adapter.impl

/**
 * Row callbacks. pos is the layout position, read when the row's view is clicked.
 */
interface AcFullDisImpl {
    fun onDel(pos: Int)

    /**
     * @param pos  条目位置
     * @param type 4 条件 5 优惠类型
     */
    fun onSelect(pos: Int, type: Int)
}
