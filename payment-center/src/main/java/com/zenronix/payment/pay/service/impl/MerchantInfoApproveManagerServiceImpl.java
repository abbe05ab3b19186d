/*
 * Handles merchant approval decisions over HTTP POST: approveYes marks a merchant approved, and
 * approveReject marks it rejected with a reason. Both endpoints follow the same path. They
 * validate the request, confirm the merchant exists through checkMerchantIsExist, and build a
 * partial MerChantInfoPo keyed by merchantId. They then stamp it with the time from getDBDate and
 * pass it to the atom service's update. Every outcome, including validation failures and thrown
 * exceptions, comes back as a BaseRspInfoBO with code "0000" for success or "8888" for failure, so
 * callers never receive an exception.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoApproveManagerReqBo;
import com.zenronix.payment.pay.web.service.MerchantInfoApproveManagerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 商户审批管理服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MerchantInfoApproveManagerService")
public class MerchantInfoApproveManagerServiceImpl implements MerchantInfoApproveManagerService {

    private static final Logger log = LoggerFactory.getLogger(MerchantInfoApproveManagerServiceImpl.class);
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    /**
     * Supplies the approveTime value written on both approval and rejection through getDBDate.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * 审批通过服务
     */
    @Override
    @PostMapping("approveYes")
    public BaseRspInfoBO approveYes(@RequestBody MerchantInfoApproveManagerReqBo reqBo) {
        log.info("商户审批管理服务 -> 审批通过入参：" + reqBo);
        BaseRspInfoBO rsp = new BaseRspInfoBO();
        try {
            // A missing body is turned into an exception, so the single catch block below builds
            // the error response.
            if (reqBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
            }
            // merchantId is a Long, so this check rejects only a null id; the thrown
            // BusinessException lands in the catch and becomes an "8888" response.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantId】不能为空！");
            }
            // 校验商户是否存在，不存在则返回错误信息。
            boolean isExit = checkMerchantIsExist(reqBo.getMerchantId());
            if (!isExit) {
                rsp.setRspCode("8888");
                rsp.setRspName("操作失败，该商户不存在");
                return rsp;
            }
            // 更新审批信息
            MerChantInfoPo approvePo = new MerChantInfoPo();
            approvePo.setMerchantId(reqBo.getMerchantId());
            // Flag "1" is what this endpoint writes for an approved merchant; approveReject writes
            // "3" to the same field.
            approvePo.setFlag("1");
            // The approving operator is optional; when operId is null or empty, the field is left
            // unset on the update object.
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                approvePo.setApproveOperId(reqBo.getOperId());
            }
            approvePo.setApproveTime(queryDBDateBusiService.getDBDate());
            int updFlag = merchantInfoAtomService.updateMerChantInfo(approvePo);
            // Zero rows affected means the update did not take effect, for example if the row
            // disappeared after the existence check, and it is reported as a failure.
            if (updFlag < 1) {
                log.info("返回结果描述：" + JSON.toJSONString(rsp));
                rsp.setRspCode("8888");
                rsp.setRspName("审批通过失败：数据库操作错误");
                return rsp;
            }
            log.info("返回结果描述：" + JSON.toJSONString(rsp));
            rsp.setRspCode("0000");
            rsp.setRspName("商户审批通过成功");
            return rsp;
        } catch (Exception e) {
            // Any failure inside the try ends here, including the validation BusinessExceptions,
            // so the response name carries the exception's message after the "服务异常：" prefix.
            log.info("商户审批管理服务MerchantInfoApproveManagerService异常" + e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常：" + e.getMessage());
            return rsp;
        }
    }

    /**
     * 审批驳回服务
     */
    @Override
    @PostMapping("approveReject")
    public BaseRspInfoBO approveReject(@RequestBody MerchantInfoApproveManagerReqBo reqBo) {
        log.info("商户审批管理服务 ->  审批驳回入参：" + reqBo);
        BaseRspInfoBO rsp = new BaseRspInfoBO();
        try {
            if (reqBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空！");
            }
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【merchantId】不能为空！");
            }
            // Unlike approval, a rejection must state a reason, so an empty or null rejectReason
            // fails before any database access.
            if (StringUtils.isEmpty(reqBo.getRejectReason())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参【rejectReason】不能为空！");
            }
            // 校验商户是否存在，不存在则返回错误信息。
            boolean isExit = checkMerchantIsExist(reqBo.getMerchantId());
            if (!isExit) {
                rsp.setRspCode("8888");
                rsp.setRspName("操作失败，该商户不存在");
                return rsp;
            }
            MerChantInfoPo approvePo = new MerChantInfoPo();
            approvePo.setMerchantId(reqBo.getMerchantId());
            // Rejection writes flag "3" and, a few lines below, stores the reason on the same row.
            approvePo.setFlag("3");
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                approvePo.setApproveOperId(reqBo.getOperId());
            }
            approvePo.setApproveTime(queryDBDateBusiService.getDBDate());
            approvePo.setRejectReason(reqBo.getRejectReason());
            int updFlag = merchantInfoAtomService.updateMerChantInfo(approvePo);
            // Same zero-rows rule as approveYes: no updated row yields "8888".
            if (updFlag < 1) {
                log.info("返回结果描述：" + JSON.toJSONString(rsp));
                rsp.setRspName("审批驳回失败：数据库操作错误");
                rsp.setRspCode("8888");
                return rsp;
            }
            log.info("返回结果描述：" + JSON.toJSONString(rsp));
            rsp.setRspCode("0000");
            rsp.setRspName("商户审批驳回成功");
            return rsp;
        } catch (Exception e) {
            log.info("商户审批管理服务MerchantInfoApproveManagerService异常" + e);
            rsp.setRspCode("8888");
            rsp.setRspName("服务异常：" + e.getMessage());
            return rsp;
        }
    }

    /**
     * 校验商户id是否存在
     */
    private boolean  checkMerchantIsExist(Long merchantId) {
        // Existence is decided only by whether the lookup returns a row; any non-null result
        // counts, whatever its current flag.
        MerChantInfoPo result = merchantInfoAtomService.queryMerchantInfoById(merchantId);
        if (result == null) {
            return false;
        }
        return true;
    }
}
