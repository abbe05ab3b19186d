/*
 * Builds bill transaction records for cash payments from stored transaction data instead of a
 * downloaded file. doDown returns file info with an empty file list. doTrans then looks up the
 * merchant IDs for the request's institution and merchant, and the pay methods configured for the
 * institution. It scans every database group for successful pay transactions and then refund
 * transactions, writing one bill record per transaction. doDownAndTransClean removes records by
 * the same bill date, institution and merchant keys that doTrans stamps on each record.
 */
package com.zenronix.payment.bill.support.cashpay;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.able.BillDownAndTransAble;
import com.zenronix.payment.bill.able.BillFileInfo;
import com.zenronix.payment.bill.busi.BillPaymentTransCreateBusiService;
import com.zenronix.payment.bill.busi.BillPaymentTransRemoveBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillPaymentTransRemoveBusiReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransByGroupNameReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundTransByGroupNameReqBO;
import com.zenronix.payment.bill.exception.BillDownAndTransException;
import com.zenronix.payment.bill.exception.BillSyncPayDayException;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantQueryBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantInfoBusiBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("billCashPayDownAndTrans")
public class BillCashPayDownAndTrans implements BillDownAndTransAble {
	private Logger logger = LoggerFactory.getLogger(getClass());

	private PaymentInsIdBusiService paymentInsIdBusiService;
	private QueryRefundBusiService queryRefundBusiService;
	private QueryPayTransBusiService queryPayTransBusiService;
	private BillPaymentTransRemoveBusiService billPaymentTransRemoveBusiService;
	private BillPaymentTransCreateBusiService billPaymentTransCreateBusiService;
	private BusiPaymentMerchantQueryBusiService busiPaymentMerchantQueryBusiService;

	/**
	 * Spring injects all six services through this constructor; the class keeps no other state, so
	 * calls for different requests share nothing but these services.
	 */
	@Autowired
	public BillCashPayDownAndTrans(PaymentInsIdBusiService paymentInsIdBusiService,
			QueryRefundBusiService queryRefundBusiService, QueryPayTransBusiService queryPayTransBusiService,
			BillPaymentTransRemoveBusiService billPaymentTransRemoveBusiService,
			BillPaymentTransCreateBusiService billPaymentTransCreateBusiService,
			BusiPaymentMerchantQueryBusiService busiPaymentMerchantQueryBusiService) {
		this.paymentInsIdBusiService = paymentInsIdBusiService;
		this.queryRefundBusiService = queryRefundBusiService;
		this.queryPayTransBusiService = queryPayTransBusiService;
		this.billPaymentTransRemoveBusiService = billPaymentTransRemoveBusiService;
		this.billPaymentTransCreateBusiService = billPaymentTransCreateBusiService;
		this.busiPaymentMerchantQueryBusiService = busiPaymentMerchantQueryBusiService;
	}

