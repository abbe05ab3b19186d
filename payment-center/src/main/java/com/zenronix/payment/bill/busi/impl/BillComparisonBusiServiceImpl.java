/*
 * Reconciles one bill date of one payment institution and merchant by comparing the payment
 * center's transactions with the institution's bill data and recording each mismatch.
 * dealBillCheck runs four mapper queries and merges them into two lists: rows the center has more
 * of and rows it has less of. It then writes one diff row per entry, each with the INIT deal flag.
 * billFlag sets a bill flag on the transactions for the same date, institution and merchant. Both
 * methods return a response built by PayProRspUtil.generateSucRspBo.
 */
package com.zenronix.payment.bill.busi.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.zenronix.payment.bill.busi.BillComparisonBusiService;
import com.zenronix.payment.bill.comb.bo.BillComparisonReqBO;
import com.zenronix.payment.bill.comb.bo.BillComparisonRspBO;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.pay.dao.BillCompareDiffMapper;
import com.zenronix.payment.pay.dao.TransPaymentMapper;
import com.zenronix.payment.pay.dao.po.BillCompareDiffPO;
import com.zenronix.payment.pay.dao.po.BillCompareDiffRspPO;
import com.zenronix.payment.pay.dao.po.TransPaymentPO;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billComparisonBusiService")
public class BillComparisonBusiServiceImpl implements BillComparisonBusiService {

    private static final Logger log = LoggerFactory.getLogger(BillComparisonBusiServiceImpl.class);

    @Autowired
    TransPaymentMapper transPaymentMapper;

    @Autowired
    BillCompareDiffMapper billCompareDiffMapper;


