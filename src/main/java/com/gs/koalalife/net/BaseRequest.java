/*
 * Base class for the request bodies: its constructor reads uid from KLApplication once, and each
 * subclass gets it through its implicit super() call.
 */
package com.gs.koalalife.net;

import cn.quabevo.lmb.app.KLApplication;

/**
 * Network 基础请求体
 */
public class BaseRequest {

     public String uid;


	public BaseRequest(){
		uid = KLApplication.getInstance().getUid();
	}

}
