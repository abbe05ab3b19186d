/*
 * Loads rows of a WeChat Pay statement into two tables: the raw statement record and a unified
 * bill record. wxPayTrans feeds each row to trans, which parses it with buildWxPayTrans and drops
 * rows whose out-trade number does not contain projectName. For the rest it builds the unified
 * record with buildPaymentTrans before saving either record. That builder looks up the matching
 * pay order or refund order, and it also writes orderId and billTransId back onto the parsed row.
 * Because of this, the row record is created only after the unified record has been built.
 */
package com.zenronix.payment.bill.comb.impl;

import com.zenronix.payment.bill.busi.BillPaymentTransCreateBusiService;
import com.zenronix.payment.bill.busi.BillWxPayTransCreateBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillWxPayTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.comb.BillWxPayTransCombService;
import com.zenronix.payment.pay.common.util.MoneyUtils;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("billWxPayTransCombService")
public class BillWxPayTransCombServiceImpl implements BillWxPayTransCombService {
	private static final String SUCCESS_CODE = "SUCCESS";

	private Logger log = LoggerFactory.getLogger(this.getClass());
	private boolean isDebug = log.isDebugEnabled();

	@Value("${project_name}")
	private String projectName;

	@Autowired
	private BillPaymentTransCreateBusiService billPaymentTransCreateBusiService;

	@Autowired
	private BillWxPayTransCreateBusiService billWxPayTransCreateBusiService;

	@Autowired
	private QueryRefundBusiService queryRefundBusiService;

	@Autowired
	private QueryPayTransBusiService queryPayTransBusiService;

	@Autowired
	private PaymentInsIdBusiService paymentInsIdBusiService;

	/**
	 * Rows are handled one at a time in list order, with no catch around them. An exception from
	 * one row stops the loop, and later rows are never processed. The logged time is
	 * Duration.getSeconds, so it is truncated to whole seconds.
	 */
	public void wxPayTrans(List<String> rows)
	{

		int size = rows.size();

		LocalDateTime startTime = LocalDateTime.now();

		Iterator<String> row =  rows.iterator();
		while(row.hasNext())
		{
			trans(row.next());
		}

		LocalDateTime endTime = LocalDateTime.now();

		Duration consumeTime = Duration.between(startTime, endTime);
		log.info("微信支付 账单入库完成。共处理【{}】条记录；耗时【{}】秒钟。", size, consumeTime.getSeconds());
	}

	@Override
	public void trans(String row) {
		BillWxPayTransCreateReqBO wxPayTrans = buildWxPayTrans(row);
		// Matching is a plain substring test against the configured project_name value. A row is
		// kept when the project name appears anywhere in its outTradeNo.
		if(!wxPayTrans.getOutTradeNo().contains(projectName))
		{
			log.info("该订单【{}】不是支付中心的订单，故不记录", wxPayTrans.getOutTradeNo());
			return;
		}
		// This call must come before either create. buildPaymentTrans sets orderId and billTransId
		// on wxPayTrans, and it throws if no order is found. When it throws, neither record is
		// stored for the row.
		BillPaymentTransCreateReqBO paymentTrans = buildPaymentTrans(wxPayTrans);

		billWxPayTransCreateBusiService.create(wxPayTrans);

		billPaymentTransCreateBusiService.create(paymentTrans);
	}

