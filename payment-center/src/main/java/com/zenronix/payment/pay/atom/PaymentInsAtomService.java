/*
 * Declares operations on payment institution records, and every method takes or returns
 * PaymentInsPo. There are two create variants returning Long, update and delete returning int, and
 * lookups by example object, by a list of Long keys, for ids and names, and by page.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PaymentInsPageReqPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.List;

public interface PaymentInsAtomService {
    /**
     * 新增支付机构
     *
     * @param paymentInsPo 支付机构对象
     */
    Long createPaymentInf(PaymentInsPo paymentInsPo);

    /**
     * 更新支付机构
     *
     * @param paymentInsPo 支付机构对象
     * @return 更新记录条数
     */
    int updatePaymentInf(PaymentInsPo paymentInsPo);

    /**
     * 删除支付机构
     * @param paymentInsPo  支付机构对象(id)
     * @return 删除记录条数
     */
    int deletePaymentInf(PaymentInsPo paymentInsPo);

    List<PaymentInsPo> queryPaymentInf(PaymentInsPo paymentInsPo);

    Long createPaymentInfWithId(PaymentInsPo paymentInsPo);

    /**
     * Takes bare Long keys rather than a PaymentInsPo, so callers can fetch several records in one
     * call.
     */
    List<PaymentInsPo> queryPaymentInfByInss(List<Long> paymentInss);

    List<PaymentInsPo> queryAllPaymentIdAndName(PaymentInsPo payment);

    List<PaymentInsPo> queryPaymentInfWithPage(Page<PaymentInsPageReqPo> pages, PaymentInsPageReqPo paymentInsPo);
}
