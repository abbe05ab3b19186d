/*
 * Two-field request holder; Lombok @Data generates its accessors, equality and toString.
 */
package com.zenronix.payment.pay.dao.po;

import lombok.Data;

@Data
public class PayProBillQryMerchantConfigReqPo {
    private Long nextDate;
    private String effFlag;

}
