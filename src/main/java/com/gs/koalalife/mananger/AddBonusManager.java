/*
 * Builds and reads a stack of bonus-tier input rows. Each row is an inflated add_bonus layout with
 * start-amount, end-amount and rate fields, held by a private BonusManager. The constructor
 * creates the first row, and addBonusManger adds more, up to three in total. Every row is inserted
 * at index 0 of the parent, so the newest row shows on top while mBonus keeps creation order.
 * setdata fills the rows from server data, getOk validates them, and getRates turns them into
 * staffRateFD objects, so getOk should pass before getRates parses the amounts.
 */
package com.gs.koalalife.mananger;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.quabevo.lmb.R;

import com.gs.koalalife.model.staffRateFD;
import com.gs.koalalife.net.StaffListRes;
import com.gs.koalalife.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddBonusManager {
    private LinearLayout mParentLy;
    /**
     * Rows in creation order, so index 0 is the constructor's row, which sits lowest on screen
     * because every later row is inserted above it.
     */
    ArrayList<BonusManager> mBonus = new ArrayList<>();


    public AddBonusManager(LinearLayout parentLy) {
        mParentLy = parentLy;
        View mainV = LayoutInflater.from(mParentLy.getContext()).inflate(R.layout.add_bonus, mParentLy, false);
        mParentLy.addView(mainV, 0);

        mBonus.add(new BonusManager(mainV));
    }

    public void addBonusManger() {
        // The cap counts every row ever added, since nothing here removes rows; a fourth call only
        // shows a toast and adds nothing.
        if (mBonus.size() >= 3) {
            ToastUtil.showToast("最多分3段");
            return;
        }

        View mainV = LayoutInflater.from(mParentLy.getContext()).inflate(R.layout.add_bonus, mParentLy, false);
        mParentLy.addView(mainV, 0);

        mBonus.add(new BonusManager(mainV));
    }

    public void setdata(List<StaffListRes.DataKL.RateContentKL> rateContentKLS) {
        // Walks the existing rows, not the data list, so rateContentKLS needs at least
        // mBonus.size() entries or get(i) throws; extra entries are ignored. Entry 0 lands in the
        // oldest, bottom-most row, and more than one entry can only show if rows were added
        // beforehand.
        for (int i = 0; i < mBonus.size(); i++) {
            BonusManager mange = mBonus.get(i);
            StaffListRes.DataKL.RateContentKL contentKL = rateContentKLS.get(i);

            mange.edt_start.setText(contentKL.money_begin);
            mange.edt_end.setText(contentKL.money_end);
            mange.edt_fhyj.setText(contentKL.rate);
        }
    }

    /**
     * Stops at the first row with any empty field or unparseable amount and shows a single toast.
     */
    public boolean getOk() {
        for (int i = 0; i < mBonus.size(); i++) {
            BonusManager mange = mBonus.get(i);
            if (TextUtils.isEmpty(mange.edt_start.getText())) {
                ToastUtil.showToast("请输入完整信息");
                return false;
            }
            if (TextUtils.isEmpty(mange.edt_end.getText())) {
                ToastUtil.showToast("请输入完整信息");
                return false;
            }
            if (TextUtils.isEmpty(mange.edt_fhyj.getText())) {
                ToastUtil.showToast("请输入完整信息");
                return false;
            }
            // Amounts are checked with Float.parseFloat, so text such as "12.5" or "1e3" passes
            // while "abc" or a lone "." fails; the rate field is only checked for being non-empty.
            if (!isAmount(mange.edt_start.getText().toString()) || !isAmount(mange.edt_end.getText().toString())) {
                ToastUtil.showToast("请输入完整信息");
                return false;
            }
        }
        return true;
    }

    private static boolean isAmount(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public ArrayList<staffRateFD> getRates() {
        ArrayList<staffRateFD> rates = new ArrayList<>();
        for (int i = 0; i < mBonus.size(); i++) {
            staffRateFD mRate = new staffRateFD();
            // Only after getOk has passed are both amount fields known to parse; otherwise
            // Double.parseDouble below throws NumberFormatException for non-numeric text.
            if (mBonus.get(i).edt_start.getText().toString().isEmpty()) {
                mRate.money_begin = "";
            } else {
                // Amounts are scaled to whole hundredths, so "12.5" becomes "1250.0" with the
                // trailing ".0" kept. An empty field stays "", and the rate is passed through as
                // typed.
                mRate.money_begin = String.valueOf((double) Math.round(Double.parseDouble(mBonus.get(i).edt_start.getText().toString()) * 100));
            }
            if (mBonus.get(i).edt_end.getText().toString().isEmpty()) {
                mRate.money_end = "";
            } else {
                mRate.money_end = String.valueOf((double) Math.round(Double.parseDouble(mBonus.get(i).edt_end.getText().toString()) * 100));
            }

            mRate.rate = mBonus.get(i).edt_fhyj.getText().toString();
            rates.add(mRate);
        }
        return rates;
    }

    private class BonusManager {

        EditText edt_start;
        EditText edt_end;
        EditText edt_fhyj;

        BonusManager(View parentV) {
            edt_start = parentV.findViewById(R.id.edt_start);
            edt_end = parentV.findViewById(R.id.edt_end);
            edt_fhyj = parentV.findViewById(R.id.edt_fhyj);
        }
    }
}
