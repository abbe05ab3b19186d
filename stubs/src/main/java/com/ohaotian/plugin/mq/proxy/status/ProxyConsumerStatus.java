/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus (ohaotian MQ proxy plugin, not published).
 */
package com.ohaotian.plugin.mq.proxy.status;

public enum ProxyConsumerStatus {
    CONSUME_SUCCESS,
    RECONSUME_LATER
}
