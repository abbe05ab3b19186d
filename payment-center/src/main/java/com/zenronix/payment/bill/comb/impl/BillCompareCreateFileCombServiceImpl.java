/*
 * Handles a request to generate the daily reconciliation file for an access system. The request is
 * validated first, then passed unchanged to CheckBillFileService, whose response is returned as
 * is. A null request, or a missing bill date, busiId or busiCode, stops with a BusinessException
 * coded "3000" before any file work starts.
 */
package com.zenronix.payment.bill.comb.impl;

import com.zenronix.payment.bill.busi.CheckBillFileService;
import com.zenronix.payment.bill.comb.BillCompareCreateFileCombService;
import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileReqBO;
import com.zenronix.payment.bill.comb.bo.BillCompareCreateFileRsqBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 根据日期生成支付每日对账文件，组合服务实现
 */
@Service("billCompareCreateFileCombService")
public class BillCompareCreateFileCombServiceImpl implements BillCompareCreateFileCombService {

    private final static Logger log = LoggerFactory.getLogger(BillCompareCreateFileCombServiceImpl.class);

    /**
     * 文件生成操作 Service
     */
    @Autowired
    CheckBillFileService checkBillFileService;

    @Override
    public BillCompareCreateFileRsqBO createBillFile(BillCompareCreateFileReqBO fileReqBO) {
        // The request is concatenated into the log line, so its toString output is what gets
        // logged, and a null request logs as "null" before check rejects it.
        log.info("\u6309\u7167\u63a5\u5165\u7cfb\u7edf\u6bcf\u5929\u751f\u6210\u5bf9\u8d26\u6587\u4ef6\u7ec4\u5408\u670d\u52a1\u5f00\u59cb\uff0c\u5165\u53c2BillCompareCreateFileReqBO" + fileReqBO);

        //检查入参
        check(fileReqBO);

        //生成对账文件
        BillCompareCreateFileRsqBO rspBo = checkBillFileService.generateBatchCheckBillFile(fileReqBO);
        // Only reached when generation returns normally; an exception from the file service
        // propagates without this end log.
        log.info("\u6309\u7167\u63a5\u5165\u7cfb\u7edf\u6bcf\u5929\u751f\u6210\u5bf9\u8d26\u6587\u4ef6\u7ec4\u5408\u670d\u52a1end");
        return rspBo;
    }

    /**
     * Fields are checked in a fixed order and only the first failure is reported. busiCode uses
     * StringUtils.isEmpty, which rejects null and "" but lets a whitespace-only code through.
     * billDate and busiId are only null-checked.
     */
    private void check(BillCompareCreateFileReqBO fileReqBO) {
        if (null == fileReqBO) {
            throw new BusinessException("3000", "\u63a5\u5165\u7cfb\u7edf\u6bcf\u5929\u751f\u6210\u5bf9\u8d26\u6587\u4ef6\u5165\u53c2\u4e3a\u7a7a");
        } else if (null == fileReqBO.getBillDate()) {
            throw new BusinessException("3000", "\u63a5\u5165\u7cfb\u7edf\u6bcf\u5929\u751f\u6210\u5bf9\u8d26\u6587\u4ef6\u5165\u53c2\u4e2d\u5bf9\u8d26\u65e5\u671fbilldate\u4e3a\u7a7a");
        } else if (null == fileReqBO.getBusiId()) {
            throw new BusinessException("3000", "\u63a5\u5165\u7cfb\u7edf\u6bcf\u5929\u751f\u6210\u5bf9\u8d26\u6587\u4ef6\u5165\u53c2\u4e2dBusiId\u4e3a\u7a7a");
        } else if (StringUtils.isEmpty(fileReqBO.getBusiCode())) {
            throw new BusinessException("3000", "\u63a5\u5165\u7cfb\u7edf\u6bcf\u5929\u751f\u6210\u5bf9\u8d26\u6587\u4ef6\u5165\u53c2\u4e2dBusiCode\u4e3a\u7a7a");
        }
    }
}
