/*
 * Creates a bill-comparison parameter through a POST endpoint. The logged body must be present and
 * carry attrCode, attrName, attrValue, remark and operId. The checks run in that order, and the
 * first missing field ends the call with code 8888, its own message and null data. Only a fully
 * populated request reaches the create business service, whose result code and description replace
 * the defaults and whose response becomes the payload. Exceptions inside the try block are
 * rethrown as BusinessException with the service-error code and the original message.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBillComparePareInsertBillComparaParaWebService")
public class ConBillComparePareInsertBillComparaParaWebServiceImpl implements ConBillComparePareInsertBillComparaParaWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBillComparePareInsertBillComparaParaWebServiceImpl.class);

    @Autowired
    private BillCompareParaCreateBusiService billCompareParaCreateBusiService;


    /**
     *  对账文件参数管理—新增对账参数列表信息 业务支撑服务
     * */
    @Override
    @PostMapping("insertBillComparaPara")
    public PayCenterRspBo<BillCompareParaCreateRspBO> insertBillComparaPara(@RequestBody BillCompareParaCreateReqBO reqBO) {
        log.info("进入对账文件参数管理服务  ->  当前方法：新增对账参数列表信息");
        log.info("入参：" + JSON.toJSONString(reqBO));

        try {
            // Starts as a failure envelope, so each early return below needs only a new
            // description.
            PayCenterRspBo<BillCompareParaCreateRspBO> payCenterRspBo = new PayCenterRspBo<>();
            // 默认返回
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (null == reqBO) {
                payCenterRspBo.setRespDesc("新增对账参数入参为空");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            // 校验入参
            if (StringUtils.isEmpty(reqBO.getAttrCode())) {
                // Each field check uses Spring's StringUtils.isEmpty, which treats null and "" as
                // missing but accepts blank text such as a single space.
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
                // operId is checked last, so a request missing both remark and operId reports only
                // the remark message.
                payCenterRspBo.setRespDesc("缺少必传字段【操作者】");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            BillCompareParaCreateRspBO rspBo = billCompareParaCreateBusiService.create(reqBO);
            payCenterRspBo.setData(rspBo);
            // From here the status comes from the create service, so the envelope reports whatever
            // code the service set rather than the 8888 chosen above.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // 服务层异常包装为业务异常传递给上层
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
