/*
 * Builds the daily reconciliation summary for one bill date. Four queries run: the pay center's
 * bill table and the institution transaction table, each once for pay orders ("01") and once for
 * refunds ("02"). getPo groups the results by institution id and merchant number and adds them
 * into eight counters. The date's old summary rows are deleted and the new ones inserted, so
 * running it again for the same date replaces earlier results.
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

@Service
public class PayProBillSummaryBusiServiceImpl implements PayProBillSummaryBusiService {
    @Autowired
    private PayBillDayMapper payBillDayMapper;
    @Autowired
    private TransPaymentMapper transPaymentMapper;
    @Autowired
    private PBillResultMapper pBillResultMapper;


    @Override
    public PayProBillSummaryBusiServiceRspBo addSummaryResult(PayProBillSummaryBusiServiceReqBo reqBo) {
        // The request is validated before any query, so an invalid request fails without touching
        // the tables.
        ArgValidator.validateArgWithThrow(reqBo);
        PayProBillSummaryBusiServiceRspBo rspBo= PayProRspUtil.generateSucRspBo(PayProBillSummaryBusiServiceRspBo.class);
        //查询支付中心与支付机构当日的支付、退款汇总
        Long billDate=reqBo.getBillDate();
        PayProQryBillAllResultPo qryPayResultPo=new PayProQryBillAllResultPo();
        qryPayResultPo.setBillDate(billDate);
        qryPayResultPo.setOrderType("01");
        List<PayProQryBillAllResultRspPo> qryPayResultRsp=payBillDayMapper.selectBillResult(qryPayResultPo);
        List<PayProQryBillAllResultRspPo> qryPaymentPayResultRsp=transPaymentMapper.selectBillResult(qryPayResultPo);
        // One query object is reused for all four calls, so order type "01" must be set before the
        // first two and "02" before the last two.
        qryPayResultPo.setOrderType("02");
        List<PayProQryBillAllResultRspPo> qryRefundResultRsp=payBillDayMapper.selectBillResult(qryPayResultPo);
        List<PayProQryBillAllResultRspPo> qryPaymentRefundResultRsp=transPaymentMapper.selectBillResult(qryPayResultPo);
        //按支付机构及商户号分组累加后批量写入
        Map<String,PBillResultPo> dataMap=new HashMap<>();
        for(PayProQryBillAllResultRspPo tmp :qryPayResultRsp){
            PBillResultPo po=getPo(billDate, dataMap, tmp);
            // Counts are added through intValue, so a count above Integer.MAX_VALUE would wrap
            // before being added.
            po.setPayCenterPayCount(po.getPayCenterPayCount()+tmp.getTCount().intValue());
            po.setPayCenterPayFee(po.getPayCenterPayFee()+tmp.getTFee());
        }
        // A pair that appears on only one side still gets a row, with zeros in the other side's
        // counters, which is what reveals the mismatch.
        for(PayProQryBillAllResultRspPo tmp :qryPaymentPayResultRsp){
            PBillResultPo po=getPo(billDate, dataMap, tmp);
            po.setPaymentInsPayCount(po.getPaymentInsPayCount()+tmp.getTCount().intValue());
            po.setPaymentInsPayFee(po.getPaymentInsPayFee()+tmp.getTFee());
        }
        for(PayProQryBillAllResultRspPo tmp :qryRefundResultRsp){
            PBillResultPo po=getPo(billDate, dataMap, tmp);
            po.setPayCenterRefundCount(po.getPayCenterRefundCount()+tmp.getTCount().intValue());
            po.setPayCenterRefundFee(po.getPayCenterRefundFee()+tmp.getTFee());
        }
        for(PayProQryBillAllResultRspPo tmp :qryPaymentRefundResultRsp){
            PBillResultPo po=getPo(billDate, dataMap, tmp);
            po.setPaymentInsRefundCount(po.getPaymentInsRefundCount()+tmp.getTCount().intValue());
            po.setPaymentInsRefundFee(po.getPaymentInsRefundFee()+tmp.getTFee());
        }
        List<PBillResultPo> dataList=new ArrayList<>(dataMap.values());
        //当日汇总覆盖之前各次执行写入的汇总
        PBillResultPo removePo=new PBillResultPo();
        removePo.setBillDate(billDate);
        // All rows for the date are removed even when the new list is empty, so a day with no data
        // ends with no summary rows.
        pBillResultMapper.removeBatch(removePo);
        if (!dataList.isEmpty()) {
            pBillResultMapper.insertBatch(dataList);
        }
        return rspBo;
    }

    /**
     * The key joins institution id and merchant number with an underscore, e.g. 5 and "M01" give
     * "5_M01"; a null part becomes the text "null".
     */
    private PBillResultPo getPo(Long billDate, Map<String, PBillResultPo> dataMap, PayProQryBillAllResultRspPo tmp) {
        String mapKey=tmp.getPaymentInsId()+"_"+tmp.getPaymentMchId();
        PBillResultPo po=dataMap.get(mapKey);
        if(po==null){
            po=new PBillResultPo();
            po.setBillDate(billDate);
            String billDateStr=billDate.toString();
            DateTime billDateTime=DateTime.parse(billDateStr,DateTimeFormat.forPattern("yyyyMMdd"));
            //获取当月字段
            po.setBillMonth(Long.valueOf(billDateTime.toString("yyyyMM")));
            po.setPaymentIns(tmp.getPaymentInsId());
            po.setPaymentMchId(tmp.getPaymentMchId());
            // Every counter starts at 0 so the callers' additions never unbox a null Long.
            po.setPayCenterPayCount(0L);
            po.setPayCenterPayFee(0L);
            po.setPayCenterRefundCount(0L);
            po.setPayCenterRefundFee(0L);
            po.setPaymentInsPayCount(0L);
            po.setPaymentInsPayFee(0L);
            po.setPaymentInsRefundCount(0L);
            po.setPaymentInsRefundFee(0L);
            dataMap.put(mapKey,po);
        }
        return po;
    }
}
