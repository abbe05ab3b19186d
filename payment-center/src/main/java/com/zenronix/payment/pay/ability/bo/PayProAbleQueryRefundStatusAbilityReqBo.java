/*
 * Request to query the refund status of an original order, with a Y/N flag that chooses whether to
 * ask the third party.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * Lombok builds accessors, equals and hashCode over all these String fields.
 */
@Data
public class PayProAbleQueryRefundStatusAbilityReqBo implements Serializable {

    private static final long serialVersionUID = -8682326068673586797L;

    private String busiCode;

    private String oriOrderId;

    // 是否向第三方查询标识Y/N
    private String realQueryFlag;
    //A类参数
    private String needNotify;

    private String appletAppId;

    private String appPayAppId;

    private String busiReqData;
}
