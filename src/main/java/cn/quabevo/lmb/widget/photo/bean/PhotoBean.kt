/*
 * Grid item model: it holds either a photo URL or, when isLast is true, the add placeholder.
 */
package cn.quabevo.lmb.widget.photo.bean

class PhotoBean {

    var file_url: String? = null  //图片地址


    var isLast: Boolean = false //是否是最后一张
}
