/*
 * Request with merchant and business ids as Long values. A pay method, external and original order
 * ids, channel, region, operator, notify URL, user account and mobile are strings. Lombok @Data
 * adds accessors.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProRealPayCombServiceReqBo implements Serializable {
    private static final long serialVersionUID = 1181873191998333271L;
    private Long merchantId;
    private String payMethod;
    private Long busiId;
    private String remark;
    private String channelId;
    private String channelType;
    private String cityId;
    private String createOperId;
    private String createOperIdName;
    private String districtId;
    private String notifyUrl;
    private String oriOutOrderId;
    private String outOrderId;
    private String provinceId;
    private String userAccount;
    private String userMobile;
}
