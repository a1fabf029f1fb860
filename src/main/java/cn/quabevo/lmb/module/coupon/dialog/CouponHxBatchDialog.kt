/*
 * Shows a dialog that looks up either one person or one team, then confirms a batch redemption
 * with a count and a remark, handing the found record to a RefundInter callback. onViewCreated
 * wires the listeners and calls initData; a search key press in a field calls getData, which picks
 * the personal or team lookup from the radio button, stores the answer in selfModel or teamModel
 * and calls setData to fill the fields. Editing a field that a lookup filled drops the matching
 * model and clears its sibling fields, so confirming needs a fresh lookup. onSuer checks the count
 * and the model before calling back, and dismiss resets everything through initData.
 */
package cn.quabevo.lmb.module.coupon.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.quabevo.lmb.R
import cn.quabevo.lmb.app.KLApplication
import cn.quabevo.lmb.base.SunBaseDialogFragment
import cn.quabevo.lmb.base.loading.PictureDialogUtils
import cn.quabevo.lmb.model.BaseResponseNew
import cn.quabevo.lmb.model.InvoiceModel
import cn.quabevo.lmb.widget.NumCartPicker
import com.gs.koalalife.http.HandleCallBackNew
import com.gs.koalalife.http.HttpRequestUtils
import com.gs.koalalife.http.KLApi
import com.gs.koalalife.util.LogUtils
import com.gs.koalalife.util.ToastUtil
import com.gs.koalalife.util.Utils
import com.gs.koalalife.widget.sun.SegmentedGroup

/**
 * 优惠券批量核销弹框
 */
class CouponHxBatchDialog : SunBaseDialogFragment() {
    /**
     * Result of the personal lookup; non-null means a person is selected and onSuer may confirm in
     * personal mode. Cleared by edits to the phone or card field and by initData.
     */
    var selfModel: InvoiceModel? = null
    /**
     * Result of the team lookup; non-null means a team is selected. Cleared by edits to the team
     * name or number field and by initData.
     */
    var teamModel: InvoiceModel? = null

