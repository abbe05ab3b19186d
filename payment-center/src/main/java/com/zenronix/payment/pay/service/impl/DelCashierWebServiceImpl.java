/*
 * Deletes a cashier template and its links to channels and payment methods in a single Spring
 * transaction. The request's template ID must be non-empty and numeric, and the template must
 * exist. The template row is removed first and then every relation row keyed by the same ID.
 * Invalid input throws a BusinessException, while an unknown ID returns code 8888 without
 * throwing.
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.DelCashierWebService")
public class DelCashierWebServiceImpl implements DelCashierWebService {
    private static final Logger log = LoggerFactory.getLogger(DelCashierWebServiceImpl.class);

    /**
     * Atom service for the template table, used both for the existence check and for the delete.
     */
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;

    /**
     * Atom service for the template-to-payment-method relation table.
     */
    @Autowired
    private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;


    /**
     * 功能：删除收银台模板,以及关联的渠道和支付方式
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @PostMapping("delCashierAndRelPayMethod")
    public BaseRspInfoBO delCashierAndRelPayMethod(@RequestBody DelCashierWebServiceReqBo reqBo) {
        log.info("删除收银台模板服务，入参：" + JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        //非空校验
        if (reqBo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除收银台模板服务入参bo对象不能为空");
        }
        // commons-lang isEmpty rejects only null and ""; an ID of spaces passes here and then
        // fails the numeric check.
        if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除收银台模板信息服务入参bo对象属性收银台模板ID不能为空");
        }
        try {
            // Parses only to validate and discards the value; each later use parses the string
            // again. For example "12a" fails here, while "007" passes and is used as 7.
            Long.valueOf(reqBo.getCashierTemplate());
        } catch (NumberFormatException e) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除收银台模板信息服务入参bo对象属性收银台模板ID必须为数字");
        }
        //收银台模板表存在这条数据
        CashierTemplatePo qryCashPo = cashierTemplateAtomService.queryCashierTemplateById(Long.valueOf(reqBo.getCashierTemplate()));
        // An unknown ID returns 8888 normally, so the transaction ends with nothing changed.
        if (qryCashPo == null) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("删除失败，该收银台模板ID不存在");
            return rspBo;
        }
        //删除收银台模板表中的数据
        CashierTemplatePo delCashPo = new CashierTemplatePo();
        delCashPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        // The template row is deleted before its relations; an exception from the relation delete
        // rolls back this delete as well.
        cashierTemplateAtomService.deleteCashierTemplate(delCashPo);
        //删除收银台模板与关联的渠道支付方式的关系表中的数据
        CashierPayMethodRelPo delCaRelPM = new CashierPayMethodRelPo();
        delCaRelPM.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
        // Removes every relation row carrying this template ID, so a template with no relations
        // still completes successfully.
        cashierPayMethodRelAtomService.deleteCashierPayMethodRelByCashierId(delCaRelPM);

        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");
        return rspBo;
    }
}
