/*
 * Exposes three POST endpoints that edit, enable and disable a stored cashier template. Each one
 * checks the request, loads the template by its numeric id, writes an update carrying a
 * database-supplied update time, and reads the row back before answering. Every endpoint answers
 * "0000" on success and "8888" on failure. updateCashier throws BusinessException for a missing
 * request, template id or name. The enable and disable endpoints answer "8888" for a missing
 * request or id. They also only switch the flag between "0" and "1".
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;
import com.zenronix.payment.pay.web.service.UpdateCashierWebService;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收银台修改支撑类
 */
@Service("updateCashierWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.UpdateCashierWebService")
public class UpdateCashierWebServiceImpl implements UpdateCashierWebService {
    private static final Logger log = LoggerFactory.getLogger(UpdateCashierWebServiceImpl.class);
    /**
     * Performs every read and write of cashier template rows for the three endpoints.
     */
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    /**
     * Supplies the database's current time, so update stamps follow the database clock rather than
     * this server's clock.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * Validates the request, confirms the template exists, and overwrites it with the request's
     * properties. It then returns the re-read row, with its id and times turned into strings.
     */
    @Override
    @PostMapping("updateCashier")
    public CashierTemplateBoStr updateCashier( @RequestBody UpdateCashierWebReqBo reqbo) {
        log.info("修改收银台模板 -> 入参：" + JSON.toJSONString(reqbo));
        CashierTemplateBoStr rspBo = new CashierTemplateBoStr();
        //入参校验
        validateArg(reqbo);

        // Validation only rejects an empty id, so a non-numeric id makes Long.valueOf throw
        // NumberFormatException here.
        CashierTemplatePo qryCa = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqbo.getCashierTemplate()));
        if (qryCa == null) {
            rspBo.setRspName("更新失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        //属性拷贝
        CashierTemplatePo updCPo = new CashierTemplatePo();
        // The update object starts empty, so only the fields copied from the request, the id, the
        // operator and the update time are set on it.
        beforeCopy(reqbo, updCPo);

        int updFlag = cashierTemplateAtomService.updateCashierTemplate(updCPo);

        // The row is read again after the write, so the response shows stored values, including
        // columns the request did not carry.
        CashierTemplatePo qryCaRes = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqbo.getCashierTemplate()));
        if (qryCaRes == null) {
            rspBo.setRspName("更新失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        // Spring copies only the properties whose names match and whose types can be assigned. The
        // id and the two times differ in type, so they are set by hand below.
        BeanUtils.copyProperties(qryCaRes, rspBo);
        // A null id or time becomes an empty string rather than null. A stored time is rendered in
        // the "yyyy-MM-dd HH:mm:ss" pattern.
        rspBo.setCashierTemplate(qryCaRes.getCashierTemplate() == null ? "" : qryCaRes.getCashierTemplate().toString());
        rspBo.setCreateTime(qryCaRes.getCreateTime() == null ? "" : new DateTime(qryCaRes.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setUpdateTime(qryCaRes.getUpdateTime() == null ? "" : new DateTime(qryCaRes.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        // updFlag is the count returned by the update call, and a value below 1 is reported as a
        // failure. The response still carries the re-read row data in that case.
        if (updFlag < 1) {
            log.info("修改收银台模板 -> 失败:更新数据库表失败");
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新数据失败");
            return rspBo;
        } else {
            log.info("修改收银台模板 -> 更新数据成功");
            rspBo.setRspCode("0000");
            rspBo.setRspName("更新数据成功");
            return rspBo;
        }
    }

    /**
     * 属性拷贝
     * @param reqbo 入参
     * @param updatePo 拷贝目标
     */
    private void beforeCopy(UpdateCashierWebReqBo reqbo, CashierTemplatePo updatePo) {

        // The request's string cashierTemplate cannot be assigned to the Long field, so the copy
        // skips it and it is converted below.
        BeanUtils.copyProperties(reqbo, updatePo);
        // The request's operId has a different name from updateOperId, so it is mapped by hand and
        // only when it is non-empty.
        if (!StringUtils.isEmpty(reqbo.getOperId())) {
            updatePo.setUpdateOperId(reqbo.getOperId());
        }
        if (!StringUtils.isEmpty(reqbo.getCashierTemplate())) {
            updatePo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
        }
        //配置更新时间
        updatePo.setUpdateTime(queryDBDateBusiService.getDBDate());
    }

    /**
     * 入参校验
     * @param reqbo 入参
     */
    private void validateArg(UpdateCashierWebReqBo reqbo) {
        // Unlike the enable and disable endpoints, invalid input here is signalled by throwing
        // rather than by an "8888" response.
        if (reqbo == null) {
            log.info("修改收银台模板 -> 入参不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        if (StringUtils.isEmpty(reqbo.getCashierTemplate())) {
            log.info("修改收银台模板 -> 入参cashierTemplate(收银台模板)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板不能为空！");
        }
        if (StringUtils.isEmpty(reqbo.getCashierTemplateName())) {
            log.info("修改收银台模板 -> 入参cashierTemplateName(收银台模板名称)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板名称不能为空！");
        }
    }


    /**
     * Moves a template from flag "0" to "1". It refuses any template whose current flag is not
     * "0", so enabling twice fails the second time.
     */
    @Override
    @PostMapping("enableCashier")
    public BaseRspInfoBO enableCashier(@RequestBody UpdateCashierWebReqBo reqBo) {

        log.info("启用收银台模板 -> 入参：" + JSON.toJSONString(reqBo));

        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        //入参校验
        if (reqBo == null) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("启用收银台模板的入参不能为空！");
            return rspBo;
        }

        if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("启用收银台模板的入参cashierTemplate收银台模板不能为空！");
            return rspBo;
        }

        //根据收银台模板id,查询是否存在该收银台模板
        CashierTemplatePo qryCa = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        if (qryCa == null) {
            rspBo.setRspName("启用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }

        // A template whose flag is "1", or any value other than "0", is rejected before any write
        // happens.
        if (!qryCa.getFlag().equals("0")) {
            rspBo.setRspName("启用失败，不是无效状态的收银台模板无法启用");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        //组装对象
        CashierTemplatePo updCPo = new CashierTemplatePo();
        // Only the id, flag, update time and optional operator are set, so the update touches
        // nothing else in the row.
        updCPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        updCPo.setFlag("1");
        //配置更新时间
        updCPo.setUpdateTime(queryDBDateBusiService.getDBDate());
        if (!StringUtils.isEmpty(reqBo.getOperId())) {
            updCPo.setUpdateOperId(reqBo.getOperId());
        }


        int updFlag = cashierTemplateAtomService.updateCashierTemplate(updCPo);

        // The re-read row is used only to confirm that the template still exists; its contents are
        // not returned.
        CashierTemplatePo qryCaRes = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        if (qryCaRes == null) {
            rspBo.setRspName("启用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }

        // Success depends on the update count, not on the flag read back.
        if (updFlag < 1) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("启用失败，更新数据库失败");
            return rspBo;
        } else {
            rspBo.setRspCode("0000");
            rspBo.setRspName("启用成功");
            return rspBo;
        }
    }

    /**
     * Mirrors enableCashier in the other direction. Only a template with flag "1" may be switched
     * to "0", so a second disable call gets "8888".
     */
    @Override
    @PostMapping("disableCashier")
    public BaseRspInfoBO disableCashier(@RequestBody UpdateCashierWebReqBo reqBo) {

        log.info("停用收银台模板 -> 入参：" + JSON.toJSONString(reqBo));

        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        //入参校验
        if (reqBo == null) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("停用收银台模板的入参不能为空！");
            return rspBo;
        }

        if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("停用收银台模板的入参cashierTemplate收银台模板不能为空！");
            return rspBo;
        }

        //根据收银台模板id,查询是否存在该收银台模板
        CashierTemplatePo qryCa = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        if (qryCa == null) {
            rspBo.setRspName("停用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }

        // Any flag other than "1", such as "0", stops the call before the update.
        if (!qryCa.getFlag().equals("1")) {
            rspBo.setRspName("停用失败，不是正常使用状态的收银台模板无法停用");
            rspBo.setRspCode("8888");
            return rspBo;
        }
        //组装对象
        CashierTemplatePo updCPo = new CashierTemplatePo();
        updCPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        // Flag "0" is the value enableCashier later requires before it will re-enable the
        // template.
        updCPo.setFlag("0");
        //配置更新时间
        updCPo.setUpdateTime(queryDBDateBusiService.getDBDate());
        if (!StringUtils.isEmpty(reqBo.getOperId())) {
            updCPo.setUpdateOperId(reqBo.getOperId());
        }


        int updFlag = cashierTemplateAtomService.updateCashierTemplate(updCPo);

        CashierTemplatePo qryCaRes = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        if (qryCaRes == null) {
            rspBo.setRspName("停用失败，该收银台模板不存在");
            rspBo.setRspCode("8888");
            return rspBo;
        }

        // An update count of 0 means no row was changed, and this is reported as "8888" even
        // though the template exists.
        if (updFlag < 1) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("停用失败，更新数据库失败");
            return rspBo;
        }
        else{
            rspBo.setRspCode("0000");
            rspBo.setRspName("停用成功");
            return rspBo;
        }
    }

}
