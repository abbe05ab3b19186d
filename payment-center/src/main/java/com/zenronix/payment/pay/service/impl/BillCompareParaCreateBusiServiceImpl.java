/*
 * Exposes a POST endpoint that validates a request for a new bill-compare parameter and rejects it
 * if its attribute code is already in use. Otherwise it inserts the parameter with a creation time
 * from queryDBDateBusiService, then reads the row back by code to return its attrId. The code
 * starts as 8888, so every failure path returns 8888 with a reason in rspName, and only a full
 * success sets 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BillCompareParaAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaCreateReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaCreateRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaCreateBusiService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/***
 *
 * @description:对账参数新增实现*/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareParaCreateBusiService")
public class BillCompareParaCreateBusiServiceImpl implements BillCompareParaCreateBusiService {
    private static final Logger log = LoggerFactory.getLogger(BillCompareParaCreateBusiServiceImpl.class);
    /**
     * SERVICE and SERVICE_NAME are used only to prefix the entry log line.
     */
    private static String SERVICE = "BillCompareParaCreateBusiService";
    private static String SERVICE_NAME = "对账参数新增业务服务";

    @Autowired
    private BillCompareParaAtomService billCompareParaAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /***
     *
     * @description:创建对账参数*/

    @Override
    @PostMapping("create")
    public BillCompareParaCreateRspBO create(@RequestBody BillCompareParaCreateReqBO reqBO) {
        log.info(SERVICE_NAME + " -> " + SERVICE + " : 新增对账参数、入参req ：");
        //返回对象初始化
        BillCompareParaCreateRspBO rspBO = new BillCompareParaCreateRspBO();
        // Preset to the failure code so that each early return below reports failure without
        // setting it again.
        rspBO.setRspCode("8888");
        //判断入参是否为空
        if (ObjectUtils.isEmpty(reqBO)) {
            // For a plain request object, ObjectUtils.isEmpty is true only when the body is null.
            // The checks run in a fixed order, and only the first missing field is reported.
            rspBO.setRspName("入参不能为空");
            return rspBO;
        }
        // StringUtils.isEmpty treats both null and "" as missing, but a value made only of spaces
        // passes.
        if (StringUtils.isEmpty(reqBO.getAttrCode())) {
            rspBO.setRspName("缺少必传字段【attrCode】");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getAttrName())) {
            rspBO.setRspName("缺少必传字段【attrName】");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getAttrValue())) {
            rspBO.setRspName("缺少必传字段【attrValue】");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getRemark())) {
            rspBO.setRspName("缺少必传字段【remark】");
            return rspBO;
        }

        if (StringUtils.isEmpty(reqBO.getOperId())) {
            // The request's operId becomes the PO's createOperId below, which is why the message
            // names createOperId.
            rspBO.setRspName("缺少必传字段【createOperId】");
            return rspBO;
        }

        //请求转PO
        BillCompareParaPO reqPO = new BillCompareParaPO();
        // copyProperties copies properties that have matching names. createOperId and createTime
        // are set afterwards, so they override anything copied.
        BeanUtils.copyProperties(reqBO,reqPO);
        reqPO.setCreateOperId(reqBO.getOperId());
        reqPO.setCreateTime(queryDBDateBusiService.getDBDate());
        //查重
        BillCompareParaPO rspPO = billCompareParaAtomService.getByAttrCode(reqPO.getAttrCode());
        // A non-null row means the code is taken, and the request is rejected before any insert.
        // For example, a second create with the same attrCode returns 8888 with that code in the
        // message.
        if (rspPO!=null){
            rspBO.setRspName("该参数编码【" + reqPO.getAttrCode() + "】已被使用，请重新输入");
            return rspBO;
        }
        //做新增处理
        int createF = billCompareParaAtomService.insert(reqPO);
        // insert returns a count of affected rows, and a count below 1 is treated as failure.
        if (createF<1){
            rspBO.setRspCode("8888");
            rspBO.setRspName("新增失败");
            return rspBO;
        }
        //查询新增后的参数id
        rspPO = billCompareParaAtomService.getByAttrCode(reqPO.getAttrCode());
        // The new attrId comes from reading the row again by attrCode, and the Long is returned as
        // a string.
        rspBO.setAttrId(rspPO.getAttrId().toString());
        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        return rspBO;
    }
}
