/*
 * Copies one bill date's successful payment and refund records into the temporary reconciliation
 * table for one payment institution and merchant. payDay first resolves the business merchant IDs
 * and pay methods that filter both queries. It then runs the payment pass and after it the refund
 * pass. Each pass reads either every database group or one database, depending on the configured
 * strategy, and writes one temporary row per record through the create service. clean deletes the
 * temporary rows that match the request's bill date, institution and merchant, the same three keys
 * every written row carries.
 */
package com.zenronix.payment.bill.comb.impl;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.busi.BillPayBillDayCreateBusiService;
import com.zenronix.payment.bill.busi.BillPayBillDayRemoveBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayRemoveBatchReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransByGroupNameReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundTransByGroupNameReqBO;
import com.zenronix.payment.bill.comb.BillPayDayCombService;
import com.zenronix.payment.bill.exception.BillSyncPayDayException;
import com.zenronix.payment.bill.util.BillPropertiesVo;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantQueryBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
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
 * 同步支付与退款成功流水至临时对账表服务
 */
@Service
public class BillPayDayCombServiceImpl implements BillPayDayCombService {
    @Autowired
    private BillPropertiesVo billPropertiesVo;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private QueryPayTransBusiService queryPayTransBusiService;
    private BillPayBillDayCreateBusiService billPayBillDayCreateBusiService;
    private BillPayBillDayRemoveBusiService billPayBillDayRemoveBusiService;
    private QueryRefundBusiService queryRefundBusiService;
    private PaymentInsIdBusiService paymentInsIdBusiService;
    private BusiPaymentMerchantQueryBusiService busiPaymentMerchantQueryBusiService;
    private QueryDBDateBusiService queryDBDateBusiService;


    /**
     * Constructor injection for the seven services; billPropertiesVo alone is field-injected, so
     * Spring sets it only after construction and it must not be read inside this constructor.
     */
    @Autowired
    public BillPayDayCombServiceImpl(QueryPayTransBusiService queryPayTransBusiService,
                                     BillPayBillDayCreateBusiService billPayBillDayCreateBusiService,
                                     BillPayBillDayRemoveBusiService billPayBillDayRemoveBusiService,
                                     QueryRefundBusiService queryRefundBusiService,
                                     PaymentInsIdBusiService paymentInsIdBusiService,
                                     BusiPaymentMerchantQueryBusiService busiPaymentMerchantQueryBusiService,
                                     QueryDBDateBusiService queryDBDateBusiService) {
        this.queryPayTransBusiService = queryPayTransBusiService;
        this.billPayBillDayCreateBusiService = billPayBillDayCreateBusiService;
        this.billPayBillDayRemoveBusiService = billPayBillDayRemoveBusiService;
        this.queryRefundBusiService = queryRefundBusiService;
        this.paymentInsIdBusiService = paymentInsIdBusiService;
        this.busiPaymentMerchantQueryBusiService = busiPaymentMerchantQueryBusiService;
        this.queryDBDateBusiService = queryDBDateBusiService;
    }

    @Override
    public void clean(BillExecuteRequest request) throws BillSyncPayDayException {
        // Matches on the same bill date, institution and merchant keys that both create methods
        // stamp on every temporary row they write.
        BillPayBillDayRemoveBatchReqBO reqBO = new BillPayBillDayRemoveBatchReqBO();
        reqBO.setBillDate(request.getBillDate());
        reqBO.setPaymentInsId(request.getPaymentInsId());
        reqBO.setPaymentMchId(request.getPaymentMchId());
        billPayBillDayRemoveBusiService.removeBatch(reqBO);
    }

