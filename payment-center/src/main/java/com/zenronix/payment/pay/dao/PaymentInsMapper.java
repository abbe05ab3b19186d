/*
 * Declares MyBatis access to payment institution records: create, update, delete, lookups by
 * condition or id list, an id-and-name listing and a paged query.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PaymentInsPageReqPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 功能：支付机构 mybatis 接口
 */
public interface PaymentInsMapper {

    int createPaymentInf(PaymentInsPo paymentIns);

    int updatePaymentInf(PaymentInsPo paymentIns);

    int deletePaymentInf(PaymentInsPo paymentIns);

    List<PaymentInsPo> queryPaymentInf(PaymentInsPo paymentIns);

    int createPaymentInfWithId(PaymentInsPo paymentIns);

    List<PaymentInsPo> queryPaymentInfByInss(List<Long> payIns);

    List<PaymentInsPo> queryAllPaymentIdAndName(PaymentInsPo paymentIns);

    /**
     * The Page is bound as "page" and the filter as "po".
     */
    List<PaymentInsPo> queryPaymentInfWithPage(@Param("page") Page<PaymentInsPageReqPo> objPage, @Param("po") PaymentInsPageReqPo po);
}
