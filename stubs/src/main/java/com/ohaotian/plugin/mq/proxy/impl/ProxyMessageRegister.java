/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.impl.ProxyMessageRegister (ohaotian MQ proxy plugin, not
 * published): at startup() subscribes every consumer bean (a ProxyMessageConsumer that is a
 * DefaultProxyMessageConfig) to the in-process MessageBroker, unless enable is "false"; shutdown() ends
 * the subscriptions. The strategy names the queue product, which this in-process transport replaces.
 */
package com.ohaotian.plugin.mq.proxy.impl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.MessageBroker;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;

public class ProxyMessageRegister implements ApplicationContextAware {

    private static final Logger LOG = LoggerFactory.getLogger(ProxyMessageRegister.class);

    private String strategy;

    private String enable;

    private ApplicationContext applicationContext;

    private final List<DefaultProxyMessageConfig> subscribed = new ArrayList<>();

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void startup() {
        if ("false".equalsIgnoreCase(enable)) {
            LOG.info("mq disabled (enable={}), no consumer subscribed", enable);
            return;
        }
        for (ProxyMessageConsumer consumer : applicationContext.getBeansOfType(ProxyMessageConsumer.class).values()) {
            if (consumer instanceof DefaultProxyMessageConfig) {
                DefaultProxyMessageConfig config = (DefaultProxyMessageConfig) consumer;
                MessageBroker.subscribe(config);
                subscribed.add(config);
                LOG.info("mq consumer {} subscribed to {} {} (strategy {}, in process)", config.getId(),
                        config.getSubject(), java.util.Arrays.toString(config.getTags()), strategy);
            }
        }
    }

    public void shutdown() {
        subscribed.forEach(MessageBroker::unsubscribe);
        subscribed.clear();
    }
}
