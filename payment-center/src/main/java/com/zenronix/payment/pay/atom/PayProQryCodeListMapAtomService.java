/*
 * Declares one dictionary lookup that turns a PayProQryCodeListMapAtomReqBo into a response whose
 * dicMap maps String codes to String values.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.atom.bo.PayProQryCodeListMapAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PayProQryCodeListMapAtomRspBo;

public interface PayProQryCodeListMapAtomService {
    /**
     * 获取字典表
     *
     * @param reqDwBO
     */
    PayProQryCodeListMapAtomRspBo getDicMap(PayProQryCodeListMapAtomReqBo reqDwBO);
}
