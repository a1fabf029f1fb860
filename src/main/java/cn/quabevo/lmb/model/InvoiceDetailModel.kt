/*
 * Groups a status string with nullable lists of turn models and uploaded pictures.
 */
package cn.quabevo.lmb.model

import cn.quabevo.lmb.widget.photo.bean.UploadBean

data class InvoiceDetailModel(
    var status:String?="",
    var list:List<TurnModel>?=null,
    var pic_list:List<UploadBean>?=null
)
