/*
 * Opens the watch-video reward. Its DataBean has the same four int fields as PlatformVideo's, each
 * reading 0 when left out, and it is not Serializable.
 */
package com.gs.koalalife.model;

/**
 * The watch-video reward: a payout between min_coin and max_coin every circle_time seconds;
 * Andcontinue 1 while the reward is still open.
 */
public class PlatformReward extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int Andcontinue;
        public int circle_time;
        public int min_coin;
        public int max_coin;
    }
}
