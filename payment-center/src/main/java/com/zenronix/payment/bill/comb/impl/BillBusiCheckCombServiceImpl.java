/*
 * execute reads the business systems returned by listStateEffective and builds one
 * BillBusiExecuteRequest per system, each carrying the caller's bill date. doExecute runs
 * billBusiExecutor.invoke on that request and then writes a log record with result code 0000 or
 * 8888. On success, file names are taken from the cache key BILL_BUSI_FILENAMES, which is then
 * deleted. Systems run one after another in the loop, so each record reads the key just after its
 * own run.
 */
package com.zenronix.payment.bill.comb.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.bill.BillBusiExecuteRequest;
import com.zenronix.payment.bill.busi.BillInfoBusiSystemQueryBusiService;
import com.zenronix.payment.bill.busi.BillPaySettleBusiLogCreateBusiService;
import com.zenronix.payment.bill.busi.bo.BillPaySettleBusiLogCreateBusiReqBO;
import com.zenronix.payment.bill.busi.bo.InfoBusiSystemQueryRspBO;
import com.zenronix.payment.bill.comb.BillBusiCheckCombService;
import com.zenronix.payment.bill.comb.bo.BillBusiCheckCombReqBO;
import com.zenronix.payment.bill.executor.busi.BillBusiExecutor;
import com.zenronix.payment.pay.ability.impl.PayProBillExecutorAbilityServiceImpl;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Reconciles each effective business system for one bill date and writes one log record per
 * system.
 */
@Service("billBusiCheckCombService")
public class BillBusiCheckCombServiceImpl implements BillBusiCheckCombService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * These three are set once by the constructor. cacheClient is field-injected instead.
     */
    private BillPaySettleBusiLogCreateBusiService billPaySettleBusiLogCreateBusiService;
    private BillInfoBusiSystemQueryBusiService billInfoBusiSystemQueryBusiService;
    private BillBusiExecutor billBusiExecutor;

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    public BillBusiCheckCombServiceImpl(BillPaySettleBusiLogCreateBusiService billPaySettleBusiLogCreateBusiService,
                                        BillInfoBusiSystemQueryBusiService billInfoBusiSystemQueryBusiService,
                                        BillBusiExecutor billBusiExecutor) {
        this.billPaySettleBusiLogCreateBusiService = billPaySettleBusiLogCreateBusiService;
        this.billInfoBusiSystemQueryBusiService = billInfoBusiSystemQueryBusiService;
        this.billBusiExecutor = billBusiExecutor;
    }
    @Override
    public void execute(BillBusiCheckCombReqBO reqBO) {
        // Wall-clock start, used only for the elapsed-milliseconds debug line at the end.
        long beginTime = System.currentTimeMillis();
        logger.debug("【业务系统对账】开始");
        logger.debug("入参：{}", reqBO);
        // An empty list writes no log records; only the start and end debug lines appear.
        List<InfoBusiSystemQueryRspBO> busiList = billInfoBusiSystemQueryBusiService.listStateEffective();
        // Each system is handled separately. doExecute catches its failure, so one system's error
        // does not stop the rest.
        for (InfoBusiSystemQueryRspBO busiSystem : busiList) {
            BillBusiExecuteRequest request = new BillBusiExecuteRequest();
            request.setBillDate(reqBO.getBillDate());
            request.setBusiId(busiSystem.getBusiId());
            request.setBusiCode(busiSystem.getBusiCode());
            doExecute(request);
        }
        logger.debug("【业务系统对账】执行耗时：{}毫秒", System.currentTimeMillis() - beginTime);
        logger.debug("【业务系统对账】结束");
    }


    private void doExecute(BillBusiExecuteRequest request) {
        // Stays null on the failure path, so a failed system's record carries no file names.
        String fileNames = null;
        BillPaySettleBusiLogCreateBusiReqBO logReqBO = new BillPaySettleBusiLogCreateBusiReqBO();
        logReqBO.setBillDate(request.getBillDate());
        logReqBO.setBusiId(request.getBusiId());
        // Set before invoke, so it holds the moment the run started, not when it finished.
        logReqBO.setCreateTime(new Date());
        try {
            billBusiExecutor.invoke(request);
        } catch (Exception ex) {
            // Both placeholders consume both arguments, so ex is rendered through toString into
            // the message and no stack trace is logged.
            logger.warn("业务系统【{}】对账异常：{}", request.getBusiId(), ex);
            // 8888 marks a failed system; the description is the exception text as shortened by
            // cutException.
            logReqBO.setResultCode("8888");
            logReqBO.setResultDesc(PayProBillExecutorAbilityServiceImpl.cutException(ex));
            // 保存业务日志
            billPaySettleBusiLogCreateBusiService.create(logReqBO);
            // Returning here skips the cache read and delete, so the key is not touched on
            // failure.
            return;
        }
        // After a successful run the file names are read from the shared cache key, then the key
        // is removed so the next system's record does not reuse them.
        fileNames = (String) cacheClient.get("BILL_BUSI_FILENAMES");
        cacheClient.delete("BILL_BUSI_FILENAMES");


        // 0000 together with 成功 marks a successful run.
        logReqBO.setResultCode("0000");
        logReqBO.setResultDesc("成功");
        logReqBO.setFileNames(fileNames);
        // 保存业务日志
        billPaySettleBusiLogCreateBusiService.create(logReqBO);
    }

}
