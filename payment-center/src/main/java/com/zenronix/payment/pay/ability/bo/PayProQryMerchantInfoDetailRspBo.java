/*
 * Response for the merchant detail query: the shared response base plus the merchant's basic data,
 * its business systems, and its linked payment institutions.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description: 商户信息详情查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQryMerchantInfoDetailRspBo extends PayRspBaseBo {

    private static final long serialVersionUID = -6526040373292189658L;

    private PayProMerchantInfoDataBo merchantInfo;//商户基本信息
    private List<PayProBusiSystemDataBo> busiSystemInfo;//业务系统基本信息列表
    private List<PayProQryMerchantPayInsDataBo> paymentInsList;//支付机构列表信息
}
