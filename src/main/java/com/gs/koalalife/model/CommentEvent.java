/*
 * A one-field event: the constructor sets comment_num once, and subscribers read the public field
 * as the count to show.
 */
package com.gs.koalalife.model;

/**
 * EventBus event posted after a comment is sent: the video's new comment count.
 */
public class CommentEvent {

    public int comment_num;

    public CommentEvent(int comment_num) {
        this.comment_num = comment_num;
    }
}
