/*
 * Serializable Lombok data holder that pairs one payment institution's id and name with the pay
 * methods it supports and the parameters needed to communicate with it.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 支付机构与商户关联列表数据
 */
@Data
public class PayProPaymentInsDataBo implements Serializable {

    private static final long serialVersionUID = 6022855811342174389L;

    private Long		paymentInsId;//支付机构id
    private String		paymentInsName;//支付机构名称
    private List<PayProPayMethodDataBo> payMethodList;//支付机构支持支付方式列表
    private List<PayProPayInsParaDataBo> payParaList;//商户与支付机构通信需要的配置参数列表
}
