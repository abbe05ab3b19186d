/*
 * Answers a cashier-page request for one order and returns its payable details with the payment
 * methods the user may choose. The order id is used as a number if it parses, otherwise it is
 * decoded with OrderCiphertext. The order is then loaded and rejected if already paid (status
 * A10). The cashier template is looked up by business id and request way, and the payment methods
 * by merchant, template and channel. Those methods are narrowed to the ones linked to the order
 * and given remarks. Time left is computed against the database clock, and fees are converted with
 * MoneyUtils; inside the main block any failure becomes rspCode 8888 with the exception message.
 */
package com.zenronix.payment.pay.busi.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PaymentMethodInquiryService;
import com.zenronix.payment.pay.busi.QueryCashierPayMethodService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayMethodBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.common.util.OrderCiphertext;
import com.zenronix.payment.pay.dao.POrderRelPayMethodMapper;
import com.zenronix.payment.pay.dao.po.POrderRelPayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("paymentMethodInquiryService")
@RestController
@RequestMapping(value = {"PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.PaymentMethodInquiryService"})
public class PaymentMethodInquiryServiceImpl implements PaymentMethodInquiryService {

	private static final Logger LOGGER = LoggerFactory.getLogger(PaymentMethodInquiryServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private QueryCashierPayMethodService queryCashierPayMethodService;
	@Autowired
	private QueryCashierService queryCashierService;

	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;

	@Autowired
	private POrderRelPayMethodMapper pOrderRelPayMethodMapper;

	@Autowired
	private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

	@Override
	@PostMapping(value = "paymentMethodInquiryService")
	public PaymentMethodInquiryRspBo paymentMethodInquiryService(
			@RequestBody PaymentMethodInquiryReqBo paymentMethodInquiryReqBo) {
		// These two checks throw to the caller; every later failure is turned into an 8888
		// response instead.
		if (paymentMethodInquiryReqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台信息，入参不能为空");
		}
		if (StringUtils.isEmpty(paymentMethodInquiryReqBo.getOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台信息 ORDER_ID不能为空");
		}


		String order_id = "";
		// A numeric id is taken as plain text; anything Long.parseLong rejects is treated as
		// ciphertext. If decoding throws UnsupportedEncodingException, order_id stays "", so the
		// parse inside the try below fails and the response becomes 8888.
		try {
			Long.parseLong(paymentMethodInquiryReqBo.getOrderId());
			order_id = paymentMethodInquiryReqBo.getOrderId();
		} catch (Exception e) {
			LOGGER.info("数据转换异常：  说明是密文。则进行解密操作" + e.getMessage());
			LOGGER.error("密文：orderId = " + paymentMethodInquiryReqBo.getOrderId() + "查询收银台信息");
			try {
				// new String(byte[]) decodes the bytes with the JVM's default charset.
				order_id = new String(OrderCiphertext.decode(paymentMethodInquiryReqBo.getOrderId()));
			} catch (UnsupportedEncodingException e1) {
				LOGGER.error(e1.getMessage(), e1);

			}
		}
		PaymentMethodInquiryRspBo payRspBo = new PaymentMethodInquiryRspBo();
		// Every exception in this block, including the BusinessExceptions thrown below, ends in
		// the catch at the bottom, so the caller always gets a response object.
		try {

			//获取订单号  下单上送是密文 查询应该是明文
			LOGGER.info("明文： orderId = " + order_id);
			Long orderId = Long.parseLong(order_id);
			//查询订单信息
			PorderPo porderPo = payOrderAtomService.queryPorderInfo(orderId);
			if (porderPo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
			}

			//获取订单相关信息
			payRspBo.setMerchantId(porderPo.getMerchantId().toString());
			payRspBo.setBusiId(porderPo.getBusiId());
			payRspBo.setBusiCode(porderPo.getBusiCode());
			payRspBo.setCreateOperId(porderPo.getCreateOperId());
			payRspBo.setCreateOperIdName(porderPo.getCreateOperIdName());
			payRspBo.setNotifyUrl(porderPo.getNotifyUrl());
			//对应下单的时候的渠道和请求类型
			payRspBo.setReqWay(porderPo.getReqWay());
			payRspBo.setChannelId(porderPo.getChannelId());
			payRspBo.setCityId(porderPo.getCityId());
			payRspBo.setDistrictId(porderPo.getDistrictId());
			payRspBo.setProvinceId(porderPo.getProvinceId());
			payRspBo.setOfflinePayUrl(porderPo.getOrderAttrValue3());
			//说明这笔订单已经被支付了
			if ("A10".equals(porderPo.getOrderStatus())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
			}
			//获取 支付商户号 和 业务系统Id
			Long merthan_id = porderPo.getMerchantId();
			Long busi_id = porderPo.getBusiId();
			// String.valueOf on a null Long yields the text "null", not an exception.
			String busiId = String.valueOf(busi_id);
			String merthanId = String.valueOf(merthan_id);
            //查询收银台接口
			QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();

			queryCashierReqBo.setBusiId(busiId);
			queryCashierReqBo.setReqWay(porderPo.getReqWay());

			QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
			// A null response and code 8888 are both treated as no cashier template configured for
			// the business system.
			if (queryCashierRspBo == null ||"8888".equals(queryCashierRspBo.getRspCode())) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户未配置收银台模板");
			} else {
				//查询支付方式接口
				QueryCashierPayMethodReqBo queryCashierPayMethodReqBo = new QueryCashierPayMethodReqBo();
				queryCashierPayMethodReqBo.setMerchantId(String.valueOf(merthanId));
				queryCashierPayMethodReqBo.setCashierTemplate(queryCashierRspBo.getCashierTemplate());
				queryCashierPayMethodReqBo.setChannelId(porderPo.getChannelId());
				QueryCashierPayMethodRspBo queryCashierPayMethodRspBo = queryCashierPayMethodService.queryCashierPayMethod(
						queryCashierPayMethodReqBo);

				// Only 0000 passes; a null response object fails with a NullPointerException and
				// also ends as 8888.
				if (!"0000".equals(queryCashierPayMethodRspBo.getRspCode())) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户未配置支付方式");
				}
				
				//这里需要过滤出 选择用户可以选择的支付方式  
				List<PayMethodBo> payMethodBos = filterMethodWithOut(queryCashierPayMethodRspBo.getCodePayMethodList(),orderId);

				// 在这里增加公告
				insertNotice(payMethodBos,porderPo.getMerchantId());

				payRspBo.setPayMethod(payMethodBos);
            }
			payRspBo.setCreateTime(porderPo.getCreateTime());

			//这就是数据库当前时间
			Date curDate = queryDBDateBusiService.getDBDate();
			Calendar rightNow = Calendar.getInstance();
			//这是数据库订单的过期时间
			rightNow.setTime(porderPo.getExpTime());
			System.out.println("数据库当前时间：" + curDate.getTime());
			System.out.println("订单到期时间：" + rightNow.getTimeInMillis());
			// Example: expTime 10:30:00 and database time 10:00:00 give 1,800,000 ms. If the
			// expiry has passed, the difference is negative and is reported as "0".
			Long timeOut = rightNow.getTimeInMillis() - curDate.getTime();

			if (timeOut <= 0) {
				payRspBo.setPayTimeLeft("0");
			} else {
				payRspBo.setPayTimeLeft(String.valueOf(timeOut));
			}
			payRspBo.setDetailName(porderPo.getDetailName());
			payRspBo.setMerchantName(porderPo.getMerchantName());
			payRspBo.setMerchantNameAbb(porderPo.getMerchantNameAbb());
			payRspBo.setOrderId(String.valueOf(porderPo.getOrderId()));

			payRspBo.setRedirectUrl(porderPo.getRedirectUrl());
			payRspBo.setRemark(porderPo.getOutRemark());
			payRspBo.setTotalFee(String.valueOf(MoneyUtils.haoToFen(porderPo.getTotalFee())));


			// Example: totalFee 10000 with discountFee 2000 passes 8000 to haoToFen. A null
			// discount uses the full total.
			BigDecimal realFee = new BigDecimal(0);
			if (porderPo.getDiscountFee() != null) {
				realFee = MoneyUtils.haoToFen(Long.valueOf(porderPo.getTotalFee() - porderPo.getDiscountFee()));
			} else {
				realFee =MoneyUtils.haoToFen(porderPo.getTotalFee());
			}

			payRspBo.setOutOrderId(porderPo.getOutOrderId());
			payRspBo.setRealFee(realFee.toString());
			payRspBo.setRspCode("0000");
			payRspBo.setRspName("成功");
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			payRspBo.setRspCode("8888");
			payRspBo.setRspName(e.getMessage());
		}

		return payRspBo;
	}

