/*
 * Exposes an HTTP POST endpoint that adds a business system's basic information. Checks run in a
 * fixed order: body, name, state, callback type, encryption flag, then operator. The first failure
 * returns code "8888" with a description for that field. A request that passes has its state
 * defaulted if absent and goes to the injected add service, whose result, code and name fill the
 * response envelope. Exceptions are rethrown as BusinessException with the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoBusiSystemWebRspBo;
import com.zenronix.payment.pay.web.service.AddInfoBusiSystemSimpleWebService;
import com.zenronix.payment.pay.web.service.ConBusiSystemInsertBaseBusiSystemInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新增业务系统基本信息
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemInsertBaseBusiSystemInfoWebService")
public class ConBusiSystemInsertBaseBusiSystemInfoWebServiceImpl implements ConBusiSystemInsertBaseBusiSystemInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemInsertBaseBusiSystemInfoWebServiceImpl.class);

    @Autowired
    private AddInfoBusiSystemSimpleWebService addInfoBusiSystemSimpleWebService;

    @Override
    @PostMapping("insertBaseBusiSystemInfo")
    public PayCenterRspBo<AddInfoBusiSystemWebRspBo> insertBaseBusiSystemInfo(@RequestBody AddInfoBusiSystemWebReqBo reqBo) {
        log.info("进入业务系统管理服务  ->  当前方法：新增业务系统基本信息");

        try {
            PayCenterRspBo<AddInfoBusiSystemWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // Presetting the failure code means each validation return below only has to set the
            // description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (reqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBo.getBusiName())){
                payCenterRspBo.setRespDesc("业务系统名称不能为空");
                return payCenterRspBo;
            }

            // state defaults to "1"; otherwise it must be one of "1", "-1", "0"
            if (StringUtils.isEmpty(reqBo.getState())){
                // The default is written into the request object itself, so the add service
                // receives "1" instead of null or "".
                reqBo.setState("1");
            }else {
                // Values are compared after trimming, but the request keeps the untrimmed string.
                // " -1 " passes and is forwarded with its spaces, while "  " is not empty to
                // StringUtils, trims to "" and is rejected.
                if (!"1".equals(reqBo.getState().trim()) &&
                        !"-1".equals(reqBo.getState().trim()) &&
                            !"0".equals(reqBo.getState().trim())){
                    payCenterRspBo.setRespDesc("业务系统有效State不符合规范");
                    return payCenterRspBo;
                }
            }

            // call type must be one of "1", "2", "3"
            if (StringUtils.isEmpty(reqBo.getCallType())){
                payCenterRspBo.setRespDesc("回调类型不能为空");
                return payCenterRspBo;
            }else {
                // Unlike state, an absent callback type is an error rather than given a default.
                // "4" or "01" fail, because the trimmed value must match exactly.
                if (!"1".equals(reqBo.getCallType().trim()) &&
                        !"2".equals(reqBo.getCallType().trim()) &&
                            !"3".equals(reqBo.getCallType().trim())){
                    payCenterRspBo.setRespDesc("业务系统回调类型不符合规范");
                    return payCenterRspBo;
                }
            }

            // encrypt flag must be "0" or "1"
            if (StringUtils.isEmpty(reqBo.getEncrypt())){
                payCenterRspBo.setRespDesc("报文是否加密不能为空");
                return payCenterRspBo;
            }else {
                // Values such as "true" or "yes" are rejected, since only the trimmed strings "0"
                // and "1" pass.
                if (!"0".equals(reqBo.getEncrypt().trim()) &&
                    !"1".equals(reqBo.getEncrypt().trim())){

                    payCenterRspBo.setRespDesc("报文是否加密类型不符合规范");
                    return payCenterRspBo;
                }
            }

            // The operator check runs last, so a request missing its operator that also has an
            // invalid state or callback type is reported for the earlier field.
            if (StringUtils.isEmpty(reqBo.getOperId())){
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }

            AddInfoBusiSystemWebRspBo qryRspBo = addInfoBusiSystemSimpleWebService.addBusiSystemInfo(reqBo);

            payCenterRspBo.setData(qryRspBo);
            // The add service's code overwrites the preset "8888", so success is decided there; a
            // null result makes this line throw, and the catch turns that into a
            // BusinessException.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
