/*
 * Handles an asynchronous payment notification posted over HTTP by passing its raw data to the
 * payment handler chosen by pay method and acting on the parsed result. A signing (agreement)
 * result updates contract records and returns at once. Any other result updates the order through
 * the business service and then queues a callback message. Each step checks its input or the
 * previous step's "0000" code, and the first failure returns respCode 213006 with a description.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.PayInfoContractUpdateService;
import com.zenronix.payment.pay.busi.PayProProcessNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractUpdateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractUpdateBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProProcessNotifyBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProProcessNotifyBusiRspBo;
import com.zenronix.payment.pay.comb.PayProProcessNoticeCombService;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessNoticeCombRspBo;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProProcessNoticeCombService")
public class PayProProcessNoticeCombServiceImpl implements PayProProcessNoticeCombService {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Looks up the PayAble implementation from the request's payMethod.
     */
    @Autowired
    private PayAbleManager payAbleManager;

    @Autowired
    private PayProProcessNotifyBusiService payProProcessNotifyBusiService;

    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Autowired
    private PayInfoContractUpdateService payInfoContractUpdateService;

    @Override
    @PostMapping("processNotice")
    public PayProProcessNoticeCombRspBo processNotice(@RequestBody PayProProcessNoticeCombReqBo reqBo) {


        PayProProcessNoticeCombRspBo rspBo = new PayProProcessNoticeCombRspBo();

        // A null result means the request is valid; StringUtils.isEmpty counts both null and "" as
        // empty. For example, a non-null payMethod with reqData "" returns
        // "入参校验失败：入参对象属性reqData不能为空".
        String validateArgStr = this.validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }

        //根据支付方式获取able对象
        PayAble payAble = this.payAbleManager.getPayAbleByPayMethod(reqBo.getPayMethod());

        //调用able服务处理回调数据
        PayAbleCallBackReqBo callbackBo = new PayAbleCallBackReqBo();
        callbackBo.setReqData(reqBo.getReqData());
        PayAbleCallBackRspBo payAbleCallBackRspBo = payAble.dealCallBack(callbackBo);
        LOGGER.info("调用able处理回调返回出参为：{}", JSON.toJSONString(payAbleCallBackRspBo));
        // The literal is on the left, so a null respCode from the handler counts as failure rather
        // than throwing.
        if (!"0000".equals(payAbleCallBackRspBo.getRespCode())) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc(payAbleCallBackRspBo.getRespDesc());
            return rspBo;
        }

        //对处理结果进行封装
        rspBo.setResult(payAbleCallBackRspBo.getDealResult());

        //签约更新协议信息
        if (payAbleCallBackRspBo.isAgreementFlag()) {
            String validateAgreementStr = this.validateAgreement(payAbleCallBackRspBo);
            if (!StringUtils.isEmpty(validateAgreementStr)) {
                rspBo.setRespCode("213006");
                rspBo.setRespDesc("able返回出参校验失败：" + validateAgreementStr);
                return rspBo;
            }
            boolean bo = this.updateContractInfo(payAbleCallBackRspBo);
            if (!bo) {
                LOGGER.error("更新协议信息失败");
                rspBo.setRespCode("213006");
                rspBo.setRespDesc("更新协议信息失败");
                return rspBo;
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            LOGGER.info("签约回调处理完成：" + rspBo);
            return rspBo;
        }

        //able响应结果参数校验
        String validateAbleRspArgStr = this.validateAbleRspArg(payAbleCallBackRspBo);
        if (!StringUtils.isEmpty(validateAbleRspArgStr)) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc("able返回出参校验失败：" + validateAbleRspArgStr);
            return rspBo;
        }
        // Set before the order update, so a failed update still reports which pay order the
        // callback named.
        rspBo.setPayOrderId(payAbleCallBackRspBo.getPayOrderId());

        //更新订单信息
        PayProProcessNotifyBusiReqBo notifyBusiBo = new PayProProcessNotifyBusiReqBo();
        // Copies properties whose names and types match from the parsed callback. payMethod is set
        // afterwards so the request's value is the one sent.
        BeanUtils.copyProperties(payAbleCallBackRspBo, notifyBusiBo);
        notifyBusiBo.setPayMethod(reqBo.getPayMethod());
        PayProProcessNotifyBusiRspBo payProProcessNotifyBusiRspBo = payProProcessNotifyBusiService.updateOrder(notifyBusiBo);
        if (!"0000".equals(payProProcessNotifyBusiRspBo.getRespCode())) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc(payProProcessNotifyBusiRspBo.getRespDesc());
            return rspBo;
        }

        //发送回调通知到消息队列，失败只记录日志
        Long orderId = payProProcessNotifyBusiRspBo.getOrderId();
        CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
        callBackNoticeReqBo.setOrderId(orderId);
        callBackNoticeReqBo.setPaymentInsReturnData(payAbleCallBackRspBo.getPaymentInsReturnData());
        CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
        // A queue failure is only logged. The response below still reports "0000" because the
        // order update has already succeeded.
        if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
            LOGGER.info(orderId + "发送消息队列成功");
        } else {
            LOGGER.error(orderId + "发送消息队列失败:" + callBackNoticeRspBo.getRspName());
        }

        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    // 更新协议信息，状态为NORMAL时置为生效(1)
    private boolean updateContractInfo(PayAbleCallBackRspBo payAbleCallBackRspBo) {
        PayInfoContractUpdateBusiReqBo contractUpdateBusiReqBo = new PayInfoContractUpdateBusiReqBo();
        BeanUtils.copyProperties(payAbleCallBackRspBo, contractUpdateBusiReqBo);

        if ("NORMAL".equals(payAbleCallBackRspBo.getStatus())) {
            contractUpdateBusiReqBo.setContractStatus(Long.valueOf("1"));
        }

        PayInfoContractUpdateBusiRspBo contractUpdateBusiRspBo = payInfoContractUpdateService.updateContractInfo(contractUpdateBusiReqBo);
        if (!"0000".equals(contractUpdateBusiRspBo.getRespCode())) {
            LOGGER.error("更新协议信息表失败：" + contractUpdateBusiRspBo.getRespDesc());
            return false;
        }
        LOGGER.info("-------------" + "更新协议信息表成功" + "-------------");
        return true;
    }

    /**
     * Returns a message for the first empty field among contractId, agreementNo and signTime,
     * checked in that order, or null when all three are present.
     */
    private String validateAgreement(PayAbleCallBackRspBo payAbleCallBackRspBo) {

        if (StringUtils.isEmpty(payAbleCallBackRspBo.getContractId())) {
            return "able返回回调处理结果，属性'contractId'不能为空";
        }
        if (StringUtils.isEmpty(payAbleCallBackRspBo.getAgreementNo())) {
            return "able返回回调处理结果，属性'agreementNo'不能为空";
        }
        if (StringUtils.isEmpty(payAbleCallBackRspBo.getSignTime())) {
            return "able返回回调处理结果，属性'signTime'不能为空";
        }
        return null;
    }

    /**
     * Returns a message for the first empty field among payOrderId, payNotifyTransId and
     * tradeTime, or null when all three are present.
     */
    private String validateAbleRspArg(PayAbleCallBackRspBo payAbleCallBackRspBo) {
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

    //入参校验
    private String validateArg(PayProProcessNoticeCombReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (reqBo.getPayMethod() == null) {
            return "入参对象属性payMethod不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            return "入参对象属性reqData不能为空";
        }
        return null;
    }
}
