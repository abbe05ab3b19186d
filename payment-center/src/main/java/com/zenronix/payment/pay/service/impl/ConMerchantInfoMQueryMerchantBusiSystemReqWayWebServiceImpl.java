/*
 * Forwards a business-system query to QueryAllInfoBusiSystemService.queryAllInfoBusiSystem and
 * wraps its result in a PayCenterRspBo. A missing request body is refused before the service is
 * reached.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryAllInfoBusiSystemRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService;
import com.zenronix.payment.pay.web.service.QueryAllInfoBusiSystemService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService")
/**
 * 商户管理-查询业务系统接入方式
 */
public class ConMerchantInfoMQueryMerchantBusiSystemReqWayWebServiceImpl implements ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService {
    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantBusiSystemReqWayWebServiceImpl.class);
    @Autowired
    private QueryAllInfoBusiSystemService queryAllInfoBusiSystemService;
    /**
     * 商户管理-查询业务系统接入方式
     */
    @Override
    @PostMapping("queryMerchantBusiSystemReqWay")
    public PayCenterRspBo<QueryAllInfoBusiSystemRspBo> queryMerchantBusiSystemReqWay(@RequestBody QueryAllInfoBusiSystemReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：查询业务系统接入方式");
        try{
            PayCenterRspBo<QueryAllInfoBusiSystemRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // Failure is the starting state, so the null-body branch only needs to change the
            // description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // Unlike the query endpoints that substitute an empty request, this one refuses a null
            // body with 8888 and does not call the service.
            if(reqBo == null){
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            QueryAllInfoBusiSystemRspBo rsp = queryAllInfoBusiSystemService.queryAllInfoBusiSystem(reqBo);
            payCenterRspBo.setData(rsp);
            // The code and description come from the service result, so a failure reported by the
            // service reaches the caller unchanged.
            payCenterRspBo.setRespCode(rsp.getRspCode());
            payCenterRspBo.setRespDesc(rsp.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Exceptions from the service, or from reading rsp, are rethrown as a
            // BusinessException with their message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());

        }
    }
}
