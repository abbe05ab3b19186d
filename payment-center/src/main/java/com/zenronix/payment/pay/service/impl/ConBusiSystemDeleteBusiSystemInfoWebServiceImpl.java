/*
 * Exposes an HTTP POST endpoint that deletes a business system by its ID. A null body or an empty
 * busiId returns code "8888" with no data. Otherwise the request goes to the injected delete
 * service, and that service's code and name are copied into the response envelope. Exceptions are
 * rethrown as BusinessException carrying only the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.DelInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.service.ConBusiSystemDeleteBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通过业务系统ID来删除业务系统信息接口
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemDeleteBusiSystemInfoWebService")
public class ConBusiSystemDeleteBusiSystemInfoWebServiceImpl implements ConBusiSystemDeleteBusiSystemInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemDeleteBusiSystemInfoWebServiceImpl.class);

    @Autowired
    private DelInfoBusiSystemWebService delInfoBusiSystemWebService;

    @Override
    @PostMapping("deleteBusiSystemInfo")
    public PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemInfo(@RequestBody DelInfoBusiSystemWebReqBo reqBo) {
        log.info("进入业务系统管理服务  ->  当前方法：通过业务系统ID来删除业务系统信息");

        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // This placeholder is never returned: the service result replaces it, and the early
            // returns below leave data unset.
            BaseRspInfoBO qryRspBo = new BaseRspInfoBO();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除业务系统信息入参不能为空");
                return payCenterRspBo;
            }

            // Only null or "" is caught here, so an ID made of spaces still reaches the delete
            // service.
            if (StringUtils.isEmpty(reqBo.getBusiId())) {
                payCenterRspBo.setRespDesc("删除业务系统信息入参【业务系统ID】不能为空");
                return payCenterRspBo;
            }

            qryRspBo = delInfoBusiSystemWebService.delInfoBusiSystem(reqBo);

            payCenterRspBo.setData(qryRspBo);
            // The delete service's code overwrites the preset "8888", so that service alone
            // decides whether the call reports success.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
