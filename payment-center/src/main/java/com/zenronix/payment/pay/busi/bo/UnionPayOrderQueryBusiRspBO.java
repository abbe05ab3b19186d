/*
 * Order-query response extending BaseRspInfoBO with five strings; transaction_id keeps its
 * underscore, so Lombok generates getTransaction_id and setTransaction_id.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UnionPayOrderQueryBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 3915816322586141372L;
    private String payOrderId;
    private String payStatus;
    private String totalFee;
    private String tradeTime;
    private String transaction_id;
}
