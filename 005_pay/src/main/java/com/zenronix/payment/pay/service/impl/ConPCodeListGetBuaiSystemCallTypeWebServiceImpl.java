/*
 * Serves a POST endpoint that returns code-list entries for whatever type code the request names.
 * It rejects an empty typeCode with code 8888. Otherwise it builds a fresh request holding only
 * that type code, queries QueryCodeListByTypecodeService, and copies the result's rspCode and
 * rspName into respCode and respDesc before returning it. There is no exception wrapping here, so
 * a failure from the query propagates unchanged.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBuaiSystemCallTypeWebService;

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
 * 获取业务系统调用方式下拉框
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetBuaiSystemCallTypeWebService")
public class ConPCodeListGetBuaiSystemCallTypeWebServiceImpl implements ConPCodeListGetBuaiSystemCallTypeWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetBuaiSystemCallTypeWebServiceImpl.class);

    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    @PostMapping("getBusiSystemCallType")
    public QueryCodeListByTypecodeRspBo getBusiSystemCallType(@RequestBody QueryCodeListByTypecodeReqBo reqBo) {
        String typeCode = reqBo.getTypeCode();
        if (log.isDebugEnabled()) {
            log.debug("通用下拉框查询入参typeCode=" + typeCode);
        }
        QueryCodeListByTypecodeRspBo retBo = new QueryCodeListByTypecodeRspBo();
        // Both field pairs are filled because the response carries rspCode/rspName as well as
        // respCode/respDesc. Setting only one pair would leave the other null for clients that
        // read it.
        if (StringUtils.isEmpty(typeCode)) {
            retBo.setRspCode("8888");
            retBo.setRespCode("8888");
            retBo.setRspName("typeCode不能为空");
            retBo.setRespDesc("typeCode不能为空");
            return retBo;
        }

        // The new request object carries only typeCode, so any other fields in the incoming body
        // are not passed to the query.
        QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
        qryReqBo.setTypeCode(typeCode);

        QueryCodeListByTypecodeRspBo qryRspBo =  queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
        // Mirrors the service's rspName and rspCode into the resp fields so both pairs agree,
        // matching the shape of the validation failure above.
        qryRspBo.setRespDesc(qryRspBo.getRspName());
        qryRspBo.setRespCode(qryRspBo.getRspCode());
        return qryRspBo;
    }
}
