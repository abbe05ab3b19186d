/*
 * Runs one shard of the scheduled reconciliation job, called by HTTP POST with the shard number as
 * the raw request body. execute reads the shard total and the bill date. It loads the active check
 * configs due on that date and keeps those whose payment merchant id hashes to this shard. Each
 * kept merchant goes through doExecute in turn. doExecute runs the executor, writes a check-log
 * row and writes the outcome back onto the config: success moves the config's next date one day
 * ahead, while failure keeps it on the bill date and stores the failing step code, which the next
 * run reads to resume from that step. After all merchants are done, updateSplitTotal bumps a
 * shared shard counter, and when the counter reports true, the business-system reconciliation is
 * started for the bill date.
 */
package com.zenronix.payment.bill.ability.impl;

import cn.hutool.core.util.NumberUtil;

import com.zenronix.payment.bill.BillExecuteRequest;
import com.zenronix.payment.bill.ability.BillHandlerTaskAbilityService;
import com.zenronix.payment.bill.busi.PayBillCommBusiService;
import com.zenronix.payment.bill.busi.PaymentInsIdBusiService;
import com.zenronix.payment.bill.busi.UpdateShardingCountRedisBusiService;
import com.zenronix.payment.bill.comb.BillBusiCheckCombService;
import com.zenronix.payment.bill.comb.bo.BillBusiCheckCombReqBO;
import com.zenronix.payment.bill.comb.bo.BillCheckConfigReqBO;
import com.zenronix.payment.bill.comb.bo.BillCheckConfigRspBO;
import com.zenronix.payment.bill.comb.bo.BillCheckLogReqBO;
import com.zenronix.payment.bill.constant.BillExecuteStep;
import com.zenronix.payment.bill.exception.BillException;
import com.zenronix.payment.bill.executor.BillExecutor;
import com.zenronix.payment.bill.util.PayBillUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 定时任务具体执行方法。
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.bill.ability.BillHandlerTaskAbilityService")
public class BillHandlerTaskAbilityServiceImpl implements BillHandlerTaskAbilityService {
    /**
     * Loads the due check configs, saves each merchant's check-log row and writes each outcome
     * back onto its config.
     */
    @Autowired
    private PayBillCommBusiService payBillCommBusiService;

    /**
     * Shared shard counter; its boolean result decides whether this call also starts the
     * business-system reconciliation.
     */
    @Autowired
    private UpdateShardingCountRedisBusiService updateShardingCountRedisBusiService;

    @Autowired
    private BillBusiCheckCombService billBusiCheckCombService;

    /**
     * Supplies both the shard total and the bill date that every step of a run uses.
     */
    @Autowired
    private PaymentInsIdBusiService paymentInsIdBusiService;

    /**
     * Runs the reconciliation steps for one merchant, starting at the step set on the request if
     * one is set.
     */
    @Autowired
    private BillExecutor billExecutor;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    @PostMapping(value = "execute")
    public void execute(@RequestBody String segmentNumber) {
        // A null or empty body is treated as shard 0.
        if (StringUtils.isEmpty(segmentNumber)) {
            segmentNumber = "0";
        }

        // 分片总数
        Long splitTotal = paymentInsIdBusiService.getBillSplitTotal();
        logger.debug("定时任务开始：入参 {}", segmentNumber);
        Integer currentNumber;
        try {
            // The body is parsed exactly as sent, so " 2" or a JSON-quoted "\"2\"" throws
            // NumberFormatException and takes the early return below.
            currentNumber = Integer.valueOf(segmentNumber);
            logger.debug("定时任务开始：当前分片号 == " + segmentNumber);
        } catch (NumberFormatException ex) {
            // 更新分片总数缓存
            updateShardingCountRedisBusiService.updateShardingCount(splitTotal);
            // On this path the counter is still updated, but its result is dropped: no merchant is
            // processed, and this path never starts the business reconciliation.
            logger.error("定时任务结束，入参错误：{}", ex);
            return;
        }
        // 账期，格式 yyyyMMdd，如 20180101
        Long billDate = paymentInsIdBusiService.getBillDate();

        // 先去查询需要处理的账户
        BillCheckConfigReqBO configReqBO = new BillCheckConfigReqBO();
        // Only configs flagged "1" whose next date equals the bill date are loaded. doExecute
        // moves the next date forward only on success, so a failed merchant is loaded again by a
        // later run for the same bill date.
        configReqBO.setEffFlag("1");
        configReqBO.setNextDate(billDate);
        List<BillCheckConfigRspBO> configRspBOS = payBillCommBusiService.getBillCheckConfig(configReqBO);
        // 按支付商户号hash分片，只保留当前分片的数据
        if (configRspBOS.size() > 0) {
            // Example: with a shard total of 4 and shard number 2, only configs for which
            // hashByMerchId(mchId, 4) returns 2 are kept. Every shard applies the same filter with
            // its own number.
            configRspBOS = configRspBOS.parallelStream()
                                       .filter(config -> PayBillUtils.hashByMerchId(config.getPaymentMchId(),
                                                                                    splitTotal.intValue()) == currentNumber
                                               .intValue())
                                       .collect(Collectors.toList());
        }
        logger.info("分片 【" + currentNumber + "】处理 " + configRspBOS.size() + "条支付商户数据！");

        // Merchants are handled one after another. doExecute catches failures from the executor,
        // but an exception from saving the log or updating the config ends this loop and skips the
        // counter update below.
        for (BillCheckConfigRspBO configRspBO : configRspBOS) {
            logger.info("支付商户【{}】对账开始", configRspBO.getPaymentMchId());
            // 执行
            doExecute(configRspBO, billDate);
            logger.info("支付商户【{}】对账结束", configRspBO.getPaymentMchId());
        }

        // 更新分片计数，满足条件时调用业务接口执行对账
        updateSplitTotal(billDate, splitTotal);

    }

