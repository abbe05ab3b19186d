/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig (ohaotian MQ proxy plugin, not
 * published): a producer's or consumer's group id, and for a consumer the topic (subject) and the tags it
 * takes ("*": all).
 */
package com.ohaotian.plugin.mq.proxy;

import java.util.Arrays;

public class DefaultProxyMessageConfig {

    private String id;

    private String subject;

    private String[] tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "DefaultProxyMessageConfig{id=" + id + ", subject=" + subject + ", tags=" + Arrays.toString(tags) + "}";
    }
}
