/*
 * Validates a callback notice request, loads the order it names and builds a JSON string
 * describing that order and its goods lines, shaped by the notice type. sendMsg checks the request
 * and resolves the create time. For notice types 02 and 06 that time comes from the refund order
 * whose id sits in params under orderId; otherwise it comes from the order itself. sendMsg then
 * picks a tag and calls packagePayNoticeData. That builder first runs queryPorderPayTrans as a
 * gate on the original order, then reads detail rows through queryPorderDetalls and copies order
 * and goods fields into upper-case JSON keys, converting money through MoneyUtils.haoToYuan.
 * sendMsg returns a fresh response object with none of the built payload in it.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.busi.CallNoticeQsMqProduceService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PorderDetallMapper;
import com.zenronix.payment.pay.dao.po.PorderDetallPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("callNoticeQsMqProduceService")
public class CallNoticeQsMqProduceServiceImpl implements CallNoticeQsMqProduceService {
	private static final Logger log = LoggerFactory.getLogger(CallNoticeQsMqProduceServiceImpl.class);
	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@Autowired
	private PorderDetallMapper porderDetallMapper;

	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Every failed check throws BusinessException with code RSP_CODE_PARA_NOT_NULL rather than
	 * returning an error response, including checks raised inside packagePayNoticeData and
	 * queryPorderPayTrans.
	 */
	public CallBackNoticeRspBo sendMsg(CallBackNoticeReqBo reqBo) {

		CallBackNoticeRspBo callBackNoticeRspBo = new CallBackNoticeRspBo();
		PorderPo orderInfo = null;
		if (reqBo == null) {
			log.info("消息发送的入参不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "消息发送的入参不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getOrderId())) {
			log.info("消息入参 ： orderId 不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "消息入参 ： orderId 不能为空");
		}

		orderInfo = payOrderAtomService.queryPorderInfo(reqBo.getOrderId());
		if (orderInfo == null) {
			log.info("未查询到订单信息");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
		}
		String create_time = "";
		// Only notice types 02 and 06 count as refund notices here; any other value, null
		// included, takes the original order's own creation time.
		if (!"06".equals(reqBo.getNoticeType()) && !"02".equals(reqBo.getNoticeType())) {
			create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(orderInfo.getCreateTime());
		} else {
			// refund notices take the creation time of the refund order passed in params
			if (!reqBo.getParams().containsKey("orderId")) {
				log.info("退款订单请传入退款订单号");
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
			}
			// The params orderId must be a decimal string; a non-numeric value makes
			// Long.parseLong throw NumberFormatException rather than a BusinessException, and the
			// same parse is repeated in the branches below.
			PorderPo orderRefund = payOrderAtomService.queryPorderInfo(Long.parseLong(reqBo.getParams().get("orderId")));
			if (orderRefund == null) {
				log.info("未查询到订单信息");
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
			}
			create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(orderRefund.getCreateTime());
		}

		log.info("支付中心准备调了，开始写入队列数据到清算中心!");
		String tag = "";
		Object obj = null;

		// For type 02 with request orderId 100 and params orderId 123, the payload's ORDER_ID is
		// 123 while goods details are read for order 100. Type 06 uses 123 for both. Every other
		// type uses 100 for both and forces ORDER_TYPE to 01.
		if ("02".equals(reqBo.getNoticeType())) {
			tag = "TAGQSrefund";
			obj = packagePayNoticeData(orderInfo, Long.parseLong(reqBo.getParams().get("orderId")), reqBo.getOrderId(), create_time,
					reqBo.getNoticeType());
		} else if ("06".equals(reqBo.getNoticeType())) {
			tag = "TAGQSrefund";
			obj = packagePayNoticeData(orderInfo, Long.parseLong(reqBo.getParams().get("orderId")),
					Long.parseLong(reqBo.getParams().get("orderId")), create_time, reqBo.getNoticeType());
		} else {
			tag = "TAGQSpay";
			obj = packagePayNoticeData(orderInfo, reqBo.getOrderId(), reqBo.getOrderId(), create_time, "01");
		}
		return callBackNoticeRspBo;
	}

	/**
	 * refunId becomes ORDER_ID in the payload and orderId selects the detail rows, while orderInfo
	 * supplies every other order field; the return value is the JSON text of ORDER_INFO, not a
	 * JSONObject.
	 */
	public Object packagePayNoticeData(PorderPo orderInfo, Long refunId, Long orderId, String create_time,
									   String orderType) {

		// The transaction list is not read further; the call matters for its checks, which throw
		// if orderInfo has no A10 transaction, is not of order type 01, or is still in status A00.
		List<PorderPayTransPo> pOrderTrans = queryPorderPayTrans(orderInfo);

		List<PorderDetallPo> porderDetalls = queryPorderDetalls(orderId);

		// REAL_FEE comes from orderInfo even when ORDER_ID names a refund order.
		BigDecimal realFee = MoneyUtils.haoToYuan(orderInfo.getRealFee());

		JSONObject json = new JSONObject();

		JSONObject ORDER_INFO = new JSONObject();

		ORDER_INFO.put("ORDER_ID", refunId);
		ORDER_INFO.put("IN_MODE_CODE", orderInfo.getInModeCode());
		ORDER_INFO.put("STORE_ID", orderInfo.getStoreId());

		ORDER_INFO.put("OUT_ORDER_ID", orderInfo.getOutOrderId());
		ORDER_INFO.put("MERCHANT_ID", orderInfo.getMerchantId());
		// BUSINESS_ID is always sent as an empty string.
		ORDER_INFO.put("BUSINESS_ID", "");
		ORDER_INFO.put("REAL_FEE", realFee);

		ORDER_INFO.put("DETAIL_NAME", orderInfo.getDetailName());
		ORDER_INFO.put("REDIRECT_URL", orderInfo.getRedirectUrl());
		ORDER_INFO.put("NOTIFY_URL", orderInfo.getNotifyUrl());
		ORDER_INFO.put("USER_ACCOUNT", orderInfo.getUserAccount());

		ORDER_INFO.put("USER_MOBILE", orderInfo.getUserMobile());
		ORDER_INFO.put("ORDER_ATTR_VALUE1", orderInfo.getOrderAttrValue1());
		ORDER_INFO.put("ORDER_ATTR_VALUE2", orderInfo.getOrderAttrValue2());
		ORDER_INFO.put("ORDER_ATTR_VALUE3", orderInfo.getOrderAttrValue3());
		ORDER_INFO.put("REMARK", orderInfo.getOutRemark());

		ORDER_INFO.put("CREATE_OPER_ID", orderInfo.getCreateOperId());
		ORDER_INFO.put("CREATE_OPER_ID_NAME", orderInfo.getCreateOperIdName());
		ORDER_INFO.put("PROVINCE", orderInfo.getProvinceId());
		ORDER_INFO.put("CITY", orderInfo.getCityId());
		ORDER_INFO.put("DISTRICT", orderInfo.getDistrictId());

		ORDER_INFO.put("CHANNEL_ID", orderInfo.getChannelId());
		// STAFF_ID repeats the creation operator id that is also sent as CREATE_OPER_ID.
		ORDER_INFO.put("STAFF_ID", orderInfo.getCreateOperId());
		ORDER_INFO.put("CREATE_TIME", create_time);
		ORDER_INFO.put("ORDER_TYPE", orderType);


		BigDecimal price = new BigDecimal("0");
		BigDecimal goodsFee = new BigDecimal("0");
		BigDecimal settPrice = new BigDecimal("0");
		BigDecimal offerShareFee = new BigDecimal("0");
		JSONArray goodsInfo = new JSONArray();
		for (PorderDetallPo porderDetall : porderDetalls) {
			// Each row restarts from zero so a value missing on one row never carries over from
			// the row before; goods price and share fee count as missing when null or empty,
			// settlement price only when null.
			price = new BigDecimal("0");
			goodsFee = new BigDecimal("0");
			settPrice = new BigDecimal("0");
			offerShareFee = new BigDecimal("0");
			if (!StringUtils.isEmpty(porderDetall.getGoodsPrice())) {
				price = MoneyUtils.haoToYuan(porderDetall.getGoodsPrice());
			}
			if (!StringUtils.isEmpty(porderDetall.getGoodsFee())) {
				goodsFee = MoneyUtils.haoToYuan(porderDetall.getGoodsFee());
			}
			if (!StringUtils.isEmpty(porderDetall.getOfferShareFee())) {
				offerShareFee = MoneyUtils.haoToYuan(porderDetall.getOfferShareFee());
			}
			if (porderDetall.getSettPrice() != null) {
				settPrice = MoneyUtils.haoToYuan(porderDetall.getSettPrice());
			}
			JSONObject OFFER_INFO = new JSONObject();
			OFFER_INFO.put("GOODS_NAME", porderDetall.getGoodsName());
			OFFER_INFO.put("GOODS_ID", porderDetall.getGoodsId());
			OFFER_INFO.put("BRAND_CODE", porderDetall.getBrandCode());
			OFFER_INFO.put("OFFER_TYPE", porderDetall.getOfferType());
			OFFER_INFO.put("OFFER_DIVIDE", porderDetall.getOfferDivide());
			OFFER_INFO.put("BELONG_PLATFORM", porderDetall.getBelongPlatform());
			OFFER_INFO.put("OFFER_SUPPLIER", porderDetall.getOfferSupplier());
			OFFER_INFO.put("BELONG_STOCK", porderDetall.getBelongStock());
			OFFER_INFO.put("SETT_PRICE", settPrice);
			OFFER_INFO.put("OFFER_TAX", porderDetall.getOfferTax());
			OFFER_INFO.put("GOODS_PRICE", price);
			OFFER_INFO.put("GOODS_NUM", Integer.valueOf(porderDetall.getGoodsNum()));
			OFFER_INFO.put("PARENT_OFFER_ID", porderDetall.getParentOfferId());
			OFFER_INFO.put("OFFER_SHARE_FEE", offerShareFee);
			goodsInfo.add(OFFER_INFO);

		}
		// When the order has no detail rows, GOODS_DETAIL is left out entirely rather than sent as
		// an empty array.
		if (goodsInfo.size() > 0) {
			ORDER_INFO.put("GOODS_DETAIL", goodsInfo);
		}
		log.info("要推送的对象为：" + ORDER_INFO);


		return JSONObject.toJSONString(ORDER_INFO);
	}

	/**
	 * Queries transactions in status A10 for the order, then checks order type and status in that
	 * order. A missing transaction is therefore reported before a wrong type or an unpaid A00
	 * status, and an empty list never reaches the caller.
	 */
	public List<PorderPayTransPo> queryPorderPayTrans(PorderPo orderInfo) {

		PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
		porderPayTransPo.setOrderId(orderInfo.getOrderId());
		porderPayTransPo.setOrderStatus("A10");
		List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
		if (pOrderTrans.size() == 0) {
			log.info("未查询到订单信息");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
		}
		if (!"01".equals(orderInfo.getOrderType())) {
			log.info("订单号 【orderId 】 =" + orderInfo.getOrderId() + "不是支付订单");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"订单号 【orderId 】 =" + orderInfo.getOrderId() + "不是支付订单");
		}
		if ("A00".equals(orderInfo.getOrderStatus())) {
			log.info("订单号 【orderId 】 =" + orderInfo.getOrderId() + "未支付，不能发起通知");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"订单号 【orderId 】 =" + orderInfo.getOrderId() + "未支付，不能发起通知");
		}

		return pOrderTrans;
	}

	/**
	 * The result is whatever getList returns for a probe object holding only the order id; any
	 * mapper exception is logged by message and rethrown wrapped in RuntimeException.
	 */
	public List<PorderDetallPo> queryPorderDetalls(Long orderId) {

		PorderDetallPo porderDetall = new PorderDetallPo();
		porderDetall.setOrderId(orderId);
		List<PorderDetallPo> porderDetalls = new ArrayList<>();
		try {
			porderDetalls = porderDetallMapper.getList(porderDetall);
		} catch (Exception e) {
			log.error(e.getMessage());
			throw new RuntimeException(e);
		}

		return porderDetalls;
	}

}