	/**
	 * The request comes from the file info built by doDown. If the merchant query returns null or
	 * an empty merchant list, this throws BillSyncPayDayException before any record is written.
	 * Pay records are always written before refund records.
	 */
	@Override
	public void doTrans(BillFileInfo billFileInfo) throws BillDownAndTransException {
		BillExecuteRequest request = billFileInfo.getBillExecuteRequest();

		BusiPaymentMerchantQueryBusiReqBO queryBusiReqBO = new BusiPaymentMerchantQueryBusiReqBO();
		queryBusiReqBO.setPaymentInsId(request.getPaymentInsId());
		queryBusiReqBO.setPaymentMchId(request.getPaymentMchId());
		// The lookup is keyed on both the institution ID and the merchant ID of the request, and
		// the resulting IDs restrict both the pay and refund scans.
		BusiPaymentMerchantQueryBusiRspBO queryBusiRspBO = busiPaymentMerchantQueryBusiService.query(queryBusiReqBO);
		if (queryBusiRspBO == null) {
			logger.debug("查询业务商户ID集合为空，查询条件：{}", queryBusiReqBO);
			throw new BillSyncPayDayException("查询业务商户ID集合为空");
		}

		if (CollectionUtils.isEmpty(queryBusiRspBO.getMerchantInfoList())) {
			logger.debug("查询业务商户ID集合为空，查询条件：{}", queryBusiReqBO);
			throw new BillSyncPayDayException("查询业务商户ID集合为空");
		}
		Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList = queryBusiRspBO.getMerchantInfoList();
		// Presized to the merchant count; each entry contributes its merchant ID in iteration
		// order, and duplicate IDs are kept as they are.
		List<Long> merchantIdList = new ArrayList<>(merchantInfoList.size());
		for (BusiPaymentMerchantInfoBusiBO merchantInfo : merchantInfoList) {
			merchantIdList.add(merchantInfo.getMerchantId());
		}

		// 查询该支付机构配置的支付方式列表
		List<Long> payMethods = paymentInsIdBusiService.listPayMethodByPaymentInsId(request.getPaymentInsId());
		// 支付
		transPay(request, payMethods, merchantIdList);
		// 退款
		transRefund(request, payMethods, merchantIdList);
	}

	/**
	 * Passes the request's bill date, institution and merchant to removeBatch; doTrans sets the
	 * same three fields on every pay and refund record it creates.
	 */
	@Override
	public void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException {
		BillPaymentTransRemoveBusiReqBO paymentReqBO = new BillPaymentTransRemoveBusiReqBO();
		paymentReqBO.setBillDate(request.getBillDate());
		paymentReqBO.setPaymentInsId(request.getPaymentInsId());
		paymentReqBO.setPaymentMchId(request.getPaymentMchId());
		billPaymentTransRemoveBusiService.removeBatch(paymentReqBO);
	}

	/**
	 * No file is fetched for cash pay: the result carries the request and a zero-capacity empty
	 * file list, because doTrans reads stored transactions rather than file contents.
	 */
	@Override
	public BillFileInfo doDown(BillExecuteRequest request) throws BillDownAndTransException {
		BillFileInfo billFileInfo = new BillFileInfo();
		billFileInfo.setBillExecuteRequest(request);
		billFileInfo.setBillFileList(new ArrayList<>(0));
		return billFileInfo;
	}

	/**
	 * One request object is built with the bill date, pay methods and merchant IDs, and is reused
	 * for every group, with only the group name changing between queries. The second query
	 * argument is always null. A group with no results is logged and skipped, so an empty group
	 * list writes nothing.
	 */
	private void transRefund(BillExecuteRequest request, List<Long> payMethods, List<Long> merchantIds) {
		// 查询相关的外围交易表
		LinkedList<TopologyBO> groupNames = queryRefundBusiService.listDrdsGroupNames();
		// 查询现金支付所属的交易数据
		QueryRefundTransByGroupNameReqBO queryReqBO = new QueryRefundTransByGroupNameReqBO();
		queryReqBO.setBillDate(request.getBillDate());
		queryReqBO.setPayMethods(payMethods);
		queryReqBO.setMerchantIds(merchantIds);
		for (TopologyBO topology : groupNames) {
			queryReqBO.setGroupName(topology.getGroupName());
			// 查询数据
			List<QueryRefundRspBO> transRefundList = queryRefundBusiService.listSuccessTransByGroupName(queryReqBO,
					null);
			// 转换入账单
			if (CollectionUtils.isEmpty(transRefundList)) {
				logger.debug("现金支付：退款数据入库，查询数据为空。查询条件：{}", queryReqBO);
				continue;
			}

			createByTransRefund(transRefundList, request);
		}
	}

