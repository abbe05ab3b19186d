package com.zenronix.payment.bill.comb.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.busi.BillCompareDiffCreateBusiService;
import com.zenronix.payment.bill.busi.BillCompareDiffQueryBusiService;
import com.zenronix.payment.bill.busi.BillPayBillDayCreateBusiService;
import com.zenronix.payment.bill.busi.BillPayTransUpdateSuccessBusiService;
import com.zenronix.payment.bill.busi.BillRefundTransUpdateSuccessBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffQueryRspBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayTransUpdateSuccessReqBO;
import com.zenronix.payment.bill.busi.bo.BillRefundTransUpdateSuccessReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.comb.BillPayBalanceCombService;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillBalanceException;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.TransPaymentMapper;
import com.zenronix.payment.pay.dao.po.TransPaymentPO;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billPayBalanceCombService")
public class BillPayBalanceCombServiceImpl implements BillPayBalanceCombService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private BillCompareDiffQueryBusiService billCompareDiffQueryBusiService;
    private BillPayBillDayCreateBusiService billPayBillDayCreateBusiService;
    private BillPayTransUpdateSuccessBusiService billPayTransUpdateSuccessBusiService;
    private BillRefundTransUpdateSuccessBusiService billRefundTransUpdateSuccessBusiService;
    private BillCompareDiffCreateBusiService billCompareDiffCreateBusiService;
    private CallBackNoticeService callBackNoticeService;

    /**
     * These four collaborators are field-injected by Spring after construction, so the constructor
     * cannot use them; only billDayCreate and the two add methods read them.
     */
    @Autowired
    private QueryPayTransBusiService queryPayTransBusiService;

    @Autowired
    private QueryRefundBusiService queryRefundBusiService;

    @Autowired
    private PayMethodMapper payMethodMapper;

    @Autowired
    private TransPaymentMapper transPaymentMapper;

    /**
     * Stores the six constructor-injected services that doBalance and its helpers use for querying
     * differences and updating pay-bill-day rows, transactions and difference flags.
     */
    @Autowired
    public BillPayBalanceCombServiceImpl(BillCompareDiffQueryBusiService billCompareDiffQueryBusiService,
                                         BillPayBillDayCreateBusiService billPayBillDayCreateBusiService,
                                         BillPayTransUpdateSuccessBusiService billPayTransUpdateSuccessBusiService,
                                         BillRefundTransUpdateSuccessBusiService billRefundTransUpdateSuccessBusiService,
                                         BillCompareDiffCreateBusiService billCompareDiffCreateBusiService,
                                         CallBackNoticeService callBackNoticeService) {
        this.billCompareDiffQueryBusiService = billCompareDiffQueryBusiService;
        this.billPayBillDayCreateBusiService = billPayBillDayCreateBusiService;
        this.billPayTransUpdateSuccessBusiService = billPayTransUpdateSuccessBusiService;
        this.billRefundTransUpdateSuccessBusiService = billRefundTransUpdateSuccessBusiService;
        this.billCompareDiffCreateBusiService = billCompareDiffCreateBusiService;
        this.callBackNoticeService = callBackNoticeService;
    }

    @Override
    public void doBalanceClean(BillExecuteRequest request) throws BillBalanceException {

    }

    /**
     * Runs each matching difference through its handler in list order; a BillBalanceException from
     * billDayCreate ends the loop, so differences after the failing one stay unprocessed in that
     * run.
     */
    @Override
    public void doBalance(BillExecuteRequest request) throws BillBalanceException {
        //查询差异订单数据
        BillCompareDiffQueryReqBO billCompareDiffQueryReqBO = new BillCompareDiffQueryReqBO();
        // The difference query is filtered by exactly these three request values, so one call only
        // sees one bill date for one institution and merchant.
        billCompareDiffQueryReqBO.setBillDate(request.getBillDate());
        billCompareDiffQueryReqBO.setPaymentInsId(request.getPaymentInsId());
        billCompareDiffQueryReqBO.setPaymentMchId(request.getPaymentMchId());
        List<BillCompareDiffQueryRspBO> billCompareDiffQueryRspBoS = billCompareDiffQueryBusiService.query(billCompareDiffQueryReqBO);
        // A null or empty result only logs the request at debug level and returns, leaving every
        // table untouched.
        if (billCompareDiffQueryRspBoS == null || billCompareDiffQueryRspBoS.size() < 1) {
            LoggerProUtils.debug(logger, "查询异常订单数据为空。查询条件：" + request.toString());
            return;
        }
        for (BillCompareDiffQueryRspBO diff : billCompareDiffQueryRspBoS) {
            //不是未处理的订单不做处理
            if (!Objects.equals(BillConstant.DiffDealFlag.INIT, diff.getDealFlag())) {
                continue;
            }
            // Diff types other than FEE, LESS and MORE fall through every branch and keep their
            // INIT flag.
            if (BillConstant.DiffType.FEE == diff.getDiffType()) {
                updateDiffDealFlagTodo(diff);
                updatePayBillDayFlag(diff, "2");
            } else if (BillConstant.DiffType.LESS == diff.getDiffType()) {
                // Only LESS differences are balanced automatically; the merchant id comes from the
                // request because the helper stores it on the new pay-bill-day row.
                billDayCreate(diff, request.getPaymentMchId());
            } else if (BillConstant.DiffType.MORE == diff.getDiffType()) {
                updateDiffDealFlagTodo(diff);
                updatePayBillDayFlag(diff, "4");
            }
        }
    }

    /**
     * The pay-bill-day row to update is identified by the difference's order, pay order and refund
     * order ids. Because billDayCreate replaces the difference's order id before calling this, the
     * update then uses the order id found locally.
     */
    private void updatePayBillDayFlag(BillCompareDiffQueryRspBO diff, String flag) {
        BillPayBillDayCreateReqBO reqBO = new BillPayBillDayCreateReqBO();
        reqBO.setOrderId(diff.getOrderId());
        reqBO.setPayOrderId(diff.getPayOrderId());
        reqBO.setRefundOrderId(diff.getRefundOrderId());
        reqBO.setFlag(flag);
        billPayBillDayCreateBusiService.updateFlag(reqBO);
    }

    private void updateDiffDealFlagTodo(BillCompareDiffQueryRspBO diff) {
        billCompareDiffCreateBusiService.updateDealFlag(diff.getId(), diff.getOrderId(), BillConstant.DiffDealFlag.TODO);
    }


    /**
     * Picks the payment path for order type "01" and the refund path for "02". Each path runs
     * these steps in order: look up the local order, read the trade time from the transaction
     * table, mark the transaction successful, insert the pay-bill-day row, set its flag to "3",
     * and mark the difference AUTO.
     */
    private void billDayCreate(BillCompareDiffQueryRspBO diff, String paymentMchId) {
        if ("01".equals(diff.getOrderType())) {
            BillPayTransUpdateSuccessReqBO reqBO = new BillPayTransUpdateSuccessReqBO();
            QueryPayTransRspBO queryPayTransRspBO = queryPayTransBusiService.queryByPayOrderId(diff.getPayOrderId());
            if (queryPayTransRspBO == null || "A10".equals(queryPayTransRspBO.getOrderStatus())) {
                updateDiffDealFlagTodo(diff);
                return;
            }
            TransPaymentPO qryTrans = new TransPaymentPO();
            qryTrans.setOrderType(diff.getOrderType());
            qryTrans.setTypeOrderId(diff.getPayOrderId());
            // 交易查询
            List<TransPaymentPO> query = transPaymentMapper.query(qryTrans);
            // Overwrites the difference's order id with the local one; the later flag update and
            // the AUTO update both depend on this value.
            diff.setOrderId(queryPayTransRspBO.getOrderId());

            reqBO.setOrderId(queryPayTransRspBO.getOrderId());
            reqBO.setPayOrderId(diff.getPayOrderId());
            reqBO.setPayNotifyTransId(diff.getBillTransId());
            reqBO.setPayMsg("交易成功");
            // The success update takes its fee from the bill side, while the inserted pay-bill-day
            // row takes its fee from the local order's payFee.
            reqBO.setRealFee(diff.getPayTotalFee());
            // Uses the first transaction's trade time when a non-null, non-empty one exists. If
            // the list is empty, its first element is null or its trade time is empty, the bill
            // date's toString is used instead.
            reqBO.setTradeTime(CollUtil.isEmpty(query) || query.get(0) == null || StrUtil.isEmpty(query.get(0).getTradeTime()) ?
                    diff.getBillDate().toString() : query.get(0).getTradeTime());
            // The transaction is marked successful before the insert, so an insert failure is
            // rethrown as BillBalanceException after this update has already been issued, and the
            // difference keeps its INIT flag.
            billPayTransUpdateSuccessBusiService.updateSuccess(reqBO);
            try {
                addPayBillDataPayTrans(queryPayTransRspBO.getOrderId(), queryPayTransRspBO, diff, paymentMchId);
            } catch (Exception e) {
                throw new BillBalanceException("平账处理异常，插入paybill-day表(支付)异常：" + e.getMessage(), e);
            }
            updatePayBillDayFlag(diff, "3");

            // AUTO is set only after the update, the insert and the flag change have all returned
            // without an exception.
            billCompareDiffCreateBusiService.updateDealFlag(diff.getId(), diff.getOrderId(), BillConstant.DiffDealFlag.AUTO);
        } else if ("02".equals(diff.getOrderType())) {
            BillRefundTransUpdateSuccessReqBO reqBO = new BillRefundTransUpdateSuccessReqBO();
            QueryRefundRspBO queryRefundRspBO = queryRefundBusiService.queryByRefundOrderId(diff.getRefundOrderId());
            if (queryRefundRspBO == null || "B10".equals(queryRefundRspBO.getOrderStatus())) {
                updateDiffDealFlagTodo(diff);
                return;
            }
            TransPaymentPO qryTrans = new TransPaymentPO();
            qryTrans.setOrderType(diff.getOrderType());
            qryTrans.setTypeOrderId(diff.getRefundOrderId());
            // 交易查询
            List<TransPaymentPO> query = transPaymentMapper.query(qryTrans);


            // As in the payment path, the difference's order id is replaced so that the flag
            // updates below address the local order.
            diff.setOrderId(queryRefundRspBO.getOrderId());
            reqBO.setOrderId(queryRefundRspBO.getOrderId());
            reqBO.setRefundOrderId(diff.getRefundOrderId());
            reqBO.setPayNotifyTransId(diff.getBillTransId());
            reqBO.setPayMsg("交易成功");
            reqBO.setRealFee(diff.getPayTotalFee());
            reqBO.setTradeTime(CollUtil.isEmpty(query) || query.get(0) == null || StrUtil.isEmpty(query.get(0).getTradeTime()) ?
                    diff.getBillDate().toString() : query.get(0).getTradeTime());
            billRefundTransUpdateSuccessBusiService.updateSuccess(reqBO);
            try {
                addPayBillDataRefundTrans(queryRefundRspBO.getOrderId(), queryRefundRspBO, diff, paymentMchId);
            } catch (Exception e) {
                throw new BillBalanceException("平账处理异常，插入paybill-day表(退款)异常：" + e.getMessage(), e);
            }
            updatePayBillDayFlag(diff, "3");

            billCompareDiffCreateBusiService.updateDealFlag(diff.getId(), diff.getOrderId(), BillConstant.DiffDealFlag.AUTO);
        } else {
            // Order types other than "01" and "02" are handed to manual handling.
            updateDiffDealFlagTodo(diff);
        }
    }

    /**
     * Builds the pay-bill-day row from the local pay order. It takes its create time from the
     * database's date through payMethodMapper rather than the JVM clock, and its real fee from
     * payFee passed through MoneyUtils.haoToFen and converted to a long.
     */
    private void addPayBillDataPayTrans(Long orderId, QueryPayTransRspBO trans, BillCompareDiffQueryRspBO diff, String paymentMchId) throws Exception {
        BillPayBillDayCreateReqBO createReqBO = new BillPayBillDayCreateReqBO();
        createReqBO.setOrderId(orderId);
        createReqBO.setPayOrderId(trans.getPayOrderId());
        createReqBO.setBillDate(diff.getBillDate());
        createReqBO.setBillTransId(trans.getPayNotifyTransId());
        createReqBO.setPayMethod(trans.getPayMethod());
        createReqBO.setCreateTime(payMethodMapper.getDBDate().getDate());
        createReqBO.setTradeTime(trans.getTradeTime());
        createReqBO.setPaymentInsId(diff.getPaymentInsId());
        createReqBO.setPaymentMchId(paymentMchId);
        createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
        billPayBillDayCreateBusiService.createTrans(createReqBO);
    }

    /**
     * Same row layout as the payment version, plus the refund order id. The pay order id, notify
     * transaction id and fee are read from the local refund order.
     */
    private void addPayBillDataRefundTrans(Long orderId, QueryRefundRspBO trans, BillCompareDiffQueryRspBO diff, String paymentMchId) throws Exception {
        BillPayBillDayCreateReqBO createReqBO = new BillPayBillDayCreateReqBO();
        createReqBO.setOrderId(orderId);
        createReqBO.setPayOrderId(trans.getPayOrderId());
        createReqBO.setRefundOrderId(trans.getRefundOrderId());
        createReqBO.setBillDate(diff.getBillDate());
        createReqBO.setBillTransId(trans.getPayNotifyTransId());
        createReqBO.setPayMethod(trans.getPayMethod());
        createReqBO.setCreateTime(payMethodMapper.getDBDate().getDate());
        createReqBO.setTradeTime(trans.getTradeTime());
        createReqBO.setPaymentInsId(diff.getPaymentInsId());
        createReqBO.setPaymentMchId(paymentMchId);
        createReqBO.setRealFee(MoneyUtils.haoToFen(trans.getPayFee()).longValue());
        billPayBillDayCreateBusiService.createTrans(createReqBO);
    }

}
