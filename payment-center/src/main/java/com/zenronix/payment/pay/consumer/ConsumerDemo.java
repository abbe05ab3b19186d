/*
 * Prints each received MQ message as its id in brackets followed by its content, then reports
 * success.
 */
package com.zenronix.payment.pay.consumer;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;

public class ConsumerDemo extends DefaultProxyMessageConfig implements ProxyMessageConsumer {
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        // Output goes to standard output, not a logger.
        System.out.println("[" + message.getMessageId() + "]" + message.getContent());
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }
}
