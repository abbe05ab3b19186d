/*
 * Reply carrying one payment institution's code and name with its list of payee entries, on top of
 * the inherited base response fields.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * callSuper = false means equals and hashCode compare only the fields declared in this class,
 * ignoring the inherited response fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PayProGetMerchantPayeeInfoAbilityRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = -9202747889860369633L;

    private String paymentInsId;
    /**
     * 支付机构名称
     */
    private String paymentInsName;
    /**
     * 收款方信息
     */
    private List<PayProPayInsParaDataBo> payeeInfos;
}
