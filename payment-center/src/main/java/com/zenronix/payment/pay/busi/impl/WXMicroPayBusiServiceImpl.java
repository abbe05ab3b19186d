/*
 * Takes a WeChat barcode (micro) payment request from validation through to a recorded result.
 * dealWXMicroPay checks the input and loads the order. It then creates a pay-transaction record
 * whose returned number becomes out_trade_no, and microPay sends the charge either straight to the
 * WeChat API or through the ability platform, chosen by the configured switch. microPay and the
 * error-handling steps record their verdict in the shared WXMicroPayBusiRspBO; when that verdict
 * is missing or FAIL, dealMicroPayExc may query the order and reverse it. updateLocalOrder then
 * stores SUCCESS as A10 or FAIL as A20 and queues a notice, while PAYING leaves the records
 * untouched.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.WXMicroPayBusiService;
import com.zenronix.payment.pay.busi.WXOrderQueryBusiService;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.busi.WXReverseOrderBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.WXMicroPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXMicroPayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXReverseOrderBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXReverseOrderBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.common.util.ParseAbilityResponse;
import com.zenronix.payment.pay.common.util.ParseInfo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiMicroPayReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiMicroPayRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;
import com.zenronix.payment.pay.wx.util.Signature;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Title: 微信提交刷卡支付业务服务
 */
@Service("wXMicroPayBusiService")
public class WXMicroPayBusiServiceImpl implements WXMicroPayBusiService {

	private static final Logger log = LoggerFactory.getLogger(WXMicroPayBusiServiceImpl.class);

	/**
	 * Sends the charge directly to WeChat when the ability switch is "0".
	 */
	@Autowired
	private WXPayApiBusiService wXPayApiBusiService;

	/**
	 * Supplies the ability switch that selects the route in microPay, and the platform URL used
	 * when the switch is "1".
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/**
	 * Posts the JSON request to the ability platform on the "1" route.
	 */
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;

	/**
	 * Loads the order before paying and later updates its status and fees.
	 */
	@Autowired
	private PayOrderAtomService payOrderAtomService;

	/**
	 * Creates the pay-transaction record whose number is used as out_trade_no, and updates it by
	 * that number once a result is known.
	 */
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	/**
	 * Used only from reverseOrder, when an order query reports NOTPAY or PAYERROR.
	 */
	@Autowired
	private WXReverseOrderBusiService wXReverseOrderBusiService;

	/**
	 * Queues the result notice after a final SUCCESS or FAIL.
	 */
	@Autowired
	private CallBackNoticeService callBackNoticeService;

	/**
	 * Supplies the database time used as the trade time when no WeChat end time is available.
	 */
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;

	/**
	 * Used by queryPayStatus after a SYSTEMERROR or BANKERROR reply.
	 */
	@Autowired
	private WXOrderQueryBusiService wXOrderQueryBusiService;

	/**
	 * 处理微信刷卡支付
	 * 
	 * @param req
	 * 
	 * @return WXMicroPayBusiRspBO
	 * @throws Exception
	 */
	@Override
	public WXMicroPayBusiRspBO dealWXMicroPay(WXMicroPayBusiReqBO req) throws Exception {
		log.info("进入微信提交刷卡支付业务服务：" + req);

		// 校验入参合法性（判空等）
		checkInputParas(req);

		// orderId was only checked for emptiness, so a non-numeric value fails here with a
		// NumberFormatException from Long.valueOf rather than a BusinessException.
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
		if (orderInfo == null) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
					"微信提交刷卡支付业务服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
		}

		// 1.创建本地订单,并返回支付请求单号
		String outTradeNo = createLocalOrder(req, orderInfo);

		// checkInputParas guarantees these keys are non-empty except subMchId, which may be null
		// and is passed through as it is.
		String appid = (String) req.getParamMap().get("appid");
		String mchid = (String) req.getParamMap().get("mchid");
		String key = (String) req.getParamMap().get("signkey");
		String sub_mch_id = (String) req.getParamMap().get("subMchId");

		// The amount goes to WeChat unconverted, as an int via intValue(); the local records store
		// it after MoneyUtils conversion instead.
		int totalFee = req.getTotalFee().intValue();
		// 创建微信刷卡支付接口入参
		WXApiMicroPayReqBO microPayReqData = new WXApiMicroPayReqBO().setAppid(appid).setMch_id(mchid)
				.setBody(orderInfo.getDetailName()).setOut_trade_no(outTradeNo).setTotal_fee(totalFee)
				.setSpbill_create_ip(orderInfo.getCreateIpAddress()).setAuth_code(req.getAuthCode())
				.setSub_mch_id(sub_mch_id).setNonce_str("").setKey(key);

