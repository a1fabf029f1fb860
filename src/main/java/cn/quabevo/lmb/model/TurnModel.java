/*
 * One shift-handover record used as a wheel-picker item. It carries counts and money totals as
 * strings, a list of CommonModel detail rows, and a nested list of TurnModel items.
 */
package cn.quabevo.lmb.model;

import com.gs.koalalife.widget.sun.wheel.interfaces.IPickerViewData;

import java.util.List;

public class TurnModel implements IPickerViewData {
    public String value;
    public String type;

    public String id;
    public String title;
    public String operator_number;

    public String operator_name;
    public boolean isSelected;


    public String start_time;
    public String end_time;

    public String name;

    public String mobile;

    public String next_operator_name;

    public String operator_id;

    public String operate_id;
    public String num;

    public String is_classes_settle;
    /**
     * 交接班后金额
     */
    public String recharge_adjust_amount;


    public String classes;
    //充值赠送金额
    public String recharge_send_amount;
    //权益优惠
    public String volume_discount;
    //总计优惠
    public String total_discount;
    //交易资金
    public String transaction_money;
    //交易资金
    public String transaction_money_true;
    public String operate_num;
    public List<CommonModel> details;
    //交班人
    public String operate_name;

    /**
     * 充值资金总额
     */
    public String recharge_money;
    /**
     * 退款笔数
     */
    public String refund_num;

    /**
     * 付款优惠
     */
    public String payment_discount;
    /**
     * 积分优惠
     */
    public String points_discount;

    /**
     * 充值笔数
     */
    public String recharge_num;

    public String total_settle_money;
    public String preferential_money;
    public String refund_money;
    /**
     * 活动领取福利标识
     */
    public String event_benefits;
    public String show_button;
    public String is_Hidden;

    /**
     * operator_data holds child TurnModel items, so one record can contain others of the same
     * shape.
     */
    public List<TurnModel> operator_data;

    /**
     * The label comes from operate_num, not from title or name, so items without it show a null
     * label.
     */
    @Override
    public String getPickerViewText() {
        return operate_num;
    }
}