    @Override
    public void payDay(BillExecuteRequest request) throws BillSyncPayDayException {
        /**
         * 查询业务商户信息
         */
        BusiPaymentMerchantQueryBusiReqBO queryBusiReqBO = new BusiPaymentMerchantQueryBusiReqBO();
        // The merchant lookup is keyed by institution and merchant. A null response and an empty
        // merchant list both abort with the same exception, so nothing is queried or written when
        // no business merchants exist.
        queryBusiReqBO.setPaymentInsId(request.getPaymentInsId());
        queryBusiReqBO.setPaymentMchId(request.getPaymentMchId());
        BusiPaymentMerchantQueryBusiRspBO queryBusiRspBO = busiPaymentMerchantQueryBusiService.query(queryBusiReqBO);
        if (queryBusiRspBO == null) {
            throw new BillSyncPayDayException("查询业务商户ID集合为空");
        }

        if (CollectionUtils.isEmpty(queryBusiRspBO.getMerchantInfoList())) {
            throw new BillSyncPayDayException("查询业务商户ID集合为空");
        }

        /**
         * 构建商户ID集合
         */
        Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList = queryBusiRspBO.getMerchantInfoList();
        // Only the merchant IDs are kept, in the order returned and with any duplicates. Together
        // with the institution's pay methods they narrow both the payment query and the refund
        // query, and the payment pass always runs before the refund pass.
        List<Long> merchantIdList = new ArrayList<>(merchantInfoList.size());
        for (BusiPaymentMerchantInfoBusiBO merchantInfo : merchantInfoList) {
            merchantIdList.add(merchantInfo.getMerchantId());
        }

        //查询支付方式
        List<Long> payMethods = paymentInsIdBusiService.listPayMethodByPaymentInsId(request.getPaymentInsId());

        /**
         * 查询支付成功订单，创建对账表
         */
        this.transPay(request, payMethods, merchantIdList);

        /**
         * 查询退款成功订单，创建对账表
         */
        this.transRefund(request, payMethods, merchantIdList);
    }

    /**
     * 查询支付成功订单，创建对账表
     *
     * @param request        对账执行请求
     * @param payMethods     支付方式集合
     * @param merchantIdList 业务商户ID集合
     */
    private void transPay(BillExecuteRequest request, List<Long> payMethods, List<Long> merchantIdList) {
        // Strategy "1" scans every database group. Any other value, including null, takes the
        // single-database query, because the constant is the receiver of equals.
        String billDataBaseStrategy = billPropertiesVo.getBillDataBaseStrategy();

        // One query request is built once and reused for every group. Only the group name changes
        // between iterations, so the debug log shows the group that came back empty.
        QueryPayTransByGroupNameReqBO queryReqBO = new QueryPayTransByGroupNameReqBO();
        queryReqBO.setBillDate(request.getBillDate());
        queryReqBO.setPayMethods(payMethods);
        queryReqBO.setMerchantIds(merchantIdList);

        if ("1".equals(billDataBaseStrategy)) {
            //查询分库，多库扫描
            LinkedList<TopologyBO> groupNames = queryPayTransBusiService.listDrdsGroupNames();
            for (TopologyBO topology : groupNames) {
                queryReqBO.setGroupName(topology.getGroupName());
                List<QueryPayTransRspBO> transPayList = queryPayTransBusiService.listSuccessTransByGroupName(queryReqBO, null);
                // An empty group is logged at debug level and skipped, so the remaining groups are
                // still read.
                if (CollectionUtils.isEmpty(transPayList)) {
                    LoggerProUtils.debug(logger, "同步支付数据至临时对账表，查询数据为空。查询条件：{" + queryReqBO.toString() + "}");
                    continue;
                }

                this.createDayByTransPay(transPayList, request);
            }

        } else {
            //查询单独一个库
            List<QueryPayTransRspBO> transPayList = queryPayTransBusiService.listSuccessTransSingleDatabase(queryReqBO, null);
            if (CollectionUtils.isEmpty(transPayList)) {
                LoggerProUtils.debug(logger, "同步支付数据至临时对账表，查询数据为空。查询条件：{" + queryReqBO.toString() + "}");
                // With a single database an empty result ends only the payment pass; payDay still
                // goes on to the refund pass afterwards.
                return;
            }

            this.createDayByTransPay(transPayList, request);
        }
    }

