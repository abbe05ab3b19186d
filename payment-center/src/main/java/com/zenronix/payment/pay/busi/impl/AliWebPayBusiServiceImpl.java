/*
 * Starts an Alipay web payment for a stored order through a POST endpoint. The request is checked
 * field by field, then the stored order is loaded and a pay transaction is created for it. The
 * transaction's id becomes the out-trade number of an Alipay request built from the order's
 * amount, detail name and redirect URL. Merchant credentials come from the request's param map and
 * build a new Alipay client on each call. The Alipay reply is mapped onto a response with code
 * 0000 on success and 8888 on any failure.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ali.model.AlipayTradeWebRequestBuilder;
import com.zenronix.payment.pay.ali.model.AlipayWebPayResult;
import com.zenronix.payment.pay.ali.model.ExtendParams;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayWebPayServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.AliWebPayBusiService;
import com.zenronix.payment.pay.busi.bo.AliWebPayReqBo;
import com.zenronix.payment.pay.busi.bo.AliWebPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliWebPayBusiService"})
public class AliWebPayBusiServiceImpl implements AliWebPayBusiService {
	private static final Logger log = LoggerFactory.getLogger(AliWebPayBusiServiceImpl.class);

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PayPropertiesVo payPropertiesVo;

	@Override
	@PostMapping("dealAliWebPay")
	public AliWebPayRspBo dealAliWebPay(@RequestBody AliWebPayReqBo pmcAliWebPayReqBo) {
		// These checks run before the try block, so their BusinessExceptions reach the caller
		// instead of becoming an 8888 reply. An orderId or merchantId of 0 counts as missing.
		if (pmcAliWebPayReqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不能为空");
		}

		if (pmcAliWebPayReqBo.getOrderId() == 0) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不 orderId能为空");
		}

		if (pmcAliWebPayReqBo.getMerchantId() == 0) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不 merchantId能为空");
		}

		if (pmcAliWebPayReqBo.getParamMap() == null || pmcAliWebPayReqBo.getParamMap().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数不能为空");
		}

		// Request totalFee and merchantId are only checked for presence; the transaction and the
		// charge use the stored order's merchant and fee.
		if (pmcAliWebPayReqBo.getTotalFee() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付金额能为空");
		} 

		AliWebPayRspBo pmcAliWebPayRspBo = new AliWebPayRspBo();

		try {
			PorderPo pOrder = this.payOrderAtomService.queryPorderInfo(pmcAliWebPayReqBo.getOrderId());

			// Inside the try, this and the next exception are caught below and end as an 8888
			// reply with a generic name, so their own messages only reach the log.
			if (pOrder == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
			}

			// A10 is the status the notify handler writes for a successful trade, so an order
			// already at A10 is not charged again.
			if ("A10".equals(pOrder.getOrderStatus())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
			}

			PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
			orderPayTransAtomReq.setOrderId(pOrder.getOrderId());
			orderPayTransAtomReq.setBusiId(pOrder.getBusiId());
			orderPayTransAtomReq.setMerchantId(pOrder.getMerchantId());
			orderPayTransAtomReq.setOrderStatus(pOrder.getOrderStatus());
			orderPayTransAtomReq.setPayMethod(Long.parseLong("24"));
			orderPayTransAtomReq.setPayFee(
					pOrder.getTotalFee());

			// The returned pay order id is sent to Alipay as the out-trade number and returned as
			// payOrderId. The notify handler later looks up the transaction by the out_trade_no
			// that carries this id.
			String outTradeNo = this.porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
			String notifyUrl = this.payPropertiesVo.getAliNotifyUrl();
			String returnUrl = pOrder.getRedirectUrl();
			// Fees are held as integers in ten-thousandths, and movePointLeft(4) turns them into a
			// decimal string; for example, 1234500 becomes "123.4500".
			String totalAmount = new BigDecimal(pOrder.getTotalFee().longValue()).movePointLeft(4).toString();

			String body = pOrder.getDetailName();

			ExtendParams extendParams = null;

			String timeoutExpress = "2m";

			// The order's detail name serves as both subject and body of the Alipay request.
			AlipayTradeWebRequestBuilder alipayTradeWebRequestBuilder = new AlipayTradeWebRequestBuilder()
					.setOutTradeNo(outTradeNo).setSubject(body).setTotalAmount(totalAmount).setBody(body)
					.setExtendParams(extendParams).setTimeoutExpress(timeoutExpress).setNotifyUrl(notifyUrl)
					.setRerutnUrl(returnUrl);

			// String.valueOf turns a missing appid, privateKey or publicKey entry into the text
			// "null" rather than failing at this point.
			AlipayTradeService service = new AlipayWebPayServiceImpl.ClientBuilder().build(
					String.valueOf(pmcAliWebPayReqBo.getParamMap().get("appid")),
					String.valueOf(pmcAliWebPayReqBo.getParamMap().get("privateKey")),
					String.valueOf(pmcAliWebPayReqBo.getParamMap().get("publicKey")));

			AlipayWebPayResult result = service.webPay(alipayTradeWebRequestBuilder);

			// A null result gives code 8888 but leaves payStatus unset.
			if (result == null) {
				pmcAliWebPayRspBo.setRspCode("8888");
				pmcAliWebPayRspBo.setRspName("支付宝下单失败");
			} else {
				if (result.getResponse() == null) {
					pmcAliWebPayRspBo.setPayStatus("FAIL");
					pmcAliWebPayRspBo.setRspCode("8888");
					pmcAliWebPayRspBo.setRspName("支付宝下单失败");
					return pmcAliWebPayRspBo;
				}

				log.info("Body" + result.getResponse().getBody());

				// Body and error code are checked independently. When a reply carries both, the
				// error branch runs second and returns, so the response ends as FAIL with the
				// gateway message.
				if (result.getResponse().getBody() != null) {
					pmcAliWebPayRspBo.setPayStatus("SUCCESS");
					pmcAliWebPayRspBo.setBody(result.getResponse().getBody());
					pmcAliWebPayRspBo.setRspName("调用支付宝成功");
				}

				if (result.getResponse().getErrorCode() != null) {
					pmcAliWebPayRspBo.setPayStatus("FAIL");
					pmcAliWebPayRspBo.setRspCode("8888");
					pmcAliWebPayRspBo.setRspName(result.getResponse().getMsg());
					return pmcAliWebPayRspBo;
				}

				// This point is reached with code 0000 only when no error code came back; if the
				// body was also null, payStatus stays unset.
				pmcAliWebPayRspBo.setPayOrderId(outTradeNo);
				pmcAliWebPayRspBo.setRspCode("0000");
				pmcAliWebPayRspBo.setRspName("支付宝下单成功");
			}
		} catch (Exception e) {
			// Any exception in the try, the order checks included, becomes 8888. Only the message
			// is logged, without the stack trace.
			log.error(e.getMessage());
			pmcAliWebPayRspBo.setRspCode("8888");
			pmcAliWebPayRspBo.setRspName("调用支付宝电脑支付异常");
		}
		return pmcAliWebPayRspBo;
	}
}
