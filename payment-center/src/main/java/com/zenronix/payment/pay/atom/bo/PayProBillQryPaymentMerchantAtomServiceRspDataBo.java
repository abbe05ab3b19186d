/*
 * One row of the billing merchant query response, linking a configuration id, an institution id
 * and a merchant id with an attribute value and the last result code and text.
 */
package com.zenronix.payment.pay.atom.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProBillQryPaymentMerchantAtomServiceRspDataBo implements Serializable {

    private static final long serialVersionUID = 6197666432169209967L;
    // 配置主键
    private Long configId;
    // 机构id
    private Long paymentInsId;
    // 配置属性的值
    private String attrValue;
    //商家id
    private Long merchantId;
    //结果状态
    private String lastResultCode;
    //结果
    private String lastResult;
}
