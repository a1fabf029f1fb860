/*
 * Pairs an entry omid with a title; both default empty.
 */
package cn.quabevo.lmb.model

data class DataDisplayConfigMemModel(var entry_omid: String? = "", var title: String? = "")
