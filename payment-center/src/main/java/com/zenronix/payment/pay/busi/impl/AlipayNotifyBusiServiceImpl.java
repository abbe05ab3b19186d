/*
 * Handles Alipay's asynchronous payment notification, posted as a string map. A WAIT_BUYER_PAY
 * notice is acknowledged at once. Otherwise out_trade_no locates the pay transaction, which gives
 * the order and also the merchant and pay method used to fetch the merchant's Alipay parameters.
 * After the signature is verified with the configured public key and the amount and app id are
 * matched to the order, trade_status sets the order's final status. The order and then the
 * transaction are updated, and a callback notice is queued. An order already at A10 is answered as
 * paid without any update, so a repeated notification changes nothing.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ali.common.Utils;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.AlipayNotifyBusiService;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.AlipayNotifyReqBo;
import com.zenronix.payment.pay.busi.bo.AlipayNotifyRspBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AlipayNotifyBusiService"})
public class AlipayNotifyBusiServiceImpl implements AlipayNotifyBusiService {
	private static final Logger log = LoggerFactory.getLogger(AlipayNotifyBusiServiceImpl.class);

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private CallBackNoticeService callBackNoticeService;

	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;

	@Override
	@PostMapping("dealAliNotify")
	public AlipayNotifyRspBo dealAliNotify(@RequestBody AlipayNotifyReqBo alipayNotifyReqBo) {
		if (alipayNotifyReqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝异步通知参数不能为空");
		}

		if (alipayNotifyReqBo.getParams() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝异步通知参数不能为空");
		}

		log.info("********  支付宝异步通知参数 ***************");
		log.info(JSON.toJSONString(alipayNotifyReqBo.getParams()));
		AlipayNotifyRspBo alipayNotifyRspBo = new AlipayNotifyRspBo();
		// trade_status must be present: this check sits outside the try, so a missing value throws
		// instead of becoming an 8888 reply. Waiting-for-payment notices are acknowledged without
		// touching any record.
		if (alipayNotifyReqBo.getParams().get("trade_status").equals("WAIT_BUYER_PAY")) {
			alipayNotifyRspBo.setRspCode("0000");
			alipayNotifyRspBo.setStatus(true);
			alipayNotifyRspBo.setRspName("订单正在支付");
			return alipayNotifyRspBo;
		}
		try {

			String pay_order_id = alipayNotifyReqBo.getParams().get("out_trade_no");

			String date = alipayNotifyReqBo.getParams().get("gmt_payment");

			log.info("-------------------------------------------------------");
			log.info("交易时间为：" + "date" + date);

			PorderPayTransAtomReqBo porderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
			// The transaction update below reuses this request object, so the payOrderId set here
			// also selects the row to update.
			porderPayTransAtomReqBo.setPayOrderId(pay_order_id);

			PorderPayTransAtomRspBo porderPayTransAtomRspBo = this.porderPayTransAtomService
					.queryOrderPayTransByPayOrderId(porderPayTransAtomReqBo);

			if (porderPayTransAtomRspBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付流水好为空， 异常");
			}

			Long orderId = porderPayTransAtomRspBo.getOrderId();

			PorderPo porderPo = this.payOrderAtomService.queryPorderInfo(orderId);

			// An order already at A10 is answered as paid before the signature is checked. A null
			// order throws here and ends as 8888.
			if ("A10".equals(porderPo.getOrderStatus())) {
				log.info(pay_order_id + "订单已经返回，数据已经更新");
				alipayNotifyRspBo.setRspCode("0000");
				alipayNotifyRspBo.setStatus(true);
				alipayNotifyRspBo.setRspName("订单支付成功");
				return alipayNotifyRspBo;
			}

			Long merchant_id = porderPayTransAtomRspBo.getMerchantId();
			Long payMethod = porderPayTransAtomRspBo.getPayMethod();
			// Merchant parameters are looked up by the transaction's merchant and pay method, not
			// by anything in the notification.
			QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
			paraReq.setMerchantId(String.valueOf(merchant_id));
			paraReq.setPayMethod(String.valueOf(payMethod));
			QueryCashierInfoPayParaAttrRspBo paraInfo = this.queryCashierInfoPayParaAttrService
					.queryPayParaAttr(paraReq);

			log.info("params = " + alipayNotifyReqBo.getParams());
			log.info("publicKey=" + getParamMap(paraInfo).get("publicKey").toString());
			// Verification uses the merchant's configured publicKey. If the merchant has none,
			// toString throws and the reply is 8888.
			if (Utils.verify(alipayNotifyReqBo.getParams(), getParamMap(paraInfo).get("publicKey").toString())) {
				// 通知的金额和应用须与订单及商户配置一致
				if (!porderPo.getTotalFee().equals(MoneyUtils.yuanToHaoToLong(alipayNotifyReqBo.getParams().get("total_amount")))
						|| !String.valueOf(getParamMap(paraInfo).get("appid")).equals(alipayNotifyReqBo.getParams().get("app_id"))) {
					// This exception is thrown inside the try, so a mismatch ends as 8888 with
					// this message and no record is changed.
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "通知金额或应用与订单不一致");
				}
				String trade_status = alipayNotifyReqBo.getParams().get("trade_status");

				String trade_time = "";

				// gmt_payment arrives as yyyy-MM-dd HH:mm:ss and is rewritten as yyyyMMddHHmmss;
				// without it, the database clock supplies the trade time. A malformed value throws
				// ParseException, which ends as 8888.
				if (!StringUtils.isEmpty(date)) {
					trade_time = new SimpleDateFormat("yyyyMMddHHmmss")
							.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
				} else {
					Date dbDate = this.queryDBDateBusiService.getDBDate();
					trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
				}
				// TRADE_FINISHED and TRADE_SUCCESS both mark the order paid (A10, notify code 0).
				// TRADE_CLOSED and any other status mark it A20 with notify code 1 and a message.
				// trade_status cannot be null here, because it was already dereferenced at entry.
				if (trade_status.equals("TRADE_FINISHED")) {
					porderPo.setPayNotifyCode("0");
					porderPo.setOrderStatus("A10");

				} else if (trade_status.equals("TRADE_SUCCESS")) {
					porderPo.setPayNotifyCode("0");
					porderPo.setOrderStatus("A10");
				} else if (trade_status.equals("TRADE_CLOSED")) {
					porderPo.setPayNotifyCode("1");
					porderPo.setPayNotifyMsg("订单已关闭");
					porderPo.setOrderStatus("A20");
				} else {
					porderPo.setPayNotifyCode("1");
					porderPo.setPayNotifyMsg(trade_status + "支付失败");
					porderPo.setOrderStatus("A20");
				}
				porderPo.setTradeTime(trade_time);
				porderPo.setCustyNotifyCode("-");

				// Real and online fee come from the notification amount, which the check above has
				// already matched to the order's total fee.
				porderPo.setRealFee(MoneyUtils
						.yuanToHaoToLong(new BigDecimal(alipayNotifyReqBo.getParams().get("total_amount"))));
				porderPo.setOnlineFee(porderPo.getRealFee());

				log.info("---------------- 开始更新支付流水订单----------------");
				log.info("更新支付订单的数据为 ： " + porderPo.toString());
				porderPo.setPayNotifyTransId(alipayNotifyReqBo.getParams().get("trade_no"));
				// The order is written before the transaction, and both carry the same trade time,
				// status and trade_no.
				this.payOrderAtomService.update(porderPo);

				porderPayTransAtomReqBo.setTradeTime(porderPo.getTradeTime());
				porderPayTransAtomReqBo.setOrderStatus(porderPo.getOrderStatus());
				porderPayTransAtomReqBo.setPayNotifyTransId(alipayNotifyReqBo.getParams().get("trade_no"));
				// Update time comes from the database clock rather than the JVM.
				porderPayTransAtomReqBo.setUpdateTime(this.queryDBDateBusiService.getDBDate());
				porderPayTransAtomReqBo.setPayMsg(porderPo.getPayNotifyMsg());
				porderPayTransAtomReqBo.setOrderId(orderId);
				log.info("---------------- 开始更新流水订单----------------");

				this.porderPayTransAtomService.updateOrderPayTransByPayOrderId(porderPayTransAtomReqBo);

				CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
				callBackNoticeReqBo.setOrderId(orderId);
				CallBackNoticeRspBo callBackNoticeRspBo = this.callBackNoticeService
						.dealPayPutMq(callBackNoticeReqBo);

				// A failed queue push is only logged; the notification is still answered as
				// processed.
				if (("0000").equals(callBackNoticeRspBo.getRspCode())) {
					log.info(orderId + "发送消息队列成功");
				} else {
					log.error(orderId + "发送消息队列失败：" + callBackNoticeRspBo.getRspName());
				}

				alipayNotifyRspBo.setRspCode("0000");
				alipayNotifyRspBo.setStatus(true);
				alipayNotifyRspBo.setRspName("异步通知处理成功");
			} else {
				log.error("签名验证失败");
				// A bad signature keeps code 0000 but sets status false, so callers must read
				// status, not only the code, to tell it apart from success.
				alipayNotifyRspBo.setRspCode("0000");
				alipayNotifyRspBo.setStatus(false);
				alipayNotifyRspBo.setRspName("订单签名失败");
			}

		} catch (Exception e) {
			// Every failure inside the try, business checks included, ends here with code 8888,
			// status false and the exception message in the name.
			log.error("异步通知处理失败：" + e.getMessage(), e);
			alipayNotifyRspBo.setRspCode("8888");
			alipayNotifyRspBo.setStatus(false);
			alipayNotifyRspBo.setRspName("异步通知处理失败：" + e.getMessage());
		}

		return alipayNotifyRspBo;
	}

	// Builds a map of only the appid, privateKey and publicKey attributes from the merchant's
	// parameter list. Other codes are skipped, and a repeated code keeps its last value. The map
	// is rebuilt on each call, up to three times per notification, and a null list throws.
	private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			if ("appid".equals(para.getAttrCode())) {
				paramMap.put("appid", para.getAttrValue());
			} else if ("privateKey".equals(para.getAttrCode())) {
				paramMap.put("privateKey", para.getAttrValue());
			} else if ("publicKey".equals(para.getAttrCode())) {
				paramMap.put("publicKey", para.getAttrValue());
			}

		}
		return paramMap;
	}

}
