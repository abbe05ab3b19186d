package com.zenronix.payment.pay.ali.model;

/**
 * Builds the biz_content of monitor.heartbeat.syn; AlipayMonitorService takes it.
 */
public class AlipayHeartbeatSynRequestBuilder extends RequestBuilder {
}
