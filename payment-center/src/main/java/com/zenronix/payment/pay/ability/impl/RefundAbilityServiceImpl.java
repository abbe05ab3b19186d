/*
 * Exposes a POST refund endpoint that validates a plain refund request and forwards it to the
 * refund combination service. checkParams returns either the literal TRUE or an error message. On
 * anything other than TRUE, dealRefund answers rspCode 0000 with resultCode FAIL. A valid request
 * is copied by property name into a RefundCombReqBO, refundFlag defaults to 0, and goods details
 * are serialized to JSON text. The combination service's response is then copied back by property
 * name, and an exception from that call yields rspCode 8888.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.RefundAbilityService;
import com.zenronix.payment.pay.ability.bo.RefundAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.RefundAbilityServiceRspBo;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.comb.RefundCombService;
import com.zenronix.payment.pay.comb.bo.RefundCombReqBO;
import com.zenronix.payment.pay.comb.bo.RefundCombRspBO;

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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.RefundAbilityService")
public class RefundAbilityServiceImpl implements RefundAbilityService {

    private static final Logger log = LoggerFactory.getLogger(RefundAbilityServiceImpl.class);

    @Autowired
    private RefundCombService refundCombService;
    @Autowired
    private QueryInfoBusiSystemService queryInfoBusiSystemService;

    @PostMapping("dealRefund")
    public RefundAbilityServiceRspBo dealRefund(@RequestBody RefundAbilityServiceReqBo reqBo) {

        RefundAbilityServiceRspBo rspBo = new RefundAbilityServiceRspBo();
        // 校验必填参数是否为空
        String errMsg = checkParams(reqBo);
        // The validation result is compared with the literal TRUE, so any other string, including
        // an error message, is treated as a failure.
        if (!"TRUE".equals(errMsg)) {
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款失败");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }

        // 退款标识为空时默认为0
        if (StringUtils.isEmpty(reqBo.getRefundFlag())) {
            reqBo.setRefundFlag("0");
        }

        RefundCombReqBO pmcRefundCombReqBO = new RefundCombReqBO();
        // copyProperties copies properties that match by name and compatible type. The explicit
        // setters below then set refundFee, busiId and busiCode whatever the copy did.
        BeanUtils.copyProperties(reqBo, pmcRefundCombReqBO);
        pmcRefundCombReqBO.setRefundFee(reqBo.getRefundFee()); // 退款金额
        pmcRefundCombReqBO.setBusiId(reqBo.getBusiId()); // 系统编号
        pmcRefundCombReqBO.setBusiCode(reqBo.getBusiCode()); // 系统编码

        // 商品详情
        if (reqBo.getGoodsDetail() != null && reqBo.getGoodsDetail().size() > 0) {
            pmcRefundCombReqBO.setGoodsDetail(JSONObject.toJSONString(reqBo.getGoodsDetail()));
        }

        RefundCombRspBO refundCombRspBO = new RefundCombRspBO();

        try {
            refundCombRspBO = refundCombService.dealRefund(pmcRefundCombReqBO);
            // Every field of the response, rspCode included, comes from the combination service
            // result as copied by name.
            BeanUtils.copyProperties(refundCombRspBO, rspBo);
            return rspBo;
        } catch (Exception e) {
            log.error("RefundAbilityServiceImpl异常：" + e.getMessage(), e);
            rspBo.setRspCode("8888");
            rspBo.setRspName("退款调用异常");
            return rspBo;
        }
    }

    // 校验必填参数及订单类型
    public String checkParams(RefundAbilityServiceReqBo reqBo) {
        String errMsg = "TRUE";

        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            errMsg = "外部订单号【outOrderId】 不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutRefundId())) {
            errMsg = "业务侧原始外部订单号【outRefundId】 不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            errMsg = "退款金额【refundFee】 不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            errMsg = "系统编码【busiId】 不能为空";
        }

        if (!("02".equals(reqBo.getOrderType()) || "06".equals(reqBo.getOrderType()))) {
            errMsg = "请确认订单类型【orderType】 为退款订单";
        }

        return errMsg;
    }
}
