/*
 * Input for an asynchronous channel callback: the raw form parameters as one string, plus a flag
 * that tells refund notifications apart from payment ones.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付异步回调处理
 */
@Data
public class PayAbleCallBackReqBo implements Serializable {
    private static final long serialVersionUID = -6518055433074118752L;
    private String reqData;//请求参数(Form参数)
    private boolean isRefund;//是否为退款回调:true-是,false-否
}
