/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer (ohaotian MQ proxy plugin, not published).
 */
package com.ohaotian.plugin.mq.proxy;

import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;

public interface ProxyMessageConsumer {

    /** RECONSUME_LATER (or an exception) has the message delivered again later */
    ProxyConsumerStatus onMessage(ProxyMessage message);
}
