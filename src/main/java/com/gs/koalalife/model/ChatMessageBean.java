/*
 * Holds one chat message: sender and receiver ids and avatars, text and image fields, voice time,
 * URL and path, and a send state. It implements Serializable and has only primitive and String
 * fields, so the whole object serializes as it is.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

public class ChatMessageBean implements Serializable {
    public int id;
    public String spid;
    public int type;        // 1=好友信息 2=商家信息
    public int messagetype; //类型 (0=文字 1=图片 2=语音)
    public int sendState;
    public String content;
    public String imageIconUrl;
    public String imageLocal;
    public String imageUrl;
    public String send_uid;
    public String send_headimgurl;
    public String receive_uid;
    public String receive_headimgurl;
    public String time;
    public String addtime;
    public String UserId;
    public String UserName;
    public String UserHeadIcon;
    public float UserVoiceTime;
    public String UserVoiceUrl;
    public String UserVoicePath;
    public String UserContent;

}
