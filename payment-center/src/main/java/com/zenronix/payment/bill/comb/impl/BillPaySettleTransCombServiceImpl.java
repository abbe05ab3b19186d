/*
 * Moves one bill date's temporary reconciliation rows into the settlement table for one
 * institution and merchant. doSyncSettleTransClean deletes the settlement rows for that bill date,
 * institution and merchant. doSyncSettleTransDay reads the temporary rows in ten slices. For each
 * row it looks up the order's payment or refund records and the temporary rows that share its
 * order ID. It writes a settlement row only when those counts agree and, for multi-record orders,
 * only when the order is not already in the duplicate-check table. The other private helpers build
 * a previous-day removal, a count-type difference record and a flag update from a temporary row.
 */
package com.zenronix.payment.bill.comb.impl;

import cn.hutool.core.collection.CollUtil;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.busi.BillCompareDiffCreateBusiService;
import com.zenronix.payment.bill.busi.BillPayBillDayCreateBusiService;
import com.zenronix.payment.bill.busi.BillPayBillDayRemoveBusiService;
import com.zenronix.payment.bill.busi.BillSettleTransCreateBusiService;
import com.zenronix.payment.bill.busi.BillSettleTransRemoveBusiService;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.BillCompareDiffCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillPayBillDayRemoveBatchReqBO;
import com.zenronix.payment.bill.busi.bo.BillSettleTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillSettleTransRemoveBusiReqBO;
import com.zenronix.payment.bill.busi.bo.PayBillDayBO;
import com.zenronix.payment.bill.busi.bo.QueryPayDayReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.comb.BillPaySettleTransCombService;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.bill.exception.BillSyncSettleTransException;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.constant.OrderConstant;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billPaySettleTransCombService")
public class BillPaySettleTransCombServiceImpl implements BillPaySettleTransCombService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private BillSettleTransCreateBusiService billSettleTransCreateBusiService;
    @Autowired
    private BillSettleTransRemoveBusiService billSettleTransRemoveBusiService;
    @Autowired
    private BillPayBillDayRemoveBusiService billPayBillDayRemoveBusiService;
    @Autowired
    private QueryPayTransBusiService queryPayTransBusiService;
    @Autowired
    private QueryRefundBusiService queryRefundBusiService;
    @Autowired
    private BillCompareDiffCreateBusiService billCompareDiffCreateBusiService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private BillPayBillDayCreateBusiService billPayBillDayCreateBusiService;

    @Override
    public void doSyncSettleTransClean(BillExecuteRequest request) throws BillSyncSettleTransException {
        //删除该账期的结算表数据
        BillSettleTransRemoveBusiReqBO reqBO = new BillSettleTransRemoveBusiReqBO();
        // Keys match the three request fields that doSyncSettleTransDay uses to select temporary
        // rows.
        reqBO.setBillDate(request.getBillDate());
        reqBO.setPaymentInsId(request.getPaymentInsId());
        reqBO.setPaymentMchId(request.getPaymentMchId());
        billSettleTransRemoveBusiService.removeBatch(reqBO);
    }

    @Override
    public void doSyncSettleTransDay(BillExecuteRequest request) throws BillSyncSettleTransException {

        //此处分10次查询对账表数据
        int totalItem = 10;
        // Ten separate queries each receive the slice count 10 and the current index 0 to 9.
        // Changing totalItem changes both the number of passes and the count sent with every
        // query.
        for (int i = 0; i < totalItem; i++) {
            QueryPayDayReqBO queryPayDayReqBO = new QueryPayDayReqBO();

            //设置账期
            queryPayDayReqBO.setBillDate(request.getBillDate());

            //设置支付机构Id
            queryPayDayReqBO.setPaymentInsId(request.getPaymentInsId());

            //设置支付机构商户Id
            queryPayDayReqBO.setPaymentMchId(request.getPaymentMchId());

            //设置抽取次数
            queryPayDayReqBO.setTotalItem(Integer.valueOf(totalItem).longValue());

            //设置当前抽取序号
            queryPayDayReqBO.setCurrentItem(Integer.valueOf(i).longValue());

            //查询数据
            List<PayBillDayBO> bos = billSettleTransCreateBusiService.query(queryPayDayReqBO);

            //如果未查询到数据
            if (bos == null || bos.size() < 1) {
                //记录数据打印
                LoggerProUtils.debug(logger, "查询临时对账表数据为空。查询条件：" + queryPayDayReqBO.toString());
                // An empty slice is logged and skipped; the later slices are still queried.
                continue;
            }

            //开始生成结算表
            createSettleTrans(bos);
        }
    }

    /**
     * 移除临时对账表对应的数据
     */
    private void removeBillDay(BillExecuteRequest request) {
        //删除前一个账期的数据
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        // The bill date, a yyyyMMdd number, is parsed as a LocalDate, moved back one day and
        // formatted back to the same numeric form. Month and year boundaries therefore roll over,
        // so the first of a month gives the last day of the previous month. A bill date whose text
        // does not fit the eight-digit pattern throws DateTimeParseException.
        Long removeDate = Long.valueOf(LocalDate.parse(request.getBillDate().toString(), formatter).minusDays(1L).format(formatter));
        BillPayBillDayRemoveBatchReqBO reqBO = new BillPayBillDayRemoveBatchReqBO();
        reqBO.setBillDate(removeDate);
        reqBO.setPaymentInsId(request.getPaymentInsId());
        reqBO.setPaymentMchId(request.getPaymentMchId());
        billPayBillDayRemoveBusiService.removeBatch(reqBO);
    }

    /**
     * 创建数据结算表
     */
    private void createSettleTrans(List<PayBillDayBO> bos) {
        // The request-type test and the refund-type test are two separate ifs. A row whose
        // orderType passes neither test writes nothing.
        for (PayBillDayBO bo : bos) {
            //如果是请求类型开始构建请求数据
            if (OrderConstant.isOrderTypeRequest(bo.getOrderType())) {
                // The first payment record's createTime becomes the settlement row's createTime;
                // for refunds the first refund record's createTime is used the same way.
                List<QueryPayTransRspBO> payTrans = queryPayTransBusiService.listByOrderId(bo.getOrderId());
                //如果支付表查询到记录
                if (!CollUtil.isEmpty(payTrans)) {
                    //开始创建结算表
                    createSettleTransAndRemoceBillDayTransByOrderTransCount(bo, payTrans, payTrans.get(0).getCreateTime());
                }

            }

            //如果是退款类型开始构建逆向请求数据
            if (OrderConstant.isOrderTypeRefund(bo.getOrderType())) {
                List<QueryRefundRspBO> refundTrans = queryRefundBusiService.listByOrderId(bo.getOrderId());
                //如果退款表查询到记录
                if (!CollUtil.isEmpty(refundTrans)) {
                    //开始创建结算表
                    createSettleTransAndRemoceBillDayTransByOrderTransCount(bo, refundTrans, refundTrans.get(0).getCreateTime());
                }
            }

        }
    }

    /**
     * 根据交易数量与临时对账表数量创建结算表数据
     */
    private void createSettleTransAndRemoceBillDayTransByOrderTransCount(PayBillDayBO reqBO, List<?> orderTrans, Date createTime) {
        //如果查询不到支付或者退款历史，不处理
        if (orderTrans == null || orderTrans.size() < 1) {
            // Repeats the caller's emptiness check, so a null or empty record list also ends here.
            return;
        }

        // Looks up the temporary rows for the same order ID, so their count can be compared with
        // the payment or refund record count.
        List<PayBillDayBO> dayTrans = billSettleTransCreateBusiService.listByOrderId(reqBO.getOrderId());
        //如果临时对账表对应不到订单，不处理
        if (dayTrans == null || dayTrans.size() < 1) {
            return;
        }

        // createTime is written onto the caller's row object itself, and the settlement copy made
        // below reads it from there.
        reqBO.setCreateTime(createTime);

        //如果交易数只有一个
        if (orderTrans.size() == 1 && dayTrans.size() == 1) {
            //开始生成数据
            this.createSettleTransByPayBillDay(reqBO);
            // One record against one temporary row is written straight away, without consulting
            // the duplicate-check table.
            return;
        } else {
            //查询判重表中是否有该订单，如果有则不处理配平
            boolean result = billSettleTransCreateBusiService.hasOrderId(reqBO.getOrderId());
            // With more than one row on either side, an order already in the duplicate-check table
            // is skipped. Otherwise a row is written only when the counts match: 2 payment records
            // and 2 temporary rows write one settlement row here, while 2 and 1 write nothing.
            if (result) {
                //不处理
                return;
            }

            //如果交易数量和临时对账表数量相等，表示两边交易数是一致的。
            if (orderTrans.size() == dayTrans.size()) {
                //开始生成数据
                this.createSettleTransByPayBillDay(reqBO);
            }
        }
    }

    /**
     * 创建结算表数据
     */
    private void createSettleTransByPayBillDay(PayBillDayBO billDayBO) {
        BillSettleTransCreateReqBO reqBO = new BillSettleTransCreateReqBO();
        // Properties are copied by matching name and compatible type, so a field renamed on either
        // BO stops being copied without any error.
        BeanUtils.copyProperties(billDayBO, reqBO);
        billSettleTransCreateBusiService.create(reqBO);
    }

    /**
     * 生成对账单差异
     */
    private void createDiff(PayBillDayBO pmcPayPO) {
        // Builds a count-type difference entry from a temporary row. The order date comes from the
        // row's createTime, the total fee from realFee, and the difference creation date from the
        // database clock.
        BillCompareDiffCreateReqBO diff = new BillCompareDiffCreateReqBO();
        diff.setPaymentInsId(pmcPayPO.getPaymentInsId());
        diff.setBillDate(pmcPayPO.getBillDate());
        diff.setDiffType(BillConstant.DiffType.COUNT);
        //差异日期
        diff.setCreateDate(queryDBDateBusiService.getDBDate());
        diff.setBusiId(pmcPayPO.getBusiId());
        diff.setOrderType(pmcPayPO.getOrderType());
        diff.setOutOrderId(pmcPayPO.getOutOrderId());
        diff.setOrderId(pmcPayPO.getOrderId());
        diff.setPayOrderId(pmcPayPO.getPayOrderId());
        diff.setRefundOrderId(pmcPayPO.getRefundOrderId());
        diff.setBillTransId(pmcPayPO.getBillTransId());
        //下单时间
        diff.setOrderDate(pmcPayPO.getCreateTime());
        //订单金额
        diff.setTotalFee(pmcPayPO.getRealFee());
        billCompareDiffCreateBusiService.create(diff);

    }

    /**
     * 更新支付记录的对账标志位
     */
    private void updatePayBillDayFlag(PayBillDayBO billDayBO) {
        // Identifies the temporary row by its order, pay order and refund order IDs and sets its
        // flag to the string "-2".
        BillPayBillDayCreateReqBO reqBO = new BillPayBillDayCreateReqBO();
        reqBO.setOrderId(billDayBO.getOrderId());
        reqBO.setPayOrderId(billDayBO.getPayOrderId());
        reqBO.setRefundOrderId(billDayBO.getRefundOrderId());
        reqBO.setFlag("-2");
        billPayBillDayCreateBusiService.updateFlag(reqBO);
    }
}
