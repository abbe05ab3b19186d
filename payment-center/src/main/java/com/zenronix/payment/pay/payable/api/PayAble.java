/*
 * Defines the operations every payment method must provide: each implementation reports its method
 * code through getPayMethod and handles pay, refund, callback and pay-status requests using its
 * own request and response objects. Three optional operations (refund-status query, trade close
 * and member account opening) default to throwing, so an implementation overrides only the ones it
 * supports.
 */
package com.zenronix.payment.pay.payable.api;

import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeReqBO;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeRspBO;
import com.zenronix.payment.pay.busi.bo.PayProDealMemberAddReqBO;
import com.zenronix.payment.pay.busi.bo.PayProDealMemberAddRspBO;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;

/**
 * 支付能力
 */
public interface PayAble {

    /**
     * 获取支付方式
     */
    public Long getPayMethod();

    /**
     * 处理支付请求
     */
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo);

    /**
     * 处理退款请求
     */
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo);

    /**
     * 处理回调请求
     */
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo);

    /**
     * 查询支付状态
     */
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo);

    /**
     * 查询退款状态，此方法非必须实现，默认不支持
     */
    default public PayAbleQryRefundStatusRspBo qryRefundStatus(PayAbleQryRefundStatusReqBo reqBo) {
        // An implementation that does not override this throws an unchecked exception instead of
        // returning a response, so callers must be ready to catch it.
        throw new UnsupportedOperationException("此支付方式不支持查询退款状态");
    }

    /**
     * 关闭交易，此方法非必须实现，默认不支持
     */
    default public PayCloseTradeRspBO dealCloseTrade(PayCloseTradeReqBO reqBo) {
        // The same applies here: an implementation without trade-close support fails with this
        // exception.
        throw new UnsupportedOperationException("此支付方式不支持关闭交易");
    }

    /**
     * 会员开户，此方法非必须实现，默认不支持
     */
    default public PayProDealMemberAddRspBO dealMember(PayProDealMemberAddReqBO reqBo) {
        // The same applies here: calling member account opening on an implementation that lacks it
        // ends here.
        throw new UnsupportedOperationException("此支付方式不支持会员开户");
    }
}
