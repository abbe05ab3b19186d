/*
 * Response for the merchant list query, holding the matched merchants in the same data type the
 * detail response uses.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description: 商户信息列表查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQryMerchantInfoListRspBo extends PayRspBaseBo {

    private static final long serialVersionUID = 7635025074625026672L;
    private List<PayProMerchantInfoDataBo> merchantInfos;
}
