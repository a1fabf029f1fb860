package com.gs.koalalife.net;

/**
 * 营业信息修改请求体
 */

public class BusinessSaveReq extends BaseRequest {

    /**
     * corpbusname : xxxxxxxxxx
     * comproperty : 1
     * buslegal : 法人姓名
     * creditcode : 1234567
     * corpbuspic : /1.jpg
     * establish_date : 2010-01-01
     * valid_date : 2030-01-01
     * address : aaaaa
     * storeinnerpic : /storeinnerpic.jpg
     * storepic : /storepic.jpg
     */

    public String corpbusname;
    public String comproperty;
    /**
     * The legal name goes under buslegal here, not legal as in AuthSaveReq.
     */
    public String buslegal;
    public String creditcode;
    /**
     * Picture fields carry paths, as the sample shows, not image data.
     */
    public String corpbuspic;
    public String establish_date;
    public String valid_date;
    public String address;
    public String storeinnerpic;
    public String storepic;
}
