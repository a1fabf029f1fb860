/*
 * Empty subclass, so the reply is read through BaseResponse members only.
 */
package com.gs.koalalife.net;

public class OpinionBackRes extends BaseResponse {}
