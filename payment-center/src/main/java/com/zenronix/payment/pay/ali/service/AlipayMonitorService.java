package com.zenronix.payment.pay.ali.service;

import com.alipay.api.response.MonitorHeartbeatSynResponse;
import com.zenronix.payment.pay.ali.model.AlipayHeartbeatSynRequestBuilder;

/**
 * 仿真系统统计服务类
 *
 */
public interface AlipayMonitorService {
    
    /**
     * 仿真系统统计
     * @param builder
     * @return 	MonitorHeartbeatSynResponse
     */
    MonitorHeartbeatSynResponse heartbeatSyn(AlipayHeartbeatSynRequestBuilder builder);
    
}
