/*
 * Request for the merchant detail query, naming the business system, merchant and payment
 * institution, all passed as strings.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 商户信息详情查询
 */
@Data
public class PayProQryMerchantInfoDetailReqBo implements Serializable {

    private static final long serialVersionUID = 3978744354724063490L;

    private String busiCode;//业务系统编号
    private String merchantId;//商户id
    private String paymentInsId;//支付机构id
}
