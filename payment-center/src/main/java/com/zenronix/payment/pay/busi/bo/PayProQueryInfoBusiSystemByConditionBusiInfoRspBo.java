/*
 * Response extending PayProBaseRspBo with a business system's code, numeric id and state string;
 * Lombok equality spans these three and the inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQueryInfoBusiSystemByConditionBusiInfoRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 6890011503364526008L;
    private String busiCode;
    private Long busiId;
    private String state;
}
