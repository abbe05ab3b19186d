/*
 * Exposes a POST endpoint that creates an Alipay precreate (QR-code) order with instalment
 * settings for an existing order. Input checks run first and throw BusinessException to the
 * caller. hbfqNum must be "3", "6" or "12", and hbfqSellerPercent must be "100" or "0". Inside one
 * try block the order is loaded, a paid order is rejected, a pay transaction is recorded as the
 * out-trade number, the precreate request is sent, and the trade status is mapped into the
 * response. Every exception in that block, BusinessException included, becomes rspCode "8888" with
 * the message appended.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ali.model.AlipayF2FPrecreateResult;
import com.zenronix.payment.pay.ali.model.AlipayTradePrecreateRequestBuilder;
import com.zenronix.payment.pay.ali.model.ExtendParams;
import com.zenronix.payment.pay.ali.model.GoodsDetail;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.AliHbfqPayBusiService;
import com.zenronix.payment.pay.busi.bo.AliHbfqPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AliHbfqPayBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 花呗分期服务 业务实现
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliHbfqPayBusiService")
public class AliHbfqPayBusiServiceImpl implements AliHbfqPayBusiService {
	private static final Logger log = LoggerFactory.getLogger(AliHbfqPayBusiServiceImpl.class);
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@Override
	@PostMapping("dealAliHbfq")
	public AliHbfqPayBusiRspBo dealAliHbfq(@RequestBody AliHbfqPayBusiReqBo reqBo) {
		
		//参数校验
		if (reqBo == null)
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不能为空");
		// StringUtils here is Druid's, not Spring's as in the H5 service.
		if (StringUtils.isEmpty(reqBo.getOrderId()))
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参orderId不能为空");
		if (StringUtils.isEmpty(reqBo.getMerchantId()))
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参merchantId不能为空");
		if (reqBo.getParamMap() == null || reqBo.getParamMap().isEmpty())
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数不能为空");
		if (reqBo.getTotalFee() == null)
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付金额能为空");
		if (StringUtils.isEmpty(reqBo.getHbfqNum()))
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参hbfqNum(花呗分期数)不能为空");
		// The count is compared as an exact string, so "03" or " 3" is rejected; the emptiness
		// check above keeps equals from hitting null.
		if(!reqBo.getHbfqNum().equals("3")&&!reqBo.getHbfqNum().equals("6")&&!reqBo.getHbfqNum().equals("12")){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参hbfqNum(花呗分期数)只能传入3或6或12");
		}
		if (StringUtils.isEmpty(reqBo.getHbfqSellerPercent()))
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参hbfqSellerPercent(承担手续费比例)不能为空");
		// The fee share is likewise an exact match, so "100.0" or "50" fails.
		if (!reqBo.getHbfqSellerPercent().equals("100") && !reqBo.getHbfqSellerPercent().equals("0")) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参hbfqSellerPercent(承担手续费比例)只能传入100或0");
		}
		 
		//返回对象
		AliHbfqPayBusiRspBo rspBo = new AliHbfqPayBusiRspBo();
		
		// BusinessExceptions thrown below are caught at the end of the block and returned as
		// "8888" responses instead of propagating.
		try {
			//查询订单信息
			PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(reqBo.getOrderId()));
			// A non-numeric orderId makes Long.parseLong throw, which the catch also turns into
			// "8888".
			if (pOrder == null)
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
			// An order in status "A10" is reported as already paid, and no transaction is recorded
			// for it.
			if ("A10".equals(pOrder.getOrderStatus()))
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
			// 生成账单流水
			PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
			orderPayTransAtomReq.setOrderId(pOrder.getOrderId());
			orderPayTransAtomReq.setBusiId(pOrder.getBusiId());
			// Unlike the H5 flow, merchant id and status are copied from the stored order, and the
			// pay method is fixed at "26".
			orderPayTransAtomReq.setMerchantId(pOrder.getMerchantId());
			orderPayTransAtomReq.setOrderStatus(pOrder.getOrderStatus());
			orderPayTransAtomReq.setPayMethod(Long.parseLong("26"));
			orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(reqBo.getTotalFee()));
			
			// The returned transaction id serves as the Alipay out-trade number and is echoed back
			// as payOrderId.
			String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
			//商品列表
			List<GoodsDetail> goodsDetailList = new ArrayList<GoodsDetail>();
			//支付宝服务器主动通知商户服务器里指定的页面http路径,根据需要设置
			String notifyUrl = payPropertiesVo.getAliNotifyUrl();			
			log.info("支付宝通知地址："+notifyUrl);
			//支付总金额
			String totalAmount = MoneyUtils.fenToYuan(reqBo.getTotalFee()).toString();
			//不可打折金额
			String undiscountableAmount = "0.00";
			//卖家支付宝账号
			String sellerId = "";
			//订单描述
			String body = pOrder.getDetailName();
			//商户操作员编号
			String operatorId = pOrder.getCreateOperId();
			//商户门店编号
			String storeId = String.valueOf(pOrder.getMerchantId());
			//花呗分期参数
			ExtendParams extendParams = new ExtendParams().setHbfqNum(reqBo.getHbfqNum())
					.setHbfqSellerPercent(reqBo.getHbfqSellerPercent());
			//支付超时 这个时间的格式如：2m 2个分钟，还有其他的格式请看官方文档
			String timeoutExpress = "3m";
			// The request sends undiscountable amount "0.00", an empty seller id, the order
			// creator as operator, the order's merchant id as store, the instalment settings,
			// timeout "3m" and an empty goods list.
			AlipayTradePrecreateRequestBuilder builder = new AlipayTradePrecreateRequestBuilder().setSubject(body)
					.setTotalAmount(totalAmount).setOutTradeNo(outTradeNo).setUndiscountableAmount(undiscountableAmount)
					.setSellerId(sellerId).setBody(body).setOperatorId(operatorId).setStoreId(storeId)
					.setExtendParams(extendParams).setTimeoutExpress(timeoutExpress).setGoodsDetailList(goodsDetailList)
					.setNotifyUrl(notifyUrl);// 支付宝服务器主动通知商户服务器里指定的页面http路径,根据需要设置

			// Credentials come from the request's paramMap, and the last argument is empty here,
			// where the H5 flow passes "H5".
			AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(
					String.valueOf(reqBo.getParamMap().get("appid")), 
					String.valueOf(reqBo.getParamMap().get("privateKey")),
					String.valueOf(reqBo.getParamMap().get("publicKey")),"");
			log.info("builder:" + JSON.toJSONString(builder));
			log.info("tradeService:" + JSON.toJSONString(tradeService));
			AlipayF2FPrecreateResult result = tradeService.tradePrecreate(builder);
			// A null result is thrown and then caught below, giving rspName
			// "调用支付宝下单异常支付宝下单返回对象为空".
			if (result == null) {
				log.info("支付宝下单返回对象为空");
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付宝下单返回对象为空");
			}
				
			
			// A null trade status would make the switch throw, and that also ends in the "8888"
			// catch.
			switch (result.getTradeStatus()) {
			case SUCCESS:
				// Success reads qr_code from the alipay_trade_precreate_response object in the raw
				// response body.
				JSONObject json = JSONObject.parseObject(result.getResponse().getBody()).getJSONObject("alipay_trade_precreate_response");
				rspBo.setRspCode("0000");
				rspBo.setQrCode(json.getString("qr_code"));
				rspBo.setRspName("支付宝下单成功");
				break;
			case FAILED:
				// Failure takes Alipay's msg from the same JSON object.
				JSONObject json2 = JSONObject.parseObject(result.getResponse().getBody()).getJSONObject("alipay_trade_precreate_response");
				rspBo.setRspCode("8888");
				rspBo.setRspName(json2.getString("msg"));
				break;
			case UNKNOWN:
				rspBo.setRspCode("8888");
				rspBo.setRspName("未能识别的返回错误");
				break;
			default:
				rspBo.setRspCode("8888");
				rspBo.setRspName("交易返回状态异常");
				break;
			}
			
			// 3 × 60 gives "180", matching the "3m" timeout sent to Alipay.
			rspBo.setEffectiveSeconds(String.valueOf(new BigDecimal(3).multiply(new BigDecimal(60))));
			// payOrderId is set only when the try reaches this point, so exceptions leave it empty
			// even after a transaction was recorded.
			rspBo.setPayOrderId(outTradeNo);
			
		} catch (Exception e) {
			// The exception message is appended to rspName, so a null message shows as
			// "调用支付宝下单异常null".
			log.error("支付宝下单接口异常：" + e.getMessage(), e);
			rspBo.setRspCode("8888");
			rspBo.setRspName("调用支付宝下单异常" + e.getMessage());
		}
		return rspBo;
	}

}
