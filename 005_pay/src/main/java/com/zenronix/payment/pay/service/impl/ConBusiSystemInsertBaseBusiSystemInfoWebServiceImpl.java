/*
 * Exposes a POST endpoint that adds a business system's base record. It validates the request
 * fields one after another and returns a failure response at the first bad one. Otherwise it
 * passes the request to AddInfoBusiSystemSimpleWebService and wraps the reply in a PayCenterRspBo.
 * The request object itself is changed only when state is missing, which is filled with a default
 * before the add call.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBusiSystemInsertBaseBusiSystemInfoWebService")
public class ConBusiSystemInsertBaseBusiSystemInfoWebServiceImpl implements ConBusiSystemInsertBaseBusiSystemInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemInsertBaseBusiSystemInfoWebServiceImpl.class);

    @Autowired
    private AddInfoBusiSystemSimpleWebService addInfoBusiSystemSimpleWebService;

    @Override
    @PostMapping("insertBaseBusiSystemInfo")
    public PayCenterRspBo<AddInfoBusiSystemWebRspBo> insertBaseBusiSystemInfo(@RequestBody AddInfoBusiSystemWebReqBo reqBo){
        log.info("进入业务系统管理服务  ->  当前方法：新增业务系统基本信息");
        try {
            PayCenterRspBo<AddInfoBusiSystemWebRspBo> payCenterRspBo = new PayCenterRspBo<AddInfoBusiSystemWebRspBo>();
            // Each validation return below keeps code 8888 and changes only the description, so
            // callers tell the failures apart by text.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if(reqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getBusiName())){
                payCenterRspBo.setRespDesc("业务系统名称不能为空");
                return payCenterRspBo;
            }
            // A missing state is set to 1 on the request object itself, so the add service sees
            // it. An explicit value must trim to 1, -1 or 0. The value is compared after trimming
            // but not written back, so " 0 " passes and is forwarded with its spaces.
            if(StringUtils.isEmpty(reqBo.getState())){
                reqBo.setState("1");
            } else if(!("1".equals(reqBo.getState().trim())) && !("-1".equals(reqBo.getState().trim()))
                && !("0".equals(reqBo.getState().trim()))){
                payCenterRspBo.setRespDesc("业务系统有效State不符合规范");
                return payCenterRspBo;
            }

            // Callback type is required and, once trimmed, must be 1, 2 or 3. The encrypt flag
            // below must likewise be present and trim to 0 or 1, again without the trimmed value
            // being stored.
            if(StringUtils.isEmpty(reqBo.getCallType())){
                payCenterRspBo.setRespDesc("回调类型不能为空");
                return payCenterRspBo;
            } else if (!"1".equals(reqBo.getCallType().trim()) && !"2".equals(reqBo.getCallType().trim())
                && !"3".equals(reqBo.getCallType().trim())){
                payCenterRspBo.setRespDesc("业务系统回调类型不符合规范");
                return payCenterRspBo;
            }

            if(StringUtils.isEmpty(reqBo.getEncrypt())){
                payCenterRspBo.setRespDesc("报文是否加密不能为空");
                return payCenterRspBo;
            } else if(!"0".equals(reqBo.getEncrypt().trim()) && !"1".equals(reqBo.getEncrypt().trim())){
                payCenterRspBo.setRespDesc("报文是否加密类型不符合规范");
                return payCenterRspBo;
            }
            // Operator ID is checked last. A request with several bad fields reports only the
            // first, in this order: name, state, callback type, encrypt, operator.
            if(StringUtils.isEmpty(reqBo.getOperId())){
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            AddInfoBusiSystemWebRspBo qryRspBo = addInfoBusiSystemSimpleWebService.addBusiSystemInfo(reqBo);
            payCenterRspBo.setData(qryRspBo);
            // The outer status is taken from the add service's reply, replacing the 8888 default
            // set at the start.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e){
            // Any exception, from validation or the add call, is rethrown with a fixed code and
            // its message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
