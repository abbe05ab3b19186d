/*
 * Exposes a POST endpoint that returns a payment-institution QR code link for an existing order.
 * dealReceiveQrCode first calls checkRequestLegal, which validates the required fields and pay
 * method, looks up the business system by its code, and resolves the external order id to an
 * internal order id through the order query service. On success that internal id comes back in the
 * rspName field of a BaseRspInfoBO. The handler then loads the order, converts its total fee, and
 * asks the unified pay combination service for the QR link and its validity seconds. Outcomes are
 * reported through resultCode (SUCCESS or FAIL), while rspCode is set to 0000 on every path the
 * handler returns from.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.ReceiveQrCodeAbilityService;
import com.zenronix.payment.pay.ability.bo.ReceiveQrCodeAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ReceiveQrCodeAbilityRspBo;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.comb.UniPayCombService;
import com.zenronix.payment.pay.comb.bo.UniPayCombReqBO;
import com.zenronix.payment.pay.comb.bo.UniPayCombRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ClassName:ReceiveQrCodeAbilityServiceImpl
 * Description: 获取支付机构二维码链接服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ReceiveQrCodeAbilityService")
public class ReceiveQrCodeAbilityServiceImpl implements ReceiveQrCodeAbilityService {

    private static final Logger log = LoggerFactory.getLogger(ReceiveQrCodeAbilityServiceImpl.class);

    @Autowired
    private QueryInfoBusiSystemService queryInfoBusiSystemService;

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Autowired
    private UniPayCombService uniPayCombService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    /**
     * Handles one QR code request end to end. Any exception raised inside the try, such as a
     * failure while loading the order or calling the pay combination service, becomes a FAIL
     * result that still carries busiCode and outOrderId.
     */
    @PostMapping("dealReceiveQrCode")
    public ReceiveQrCodeAbilityRspBo dealReceiveQrCode(@RequestBody ReceiveQrCodeAbilityReqBo reqBo) {
        ReceiveQrCodeAbilityRspBo rspBo = new ReceiveQrCodeAbilityRspBo();
        try {
            // 1、校验入参参数，获取正确的订单号
            BaseRspInfoBO checkRspBo = checkRequestLegal(reqBo);
            String qrCodeLink = null;
            String timeOut = null;
            // 校验入参失败
            if (!checkRspBo.getRspCode().equals("0000")) {
                rspBo.setRspCode("0000");
                rspBo.setRspName("成功");
                rspBo.setResultCode("FAIL");
                rspBo.setMsg(checkRspBo.getRspName());
                return rspBo;
            }

            // 2、入参校验成功，获取支付链接
            // 2-1、通过orderId获取订单信息
            String orderId = checkRspBo.getRspName();
            PorderPo orderInfo = payOrderAtomService.queryByOrderId(Long.valueOf(orderId));
            UniPayCombReqBO uniPayCombReqBO = new UniPayCombReqBO();
            uniPayCombReqBO.setOrderId(orderId);
            uniPayCombReqBO.setPayMethod(reqBo.getPayMethod());
            // 金额由毫转分
            BigDecimal totalFee = MoneyUtils.haoToFen(orderInfo.getTotalFee().toString());
            // toPlainString keeps the fee free of exponent notation, so a BigDecimal of 1E+2 is
            // sent as 100.
            uniPayCombReqBO.setRealFee(totalFee.toPlainString());
            // 获取统一支付组合服务返回数据
            UniPayCombRspBO uniPayCombRspBO = uniPayCombService.dealUniPay(uniPayCombReqBO);
            log.info("调用统一支付组合服务出参：" + JSON.toJSONString(uniPayCombRspBO));
            qrCodeLink = uniPayCombRspBO.getQrCode();
            timeOut = uniPayCombRspBO.getEffectiveSeconds();
            log.info("支付链接qrCodeLink=" + qrCodeLink + ",二维码失效时间：timeOut=" + timeOut);

            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            rspBo.setBusiCode(reqBo.getBusiCode());
            rspBo.setOutOrderId(reqBo.getOutOrderId());

            // A null or empty link from the pay combination service counts as FAIL with a fixed
            // message. timeOut is still passed along as returned.
            if (StringUtils.isEmpty(qrCodeLink)) {
                rspBo.setResultCode("FAIL");
                rspBo.setQrCode(qrCodeLink);
                rspBo.setTimeOut(timeOut);
                rspBo.setMsg("生成支付机构二维码失败");

            } else {
                rspBo.setResultCode("SUCCESS");
                rspBo.setQrCode(qrCodeLink);
                rspBo.setTimeOut(timeOut);
            }
            return rspBo;
        } catch (Exception e) {
            // The exception path leaves qrCode and timeOut unset and reports only a fixed
            // service-level message in msg.
            log.error("返回二维码接口服务异常：" + e.getMessage(), e);
            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            rspBo.setBusiCode(reqBo.getBusiCode());

            rspBo.setResultCode("FAIL");
            rspBo.setMsg("获取支付机构二维码链接服务【ReceiveQrCodeAbilityService】异常");
            rspBo.setOutOrderId(reqBo.getOutOrderId());

            return rspBo;
        }
    }

    // 校验入参是否合法
    private BaseRspInfoBO checkRequestLegal(ReceiveQrCodeAbilityReqBo reqBo) {
        BaseRspInfoBO checkRsp = new BaseRspInfoBO();
        checkRsp.setRspCode("8888");

        // 业务系统编码
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            checkRsp.setRspName("下单失败,入参业务系统编码不能为空");
            return checkRsp;
        }

        // 外部订单号
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            checkRsp.setRspName("下单失败,入参外部订单号不能为空");
            return checkRsp;
        }

        // 支付方式
        if (StringUtils.isEmpty(reqBo.getPayMethod())) {
            checkRsp.setRspName("下单失败,入参支付方式不能为空");
            return checkRsp;
        }
        // Only the pay method codes 21 and 11 are accepted. Any other non-empty value, for example
        // 31, stops here.
        if (!reqBo.getPayMethod().equals("21") && !reqBo.getPayMethod().equals("11")) {
            checkRsp.setRspName("下单失败,入参支付方式不符合约定规范");
            return checkRsp;
        }

        // 查询系统编码是否存在
        QueryInfoBusiSystemReqBo qryBusiSysReq = new QueryInfoBusiSystemReqBo();
        qryBusiSysReq.setBusiCode(reqBo.getBusiCode());
        QueryInfoBusiSystemRspBo qryBusiSysRsp = queryInfoBusiSystemService.queryInfoBusiSystem(qryBusiSysReq);

        // Any rspCode other than 0000 is reported as a service error before the list is examined.
        if (!"0000".equals(qryBusiSysRsp.getRspCode())) {
            log.info("查询业务系统信息失败");
            checkRsp.setRspName("查询业务系统服务异常");
            return checkRsp;
        }

        // A successful lookup that returns an empty list means the code is unknown. Only the first
        // entry of the list is used afterwards.
        if (CollectionUtils.isEmpty(qryBusiSysRsp.getInfoBusiBoList())) {
            log.info("业务系统编码不存在");
            checkRsp.setRspName("业务系统编码不存在");
            return checkRsp;
        }

        // 查询外部订单号是否存在
        Long busiId = Long.valueOf(qryBusiSysRsp.getInfoBusiBoList().get(0).getBusiId());
        OrderQueryConstructionReqBo orderQueryReqBo = new OrderQueryConstructionReqBo();
        orderQueryReqBo.setBusiId(busiId);
        orderQueryReqBo.setOutOrderId(reqBo.getOutOrderId());
        OrderQueryConstructionRspBo orderQueryRspBo = orderQueryConstructionBusiService.queryConstruction(orderQueryReqBo);
        // Every non-0000 code from the order query is reported as a missing external order,
        // whatever the actual cause.
        if (!orderQueryRspBo.getRspCode().equals("0000")) {
            log.info("查询失败，调用OrderQueryConstructionBusiService服务异常");
            checkRsp.setRspName("查询失败,外部订单号不存在");
            return checkRsp;
        }

        checkRsp.setRspCode("0000");
        checkRsp.setRspName(orderQueryRspBo.getOrderId().toString());
        log.info("校验入参成功，返回正确订单号：orderId=" + checkRsp.getRspName());
        return checkRsp;
    }
}
