/*
 * Stand-in for com.ohaotian.plugin.mq.proxy.RedisCacheStore (ohaotian MQ proxy plugin, not published): only
 * created as a bean (005 MqConfiguration); no member of it is called, and the in-process transport
 * (MessageBroker) keeps its state in memory.
 */
package com.ohaotian.plugin.mq.proxy;

public class RedisCacheStore {
}
