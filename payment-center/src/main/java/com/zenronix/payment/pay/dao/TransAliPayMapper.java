/*
 * Creates and batch-removes TransAliPayPO rows; both return void, so callers get no row counts.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.TransAliPayPO;

/**
 * 阿里支付流水表
 */
public interface TransAliPayMapper {
    void create(TransAliPayPO transAliPayPO);

    void removeBatch(TransAliPayPO transTransAliPayPO);
}
