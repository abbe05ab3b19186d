/*
 * Request for the business-system list query; it defines no fields beyond its serialization
 * version.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 业务系统信息列表查询
 */
@Data
public class PayProQryBusiSystemListReqBo implements Serializable {

    private static final long serialVersionUID = 3978744354724063490L;
}
