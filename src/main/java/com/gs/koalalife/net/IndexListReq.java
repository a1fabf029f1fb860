/*
 * Request for the home listing, sending location coordinates and a city.
 */
package com.gs.koalalife.net;

    public class IndexListReq extends BaseRequest {
        public String longitude;
        public String latitude;
        public String city;
    }
