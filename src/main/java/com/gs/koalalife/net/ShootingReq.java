/*
 * Request for one video's details, chosen by its id.
 */
package com.gs.koalalife.net;

public class ShootingReq extends BaseRequest {
    /**视频id*/
    public String id;
}
