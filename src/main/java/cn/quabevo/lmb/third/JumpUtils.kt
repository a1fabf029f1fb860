/*
 * Opens the app's screens from an Activity, Fragment or Context by building an explicit Intent,
 * packing arguments as extras, and starting it either plainly or for a result. Arguments travel by
 * position under the shared keys "SUN_EXTRA_ONE" to "SUN_EXTRA_FOUR", or "SUN_SCAN_TYPE" for scan
 * and login. Each target screen must therefore read the same key with the same type that its
 * helper writes. Launches for a result use request code 99, except member registration, which uses
 * 98. Fragment overloads launch through the Fragment so that the Fragment's own onActivityResult
 * receives the reply, and the scan entry picks its target from the stored category id.
 */
package cn.quabevo.lmb.third

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import cn.quabevo.lmb.manager.UserManagerUtils
import cn.quabevo.lmb.model.TeamMemberModel
import cn.quabevo.lmb.model.TeamModel
import cn.quabevo.lmb.module.billOfSale.activity.BillOfSaleActivity
import cn.quabevo.lmb.module.coder.activity.ConsumerCashResultActivity
import cn.quabevo.lmb.module.coder.activity.MemberAddActivity
import cn.quabevo.lmb.module.common.activity.QrCodeActivity
import cn.quabevo.lmb.module.coupon.activity.CouponQrHxActivity
import cn.quabevo.lmb.module.coupon.activity.TransCouponActivity
import cn.quabevo.lmb.module.coupon.activity.TransCouponDetailActivity
import cn.quabevo.lmb.module.coupon.activity.TransCouponRecordActivity
import cn.quabevo.lmb.module.couponGrant.activity.CouponGrantActivity
import cn.quabevo.lmb.module.couponGrant.activity.CouponGrantDetailActivity
import cn.quabevo.lmb.module.couponGrant.activity.CouponGrantRecordActivity
import cn.quabevo.lmb.module.dataDisplay.activity.DataDisplayActivity
import cn.quabevo.lmb.module.growthValue.activity.GrowthValueRecordActivity
import cn.quabevo.lmb.module.integral.activity.IntegralActivity
import cn.quabevo.lmb.module.invoice.activity.InvoiceActivity
import cn.quabevo.lmb.module.invoice.activity.InvoiceDetailActivity
import cn.quabevo.lmb.module.invoice.activity.InvoiceRecordActivity
import cn.quabevo.lmb.module.merchant.activity.TurnActivity
import cn.quabevo.lmb.module.operator.activity.MoneyInputActivity
import cn.quabevo.lmb.module.scanPay.activity.ScanPayNewActivity
import cn.quabevo.lmb.module.snapCard.activity.SnapCardChildAddActivity
import cn.quabevo.lmb.module.snapCard.activity.SnapCardChildListActivity
import cn.quabevo.lmb.module.snapCard.activity.SnapCardListActivity
import cn.quabevo.lmb.module.snapCard.activity.SnapChildDetailActivity
import cn.quabevo.lmb.module.team.activity.TeamAddOrEditActivity
import cn.quabevo.lmb.module.team.activity.TeamDetailActivity
import cn.quabevo.lmb.module.team.activity.TeamFilterActivity
import cn.quabevo.lmb.module.team.activity.TeamListActivity
import cn.quabevo.lmb.module.team.activity.TeamMemberAddListActivity
import cn.quabevo.lmb.module.team.activity.TeamMemberDetailActivity
import cn.quabevo.lmb.module.team.activity.TeamMemberEditActivity
import cn.quabevo.lmb.module.team.activity.TeamMemberListActivity
import cn.quabevo.lmb.module.webView.WebviewActivity

import com.gs.koalalife.activity.LoginActivity
import com.gs.koalalife.activity.MainActivity
import com.gs.koalalife.activity.SplashActivity
import com.gs.koalalife.util.Utils

/**
 * A stateless singleton: each helper only builds and fires one Intent, so the helpers can be
 * called in any order.
 */
object JumpUtils {

    /**
     * Starts login without expecting a result and writes the type under "SUN_SCAN_TYPE", the same
     * key the QR helpers use.
     */
    fun jumpLogin(context: Context, type: Int) {
        context.startActivity(Intent(context, LoginActivity::class.java).apply {
            putExtra("SUN_SCAN_TYPE", type)
        })
    }

    /**
     * Starts the screen plainly with no extras and no Intent flags.
     */
    fun jumpSplash(context: Activity) {
        context.startActivity(Intent(context, SplashActivity::class.java))
    }