    /**
     * True while setData writes lookup results, so the watchers leave the models alone.
     */
    private var filling = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // The lambda returns true for the back key, so the key is consumed and the dialog closes
        // only through the cancel or confirm buttons.
        dialog?.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }

        requireView().findViewById<NumCartPicker>(R.id.fhNp).setMin(1)
        requireView().findViewById<Button>(R.id.upgradeCancleBtn).setOnClickListener { onCancel() }
        requireView().findViewById<Button>(R.id.upgradeSureBtn).setOnClickListener { onSuer() }
        // The radio is checked before the change listener is set, so this call does not run
        // setSelf; initData runs it at the end instead.
        requireView().findViewById<SegmentedGroup>(R.id.segmentedGroup).check(R.id.oneRb)
        requireView().findViewById<SegmentedGroup>(R.id.segmentedGroup).setOnCheckedChangeListener { group, checkedId ->
            setSelf()
        }
        // The tags 95 to 98 tell the shared watcher in setOnChangeListener which field it serves;
        // changing a tag here must be matched there.
        requireView().findViewById<AppCompatEditText>(R.id.teamNameEt).tag = 95
        requireView().findViewById<AppCompatEditText>(R.id.teamNumEt).tag = 96
        requireView().findViewById<AppCompatEditText>(R.id.phoneEt).tag = 97
        requireView().findViewById<AppCompatEditText>(R.id.cardEt).tag = 98
        setOnEditListener(requireView().findViewById<AppCompatEditText>(R.id.teamNameEt))
        setOnEditListener(requireView().findViewById<AppCompatEditText>(R.id.teamNumEt))
        setOnEditListener(requireView().findViewById<AppCompatEditText>(R.id.phoneEt))
        setOnEditListener(requireView().findViewById<AppCompatEditText>(R.id.cardEt))
        setOnChangeListener(requireView().findViewById<AppCompatEditText>(R.id.teamNameEt))
        setOnChangeListener(requireView().findViewById<AppCompatEditText>(R.id.teamNumEt))
        setOnChangeListener(requireView().findViewById<AppCompatEditText>(R.id.phoneEt))
        setOnChangeListener(requireView().findViewById<AppCompatEditText>(R.id.cardEt))
        initData()
    }

    /**
     * et输入框监听事件
     */
    private fun setOnChangeListener(et: EditText?) {
        // Holds the trimmed text before each change. An edit that leaves the text equal to it,
        // such as setText with the same value, is treated as no change and keeps the model.
        var startText: String = ""
        var watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                startText = s.trim().toString()
                LogUtils.i("s：$s")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.i("onTextChanged：$s")
                // The filling check stops setData's own writes from wiping the model that the
                // lookup just delivered.
                if (startText == s.toString() || filling) {
                } else {
                    // Editing the team name invalidates the team found for it, so the team number
                    // is cleared too and both must be searched again. The same rule applies to the
                    // team number below.
                    if (et?.tag == 95 && teamModel != null) {
                        teamModel = null
                        requireView().findViewById<AppCompatEditText>(R.id.teamNumEt).setText("")
                    }
                    if (et?.tag == 96 && teamModel != null) {
                        teamModel = null
                        requireView().findViewById<AppCompatEditText>(R.id.teamNameEt).setText("")
                    }
                    // Editing the phone or the card drops the person and clears the other
                    // identifier and the shown name.
                    if (et?.tag == 97 && selfModel != null) {
                        selfModel = null
                        requireView().findViewById<AppCompatEditText>(R.id.cardEt).setText("")
                        requireView().findViewById<AppCompatTextView>(R.id.selfNameEt).setText("")
                    }
                    if (et?.tag == 98 && selfModel != null) {
                        selfModel = null
                        requireView().findViewById<AppCompatEditText>(R.id.phoneEt).setText("")
                        requireView().findViewById<AppCompatTextView>(R.id.selfNameEt).setText("")
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        // The watcher is attached only while its field has focus. Programmatic setText on
        // unfocused fields, by sibling clearing or initData, therefore never runs the clearing
        // logic.
        et?.setOnFocusChangeListener { view, b ->
            if (b) {
                et?.addTextChangedListener(watcher);
            } else {
                et?.removeTextChangedListener(watcher);
            }
        }
    }

    /**
     * et输入框监听事件
     */
    private fun setOnEditListener(et: EditText?) {
        // Only the search action triggers a lookup with the field's text. Empty text is ignored
        // but still consumed, and other actions return false so default handling goes on.
        et?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyBoard(requireView().findViewById<AppCompatEditText>(R.id.teamNameEt))
                    val keyWords = v.text.toString()
                    if (TextUtils.isEmpty(keyWords)) {
                        return true
                    }
                    getData(keyWords)
                    return true
                }
                return false
            }
        })
    }

    /**
     * Personal mode shows the phone, card and name rows, and team mode shows the team number and
     * name rows. Switching mode leaves both models as they are.
     */
    fun setSelf() {
        if (requireView().findViewById<RadioButton>(R.id.oneRb).isChecked) {
            requireView().findViewById<ConstraintLayout>(R.id.teamNumCl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.teamNameCl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.phoneCl).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cardCl).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.selfNameCl).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.teamNumCl).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.teamNameCl).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.phoneCl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cardCl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.selfNameCl).visibility = View.GONE
        }
    }

    /**
     * Shows the loading dialog and sends the keyword as "param". The radio button picks the
     * endpoint, and both callbacks hide the loading dialog again.
     */
    fun getData(keyWords: String) {
        PictureDialogUtils.getInstance().showDialog()
        val request = HttpRequestUtils.getRequest()
        request.put("param", Utils.isEmptySetValue(keyWords))
        if (requireView().findViewById<RadioButton>(R.id.oneRb).isChecked) {
            KLApi.getInstance().getSerrvice()
                .getInvoiceUserData(getTag(), KLApplication.getInstance().getAccessToken(), request)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    // On failure the server message is shown and the model keeps its previous
                    // value.
                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()
                    }

                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel>?) {
                        PictureDialogUtils.getInstance().disDialog()
                        // A response without data leaves selfModel null, so onSuer will ask for a
                        // search again.
                        selfModel = resObject?.data
                        setData()
                    }
                })
        } else {
            KLApi.getInstance().getSerrvice()
                .getInvoiceTeamData(getTag(), KLApplication.getInstance().getAccessToken(), request)
                .enqueue(object : HandleCallBackNew<InvoiceModel>() {
                    override fun onFail(resObject: BaseResponseNew<*>?) {
                        val msg = resObject?.result?.msg
                        ToastUtil.showToast(msg)
                        PictureDialogUtils.getInstance().disDialog()
                    }

                    override fun onSuccess(resObject: BaseResponseNew<InvoiceModel>?) {
                        teamModel = resObject?.data
                        PictureDialogUtils.getInstance().disDialog()
                        setData()
                    }
                })
        }
    }

    /**
     * The searched field usually still has focus and so has its watcher attached. Without filling,
     * writing a returned value that differs from the typed text would null the model that was just
     * stored.
     */
    fun setData() {
        filling = true
        if (requireView().findViewById<RadioButton>(R.id.oneRb).isChecked) {
            requireView().findViewById<AppCompatEditText>(R.id.phoneEt)
                .setText(Utils.isEmptySetValue(selfModel?.mobile_desc))
            requireView().findViewById<AppCompatEditText>(R.id.cardEt)
                .setText(Utils.isEmptySetValue(selfModel?.card_number))
            requireView().findViewById<AppCompatTextView>(R.id.selfNameEt)
                .setText(Utils.isEmptySetValue(selfModel?.name))
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.teamNumEt)
                .setText(Utils.isEmptySetValue(teamModel?.team_number))
            requireView().findViewById<AppCompatEditText>(R.id.teamNameEt)
                .setText(Utils.isEmptySetValue(teamModel?.team_name))
        }
        filling = false
    }

    /**
     * Tells the callback first, then dismisses, which resets all state through initData.
     */
    fun onCancel() {
        if (null != mRefundInter) {
            mRefundInter?.onCancel()
        }
        dismiss()
    }


    /**
     * The count must be positive. In personal mode a missing person shows a toast and starts a
     * lookup, using the phone text first and the card text otherwise, then returns; the user must
     * press confirm again once the result arrives. The dialog is not dismissed here after a
     * success.
     */
    fun onSuer() {
        val sum = requireView().findViewById<NumCartPicker>(R.id.fhNp).value
        if (sum <= 0) {
            ToastUtil.showToast("请输入核销数量")
            return
        }
        if (requireView().findViewById<RadioButton>(R.id.oneRb).isChecked) {
            if (null == selfModel) {
                ToastUtil.showToast("请搜索个人信息")
                if (requireView().findViewById<AppCompatEditText>(R.id.phoneEt).text.toString().length > 0) {
                    getData(requireView().findViewById<AppCompatEditText>(R.id.phoneEt).text.toString())
                } else if (requireView().findViewById<AppCompatEditText>(R.id.cardEt).text.toString().length > 0) {
                    getData(requireView().findViewById<AppCompatEditText>(R.id.cardEt).text.toString())
                }
                return
            }
            // isSelf is passed as true for the personal case; the count is sent as a string and
            // the remark as typed.
            if (null != mRefundInter) {
                mRefundInter?.onSure(
                    selfModel!!,
                    true,
                    sum.toString(),
                    requireView().findViewById<AppCompatEditText>(R.id.remarkEt).text.toString()
                )
            }
        } else {
            // Team mode works the same way, but a missing team is looked up by the team number
            // before the team name.
            if (null == teamModel) {
                ToastUtil.showToast("请搜索团队信息")
                if (requireView().findViewById<AppCompatEditText>(R.id.teamNumEt).text.toString().length > 0) {
                    getData(requireView().findViewById<AppCompatEditText>(R.id.teamNumEt).text.toString())
                } else if (requireView().findViewById<AppCompatEditText>(R.id.teamNameEt).text.toString().length > 0) {
                    getData(requireView().findViewById<AppCompatEditText>(R.id.teamNameEt).text.toString())
                }
                return
            }
            // isSelf is passed as false so the receiver can tell a team record from a personal
            // one.
            if (null != mRefundInter) {
                mRefundInter?.onSure(
                    teamModel!!,
                    false,
                    sum.toString(),
                    requireView().findViewById<AppCompatEditText>(R.id.remarkEt).text.toString()
                )
            }
        }

    }

    /**
     * The models are nulled first, so any watcher still attached to a focused field finds no model
     * and clears nothing while the fields are emptied.
     */
    fun initData() {
        selfModel = null
        teamModel = null
        requireView().findViewById<AppCompatEditText>(R.id.phoneEt).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.cardEt).setText("")
        requireView().findViewById<AppCompatTextView>(R.id.selfNameEt).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.teamNumEt).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.teamNameEt).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.remarkEt).setText("")
        requireView().findViewById<SegmentedGroup>(R.id.segmentedGroup).check(R.id.oneRb)
        // The count starts at 1, matching the minimum set in onViewCreated.
        requireView().findViewById<NumCartPicker>(R.id.fhNp).setCartNum("1")
        // Applies the personal-mode layout after the radio is reset.
        setSelf()
    }

    /************************************************ 回掉接口 全局定义  */

    var mRefundInter: RefundInter? = null
        set(mRefundInter) {
            field = mRefundInter
        }

    /**
     * Java-style setter with the same effect as assigning mRefundInter directly.
     */
    fun setRefundInter(mRefundInter: RefundInter?) {
        this.mRefundInter = mRefundInter
    }

    /**
     * onSure receives the selected record, true for a person or false for a team, the count as
     * text and the remark.
     */
    interface RefundInter {
        fun onCancel()
        fun onSure(invoiceModel: InvoiceModel, isSelf: Boolean, num: String, remark: String)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_hx_batch_layout
    }

    /**
     * Resets all state before closing, so reopening the same instance starts empty in personal
     * mode with a count of 1.
     */
    override fun dismiss() {
        initData()
        super.dismiss()
    }
}
