/*
 * Shows the same rates page as SDSettlementFragment, with the same button and save step. Only the
 * request that loads the rates is swapped, for the AgentCost call.
 */
package com.gs.koalalife.fragment3;

import com.gs.koalalife.http.KLApi;
import com.gs.koalalife.net.AgentCostRes;

import java.util.Map;

import retrofit2.Call;

/**
 * One page of an agent's cost rates (CollectSingle/AgentRateInfo) of the given type ("1" scan, "2"
 * MPOS): the agent's own when "Duid" is null, shown only; a sub-agent's when it is given, which the
 * agent may change and save, as on SDSettlementFragment.
 */
public class SDSettlement0Fragment extends SDSettlementFragment {

    public SDSettlement0Fragment(String type, String duid) {
        super(type, duid);
    }

    /**
     * Only the loading request changes: it takes the same Duid/type parameters and returns the
     * same AgentCostRes shape. Saving still goes through the parent's agentSet call.
     */
    @Override
    protected Call<AgentCostRes> loadRates(Map<String, String> params) {
        return KLApi.getInstance().getSerrvice().AgentCost(getReqTag(), getToken(), params);
    }
}