    /**
     * 对账 支付中心对比支付机构
     */
    @Override
    public BillComparisonRspBO dealBillCheck(BillComparisonReqBO billComReqBO) {
        // Only the merchant id is appended to the log line, not the whole request.
        log.info("支付中心数据与支付机构数据对账开始，入参BillComparisonReqBO" + billComReqBO.getPaymentMchId());
        BillComparisonRspBO rsp = PayProRspUtil.generateSucRspBo(BillComparisonRspBO.class);
        // This filter of bill date, institution id and merchant id is passed unchanged to all four
        // queries.
        TransPaymentPO record = new TransPaymentPO();
        record.setBillDate(billComReqBO.getBillDate());
        record.setPaymentInsId(billComReqBO.getPaymentInsId());
        record.setPaymentMchId(billComReqBO.getPaymentMchId());
        List<BillCompareDiffRspPO> billCompareDiffList = transPaymentMapper.selectDiffByMoreEqual(record);
        // The refund results are added with addAll into the list the first query returned, so
        // payment and refund entries are written through the same loop.
        List<BillCompareDiffRspPO> billCompareDiffListWithRefund = transPaymentMapper.selectDiffByMoreEqualWithRefund(record);
        // 集中处理多的差异订单
        billCompareDiffList.addAll(billCompareDiffListWithRefund);
        // 少的差异订单信息
        List<BillCompareDiffRspPO> billCompareDiffListLess = transPaymentMapper.selectDiffByLess(record);
        // As with the "more" lists, refund entries are merged into the list from selectDiffByLess
        // so that one loop handles both.
        List<BillCompareDiffRspPO> billCompareDiffListLessWithRefund = transPaymentMapper.selectDiffByLessWithRefund(record);

        // 集中处理少掉的差异订单
        billCompareDiffListLess.addAll(billCompareDiffListLessWithRefund);

        if (!CollectionUtil.isEmpty(billCompareDiffList)) {
            log.debug("支付中心比支付机构多订单的写入差异表");
            // In "more" rows the ids, order date, type and totalFee come from the Day-suffixed
            // getters, and only payTotalFee comes from the Pay-suffixed one. The bill date is
            // taken from the request, not from the row.
            for (BillCompareDiffRspPO diffBO : billCompareDiffList) {
                BillCompareDiffPO diffPo = new BillCompareDiffPO();
                diffPo.setBusiId(diffBO.getBusiIdDay());
                diffPo.setPaymentInsId(diffBO.getPaymentInsIdDay());
                diffPo.setPaymentMchId(diffBO.getPaymentMchIdDay());
                diffPo.setOutOrderId(diffBO.getOutOrderIdDay());
                diffPo.setOrderId(diffBO.getOrderIdDay());
                diffPo.setPayOrderId(diffBO.getPayOrderIdDay());
                diffPo.setRefundOrderId(diffBO.getRefundOrderIdDay());
                diffPo.setBillTransId(diffBO.getBillTransIdDay());
                diffPo.setOrderDate(diffBO.getCreateDateDay());
                diffPo.setOrderType(diffBO.getOrderTypeDay());
                diffPo.setBillDate(billComReqBO.getBillDate());
                diffPo.setDealFlag(BillConstant.DiffDealFlag.INIT);
                // The create date uses the JVM clock here, whereas the monitor service reads its
                // times from the database.
                diffPo.setCreateDate(new Date());
                diffPo.setDiffType(BillConstant.DiffType.MORE);
                diffPo.setTotalFee(diffBO.getRealFeeDay());
                diffPo.setPayTotalFee(diffBO.getRealFeePay());
                billCompareDiffMapper.insertDiff(diffPo);
            }
        }
        if (!CollectionUtil.isEmpty(billCompareDiffListLess)) {
            log.debug("支付中心数据比支付机构数据少处理写入差异表");
            // "Less" rows take their ids, type and payTotalFee from the Pay-suffixed getters.
            for (BillCompareDiffRspPO lessBo : billCompareDiffListLess) {
                BillCompareDiffPO diffLessPo = new BillCompareDiffPO();
                diffLessPo.setBusiId(lessBo.getBusiIdPay());
                diffLessPo.setPaymentInsId(lessBo.getPaymentInsIdPay());
                diffLessPo.setPaymentMchId(lessBo.getPaymentMchIdPay());
                diffLessPo.setCreateDate(new Date());
                // The single id in typeOrderIdPay goes to the pay order id when the order type is
                // "01", and to the refund order id for any other value, null included.
                if ("01".equals(lessBo.getOrderTypePay())) {
                    diffLessPo.setPayOrderId(lessBo.getTypeOrderIdPay());
                } else {
                    diffLessPo.setRefundOrderId(lessBo.getTypeOrderIdPay());
                }
                diffLessPo.setBillTransId(lessBo.getTypeTransIdPay());
                diffLessPo.setOrderType(lessBo.getOrderTypePay());
                diffLessPo.setBillDate(billComReqBO.getBillDate());
                diffLessPo.setPayTotalFee(lessBo.getRealFeePay());
                diffLessPo.setDealFlag(BillConstant.DiffDealFlag.INIT);
                // A row with a center order id is stored as type FEE, together with that id and
                // the center's fee from getRealFeeDay. A row without one is stored as LESS and
                // leaves orderId and totalFee unset.
                if (lessBo.getOrderIdPay() == null) {
                    // 支付中心无对应订单
                    diffLessPo.setDiffType(BillConstant.DiffType.LESS);
                } else {
                    diffLessPo.setDiffType(BillConstant.DiffType.FEE);
                    diffLessPo.setOrderId(lessBo.getOrderIdPay());
                    diffLessPo.setTotalFee(lessBo.getRealFeeDay());
                }
                billCompareDiffMapper.insertDiff(diffLessPo);
            }
        }
        return rsp;

    }

    @Override
    public BillComparisonRspBO billFlag(BillComparisonReqBO billComReqBO) {
        BillComparisonRspBO rsp = PayProRspUtil.generateSucRspBo(BillComparisonRspBO.class);
        TransPaymentPO record = new TransPaymentPO();
        record.setBillDate(billComReqBO.getBillDate());
        record.setPaymentInsId(billComReqBO.getPaymentInsId());
        record.setPaymentMchId(billComReqBO.getPaymentMchId());
        // The flag "1" is passed to updateBillFlag with the same three filter fields that
        // dealBillCheck uses.
        record.setBillFlag("1");
        transPaymentMapper.updateBillFlag(record);
        return rsp;

    }


}
