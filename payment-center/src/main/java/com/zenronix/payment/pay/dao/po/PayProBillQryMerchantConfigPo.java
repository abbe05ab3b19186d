/*
 * Plain data holder whose getters, setters, equals, hashCode and toString are all generated by
 * Lombok's @Data.
 */
package com.zenronix.payment.pay.dao.po;

import lombok.Data;

@Data
public class PayProBillQryMerchantConfigPo {
    private Long configId;

    private Long paymentInsId;

    private String attrValue;

    private Long merchantId;

    private String lastResultCode;

    private String lastResult;
}
