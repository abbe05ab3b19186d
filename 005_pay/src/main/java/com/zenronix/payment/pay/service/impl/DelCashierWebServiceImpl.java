/*
 * Deletes a cashier template and its pay-method relations in one POST call. The single handler
 * checks that the template ID is present and numeric, and confirms through the template service
 * that the template exists. It then deletes the template row and then the relation rows keyed by
 * the same ID, in that order. Validation failures throw BusinessException, a missing template
 * returns code 8888, and success returns 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.CashierPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.DelCashierWebServiceReqBo;
import com.zenronix.payment.pay.web.service.DelCashierWebService;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 删除收银台模板服务
 */
@Service(value = "delCashierWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.DelCashierWebService")
public class DelCashierWebServiceImpl implements DelCashierWebService {

    private static final Logger log = LoggerFactory.getLogger(DelCashierWebServiceImpl.class);
    /**
     * 收银台模板基础service
     */
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;

    /**
     * 收银台模板和支付方式关系基础service
     */
    @Autowired
    private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;

    /**
     * Runs in one transaction rolled back on any exception, so if the relation delete throws after
     * the template delete, the template delete is undone as well. The ID string is parsed again
     * with Long.valueOf at each use, and the earlier numeric check ensures each of those parses
     * succeeds.
     */
    @Transactional(rollbackFor = Exception.class)
    @PostMapping(value = "delCashierAndRelPayMethod")
    public BaseRspInfoBO delCashierAndRelPayMethod(@RequestBody DelCashierWebServiceReqBo reqBo) {
        log.info("删除收银台模板服务，入参：" + JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        // 入参判断
        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除收银台模板服务入参bo对象不能为空");
        }
        // isEmpty rejects only null or "", so a blank or non-numeric ID is caught by the
        // numeric check below and reported as BusinessException.
        if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除收银台模板信息服务入参bo对象属性收银台模板ID不能为空");
        }
        try {
            // The parsed value is discarded, because this call only proves the string is a valid
            // long. For example, "1024" passes, while "10a" or " 1024" (Long.valueOf does not
            // trim) throws and is rethrown as BusinessException.
            Long.valueOf(reqBo.getCashierTemplate());
        } catch (NumberFormatException e) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除收银台模板信息服务入参bo对象属性收银台模板ID必须为数字");
        }

        // 查询收银台模板
        CashierTemplatePo qryCashPo = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        // An unknown ID is reported as code 8888 instead of an exception, so nothing is deleted
        // and the transaction ends with no changes.
        if (qryCashPo == null) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("删除失败，该收银台模板ID不存在");
            return rspBo;
        }
        CashierTemplatePo delCashPo = new CashierTemplatePo();
        delCashPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        // 删除收银台模板
        cashierTemplateAtomService.deleteCashierTemplate(delCashPo);
        // 删除收银台模板和支付方式关系
        CashierPayMethodRelPo delCaRelPM = new CashierPayMethodRelPo();
        delCaRelPM.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        cashierPayMethodRelAtomService.deleteCashierPayMethodRelByCashierId(delCaRelPM);
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");

        return rspBo;
    }

}
