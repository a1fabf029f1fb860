/*
 * Binds each TurnModel record into a row of turn_item_layout, showing its time range, operator and
 * money, and wires two buttons per row. The print button passes the row's model to a
 * ClickPrintInterface that the owner registers through setClickPrintInterface. The detail button
 * opens TurnRecordDetailActivity with the record id. The public is_show_total_amount flag is read
 * on every bind to decide whether the money label and value are visible, so a change reaches only
 * rows bound after it.
 */
package cn.quabevo.lmb.module.merchant.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.model.TurnModel;
import cn.quabevo.lmb.module.merchant.activity.TurnRecordDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.koalalife.util.Utils;

import java.util.List;

public class TurnRecordAdapter extends BaseQuickAdapter<TurnModel, BaseViewHolder> {
    ClickPrintInterface mClickPrintInterface;
    /**
     * Any value other than null or "0" shows the money views, and the default "0" hides them;
     * refresh the list after changing it so that rows already bound pick it up.
     */
    public String is_show_total_amount="0";
    public TurnRecordAdapter(List<TurnModel> data) {
        super(R.layout.turn_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnModel item) {
        helper.setText(R.id.timeTv,Utils.isEmptySetValue(item.start_time)+"至"+Utils.isEmptySetValue(item.end_time));
        helper.setText(R.id.peopleTv,Utils.isEmptySetValue(item.operate_name));
        helper.setText(R.id.moneyTv,Utils.isEmptySetValue(item.transaction_money_true));
        // Listeners are set again on every bind, so a recycled row's clicks always refer to the
        // item it currently shows.
        helper.getView(R.id.printTv).setOnClickListener(v -> {
            // When no listener is registered, print clicks do nothing.
            if (mClickPrintInterface!=null){
                mClickPrintInterface.onPrint(item);
            }
        });
        helper.getView(R.id.detailTv).setOnClickListener(v->{
            Intent intent=new Intent(getContext(),TurnRecordDetailActivity.class);
            // The id travels under the "SUN_EXTRA_ONE" key, and the detail activity has to read it
            // with that same key.
            intent.putExtra("SUN_EXTRA_ONE",item.id);
            getContext().startActivity(intent);
        });
        TextView moneyDescTv=helper.getView(R.id.moneyDescTv);
        TextView moneyTv=helper.getView(R.id.moneyTv);

        // Both branches set visibility explicitly because a recycled row keeps whatever visibility
        // its previous item left.
        if (is_show_total_amount!=null&&!is_show_total_amount.equals("0")){
            moneyDescTv.setVisibility(View.VISIBLE);
            moneyTv.setVisibility(View.VISIBLE);
        }else {
            moneyDescTv.setVisibility(View.GONE);
            moneyTv.setVisibility(View.GONE);
        }
    }
    public interface ClickPrintInterface{
        void onPrint(TurnModel model);
    }
    public void setClickPrintInterface(ClickPrintInterface clickPrintInterface) {
        mClickPrintInterface = clickPrintInterface;
    }
}
