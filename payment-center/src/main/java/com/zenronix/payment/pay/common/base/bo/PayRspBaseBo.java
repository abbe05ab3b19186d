package com.zenronix.payment.pay.common.base.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * Base of the responses: result code and description.
 */
@Data
public class PayRspBaseBo implements Serializable {

    private static final long serialVersionUID = 3372604195011562170L;

    /*** 应答编码，0000 成功**/
    private String respCode;
    /*** 应答描述**/
    private String respDesc;
}