	/**
	 * 组装统一账单数据
	 */
	private BillPaymentTransCreateReqBO buildPaymentTrans(BillWxPayTransCreateReqBO wxPayTrans)
	{
		BillPaymentTransCreateReqBO trans = new BillPaymentTransCreateReqBO();

		trans.setBillDate(wxPayTrans.getBillDate());
		// Every unified record starts with bill flag "0". buildWxPayTrans likewise sets the raw
		// record's check flag to "0".
		trans.setBillFlag("0");
		trans.setPaymentMchId(wxPayTrans.getMchId());

		// Only a result code of exactly "SUCCESS" is treated as a payment. Any other value,
		// including an empty column, takes the refund branch below and is looked up by
		// outRefundNo.
		if(SUCCESS_CODE.equals(wxPayTrans.getResultCode()))
		{
			//支付成功
			QueryPayTransRspBO payOrder = queryPayTransBusiService.queryByPayOrderId(wxPayTrans.getOutTradeNo());

			if(payOrder == null)
			{
				throw new RuntimeException("查找支付订单失败,支付订单不存在(" + wxPayTrans.getOutTradeNo() + ")");
			}

			wxPayTrans.setOrderId(payOrder.getOrderId());
			// billTransId is derived from the pay order's orderId and payOrderId, using the same
			// rule as the refund branch with refundOrderId.
			wxPayTrans.setBillTransId(payOrder.getOrderId() + payOrder.getPayOrderId());

			trans.setBusiId(payOrder.getBusiId());
			trans.setOrderId(payOrder.getOrderId());
			trans.setOrderType("01");
			trans.setTypeOrderId(payOrder.getPayOrderId());
			trans.setPaymentInsId(paymentInsIdBusiService.getPaymentInsIdByPayMethod(payOrder.getPayMethod()));
			trans.setTypeTransId(wxPayTrans.getTransactionId());
			// The statement amount is passed through MoneyUtils.yuanToFen and then cut to a long
			// with longValue(). Any fractional part left after the conversion is dropped, not
			// rounded.
			trans.setRealFee(MoneyUtils.yuanToFen(wxPayTrans.getTotalFee()).longValue());

			return trans;
		}

		//退款订单
		QueryRefundRspBO refundOrder = queryRefundBusiService.queryByRefundOrderId(wxPayTrans.getOutRefundNo());

		if(refundOrder == null)
		{
			throw new RuntimeException("查找退款订单失败：" + wxPayTrans.toString());
		}

		wxPayTrans.setOrderId(refundOrder.getOrderId());
		wxPayTrans.setBillTransId(refundOrder.getOrderId() + refundOrder.getRefundOrderId());

		trans.setOrderId(refundOrder.getOrderId());
		trans.setBusiId(refundOrder.getBusiId());
		trans.setOrderType("02");
		trans.setTypeOrderId(refundOrder.getRefundOrderId());
		trans.setPaymentInsId(paymentInsIdBusiService.getPaymentInsIdByPayMethod(refundOrder.getPayMethod()));
		trans.setTypeTransId(wxPayTrans.getRefundId());
		// Refund rows take their amount from settlementRefundFee, not totalFee. Their type
		// transaction id comes from refundId rather than transactionId.
		trans.setRealFee(MoneyUtils.yuanToFen(wxPayTrans.getSettlementRefundFee()).longValue());

		return trans;
	}

	/**
	 * 解析账单行记录 组装微信支付传输对象
	 */
	private BillWxPayTransCreateReqBO buildWxPayTrans(String row)
	{
		BillWxPayTransCreateReqBO reqBO = new BillWxPayTransCreateReqBO();

		int index = 0;

		// Backticks are removed and the row is split on every comma. The mapping below reads
		// indexes 0 to 23 by position, so it needs at least 24 columns. A shorter row throws
		// ArrayIndexOutOfBoundsException. A field that itself contains a comma shifts every later
		// column.
		String[] columns = row.replace("`","").split(",");

		reqBO.setTransTime(columns[index++]);
		reqBO.setAppId(columns[index++]);
		reqBO.setMchId(columns[index++]);
		reqBO.setSubMchId(columns[index++]);
		reqBO.setDeviceInfo(columns[index++]);
		reqBO.setTransactionId(columns[index++]);
		reqBO.setOutTradeNo(columns[index++]);
		reqBO.setOpenId(columns[index++]);
		reqBO.setTradeType(columns[index++]);
		reqBO.setResultCode(columns[index++]);
		reqBO.setBank(columns[index++]);
		reqBO.setFeeType(columns[index++]);
		// The five amount columns are parsed with new BigDecimal. A blank or non-numeric value
		// throws NumberFormatException and aborts the whole row.
		reqBO.setTotalFee(new BigDecimal(columns[index++]));
		reqBO.setRedFee(new BigDecimal(columns[index++]));
		reqBO.setRefundId(columns[index++]);
		reqBO.setOutRefundNo(columns[index++]);
		reqBO.setSettlementRefundFee(new BigDecimal(columns[index++]));
		reqBO.setRedRefundFee(new BigDecimal(columns[index++]));
		reqBO.setRefundType(columns[index++]);
		reqBO.setRefundCode(columns[index++]);
		reqBO.setBody(columns[index++]);
		reqBO.setDetail(columns[index++]);
		reqBO.setMerFee(new BigDecimal(columns[index++]));
		reqBO.setRateFee(columns[index]);

		//组装账单日期 : 交易时间去掉"-"后截取前8位整数
		String billDate =reqBO.getTransTime();
		billDate = billDate.replaceAll("-", "");
		// For example, a transTime shaped like yyyy-MM-dd HH:mm:ss becomes yyyyMMdd HH:mm:ss once
		// the dashes are removed. The first 8 characters, yyyyMMdd, are then parsed as a Long. A
		// time shorter than 8 characters after removing dashes throws
		// StringIndexOutOfBoundsException.
		billDate = billDate.substring(0, 8);

		reqBO.setBillDate(Long.valueOf(billDate));
		reqBO.setBillCheckFlag("0");
		return reqBO;
	}

}
