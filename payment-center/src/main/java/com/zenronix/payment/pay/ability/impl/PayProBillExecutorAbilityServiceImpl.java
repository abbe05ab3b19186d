/*
 * Runs the reconciliation pass over every effective merchant configuration and records the result
 * of each one. execBill gets the bill date from paymentInsIdBusiService, loads the configurations
 * flagged "1" whose next date equals that date, and calls doBill for each. doBill triggers
 * execMerchantBill at most once per payment-institution merchant number, then writes a check log
 * and updates the configuration. On success the configuration's next date advances by one day; on
 * failure it is kept, so the same date is retried. A failed run's step code is stored and read
 * back on the next run to resume from that step.
 */
package com.zenronix.payment.pay.ability.impl;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.payment.bill.busi.PayBillCommBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.UpdateShardingCountRedisBusiService;
import com.zenronix.payment.bill.comb.bo.BillCheckConfigReqBO;
import com.zenronix.payment.bill.comb.bo.BillCheckLogReqBO;
import com.zenronix.payment.bill.constant.BillExecuteStep;
import com.zenronix.payment.bill.exception.BillException;
import com.zenronix.payment.pay.ability.PayProBillExecutorAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProBillExecutorAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillExecutorAbilityServiceRspBo;
import com.zenronix.payment.pay.atom.PayProBillQryPaymentMerchantAtomService;
import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceReqBo;
import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceRspBo;
import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceRspDataBo;
import com.zenronix.payment.pay.bill.impl.api.PayProBillMerchantExecBillService;
import com.zenronix.payment.pay.comb.bo.PayProBillMerchantExecCombServiceReqBo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProBillExecutorAbilityService")
public class PayProBillExecutorAbilityServiceImpl implements PayProBillExecutorAbilityService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PaymentInsIdBusiService paymentInsIdBusiService ;

    @Autowired
    private PayProBillMerchantExecBillService payProBillMerchantExecBillService;


    @Autowired
    private PayProBillQryPaymentMerchantAtomService payProBillQryPaymentMerchantAtomService;

    @Autowired
    private PayBillCommBusiService payBillCommBusiService;


    @Autowired
    private UpdateShardingCountRedisBusiService updateShardingCountRedisBusiService;

    @Autowired
    private PayMethodMapper payMethodMapper;

    /**
     * Result description written to both the log and the configuration when no exception is
     * caught.
     */
    private static final String RESULT_DESC_SUCCESS="SUCCESS";


    /**
     * 对账文件处理服务
     * 查询生效的配置支付商户，逐个执行对账
     */
    @PostMapping("execBill")
    @Override
    public PayProBillExecutorAbilityServiceRspBo execBill(@RequestBody PayProBillExecutorAbilityServiceReqBo reqBo) {


        PayProBillExecutorAbilityServiceRspBo rspBo= PayProRspUtil.generateSucRspBo(PayProBillExecutorAbilityServiceRspBo.class);

        //获取对账日期
        Long billDate = paymentInsIdBusiService.getBillDate();

        //查询生效的配置支付商户，并循环对账
        PayProBillQryPaymentMerchantAtomServiceReqBo qryMerchantBo = new PayProBillQryPaymentMerchantAtomServiceReqBo();
        qryMerchantBo.setEffFlag("1");
        qryMerchantBo.setNextDate(billDate);
        PayProBillQryPaymentMerchantAtomServiceRspBo qryMerchantRsp = payProBillQryPaymentMerchantAtomService.qryMerchant(qryMerchantBo);
        // Any response code other than "0000" aborts the whole pass with code 214029 and the
        // lookup's description, and no configuration is processed.
        if(!"0000".equals(qryMerchantRsp.getRespCode())){
            return PayProRspUtil.generateRspBo("214029",qryMerchantRsp.getRespDesc(),PayProBillExecutorAbilityServiceRspBo.class);
        }
        // Holds the merchant numbers (attrValue) already triggered in this pass. The set lives for
        // one call only.
        Set<String> filterSet = new HashSet<>();

        for (PayProBillQryPaymentMerchantAtomServiceRspDataBo data :  qryMerchantRsp.getDatas()){
            PayProBillMerchantExecCombServiceReqBo execMerchantBo = new PayProBillMerchantExecCombServiceReqBo();
            execMerchantBo.setBillDate(billDate);
            execMerchantBo.setMerchantId(data.getMerchantId());
            execMerchantBo.setPaymentInsId(data.getPaymentInsId());
            execMerchantBo.setPaymentInsMerchant(data.getAttrValue());
            execMerchantBo.setConfigId(data.getConfigId());

            execMerchantBo.setLastResult(data.getLastResult());
            execMerchantBo.setLastResultCode(data.getLastResultCode());

            logger.info("支付商户[{}] 开始对账",data.getAttrValue());

            // Only the first configuration carrying a given attrValue triggers reconciliation.
            // Later configurations with the same value still go through doBill, which records
            // success and advances their next date without running execMerchantBill.
            boolean needTrigger = false;
            if(!filterSet.contains(data.getAttrValue())){
                filterSet.add(data.getAttrValue());
                needTrigger = true;
            }
            doBill(execMerchantBo,needTrigger);
            logger.info("支付商户[{}] 结束对账",data.getAttrValue());

        }

        return rspBo;
    }

    /**
     * 执行对账
     * @param config
     */
    private void doBill(PayProBillMerchantExecCombServiceReqBo config,boolean needTrigger) {

        Long billDate = config.getBillDate();

        BillCheckLogReqBO logReqBO = new BillCheckLogReqBO();
        logReqBO.setPaymentInsId(config.getPaymentInsId());
        logReqBO.setPaymentMchId(config.getPaymentInsMerchant());
        logReqBO.setBillDate(billDate);
        logReqBO.setConfigId(config.getConfigId());
        // The success values prepared here stay in place unless the catch block below overwrites
        // them. nextDayLong turns, for example, 20201231 into 20210101.
        logReqBO.setNextDate(nextDayLong(billDate));
        logReqBO.setEffFlag("1");
        // The log's creation time comes from the database through payMethodMapper.getDBDate().
        logReqBO.setCreateTime(payMethodMapper.getDBDate().getDate());
        logReqBO.setLastResult("1");
        logReqBO.setResultCode("0000");

        logReqBO.setResultDesc(RESULT_DESC_SUCCESS);

        BillCheckConfigReqBO billCheckConfigReqBO = new BillCheckConfigReqBO();

        billCheckConfigReqBO.setConfigId(config.getConfigId());
        billCheckConfigReqBO.setNextDate(nextDayLong(billDate));
        billCheckConfigReqBO.setLastResult("1");
        billCheckConfigReqBO.setLastResultCode("0000");

        billCheckConfigReqBO.setLastResultDesc(RESULT_DESC_SUCCESS);

        // When the previous run failed, its numeric result code is mapped back to a
        // BillExecuteStep so execution resumes from that step. A missing or non-numeric code is
        // not mapped, and the run starts from the beginning.
        if(!"1".equals(config.getLastResult())
                && !"0000".equals(config.getLastResultCode())
                && NumberUtil.isInteger(config.getLastResultCode())){
            config.setBillExecuteStep(BillExecuteStep.ofCode(Integer.parseInt(config.getLastResultCode())));
        }

        try {
            //同一支付商户只触发一次对账
            if(needTrigger){
                // The config passed here carries any billExecuteStep set above, so that step
                // reaches execMerchantBill.
                payProBillMerchantExecBillService.execMerchantBill(config);
            }



        } catch (Exception e) {
            logger.error("商户号【"+config.getPaymentInsMerchant()+"】对账发生错误 ：{}", e);

            // A BillException supplies the step that failed. Its code becomes the stored result
            // code, which the next run maps back through BillExecuteStep.ofCode.
            if(e instanceof BillException){//如果是BillException则记录当前步骤
                BillException exception = (BillException)e;
                logReqBO.setResultCode(String.valueOf(exception.getBillExecuteStep().getCode()));
                logReqBO.setResultDesc(cutException(exception));
                logReqBO.setLastResult("0");
                billCheckConfigReqBO.setLastResultCode(String.valueOf(exception.getBillExecuteStep().getCode()));
                billCheckConfigReqBO.setLastResultDesc(cutException(exception));
                billCheckConfigReqBO.setLastResult("0");
            }else{
                //默认设置为同步对账
                logReqBO.setResultCode(String.valueOf(BillExecuteStep.SYNC_SETTLE_TRANS.getCode()));
                // Any other exception is recorded under the SYNC_SETTLE_TRANS step code, so the
                // next run resumes from that step.
                logReqBO.setResultDesc(cutException(e));
                logReqBO.setLastResult("0");
                billCheckConfigReqBO.setLastResultCode(String.valueOf(BillExecuteStep.SYNC_SETTLE_TRANS.getCode()));
                billCheckConfigReqBO.setLastResultDesc(cutException(e));
                billCheckConfigReqBO.setLastResult("0");
            }
            billCheckConfigReqBO.setNextDate(billDate);//对于对账过程中的失败 配置表中的日期不增加 方便后续重复重试
        }

        logger.info("记录本次处理的日志："+logReqBO);
        // The log save and the configuration update run after both success and failure. If
        // saveBillCheckLog throws, the update is not reached, and the exception leaves doBill and
        // ends execBill's loop.
        payBillCommBusiService.saveBillCheckLog(logReqBO);

        logger.info("更新本次处理的结果："+billCheckConfigReqBO);
        payBillCommBusiService.updateCheckConfig(billCheckConfigReqBO);

    }
    /**
     * 异常截取方法
     * @param exception
     * @return
     */
    public static String cutException(Exception exception){
        // Limits the stored message to 2000 characters. A 2500-character message keeps its first
        // 2000, and a null exception or an empty message gives an empty string.
        int len = 2000;
        if(exception!=null){
            String exceptionMessage= exception.getMessage();
            if(StrUtil.isEmpty(exceptionMessage)) return "";
            return exceptionMessage.length()>len?exceptionMessage.substring(0,len):exceptionMessage;
        }
        return "";
    }


    /**
     * Parses a yyyyMMdd number and returns the next day in the same form, rolling over months and
     * years; for example, 20200228 gives 20200229. A value that is not a valid date throws
     * DateTimeParseException, and a null value throws NullPointerException.
     */
    private Long nextDayLong(Long checkDate) {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        return Long.valueOf(LocalDate.parse(checkDate.toString(),formatter).plusDays(1).format(formatter));
    }

}
