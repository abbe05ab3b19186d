/*
 * Runs reconciliation for each effective payment-merchant configuration whose next date equals the
 * current bill date. execBill loads the bill date and the matching configurations, then passes
 * each one to doBill. A set of merchant numbers ensures only the first configuration per number
 * runs the actual bill. doBill starts a log entry and a configuration update as success, runs the
 * bill, and rewrites both with a failure code and trimmed message if it throws. It then saves both
 * whether the run failed or not.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 按支付商户执行对账
 */
@Service
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProBillExecutorAbilityService")
public class PayProBillExecutorAbilityServiceImpl implements PayProBillExecutorAbilityService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private PaymentInsIdBusiService paymentInsIdBusiService;

    @Autowired
    private PayProBillMerchantExecBillService payProBillMerchantExecBillService;

    @Autowired
    private PayProBillQryPaymentMerchantAtomService payProBillQryPaymentMerchantAtomService;

    @Autowired
    private PayBillCommBusiService payBillCommBusiService;

    @Autowired
    private UpdateShardingCountRedisBusiService updateShardingCountRedisBusiService;

    /**
     * Used only to read the database's current date, which becomes the log entry's creation time.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

    private static final String RESULT_DESC_SUCCESS = "SUCCESS";


    @PostMapping(value = "execBill")
    public PayProBillExecutorAbilityServiceRspBo execBill(@RequestBody PayProBillExecutorAbilityServiceReqBo reqBo) {

        // The response starts as success and only a failed merchant query replaces it, so failures
        // inside single merchant runs never reach the caller.
        PayProBillExecutorAbilityServiceRspBo rspBo = PayProRspUtil.generateSucRspBo(PayProBillExecutorAbilityServiceRspBo.class);

        //获取账单日期
        Long billDate = paymentInsIdBusiService.getBillDate();

        //查询当前要处理的支付商户信息
        PayProBillQryPaymentMerchantAtomServiceReqBo qryMerchantBo = new PayProBillQryPaymentMerchantAtomServiceReqBo();
        // Picks only configurations flagged "1" whose next date equals the bill date; doBill moves
        // that date one day on, so a processed configuration no longer matches this date.
        qryMerchantBo.setEffFlag("1");
        qryMerchantBo.setNextDate(billDate);
        PayProBillQryPaymentMerchantAtomServiceRspBo qryMerchantRsp = payProBillQryPaymentMerchantAtomService.qryMerchant(qryMerchantBo);
        // Any code other than "0000" stops before any merchant is processed and returns "214029"
        // with the query's own description.
        if(!"0000".equals(qryMerchantRsp.getRespCode())){
            return PayProRspUtil.generateRspBo("214029",qryMerchantRsp.getRespDesc(), PayProBillExecutorAbilityServiceRspBo.class);
        }

        //存放已经对过账的商户编号，避免对同一商户重复对账
        Set<String> filterSet = new HashSet<>();

        //循环所有支付商户
        for (PayProBillQryPaymentMerchantAtomServiceRspDataBo data : qryMerchantRsp.getDatas()) {
            PayProBillMerchantExecCombServiceReqBo execMerchantBo = new PayProBillMerchantExecCombServiceReqBo();
            execMerchantBo.setBillDate(billDate);
            execMerchantBo.setMerchantId(data.getMerchantId());
            execMerchantBo.setPaymentInsId(data.getPaymentInsId());
            execMerchantBo.setPaymentInsMerchant(data.getAttrValue());
            execMerchantBo.setConfigId(data.getConfigId());
            execMerchantBo.setLastResult(data.getLastResult());
            execMerchantBo.setLastResultCode(data.getLastResultCode());

            logger.info("支付商户[{}] 开始对账",data.getAttrValue());
            //根据商户编号去重
            boolean needTrigger = false;
            // Only the first entry for a merchant number sets needTrigger. Later entries still
            // pass through doBill, so they are logged as success and their next date is moved, but
            // no bill is run for them. Example: two configurations with the same number run the
            // bill once and are recorded twice.
            if(!filterSet.contains(data.getAttrValue())){
                filterSet.add(data.getAttrValue());
                needTrigger = true;
            }

            // 执行账单处理
            doBill(execMerchantBo, needTrigger);

            logger.info("支付商户[{}] 结束对账", data.getAttrValue());
        }
        return rspBo;
    }

    /**
     * Records one configuration's outcome; the log and the configuration update stay at their
     * success values unless the catch block overwrites them.
     */
    private void doBill(PayProBillMerchantExecCombServiceReqBo config , boolean needTrigger){

        Long billDate = config.getBillDate();

        //准备处理商户级对账的日志数据
        BillCheckLogReqBO logReqBO = new BillCheckLogReqBO();
        logReqBO.setPaymentInsId(config.getPaymentInsId());
        logReqBO.setPaymentMchId(config.getPaymentInsMerchant());
        logReqBO.setBillDate(billDate);
        logReqBO.setConfigId(config.getConfigId());
        logReqBO.setNextDate(nextDayLong(billDate));
        logReqBO.setEffFlag("1");
        logReqBO.setCreateTime(payMethodMapper.getDBDate().getDate());

        logReqBO.setLastResult("1");
        logReqBO.setResultCode("0000");
        logReqBO.setResultDesc(RESULT_DESC_SUCCESS);

        //更新配置表请求入参
        BillCheckConfigReqBO billCheckConfigReqBO=new BillCheckConfigReqBO();
        billCheckConfigReqBO.setConfigId(config.getConfigId());
        // Set before the run and left alone by the catch block, so the next date becomes billDate
        // + 1 whichever way the run ends.
        billCheckConfigReqBO.setNextDate(nextDayLong(billDate));
        billCheckConfigReqBO.setLastResult("1");
        billCheckConfigReqBO.setLastResultCode("0000");
        billCheckConfigReqBO.setLastResultDesc(RESULT_DESC_SUCCESS);

        // Only when the last run neither succeeded ("1") nor ended with "0000" is its result code
        // turned into a BillExecuteStep, so execution resumes from the failed step. A missing or
        // non-numeric code is not mapped, and the run starts from the beginning.
        if (!"1".equals(config.getLastResult()) && !"0000".equals(config.getLastResultCode())
                && NumberUtil.isInteger(config.getLastResultCode())) {
            config.setBillExecuteStep(BillExecuteStep.ofCode(Integer.parseInt(config.getLastResultCode())));
        }

        try {
            // With needTrigger false nothing can throw, and the success values are saved as they
            // stand.
            if(needTrigger){
                payProBillMerchantExecBillService.execMerchantBill(config);
            }
        } catch (Exception ex) {
            logger.error("商户号【" + config.getPaymentInsMerchant() + "】对账发生错误 ：{}", ex);
            // A BillException carries the step that failed, and its code becomes the stored result
            // code, which the check above can turn back into a BillExecuteStep when this
            // configuration is read again. Any other exception is recorded as SYNC_SETTLE_TRANS.
            if (ex instanceof BillException) {
                BillException exception = (BillException) ex;
                logReqBO.setResultCode(String.valueOf(exception.getBillExecuteStep().getCode()));
                logReqBO.setResultDesc(cutException(exception));
                logReqBO.setLastResult("0");

                billCheckConfigReqBO.setLastResultCode(String.valueOf(exception.getBillExecuteStep().getCode()));
                billCheckConfigReqBO.setLastResultDesc(cutException(exception));
            }else {
                logReqBO.setResultCode(String.valueOf(BillExecuteStep.SYNC_SETTLE_TRANS.getCode()));
                logReqBO.setResultDesc(cutException(ex));
                logReqBO.setLastResult("0");

                billCheckConfigReqBO.setLastResultCode(String.valueOf(BillExecuteStep.SYNC_SETTLE_TRANS.getCode()));
                billCheckConfigReqBO.setLastResultDesc(cutException(ex));
            }
            billCheckConfigReqBO.setLastResult("0");
        }

        //更新商户级对账日志
        logger.info("记录本次处理的日志：" + logReqBO);
        // These saves are outside the try, so an exception here leaves execBill and skips the
        // remaining merchants of the call.
        payBillCommBusiService.saveBillCheckLog(logReqBO);

        //更新对账配置表
        logger.info("更新本次处理的结果：" + billCheckConfigReqBO);
        payBillCommBusiService.updateCheckConfig(billCheckConfigReqBO);
    }


    /**
     * 异常消息裁剪
     */
    public static String cutException(Exception exception) {
        // Caps the message at 2000 characters; a null exception or a null or empty message gives
        // "". Example: a 2500-character message returns its first 2000, a 300-character one is
        // returned whole.
        int len = 2000;
        if (exception != null) {
            String exceptionMessage = exception.getMessage();
            return StrUtil.isEmpty(exceptionMessage) ? "" : exceptionMessage.length() > len ? exceptionMessage.substring(0, len) : exceptionMessage;
        } else {
            return "";
        }
    }

    /**
     * 获取账单日期的后一天
     *
     * @param checkDate 账单日期
     * @return 账单日期的后一天
     */
    private Long nextDayLong(Long checkDate) {
        // Needs an eight-digit yyyyMMdd value; other input throws DateTimeParseException and null
        // throws NullPointerException. LocalDate handles rollover: 20200229 gives 20200301,
        // 20201231 gives 20210101.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        return Long.valueOf(LocalDate.parse(checkDate.toString(), formatter).plusDays(1).format(formatter));
    }

}