		// 构造返回实例
		WXMicroPayBusiRspBO rsp = new WXMicroPayBusiRspBO();
		// The local pay-transaction number is exposed as payOrderId and is later the key for the
		// pay-transaction update in updateLocalOrder.
		rsp.setPayOrderId(outTradeNo);

		// 2.提交微信刷卡支付
		WXApiMicroPayRspBO wXApiMicroPayRspBO = microPay(microPayReqData, rsp);
		// Only reachable on the "0" route when the WeChat call itself returned null; the other
		// early exits return a non-null empty object.
		if (wXApiMicroPayRspBO == null) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "微信支付返回信息为空");
		}

		// 3.组装更新本地订单所需的支付结果
		WXApiOrderQueryRspBO wXApiOrderQueryRspBO = new WXApiOrderQueryRspBO();
		// Seeds the result from the pay reply, so a direct SUCCESS is recorded with WeChat's
		// transaction id, amount and end time without a separate query.
		wXApiOrderQueryRspBO.setTransaction_id(wXApiMicroPayRspBO.getTransaction_id());
		wXApiOrderQueryRspBO.setTotal_fee(wXApiMicroPayRspBO.getTotal_fee());
		wXApiOrderQueryRspBO.setTime_end(wXApiMicroPayRspBO.getTime_end());

		// PAYING skips error handling just as SUCCESS does. A null status arises when microPay set
		// none, e.g. result_code FAIL with err_code SYSTEMERROR, or a switch other than "0" or
		// "1", whose empty reply has no err_code and ends as FAIL. A FAIL set by microPay also
		// passes through here, so dealMicroPayExc may overwrite its code and name. Its return
		// replaces the seeded result, so time_end and total_fee are empty unless queryPayStatus
		// ran.
		if (!"SUCCESS".equals(rsp.getPayStatus())) {
			// 4. 支付状态不个确定
			if (rsp.getPayStatus() == null || "FAIL".equals(rsp.getPayStatus())) {
				// 4.1逻辑异常处理
				wXApiOrderQueryRspBO = dealMicroPayExc(req, microPayReqData, wXApiMicroPayRspBO, rsp);
			}
		}

		// 更新订单记录表
		updateLocalOrder(req, wXApiOrderQueryRspBO, rsp);
		// By this point payStatus is SUCCESS, FAIL or PAYING, because every branch of
		// dealMicroPayExc and its callees sets one.
		return rsp;
	}

	/**
	 * 创建本地订单
	 * 
	 * @param req
	 * @param orderInfo
	 */
	private String createLocalOrder(WXMicroPayBusiReqBO req, PorderPo orderInfo) {
		// Any failure, including a non-numeric merchantId in Long.parseLong, is rethrown as a
		// BusinessException carrying only the original message.
		try {
			// 创建订单入参实体
			PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
			orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
			orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
			orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
			// New records start with pay method 10 and status A00; updateLocalOrder later moves
			// them to A10 or A20.
			orderPayTransAtomReq.setPayMethod(Long.parseLong("10"));
			orderPayTransAtomReq.setOrderStatus("A00");
			// The stored fee is the request amount converted by MoneyUtils, not the int sent to
			// WeChat.
			orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(req.getTotalFee()));

			// 创建支付请求单
			String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
			return outTradeNo;
		} catch (Exception e) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "微信提交刷卡支付业务服务创建支付请求单异常：" + e.getMessage());
		}
	}

	/**
	 * 更新订单记录表
	 * 
	 * @param req
	 * @param wXApiOrderQueryRspBO
	 * @param rsp
	 * 
	 * @throws Exception
	 */
	private void updateLocalOrder(WXMicroPayBusiReqBO req, WXApiOrderQueryRspBO wXApiOrderQueryRspBO,
			WXMicroPayBusiRspBO rsp) throws Exception {

		PorderPayTransAtomReqBo transUpdateInfo = new PorderPayTransAtomReqBo();
		PorderPo updateOrderPo = new PorderPo();
		// The order row is located by orderId, and the pay-transaction row by payOrderId.
		Long orderId = Long.valueOf(req.getOrderId());
		transUpdateInfo.setPayOrderId(rsp.getPayOrderId());
		transUpdateInfo.setOrderId(orderId);
		updateOrderPo.setOrderId(orderId);

		// 微信订单交易时间
		String tradeTime = wXApiOrderQueryRspBO.getTime_end();

		// The WeChat total_fee only decides whether fees are written. The stored value is
		// recomputed from the request amount, so a reply without total_fee leaves realFee and
		// onlineFee unset.
		String totalFee = wXApiOrderQueryRspBO.getTotal_fee();
		if (!StringUtils.isEmpty(totalFee)) {
			totalFee = MoneyUtils.fenToHao(req.getTotalFee()).longValue() + "";
			updateOrderPo.setRealFee(Long.parseLong(totalFee));
			updateOrderPo.setOnlineFee(Long.parseLong(totalFee));
		}

		// 在交易时间为空的情况下，使用DB时间作为订单的交易时间
		if (StringUtils.isEmpty(tradeTime)) {
			Date dbDate = queryDBDateBusiService.getDBDate();
			tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
			updateOrderPo.setTradeTime(tradeTime);
			transUpdateInfo.setTradeTime(tradeTime);
		}else {
			updateOrderPo.setTradeTime(tradeTime);
			transUpdateInfo.setTradeTime(tradeTime);
		}

		// Only SUCCESS copies WeChat's transaction id onto the pay-transaction record and the
		// response.
		if ("SUCCESS".equals(rsp.getPayStatus())) {
			transUpdateInfo.setPayNotifyTransId(wXApiOrderQueryRspBO.getTransaction_id());
			transUpdateInfo.setOrderStatus("A10");
			updateOrderPo.setOrderStatus("A10");
			rsp.setPayNotifyTransId(wXApiOrderQueryRspBO.getTransaction_id());
		} else if ("FAIL".equals(rsp.getPayStatus())) {
			transUpdateInfo.setOrderStatus("A20");
			updateOrderPo.setOrderStatus("A20");
		}
		// PAYING writes nothing and sends no notice, so both records keep the A00 state set by
		// createLocalOrder.
		if (!"PAYING".equals(rsp.getPayStatus())) {
			payOrderAtomService.update(updateOrderPo);
			porderPayTransAtomService.updateOrderPayTransByPayOrderId(transUpdateInfo);
			//9.支付有结果后，发送消息队列给前台
			CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
			callBackNoticeReqBo.setOrderId(orderId);
			// A failed notice is only logged; this method does not undo the database updates
			// above, and the response is returned unchanged.
			CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
			if("0000".equals(callBackNoticeRspBo.getRspCode())) {
				log.info(orderId + "发送消息队列成功");
			} else {
				log.error(orderId + "发送消息队列失败：" + callBackNoticeRspBo.getRspName());
			}
		}
	}

	/**
	 * 提交微信刷卡支付
	 * 
	 * @param microPayReqData
	 * @param rsp
	 * 
	 * @return WXApiMicroPayRspBO
	 * @throws Exception
	 * 
	 */
	private WXApiMicroPayRspBO microPay(WXApiMicroPayReqBO microPayReqData, WXMicroPayBusiRspBO rsp) throws Exception {
		// 根据开关来提交应用
		WXApiMicroPayRspBO wXApiMicroPayRspBO = new WXApiMicroPayRspBO();
		// Each route fills rsp; a switch value other than "0" or "1" leaves rsp untouched and
		// returns the empty reply created above.
		if ("0".equals(payPropertiesVo.getAbilitySwitch())) {

			// 调用微信支付接口
			wXApiMicroPayRspBO = wXPayApiBusiService.microPay(microPayReqData);

			// Returning here with a null reply makes dealWXMicroPay throw; a reply lacking
			// return_code instead continues as FAIL into dealMicroPayExc.
			if (wXApiMicroPayRspBO == null || wXApiMicroPayRspBO.getReturn_code() == null) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信条码支付获取不到微信返回信息！");
				rsp.setPayStatus("FAIL");
				return wXApiMicroPayRspBO;
			}

			// 通信失败
			if (!"SUCCESS".equals(wXApiMicroPayRspBO.getReturn_code())) {
				rsp.setRspCode("0000");
				rsp.setRspName(wXApiMicroPayRspBO.getReturn_msg());
				rsp.setPayStatus("FAIL");
			}

			// 支付成功
			if ("SUCCESS".equals(wXApiMicroPayRspBO.getResult_code())) {
				rsp.setRspCode("0000");
				rsp.setRspName("成功");
				rsp.setPayStatus("SUCCESS");
			}

			// 等待支付,需要查询支付状态到支付成功
			if ("FAIL".equals(wXApiMicroPayRspBO.getResult_code())
					&& "USERPAYING".equals(wXApiMicroPayRspBO.getErr_code())) {
				// Mapping USERPAYING to PAYING makes the caller skip error handling, and
				// updateLocalOrder then leaves the records as created.
				rsp.setRspCode("0000");
				rsp.setRspName(wXApiMicroPayRspBO.getErr_code_des());
				rsp.setPayStatus("PAYING");
			}

			// 条形码过期了
			if ("FAIL".equals(wXApiMicroPayRspBO.getResult_code())
					&& "AUTH_CODE_INVALID".equals(wXApiMicroPayRspBO.getErr_code())) {
				rsp.setRspCode("0000");
				rsp.setRspName("条形码过期了");
				rsp.setPayStatus("FAIL");
			}

		} else if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
			// The ability platform takes the same fields under upper-case keys wrapped in
			// MICROPAY_REQ, with the total fee sent as a string.
			JSONObject body = new JSONObject();

			JSONObject bodyInfo = new JSONObject();
			bodyInfo.put("APP_ID", microPayReqData.getAppid());
			bodyInfo.put("MCH_ID", microPayReqData.getMch_id());
			bodyInfo.put("SUB_MCH_ID", microPayReqData.getSub_mch_id());
			bodyInfo.put("NONCE_STR", microPayReqData.getNonce_str());
			bodyInfo.put("SIGN", microPayReqData.getSign());
			bodyInfo.put("BODY", microPayReqData.getBody());
			bodyInfo.put("OUT_TRADE_NO", microPayReqData.getOut_trade_no());
			bodyInfo.put("TOTAL_FEE", String.valueOf(microPayReqData.getTotal_fee()));
			bodyInfo.put("SPBILL_CREATE_IP", microPayReqData.getSpbill_create_ip());
			bodyInfo.put("AUTH_CODE", microPayReqData.getAuth_code());
			body.put("MICROPAY_REQ", bodyInfo);

			// 调用能力平台支付接口
			String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxMicropayUrl(), body);

			// 解析结果body部分
			ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "MICROPAY_RSP");

			// With no MICROPAY_RSP body, the platform's own code and message are set, but the
			// empty reply returned here has no err_code, so dealMicroPayExc then rewrites rsp as
			// FAIL with code 0000.
			JSONObject bodyJosonInfo = parseInfo.getJsonInfo();
			// 判空
			if (bodyJosonInfo == null) {
				rsp.setRspCode(parseInfo.getRsp_code());
				rsp.setRspName(parseInfo.getRsp_msg());
				rsp.setPayStatus("FAIL");
				return wXApiMicroPayRspBO;
			}

			// 解析错误码
			String err_code = bodyJosonInfo.getString("ERR_CODE");

			// 判断支付结果
			if ("0000".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)) {
				
				// 校验签名
				if (!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), microPayReqData.getKey())) {
					// Only a 0000 reply without ERR_CODE is signature-checked with the request
					// key; a bad signature turns a would-be SUCCESS into FAIL with code 8888.
					rsp.setRspCode("8888");
					rsp.setRspName("校验查询订单api返回签名失败");
					rsp.setPayStatus("FAIL");
				} else {
					rsp.setRspCode("0000");
					rsp.setRspName("成功");
					rsp.setPayStatus("SUCCESS");
				}
			} else if ("8888".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)) {
				// A reply carrying ERR_CODE matches neither branch, so the status stays null and
				// dealMicroPayExc decides from that code once the body is converted below.
				rsp.setRspCode(parseInfo.getRsp_code());
				rsp.setRspName(parseInfo.getRsp_msg());
				rsp.setPayStatus("FAIL");
			}

			// 转换为接口需要的参数
			wXApiMicroPayRspBO = ParseAbilityResponse.parseJsonToMap(bodyJosonInfo,
					WXApiMicroPayRspBO.class, true);
		}
		return wXApiMicroPayRspBO;
	}

	/**
	 * 微信提交刷卡支付逻辑错误处理
	 * 
	 * @param req
	 * @param microPayReqData
	 * @param wXApiMicroPayRspBO
	 * @param rsp
	 * 
	 * @return WXApiOrderQueryRspBO
	 * @throws Exception
	 */
	private WXApiOrderQueryRspBO dealMicroPayExc(WXMicroPayBusiReqBO req, WXApiMicroPayReqBO microPayReqData,
			WXApiMicroPayRspBO wXApiMicroPayRspBO, WXMicroPayBusiRspBO rsp) throws Exception {
		// The returned object stays empty unless queryPayStatus runs, which is why time_end falls
		// back to the database time in updateLocalOrder.
		WXApiOrderQueryRspBO wXApiOrderQueryRspBO = new WXApiOrderQueryRspBO();
		String err_code = wXApiMicroPayRspBO.getErr_code();
		String err_code_des = wXApiMicroPayRspBO.getErr_code_des();
		// 等待支付
		if ("USERPAYING".equals(err_code)) {
			// A USERPAYING reply reaches this point only on the ability route, where microPay does
			// not map it to PAYING itself.
			rsp.setRspCode("0000");
			rsp.setRspName(err_code_des);
			rsp.setPayStatus("PAYING");
			return wXApiOrderQueryRspBO;
		} else if ("SYSTEMERROR".equals(err_code) || "BANKERROR".equals(err_code)) {
			// Only SYSTEMERROR and BANKERROR leave the outcome open, so only they trigger an order
			// query; any other code, or none, is a final FAIL with WeChat's description.
			wXApiOrderQueryRspBO = queryPayStatus(req, microPayReqData, rsp);
		} else {
			rsp.setRspCode("0000");
			rsp.setRspName(err_code_des);
			rsp.setPayStatus("FAIL");
		}
		return wXApiOrderQueryRspBO;
	}

	/**
	 * 校验入参合法性
	 * 
	 * @param req
	 *            请求实体
	 */
	private void checkInputParas(WXMicroPayBusiReqBO req) {
		if (StringUtils.isEmpty(req.getOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参订单编号【orderId】不能为空！");
		}
		if (StringUtils.isEmpty(req.getMerchantId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参订单编号【merchantId】不能为空！");
		}
		// totalFee is checked only for null or ""; zero or negative values are not rejected here.
		if (StringUtils.isEmpty(req.getTotalFee())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参支付金额【totalFee】不能为空！");
		}
		if (StringUtils.isEmpty(req.getAuthCode())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参微信条码串【authCode】不能为空！");
		}
		// Spring's StringUtils.isEmpty(Object) is true only for null or "", so an empty paramMap
		// passes this check and is caught by the appid check that follows.
		if (StringUtils.isEmpty(req.getParamMap())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参参数MAP【paramMap】不能为空！");
		}
		if (StringUtils.isEmpty(req.getParamMap().get("appid"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参参数MAP中没有应用id【appid】！");
		}
		if (StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参参数MAP没有商户号【mchid】！");
		}
		if (StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参参数MAP中没有签名密钥【sign_key】！");
		}
		// The certificate name and password are required up front, although only reverseOrder uses
		// them.
		if (StringUtils.isEmpty(req.getParamMap().get("certname"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参参数MAP没有证书路径【cert_path】！");
		}
		if (StringUtils.isEmpty(req.getParamMap().get("certpassword"))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信提交刷卡支付业务服务入参参数MAP中没有证书密码【cert_password】！");
		}
	}

	/**
	 * 查询支付状态
	 * 
	 * @param req
	 * @param microPayReqData
	 * @param rsp
	 * 
	 * @return 微信订单查询结果
	 */
	private WXApiOrderQueryRspBO queryPayStatus(WXMicroPayBusiReqBO req, WXApiMicroPayReqBO microPayReqData,
			WXMicroPayBusiRspBO rsp) throws Exception {
		// 1.查询微信订单
		WXApiOrderQueryReqBO wXApiOrderQueryReqBO = new WXApiOrderQueryReqBO();
		// The query reuses the pay request's credentials and out_trade_no, so it targets exactly
		// the trade just submitted.
		wXApiOrderQueryReqBO.setAppid(microPayReqData.getAppid());
		wXApiOrderQueryReqBO.setMch_id(microPayReqData.getMch_id());
		wXApiOrderQueryReqBO.setSub_mch_id(microPayReqData.getSub_mch_id());
		wXApiOrderQueryReqBO.setKey(microPayReqData.getKey());
		wXApiOrderQueryReqBO.setOut_trade_no(microPayReqData.getOut_trade_no());

		// 调用查询微信订单业务服务
		WXApiOrderQueryRspBO wXApiOrderQueryRspBO = wXOrderQueryBusiService.orderQuery(wXApiOrderQueryReqBO);

		// 2.通信标识错误
		if (!"SUCCESS".equals(wXApiOrderQueryRspBO.getReturn_code())) {
			// A failed query counts as a failed payment, not as an unknown one.
			rsp.setRspCode("0000");
			rsp.setRspName(wXApiOrderQueryRspBO.getReturn_msg());
			rsp.setPayStatus("FAIL");
			return wXApiOrderQueryRspBO;
		}

		// 2.1.返回状态为错误,认为支付失败
		if (!"SUCCESS".equals(wXApiOrderQueryRspBO.getResult_code())) {
			// Likewise, any non-SUCCESS result_code ends as FAIL with WeChat's error description.
			rsp.setRspCode("0000");
			rsp.setRspName(wXApiOrderQueryRspBO.getErr_code_des());
			rsp.setPayStatus("FAIL");
			return wXApiOrderQueryRspBO;
		}

		// 交易状态
		String trade_state = wXApiOrderQueryRspBO.getTrade_state();
		String trade_state_desc = wXApiOrderQueryRspBO.getTrade_state_desc();

		// 2.2.微信反馈状态为成功
		if ("SUCCESS".equals(trade_state)) {
			// 直接返回支付结果
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setPayStatus("SUCCESS");
		}
		// 3.输入密码或者其他付款需要异步再次查询
		else if ("USERPAYING".equals(trade_state)) {
			// 直接返回支付结果
			rsp.setRspCode("0000");
			// A query that still shows USERPAYING ends as PAYING, leaving the local records as
			// created.
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("PAYING");
		}
		// 4.该订单支付失败或者未进行支付
		else if ("NOTPAY".equals(trade_state) || "PAYERROR".equals(trade_state)) {
			// 撤销当前订单
			reverseOrder(req, microPayReqData, rsp);
		} else {
			// 直接返回支付结果
			rsp.setRspCode("0000");
			// NOTPAY and PAYERROR go to reverseOrder above; any other trade state is a final FAIL
			// with its description and no reversal.
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("FAIL");
		}
		// Returning the query reply lets updateLocalOrder record its transaction id and time_end
		// when querying finds a SUCCESS.
		return wXApiOrderQueryRspBO;
	}

	/**
	 * 撤单处理
	 * 
	 * @param req
	 * @param microPayReqData
	 * @param rsp
	 * 
	 * @throws Exception
	 */
	private void reverseOrder(WXMicroPayBusiReqBO req, WXApiMicroPayReqBO microPayReqData, WXMicroPayBusiRspBO rsp)
			throws Exception {

		// These are the certificate values that checkInputParas requires; they are used only in
		// the reversal request.
		String cert_path = (String) req.getParamMap().get("certname");
		String cert_password = (String) req.getParamMap().get("certpassword");

		WXReverseOrderBusiReqBO wXReverseOrderBusiReq = new WXReverseOrderBusiReqBO();
		wXReverseOrderBusiReq.setAppId(microPayReqData.getAppid());
		wXReverseOrderBusiReq.setMchId(microPayReqData.getMch_id());
		wXReverseOrderBusiReq.setSubMchId(microPayReqData.getSub_mch_id());
		wXReverseOrderBusiReq.setKey(microPayReqData.getKey());
		wXReverseOrderBusiReq.setOutTradeNo(microPayReqData.getOut_trade_no());
		wXReverseOrderBusiReq.setCertPath(cert_path);
		wXReverseOrderBusiReq.setCertPassword(cert_password);

		// 4.1 调用撤销微信订单业务接口
		WXReverseOrderBusiRspBO wXReverseOrderBusiRsp = wXReverseOrderBusiService.dealReverseOrder(wXReverseOrderBusiReq);

		// 4.2.判断撤销结果
		// 4.2.1.撤销失败
		if ("8888".equals(wXReverseOrderBusiRsp.getRspCode())) {
			// Either way the payment is reported as FAIL; only the rsp code and name show whether
			// the reversal worked, with 8888 and the reversal service's message on failure.
			rsp.setRspCode("8888");
			rsp.setRspName(wXReverseOrderBusiRsp.getRspName());
			rsp.setPayStatus("FAIL");
			return;
		}

		// 4.2.2.撤销成功,返回支付失败
		rsp.setRspCode("0000");
		// Any reversal code other than 8888, including null, counts as reversed.
		rsp.setRspName("支付异常，已撤单");
		rsp.setPayStatus("FAIL");
	}
}