	/**
	 * 只保留订单上关联的支付方式，订单未关联支付方式时全部返回
	 */
	private List<PayMethodBo> filterMethodWithOut(List<PayMethodBo> codePayMethodList, Long orderId) {

		// Relation rows are looked up by order id alone. CollUtil.isEmpty is true for both null
		// and empty lists, and in either case the cashier list is returned unfiltered.
		POrderRelPayMethodPo qryPo = new POrderRelPayMethodPo();
		qryPo.setOrderId(orderId);
		List<POrderRelPayMethodPo> pOrderRelPayMethodPos = pOrderRelPayMethodMapper.selectByCondition(qryPo);

		if(CollUtil.isEmpty(pOrderRelPayMethodPos)) {
			return codePayMethodList;
		}

		List<PayMethodBo> retList = new ArrayList<PayMethodBo>();
		// The relation rows' method codes are collected into a set, so duplicate rows do not
		// matter.
		Set<Long> collect = pOrderRelPayMethodPos.stream().map(POrderRelPayMethodPo::getPayMethod).collect(Collectors.toSet());

		for(PayMethodBo bo : codePayMethodList) {
			// Each method code must be numeric; a NumberFormatException here aborts the inquiry as
			// 8888. The output keeps the cashier list's order.
			Long payMethod = Long.parseLong(bo.getPayMethod());
			if(collect.contains(payMethod)) {
				retList.add(bo);
			}
		}
		return retList;
	}

