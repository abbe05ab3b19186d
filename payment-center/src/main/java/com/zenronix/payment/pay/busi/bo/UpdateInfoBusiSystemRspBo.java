/*
 * Response extending BaseRspInfoBO with a busiId held as a String; equality includes the inherited
 * fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdateInfoBusiSystemRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 7319888353052659878L;
    private String busiId;
}
