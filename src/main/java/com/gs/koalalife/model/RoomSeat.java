package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The tables of a room.
 */
public class RoomSeat extends Result {

    private List<RamBean> data;

    public List<RamBean> getData() {
        return data;
    }

    public void setData(List<RamBean> data) {
        this.data = data;
    }

    public static class RamBean implements Serializable {
        public int ram_id;
        public String name;
        /** The table's QR code. */
        public String url;
    }
}
