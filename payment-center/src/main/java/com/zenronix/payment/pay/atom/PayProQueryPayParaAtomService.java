/*
 * Contract for looking up a merchant's payment configuration by merchant, payment method and
 * payment institution identifiers.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomRspBo;

/**
 *　　功  能： 查询商户支付配置原子服务<br>
 */

public interface PayProQueryPayParaAtomService {

    PayProQueryPayParaAtomRspBo queryPayPara(PayProQueryPayParaAtomReqBo reqBo);

}
