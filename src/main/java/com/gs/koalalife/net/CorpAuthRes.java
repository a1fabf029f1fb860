package com.gs.koalalife.net;

/**
 * CorpAuthRes
 */
public class CorpAuthRes extends BaseResponse {

}
