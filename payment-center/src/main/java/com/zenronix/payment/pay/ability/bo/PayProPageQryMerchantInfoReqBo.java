/*
 * Carries the filters for a paged lookup of payee merchant details. Lombok generates accessors,
 * toString, equals and hashCode, and callSuper = true makes equality also compare the fields
 * inherited from PayReqPageBo.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页查询收款商户详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProPageQryMerchantInfoReqBo extends PayReqPageBo {
    private static final long serialVersionUID = -6348894278508090626L;

    //商户号id
    private Long merchantId;
    //商户名称
    private String merchantName;
    //商户类型
    private String merchantType;
    //商户状态(PAY_MERCHANT_STATUS)
    private String status;
    //创建时间开始
    private String createTimeStart;
    //创建时间结束
    private String createTimeEnd;
    //最近一次修改时间开始
    private String updateTimeStart;
    //最近一次修改时间结束
    private String updateTimeEnd;
}
