/*
 * Handles cash payment. dealPay checks orderId, payOrderId and payFee, then copies the request
 * onto the response. If payTransParam holds no offlinePayUrl, it reports the payment as done at
 * once; otherwise it returns that URL for a later offline payment and sets no result code.
 */
package com.zenronix.payment.pay.payable.impl;

import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 现金支付能力实现类
 */
@Service
public class CashPayAbleImpl extends AbstractCashPayAble implements PayAble {

	private static final Logger LOG = LoggerFactory.getLogger(CashPayAbleImpl.class);

    @Autowired
    private PayMethodMapper payMethodMapper;

	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.CASH_PAY.getPayMethod();
	}

	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		LOG.info("现金支付能力实现类");
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		// A validation failure returns code 212019 and stops before the request is copied onto the
		// response.
		String validateArgStr = validateArg(reqBo);
		if (!StringUtils.isEmpty(validateArgStr)) {
			retBo.setRespCode("212019");
			retBo.setRespDesc("入参校验失败：" + validateArgStr);
			return retBo;
		}
		// 如果入参的实体对象在本能力层已经进行了修改，则应该重新赋值，保证入参输出都是合法的
		BeanUtils.copyProperties(reqBo, retBo);
		Map<String, Object> payTransMap = reqBo.getPayTransParam();
		String offlinePayUrl = null;
		try {
			// A null payTransParam map or a missing offlinePayUrl key throws NullPointerException,
			// which is caught and treated as an immediate payment, leaving offlinePayUrl null.
			offlinePayUrl = payTransMap.get("offlinePayUrl").toString();
		} catch (NullPointerException e) {
			LOG.info("未传入非及时线下支付跳转地址，本次使用立即线下支付");
		}
		// With no URL the payment counts as complete now: the result is SUCCESS, tradeTime is the
		// database time as yyyyMMddHHmmss, and the order id is reused as the notify transaction
		// id.
		if (StringUtils.isEmpty(offlinePayUrl)) {// 默认支付成功
            Date dbDate = payMethodMapper.getDBDate().getDate();
            String tradeTime = new DateTime(dbDate).toString("yyyyMMddHHmmss");
            retBo.setPayResultCode("SUCCESS");
            // 设置返回参数
            retBo.setPayResultMsg("支付成功");
            retBo.setTradeTime(tradeTime);
            retBo.setPayNotifyTransId(reqBo.getOrderId() + "");// 默认用订单id作为返回id
		}
		// 设置界面跳转地址并返回
		retBo.setWebUrl(offlinePayUrl);
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		return retBo;
	}

	private String validateArg(PayAbleDealPayReqBo reqBo) {
		if (reqBo == null) {
			return "入参对象不能为空";
		} else if (StringUtils.isEmpty(reqBo.getOrderId())) {
			return "入参对象属性orderId不能为空";
		} else if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性payOrderId不能为空";
		} else if (StringUtils.isEmpty(reqBo.getPayFee())) {
			return "入参对象属性payFee不能为空";
		}
		return null;
	}

}
