/*
 * Turns each queue message into an insertConstruction call. The JSON content is read into a
 * CreateFkMqReqBo, and its busiId, orderId and outOrderId are copied into an
 * OrderQueryConstructionReqBo for orderQueryConstructionBusiService. A response code other than
 * "0000" is logged with the three ids and answered with RECONSUME_LATER. Only "0000" acknowledges
 * the message with CONSUME_SUCCESS.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.bo.CreateFkMqReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CreateFkConsume extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(CreateFkConsume.class);

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        // The anonymous TypeReference subclass gives fastjson the target type, so the whole
        // message body is expected to be one JSON object of that shape.
        CreateFkMqReqBo createFkMqReqBo = JSON.parseObject(message.getContent(), new TypeReference<CreateFkMqReqBo>() {
        });
        log.info("创建外键消费者获取到消息内容为："+JSON.toJSONString(createFkMqReqBo));

        OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
        orderQueryConstructionReqBo.setBusiId(createFkMqReqBo.getBusiId());
        orderQueryConstructionReqBo.setOrderId(createFkMqReqBo.getOrderId());
        orderQueryConstructionReqBo.setOutOrderId(createFkMqReqBo.getOutOrderId());
        OrderQueryConstructionRspBo orderQueryConstructionRspBo = orderQueryConstructionBusiService.insertConstruction(orderQueryConstructionReqBo);

        // Putting the literal first means a null rsp code counts as a failure instead of throwing,
        // and any code other than "0000" asks for RECONSUME_LATER.
        if(!"0000".equals(orderQueryConstructionRspBo.getRspCode())){
            log.info("****************** 分库建关联异常啦 *****************");
            log.info("***orderId=" + createFkMqReqBo.getOrderId() + "** busiId=" + createFkMqReqBo.getBusiId() + "**outOrderId=" + createFkMqReqBo.getOutOrderId());
            return ProxyConsumerStatus.RECONSUME_LATER;
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }
}
