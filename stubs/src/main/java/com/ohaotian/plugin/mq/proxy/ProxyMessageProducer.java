/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.ProxyMessageProducer (ohaotian MQ proxy plugin, not published).
 */
package com.ohaotian.plugin.mq.proxy;

public interface ProxyMessageProducer {

    /** sends the message and returns the id given to it */
    String send(ProxyMessage message);
}
