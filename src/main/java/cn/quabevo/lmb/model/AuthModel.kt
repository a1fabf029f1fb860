/*
 * Mutable auth fields, each a nullable string that defaults to empty.
 */
package cn.quabevo.lmb.model

data class AuthModel(
    var is_auth:String? = "",
    var auth_type:String? = "",
    var mobile_show:String? = "",
    var mobile:String? = ""
)
