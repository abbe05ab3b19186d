package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.DemoEsBO;

/**
 * <p>ClassName: DemoEsService</p>
 */
public interface DemoEsService {
    /**
     * 查询示例
     */
    DemoEsBO query();
}