    /**
     * Called once per shard run, after all of that shard's merchants. The business reconciliation
     * runs for billDate only when the counter service returns true, so the counter decides which
     * shard's call triggers it.
     */
    private void updateSplitTotal(Long billDate, Long splitTotal) {
        boolean flag = updateShardingCountRedisBusiService.updateShardingCount(splitTotal);
        if (flag) {
            logger.info("调用业务系统对账服务开始：{}", billDate);
            BillBusiCheckCombReqBO reqBO = new BillBusiCheckCombReqBO();
            reqBO.setBillDate(billDate);
            billBusiCheckCombService.execute(reqBO);
            logger.info("调用业务系统对账服务结束");
        }
    }

    /**
     * Reconciles one merchant for billDate and records the result. The log row and the config
     * update start out as success values, and the catch block overwrites them with failure values.
     * Both are then persisted whatever the outcome of the executor.
     */
    private void doExecute(BillCheckConfigRspBO config, Long billDate) {
        BillCheckLogReqBO logReqBO = new BillCheckLogReqBO();
        logReqBO.setPaymentInsId(config.getPaymentInsId());
        logReqBO.setPaymentMchId(config.getPaymentMchId());
        logReqBO.setBillDate(billDate);
        logReqBO.setConfigId(config.getConfigId());
        logReqBO.setNextDate(nextDay(billDate));
        logReqBO.setEffFlag("1");
        // Set before the executor runs, so it records when processing of this merchant began.
        logReqBO.setCreateTime(new Date());
        logReqBO.setLastResult("1");
        logReqBO.setResultCode("0000");
        logReqBO.setResultDesc("SUCCESS");

        // By default the config's next date becomes the day after billDate, so a config that
        // succeeds is not loaded again for this bill date.
        BillCheckConfigReqBO billCheckConfigReqBO = new BillCheckConfigReqBO();
        billCheckConfigReqBO.setConfigId(config.getConfigId());
        billCheckConfigReqBO.setNextDate(nextDay(billDate));
        billCheckConfigReqBO.setLastResult("1");
        billCheckConfigReqBO.setLastResultCode("0000");
        billCheckConfigReqBO.setLastResultDesc("SUCCESS");

        // 执行的时候，是否出错，以及进行到哪一步
        //组装对账传入的参数
        BillExecuteRequest request = new BillExecuteRequest();
        request.setBillDate(billDate);
        request.setPaymentInsId(config.getPaymentInsId());
        request.setPaymentMchId(config.getPaymentMchId());
        // Resumes from the recorded step only when the last result is not "1" and the code is
        // an integer other than "0000". A missing or non-numeric code is not mapped, and the run
        // starts from the beginning.
        if (!"1".equals(config.getLastResult()) && !"0000".equals(config.getLastResultCode())
                && NumberUtil.isInteger(config.getLastResultCode())) {
            // The failure values written below ("0" plus a step code) are what this check reads on
            // the next run. Example: a BillException at the step with code N stores "N", and the
            // next run passes BillExecuteStep.ofCode(N) to the executor.
            request.setBillExecuteStep(BillExecuteStep.ofCode(Integer.parseInt(config.getLastResultCode())));
        }

        try {
            //执行对账任务
            billExecutor.invoke(request);
        } catch (Exception ex) {
            logger.error("商户号【" + config.getPaymentMchId() + "】对账发生错误 ：{}", ex);
            // A BillException carries the step that failed, so that step's code is stored. Any
            // other exception is stored as the SYNC_SETTLE_TRANS step, so the next run resumes
            // there.
            if (ex instanceof BillException) {
                BillException exception = (BillException) ex;
                logReqBO.setResultCode(String.valueOf(exception.getBillExecuteStep().getCode()));
                logReqBO.setResultDesc(exception.getMessage());
                logReqBO.setLastResult("0");
                billCheckConfigReqBO.setLastResultCode(String.valueOf(exception.getBillExecuteStep().getCode()));
                billCheckConfigReqBO.setLastResultDesc(exception.getMessage());
                billCheckConfigReqBO.setLastResult("0");
            } else {
                logReqBO.setResultCode(String.valueOf(BillExecuteStep.SYNC_SETTLE_TRANS.getCode()));
                logReqBO.setResultDesc(ex.getMessage());
                logReqBO.setLastResult("0");
                billCheckConfigReqBO.setLastResultCode(String.valueOf(BillExecuteStep.SYNC_SETTLE_TRANS.getCode()));
                billCheckConfigReqBO.setLastResultDesc(ex.getMessage());
                billCheckConfigReqBO.setLastResult("0");
            }
            // Keeping the next date on billDate makes the next run for the same bill date load
            // this config again.
            billCheckConfigReqBO.setNextDate(billDate);
        }

        logger.info("记录本次处理的日志：" + logReqBO);
        // 登记日志
        payBillCommBusiService.saveBillCheckLog(logReqBO);
        // 更新结果
        logger.info("更新本次处理的结果：" + billCheckConfigReqBO);
        // The log is saved before the config is updated. If the update throws, the log row exists
        // but the config keeps its old next date and result.
        payBillCommBusiService.updateCheckConfig(billCheckConfigReqBO);
    }

    // yyyyMMdd
    private Long nextDay(Long checkDate) {
        // Parses the decimal digits as yyyyMMdd and adds one day with LocalDate, so month and year
        // ends roll over. A value that is not a valid date in this pattern throws
        // DateTimeParseException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        return Long.valueOf(LocalDate.parse(checkDate.toString(), formatter)
                                     .plusDays(1L)
                                     .format(formatter));
    }
}
