/*
 * One payment institution linked to a merchant, as listed in the merchant detail response; unlike
 * the general institution data type, its id is a String.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 商户关联支付机构列表数据
 */
@Data
public class PayProQryMerchantPayInsDataBo implements Serializable {

    private static final long serialVersionUID = 2422356686545595042L;

    private String		paymentInsId;//支付机构id
    private String		paymentInsName;//支付机构名称
    private List<PayProPayMethodDataBo> payMethodList;//支付机构支持支付方式列表
    private List<PayProPayInsParaDataBo> payParaList;//商户与支付机构通信需要的配置参数列表
}
