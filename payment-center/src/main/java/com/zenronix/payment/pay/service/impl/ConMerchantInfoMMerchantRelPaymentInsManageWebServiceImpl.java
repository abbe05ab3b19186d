/*
 * Validates a POST request that changes a merchant's payment institution links, passes a valid
 * request to MerchantInfoPaymentManagerService.dealMerchantInfoPaymentManager, and wraps that
 * service's result in a PayCenterRspBo. The checks run in a fixed order and stop at the first
 * failure. A failed check returns code 8888 with a reason and does not call the service.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerReqBO;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelPaymentInsManageWebService;
import com.zenronix.payment.pay.web.service.MerchantInfoPaymentManagerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelPaymentInsManageWebService")
/**
 * 商户管理-支付机构管理
 */
public class ConMerchantInfoMMerchantRelPaymentInsManageWebServiceImpl implements ConMerchantInfoMMerchantRelPaymentInsManageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMMerchantRelPaymentInsManageWebServiceImpl.class);
    @Autowired
    private MerchantInfoPaymentManagerService merchantInfoPaymentManagerService;
    /**
     * 商户-支付机构管理
     */
    @Override
    @PostMapping("merchantRelPaymentInsManage")
    public PayCenterRspBo<BaseRspInfoBO> merchantRelPaymentInsManage(@RequestBody MerchantInfoPaymentManagerReqBO reqBo) {
        log.info("进入商户管理controller  ->  当前方法：进入商户支付机构管理服务");
        try{
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // The response starts as a failure, so each early validation return below only needs
            // to set its own description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // The null check must come first, because every later check calls a getter on reqBo.
            if(reqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty is true for null or "", but a string of spaces passes
            // this check.
            if(StringUtils.isEmpty(reqBo.getMerchantId())){
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getInfoBusiListStr())){
                payCenterRspBo.setRespDesc("支付机构信息不能为空");
                return payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getOperType())){
                payCenterRspBo.setRespDesc("操作类型不能为空");
                return payCenterRspBo;
            }
            // Only the exact strings "0", "1" and "2" are accepted, so for example "3" or " 1"
            // fails here. The earlier empty check guarantees that getOperType is not null at this
            // point.
            if(!reqBo.getOperType().equals("0")&&!reqBo.getOperType().equals("1")&&!reqBo.getOperType().equals("2")){
                payCenterRspBo.setRespDesc("操作类型定义不符合规范");
                return payCenterRspBo;
            }
            BaseRspInfoBO enMerRspBo = merchantInfoPaymentManagerService.dealMerchantInfoPaymentManager(reqBo);
            payCenterRspBo.setData(enMerRspBo);
            // On success the code and description come from the service result and replace the
            // 8888 defaults.
            payCenterRspBo.setRespCode(enMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(enMerRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception inside the try, from the service or from reading its result, is
            // rethrown as a BusinessException with the original message, so no 8888 body is sent
            // in that case.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());

        }
    }
}
