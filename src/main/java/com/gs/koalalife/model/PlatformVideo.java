/*
 * Reply to each watched round. It has the same field layout as PlatformReward.DataBean but is a
 * separate type, so neither can be passed where the other is expected.
 */
package com.gs.koalalife.model;

/**
 * Reply to a watched round: Andcontinue 2 ends the reward, otherwise the next round's
 * circle_time, min_coin and max_coin.
 */
public class PlatformVideo extends Result {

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
