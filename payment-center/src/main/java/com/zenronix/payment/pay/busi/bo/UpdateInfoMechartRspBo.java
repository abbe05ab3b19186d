/*
 * Response extending BaseRspInfoBO with a merchantId string; Lombok equality covers it plus the
 * inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdateInfoMechartRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 3139959326553612431L;
    private String merchantId;
}