	/**
	 * 根据退款查询组装成账单交易数据
	 * 
	 * @param transRefundList
	 */
	private void createByTransRefund(List<QueryRefundRspBO> transRefundList, BillExecuteRequest request) {
		// Each refund becomes one record with order type "02". The refund order ID fills both
		// typeOrderId and typeTransId, and every record starts with billFlag "0". Records are
		// created one at a time, so a failure partway leaves earlier records in place.
		for (QueryRefundRspBO trans : transRefundList) {
			BillPaymentTransCreateReqBO createReqBO = new BillPaymentTransCreateReqBO();
			createReqBO.setOrderId(trans.getOrderId());
			createReqBO.setOrderType("02");
			createReqBO.setTypeOrderId(trans.getRefundOrderId());
			createReqBO.setBusiId(trans.getBusiId());
			createReqBO.setBillDate(request.getBillDate());
			createReqBO.setPaymentInsId(request.getPaymentInsId());
			createReqBO.setPaymentMchId(request.getPaymentMchId());
			createReqBO.setTypeTransId(trans.getRefundOrderId());
			// The fee goes through MoneyUtils.haoToFen, and longValue() drops any fractional part
			// of the result, so realFee is always a whole number.
			createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
			createReqBO.setBillFlag("0");
			billPaymentTransCreateBusiService.create(createReqBO);
		}
	}

	/**
	 * Mirrors transRefund with the pay-transaction service. It builds one reused request carrying
	 * the bill date, pay methods and merchant IDs, changes only the group name per group, and
	 * skips and logs any group that returns nothing.
	 */
	private void transPay(BillExecuteRequest request, List<Long> payMethods, List<Long> merchantIds) {
		// 查询相关的外围交易表
		LinkedList<TopologyBO> groupNames = queryPayTransBusiService.listDrdsGroupNames();
		// 查询现金支付所属的交易数据
		QueryPayTransByGroupNameReqBO queryReqBO = new QueryPayTransByGroupNameReqBO();
		queryReqBO.setBillDate(request.getBillDate());
		queryReqBO.setPayMethods(payMethods);
		queryReqBO.setMerchantIds(merchantIds);
		for (TopologyBO topology : groupNames) {
			queryReqBO.setGroupName(topology.getGroupName());
			// 查询数据
			List<QueryPayTransRspBO> transPayList = queryPayTransBusiService.listSuccessTransByGroupName(queryReqBO,
					null);
			// 转换入账单
			if (CollectionUtils.isEmpty(transPayList)) {
				logger.debug("现金支付：支付数据入库，查询数据为空。查询条件：{}", queryReqBO);
				continue;
			}

			// Runs once per non-empty group, so records are written group by group in the order
			// the group list returns them.
			createByTransPay(transPayList, request);
		}
	}

	/**
	 * 根据支付查询组装成账单交易数据
	 * 
	 * @param transPayList
	 */
	private void createByTransPay(List<QueryPayTransRspBO> transPayList, BillExecuteRequest request) {
		// Each pay transaction becomes one record with order type "01", separate from the "02"
		// used for refunds. The pay order ID fills both typeOrderId and typeTransId, and billFlag
		// starts at "0".
		for (QueryPayTransRspBO trans : transPayList) {
			BillPaymentTransCreateReqBO createReqBO = new BillPaymentTransCreateReqBO();
			createReqBO.setOrderId(trans.getOrderId());
			createReqBO.setOrderType("01");
			createReqBO.setTypeOrderId(trans.getPayOrderId());
			createReqBO.setBusiId(trans.getBusiId());
			createReqBO.setBillDate(request.getBillDate());
			createReqBO.setPaymentInsId(request.getPaymentInsId());
			createReqBO.setPaymentMchId(request.getPaymentMchId());
			createReqBO.setTypeTransId(trans.getPayOrderId());
			// Uses the same conversion as refunds: the result of MoneyUtils.haoToFen is truncated
			// to a long by longValue().
			createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
			createReqBO.setBillFlag("0");
			billPaymentTransCreateBusiService.create(createReqBO);
		}
	}
}
