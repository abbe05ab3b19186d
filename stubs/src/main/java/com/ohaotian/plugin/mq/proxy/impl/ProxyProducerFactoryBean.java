/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean (ohaotian MQ proxy plugin, not
 * published): makes the ProxyMessageProducer bean; its producer hands each message to the in-process
 * MessageBroker from startup() until shutdown().
 */
package com.ohaotian.plugin.mq.proxy.impl;

import org.springframework.beans.factory.FactoryBean;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.MessageBroker;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;

public class ProxyProducerFactoryBean implements FactoryBean<ProxyMessageProducer> {

    private DefaultProxyMessageConfig messageConfig;

    private volatile boolean started;

    private final ProxyMessageProducer producer = message -> {
        if (!started) {
            throw new IllegalStateException("producer " + messageConfig.getId() + " is not started");
        }
        return MessageBroker.publish(message);
    };

    public void setMessageConfig(DefaultProxyMessageConfig messageConfig) {
        this.messageConfig = messageConfig;
    }

    public void startup() {
        started = true;
    }

    public void shutdown() {
        started = false;
    }

    @Override
    public ProxyMessageProducer getObject() {
        return producer;
    }

    @Override
    public Class<?> getObjectType() {
        return ProxyMessageProducer.class;
    }
}
