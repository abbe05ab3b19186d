/*
 * Requests a payment QR code from a configured gateway endpoint and adjusts gateway callbacks for
 * refunds. dealPay validates the request and reads the QR URL and notify URL from PayPropertiesVo.
 * It then builds a field map with an OrderReserved JSON block, signs it with the superclass doSign
 * and posts it through AcpService.post. Before the QR code is taken from the PayReserved JSON, the
 * response must be non-empty, must pass doVerify and must carry respCode "0000". Each failure
 * returns early with its own code. dealCallBack delegates to the superclass and copies payment ids
 * into refund fields for refunds.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chinapay.secss.SecssConstants;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ChinaPayQrPayAbleImpl extends AbstractChinaPayAble implements PayAble {
    private static final Logger log = LoggerFactory.getLogger(ChinaPayQrPayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * 订单有效时长 单位:分钟
     */
    @Value("${china.pay.time.out:6}")
    private Integer payTimeOut;

    /**
     * 二维码有效时长 单位:秒
     */
    @Value("${china.pay.time.out.specify:120}")
    private Integer payTimeOutSpecify;


    /**
     * <p>描述:获取支付方式</p>
     *
     * @return Long
     */
    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.CHINA_PAY_QR.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        String validateStr = validateArgs(reqBo);
        // Validation runs before configuration is read. A non-empty message returns code "8888"
        // with that message.
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        //校验文件
        String chinaPayUrl = payPropertiesVo.getValueByKey("china.pay.qr.url");
        // The QR endpoint uses its own key, china.pay.qr.url, while the notify URL key is the same
        // one ChinaPayNoCardPayAbleImpl reads.
        if(StringUtils.isEmpty(chinaPayUrl)){
            log.error("中国银联（新一代）二维码支付地址未配置，请在配置文件中添加{}", "china.pay.qr.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）二维码支付地址未配置，请在配置文件中添加china.pay.qr.url");
            return retBo;
        }

        String chinaPayNotifyUrl = payPropertiesVo.getValueByKey("china.pay.notify.url");
        if(StringUtils.isEmpty(chinaPayNotifyUrl)){
            log.error("中国银联（新一代）支付回调地址未配置，请在配置文件中添加{}", "china.pay.notify.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）支付回调地址未配置，请在配置文件中添加china.pay.notify.url");
            return retBo;
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        // MerId is taken from the caller's paraMap, which is passed again to doSign and doVerify.
        String merId = paraMap.get("MerId");

        DateTime nowTime = new DateTime();
        // Unlike the page flow, the request has no MerPageUrl or RemoteAddr, which is why
        // validateArgs does not require redirectUrl or createIpAddress. OrderValidTime is now plus
        // payTimeOut minutes. For example, 23:58:30 with the default 6 gives 00:04:30, and the
        // date part moves to the next day because plusMinutes rolls the date.
        Map<String, String> requestMap = new HashMap<String, String>(16);
        //版本号
        requestMap.put("Version", "20140728");
        //接入类型
        requestMap.put("AccessType", "0");
        //商户代码
        requestMap.put("MerId", merId);
        //商户订单号
        requestMap.put("MerOrderNo", reqBo.getPayOrderId());
        //交易日期
        requestMap.put("TranDate", nowTime.toString("yyyyMMdd"));
        //交易时间
        requestMap.put("TranTime", nowTime.toString("HHmmss"));
        //订单总金额
        requestMap.put("OrderAmt", reqBo.getPayFee().toString());
        //交易类型
        requestMap.put("TranType", "0009");
        //业务类型
        requestMap.put("BusiType", "0001");
        //币种
        requestMap.put("CurryNo", "CNY");
        //商品
        requestMap.put("CommodityMsg", "会员费");
        //后台通知地址
        requestMap.put("MerBgUrl", chinaPayNotifyUrl);

        //订单预留信息域
        JSONObject orderReserved = new JSONObject();
        //订单失效时间
        DateTime timeExpire = nowTime.plusMinutes(payTimeOut);

        //订单类型
        orderReserved.put("OrderType", "0001");
        //二维码厂商
        orderReserved.put("QrCodeProvider", "0002");
        //订单有效时间
        orderReserved.put("OrderValidTime", timeExpire.toString("yyyyMMddHHmmss"));
        //二维码类型
        orderReserved.put("qrPattern", "link");

        //订单预留信息
        requestMap.put("OrderReserved", orderReserved.toJSONString());

        // The OrderReserved JSON string is already in requestMap when signing. Signature is added
        // only afterwards, so it is not among the signed entries.
        String signature = super.doSign(paraMap, requestMap);
        requestMap.put("Signature", signature);

        //提交到后台,接收返回
        Map<String, String> rspData = AcpService.post(requestMap, chinaPayUrl, "UTF-8");

        //返回内容为空
        if (rspData.isEmpty()) {
            // An empty response map is reported as "212000" before any signature verification is
            // tried.
            retBo.setRespCode("212000");
            retBo.setRespDesc("银联（新一代）二维码请求接口返回内容为空");
            return retBo;
        }
        //验证签名
        if(!SecssConstants.SUCCESS.equals(super.doVerify(paraMap,rspData))){
            // The response is accepted only when doVerify, given the same paraMap used for
            // signing, returns SecssConstants.SUCCESS.
            retBo.setRespCode("212001");
            retBo.setRespDesc("校验返回签名失败！");
            return retBo;
        }

        String respCode = rspData.get("respCode");
        // A verified response with any respCode other than "0000", including a missing one,
        // returns "8888" with the gateway's respMsg as the description.
        if(!"0000".equals(respCode)){
            retBo.setRespCode("8888");
            retBo.setRespDesc(rspData.get("respMsg"));
            return retBo;
        }

        // PayReserved holds a JSON object whose QrCode member is the code. The same value is set
        // as both qrCode and qrCodeUrl.
        String qrCode = rspData.get("PayReserved");
        retBo.setRespCode("0000");
        retBo.setRespDesc("获取二维码成功！");
        JSONObject jsonObject = JSON.parseObject(qrCode);
        retBo.setQrCode((String) jsonObject.get("QrCode"));
        retBo.setQrCodeUrl(retBo.getQrCode());

        // effectiveSeconds comes from payTimeOutSpecify and is independent of OrderValidTime. With
        // the defaults, the response reports 120 seconds while the order stays valid for 6
        // minutes.
        String effectiveSeconds = String.valueOf(payTimeOutSpecify);
        retBo.setEffectiveSeconds(effectiveSeconds);

        // Unlike the page flow, no BeanUtils copy is done here, so orderId and payFee are the only
        // request values set on the response.
        retBo.setOrderId(reqBo.getOrderId());

        retBo.setPayFee(reqBo.getPayFee());
        return retBo;
    }

    /**
     * <p>描述：支付回调处理</p>
     *
     * @param reqBo
     * @return
     * @see com.zenronix.payment.pay.payable.api.PayAble#dealCallBack(com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo)
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {

        PayAbleCallBackRspBo retBo = super.dealCallBack(reqBo);

        // For refunds, the payment order id and notify transaction id from the superclass result
        // are also written to the refund fields.
        if (reqBo.isRefund()) {
            retBo.setRefundOrderId(retBo.getPayOrderId());
            retBo.setRefundNotifyTransId(retBo.getPayNotifyTransId());
        }

        return retBo;
    }

    /**
     * Checks only the request-object fields that the QR request uses, then defers to
     * validateParaMap. payFee passes when it is non-null and not an empty String, since Spring's
     * StringUtils.isEmpty(Object) tests only those two cases.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象属性'reqBo'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }

        return super.validateParaMap(reqBo.getParaMap());
    }
}
