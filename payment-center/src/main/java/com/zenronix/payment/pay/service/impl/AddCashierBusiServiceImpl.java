/*
 * Creates a cashier template record through an HTTP POST endpoint and returns the stored row.
 * addCashier validates the request and then takes one of two paths. When the caller supplies a
 * template code, it rejects a code already in use and inserts with that code. Otherwise it inserts
 * and takes the id that the atom service returns. Both paths build the record through beforeCopy,
 * which stamps the database clock time, then read the row back by id and map it into the response.
 * Business failures come back as code "8888" with a message, while missing required fields are
 * thrown as BusinessException instead.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddCashierServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddCashierServiceRsqBo;
import com.zenronix.payment.pay.web.service.AddCashierBusiService;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Reached at the class mapping path plus "addCashier", with the request taken from a JSON body.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddCashierBusiService")
public class AddCashierBusiServiceImpl implements AddCashierBusiService {

    private static final Logger log = LoggerFactory.getLogger(AddCashierBusiServiceImpl.class);

    /**
     * Both names serve only as labels in log lines.
     */
    private static String SERVICE = "AddCashierBusiService";

    private static String SERVICE_NAME = "收银台模板新增业务服务";

    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @PostMapping("addCashier")
    @Override
    public AddCashierServiceRsqBo addCashier(@RequestBody AddCashierServiceReqBo reqBo) {
        log.info(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        AddCashierServiceRsqBo rspBo = new AddCashierServiceRsqBo();
        // 入参校验
        validateArg(reqBo);

        //若有CashierTemplate，需要查询模板ID是否已被使用
        if (!StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            CashierTemplatePo qryCaPo = new CashierTemplatePo();
            // Long.valueOf throws NumberFormatException for a non-numeric code such as "abc", so
            // that case escapes as an exception rather than an "8888" response, while "1001"
            // becomes 1001.
            qryCaPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
            List<CashierTemplatePo> qryCaL = cashierTemplateAtomService.queryCashierTemplateByCondition(qryCaPo);
            // Any existing row with this code, whether one or many, counts as a conflict, and
            // nothing is inserted.
            if (!CollectionUtils.isEmpty(qryCaL)) {
                log.info(SERVICE_NAME + " -> " + SERVICE + " -> 失败：模板编码冲突");
                rspBo.setRspCode("8888");
                rspBo.setRspName("模板编码已存在");
                return rspBo;
            }
            CashierTemplatePo creaPo = new CashierTemplatePo();
            beforeCopy(reqBo, creaPo);
            // A null return is the only insert failure handled here; an exception thrown by the
            // insert propagates to the caller.
            Long cashierTemplate = cashierTemplateAtomService.createCashierTemplateWithId(creaPo);
            //返回失败
            if (cashierTemplate == null) {
                log.info(SERVICE_NAME + " -> " + SERVICE + " ,失败:插入数据库表失败");
                rspBo.setRspCode("8888");
                rspBo.setRspName("插入数据库表后没有返回模板ID");
                return  rspBo;
            }
            //新增成功后查询该收银台模板信息
            CashierTemplatePo qryCashier = cashierTemplateAtomService.queryCashierTemplateById(cashierTemplate);
            if (qryCashier == null) {
                rspBo.setRspCode("8888");
                rspBo.setRspName("新增失败，数据库中不存在该收银台模板信息");
            } else {
                BeanUtils.copyProperties(qryCashier,rspBo);
                rspBo.setCashierTemplate(qryCashier.getCashierTemplate().toString());
                // A null creation time maps to an empty string; otherwise it is formatted to the
                // second as year-month-day hour:minute:second.
                rspBo.setCreateTime(qryCashier.getCreateTime() == null ? "" : new DateTime(qryCashier.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                rspBo.setRspName("新增成功");
                rspBo.setRspCode("0000");
            }
            log.info(SERVICE + " -> 出参" + JSON.toJSONString(rspBo));
            return rspBo;

        }
        CashierTemplatePo createPo = new CashierTemplatePo();
        beforeCopy(reqBo, createPo);
        log.info(SERVICE_NAME + " -> PO：" + JSON.toJSONString(createPo));
        //插入数据库表
        Long cashierTemplateId = cashierTemplateAtomService.createCashierTemplate(createPo);
        log.info(SERVICE_NAME + " -> 返回参数：" + cashierTemplateId);
        //判断插入返回值
        if (cashierTemplateId == null) {
            log.info(SERVICE_NAME + " -> 失败:插入数据库表失败");
            rspBo.setRspCode("8888");
            rspBo.setRspName("插入数据库表失败");
            return rspBo;
        }
        //插入成功后，返回唯一id
        rspBo.setCashierTemplate(cashierTemplateId.toString());
        CashierTemplatePo qryCashT = cashierTemplateAtomService.queryCashierTemplateById(cashierTemplateId);
        if (qryCashT != null) {
            //模板编码在PO中为Long，响应中为字符串，需单独设置
            BeanUtils.copyProperties(qryCashT, rspBo);
            rspBo.setCashierTemplate(qryCashT.getCashierTemplate().toString());
            rspBo.setCreateTime(qryCashT.getCreateTime() == null ? "" : new DateTime(qryCashT.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            rspBo.setRspCode("0000");
            rspBo.setRspName("新增成功");

        } else {
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增失败，数据库中不存在该收银台模板信息");
        }
        log.info(SERVICE_NAME + " -> 成功");
        log.info(SERVICE + " -> 出参：" + JSON.toJSONString(rspBo));
        return rspBo;

    }
    /**
     * 功能描述: 将入参复制到PO，并设置模板编码、创建人和数据库当前时间
     */
    private void beforeCopy(AddCashierServiceReqBo reqbo, CashierTemplatePo createPo) {
        // copyProperties copies only properties whose names match and whose types are assignable,
        // so the String template code is converted separately below.
        BeanUtils.copyProperties(reqbo, createPo);

        if (!StringUtils.isEmpty(reqbo.getCashierTemplate())) {
            createPo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
        }
        // The operator id goes to createOperId only when it is non-blank; a blank one leaves
        // createOperId as the copy left it.
        if (!StringUtils.isEmpty(reqbo.getOperId())) {
            createPo.setCreateOperId(reqbo.getOperId());
        }
        // Creation time comes from the database clock rather than the application server, fetched
        // once per insert.
        createPo.setCreateTime(queryDBDateBusiService.getDBDate());
    }
    /**
     * 功能描述: 入参判空
     */
    private void validateArg(AddCashierServiceReqBo reqbo) {
        // Every check logs and throws the same code, "RSP_CODE_PARA_NOT_NULL", and stops at the
        // first failure, so only the first missing field is reported.
        if (reqbo == null) {
            log.info(SERVICE_NAME + " -> 入参不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参为空");
        }
        if (StringUtils.isEmpty(reqbo.getCashierTemplateName())) {
            log.info(SERVICE_NAME + " -> 入参cashierTemplateName(收银台模板名称)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板名称不能为空");
        }
        if (StringUtils.isEmpty(reqbo.getCashierTemplateUrl())) {
            log.info(SERVICE_NAME + " -> 入参cashierTemplateUrl(收银台URL)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台URL不能为空");
        }
        if (StringUtils.isEmpty(reqbo.getFlag())) {
            log.info(SERVICE_NAME +" -> 入参flag(有效标识)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","有效标识不能为空！");
        }

    }
}
