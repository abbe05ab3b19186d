/*
 * Takes a WeChat official-account, mini-program or APP payment request over REST and returns the
 * signed parameters a client needs to launch payment. dealOrder runs a fixed chain: it validates
 * the input, maps reqWay to a payMethod code, creates an order, writes a pay transaction, loads
 * the merchant's payment parameters, calls unified order and signs the prepay result. Each step
 * runs only after the previous one returned "0000"; otherwise it returns "213002" with the
 * downstream description prefixed. The sort helpers fill each step's request from the original
 * input plus earlier results, so the steps cannot be reordered.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.busi.PayProCreateOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PayProWxUnifiedOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiRspBo;
import com.zenronix.payment.pay.comb.PayProPreparedOrderCombService;
import com.zenronix.payment.pay.comb.PayProWxJsapiCombService;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProWxJsapiCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProWxJsapiCombRspBo;
import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 平台收款微信公众号/小程序支付接口实现
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProWxJsapiCombService")
public class PayProWxJsapiCombbServiceImpl implements PayProWxJsapiCombService {
    @Autowired
    private PayProCreateOrderPayTransBusiService payProCreateOrderPayTransBusiService;
    @Autowired
    private PayProPreparedOrderCombService payProPreparedOrderCombService;
    @Autowired
    private PayProWxUnifiedOrderBusiService payProWxUnifiedOrderBusiService;
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    /**
     * Used only to check that an optional notifyUrl starts with one of these two schemes.
     */
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";
    /**
     * The same constant is put into the signed map and returned as signType, so the client's
     * reported sign type always matches what was signed.
     */
    private static final String MD5 = "MD5";

    /**
     * Each early return leaves only respCode and respDesc set on the response; the payment fields
     * are filled only on full success.
     */
    @Override
    @PostMapping("dealOrder")
    public PayProWxJsapiCombRspBo dealOrder(@RequestBody PayProWxJsapiCombReqBo reqBo) {
        PayProWxJsapiCombRspBo retBo = new PayProWxJsapiCombRspBo();
        /*---------------------------------入参校验---------------*/
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, and isEmpty treats null as empty, so
        // any non-empty message stops the request here.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("213002");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        // Validation has already limited reqWay to 2, 4 or 5, so payMethod is never null here; for
        // example, reqWay "4" yields "14".
        String payMethod = getPayMethodByReqWay(reqBo.getReqWay());

        /*---------------------------------创建订单-------------------*/
        PayProPreparedOrderCombReqBo createOrderBo = new PayProPreparedOrderCombReqBo();
        sortCreateOrderBo(reqBo, createOrderBo);
        // Every order created through this endpoint gets order type "01".
        createOrderBo.setOrderType("01");
        PayProPreparedOrderCombRspBo createOrderRetBo = payProPreparedOrderCombService.createOrder(createOrderBo);
        // The constant comes first in each equals check, so a null respCode counts as failure
        // rather than throwing.
        if (!"0000".equals(createOrderRetBo.getRespCode())) {
            retBo.setRespCode("213002");
            retBo.setRespDesc("调用下单组合服务失败：" + createOrderRetBo.getRespDesc());
            return retBo;
        }

        /*---------------------------------写本次交易表-------------------*/
        PayProCreateOrderPayTransBusiReqBo createTransBo = new PayProCreateOrderPayTransBusiReqBo();
        // The transaction needs orderId and busiId from the created order, so it must follow
        // createOrder; a non-numeric orderId from that service would propagate as
        // NumberFormatException.
        sortTransBo(reqBo, payMethod, createOrderRetBo, createTransBo);
        PayProCreateOrderPayTransBusiRspBo createTransRetBo = payProCreateOrderPayTransBusiService.createPayTrans(createTransBo);
        if (!"0000".equals(createTransRetBo.getRespCode())) {
            retBo.setRespCode("213002");
            retBo.setRespDesc("调用写trans表busi服务失败：" + createTransRetBo.getRespDesc());
            return retBo;
        }

        /*---------------------------------查询支付参数-------------------*/
        PayProQueryPayParaBusiReqBo qryPayParaBo = new PayProQueryPayParaBusiReqBo();
        // Both parseLong calls are safe on validated input, because validateArg rejects a
        // non-numeric merchantId and the payMethod codes are numeric.
        qryPayParaBo.setPayMethod(Long.parseLong(payMethod));
        qryPayParaBo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);
        if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
            retBo.setRespCode("213002");
            retBo.setRespDesc("查询支付参数失败：" + payProQueryPayParaBusiRspBo.getRespDesc());
            return retBo;
        }
        // The sign key is taken from the same parameter map passed to unified order and is used
        // afterwards to sign the client-facing parameters.
        String signKey = payProQueryPayParaBusiRspBo.getDetailAttrs().get("signkey");

        /*---------------------------------微信统一下单-------------------*/
        PayProWxUnifiedOrderBusiReqBo createUnfiedBo = new PayProWxUnifiedOrderBusiReqBo();
        // Unified order is keyed by the payOrderId from the transaction step, not by the order id,
        // and receives the merchant's full parameter map.
        sortUnfiedBo(reqBo, payMethod, createTransRetBo, payProQueryPayParaBusiRspBo, createUnfiedBo);
        PayProWxUnifiedOrderBusiRspBo unfiedRetBo = payProWxUnifiedOrderBusiService.unifiedOrder(createUnfiedBo);
        if (!"0000".equals(unfiedRetBo.getRespCode())) {
            retBo.setRespCode("213002");
            retBo.setRespDesc("调用微信统一下单busi服务失败：" + unfiedRetBo.getRespDesc());
            return retBo;
        }

        /*---------------------------------拼接返回参数-------------------*/
        sortRetBo(reqBo, retBo, signKey, unfiedRetBo);
        // Success is set only after the signed parameters have been placed on the response.
        retBo.setRespCode("0000");
        retBo.setRespDesc("下单成功");

        return retBo;
    }

    /**
     * 拼接返回参数
     */
    private void sortRetBo(PayProWxJsapiCombReqBo reqBo, PayProWxJsapiCombRspBo retBo, String signKey, PayProWxUnifiedOrderBusiRspBo unfiedRetBo) {
        // Copies same-named properties from the request first, so the signing fields set below
        // take precedence over any copied values.
        BeanUtils.copyProperties(reqBo, retBo);

        //提取关联参数
        String appId = unfiedRetBo.getAppId();
        String prepayId = unfiedRetBo.getPrepayId();
        unfiedRetBo.getCodeUrl();
        unfiedRetBo.getMwebUrl();
        // Seconds, not milliseconds; for example, 1700000000123 ms becomes "1700000000".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // For a prepayId of "wx123", the package value is "prepay_id=wx123".
        String packageBody = "prepay_id=" + prepayId;
        String nonceStr = RandomStringGenerator.getRandomStringByLength(32);
        // The keys are the exact parameter names that are signed; each value put here is the same
        // object later set on the response, so client and signature agree.
        Map<String, Object> signMsg = new HashMap<>(16);
        signMsg.put("appId", appId);
        signMsg.put("timeStamp", timeStamp);
        signMsg.put("nonceStr", nonceStr);
        signMsg.put("package", packageBody);
        signMsg.put("signType", MD5);
        String sign = Signature.getSign(signMsg, signKey);

        retBo.setAppId(appId);
        retBo.setTimeStamp(timeStamp);
        retBo.setNonceStr(nonceStr);
        retBo.setPackageBody(packageBody);
        retBo.setSignType(MD5);
        retBo.setPaySign(sign);
    }

    /**
     * 组织jsapi下单busi参数对象
     */
    private void sortUnfiedBo(PayProWxJsapiCombReqBo reqBo, String payMethod, PayProCreateOrderPayTransBusiRspBo createTransRetBo, PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo, PayProWxUnifiedOrderBusiReqBo createUnfiedBo) {
        // Copies matching request properties, then overrides the fields whose names differ between
        // the two beans.
        BeanUtils.copyProperties(reqBo, createUnfiedBo);
        createUnfiedBo.setPayOrderId(createTransRetBo.getPayOrderId());
        createUnfiedBo.setParaMap(payProQueryPayParaBusiRspBo.getDetailAttrs());
        createUnfiedBo.setPayMethod(payMethod);
        // The client IP comes from createIpAddress, which validation requires only for reqWay 4
        // and 5; for APP payment it may be empty.
        createUnfiedBo.setSpbillCreateIp(reqBo.getCreateIpAddress());
        createUnfiedBo.setBody(reqBo.getDetailName());
    }

    /**
     * 根据请求方式获取payMethod
     */
    private String getPayMethodByReqWay(String reqWay) {
        // Any reqWay other than 2, 4 or 5 yields null, and dealOrder relies on validateArg to keep
        // such values out.
        String payMethodTemp = null;
        if ("2".equals(reqWay)) {
            payMethodTemp = "12";
        } else if ("4".equals(reqWay)) {
            // 微信公众号
            payMethodTemp = "14";
        } else if ("5".equals(reqWay)) {
            payMethodTemp = "15";
        }

        return payMethodTemp;
    }

    /**
     * 组织交易表创建busi入参对象
     */
    private void sortTransBo(PayProWxJsapiCombReqBo reqBo, String payMethod, PayProPreparedOrderCombRspBo createOrderRetBo, PayProCreateOrderPayTransBusiReqBo createTransBo) {
        // The created order's id arrives as a string and is stored as a long; the fee is taken as
        // given in the request.
        createTransBo.setOrderId(Long.parseLong(createOrderRetBo.getOrderId()));
        createTransBo.setBusiId(createOrderRetBo.getBusiId());
        createTransBo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        createTransBo.setPayFee(Long.parseLong(reqBo.getTotalFee()));
        createTransBo.setPayMethod(Long.parseLong(payMethod));
    }

    /**
     * 组织下单组合服务入参对象
     */
    private void sortCreateOrderBo(PayProWxJsapiCombReqBo reqBo, PayProPreparedOrderCombReqBo createOrderBo) {
        // Only properties with matching names and compatible types are carried over to the order
        // request.
        BeanUtils.copyProperties(reqBo, createOrderBo);
    }

    /**
     * 校验入参
     */
    private String validateArg(PayProWxJsapiCombReqBo reqBo) {
        // Checks run in a fixed order and return the first failure's message, so a request with
        // several problems reports only the earliest one.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        } else {
            try {
                Long.parseLong(reqBo.getMerchantId());
            } catch (NumberFormatException e) {
                return "merchantId必须为数字";
            }
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "outOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "busiCode不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "totalFee不能为空";
        } else {
            try {
                Long.parseLong(reqBo.getTotalFee());
            } catch (NumberFormatException e) {
                return "totalFee必须为数字";
            }
        }
        String reqWay = reqBo.getReqWay();
        if (StringUtils.isEmpty(reqWay)) {
            return "reqWay不能为空";
        } else {
            String supportReqWay = "2,4,5";
            // The match is exact and case-sensitive, so values such as " 4" or "04" are rejected.
            if (!"2".equals(reqWay)
                    && !"4".equals(reqWay)
                    && !"5".equals(reqWay)) {
                return "无效的reqWay，必须为（" + supportReqWay + "）中的一个";
            }
        }
        // Official-account and mini-program payment both need the payer's openId and IP; only
        // mini-program payment also needs appletAppId, and only APP payment needs appPayAppId.
        if ("4".equals(reqWay)
                || "5".equals(reqWay)) {
            // 如果请求微信公众号，或者小程序支付，则创建用户ip，与公众号支付openId不能为空
            if (StringUtils.isEmpty(reqBo.getCreateIpAddress())) {
                return "微信小程序，公众号支付时，createIpAddress不能为空";
            }
            if (StringUtils.isEmpty(reqBo.getOpenId())) {
                return "微信小程序，公众号支付时，openId不能为空";
            }
        }
        if ("5".equals(reqWay)) {
            if (StringUtils.isEmpty(reqBo.getAppletAppId())) {
                return "小程序支付时，appletAppId不能为空";
            }
        }
        if ("2".equals(reqWay)) {
            if (StringUtils.isEmpty(reqBo.getAppPayAppId())) {
                return "APP支付时，appPayAppId不能为空";
            }
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "detailName不能为空";
        }
        if (!StringUtils.isEmpty(reqBo.getNotifyUrl())
                && !(reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX)
                || reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX))) {
            return "notifyUrl必须以'http://'或者'https://'开头";
        }

        // A null return means the input is valid, and dealOrder tests it with isEmpty.
        return null;
    }
}
