/*
 * One reconciliation merchant row: the component configuration and payment instance it belongs to,
 * the merchant value, the merchant id, and the code and text of the previous reconciliation
 * result.
 */
package com.zenronix.payment.pay.atom.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询支付平台以外的支付对账商户信息 api原子服务返回对象
 */
@Data
public class PayProBillQryPaymentMerchantAtomServiceRspDataBo implements Serializable{

    private static final long serialVersionUID = 6197666432169209967L;
    /**
     *   组件配置ID
     */
    private Long configId;
    /**
     *    ID
     */
    private Long paymentInsId;
    /**
     *   对账商户
     */
    private String attrValue;
    /**
     *  商户ID
     */
    private Long merchantId;
    /**
     *   上次对账结果code
     */
    private String lastResultCode;
    /**
     *   上次对账结果
     */
    private String lastResult;

}
