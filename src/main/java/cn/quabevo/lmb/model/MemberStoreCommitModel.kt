package cn.quabevo.lmb.model

/**
 * 会员商城 充值、购物、提现等操作返回模型
 */
data class MemberStoreCommitModel(
        var PayUrl: String? = "",
        var orderid: String? = "",
        var status: String? = "",
        var payment_code_url: String? = "",
        var message: String? = ""
) {

}
