/*
 * Receives a bank payment notification over HTTP POST, lets the PayAble chosen by payMethod parse
 * the raw reqData, passes the parsed result to the business service that updates the order, and
 * finally sends an asynchronous notice for that order. Each stage must succeed before the next
 * runs: a failed validation, a non-"0000" code from the PayAble or from updateOrder, or a missing
 * payment request row stops the flow with respCode 213006 and the inner description. The notice is
 * therefore sent only after the order update succeeded.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.ChinaBankPayBusiService;
import com.zenronix.payment.pay.busi.bo.ChinaBankPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankPayBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.comb.ChinaBankPayCombService;
import com.zenronix.payment.pay.comb.bo.ChinaBankPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.ChinaBankPayCombRspBo;
import com.zenronix.payment.pay.config.PayProAsyncNotice;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  中行dealNotify接口实现
 */
@Service("chinaBankPayCombService")

@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.comb.ChinaBankPayCombService")
public class ChinaBankPayCombServiceImpl implements ChinaBankPayCombService {
    private final Logger log = LoggerFactory.getLogger(getClass());
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    private ChinaBankPayBusiService chinaBankPayBusiService;
    @Autowired
    private PayProAsyncNotice payProAsyncNotice;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;


    @PostMapping("dealNotify")
    public ChinaBankPayCombRspBo dealNotify( @RequestBody ChinaBankPayCombReqBo reqBo) {
        ChinaBankPayCombRspBo rspBo = new ChinaBankPayCombRspBo();
        /****参数校验**/
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }
        // 获取 able
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(reqBo.getPayMethod());
        PayAbleCallBackReqBo callbackBo = new PayAbleCallBackReqBo();
        callbackBo.setReqData(reqBo.getReqData());
        // Only reqData is handed to the PayAble; payMethod is reattached later from the incoming
        // request.
        PayAbleCallBackRspBo payAbleCallBackRspBo = payAble.dealCallBack(callbackBo);
        log.info("调用中行able处理回调返回出参为：{}", JSON.toJSONString(payAbleCallBackRspBo));
        // The PayAble's own code is checked before its fields, so when it fails, its description
        // is returned as is, without the validation prefix.
        if (!"0000".equals(payAbleCallBackRspBo.getRespCode())) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc(payAbleCallBackRspBo.getRespDesc());
            return rspBo;
        }
        /***able返回结果校验**/
        String validateAbleRspArgStr = validateAbleRspArg(payAbleCallBackRspBo);
        // Even a "0000" result is rejected unless payOrderId, payNotifyTransId and tradeTime are
        // all present, since the order update and the notice rely on them.
        if (!StringUtils.isEmpty(validateAbleRspArgStr)) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc("中行able返回出参校验失败：" + validateAbleRspArgStr);
            return rspBo;
        }
        /**实例对象重新构造**/
        ChinaBankPayBusiReqBo notifyBusiBo = new ChinaBankPayBusiReqBo();
        // Spring copies properties with matching names from the callback result onto the business
        // request; payMethod is set afterwards so it always comes from the incoming request.
        BeanUtils.copyProperties(payAbleCallBackRspBo, notifyBusiBo);
        notifyBusiBo.setPayMethod(reqBo.getPayMethod());
        ChinaBankPayBusiRspBo chinaBankPayBusiRspBo = chinaBankPayBusiService.updateOrder(notifyBusiBo);
        if (!"0000".equals(chinaBankPayBusiRspBo.getRespCode())) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc(chinaBankPayBusiRspBo.getRespDesc());
            return rspBo;
        }
        //1.查询支付请求表获取订单ID
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        // Repeats the lookup that updateOrder did, using the payOrderId returned by the PayAble
        // and the request's payMethod, to get the order id for the notice.
        String payOrderId = payAbleCallBackRspBo.getPayOrderId();
        orderPayTransAtomReq.setPayOrderId(payOrderId);
        orderPayTransAtomReq.setPayMethod(reqBo.getPayMethod());
        List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        if (transAtomList == null || transAtomList.isEmpty()) {
            log.error("中行保付支付异步回调根据【payOrderId={}】查询支付请求表无数据", payOrderId);
            rspBo.setRespCode("213006");
            rspBo.setRespDesc("中行保付支付异步回调根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
            return rspBo;
        }
        PorderPayTransAtomRspBo payTransPo = transAtomList.get(0);
        Long orderId = payTransPo.getOrderId();
        // 能找到支付记录，则发送异步通知
        payProAsyncNotice.sendMessage(orderId,payAbleCallBackRspBo.getPayNotifyTransId());
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    /**
     * Returns the message for the first missing field, checked in the order payOrderId,
     * payNotifyTransId, tradeTime, or null when all three are non-empty.
     */
    private String validateAbleRspArg (PayAbleCallBackRspBo payAbleCallBackRspBo) {
        if (StringUtils.isEmpty(payAbleCallBackRspBo.getPayOrderId())) {
            return "able返回回调处理结果，属性PayOrderId不能为空";
        }
        if (StringUtils.isEmpty(payAbleCallBackRspBo.getPayNotifyTransId())) {
            return "able返回回调处理结果，属性PayNotifyTransId不能为空";
        }
        if (StringUtils.isEmpty(payAbleCallBackRspBo.getTradeTime())) {
            return "able返回回调处理结果，属性TradeTime不能为空";
        }
        return null;
    }


    /**
     * Rejects a null request, a null payMethod or an empty reqData; payMethod is checked only for
     * null, so an empty string passes on to the PayAble lookup.
     */
    private String validateArg (ChinaBankPayCombReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        // 验证 payMethod，缺少时无法获取payable
        if (reqBo.getPayMethod() == null){
            return "入参对象属性payMethod不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            return "入参对象属性reqData不能为空";
        }
        return null;
    }
}
