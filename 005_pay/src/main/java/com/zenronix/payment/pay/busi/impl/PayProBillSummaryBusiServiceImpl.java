/*
 * Builds the reconciliation summary for one bill date and stores it as result rows. Payment totals
 * (order type "01") and refund totals ("02") are read from two mappers, payBillDayMapper and
 * transPaymentMapper, with one shared query object. That gives four result lists. Each row is
 * merged into one PBillResultPo per payment institution and merchant pair, whose eight counters
 * start at zero. All merged rows are then written in a single batch insert. The response is the
 * success BO built before any query runs.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProBillSummaryBusiService;
import com.zenronix.payment.pay.busi.bo.PayProBillSummaryBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillSummaryBusiServiceRspBo;
import com.zenronix.payment.pay.dao.PBillResultMapper;
import com.zenronix.payment.pay.dao.PayBillDayMapper;
import com.zenronix.payment.pay.dao.TransPaymentMapper;
import com.zenronix.payment.pay.dao.po.PBillResultPo;
import com.zenronix.payment.pay.dao.po.PayProQryBillAllResultPo;
import com.zenronix.payment.pay.dao.po.PayProQryBillAllResultRspPo;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
* <ul>
* <li>类名: com.zenronix.payment.pay.busi.impl.PayProBillSummaryBusiServiceImpl</li>
* <li>功能说明: 对帐单汇总 业务逻辑实现</li>
* </ul>
*/
@Service
public class PayProBillSummaryBusiServiceImpl implements PayProBillSummaryBusiService{

    @Autowired
    private PayBillDayMapper payBillDayMapper;

    @Autowired
    private TransPaymentMapper transPaymentMapper;

    @Autowired
    private PBillResultMapper pBillResultMapper;

    @Override
    public PayProBillSummaryBusiServiceRspBo addSummaryResult(PayProBillSummaryBusiServiceReqBo reqBo) {

        // 入参校验
        ArgValidator.validateArgWithThrow(reqBo);

        // 返回BO实例
        PayProBillSummaryBusiServiceRspBo rspBo = PayProRspUtil.generateSucRspBo(PayProBillSummaryBusiServiceRspBo.class);
        // billDate is a Long that getPo parses as yyyyMMdd text, so it must have exactly that
        // eight-digit form.
        Long billDate = reqBo.getBillDate();

        PayProQryBillAllResultPo qryPayResultPo = new PayProQryBillAllResultPo();
        qryPayResultPo.setBillDate(billDate);

        // Both "01" queries must run before the order type is switched to "02" below, because the
        // same query object is reused and changed in place.
        qryPayResultPo.setOrderType("01");
        List<PayProQryBillAllResultRspPo> qryPayResultRsp = payBillDayMapper.selectBillResult(qryPayResultPo);
        List<PayProQryBillAllResultRspPo> qryPaymentPayResultRsp = transPaymentMapper.selectBillResult(qryPayResultPo);


        qryPayResultPo.setOrderType("02");
        List<PayProQryBillAllResultRspPo> qryRefundResultRsp = payBillDayMapper.selectBillResult(qryPayResultPo);
        List<PayProQryBillAllResultRspPo> qryPaymentRefundResultRsp = transPaymentMapper.selectBillResult(qryPayResultPo);

        // Rows are keyed by "paymentInsId_paymentMchId". Rows for the same pair from all four
        // lists accumulate into one result object, so each pair yields one stored row.
        Map<String, PBillResultPo> dataMap = new HashMap<>();
        for (PayProQryBillAllResultRspPo tmp : qryPayResultRsp) {
            PBillResultPo po = getPo(billDate, dataMap, tmp);
            // Each row adds its count and fee to the pay-center payment totals. Later loops fill
            // the other six counters of the same object.
            po.setPayCenterPayCount(po.getPayCenterPayCount() + tmp.getTCount().intValue());
            po.setPayCenterPayFee(po.getPayCenterPayFee() + tmp.getTFee());
        }
        for (PayProQryBillAllResultRspPo tmp : qryPaymentPayResultRsp) {
            PBillResultPo po = getPo(billDate, dataMap, tmp);
            po.setPaymentInsPayCount(po.getPaymentInsPayCount() + tmp.getTCount().intValue());
            po.setPaymentInsPayFee(po.getPaymentInsPayFee() + tmp.getTFee());
        }
        for (PayProQryBillAllResultRspPo tmp : qryRefundResultRsp) {
            PBillResultPo po = getPo(billDate, dataMap, tmp);
            po.setPayCenterRefundCount(po.getPayCenterRefundCount() + tmp.getTCount().intValue());
            po.setPayCenterRefundFee(po.getPayCenterRefundFee() + tmp.getTFee());
        }
        for (PayProQryBillAllResultRspPo tmp : qryPaymentRefundResultRsp) {
            PBillResultPo po = getPo(billDate, dataMap, tmp);
            po.setPaymentInsRefundCount(po.getPaymentInsRefundCount() + tmp.getTCount().intValue());
            po.setPaymentInsRefundFee(po.getPaymentInsRefundFee() + tmp.getTFee());
        }

        // When all four queries return nothing, no insert is made, but the success response is
        // still returned.
        List<PBillResultPo> dataList = new ArrayList<>(dataMap.values());
        if (!CollectionUtils.isEmpty(dataList)) {
            pBillResultMapper.insertBatch(dataList);
        }



        return rspBo;
    }

    /**
     * Returns the accumulator for the row's institution and merchant pair, creating it on first
     * sight. All eight counters are set to 0 so the callers' additions never start from null.
     * String concatenation turns a null id into the text "null", so rows with null ids still share
     * one key.
     */
    private PBillResultPo getPo(Long billDate, Map<String, PBillResultPo> dataMap, PayProQryBillAllResultRspPo tmp) {
        String mapKey = tmp.getPaymentInsId() + "_" + tmp.getPaymentMchId();
        PBillResultPo po = dataMap.get(mapKey);
        if (po == null) {
            po = new PBillResultPo();
            po.setBillDate(billDate);
            String billDateStr = billDate.toString();
            // Joda's parse throws IllegalArgumentException when the text does not match yyyyMMdd.
            // The month is the same date printed as yyyyMM, which is the first six digits of
            // billDate.
            DateTime billDateTime = DateTime.parse(billDateStr, DateTimeFormat.forPattern("yyyyMMdd"));
            po.setBillMonth(Long.valueOf(billDateTime.toString("yyyyMM")));
            po.setPaymentIns(tmp.getPaymentInsId());
            po.setPaymentMchId(tmp.getPaymentMchId());
            po.setPayCenterPayCount(0L);
            po.setPayCenterPayFee(0L);
            po.setPayCenterRefundCount(0L);
            po.setPayCenterRefundFee(0L);
            po.setPaymentInsPayCount(0L);
            po.setPaymentInsPayFee(0L);
            po.setPaymentInsRefundCount(0L);
            po.setPaymentInsRefundFee(0L);
            dataMap.put(mapKey, po);
        }
        return po;
    }
}
