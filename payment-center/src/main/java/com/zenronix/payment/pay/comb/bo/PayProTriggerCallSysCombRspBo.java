/*
 * Typed response for triggering an outside system after order payment; adds nothing to
 * PayProBaseRspBo.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * 功能描述: <br>
 * 商品订单支付触发外系统服务
 */
public class PayProTriggerCallSysCombRspBo extends PayProBaseRspBo{

    private static final long serialVersionUID = 2200445912959086017L;

}
