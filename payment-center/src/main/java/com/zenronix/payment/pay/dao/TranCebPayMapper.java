/*
 * Creates and batch-removes TransCebPayPO rows; both return MyBatis affected-row counts.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.TransCebPayPO;

/**
 * 光大流水
 */
public interface TranCebPayMapper {
    int create (TransCebPayPO transCebPayPO);

    int removeBatch(TransCebPayPO transCebPayPO);

}
