/*
 * Exposes a POST endpoint that approves a merchant. It requires a request, a merchant ID and an
 * operator ID, checked in that order, and returns code 8888 with a message at the first one
 * missing. When all are present it calls MerchantInfoApproveManagerService.approveYes and wraps
 * the returned BaseRspInfoBO, copying its code and name.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoApproveManagerReqBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantApproveYesWebService;
import com.zenronix.payment.pay.web.service.MerchantInfoApproveManagerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantApproveYesWebService")
@Service
@RestController
public class ConMerchantInfoMMerchantApproveYesWebServiceImpl implements ConMerchantInfoMMerchantApproveYesWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMMerchantApproveYesWebServiceImpl.class);

    @Autowired
    private MerchantInfoApproveManagerService merchantInfoApproveManagerService;

    @Override
    @PostMapping("merchantApproveYes")
    public PayCenterRspBo<BaseRspInfoBO> merchantApproveYes(@RequestBody MerchantInfoApproveManagerReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：商户审批通过");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // The failure code and description are preset, so every early return keeps 8888 and
            // only its description differs.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }

            // The operator check comes after the merchant ID check, so a request missing both
            // reports 商户ID不能为空. Any reject reason the request carries is not read here.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }

            // The service is reached only after both IDs are non-empty. Its code and name
            // overwrite the preset failure values.
            BaseRspInfoBO rsp = merchantInfoApproveManagerService.approveYes(reqBo);
            payCenterRspBo.setData(rsp);
            payCenterRspBo.setRespCode(rsp.getRspCode());
            payCenterRspBo.setRespDesc(rsp.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
