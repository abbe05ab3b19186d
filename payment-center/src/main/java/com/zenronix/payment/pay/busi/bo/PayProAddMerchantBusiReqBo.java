/*
 * Groups a merchant's base info with lists of its system relations and payment-institution
 * records, as one input for creating a merchant; nothing here checks for null lists.
 */
package com.zenronix.payment.pay.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 创建商户支付机构信息入参
 **/
@Data
public class PayProAddMerchantBusiReqBo implements Serializable {

    private static final long serialVersionUID = 5238042176980675451L;

    /***商户基础信息*/
    private PayProMerchantInfoBo merchantInfoBo;

    /*商户与系统关系列表*/
    private List<PayProRelSysMerchantBo> relSysMerchantBoList;

    /*支付机构商户信息列表*/
    private List<PayProPaymentInsInfoBo> paymentInsInfoBoList;
}
