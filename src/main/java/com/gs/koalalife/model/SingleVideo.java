package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * Figures of one video.
 */
public class SingleVideo extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String videoNum;
        public String videoDayNum;
        public String shareNum;
        public String analysis;
        public List<ListBean> list;

        public String getVideoNum() {
            return videoNum;
        }

        public String getVideoDayNum() {
            return videoDayNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public String getAnalysis() {
            return analysis;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String name;
            public String headimgurl;
            public String video_time;

            public String getName() {
                return name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getVideo_time() {
                return video_time;
            }
        }
    }
}
