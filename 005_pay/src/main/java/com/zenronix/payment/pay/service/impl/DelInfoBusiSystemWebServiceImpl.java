/*
 * Removes business-system records and their links to cashiers through two POST handlers.
 * delInfoBusiSystem confirms the business system exists with a condition query, deletes it, and
 * then deletes the cashier links filed under its busiId. delBusiSystemReqWayCashier leaves the
 * business system in place and removes only the links matching both busiId and access way, one at
 * a time by link ID. Missing required fields throw BusinessException, and success in both handlers
 * returns code 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.DelBusiSystemReqWayCashierReqBo;
import com.zenronix.payment.pay.web.bo.req.DelInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务系统信息删除服务
 */
@Service(value = "delInfoBusiSystemWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService")
public class DelInfoBusiSystemWebServiceImpl implements DelInfoBusiSystemWebService {

    private static final Logger log = LoggerFactory.getLogger(DelInfoBusiSystemWebServiceImpl.class);

    /**
     * 业务系统信息基础service
     */
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    /**
     * 业务系统关联收银台基础service
     */
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;

    @Override
    @PostMapping(value = "delInfoBusiSystem")
    public BaseRspInfoBO delInfoBusiSystem(@RequestBody DelInfoBusiSystemWebReqBo reqBo) {
        log.info("业务系统删除服务入参：" + reqBo);

        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象属性BusiId不能为空");
        }

        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        rspBo.setRspCode("8888");
        rspBo.setRspName("失败");
        // 查询业务系统信息
        BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
        // BusiId is checked only for emptiness, so a non-numeric value such as "x1" makes
        // Long.valueOf throw NumberFormatException here rather than a BusinessException.
        qryBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        List<BusiSystemInfoPO> qryBusiSystemList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryBusiPo);
        // 判断业务系统id是否存在
        if (qryBusiSystemList.isEmpty()) {
            log.info("删除业务系统失败，对应业务系统ID不存在 -> ID : " + reqBo.getBusiId());
            rspBo.setRspCode("8888");
            rspBo.setRspName("删除失败：对应业务系统id不存在");
            return rspBo;
        }
        // 删除业务系统信息
        BusiSystemInfoPO delBusiPo = new BusiSystemInfoPO();
        delBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        // The system record is deleted before its cashier links, and both calls key on the same
        // busiId parsed from the request.
        busiSystemInfoAtomService.deleteBusiSystemInfo(delBusiPo);
        // 删除对应业务系统关联收银台
        RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
        qryRelBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        relBusiCashierAtomService.deleteRelBusiCashierByBusiId(qryRelBusiPo);

        rspBo.setRspCode("0000");
        rspBo.setRspName("删除成功！");

        return rspBo;
    }

    /**
     * Unlike delInfoBusiSystem, this handler touches only relation rows, filtered by busiId
     * together with reqWay, so links under the same business system with another access way are
     * kept. A non-numeric BusiId again surfaces as NumberFormatException from Long.valueOf.
     */
    @PostMapping(value = "delBusiSystemReqWayCashier")
    public BaseRspInfoBO delBusiSystemReqWayCashier(@RequestBody DelBusiSystemReqWayCashierReqBo reqBo) {
        log.info("业务系统接入方式、cashier删除服务入参：" + reqBo);

        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象属性BusiId不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getReqWay())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象属性接入方式不能为空");
        }
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        rspBo.setRspCode("8888");
        rspBo.setRspName("失败");
        RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
        qryRelBusiPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        qryRelBusiPo.setReqWay(reqBo.getReqWay());
        List<RelBusiCashierPo> qryRelL = relBusiCashierAtomService.queryRelBusiCashier(qryRelBusiPo);
        // CollectionUtils.isEmpty treats null and an empty list alike, and either is answered with
        // 0000, so repeating a delete for a way already removed still reports success.
        if (CollectionUtils.isEmpty(qryRelL)) {
            rspBo.setRspCode("0000");
            rspBo.setRspName("接入方式已删除");
            return rspBo;
        }
        // Each matching link is deleted by its own ID through a fresh PO that holds only that ID.
        // For example, three matches lead to three deleteRelBusiCashier calls.
        for (RelBusiCashierPo ttmp : qryRelL) {
            RelBusiCashierPo delRelBusiPo = new RelBusiCashierPo();
            delRelBusiPo.setId(ttmp.getId());
            relBusiCashierAtomService.deleteRelBusiCashier(delRelBusiPo);
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("删除成功！");
        return rspBo;
    }
}
