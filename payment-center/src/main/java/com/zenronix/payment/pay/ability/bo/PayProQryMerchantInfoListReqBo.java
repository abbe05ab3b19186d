/*
 * Filter criteria for the merchant list query; here merchantId is a Long, while the detail request
 * takes it as a String.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 商户信息列表查询
 */
@Data
public class PayProQryMerchantInfoListReqBo implements Serializable {

    private static final long serialVersionUID = 1576215887667127420L;

    private Long merchantId;//商户id
    private String merchantName;//商户名字
    private String merchantType;//商户类型
    private String status;//状态
    private String createOperId;//创建人
    private String updateOperId;//修改人
}
