/*
 * Exposes a POST endpoint that forwards a member request to the PayAble implementation registered
 * for the ICBC_E_PAY pay method. The request and response are converted between the ability and
 * busi BO types by serialising to JSON and parsing back. No validation or error mapping happens
 * here; whatever the PayAble returns is converted and returned.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProIcbcDealMemberService;
import com.zenronix.payment.pay.ability.bo.PayProDealMemberReqBO;
import com.zenronix.payment.pay.ability.bo.PayProDealMemberRspBO;
import com.zenronix.payment.pay.busi.bo.PayProDealMemberAddReqBO;
import com.zenronix.payment.pay.busi.bo.PayProDealMemberAddRspBO;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL" + "/" + "2.0-SNAPSHOT" + "/" +
        "com.zenronix.payment.pay.ability.PayProIcbcDealMemberService")
public class PayProIcbcDealMemberServiceImpl implements PayProIcbcDealMemberService {
    private static final Logger log = LoggerFactory.getLogger(PayProIcbcDealMemberServiceImpl.class);
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    PayParaInfoAttrMapper payParaInfoAttrMapper;

    @Override
    @PostMapping(value = "dealMember")
    public PayProDealMemberRspBO dealMember(@RequestBody PayProDealMemberReqBO reqBO) {
        // The implementation is chosen by the fixed pay method alone, so every call goes to the
        // same handler whatever the request holds.
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(PayProConstants.PayMethod.ICBC_E_PAY.getPayMethod());
        // The fastjson round trip copies same-named fields between the two unrelated BO classes.
        // Fields the target class lacks are ignored when parsing.
        PayProDealMemberAddReqBO payProDealMemberAddReqBO = JSON.parseObject(JSON.toJSONString(reqBO), PayProDealMemberAddReqBO.class);
        PayProDealMemberAddRspBO payProDealMemberAddRspBO = payAble.dealMember(payProDealMemberAddReqBO);
        // The same conversion in reverse maps the busi response onto the ability response type.
        return JSON.parseObject(JSON.toJSONString(payProDealMemberAddRspBO), PayProDealMemberRspBO.class);
    }
}
