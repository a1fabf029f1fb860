/*
 * Request sending level fields plus equities typed as MerLevelListRes.DataKL.EquitiesKL, so any
 * change to that class changes this payload.
 */
package com.gs.koalalife.net;

import java.util.List;

public class MerLevelOperationReq extends BaseRequest {
    public String lfid;
    public String name;
    public String level;
    public String invest_amount;
    public List<MerLevelListRes.DataKL.EquitiesKL> equities;

}
