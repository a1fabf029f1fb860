package com.gs.koalalife.net;

public class TeamReq extends BaseRequest{

    /**
     * 0全部(含自己) 1直推 2间推 3自己
     */
    public String type;
    public String p;
}
