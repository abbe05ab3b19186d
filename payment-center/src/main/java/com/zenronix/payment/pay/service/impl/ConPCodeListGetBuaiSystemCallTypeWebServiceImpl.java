/*
 * Serves a POST endpoint that returns the data-dictionary entries for whatever typeCode the caller
 * supplies, by delegating to QueryCodeListByTypecodeService.queryPCodeListMethod. Unlike the other
 * dictionary endpoints, it returns the service's QueryCodeListByTypecodeRspBo directly instead of
 * wrapping it in a PayCenterRspBo. It has no try/catch, so exceptions propagate as thrown.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBuaiSystemCallTypeWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 按typeCode查询数据字典列表
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/"
    + "com.zenronix.payment.pay.web.service.ConPCodeListGetBuaiSystemCallTypeWebService")
public class ConPCodeListGetBuaiSystemCallTypeWebServiceImpl
                implements ConPCodeListGetBuaiSystemCallTypeWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetBuaiSystemCallTypeWebServiceImpl.class);

    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @PostMapping(value = "getBusiSystemCallType")
    public QueryCodeListByTypecodeRspBo getBusiSystemCallType(@RequestBody QueryCodeListByTypecodeReqBo reqBo) {
        // The type code is read before any check, so the request body must be present.
        String typeCode = reqBo.getTypeCode();
        if (log.isDebugEnabled()) {
            log.debug("通用下拉框查询入参typeCode=" + typeCode);
        }
        QueryCodeListByTypecodeRspBo retBo = new QueryCodeListByTypecodeRspBo();
        // An empty or null typeCode sets both the Rsp and Resp code and text pairs to 8888 and the
        // same message.
        if (StringUtils.isEmpty(typeCode)) {
            retBo.setRspCode("8888");
            retBo.setRespCode("8888");
            retBo.setRspName("typeCode不能为空");
            retBo.setRespDesc("typeCode不能为空");
            return retBo;
        }
        // A new request carrying only typeCode is built, so no other field of the incoming request
        // reaches the service.
        QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
        qryReqBo.setTypeCode(typeCode);
        QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
        // The service's Rsp fields are copied into the Resp fields, so the returned object carries
        // the result in both pairs.
        qryRspBo.setRespDesc(qryRspBo.getRspName());
        qryRspBo.setRespCode(qryRspBo.getRspCode());
        return qryRspBo;
    }
}
