/*
 * Handles payment-provider callbacks posted to processNotice: it checks the request, passes the
 * raw data to the PayAble picked by payMethod, and then branches on the result. For signing
 * callbacks it updates the contract table. For payment callbacks it updates the order through the
 * business service, then sends a queue notice unless the order's stored pay method is 180 and it
 * has an active payCenterTrigger parameter. Each failure along the way returns code 213006 with a
 * description. Success returns 0000.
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
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付回调处理服务ServiceImpl
 */
@Service("payProProcessNoticeCombService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.comb.PayProProcessNoticeCombService")
public class PayProProcessNoticeCombServiceImpl implements PayProProcessNoticeCombService {
    /**
     * The logger is keyed by the runtime class, so a subclass would log under its own name.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayAbleManager payAbleManager;

    @Autowired
    private PayProProcessNotifyBusiService payProProcessNotifyBusiService;

    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Autowired
    private PayInfoContractUpdateService payInfoContractUpdateService;

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    @PostMapping("processNotice")
    public PayProProcessNoticeCombRspBo processNotice(@RequestBody PayProProcessNoticeCombReqBo reqBo) {
        PayProProcessNoticeCombRspBo rspBo = new PayProProcessNoticeCombRspBo();
        //入参校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when the input is acceptable. Spring's isEmpty treats both null
        // and "" as empty, so only a non-blank message counts as a failure.
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }

        //获取able处理
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(reqBo.getPayMethod());
        PayAbleCallBackReqBo callbackBo = new PayAbleCallBackReqBo();
        callbackBo.setReqData(reqBo.getReqData());
        PayAbleCallBackRspBo payAbleCallBackRspBo = payAble.dealCallBack(callbackBo);
        LOGGER.info("调用able处理回调返回出参为：{}", JSON.toJSONString(payAbleCallBackRspBo));
        // Only the exact string "0000" counts as success. A null code from the PayAble also takes
        // this failure path.
        if (!"0000".equals(payAbleCallBackRspBo.getRespCode())) {
            rspBo.setRespCode("213006");
            rspBo.setRespDesc(payAbleCallBackRspBo.getRespDesc());
            return rspBo;
        }
        // The result is set before branching, so later failure responses still carry the PayAble's
        // dealResult.
        rspBo.setResult(payAbleCallBackRspBo.getDealResult());

        //签约和支付回调处理
        if (payAbleCallBackRspBo.isAgreementFlag()) {
            // The signing path requires contractId, agreementNo and signTime before any table is
            // touched.
            String validateAgreementStr = validateAgreement(payAbleCallBackRspBo);
            if (!StringUtils.isEmpty(validateAgreementStr)) {
                rspBo.setRespCode("213006");
                rspBo.setRespDesc("able返回出参校验失败：" + validateAgreementStr);
                return rspBo;
            }

            //更新协议信息表
            if (!updateContractInfo(payAbleCallBackRspBo)) {
                LOGGER.error("更新协议信息失败");
                rspBo.setRespCode("213006");
                rspBo.setRespDesc("更新协议信息失败");
                return rspBo;
            }
            // The signing path returns here, so it never updates an order or sends a queue
            // message.
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            LOGGER.info("签约回调处理完成：" + rspBo);
            return rspBo;
        } else {
            //校验able处理结果
            String validateAbleRspArgStr = validateAbleRspArg(payAbleCallBackRspBo);
            if (!StringUtils.isEmpty(validateAbleRspArgStr)) {
                rspBo.setRespCode("213006");
                rspBo.setRespDesc("able返回出参校验失败：" + validateAbleRspArgStr);
                return rspBo;
            }
            // payOrderId is set before the order update, so failure responses from this point on
            // include it.
            rspBo.setPayOrderId(payAbleCallBackRspBo.getPayOrderId());
            PayProProcessNotifyBusiReqBo notifyBusiBo = new PayProProcessNotifyBusiReqBo();
            // copyProperties copies properties with matching names. payMethod is then taken from
            // the request, overriding any value that was copied.
            BeanUtils.copyProperties(payAbleCallBackRspBo, notifyBusiBo);
            notifyBusiBo.setPayMethod(reqBo.getPayMethod());

            //调用业务服务处理订单
            PayProProcessNotifyBusiRspBo payProProcessNotifyBusiRspBo = payProProcessNotifyBusiService.updateOrder(notifyBusiBo);
            if (!"0000".equals(payProProcessNotifyBusiRspBo.getRespCode())) {
                rspBo.setRespCode("213006");
                rspBo.setRespDesc(payProProcessNotifyBusiRspBo.getRespDesc());
                return rspBo;
            }
            // 发送消息队列
            Long orderId = payProProcessNotifyBusiRspBo.getOrderId();
            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            callBackNoticeReqBo.setOrderId(orderId);
            callBackNoticeReqBo.setPaymentInsReturnData(payAbleCallBackRspBo.getPaymentInsReturnData());

            PorderPayTransPo payTransPo = new PorderPayTransPo();
            payTransPo.setPayOrderId(payAbleCallBackRspBo.getPayOrderId());
            // Reloads the pay transaction by payOrderId to get the order id and pay method as
            // stored. These drive the queue-suppression check below.
            PorderPayTransPo orderPayTransByPayOrderId = porderPayTransMapper.getOrderPayTransByPayOrderId(payTransPo);
            //查询订单参数payCenterTrigger，支付方式180且已配置时不推送消息队列
            PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
            pRelOrderParamPO.setOrderId(orderPayTransByPayOrderId.getOrderId());
            pRelOrderParamPO.setParamKey("payCenterTrigger");
            pRelOrderParamPO.setStatus(1);
            pRelOrderParamPO.setParamValue("1");
            // Matches parameter rows with key payCenterTrigger, status 1 and value "1" for that
            // order.
            List<PRelOrderParamPO> relOrderParamPOS = pRelOrderParamMapper.getList(pRelOrderParamPO);
            // For example, stored method 180 with one matching row returns 0000 here without
            // sending. Method 180 with no rows, or any other method, goes on to send the message.
            if (orderPayTransByPayOrderId.getPayMethod().longValue() == 180L
                    && !CollectionUtils.isEmpty(relOrderParamPOS)) {
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("成功");
                return rspBo;
            }
            // The queue result is only logged: either outcome falls through to the 0000 response
            // below. This reply object uses rspCode and rspName fields.
            CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
                LOGGER.info(orderId + "发送消息队列成功");
            } else {
                LOGGER.error(orderId + "发送消息队列失败:" + callBackNoticeRspBo.getRspName());
            }

        }
        // Reached only by the payment path once the queue step is done, whether or not the send
        // succeeded.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    /**
     * 更新协议信息
     */
    private boolean updateContractInfo(PayAbleCallBackRspBo payAbleCallBackRspBo) {
        // The service reply is reduced to a boolean. processNotice turns false into a 213006
        // response with a fixed description.
        PayInfoContractUpdateBusiReqBo contractUpdateBusiReqBo = new PayInfoContractUpdateBusiReqBo();
        // Fields are copied by name from the PayAble result into the contract update request.
        BeanUtils.copyProperties(payAbleCallBackRspBo, contractUpdateBusiReqBo);
        // Only status "NORMAL" sets contractStatus to 1 here. Any other status leaves
        // contractStatus as the copy set it.
        if ("NORMAL".equals(payAbleCallBackRspBo.getStatus())) {
            contractUpdateBusiReqBo.setContractStatus(Long.valueOf("1"));
        }
        PayInfoContractUpdateBusiRspBo contractUpdateBusiRspBo = payInfoContractUpdateService.updateContractInfo(contractUpdateBusiReqBo);
        if (!"0000".equals(contractUpdateBusiRspBo.getRespCode())) {
            LOGGER.error("更新协议信息表失败：" + contractUpdateBusiRspBo.getRespDesc());
            return false;
        }
        LOGGER.info("-------------更新协议信息表成功-------------");
        return true;
    }

    /**
     * 校验able回调处理结果，签约成功参数校验
     */
    private String validateAgreement(PayAbleCallBackRspBo payAbleCallBackRspBo) {
        // The checks run in order, and the first missing field is reported. Null is returned only
        // when all three are present.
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
     * 校验able返回出参，非签约回调
     */
    private String validateAbleRspArg(PayAbleCallBackRspBo reqBo) {
        // Payment callbacks must carry payOrderId, payNotifyTransId and tradeTime. The first one
        // missing is reported back in the response description.
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "able返回回调处理结果，属性PayOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayNotifyTransId())) {
            return "able返回回调处理结果，属性PayNotifyTransId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTradeTime())) {
            return "able返回回调处理结果，属性TradeTime不能为空";
        }

        return null;
    }

    /**
     * 入参校验
     */
    private String validateArg(PayProProcessNoticeCombReqBo reqBo) {
        // The null check comes first so the getters below cannot be called on a missing request.
        // payMethod is checked before PayAble lookup depends on it.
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
