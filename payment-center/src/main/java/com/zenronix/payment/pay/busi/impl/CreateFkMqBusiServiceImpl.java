/*
 * Serializes the create request to JSON and publishes it through the "callBack" producer to the
 * topic and tag set in pay properties, then answers with a fixed success response.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.payment.pay.busi.CreateFkMqBusiService;
import com.zenronix.payment.pay.busi.bo.CreateFkMqReqBo;
import com.zenronix.payment.pay.busi.bo.CreateFkMqRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("createFkMqBusiService")
public class CreateFkMqBusiServiceImpl implements CreateFkMqBusiService {

    private static final Logger log = LoggerFactory.getLogger(CreateFkMqBusiServiceImpl.class);


    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Spring injects this by the bean name "callBack", not by type alone.
     */
    @Resource(name = "callBack")
    private ProxyMessageProducer callBack;

    /**
     * Puts the order's busiId, orderId and outOrderId on the foreign-key topic, for CreateFkConsume.
     */
    @Override
    public CreateFkMqRspBo createFk(CreateFkMqReqBo createFkMqReqBo){
        // The whole request object is the message body, and the topic and tag are read from the
        // properties on each call.
        callBack.send(new ProxyMessage(payPropertiesVo.getFkMqTopic(), payPropertiesVo.getFkMqTag(), JSON.toJSONString(createFkMqReqBo)));
        CreateFkMqRspBo createFkMqRspBo = new CreateFkMqRspBo();
        // Success is set only after send returns; if send throws, the exception reaches the caller
        // instead.
        createFkMqRspBo.setRspCode("0000");
        createFkMqRspBo.setRspName("成功");
        return createFkMqRspBo;
    }


}
