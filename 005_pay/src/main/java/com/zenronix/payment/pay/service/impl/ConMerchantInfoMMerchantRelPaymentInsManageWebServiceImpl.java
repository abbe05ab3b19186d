/*
 * Exposes a POST endpoint that validates a request linking a merchant to payment institutions and
 * passes it to MerchantInfoPaymentManagerService. Checks run in a fixed order: body, merchant ID,
 * institution list, then operation type. The first failed check returns code "8888" with its own
 * description. Only a fully valid request reaches the service, whose code, name and result are
 * copied into the PayCenterRspBo. Any exception along the way leaves as a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerReqBO;
import com.zenronix.payment.pay.web.bo.rsp.MerchantInfoPaymentManagerRspBO;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelPaymentInsManageWebService;
import com.zenronix.payment.pay.web.service.MerchantInfoPaymentManagerService;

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
 * 商户支付机构管理 服务实现
 * 商户支付机构管理 服务实现
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelPaymentInsManageWebService")
public class ConMerchantInfoMMerchantRelPaymentInsManageWebServiceImpl implements ConMerchantInfoMMerchantRelPaymentInsManageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMMerchantRelPaymentInsManageWebServiceImpl.class);

    @Autowired
    private MerchantInfoPaymentManagerService merchantInfoPaymentManagerService;

    /**
     * 商户管理服务(商户与支付机构关系管理)
     */
    @PostMapping("merchantRelPaymentInsManage")
    public PayCenterRspBo<MerchantInfoPaymentManagerRspBO> merchantRelPaymentInsManage(@RequestBody MerchantInfoPaymentManagerReqBO reqBo) {
        log.info("进入商户管理controller  ->  当前方法：进入商户支付机构管理服务");
        try {
            PayCenterRspBo<MerchantInfoPaymentManagerRspBO> payCenterRspBo = new PayCenterRspBo<MerchantInfoPaymentManagerRspBO>();
            // Starts as a failure response, so each early return below keeps code "8888" and only
            // replaces the description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            // StringUtils.isEmpty is true only for null or "", so a whitespace-only merchant ID
            // such as " " passes this check.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBo.getInfoBusiListStr())) {
                payCenterRspBo.setRespDesc("支付机构信息不能为空");
                return payCenterRspBo;
            }

            // Only the exact strings "0", "1" and "2" are accepted, because equals is case- and
            // space-sensitive. So "3" or " 1" fail with the second message, while null or "" fail
            // with the first.
            if (StringUtils.isEmpty(reqBo.getOperType())) {
                payCenterRspBo.setRespDesc("操作类型不能为空");
                return payCenterRspBo;
            } else if (!reqBo.getOperType().equals("0") && !reqBo.getOperType().equals("1") && !reqBo.getOperType().equals("2")) {
                payCenterRspBo.setRespDesc("操作类型定义不符合规范");
                return payCenterRspBo;
            }

            MerchantInfoPaymentManagerRspBO enMerRspBo = merchantInfoPaymentManagerService.dealMerchantInfoPaymentManager(reqBo);
            payCenterRspBo.setData(enMerRspBo);
            // The service result decides the final code and description. A null result would throw
            // NullPointerException here, which the catch below converts.
            payCenterRspBo.setRespCode(enMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(enMerRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Wraps any exception, including runtime ones from the service, in a BusinessException
            // with code RSP_CODE_INTFCE_SERVICE_ERROR and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
