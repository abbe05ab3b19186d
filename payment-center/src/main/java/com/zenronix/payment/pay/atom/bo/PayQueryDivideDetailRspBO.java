package com.zenronix.payment.pay.atom.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询分账明细响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PayQueryDivideDetailRspBO extends PayProBaseRspBo{

    /**
     * divideDetailId
     */
    private String divideDetailId;

    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 交易金额
     */
    private String amount;

    /**
     * 商品名称
     */
    private String goodsName;

}
