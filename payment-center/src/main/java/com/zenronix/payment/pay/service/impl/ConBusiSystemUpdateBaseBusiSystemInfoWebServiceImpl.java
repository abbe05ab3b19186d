/*
 * Handles a POST that updates a business system's base information. It checks the request body
 * field by field, returning a failure envelope at the first bad field, and hands the same request
 * object to the injected update service only when every check passes. The envelope starts as code
 * "8888" with the text "失败" (failure), so each early return keeps that code and only replaces the
 * description. On success, the code and description are copied from the service's reply. Any
 * exception, including one thrown by the service, is rethrown as a BusinessException that carries
 * the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemInfoSimpleWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.UpdateBusiSystemInfoSimpleWebRspBo;
import com.zenronix.payment.pay.web.service.ConBusiSystemUpdateBaseBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.UpdateInfoBusiSystemSimpleWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 业务系统修改业务
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemUpdateBaseBusiSystemInfoWebService")
public class ConBusiSystemUpdateBaseBusiSystemInfoWebServiceImpl implements ConBusiSystemUpdateBaseBusiSystemInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemUpdateBaseBusiSystemInfoWebServiceImpl.class);

    /**
     * Update service that receives the validated request; its reply supplies the data, response
     * code and response description.
     */
    @Autowired
    private UpdateInfoBusiSystemSimpleWebService updateInfoBusiSystemSimpleWebService;

    /**
     * 修改业务系统基本信息
     * @param reqBo 入参
     */
    @PostMapping("updateBaseBusiSystemInfo")
    public PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo> updateBaseBusiSystemInfo(@RequestBody UpdateBusiSystemInfoSimpleWebReqBo reqBo) {
        log.info("进入业务系统管理服务  ->  当前方法：修改业务系统基本信息");
        try {
            PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // A null body or an empty field is reported in respDesc rather than thrown, so callers
            // read the description to learn which rule failed.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty is true only for null or "", so a whitespace-only id
            // such as " " passes this check.
            if (StringUtils.isEmpty(reqBo.getBusiId())) {
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return payCenterRspBo;
            }
            // A missing state defaults to "1". A supplied state is compared after trimming, so " 0
            // " is accepted but is forwarded still padded, because setState runs only in the empty
            // case.
            if (StringUtils.isEmpty(reqBo.getState())) {
                reqBo.setState("1");
            } else if (!"1".equals(reqBo.getState().trim()) &&
                    !"0".equals(reqBo.getState().trim()) &&
                    !"-1".equals(reqBo.getState().trim())) {
                payCenterRspBo.setRespDesc("业务系统有效State不符合规范");
                return payCenterRspBo;
            }
            // The emptiness check must come before the value check below, otherwise trim() would
            // throw on a null callback type.
            if (StringUtils.isEmpty(reqBo.getCallType())) {
                payCenterRspBo.setRespDesc("回调类型不能为空");
                return payCenterRspBo;
            }
            // Trimmed, the callback type must be exactly "1", "2" or "3"; for example "4" or ""
            // fails.
            if (!"1".equals(reqBo.getCallType().trim()) &&
                    !"2".equals(reqBo.getCallType().trim()) &&
                    !"3".equals(reqBo.getCallType().trim())) {
                payCenterRspBo.setRespDesc("业务系统回调类型不符合规范");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getEncrypt())) {
                payCenterRspBo.setRespDesc("报文是否加密不能为空");
                return payCenterRspBo;
            }
            // The trimmed encrypt flag is limited to "1" or "0", and it has no default, unlike
            // state.
            if (!"1".equals(reqBo.getEncrypt().trim()) &&
                    !"0".equals(reqBo.getEncrypt().trim())) {
                payCenterRspBo.setRespDesc("报文是否加密类型不符合规范");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }
            // Reached only when every check has passed. If the service returned null, getRspCode
            // would throw, and the catch would turn that into a BusinessException.
            UpdateBusiSystemInfoSimpleWebRspBo qryRspBo = updateInfoBusiSystemSimpleWebService.updateBusiSystemBaseInfo(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
