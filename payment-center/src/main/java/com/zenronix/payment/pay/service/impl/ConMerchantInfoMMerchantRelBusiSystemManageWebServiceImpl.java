/*
 * Exposes a POST endpoint that validates a request linking a merchant to business systems and
 * passes it to MerchantBusiSystemManagerService. Checks run in order: body, merchant ID, operation
 * type, then operator ID. The first failure returns code "8888" with its own description. For a
 * valid request, the returned BaseRspInfoBO supplies the response data, code and description.
 * Exceptions leave as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.MerchantBusiSystemManagerReqBO;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelBusiSystemManageWebService;
import com.zenronix.payment.pay.web.service.MerchantBusiSystemManagerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户业务系统管理服务 服务实现
 * 商户业务系统管理服务 服务实现
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelBusiSystemManageWebService")
public class ConMerchantInfoMMerchantRelBusiSystemManageWebServiceImpl implements ConMerchantInfoMMerchantRelBusiSystemManageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMMerchantRelBusiSystemManageWebServiceImpl.class);

    /**
     * Injected by Spring, and called only after all four checks pass.
     */
    @Autowired
    private MerchantBusiSystemManagerService merchantBusiSystemManagerService;

    /**
     * 商户业务系统管理服务(商户号与业务系统关联)
     */
    @PostMapping("merchantRelBusiSystemManage")
    public PayCenterRspBo<BaseRspInfoBO> merchantRelBusiSystemManage(@RequestBody MerchantBusiSystemManagerReqBO reqBo) {
        log.info("进入商户管理服务  ->  当前方法：进入商户业务系统管理服务");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            // Checks stop at the first failure, so a request missing both merchant ID and operator
            // ID reports only "商户ID不能为空".
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }

            // Only "0", "1" or "2" pass. For example, "3" returns "操作类型不符合规范", while null or ""
            // returns "操作类型不能为空".
            if (StringUtils.isEmpty(reqBo.getOperType())) {
                payCenterRspBo.setRespDesc("操作类型不能为空");
                return payCenterRspBo;
            } else if (!reqBo.getOperType().equals("0") && !reqBo.getOperType().equals("1") && !reqBo.getOperType().equals("2")) {
                payCenterRspBo.setRespDesc("操作类型不符合规范");
                return payCenterRspBo;
            }

            // This is checked after the operation type, so an invalid type is reported before a
            // missing operator ID.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }


            BaseRspInfoBO enMerRspBo = merchantBusiSystemManagerService.busiSystemManager(reqBo);
            payCenterRspBo.setData(enMerRspBo);
            // A null result from the service throws NullPointerException here, which the catch
            // turns into a BusinessException.
            payCenterRspBo.setRespCode(enMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(enMerRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception is rethrown as a BusinessException with code
            // RSP_CODE_INTFCE_SERVICE_ERROR and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
