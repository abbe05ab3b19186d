/*
 * Handles POST /hcx/cancel: it validates a cancel request read from the JSON body and hands it to
 * PayHcxCancelIssueService.dealCancel. The fields outOrderId, cancelReason and operatorIdCode are
 * checked in that order, and the first empty one ends the call with code 8888 and a message naming
 * that field. Once the service is called, its own response decides the outcome.
 */
package com.zenronix.payment.pay.controller.busi;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.PayHcxCancelReqBO;
import com.zenronix.payment.pay.busi.bo.PayHcxCancelRspBO;
import com.zenronix.payment.pay.comb.PayHcxCancelIssueService;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.web.bo.rsp.HcxCancelRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 核财信退抬头
 */
@RestController
@RequestMapping("/hcx")
public class PayHcxCancelController {
    private static final Logger log = LoggerFactory.getLogger(PayHcxCancelController.class);

    @Autowired
    private PayHcxCancelIssueService payHcxCancelIssueService;

    /**
     * 核财信退抬头接口
     */
    @PostMapping("/cancel")
    public PayCenterRspBo<HcxCancelRspBO> dealCancel(@RequestBody PayHcxCancelReqBO reqBO){
        log.info("进入核财信controller   -》 入参：{}", JSONObject.toJSONString(reqBO));
        PayCenterRspBo<HcxCancelRspBO> rspBO = new PayCenterRspBo<>();
        // Failure is the default, so each early return only has to set the description.
        rspBO.setRespCode("8888") ;
        rspBO.setRespDesc("失败");
        if(reqBO == null){
            rspBO.setRespDesc("入参对象不能为空") ;
            return rspBO;
        }
        if(StringUtils.isEmpty(reqBO.getOutOrderId())){
            rspBO.setRespDesc("outOrderId不能为空") ;
            return rspBO;
        }
        if(StringUtils.isEmpty(reqBO.getCancelReason())){
            rspBO.setRespDesc("cancelReason不能为空") ;
            return rspBO;
        }
        if(StringUtils.isEmpty(reqBO.getOperatorIdCode())){
            rspBO.setRespDesc("operatorIdCode不能为空") ;
            return rspBO;
        }
        PayHcxCancelRspBO payHcxCancelRspBO = payHcxCancelIssueService.dealCancel(reqBO);
        // This check needs a non-null respCode from the service. Any code other than 0000 keeps
        // 8888 but passes the service's description through.
        if(!payHcxCancelRspBO.getRespCode().equals("0000") ){
            rspBO.setRespDesc(payHcxCancelRspBO.getRespDesc()) ;
            return rspBO;
        }
        // On 0000, both the code and the description are copied from the service. Data is not
        // filled here.
        rspBO.setRespCode(payHcxCancelRspBO.getRespCode()) ;
        rspBO.setRespDesc(payHcxCancelRspBO.getRespDesc()) ;

        return rspBO;
    }
}
