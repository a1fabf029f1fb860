/*
 * Reply with a list of system notices, each holding a title, time, icon and content.
 */
package com.gs.koalalife.net;

import java.io.Serializable;
import java.util.List;

/**
 * 系统通知列表
 */

public class SystemNoticeRes extends BaseResponse {
    public List<DataKL> data;

    /**
     * Serializable, so one notice can be passed whole.
     */
    public static class DataKL implements Serializable {
        /**标题*/
        public String title;
        /**时间*/
        public String addtime;
        /**图标*/
        public String pic_logo;
        /**内容*/
        public String content;
    }
}
