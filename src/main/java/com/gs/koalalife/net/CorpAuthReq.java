/*
 * Request sending an account name, card number and bank name as strings.
 */
package com.gs.koalalife.net;

/**
 * CorpAuthReq
 */
public class CorpAuthReq extends BaseRequest {

    public String acctName;

    public String cardno;

    public String bankName;

}
