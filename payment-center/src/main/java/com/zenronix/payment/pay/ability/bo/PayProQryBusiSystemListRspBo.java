/*
 * Response for the business-system list query, adding the business systems to the shared response
 * base.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description: 业务系统信息列表查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQryBusiSystemListRspBo extends PayRspBaseBo {

    private static final long serialVersionUID = -6526040373292189658L;

    List<PayProBusiSystemDataBo> busiSystems;//业务系统编号列表
}
