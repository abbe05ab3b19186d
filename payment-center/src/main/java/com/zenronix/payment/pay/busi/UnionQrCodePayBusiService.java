package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionQrCodePayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionQrCodePayBusiRspBO;

/**
 * 统一支付:山东银联扫描二维码支付
 * 拼装二维码
 * 发送至渠道前置机器
 * 插入支付交易流水表，佣金交易表，雨露系统和运营系统交易表
 * 记录审计日志
 */
public interface UnionQrCodePayBusiService {

    /**
     * 统一支付:山东银联扫描二维码支付
     * 拼装二维码
     * 发送至渠道前置机器
     * 插入支付交易流水表，佣金交易表，雨露系统和运营系统交易表
     * 记录审计日志
     */
    UnionQrCodePayBusiRspBO dealUnionQrCodePay(UnionQrCodePayBusiReqBO reqBO);
}
