/*
 * Inserts PtransWxpayPO rows and lists them by bill date and a node string bound as node.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PtransWxpayPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PtransWxpayMapper {
    void insert(PtransWxpayPO insert);

    List<PtransWxpayPO> listByBillDate(@Param("billDate") Long billDate, @Param("node") String node);
}