    fun jumpHome(context: Activity) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * Opens the scanner for result 99, so the calling Activity must check that code in
     * onActivityResult. QrUtils calls this overload with type 1 once the permission check passes.
     */
    fun jumpQr(context: Activity, type: Int) {
        context.startActivityForResult(Intent(context, QrCodeActivity::class.java).apply {
            putExtra("SUN_SCAN_TYPE", type)
        }, 99)
    }

    /**
     * Launches through the Fragment rather than its host, so the reply reaches this Fragment's
     * onActivityResult. The Intent itself is built from the host activity.
     */
    fun jumpQr(context: Fragment, type: Int) {
        context.startActivityForResult(Intent(context.activity, QrCodeActivity::class.java).apply {
            putExtra("SUN_SCAN_TYPE", type)
        }, 99)
    }

    /**
     * Has the same body as the Fragment overload of jumpQr, and QrUtils calls it by this name.
     */
    fun jumpQrFr(context: Fragment, type: Int) {
        context.startActivityForResult(Intent(context.activity, QrCodeActivity::class.java).apply {
            putExtra("SUN_SCAN_TYPE", type)
        }, 99)
    }

    fun jumpBillOfSale(context: Context) {
        context.startActivity(Intent(context, BillOfSaleActivity::class.java))
    }

    /**
     * The nullable id goes in as a String extra, so the receiver reads it with getStringExtra.
     */
    fun jumpIntegral(context: Activity, id: String?) {
        context.startActivity(Intent(context, IntegralActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
        })
    }

    /**
     * The extras are written in a different order from the parameters: title goes under ONE and
     * url under TWO, so the web screen must read them that way round. isHideTitle is a Boolean
     * extra.
     */
    fun jumpWebView(context: Activity, url: String, title: String, isHideTitle: Boolean) {
        context.startActivity(Intent(context, WebviewActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", title)
            putExtra("SUN_EXTRA_TWO", url)
            putExtra("SUN_EXTRA_THREE", isHideTitle)
        })
    }

    /**
     * Takes a plain Context and starts the screen without expecting a result.
     */
    fun jumpDataDisplay(context: Context, id: String) {
        context.startActivity(Intent(context, DataDisplayActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
        })
    }

    fun jumpTurn(context: Activity) {
        context.startActivity(Intent(context, TurnActivity::class.java))
    }

    fun jumpTeamMg(context: Activity) {
        context.startActivity(Intent(context, TeamListActivity::class.java))
    }

    /**
     * Sends the current filter values so the filter screen can start from them, and the chosen
     * values come back on request code 99.
     */
    fun jumpTeamFilter(context: Activity, startTime: String?, endTime: String?, status: String?) {
        context.startActivityForResult(Intent(context, TeamFilterActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", startTime)
            putExtra("SUN_EXTRA_TWO", endTime)
            putExtra("SUN_EXTRA_THREE", status)
        }, 99)
    }

    /**
     * Writes id under ONE and omid under TWO and opens the screen for result 99, the same layout
     * that jumpTeamMemberDetail uses.
     */
    fun jumpTeamDetail(context: Activity, id: String?, omid: String?) {
        context.startActivityForResult(Intent(context, TeamDetailActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
            putExtra("SUN_EXTRA_TWO", omid)
        }, 99)
    }

    /**
     * Passes the model whole. Its class decides which putExtra overload applies, so the edit
     * screen must read it back with the matching getter.
     */
    fun jumpTeamAddOrEdit(context: Activity, data: TeamModel?) {
        context.startActivityForResult(
            Intent(context, TeamAddOrEditActivity::class.java).apply {
                putExtra("SUN_EXTRA_ONE", data)
            }, 99
        )
    }

    /**
     * Starts the screen plainly, so no result comes back. jumpTeamDetail and jumpTeamMemberDetail
     * use the same id and omid keys but open for a result.
     */
    fun jumpTeamMemberMg(context: Activity, id: String?, omid: String?) {
        context.startActivity(Intent(context, TeamMemberListActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
            putExtra("SUN_EXTRA_TWO", omid)
        })
    }

    fun jumpTeamMemberAdd(context: Activity, id: String?, omid: String?) {
        context.startActivity(Intent(context, TeamMemberAddListActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
            putExtra("SUN_EXTRA_TWO", omid)
        })
    }

    fun jumpTeamMemberDetail(context: Activity, id: String?, omid: String?) {
        context.startActivityForResult(Intent(context, TeamMemberDetailActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
            putExtra("SUN_EXTRA_TWO", omid)
        }, 99)
    }

