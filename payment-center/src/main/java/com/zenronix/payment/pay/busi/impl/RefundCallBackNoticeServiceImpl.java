/*
 * Builds and publishes a message-queue notification for an order whose refund has succeeded.
 * dealRefundPushedToMq validates the request, loads the order, and stops early with an explanatory
 * response code if the order is missing, not in status "B10", has no notify URL, is not of type
 * "02" or "06", or already has notify code "0". It then loads the order's refund transactions and
 * its business-system record, taking the first entry of each. Only when that record's call type is
 * 3 does it send a JSON envelope through the "callBack" producer and return "0000".
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.busi.RefundCallBackNoticeService;
import com.zenronix.payment.pay.busi.bo.RefundCallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.RefundCallBackNoticeRspBo;
import com.zenronix.payment.pay.config.PayProAsyncNotice;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 *
 * 退款异步回调发起MQ消息
 * */
@Service("refundCallBackNoticeService")
public class RefundCallBackNoticeServiceImpl implements RefundCallBackNoticeService {
    private static final Logger log = LoggerFactory.getLogger(RefundCallBackNoticeServiceImpl.class);

    /** 通知成功 */
    private static final String NOTIFY_SUCCESS = "0";


    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Producer bean selected by name; it is the only outbound channel this service uses for
     * notifications.
     */
    @Resource(name="callBack")
    private ProxyMessageProducer callBack;

