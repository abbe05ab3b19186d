/*
 * Handles a POST request that adds a cashier template. It checks the required fields, then stores
 * the row in one of two ways. If the request carries a template number, it first rejects a number
 * already in use and then inserts the row with that number. Otherwise it inserts the row and lets
 * the atom service return a new id. In both cases it reads the stored row back by id and returns
 * it. Storage failures give code "8888" and success gives "0000", while invalid input throws
 * BusinessException instead.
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
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收银台模板新增接口实现类
 */
@Service("addCashierBusiService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.AddCashierBusiService")
public class AddCashierBusiServiceImpl implements AddCashierBusiService {
    private final static Logger log = LoggerFactory.getLogger(AddCashierBusiServiceImpl.class);
    /**
     * Prefixes for log lines: SERVICE is the interface name and SERVICE_NAME its description.
     */
    private static String SERVICE = "AddCashierBusiService";
    private static String SERVICE_NAME = "收银台模板新增业务服务";

    /**
     * 收银台模板表原子服务类
     */
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;

    /*
     * 获取数据库当前时间服务
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * Both branches answer with the row as read back from storage rather than echoing the request,
     * so the response shows the stored values, such as the database-assigned createTime.
     */
    @Override
    @PostMapping("addCashier")
    public AddCashierServiceRsqBo addCashier(@RequestBody AddCashierServiceReqBo reqBo) {

        log.info(SERVICE_NAME + " -> " + "入参：" + JSON.toJSONString(reqBo));

        // validateArg throws on bad input, so an invalid request never reaches the response codes
        // set below.
        AddCashierServiceRsqBo rspBo = new AddCashierServiceRsqBo();
        // 参数合法性校验
        validateArg(reqBo);
        // 业务逻辑处理
        if (!StringUtils.isEmpty(reqBo.getCashierTemplate())) {
            CashierTemplatePo qryCaPo = new CashierTemplatePo();
            // Long.valueOf throws NumberFormatException for a non-numeric value such as "abc", and
            // it is not caught here.
            qryCaPo.setCashierTemplate(Long.valueOf(reqBo.getCashierTemplate()));
            List<CashierTemplatePo> qryCaL = cashierTemplateAtomService.queryCashierTemplateByCondition(qryCaPo);
            // Any row with this template number, even a single one, counts as a conflict and stops
            // the insert.
            if (!CollectionUtils.isEmpty(qryCaL)) {
                log.info(SERVICE_NAME + " -> " + SERVICE + " -> " + "失败：模板编码冲突");
                rspBo.setRspCode("8888");
                rspBo.setRspName("模板编码已存在");
                return rspBo;
            }
            // 指定编号的收银台模板表新增参数实体
            CashierTemplatePo creaPo = new CashierTemplatePo();
            // beforeCopy sets cashierTemplate from the request again, so the caller-chosen number
            // is what createCashierTemplateWithId stores.
            beforeCopy(reqBo, creaPo);
            Long cTemplate = cashierTemplateAtomService.createCashierTemplateWithId(creaPo);
            // A null id from the atom service is treated as a failed insert.
            if (cTemplate == null) {
                log.info(SERVICE_NAME + " -> " + SERVICE + " ,"+"失败:插入数据库表失败");
                rspBo.setRspCode("8888");
                rspBo.setRspName("插入数据库表后没有返回模板ID");
                return rspBo;
            }
            // 查询收银台详情
            CashierTemplatePo qryCashier = cashierTemplateAtomService.queryCashierTemplateById(cTemplate);
            if (qryCashier == null) {
                rspBo.setRspCode("8888");
                rspBo.setRspName("新增失败，数据库中不存在该收银台模板信息");
            } else {
                // BeanUtils.copyProperties copies only same-named properties of compatible types,
                // so cashierTemplate (Long to String) and createTime (to a formatted String) are
                // set by hand just after.
                BeanUtils.copyProperties(qryCashier, rspBo);
                rspBo.setCashierTemplate(qryCashier.getCashierTemplate().toString());
                // A null createTime becomes "" and any other value is formatted with the pattern
                // yyyy-MM-dd HH:mm:ss.
                rspBo.setCreateTime(qryCashier.getCreateTime() == null ? "" : new DateTime(qryCashier.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                rspBo.setRspName("新增成功");
                rspBo.setRspCode("0000");
            }
            log.info(SERVICE + " -> " + "出参" + JSON.toJSONString(rspBo));
            return rspBo;
        }

        // 收银台模板表新增参数实体
        CashierTemplatePo createPo = new CashierTemplatePo();
        // In this branch cashierTemplate is empty, so beforeCopy sets no number and the store
        // assigns one.
        beforeCopy(reqBo, createPo);
        log.info(SERVICE_NAME + " -> " + "PO：" + JSON.toJSONString(createPo));
        // 保存收银台模板详情
        Long cashierTemplateId = cashierTemplateAtomService.createCashierTemplate(createPo);
        log.info(SERVICE_NAME + " -> " + "返回参数：" + cashierTemplateId);
        if (cashierTemplateId == null) {
            log.info(SERVICE_NAME + " -> " + "失败:插入数据库表失败");
            rspBo.setRspCode("8888");
            rspBo.setRspName("插入数据库表失败");
            return rspBo;
        }
        // 返回参数
        rspBo.setCashierTemplate(cashierTemplateId.toString());
        // The new id is already in rspBo, so even the "8888" reply below still tells the caller
        // which id was inserted.
        CashierTemplatePo qryCashT = cashierTemplateAtomService.queryCashierTemplateById(cashierTemplateId);
        if (qryCashT != null) {
            BeanUtils.copyProperties(qryCashT, rspBo);
            rspBo.setCashierTemplate(qryCashT.getCashierTemplate().toString());
            rspBo.setCreateTime(qryCashT.getCreateTime() == null ? "" : new DateTime(qryCashT.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            rspBo.setRspCode("0000");
            rspBo.setRspName("新增成功");
        } else {
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增失败，数据库中不存在该收银台模板信息");
        }

        log.info(SERVICE_NAME + " -> " + "成功");
        log.info(SERVICE + " -> " + "出参：" + JSON.toJSONString(rspBo));

        return rspBo;
    }

    /**
     * Fills the persistence object from the request. It copies matching properties first, then
     * sets the fields whose names or types differ, so those explicit values override whatever the
     * copy produced.
     */
    private void beforeCopy(AddCashierServiceReqBo reqbo, CashierTemplatePo createPo) {
        BeanUtils.copyProperties(reqbo, createPo);
        if (!StringUtils.isEmpty(reqbo.getCashierTemplate())) {
            // 模板编号
            createPo.setCashierTemplate(Long.valueOf(reqbo.getCashierTemplate()));
        }
        // When operId is empty, createOperId is left as copyProperties set it.
        if (!StringUtils.isEmpty(reqbo.getOperId())) {
            // 新增操作员
            createPo.setCreateOperId(reqbo.getOperId());
        }
        // 新增时间
        createPo.setCreateTime(queryDBDateBusiService.getDBDate());
    }

    /**
     * 入参检验
     */
    private void validateArg(AddCashierServiceReqBo reqbo) {
        // Checks run in a fixed order and the first failure throws, so only one missing field is
        // reported per call. Name, URL and flag are required, while cashierTemplate and operId may
        // be empty.
        if (reqbo == null) {
            log.info(SERVICE_NAME + " -> " + "入参不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参为空");
        }
        // cashierTemplateName(收银台模板名称)
        if (StringUtils.isEmpty(reqbo.getCashierTemplateName())) {
            log.info(SERVICE_NAME + " -> " + "入参cashierTemplateName(收银台模板名称)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台模板名称不能为空");
        }
        // cashierTemplateUrl(收银台URL)
        if (StringUtils.isEmpty(reqbo.getCashierTemplateUrl())) {
            log.info(SERVICE_NAME + " -> " + "入参cashierTemplateUrl(收银台URL)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "收银台URL不能为空");
        }
        // flag(有效标识)
        if (StringUtils.isEmpty(reqbo.getFlag())) {
            log.info(SERVICE_NAME + " -> " + "入参flag(有效标识)不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "有效标识不能为空！");
        }
    }
}
