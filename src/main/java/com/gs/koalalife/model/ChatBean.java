/*
 * Reply to a sent chat message; data is typed Object, so its shape is left open.
 */
package com.gs.koalalife.model;

/**
 * Reply of a sent chat message.
 */
public class ChatBean extends Result {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