	// Returns true when the given date plus one calendar day is still after the database's current
	// time. Example: date yesterday 12:00 and database now today 11:00 give today 12:00, which is
	// after now, so the result is true.
	public boolean Validity(Date date){
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(date);
		rightNow.add(Calendar.DAY_OF_YEAR,1);
		Date olddate=rightNow.getTime();
		Date newDate = queryDBDateBusiService.getDBDate();
        //true  有效
        //false  无效
		return olddate.after(newDate);
	}

	// 根据支付方式插入 对应的 说明
	private void insertNotice(List<PayMethodBo> list, Long merchantId) {
		// Only method codes "190", "180" and "181" get a remark; any other method is left
		// unchanged.
		for (PayMethodBo bo : list) {
			if("190".equals(bo.getPayMethod())) {

				PayProQueryPayParaBusiReqBo qryPayParaBo = new PayProQueryPayParaBusiReqBo();
				// Parameters are fetched per merchant for method 190. A non-0000 reply or a blank
				// accBankFlag throws, which ends the whole inquiry with 8888.
				qryPayParaBo.setPayMethod(190L);
				qryPayParaBo.setMerchantId(merchantId);

				PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);

				if(!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {

					throw new BusinessException("8888", "查询支付参数失败！");

				}

				// A null detailAttrs map raises a NullPointerException, with the same 8888
				// outcome.
				Map<String, String> detailAttrs = payProQueryPayParaBusiRspBo.getDetailAttrs();
				String accBankFlag = detailAttrs.get("accBankFlag");
				if(StringUtils.isEmpty(accBankFlag)) {

					throw new BusinessException("8888", "查询支付参数失败！");

				}

				// Only the exact value "1" selects the first remark; any other non-blank value
				// selects the second.
				if("1".equals(accBankFlag)) {

					bo.setRemark("可支持他行和工行支付");

				} else {

					bo.setRemark("仅支持工行支付");

				}

			}

			// Methods 180 and 181 get a fixed remark with no parameter lookup.
			if("180".equals(bo.getPayMethod()) || "181".equals(bo.getPayMethod())) {

				bo.setRemark("可支持他行和中行支付");

			}
		}
	}
    
}
