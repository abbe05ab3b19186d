package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.GovPayInfoBusinessPo;

/**
 * <pre>
 * 功能说明：政务险提交数据临时存放信息
 * </pre>
 */
public interface GovPayInfoBusinessMapper {
    /**
     * 插入缴费信息
     */
    void insert(GovPayInfoBusinessPo govPayInfoBusinessPo);

    /**
     * 根据业务编号和交易流水查询请求参数
     */
    GovPayInfoBusinessPo selectPoByBusiAndBsuiness(GovPayInfoBusinessPo govPayInfoBusinessPo);
}
