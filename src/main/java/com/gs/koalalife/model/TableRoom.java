package com.gs.koalalife.model;

import java.io.Serializable;
import java.util.List;

/**
 * The rooms with their tables.
 */
public class TableRoom extends Result {

    private List<RoomBean> data;

    public List<RoomBean> getData() {
        return data;
    }

    public void setData(List<RoomBean> data) {
        this.data = data;
    }

    public static class RoomBean implements Serializable {
        public String space_id;
        public String space_name;
        /** The tables of the room. */
        public List<RoomSeat.RamBean> ramadhin;
    }
}
