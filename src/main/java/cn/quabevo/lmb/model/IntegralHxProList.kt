/*
 * Holds one product record in which every field is nullable and defaults to empty text or zero, so
 * an instance can be built with no arguments.
 */
package cn.quabevo.lmb.model

import java.io.Serializable

/**
 * Implements Serializable for Java object serialization; prices, stock and sales counts are kept
 * as strings, not numbers.
 */
data class IntegralHxProList(
        var id: Int? = 0,
        var omid: String? = "",
        var merName: String? = "",
        var goodsClassify: String? = "",
        var goodsNo: String? = "",
        var goodsBrand: String? = "",
        var goodsName: String? = "",
        var totalSales: String? = "",
        var stock: String? = "",
        var goodsSort: String? = "",
        var status: String? = "",
        var picUrl: String? = "",
        var originalPrice: String? = "",
        var sellPrice: String? = ""
) : Serializable
