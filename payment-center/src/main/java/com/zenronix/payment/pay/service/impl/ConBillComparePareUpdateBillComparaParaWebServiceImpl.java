/*
 * Exposes an HTTP POST endpoint that updates one reconciliation-file parameter record. The request
 * is logged as JSON and then checked field by field. The first missing field ends the call with
 * code "8888" and a description naming that field. A request that passes every check goes to the
 * injected business service, whose code and name become the response code and description. Any
 * exception is rethrown as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaUpdateReqBO;
import com.zenronix.payment.pay.web.service.BillCompareParaUpdateBusiService;
import com.zenronix.payment.pay.web.service.ConBillComparePareUpdateBillComparaParaWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对账时文件的参数管理服务：更新
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparePareUpdateBillComparaParaWebService")
public class ConBillComparePareUpdateBillComparaParaWebServiceImpl implements ConBillComparePareUpdateBillComparaParaWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBillComparePareUpdateBillComparaParaWebServiceImpl.class);

    @Autowired
    private BillCompareParaUpdateBusiService billCompareParaUpdateBusiService;

    @Override
    @PostMapping("updateBillComparaPara")
    public PayCenterRspBo<BaseRspInfoBO> updateBillComparaPara(@RequestBody BillCompareParaUpdateReqBO reqBO) {
        log.info("进入对账文件参数管理服务  ->  当前方法：修改对账参数列表信息");
        // fastjson serializes the whole request, operator id included, at info level before any
        // validation runs.
        log.info("入参："+ JSON.toJSONString(reqBO));

        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // The failure code and text are preset so each early return below only has to
            // overwrite the description, and the code stays "8888" on every validation failure.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (reqBO == null) {
                payCenterRspBo.setRespDesc("入参不能为空");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            // attrId uses ObjectUtils.isEmpty rather than StringUtils, so null, "", or an empty
            // array or collection all count as missing, whatever attrId's type is.
            if (ObjectUtils.isEmpty(reqBO.getAttrId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【attrId】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            // StringUtils.isEmpty treats only null and "" as empty, so a value of spaces such as "
            // " passes this check and the ones after it.
            if (StringUtils.isEmpty(reqBO.getAttrCode())) {
                payCenterRspBo.setRespDesc("缺少必传字段【attrCode】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBO.getAttrName())) {
                payCenterRspBo.setRespDesc("缺少必传字段【attrName】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBO.getAttrValue())) {
                payCenterRspBo.setRespDesc("缺少必传字段【attrValue】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBO.getRemark())) {
                payCenterRspBo.setRespDesc("缺少必传字段【remark】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBO.getOperId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【操作者】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }

            BaseRspInfoBO rspBo = billCompareParaUpdateBusiService.update(reqBO);

            payCenterRspBo.setData(rspBo);
            // The service result replaces the preset "8888"/"失败" entirely, so the service alone
            // decides success; a null result makes getRspCode throw, and the catch turns that into
            // a BusinessException.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            // Only the caught exception's message is passed on; its type and stack trace are
            // neither kept nor logged here.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
