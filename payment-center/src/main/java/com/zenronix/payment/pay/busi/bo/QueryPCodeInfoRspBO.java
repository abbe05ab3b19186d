/*
 * Response extending BaseRspInfoBO with one codeInfo string; the equality Lombok generates
 * includes the parent's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPCodeInfoRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 2847389415219965038L;
    private String codeInfo;
}
