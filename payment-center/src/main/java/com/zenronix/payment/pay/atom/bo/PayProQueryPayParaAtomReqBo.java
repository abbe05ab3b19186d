package com.zenronix.payment.pay.atom.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 查询支付配置请求bo对象
 */
@Data
@EqualsAndHashCode
public class PayProQueryPayParaAtomReqBo {

    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 支付方式
     */
    private Long payMethod;

    /**
     * 支付机构ID
     */
    private Long paymentInsId;

}
