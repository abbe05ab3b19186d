/*
 * Exposes a POST endpoint that checks a request to update a business system's basic settings,
 * fills in a default state and forwards it to UpdateInfoBusiSystemSimpleWebService. The response
 * wrapper starts as code "8888" with "失败". A failed check only swaps in a specific description and
 * returns, so rule violations come back as ordinary responses rather than errors. Checks run in a
 * fixed order, and the first failure decides the message. When all checks pass, the delegate's
 * result becomes the payload, and its rspCode and rspName become the wrapper's code and
 * description.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBusiSystemUpdateBaseBusiSystemInfoWebService")
public  class ConBusiSystemUpdateBaseBusiSystemInfoWebServiceImpl implements ConBusiSystemUpdateBaseBusiSystemInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemUpdateBaseBusiSystemInfoWebServiceImpl.class);

    @Autowired
    private UpdateInfoBusiSystemSimpleWebService updateInfoBusiSystemSimpleWebService;

    @PostMapping("updateBaseBusiSystemInfo")
    public PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo> updateBaseBusiSystemInfo(@RequestBody UpdateBusiSystemInfoSimpleWebReqBo updateBusiSystemInfoSimpleReqBo){

        log.info("进入业务系统管理服务  ->  当前方法：修改业务系统基本信息");

        try {
            // Every early return below keeps this preset code. For example, a request with no
            // busiId comes back as "8888" with "业务系统ID不能为空".
            PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            //初始失败
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (updateBusiSystemInfoSimpleReqBo==null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            // StringUtils.isEmpty is true only for null or "", so a whitespace-only ID such as " "
            // passes this check.
            if (StringUtils.isEmpty(updateBusiSystemInfoSimpleReqBo.getBusiId())){
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return payCenterRspBo;
            }

            // A missing state is written back to the request as "1". Otherwise the trimmed value
            // must be "1", "0" or "-1". The request keeps the untrimmed string, so " 0" passes and
            // reaches the delegate as " 0", while "  " trims to "" and is rejected.
            if (StringUtils.isEmpty(updateBusiSystemInfoSimpleReqBo.getState())){
                updateBusiSystemInfoSimpleReqBo.setState("1");
            }else {
                if (!"1".equals(updateBusiSystemInfoSimpleReqBo.getState().trim())&&
                        !"0".equals(updateBusiSystemInfoSimpleReqBo.getState().trim()) &&
                        !"-1".equals(updateBusiSystemInfoSimpleReqBo.getState().trim())){
                    payCenterRspBo.setRespDesc("业务系统有效State不符合规范");
                    return payCenterRspBo;
                }
            }

            // Unlike state, callType gets no default: it must be present and its trimmed value
            // must be "1", "2" or "3".
            if (StringUtils.isEmpty(updateBusiSystemInfoSimpleReqBo.getCallType())){
                payCenterRspBo.setRespDesc("回调类型不能为空");
                return payCenterRspBo;
            }else {
                if (!"1".equals(updateBusiSystemInfoSimpleReqBo.getCallType().trim())&&
                        !"2".equals(updateBusiSystemInfoSimpleReqBo.getCallType().trim()) &&
                        !"3".equals(updateBusiSystemInfoSimpleReqBo.getCallType().trim())){
                    payCenterRspBo.setRespDesc("业务系统回调类型不符合规范");
                    return payCenterRspBo;
                }
            }
            // The encryption flag must be present and its trimmed value must be "1" or "0".
            if (StringUtils.isEmpty(updateBusiSystemInfoSimpleReqBo.getEncrypt())){
                payCenterRspBo.setRespDesc("报文是否加密不能为空");
                return payCenterRspBo;
            }else {
                if (!"1".equals(updateBusiSystemInfoSimpleReqBo.getEncrypt().trim())&&
                        !"0".equals(updateBusiSystemInfoSimpleReqBo.getEncrypt().trim())){
                    payCenterRspBo.setRespDesc("报文是否加密类型不符合规范");
                    return payCenterRspBo;
                }
            }
            if (StringUtils.isEmpty(updateBusiSystemInfoSimpleReqBo.getOperId())){
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }

            // Runs only after every check passes. If the delegate returns null, reading its fields
            // throws and the catch below handles it.
            UpdateBusiSystemInfoSimpleWebRspBo qryRspBo = updateInfoBusiSystemSimpleWebService.updateBusiSystemBaseInfo(updateBusiSystemInfoSimpleReqBo);

            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        }catch (Exception e){
            // Any exception from the checks, the delegate or the result mapping becomes a
            // BusinessException with code "RSP_CODE_INTFCE_SERVICE_ERROR", which carries only the
            // original message text.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
