/*
 * Exposes a POST endpoint that creates a reconciliation parameter. It logs the request, verifies
 * the body and five required fields in a fixed order, then calls
 * BillCompareParaCreateBusiService.create and returns its result inside a PayCenterRspBo.
 * Validation failures come back as an ordinary response with code 8888, a description naming the
 * first missing field and null data, whereas exceptions raised inside create are rethrown as
 * BusinessException. When create returns, the response code and description are taken from its
 * result.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaCreateReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaCreateRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaCreateBusiService;
import com.zenronix.payment.pay.web.service.ConBillComparePareInsertBillComparaParaWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新增对账参数service
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparePareInsertBillComparaParaWebService")
public class ConBillComparePareInsertBillComparaParaWebServiceImpl implements ConBillComparePareInsertBillComparaParaWebService {
    private static final Logger log = LoggerFactory.getLogger(ConBillComparePareInsertBillComparaParaWebServiceImpl.class);

    @Autowired
    private BillCompareParaCreateBusiService billCompareParaCreateBusiService;

    @Override
    @PostMapping(value = "insertBillComparaPara")
    public PayCenterRspBo<BillCompareParaCreateRspBO> insertBillComparaPara(@RequestBody BillCompareParaCreateReqBO reqBO){
        log.info("进入对账文件参数管理服务  ->  当前方法：新增对账参数列表信息");
        log.info("入参："+JSON.toJSONString(reqBO));
        try {
            PayCenterRspBo<BillCompareParaCreateRspBO> payCenterRspBo =new PayCenterRspBo <> ();
            // 8888/失败 is the default for each early return; each check below replaces only the
            // description and clears the data.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if(null == reqBO){
                payCenterRspBo.setRespDesc("新增对账参数入参为空");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            // Checks run in the order attrCode, attrName, attrValue, remark, operId and stop at
            // the first failure, so a request missing both attrName and remark is reported only
            // for attrName. A field counts as missing only when it is null or an empty string;
            // whitespace passes.
            if(StringUtils.isEmpty(reqBO.getAttrCode())){
                payCenterRspBo.setRespDesc("缺少必传字段【attrCode】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            if(StringUtils.isEmpty(reqBO.getAttrName())){
                payCenterRspBo.setRespDesc("缺少必传字段【attrName】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            if(StringUtils.isEmpty(reqBO.getAttrValue())){
                payCenterRspBo.setRespDesc("缺少必传字段【attrValue】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            if(StringUtils.isEmpty(reqBO.getRemark())){
                payCenterRspBo.setRespDesc("缺少必传字段【remark】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            // The operator id is required as well, and its message names the operator rather than
            // the field.
            if(StringUtils.isEmpty(reqBO.getOperId())){
                payCenterRspBo.setRespDesc("缺少必传字段【操作者】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            BillCompareParaCreateRspBO rspBo = billCompareParaCreateBusiService.create(reqBO);
            payCenterRspBo.setData(rspBo);

            // The preset 8888 is replaced by create's own rspCode and rspName, so the caller sees
            // the creation service's status.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