    /**
     * 根据支付成功流水创建临时对账数据
     *
     * @param transPayList 查询得到的支付成功数据集合
     * @param request      对账执行请求
     */
    private void createDayByTransPay(List<QueryPayTransRspBO> transPayList, BillExecuteRequest request) {
        // Each successful payment becomes one temporary row. Order keys, pay method and trade time
        // come from the record; bill date, institution and merchant come from the request; the
        // bill transaction ID is the payment notify transaction ID.
        for (QueryPayTransRspBO trans : transPayList) {
            BillPayBillDayCreateReqBO createReqBO = new BillPayBillDayCreateReqBO();

            createReqBO.setOrderId(trans.getOrderId());
            createReqBO.setPayOrderId(trans.getPayOrderId());
            createReqBO.setBillDate(request.getBillDate());
            createReqBO.setBillTransId(trans.getPayNotifyTransId());
            createReqBO.setPayMethod(trans.getPayMethod());
            // The creation time is read from the database clock once per row, so rows written in
            // one run can carry different times and the application server's clock plays no part.
            createReqBO.setCreateTime(queryDBDateBusiService.getDBDate());
            createReqBO.setTradeTime(trans.getTradeTime());
            createReqBO.setPaymentInsId(request.getPaymentInsId());
            createReqBO.setPaymentMchId(request.getPaymentMchId());
            // realFee is the record's payFee passed through MoneyUtils.haoToFen and narrowed to
            // its long value.
            createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
            billPayBillDayCreateBusiService.createTrans(createReqBO);
        }
    }

    /**
     * 查询退款成功订单，创建对账表
     *
     * @param request        对账执行请求
     * @param payMethods     支付方式集合
     * @param merchantIdList 业务商户ID集合
     */
    private void transRefund(BillExecuteRequest request, List<Long> payMethods, List<Long> merchantIdList) {
        // Same strategy switch and group loop as transPay, but run against the refund service with
        // a refund query request.
        String billDataBaseStrategy = billPropertiesVo.getBillDataBaseStrategy();

        QueryRefundTransByGroupNameReqBO queryReqBO = new QueryRefundTransByGroupNameReqBO();
        queryReqBO.setBillDate(request.getBillDate());
        queryReqBO.setPayMethods(payMethods);
        queryReqBO.setMerchantIds(merchantIdList);

        if ("1".equals(billDataBaseStrategy)) {
            //查询分库，多库扫描
            LinkedList<TopologyBO> groupNames = queryRefundBusiService.listDrdsGroupNames();
            for (TopologyBO topology : groupNames) {
                queryReqBO.setGroupName(topology.getGroupName());
                List<QueryRefundRspBO> transRefundList = queryRefundBusiService.listSuccessTransByGroupName(queryReqBO, null);
                if (CollectionUtils.isEmpty(transRefundList)) {
                    LoggerProUtils.debug(logger, "同步退款数据至临时对账表，查询数据为空。查询条件：{" + queryReqBO.toString() + "}");
                    continue;
                }

                this.createDayByTransRefund(transRefundList, request);
            }
        } else {
            //查询单独一个库
            List<QueryRefundRspBO> transRefundList = queryRefundBusiService.listSuccessTransSingleDataBase(queryReqBO, null);
            if (CollectionUtils.isEmpty(transRefundList)) {
                LoggerProUtils.debug(logger, "同步退款数据至临时对账表，查询数据为空。查询条件：{" + queryReqBO.toString() + "}");
                return;
            }

            this.createDayByTransRefund(transRefundList, request);
        }
    }

    /**
     * 根据退款成功流水创建临时对账数据
     *
     * @param transRefundList 退款流水数据集合
     * @param request         对账执行请求
     */
    private void createDayByTransRefund(List<QueryRefundRspBO> transRefundList, BillExecuteRequest request) {
        // Unlike the payment path, one request object is refilled on each pass. Every field is
        // overwritten in each iteration, so any field added to the payment mapping must also be
        // set here, or the value from the previous refund would carry over.
        BillPayBillDayCreateReqBO createReqBO = new BillPayBillDayCreateReqBO();
        for (QueryRefundRspBO trans : transRefundList) {
            createReqBO.setOrderId(trans.getOrderId());
            createReqBO.setPayOrderId(trans.getPayOrderId());
            // Refund rows also carry the refund order ID, which payment rows leave unset.
            createReqBO.setRefundOrderId(trans.getRefundOrderId());
            createReqBO.setBillDate(request.getBillDate());
            createReqBO.setBillTransId(trans.getPayNotifyTransId());
            createReqBO.setPayMethod(trans.getPayMethod());
            createReqBO.setCreateTime(queryDBDateBusiService.getDBDate());
            createReqBO.setTradeTime(trans.getTradeTime());
            createReqBO.setPaymentInsId(request.getPaymentInsId());
            createReqBO.setPaymentMchId(request.getPaymentMchId());
            // realFee comes from the refund record's payFee, converted the same way as for
            // payments.
            createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
            billPayBillDayCreateBusiService.createTrans(createReqBO);
        }
    }
}
