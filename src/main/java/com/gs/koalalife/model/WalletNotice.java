package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * The wallet notices.
 */
public class WalletNotice extends Result {

    public static class DataBean implements Serializable {
        public String title;
        public String content;
        public String pic_logo;
        /** Unix seconds, as a string. */
        public String addtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