    /**
     * @param reqBo : 入参对象
     * @return rspBo ： 返回结果
     *
     *
     * */
    @Override
    public RefundCallBackNoticeRspBo dealRefundPushedToMq(RefundCallBackNoticeReqBo reqBo){
        // Preset to code "8888" with description "失败", so every early return reports failure
        // unless a branch overwrites the code; only the MQ branch changes it to "0000".
        RefundCallBackNoticeRspBo retBo = PayProRspUtil.generateRspBo("8888","失败",RefundCallBackNoticeRspBo.class);

        // validateArgs returns null when the input is usable, so a non-null message means
        // rejection and is copied into respCode as the failure reason.
        String validateStr = validateArgs(reqBo);
        if(!StringUtils.isEmpty(validateStr)){
            log.error("退款回调消息MQ生产者：入参校验失败："+validateStr);
            retBo.setRespCode(validateStr);
            return retBo;
        }
        String orderId = reqBo.getOrderId();
        //1查询原始订单信息
        PorderPo orderInfo = payOrderAtomService.queryByOrderId(Long.valueOf(orderId));
        // Long.valueOf has already parsed the id at this point, so a non-numeric orderId such as
        // "abc" throws NumberFormatException before this null check is reached.
        if(null == orderInfo){
            log.debug("退款回调消息MQ生产者：未查询到订单["+orderId+"]的信息");
            retBo.setRespCode("未查询到订单[{"+orderId+"}]的信息");
            return retBo;

        }



        // 根据订单状态判断是否为退款订单和是否为退款成功
        if(!"B10".equals(orderInfo.getOrderStatus())){
            log.debug("退款回调消息MQ生产者：订单["+orderInfo.getOrderId()+"]未退款成功，无需通知");
            retBo.setRespCode("订单[{"+orderId+"}]未退款成功，无需通知");
            return retBo;
        }


        // 判断是否需要通知
        if (StringUtils.isEmpty(orderInfo.getNotifyUrl())) {
            log.debug("退款回调消息MQ生产者：回调地址为空，订单["+orderId+"]不需要异步通知");
            retBo.setRespCode("回调地址为空，订单[{"+orderId+"}]不需要异步通知");
            return retBo;
        }

        // Only order types "02" and "06" pass; for example an order of type "01" is rejected here
        // even if its status is "B10".
        if (!"02".equals(orderInfo.getOrderType())
                && !"06".equals(orderInfo.getOrderType())) {
            log.debug("退款回调消息MQ生产者：订单["+orderId+"]不是退款单，不能从此处发起通知！");
            retBo.setRespCode("订单[{"+orderId+"}]不是退款单，不能从此处发起通知！");
            return retBo;
        }
        // 是否已经成功通知业务系统
        if (NOTIFY_SUCCESS.equals(orderInfo.getCustyNotifyCode())) {
            // Notify code "0" marks a business system that has already been notified, so repeated
            // calls for the same order do not publish duplicate messages.
            log.debug("退款回调消息MQ生产者：订单["+orderId+"]已经异步通知成功，无需再次通知");
            retBo.setRespCode("订单[[{"+orderId+"}]已经异步通知成功，无需再次通知");
            return retBo;
        }

        //2查询退款交易流水订单
        PorderRefundTransAtomReqBo refundTransReqBo = new PorderRefundTransAtomReqBo();
        refundTransReqBo.setOrderId(orderInfo.getOrderId());
        List<PorderRefundTransAtomRspBo> refundTranRetBos = porderRefundTransAtomService.queryOrderRefundTransByCondition(refundTransReqBo);
        // Both a null and an empty list count as "no refund transaction" here, so a missing result
        // never reaches the get(0) below.
        if(CollectionUtils.isEmpty(refundTranRetBos)){
            log.debug("退款回调消息MQ生产者：未查询到订单["+orderId+"]的退款流水订单信息");
            retBo.setRespCode("未查询到订单[{"+orderId+"}]的退款流水订单信息");
            return retBo;
        }
        // 一笔订单可能对应多笔退款流水，取第一笔
        PorderRefundTransAtomRspBo refundTransBo = refundTranRetBos.get(0);

        //3查询业务系统信息
        BusiSystemInfoPO  busiSystemInfoPO = new BusiSystemInfoPO();
        // The query template carries only the busiId, so every other field of the PO stays unset
        // and does not filter the lookup.
        busiSystemInfoPO.setBusiId(orderInfo.getBusiId());
        List<BusiSystemInfoPO> busiSystems = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
        if(CollectionUtils.isEmpty(busiSystems)){
            log.debug("退款回调消息MQ生产者：未查询到 业务系统ID["+orderInfo.getBusiId()+"]的信息");
            retBo.setRespCode("未查询到 业务系统ID[{"+orderInfo.getBusiId()+"}]的信息");
            return retBo;
        }

        // busiSystemInfoAtomService.queryBusiSystemInfoByCondition 的返回结果应该只有一个，如果是多个的话取第一个
        BusiSystemInfoPO busiSystemInfo = busiSystems.get(0);

        int callType = busiSystemInfo.getCallType();

        // 组装回调通知数据
        Object obj = PayProAsyncNotice.assignData(orderInfo, refundTransBo);

        // Envelope read by the consumer; noticeData is nested as a JSON string, so the payload
        // ends up serialized twice.
        JSONObject data = new JSONObject();
        // 回调类型 3：通过MQ发送通知
        if(3 == callType){
            data.put("callType",callType);
            data.put("notifyUrl",orderInfo.getNotifyUrl());
            data.put("payNotifyTransId",refundTransBo.getPayNotifyTransId());
            data.put("noticeData",JSON.toJSONString(obj));
            // Topic and tag come from configuration, so notifications for every order go to the
            // same destination, and the consumer routes them by notifyUrl.
            ProxyMessage proxyMessage = new ProxyMessage(payPropertiesVo.getPayNotifyMqTopic(), payPropertiesVo.getPayNotifyMqTag(), JSON.toJSONString(data));
            callBack.send(proxyMessage);
            // Success here means only that send returned without throwing, not that the business
            // system received the notice.
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            log.debug("本次发送到MQ的消息为："+JSON.toJSONString(data));
            return retBo;
        }
        // Any other call type, for example 1, sets only respDesc, so respCode stays at the preset
        // "8888".
        String backMsg = "不支持的异步通知类型为：callType = " + callType;
        log.error(backMsg+",仅支持http回调");
        retBo.setRespDesc(backMsg);
        return retBo;

    }


    /**
     * Checks run in order and return the first failure, so a null request never reaches the
     * orderId check.
     */
    private String validateArgs(RefundCallBackNoticeReqBo reqBo) {

        if (null == reqBo) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "入参对象属性'orderId'不能为空";
        }

        return null;
    }
}
