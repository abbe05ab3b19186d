/*
 * Answers a query for one day's income and refunds across every merchant created by the request's
 * operId. It first finds those merchants. It then collects the order ids of pay and of refund
 * transactions created in the one-day window that ends at midnight of the given or current day.
 * generateRspBo looks up the latest record of each order to total fees and counts. validateArg has
 * to run first because operId is read right after it. Every response that is returned carries code
 * "0000"; failures reach the caller only as exceptions.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryYesterdayIncomeWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryYesterdayIncomeWebRspBo;
import com.zenronix.payment.pay.web.service.QueryYesterdayIncomeWebService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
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

/**
 * 
 * <p>
 * Description: 昨日日收入和退款<br>
 * </p>
 *
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryYesterdayIncomeWebService")
public class QueryYesterdayIncomeWebServiceImpl implements QueryYesterdayIncomeWebService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryYesterdayIncomeWebServiceImpl.class);

    /**
     * Finds merchants by their creating operator; an empty result ends the request before any
     * transaction query runs.
     */
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    /**
     * Supplies both the pay order ids in the window and, per order, its latest pay record.
     */
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    /**
     * Supplies both the refund order ids in the window and, per order, its latest refund record.
     */
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;
    
    /* (non-Javadoc)
     * @see com.zenronix.payment.pay.web.service.QueryYesterdayIncomeWebService#qryMyYesterdayIncome(com.zenronix.payment.pay.web.bo.req.QueryYesterdayIncomeWebReqBo)
     */
    @Override
    @PostMapping(value = "qryMyYesterdayIncome")
    public QueryYesterdayIncomeWebRspBo qryMyYesterdayIncome(@RequestBody QueryYesterdayIncomeWebReqBo reqBo) {
        LOGGER.info("入参："+ JSON.toJSONString(reqBo));

        // Throws BusinessException when the body is null or operId is null or empty, so getOperId
        // below is never reached without a value.
        validateArg(reqBo);
        QueryYesterdayIncomeWebRspBo rspBo = new QueryYesterdayIncomeWebRspBo();
        // Set up front and never changed, so the all-zero early returns and the computed result
        // share the same success code.
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");

        MerChantInfoPo qryMerPo = new MerChantInfoPo();
        // Only createOperId is set on the condition, so the lookup matches merchants created by
        // this operator.
        qryMerPo.setCreateOperId(reqBo.getOperId());
        List<MerChantInfoPo> qryMerL = merchantInfoAtomService.queryMerChantIdAndNameByCondition(qryMerPo);
        
        // With no merchant there is nothing to query, so all five fields become the string "0"
        // rather than staying null.
        if(CollectionUtils.isEmpty(qryMerL)){
            rspBo.setIncomeNumber("0");
            rspBo.setNetIncomeFee("0");
            rspBo.setRefundNumber("0");
            rspBo.setTotalIncomeFee("0");
            rspBo.setTotalRefundFee("0");
            return rspBo;
        }
        
        // Collapses repeated merchant ids so each is passed once to the two queries; rows with ids
        // 7, 7, 9 give the set {7, 9}.
        Set<Long> merchantIdSet = new HashSet<Long>();
        for (MerChantInfoPo temp : qryMerL) {
            if (merchantIdSet.contains(temp.getMerchantId())) {
                continue;
            }else{
                merchantIdSet.add(temp.getMerchantId());
            }
        }
        
        PorderPayTransPo qryPorderPayTranasPo = new PorderPayTransPo();
        PorderRefundTransPo qryRefundPBo = new PorderRefundTransPo();
        // The window starts at midnight of the day before todayDate and ends at midnight of
        // todayDate, whatever time of day todayDate carries, in the JVM default zone; a string
        // Joda can't parse throws IllegalArgumentException.
        if(!StringUtils.isEmpty(reqBo.getTodayDate())){//如果有传“当日时间”过来 则查前一天收入情况
            qryPorderPayTranasPo.setCreateTime(new DateTime(reqBo.getTodayDate()).minusDays(1).withMillisOfDay(0).toDate());
            qryPorderPayTranasPo.setCreateTimeEnd(new DateTime(reqBo.getTodayDate()).withMillisOfDay(0).toDate());
            
            qryRefundPBo.setCreateTime(new DateTime(reqBo.getTodayDate()).minusDays(1).withMillisOfDay(0).toDate());
            qryRefundPBo.setCreateTimeEnd(new DateTime(reqBo.getTodayDate()).withMillisOfDay(0).toDate());
        }else{
            // Without todayDate the same window is built from the current clock, with the start
            // shared by both queries.
            Date yesDay = new DateTime().minusDays(1).withMillisOfDay(0).toDate();
            qryPorderPayTranasPo.setCreateTime(yesDay);//查询昨日的时间
            qryPorderPayTranasPo.setCreateTimeEnd(new DateTime().withMillisOfDay(0).toDate());
                
            qryRefundPBo.setCreateTime(yesDay);
            qryRefundPBo.setCreateTimeEnd(new DateTime().withMillisOfDay(0).toDate());
        }
        
        // Both queries return order ids only; amounts are fetched one id at a time in
        // generateRspBo.
        List<Long> payTransAtomList = porderPayTransAtomService.queryOrderIdOfMerchantIdSetByCondition(qryPorderPayTranasPo, merchantIdSet);
        List<Long> porderRefundTransAtomList = porderRefundTransAtomService.queryOrderRefundTransOfMerchantIdSetByCondition(qryRefundPBo, merchantIdSet);
        
        
        // Returns early only when both lists are empty; if just one is empty, generateRspBo writes
        // "0" for that side and still totals the other.
        if(CollectionUtils.isEmpty(payTransAtomList) && CollectionUtils.isEmpty(porderRefundTransAtomList)){
            LOGGER.info("未查询到支付机构下的订单：入参"+JSON.toJSONString(qryPorderPayTranasPo));
            rspBo.setIncomeNumber("0");
            rspBo.setNetIncomeFee("0");
            rspBo.setRefundNumber("0");
            rspBo.setTotalIncomeFee("0");
            rspBo.setTotalRefundFee("0");
            return rspBo;
        }
        
        generateRspBo(payTransAtomList, porderRefundTransAtomList, rspBo);
        
        return rspBo;
    }



    /**
     * 
     * 描述: 组装返回对象 <br>
     *
     * @param payTransAtomList
     * @param porderRefundTransAtomList
     * @param rspBo
     */
    private void generateRspBo(List<Long> payTransAtomList,List<Long> porderRefundTransAtomList,
    		QueryYesterdayIncomeWebRspBo rspBo) {
        // Any exception from the per-order lookups or conversions is logged and rethrown as a
        // RuntimeException, so the caller returns nothing.
        try {
            //循环实现 每份订单：总收入
            Long totalIncomeFeeLong = 0L;
            // Counts only the orders whose amounts went into the total, not every id in the list.
            int incomeNumberI = 0;
            if(!CollectionUtils.isEmpty(payTransAtomList)){//防空指针
                for (Long tmPayTrans : payTransAtomList) {
                    PorderPayTransAtomRspBo payTransRsp = porderPayTransAtomService.queryLastRecordByOrderId(tmPayTrans);
                    // An order counts only if its latest record has status A10 and a fee; latest
                    // records (A10, 500), (A10, null) and one with another status give total 500
                    // and count 1.
                    if(payTransRsp.getOrderStatus().equals("A10") && payTransRsp.getPayFee()!=null){
                        Long payFee = payTransRsp.getPayFee();
                        totalIncomeFeeLong = totalIncomeFeeLong + payFee;
                        ++incomeNumberI;
                    }
                }
                //转成分单位处理字段
                BigDecimal totalIncomeBD = MoneyUtils.haoToFen(totalIncomeFeeLong);
                // The sum stays in the stored unit until haoToFen; toPlainString keeps the string
                // free of exponent notation.
                rspBo.setTotalIncomeFee(totalIncomeBD.toPlainString());
                rspBo.setIncomeNumber(incomeNumberI+"");
            }else{
                rspBo.setTotalIncomeFee("0");
                rspBo.setIncomeNumber("0");
            }

            //循环实现 每份订单：总退款
            Long totalRefundFeeLong = 0L;
            int refundNumberI = 0;
            if(!CollectionUtils.isEmpty(porderRefundTransAtomList)){//防空指针
                for (Long tmPayTrans : porderRefundTransAtomList) {
                    PorderRefundTransPo refundTransRsp = porderRefundTransAtomService.queryLastRecordByOrderId(tmPayTrans);
                    // Same rule as the income loop, but refunds need status B10 on the latest
                    // record.
                    if(refundTransRsp.getOrderStatus().equals("B10") 
                            && refundTransRsp.getPayFee()!=null){
                        Long payFee = refundTransRsp.getPayFee();
                        totalRefundFeeLong = totalRefundFeeLong + payFee;
                        ++refundNumberI;
                    }
                }
                //转成分单位，处理字段
                BigDecimal totalRefundFeeBD = MoneyUtils.haoToFen(totalRefundFeeLong);
                rspBo.setTotalRefundFee(totalRefundFeeBD.toPlainString());
                rspBo.setRefundNumber(refundNumberI+"");
            }else{
                rspBo.setTotalRefundFee("0");
                rspBo.setRefundNumber("0");
            }
            
            // Net comes from the raw sums and is converted once; a side with an empty list adds
            // 0L. Income 500 and refunds 200 give 300 before conversion, and refunds above income
            // give a negative net.
            Long netIncomeFeeLong = totalIncomeFeeLong-totalRefundFeeLong;
            //转成分单位，处理字段
            BigDecimal netIncomeFeeBD = MoneyUtils.haoToFen(netIncomeFeeLong);
            rspBo.setNetIncomeFee(netIncomeFeeBD.toPlainString());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
      
        

    }
    
    

    /**
     * 
     * 描述: 校验入参 <br>
     *
     * @param reqBo 
     */
    private void validateArg(QueryYesterdayIncomeWebReqBo reqBo) {
        // Both checks use code RSP_CODE_PARA_NOT_NULL; StringUtils.isEmpty counts null and "" as
        // empty, but not whitespace.
        if(reqBo == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
        }
        if(StringUtils.isEmpty(reqBo.getOperId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【operId】不能为空！");
        }
    }

}
