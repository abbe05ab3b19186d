/*
 * Declares create, update, delete and lookup operations on payment method records carried as
 * PayMethodPo, including batch lookup by an id list and paged conditional search.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PayMethodPageReqPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;

import java.util.List;

public interface PayMethodAtomService {
    /**
     * 查询支付方式信息
     */
    List<PayMethodPo> queryPayMethod(PayMethodPo payMethodReqPo);
    Long createPayMethod(PayMethodPo payMethodReqPo);
    Long createPayMethodWithId(PayMethodPo payMethodPo);
    int updatePayMethod(PayMethodPo payMethodReqPo);
    int deletePayMethodByMethod(PayMethodPo payMethodReqPo);
    List<PayMethodPo> queryPayMethodByMethods(List<Long> payMethodIds);
    /**
     * Paging state travels in the Page holder, kept separate from the filter object.
     */
    List<PayMethodPo> queryPayMethodByConditionWithPage(Page<PayMethodPageReqPo> page, PayMethodPageReqPo payMethodReqPo);

    PayMethodPo queryPayMethodById(Long payMethodId);
}
