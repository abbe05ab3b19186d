/*
 * Serves a POST endpoint that builds a per-day income trend for every merchant created by a given
 * operator id. The request is validated first. The operator's merchants are then looked up and
 * reduced to a set of distinct ids. Aggregated pay and refund statistics are queried over a window
 * that ends at today's midnight, and both result lists go to generateRspBo, which appends one
 * entry per day to the response's list in place. The response already carries its success code and
 * an empty list before any query runs, so every early return still yields a success response with
 * no days.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransStatisticResultPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransStatisticResultPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryIncomeTrendChartWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryIncomeTrendChartBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryIncomeTrendChartWebRspBo;
import com.zenronix.payment.pay.web.service.QueryIncomeTrendChartWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryIncomeTrendChartWebService")
public class QueryIncomeTrendChartWebServiceImpl implements QueryIncomeTrendChartWebService {
    private final static Logger LOGGER = LoggerFactory.getLogger(QueryIncomeTrendChartWebServiceImpl.class);
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;
    @Override
    @PostMapping("queryIncomTrend")
    public QueryIncomeTrendChartWebRspBo queryIncomTrend(@RequestBody QueryIncomeTrendChartWebReqBo reqBo) {
        LOGGER.info("入参："+ JSON.toJSONString(reqBo));
        // Throws BusinessException when the request is null or operId or totalDays is blank, so
        // the code below can read both fields without null checks.
        validateArg(reqBo);
        QueryIncomeTrendChartWebRspBo rspBo = new QueryIncomeTrendChartWebRspBo();
        List<QueryIncomeTrendChartBo> dayIncomeList = new ArrayList<QueryIncomeTrendChartBo>();
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");
        // The list is attached to the response now and filled in place later by generateRspBo, so
        // there is no need to set it again before returning.
        rspBo.setDayIncome(dayIncomeList);

        //1.查询出该工号下的所有商户

        MerChantInfoPo qryMerPo = new MerChantInfoPo();
        // Merchants are matched by the operator id that created them, not by any merchant id in
        // the request.
        qryMerPo.setCreateOperId(reqBo.getOperId());
        List<MerChantInfoPo> qryMerL = merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryMerPo);
        // No merchants means nothing to aggregate: the caller gets code 0000 and an empty day
        // list.
        if(CollectionUtils.isEmpty(qryMerL)){
            LOGGER.info("该工号的商户列表为空");
            return rspBo;
        }
        //2.查询该商户下的所有交易
        Set<Long> merchantIdSet = new HashSet();
        // Merchant ids that repeat in the lookup result are kept only once in the set passed to
        // both statistic queries.
        for(MerChantInfoPo temp  : qryMerL){
            if(merchantIdSet.contains(temp.getMerchantId())){
                continue;
            }
            merchantIdSet.add(temp.getMerchantId());
        }
        PorderPayTransPo qryPorderPayTranasPo = new PorderPayTransPo();
        PorderRefundTransPo qryRefundPBo = new PorderRefundTransPo();
        //设置起始查询时间
        if(!StringUtils.isEmpty(reqBo.getTotalDays())){
            // The window start is today's midnight minus totalDays days, and its end is today's
            // midnight; with totalDays "7" the start is midnight seven days back. A non-numeric
            // totalDays makes Integer.valueOf throw NumberFormatException.
            Date todayDate = new DateTime().withMillisOfDay(0).toDate();
            Integer totalDaysI = Integer.valueOf(reqBo.getTotalDays());
            qryPorderPayTranasPo.setCreateTime(new DateTime(todayDate).minusDays(totalDaysI).withMillisOfDay(0).toDate());
            qryPorderPayTranasPo.setCreateTimeEnd(todayDate);

            qryRefundPBo.setCreateTime(new DateTime(todayDate).minusDays(totalDaysI).withMillisOfDay(0).toDate());
            qryRefundPBo.setCreateTimeEnd(todayDate);
        }else{
            Date todayDate = new DateTime().withMillisOfDay(0).toDate();
            qryPorderPayTranasPo.setCreateTime(new DateTime(todayDate).minusDays(30).withMillisOfDay(0).toDate());
            qryPorderPayTranasPo.setCreateTimeEnd(todayDate);

            qryRefundPBo.setCreateTime(new DateTime(todayDate).minusDays(30).withMillisOfDay(0).toDate());
            qryRefundPBo.setCreateTimeEnd(todayDate);
        }
        // Each query is narrowed to a single order status code, one code for payments and another
        // for refunds.
        qryPorderPayTranasPo.setOrderStatus("A10");
        qryRefundPBo.setOrderStatus("B10");
        //1.收入
        List<PorderPayTransStatisticResultPo> payTransAtomList = porderPayTransAtomService.countIncomeOfMerchants(qryPorderPayTranasPo,merchantIdSet);

        //2.退款
        List<PorderRefundTransStatisticResultPo> porderRefundTransAtomList = porderRefundTransAtomService.countIncomeOfMerchants(qryRefundPBo,merchantIdSet);
        // Returns early only when both lists are empty; if either has rows, generateRspBo still
        // emits every day in the range, filling zeros for days with no statistics.
        if(CollectionUtils.isEmpty(payTransAtomList) && CollectionUtils.isEmpty(porderRefundTransAtomList)){
            LOGGER.info("未查询到订单存在：入参"+ JSON.toJSONString(reqBo));
            return  rspBo;
        }
        //结果拼装
        generateRspBo(reqBo.getTotalDays(),payTransAtomList,porderRefundTransAtomList,dayIncomeList);
        return rspBo;
    }

    /**
     * Indexes both statistic lists by their oneDate string. It then walks backwards from yesterday
     * (i = 1) to totalDays days ago, appending one entry per day, newest first; today itself is
     * never included. Amounts are exposed as plain strings produced by MoneyUtils.haoToFen, and
     * counts as strings, with "0" for any missing value.
     */
    private void  generateRspBo(String totalDays,List<PorderPayTransStatisticResultPo> payTransAtomList,List<PorderRefundTransStatisticResultPo> porderRefundTransAtomList,
                                List<QueryIncomeTrendChartBo> incomeList){

        try {
            Map<String ,PorderPayTransStatisticResultPo> payTransMap = new HashMap<>();
            // A null list is treated as empty, and rows with a blank oneDate are dropped. If two
            // rows share a date, the later one replaces the earlier one in the map.
            for(PorderPayTransStatisticResultPo payTransT : payTransAtomList == null ? new ArrayList<PorderPayTransStatisticResultPo>() : payTransAtomList){
                if(!StringUtils.isEmpty(payTransT.getOneDate())){
                    payTransMap.put(payTransT.getOneDate(),payTransT);
                }
            }
            Map<String ,PorderRefundTransStatisticResultPo> refundTransMap = new HashMap<>();
            for(PorderRefundTransStatisticResultPo refundTransT  : porderRefundTransAtomList == null ? new ArrayList<PorderRefundTransStatisticResultPo>() : porderRefundTransAtomList){
                if(!StringUtils.isEmpty(refundTransT.getOneDate())){
                    refundTransMap.put(refundTransT.getOneDate(),refundTransT);
                }
            }
            String todayDateStr = new DateTime().withMillisOfDay(0).toString("yyyyMMdd");
            Long todayLong = Long.valueOf(todayDateStr);
            // totalDays is parsed again here, so zero or a negative value produces no entries at
            // all.
            int totalDaysI = Integer.valueOf(totalDays);
            //根据默认展示天，或者传入天数，循环计算展示天数据
            for(int i=1;i<totalDaysI+1;i++){
                // Map keys must use this yyyyMMdd form to match. Converting to long and back
                // through String.valueOf keeps the same digits, because a four-digit year has no
                // leading zero; for example, i = 1 yields yesterday's key.
                String someDayStr = new DateTime().minusDays(i).withMillisOfDay(0).toString("yyyyMMdd");
                long someDay = Long.valueOf(someDayStr);
                // Both raw totals start at 0, so a day without a payment or refund row adds
                // nothing to the net figure computed below.
                Long totalIncomeFeeLong = 0L;
                Long totalRefundFeeLong =0L;
                QueryIncomeTrendChartBo tmpRspBo = new QueryIncomeTrendChartBo();
                tmpRspBo.setOneDate(someDay+"");
                PorderPayTransStatisticResultPo someDayPayTrans = payTransMap.get(String.valueOf(someDay));
                if(someDayPayTrans!=null){
                    //收入金额不为空
                    if(someDayPayTrans.getTotalFee()!=null){
                        // The converted value is only for display; the raw long is kept separately
                        // so the net amount is computed before any conversion.
                        BigDecimal totalIncomeFeeBD = MoneyUtils.haoToFen(someDayPayTrans.getTotalFee());

                        tmpRspBo.setTotalIncomeFee(totalIncomeFeeBD.toPlainString());
                        totalIncomeFeeLong = someDayPayTrans.getTotalFee();
                    }else{
                        tmpRspBo.setTotalIncomeFee("0");
                    }
                    if(someDayPayTrans.getTotalCount()!=null){
                        tmpRspBo.setIncomeNumber(someDayPayTrans.getTotalCount().toString());
                    }else{
                        tmpRspBo.setIncomeNumber("0");
                    }

                }else{//收入
                    tmpRspBo.setTotalIncomeFee("0");
                    tmpRspBo.setIncomeNumber("0");
                }
                PorderRefundTransStatisticResultPo someDayRefundTrans = refundTransMap.get(String.valueOf(someDay));
                if(someDayRefundTrans!=null){
                    //退款金额不为空
                    if(someDayRefundTrans.getTotalFee()!=null){
                        // The refund total is handled the same way as income: a converted string
                        // for display, with the raw long kept for the net calculation.
                        BigDecimal totalRefundFeeBD = MoneyUtils.haoToFen(someDayRefundTrans.getTotalFee());
                        tmpRspBo.setTotalRefundFee(totalRefundFeeBD.toPlainString());
                        totalRefundFeeLong = someDayRefundTrans.getTotalFee();
                    }else{
                        tmpRspBo.setTotalRefundFee("0");
                    }
                    if(someDayRefundTrans.getTotalCount()!=null){
                        tmpRspBo.setRefundNumber(someDayRefundTrans.getTotalCount().toString());
                    }else{
                        tmpRspBo.setRefundNumber("0");
                    }

                }else{//没有退款
                    tmpRspBo.setTotalRefundFee("0");
                    tmpRspBo.setRefundNumber("0");
                }
                //净收入计算
                Long netIncomeFeeLong =totalIncomeFeeLong-totalRefundFeeLong;
                // Net is raw income minus raw refund, converted once. Income 500 and refund 200
                // give haoToFen(300); if refunds exceed income the result is negative.
                BigDecimal netIncomeFeeBD = MoneyUtils.haoToFen(netIncomeFeeLong);
                tmpRspBo.setNetIncomeFee(netIncomeFeeBD.toPlainString());
                incomeList.add(tmpRspBo);
            }
        } catch (Exception e) {
            // Any failure while building entries is logged and rethrown unchecked with the same
            // message and cause, so the endpoint call fails instead of returning a partial list.
            LOGGER.error(e.getMessage(),e);
            throw new RuntimeException(e.getMessage(), e);
        }


    }

    /**
     * Checks only presence, not format; a present but non-numeric totalDays passes here and fails
     * later when it is parsed.
     */
    private void  validateArg(QueryIncomeTrendChartWebReqBo reqBo){
        if(reqBo==null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空！");
        }
        if(StringUtils.isEmpty(reqBo.getOperId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参【operId】不能为空！");
        }if(StringUtils.isEmpty(reqBo.getTotalDays())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参查询天数【totalDay】不能为空！");
        }


    }
}
