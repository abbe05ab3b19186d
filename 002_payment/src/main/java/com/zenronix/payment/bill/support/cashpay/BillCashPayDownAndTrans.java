/*
 * Builds reconciliation records for cash payment from the platform's own successful pay and refund
 * transactions; no file is downloaded. doDown returns a BillFileInfo that holds the request and an
 * empty file list. doTrans then looks up the business merchant ids for the request's payment
 * institution and merchant, and the pay methods of the institution. With the bill date, these
 * filter one query per DRDS group, first for payments and then for refunds, and each returned
 * transaction is written through BillPaymentTransCreateBusiService. doDownAndTransClean removes
 * stored rows by bill date, institution id and merchant id.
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

/**
 * 现金支付：对账下载和转储
 *
 */
@Service("billCashPayDownAndTrans")
public class BillCashPayDownAndTrans implements BillDownAndTransAble {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Collaborators are set once by the constructor and never reassigned; no per-run state is kept
     * in fields, so each call works only on its arguments.
     */
    private PaymentInsIdBusiService paymentInsIdBusiService;
    private QueryRefundBusiService queryRefundBusiService;
    private QueryPayTransBusiService queryPayTransBusiService;
    private BillPaymentTransRemoveBusiService billPaymentTransRemoveBusiService;
    private BillPaymentTransCreateBusiService billPaymentTransCreateBusiService;
    private BusiPaymentMerchantQueryBusiService busiPaymentMerchantQueryBusiService;