    /**
     * Like jumpTeamAddOrEdit, passes the member model whole under ONE and waits for a reply on
     * code 99.
     */
    fun jumpTeamMemberEdit(context: Activity, data: TeamMemberModel?) {
        context.startActivityForResult(Intent(context, TeamMemberEditActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", data)
        }, 99)
    }

    fun jumpInvoice(context: Activity) {
        context.startActivity(Intent(context, InvoiceActivity::class.java))
    }

    /**
     * This Context overload only starts the screen, while the Fragment overload below opens the
     * same screen for result 99.
     */
    fun jumpInvoiceRecord(context: Context, type: Int) {
        context.startActivity(Intent(context, InvoiceRecordActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", type)
        })
    }

    fun jumpInvoiceRecord(context: Fragment, type: Int) {
        context.startActivityForResult(
            Intent(
                context.activity,
                InvoiceRecordActivity::class.java
            ).apply {
                putExtra("SUN_EXTRA_ONE", type)
            }, 99
        )
    }

    /**
     * Writes id under ONE and type under TWO, not in parameter order. pos and posChild are Int
     * extras, so the detail screen must read them with getIntExtra.
     */
    fun jumpInvoiceRecordDetail(context: Activity?, type: Int, id: String, pos: Int, posChild: Int) {
        val intent = Intent(context, InvoiceDetailActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
            putExtra("SUN_EXTRA_TWO", type)
            putExtra("SUN_EXTRA_THREE", pos)
            putExtra("SUN_EXTRA_FOUR", posChild)
        }
        context?.startActivityForResult(intent, 99)
    }

    /**
     * Sends no extras; the screen is opened only so that its reply comes back on code 99.
     */
    fun jumpSnapCardMgList(context: Activity?) {
        val intent = Intent(context, SnapCardListActivity::class.java)
        context?.startActivityForResult(intent, 99)
    }

    /**
     * Writes the three strings under ONE, TWO and THREE in parameter order, and the screen replies
     * on code 99.
     */
    fun jumpSnapCardChildList(
        context: Activity?,
        mainId: String?,
        mainUid: String?,
        cardFlg: String?
    ) {
        val intent = Intent(context, SnapCardChildListActivity::class.java)
            .apply {
                putExtra("SUN_EXTRA_ONE", mainId)
                putExtra("SUN_EXTRA_TWO", mainUid)
                putExtra("SUN_EXTRA_THREE", cardFlg)
            }
        context?.startActivityForResult(intent, 99)
    }

    /**
     * Writes mainId and mainUid under the same ONE and TWO slots as jumpSnapCardChildList, so both
     * screens read them from the same keys.
     */
    fun jumpSnapCardChildAddList(context: Activity?, mainId: String?, mainUid: String?) {
        val intent = Intent(
            context,
            SnapCardChildAddActivity::class.java
        ).apply {
            putExtra("SUN_EXTRA_ONE", mainId)
            putExtra("SUN_EXTRA_TWO", mainUid)
        }
        context?.startActivityForResult(intent, 99)
    }

    fun jumpSnapCardChildDetail(context: Activity?, id: String?) {
        val intent = Intent(context, SnapChildDetailActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
        }
        context?.startActivityForResult(intent, 99)
    }

    /**
     * Both overloads write type under ONE and typeName under TWO. The Fragment overload builds the
     * Intent from the host activity and sends the reply to the Fragment.
     */
    fun jumpTransCoupon(context: Activity?, type: String?, typeName: String?) {
        val intent = Intent(context, TransCouponActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", type)
            putExtra("SUN_EXTRA_TWO", typeName)
        }
        context?.startActivityForResult(intent, 99)
    }

    fun jumpTransCoupon(context: Fragment?, type: String?, typeName: String?) {
        val intent = Intent(context?.activity, TransCouponActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", type)
            putExtra("SUN_EXTRA_TWO", typeName)
        }
        context?.startActivityForResult(intent, 99)
    }

    /**
     * Sends no extras and opens the screen for result 99, as jumpGrowthValue and
     * jumpCouponGrantRecord also do.
     */
    fun jumpTransCouponRecord(context: Activity?) {
        val intent = Intent(context, TransCouponRecordActivity::class.java)
        context?.startActivityForResult(intent, 99)
    }

    /**
     * Writes id under ONE and type under TWO, reversed from the parameter order.
     * jumpCouponGrantRecordDetail uses the same layout.
     */
    fun jumpTransCouponRecordDetail(context: Activity?, type: String?, id: String?) {
        val intent = Intent(context, TransCouponDetailActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
            putExtra("SUN_EXTRA_TWO", type)
        }
        context?.startActivityForResult(intent, 99)
    }

