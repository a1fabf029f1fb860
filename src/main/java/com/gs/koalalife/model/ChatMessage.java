/*
 * Wraps one page of chat messages in data as ChatMessageBean entries, beside the inherited result
 * status.
 */
package com.gs.koalalife.model;

import java.util.List;

/**
 * A page of chat messages.
 */
public class ChatMessage extends Result {

    private List<ChatMessageBean> data;

    public List<ChatMessageBean> getData() {
        return data;
    }

    public void setData(List<ChatMessageBean> data) {
        this.data = data;
    }
}
