/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.ProxyMessage (ohaotian MQ proxy plugin, not published): a
 * message with topic, tag and content; the transport sets its id when it is sent.
 */
package com.ohaotian.plugin.mq.proxy;

import java.io.Serializable;

public class ProxyMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String topic;

    private final String tag;

    private final String content;

    private String messageId;

    public ProxyMessage(String topic, String tag, String content) {
        this.topic = topic;
        this.tag = tag;
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public String getMessageId() {
        return messageId;
    }

    void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "ProxyMessage{messageId=" + messageId + ", topic=" + topic + ", tag=" + tag + ", content=" + content + "}";
    }
}
