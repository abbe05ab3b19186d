package com.zenronix.payment.pay.common.base.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * Response for the front end: result code, description and data.
 * @param <T> type of the data
 */
@Data
public class PayFrontBaseRspBo<T> implements Serializable {

    private static final long serialVersionUID = 2209376251484473907L;

    /*** 应答编码，0000 成功**/
    private String respCode;
    /*** 应答描述**/
    private String respDesc;
    /*** 数据**/
    private T data;
}
