/*
 * Exposes a POST endpoint that quotes installment fees for an order. It loads the order and its
 * latest payment transaction, rejects the request unless both are in status A00, then builds one
 * or more quote rows. Each row comes from calculateFee, which takes a rate from queryHbfqRate by
 * fee bearer and installment count, then derives the per-installment principal, fee and total.
 * Which bearer and count pairs are quoted depends on which of hbfqSellerPercent and hbfqNum the
 * caller supplied. The response starts as code 8888 and becomes 0000 only on a path that fills the
 * list; any exception is logged and the 8888 response is returned.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.AliHbfqQueryPayFeeBusiService;
import com.zenronix.payment.pay.busi.bo.AliHbfqQueryPayFeeBusiBo;
import com.zenronix.payment.pay.busi.bo.AliHbfqQueryPayFeeBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AliHbfqQueryPayFeeBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;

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

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliHbfqQueryPayFeeBusiService")
public class AliHbfqQueryPayFeeBusiServiceImpl implements AliHbfqQueryPayFeeBusiService {
	private static final Logger LOGGER = LoggerFactory.getLogger(AliHbfqQueryPayFeeBusiServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@PostMapping("dealQueryHbfqPayFee")
	public AliHbfqQueryPayFeeBusiRspBo dealQueryHbfqPayFee(@RequestBody AliHbfqQueryPayFeeBusiReqBo reqBo) {
		// The list is attached before any check, so every returned response, failures included,
		// carries a non-null list that may be empty.
		AliHbfqQueryPayFeeBusiRspBo rspBo = new AliHbfqQueryPayFeeBusiRspBo();
		List<AliHbfqQueryPayFeeBusiBo> hbfqList = new ArrayList<AliHbfqQueryPayFeeBusiBo>();
		rspBo.setHbfqList(hbfqList);
		// Failure is the default; only the four quoting branches below switch the code to 0000.
		rspBo.setRspCode("8888");
		rspBo.setRspName("失败");
		if (reqBo == null) {
			rspBo.setRspName("计算花呗分期手续费入参不能为空");
			return rspBo;
		}
		// These checks set rspName without returning; an empty or non-numeric orderId then makes
		// Long.valueOf below throw NumberFormatException, which is caught, so the response keeps
		// 8888 and this message.
		if (StringUtils.isEmpty(reqBo.getOrderId()))
			rspBo.setRspName("计算花呗分期手续费入参orderId不能为空");
		// A non-empty hbfqNum outside 3, 6 and 12 still reaches calculateFee, where the caught
		// exception leaves this message with code 8888.
		if (!StringUtils.isEmpty(reqBo.getHbfqNum()) && !reqBo.getHbfqNum().equals("3")
				&& !reqBo.getHbfqNum().equals("6") && !reqBo.getHbfqNum().equals("12"))
			rspBo.setRspName("计算花呗分期手续费入参hbfqNum(花呗分期数)只能传入3或6或12");
		// Likewise a percent other than 100 or 0 reaches calculateFee and ends in the caught
		// exception with this message.
		if (!StringUtils.isEmpty(reqBo.getHbfqSellerPercent()) && !reqBo.getHbfqSellerPercent().equals("100")
				&& !reqBo.getHbfqSellerPercent().equals("0"))
			rspBo.setRspName("计算花呗分期手续费入参hbfqSellerPercent(承担手续费比例)只能传入100或0");
		try {
			PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(reqBo.getOrderId()));
			if (orderInfo == null) {
				rspBo.setRspName("计算花呗分期手续费根据【ORDER_ID=" + reqBo.getOrderId() + "】查询不到订单信息！");
				return rspBo;
			}
			// The order must be in status A00, the state the error message calls awaiting payment.
			if (!"A00".equals(orderInfo.getOrderStatus())) {
				rspBo.setRspCode("8888");
				rspBo.setRspName("该订单【" + reqBo.getOrderId() + "】不是待支付状态，无法计算花呗分期手续费");
				return rspBo;
			}
			PorderPayTransAtomRspBo porderPayTransAtomRspBo = porderPayTransAtomService
					.queryLastRecordByOrderId(Long.valueOf(reqBo.getOrderId()));
			// A missing transaction record is accepted; if one exists, its status must also be
			// A00.
			if (porderPayTransAtomRspBo != null && !"A00".equals(porderPayTransAtomRspBo.getOrderStatus())) {
				rspBo.setRspCode("8888");
				rspBo.setRspName("该订单【" + reqBo.getOrderId() + "】不是待支付状态，无法计算花呗分期手续费");
				return rspBo;
			}

			Long totalFee = orderInfo.getTotalFee();
			// Converted once with MoneyUtils.haoToFen and passed unchanged to every calculateFee
			// call.
			BigDecimal totalFeeB = MoneyUtils.haoToFen(totalFee);
			// With both inputs given, one row is returned; with only the bearer, rows for 3, 6 and
			// 12 installments in that order.
			if (!StringUtils.isEmpty(reqBo.getHbfqSellerPercent())) {
				if (!StringUtils.isEmpty(reqBo.getHbfqNum())) {
					AliHbfqQueryPayFeeBusiBo queryPayFee1 = calculateFee(reqBo.getHbfqSellerPercent(),
							reqBo.getHbfqNum(), totalFeeB);
					hbfqList.add(queryPayFee1);
					rspBo.setRspCode("0000");
					rspBo.setRspName("成功");
					return rspBo;
				}
				AliHbfqQueryPayFeeBusiBo queryPayFee1 = calculateFee(reqBo.getHbfqSellerPercent(), "3", totalFeeB);
				hbfqList.add(queryPayFee1);
				AliHbfqQueryPayFeeBusiBo queryPayFee2 = calculateFee(reqBo.getHbfqSellerPercent(), "6", totalFeeB);
				hbfqList.add(queryPayFee2);
				AliHbfqQueryPayFeeBusiBo queryPayFee3 = calculateFee(reqBo.getHbfqSellerPercent(), "12", totalFeeB);
				hbfqList.add(queryPayFee3);
				rspBo.setRspCode("0000");
				rspBo.setRspName("成功");
				return rspBo;
			}
			// With only the count, a merchant-borne row is returned, then a user-borne row.
			if (!StringUtils.isEmpty(reqBo.getHbfqNum())) {
				AliHbfqQueryPayFeeBusiBo queryPayFee1 = calculateFee("100", reqBo.getHbfqNum(), totalFeeB);
				hbfqList.add(queryPayFee1);
				AliHbfqQueryPayFeeBusiBo queryPayFee2 = calculateFee("0", reqBo.getHbfqNum(), totalFeeB);
				hbfqList.add(queryPayFee2);
				rspBo.setRspCode("0000");
				rspBo.setRspName("成功");
				return rspBo;
			}
			// With neither input, six rows are returned: user-borne 3, 6 and 12 first, then
			// merchant-borne 3, 6 and 12.
			AliHbfqQueryPayFeeBusiBo queryPayFee1 = calculateFee("0", "3", totalFeeB);
			hbfqList.add(queryPayFee1);
			AliHbfqQueryPayFeeBusiBo queryPayFee2 = calculateFee("0", "6", totalFeeB);
			hbfqList.add(queryPayFee2);
			AliHbfqQueryPayFeeBusiBo queryPayFee3 = calculateFee("0", "12", totalFeeB);
			hbfqList.add(queryPayFee3);
			AliHbfqQueryPayFeeBusiBo queryPayFee4 = calculateFee("100", "3", totalFeeB);
			hbfqList.add(queryPayFee4);
			AliHbfqQueryPayFeeBusiBo queryPayFee5 = calculateFee("100", "6", totalFeeB);
			hbfqList.add(queryPayFee5);
			AliHbfqQueryPayFeeBusiBo queryPayFee6 = calculateFee("100", "12", totalFeeB);
			hbfqList.add(queryPayFee6);
			rspBo.setRspCode("0000");
			rspBo.setRspName("成功");
			return rspBo;
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return rspBo;
	}

	/**
	 * Builds one quote row. eachPrin keeps totalFeeB's scale and eachFee has scale 0, both
	 * truncated by ROUND_DOWN, while the whole fee is first rounded half-even to an integer.
	 * Example with totalFeeB 1000 at scale 0, count 3 and bearer 100: eachPrin is 333, 1000 times
	 * 0.018 gives 18.000, rounded to 18, eachFee is 6, and payFeePer is (333 + 6) / 100 = 3.39.
	 */
	private AliHbfqQueryPayFeeBusiBo calculateFee(String hbfqSellerPercent, String hbfqNum, BigDecimal totalFeeB) {
		AliHbfqQueryPayFeeBusiBo tmpPayFeeBo = new AliHbfqQueryPayFeeBusiBo();
		tmpPayFeeBo.setHbfqNum(hbfqNum);
		// Any other percent leaves hbfqSeller unset.
		if (hbfqSellerPercent.equals("100"))
			tmpPayFeeBo.setHbfqSeller("merchant");
		else if (hbfqSellerPercent.equals("0"))
			tmpPayFeeBo.setHbfqSeller("user");
		BigDecimal eachPrin = totalFeeB.divide(new BigDecimal(hbfqNum), BigDecimal.ROUND_DOWN);
		BigDecimal rate = queryHbfqRate(hbfqSellerPercent, hbfqNum);
		// A null rate, from a pair missing in queryHbfqRate, makes the multiply below throw
		// NullPointerException, which the caller's catch absorbs.
		if (rate != null)
			tmpPayFeeBo.setRate(rate.toPlainString());
		BigDecimal totalFeeInDecimal = totalFeeB.multiply(rate);
		long totalFeeInLong = totalFeeInDecimal.setScale(0, BigDecimal.ROUND_HALF_EVEN).longValue();

		// The fee is spread evenly and the remainder dropped: a fee of 19 over 3 installments
		// gives 6 each.
		BigDecimal eachFee = BigDecimal.valueOf(totalFeeInLong).divide(new BigDecimal(hbfqNum), BigDecimal.ROUND_DOWN);
		tmpPayFeeBo.setServiceCharge(eachFee.toPlainString());

		BigDecimal prinAndFee = eachFee.add(eachPrin);
		// Dividing by 100 always terminates, so no rounding mode is needed; 339 becomes 3.39.
		BigDecimal prinAndFeeInYuan = prinAndFee.divide(new BigDecimal("100"));
		tmpPayFeeBo.setPayFeePer(prinAndFeeInYuan.toPlainString());
		return tmpPayFeeBo;
	}

	// Fee rate by fee bearer (100 = merchant, 0 = user) and number of installments
	private BigDecimal queryHbfqRate(String hbfqSellerPercent, String hbfqNum) {
		BigDecimal rateB = null;
		if (hbfqSellerPercent.equals("100")) {
			if (hbfqNum.equals("3")) {
				// BigDecimal.valueOf(double) goes through Double.toString, so the rate keeps its
				// short form, such as 0.018 at scale 3, which is what toPlainString later reports.
				rateB = BigDecimal.valueOf(0.018D);
				return rateB;
			}
			if (hbfqNum.equals("6")) {
				rateB = BigDecimal.valueOf(0.045D);
				return rateB;
			}
			if (hbfqNum.equals("12")) {
				rateB = BigDecimal.valueOf(0.075D);
				return rateB;
			}
		} else if (hbfqSellerPercent.equals("0")) {
			if (hbfqNum.equals("3")) {
				rateB = BigDecimal.valueOf(0.023D);
				return rateB;
			}
			if (hbfqNum.equals("6")) {
				rateB = BigDecimal.valueOf(0.045D);
				return rateB;
			}
			if (hbfqNum.equals("12")) {
				rateB = BigDecimal.valueOf(0.075D);
				return rateB;
			}
		}
		// Reached only for a bearer other than 100 or 0 or a count other than 3, 6 or 12, so
		// callers get null.
		return rateB;
	}
}
