/*
 * Updates a bill-comparison parameter through a POST endpoint. After logging, the body must be
 * present and carry attrId plus the same fields the create endpoint demands: attrCode, attrName,
 * attrValue, remark and operId. The checks run in that order, and the first failure returns code
 * 8888 with a field-specific message and null data. A complete request goes to the update business
 * service, whose BaseRspInfoBO becomes the payload and whose code and description replace the
 * defaults. Exceptions in the try block become a BusinessException with the service-error code.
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
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBillComparePareUpdateBillComparaParaWebService")
public class ConBillComparePareUpdateBillComparaParaWebServiceImpl implements ConBillComparePareUpdateBillComparaParaWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBillComparePareUpdateBillComparaParaWebServiceImpl.class);

    @Autowired
    private BillCompareParaUpdateBusiService billCompareParaUpdateBusiService;


    /**
     *  对账文件参数管理—修改对账参数列表信息 业务支撑服务
     * */
    @Override
    @PostMapping("updateBillComparaPara")
    public PayCenterRspBo<BaseRspInfoBO> updateBillComparaPara(@RequestBody BillCompareParaUpdateReqBO reqBO) {
        log.info("进入对账文件参数管理服务  ->  当前方法：修改对账参数列表信息");
        // The body is serialized for the log before the null check, so even a rejected request is
        // recorded.
        log.info("入参：" + JSON.toJSONString(reqBO));


        try {
            // The defaults 8888 and 失败 stand for every rejection below; each rejection swaps only
            // the description.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo();
            // 默认返回
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (null == reqBO) {
                payCenterRspBo.setRespDesc("入参不能为空");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            // 校验入参
            if (ObjectUtils.isEmpty(reqBO.getAttrId())) {
                // attrId uses ObjectUtils.isEmpty, which treats null, an empty string, an empty
                // array or an empty collection as missing, so the check does not depend on the id
                // being a string.
                payCenterRspBo.setRespDesc("缺少必传字段【attrId】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBO.getAttrCode())) {
                // The remaining fields use StringUtils.isEmpty, where null or "" counts as missing
                // while a value of one space passes.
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
                // For example, a request with attrId set but attrCode and remark empty is rejected
                // with the attrCode message, because the checks stop at the first gap.
                payCenterRspBo.setRespDesc("缺少必传字段【操作者】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            BaseRspInfoBO rspBo = billCompareParaUpdateBusiService.update(reqBO);
            payCenterRspBo.setData(rspBo);
            // The status now mirrors the update service's result; a null result would throw here
            // and be wrapped by the catch below.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // 服务层异常包装为业务异常传递给上层
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }


}