    fun jumpGrowthValue(context: Activity?) {
        val intent = Intent(context, GrowthValueRecordActivity::class.java)
        context?.startActivityForResult(intent, 99)
    }

    /**
     * Passes the json string unchanged and starts the screen without expecting a result, unlike
     * the other coupon screens.
     */
    fun jumpCouponQrHx(context: Fragment?, json: String?) {
        val intent = Intent(context?.activity, CouponQrHxActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", json)
        }
        context?.startActivity(intent)
    }

    fun jumpCouponGrant(context: Fragment?) {
        val intent = Intent(context?.activity, CouponGrantActivity::class.java)
        context?.startActivityForResult(intent, 99)
    }

    fun jumpCouponGrantRecord(context: Activity?) {
        val intent = Intent(context, CouponGrantRecordActivity::class.java)
        context?.startActivityForResult(intent, 99)
    }

    fun jumpCouponGrantRecordDetail(context: Activity?, type: String?, id: String?) {
        val intent = Intent(context, CouponGrantDetailActivity::class.java).apply {
            putExtra("SUN_EXTRA_ONE", id)
            putExtra("SUN_EXTRA_TWO", type)
        }
        context?.startActivityForResult(intent, 99)
    }

    /**
     * 跳到会员录入页面
     */
    fun jumMemberRegisterActivity(mContext: Activity) {
        // Uses request code 98 rather than 99, so the caller can tell a member registration reply
        // apart from other screens started from the same Activity.
        mContext.startActivityForResult(
            Intent(
                mContext,
                MemberAddActivity::class.java
            ), 98
        )
    }

    /**
     * The three overloads fill the result screen's extras step by step. The first writes only
     * type; the next adds orderId under TWO; the last adds isQuery and isSendLuckNum under THREE
     * and FOUR. The screen must supply its own defaults for any key a shorter overload leaves out.
     */
    fun jumpConsumerAndCashResult(context: Context, type: Int) {
        context.startActivity(
            Intent(
                context,
                ConsumerCashResultActivity::class.java
            ).apply {
                putExtra("SUN_EXTRA_ONE", type)
            }
        )
    }

    fun jumpConsumerAndCashResult(context: Context, type: Int, orderId: String) {
        context.startActivity(
            Intent(
                context,
                ConsumerCashResultActivity::class.java
            ).apply {
                putExtra("SUN_EXTRA_ONE", type)
                putExtra("SUN_EXTRA_TWO", orderId)
            }
        )
    }

    fun jumpConsumerAndCashResult(
        context: Context,
        type: Int,
        orderId: String,
        isQuery: Boolean,
        isSendLuckNum: Boolean
    ) {
        context.startActivity(
            Intent(
                context,
                ConsumerCashResultActivity::class.java
            ).apply {
                putExtra("SUN_EXTRA_ONE", type)
                putExtra("SUN_EXTRA_TWO", orderId)
                putExtra("SUN_EXTRA_THREE", isQuery)
                putExtra("SUN_EXTRA_FOUR", isSendLuckNum)
            }
        )
    }
    /**
     * 扫码入口
     */
    fun jumpSlot(context: Activity) {
        // The first check passes the category id through Utils.isEmptySetValue and needs a
        // non-empty result; the second compares the raw id with "1". Only when both hold does the
        // amount-entry screen open. For example, id "1" opens the scan-pay screen, as does any id
        // for which isEmptySetValue returns null or empty. Any other id opens the amount-entry
        // screen.
        if (!Utils.isEmptySetValue(UserManagerUtils.getCategoryId()).isNullOrEmpty() &&
            UserManagerUtils.getCategoryId() != "1"
        ) {
            context.startActivityForResult(
                Intent(
                    context,
                    MoneyInputActivity::class.java
                ), 99
            )
        } else {
            context.startActivityForResult(
                Intent(
                    context,
                    ScanPayNewActivity::class.java
                ), 99
            )
        }
    }

    /**
     * Makes the same choice as the Activity overload, but builds the Intent from fragment.context,
     * and the reply returns to the Fragment on code 99.
     */
    fun jumpSlot(fragment: Fragment) {
        if (!Utils.isEmptySetValue(UserManagerUtils.getCategoryId()).isNullOrEmpty() &&
            UserManagerUtils.getCategoryId() != "1"
        ) {
            fragment.startActivityForResult(
                Intent(
                    fragment.context,
                    MoneyInputActivity::class.java
                ), 99
            )
        } else {
            fragment.startActivityForResult(
                Intent(
                    fragment.context,
                    ScanPayNewActivity::class.java
                ), 99
            )
        }
    }

}