    @Autowired
    public BillCashPayDownAndTrans(PaymentInsIdBusiService paymentInsIdBusiService,
                                   QueryRefundBusiService queryRefundBusiService,
                                   QueryPayTransBusiService queryPayTransBusiService,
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

    @Override
    public void doTrans(BillFileInfo billFileInfo) throws BillDownAndTransException {
        BillExecuteRequest request = billFileInfo.getBillExecuteRequest();

        // Merchants are looked up by both the payment institution id and the payment merchant id
        // of the request.
        BusiPaymentMerchantQueryBusiReqBO queryBusiReqBO = new BusiPaymentMerchantQueryBusiReqBO();
        queryBusiReqBO.setPaymentInsId(request.getPaymentInsId());
        queryBusiReqBO.setPaymentMchId(request.getPaymentMchId());
        BusiPaymentMerchantQueryBusiRspBO queryBusiRspBO = this.busiPaymentMerchantQueryBusiService.query(queryBusiReqBO);

        // A null response and an empty merchant list both end the run with the same exception
        // before any row is written, so nothing is stored for a request with no business
        // merchants.
        if (queryBusiRspBO == null) {
            logger.debug("查询业务商户ID集合为空，查询条件：{}", queryBusiReqBO);
            throw new BillSyncPayDayException("查询业务商户ID集合为空");
        }
        if (CollectionUtils.isEmpty(queryBusiRspBO.getMerchantInfoList())) {
            logger.debug("查询业务商户ID集合为空，查询条件：{}", queryBusiReqBO);
            throw new BillSyncPayDayException("查询业务商户ID集合为空");
        }

        // Only the merchant ids are kept; merchants 11 and 12 give the list [11, 12], which
        // restricts both the pay and the refund queries.
        Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList = queryBusiRspBO.getMerchantInfoList();
        List<Long> merchantIdList = new ArrayList<>(merchantInfoList.size());
        for (BusiPaymentMerchantInfoBusiBO tempBO : merchantInfoList) {
            merchantIdList.add(tempBO.getMerchantId());
        }

        // The pay method ids depend only on the institution, not on the merchant, and both queries
        // share them.
        List<Long> payMethods = paymentInsIdBusiService.listPayMethodByPaymentInsId(request.getPaymentInsId());

        // Payments are stored before refunds; an exception while storing payments stops the run
        // before any refund is read.
        this.transPay(request, payMethods, merchantIdList);
        this.transRefund(request, payMethods, merchantIdList);
    }

    @Override
    public void doDownAndTransClean(BillExecuteRequest request) throws BillDownAndTransException {
        // These three keys match the bill date, institution id and merchant id that
        // createByTransPay and createByTransRefund stamp on every row they create.
        BillPaymentTransRemoveBusiReqBO paymentReqBO = new BillPaymentTransRemoveBusiReqBO();
        paymentReqBO.setBillDate(request.getBillDate());
        paymentReqBO.setPaymentInsId(request.getPaymentInsId());
        paymentReqBO.setPaymentMchId(request.getPaymentMchId());
        this.billPaymentTransRemoveBusiService.removeBatch(paymentReqBO);
    }

    @Override
    public BillFileInfo doDown(BillExecuteRequest request) throws BillDownAndTransException {
        // Nothing is fetched here: the result carries only the request and an empty, non-null file
        // list for the caller.
        BillFileInfo billFileInfo = new BillFileInfo();
        billFileInfo.setBillExecuteRequest(request);
        billFileInfo.setBillFileList(new ArrayList<>(0));
        return billFileInfo;
    }

    /**
     * 现金支付：退款数据入库
     *
     * 1、根据账期时间，按分组查询退款成功数据，作为对账数据入库
     */
    private void transRefund(BillExecuteRequest request, List<Long> payMethods, List<Long> merchantIds) {
        // Group names come from the refund service. One request object is reused and only its
        // group name changes on each pass, so bill date, pay methods and merchant ids are the same
        // for every group.
        LinkedList<TopologyBO> groupNames = this.queryRefundBusiService.listDrdsGroupNames();
        QueryRefundTransByGroupNameReqBO queryReqBO = new QueryRefundTransByGroupNameReqBO();
        queryReqBO.setBillDate(request.getBillDate());
        queryReqBO.setPayMethods(payMethods);
        queryReqBO.setMerchantIds(merchantIds);

        for (TopologyBO topology : groupNames) {
            queryReqBO.setGroupName(topology.getGroupName());
            // The second argument is passed as null; a null or empty result for a group is logged
            // and skipped, not treated as an error.
            List<QueryRefundRspBO> transRefundList = queryRefundBusiService.listSuccessTransByGroupName(queryReqBO, null);
            if (CollectionUtils.isEmpty(transRefundList)) {
                logger.debug("现金支付：退款数据入库，查询数据为空。查询条件：{}", queryReqBO);
                continue;
            }
            this.createByTransRefund(transRefundList, request);
        }
    }

    private void createByTransRefund(List<QueryRefundRspBO> transRefundList, BillExecuteRequest request) {

        for (QueryRefundRspBO trans : transRefundList) {
            BillPaymentTransCreateReqBO createReqBO = new BillPaymentTransCreateReqBO();
            createReqBO.setOrderId(trans.getOrderId());
            // Refund rows are tagged with order type "02", while pay rows use "01".
            createReqBO.setOrderType("02");
            createReqBO.setTypeOrderId(trans.getRefundOrderId());
            createReqBO.setBusiId(trans.getBusiId());
            createReqBO.setBillDate(request.getBillDate());
            createReqBO.setPaymentInsId(request.getPaymentInsId());
            createReqBO.setPaymentMchId(request.getPaymentMchId());
            // The refund order id fills both typeOrderId and typeTransId.
            createReqBO.setTypeTransId(trans.getRefundOrderId());
            // The fee goes through MoneyUtils.haoToFen and is narrowed with longValue(), so any
            // fraction left by that conversion is dropped.
            createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
            // Each new row starts with bill flag "0", for refunds and payments alike.
            createReqBO.setBillFlag("0");
            // One create call is made per transaction, in the order the query returned them.
            this.billPaymentTransCreateBusiService.create(createReqBO);
        }
    }

    /**
     * 现金支付：支付数据入库
     *
     * 1、根据账期时间，按分组查询支付成功数据，作为对账数据入库
     */
    private void transPay(BillExecuteRequest request, List<Long> payMethods, List<Long> merchantIds) {
        // Works like transRefund, but the pay transaction service supplies both the group list and
        // the per-group query.
        LinkedList<TopologyBO> groupNames = this.queryPayTransBusiService.listDrdsGroupNames();
        QueryPayTransByGroupNameReqBO queryReqBO = new QueryPayTransByGroupNameReqBO();
        queryReqBO.setBillDate(request.getBillDate());
        queryReqBO.setPayMethods(payMethods);
        queryReqBO.setMerchantIds(merchantIds);

        for (TopologyBO topology : groupNames) {
            queryReqBO.setGroupName(topology.getGroupName());
            // As with refunds, the second argument is null and an empty group is skipped.
            List<QueryPayTransRspBO> transPayList = this.queryPayTransBusiService.listSuccessTransByGroupName(queryReqBO, null);
            if (CollectionUtils.isEmpty(transPayList)) {
                logger.debug("现金支付：支付数据入库，查询数据为空。查询条件：{}", queryReqBO);
                continue;
            }
            this.createByTransPay(transPayList, request);
        }
    }

    private void createByTransPay(List<QueryPayTransRspBO> transPayList, BillExecuteRequest request) {

        for (QueryPayTransRspBO trans : transPayList) {
            BillPaymentTransCreateReqBO createReqBO = new BillPaymentTransCreateReqBO();
            createReqBO.setOrderId(trans.getOrderId());
            // Pay rows use order type "01" and put the pay order id in both typeOrderId and
            // typeTransId, with the same fee conversion and bill flag as refund rows.
            createReqBO.setOrderType("01");
            createReqBO.setTypeOrderId(trans.getPayOrderId());
            createReqBO.setBusiId(trans.getBusiId());
            createReqBO.setBillDate(request.getBillDate());
            createReqBO.setPaymentInsId(request.getPaymentInsId());
            createReqBO.setPaymentMchId(request.getPaymentMchId());
            createReqBO.setTypeTransId(trans.getPayOrderId());
            createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
            createReqBO.setBillFlag("0");
            this.billPaymentTransCreateBusiService.create(createReqBO);
        }
    }
}
