package com.gs.koalalife.net;

/**
 * CityReq
 */
public class CityReq extends BaseRequest {
}
