/*
 * Exposes a POST endpoint that deletes a merchant's store. It logs the request and rejects it if
 * the body, merchant ID or store ID is missing. Otherwise it hands the request to the injected
 * InfoStoreDeleteWebService and wraps the returned BaseRspInfoBO in a PayCenterRspBo. Any
 * exception thrown inside the handler's try block comes back out as a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.InfoStoreDeleteWebReqBo;
import com.zenronix.payment.pay.web.service.ConPInfoStoreDeleteStoreOfMerchantWebService;
import com.zenronix.payment.pay.web.service.InfoStoreDeleteWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description： 删除门店信息
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/"
        + "com.zenronix.payment.pay.web.service.ConPInfoStoreDeleteStoreOfMerchantWebService")
public class ConPInfoStoreDeleteStoreOfMerchantWebServiceImpl implements ConPInfoStoreDeleteStoreOfMerchantWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPInfoStoreDeleteStoreOfMerchantWebServiceImpl.class);

    /**
     * Backend service that performs the deletion; this controller only validates the request and
     * wraps the result.
     */
    @Autowired
    private InfoStoreDeleteWebService infoStoreDeleteWebService;

    /**
     * Combined with the class-level mapping, the full route ends in
     * .../ConPInfoStoreDeleteStoreOfMerchantWebService/deleteStoreOfMerchant.
     */
    @PostMapping("deleteStoreOfMerchant")
    @Override
    public PayCenterRspBo<BaseRspInfoBO> deleteStoreOfMerchant(@RequestBody InfoStoreDeleteWebReqBo reqBo) {
        log.info("进入门店管理服务  ->  当前方法：删除门店信息");
        // The request is logged before validation, so rejected requests are still recorded.
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // The failure code "8888" and description "失败" are set first, so every early return
            // below carries them and only the description is replaced with the reason.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            // 校验入参
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参不能为空");
                return payCenterRspBo;
            }
            // The checks run in order and the first one that fails decides the reply.
            // StringUtils.isEmpty counts null and "" as missing, but a blank " " passes.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【商户ID】");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getStoreId())) {
                payCenterRspBo.setRespDesc("缺少必传字段【门店ID】");
                return payCenterRspBo;
            }

            BaseRspInfoBO rspBo = infoStoreDeleteWebService.deleteInfoStore(reqBo);
            payCenterRspBo.setData(rspBo);
            // The backend's own code and name overwrite the defaults. If the backend returns null,
            // this line throws, and the catch below converts the exception.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception raised inside the try, whether from validation or from the backend,
            // becomes a BusinessException keyed RSP_CODE_INTFCE_SERVICE_ERROR. Only the original
            // message is carried over, not the exception object.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
