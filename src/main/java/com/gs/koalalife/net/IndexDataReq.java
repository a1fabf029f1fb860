/*
 * Request for the index summary; it carries no fields.
 */
package com.gs.koalalife.net;

    public class IndexDataReq extends BaseRequest {
    }
