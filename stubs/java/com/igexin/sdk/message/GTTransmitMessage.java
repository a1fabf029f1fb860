// Stand-in for the Getui push SDK's GTTransmitMessage: the SDK is not served here. A pass-through message:
// its task id, message id and payload bytes.
package com.igexin.sdk.message;

/**
 * Getui's GTTransmitMessage also carries the app id, package name and client id.
 */
public class GTTransmitMessage {

    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
