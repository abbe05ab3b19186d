/*
 * Serves a POST endpoint that returns four settings taken unchanged from the injected
 * PayPropertiesVo: access IP, access project name, contact IP and contact project name. A
 * successful copy gives code 0000. Any exception during the copy gives 8888 with its message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.web.bo.rsp.GetConfigInfosWebServiceRspBO;
import com.zenronix.payment.pay.web.service.GetConfigInfosWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetConfigInfosWebService")
public class GetConfigInfosWebServiceImpl implements GetConfigInfosWebService {

    private final static Logger log = LoggerFactory.getLogger(GetConfigInfosWebServiceImpl.class);

    /**
     * Read on every call, so each response carries the bean's values at that moment.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @PostMapping("getConfigInfos")
    public GetConfigInfosWebServiceRspBO getConfigInfos(){
        log.info("进入获取配置信息服务");
        GetConfigInfosWebServiceRspBO rsp = new GetConfigInfosWebServiceRspBO();
        try{
            rsp.setPayAccessIp(payPropertiesVo.getPayAccessIp());
            rsp.setPayAccessProjectName(payPropertiesVo.getPayAccessProjectName());
            rsp.setPayContactIp(payPropertiesVo.getPayContactIp());
            rsp.setPayContactProjectName(payPropertiesVo.getPayContactProjectName());
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        }catch (Exception e){
            rsp.setRspCode("8888");
            rsp.setRspName("异常：" + e.getMessage());
        }
        return rsp;
    }
}
