/*
 * Creates an Alipay trade for a mini-program payment through alipay.trade.create and returns the
 * Alipay trade number. dealPay runs validateArgs, checks the gateway and notify URLs from
 * PayPropertiesVo, and parses the busiReqData JSON into buyer and seller details. It then builds
 * biz_content as JSON from an ordered map and calls Alipay with credentials taken from paraMap.
 * Input errors, SDK exceptions and Alipay errors come back as a response coded 212057, whereas
 * missing URL configuration is thrown as a BusinessException coded 216034, so callers must handle
 * both paths. On success the trade number is returned twice, inside busiRspDataBo and as
 * payNotifyTransId.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeCreateRequest;
import com.alipay.api.response.AlipayTradeCreateResponse;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiRspDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 支付宝小程序支付能力实现新
 */
@Service
public class AliPayAppletPayAbleImpl extends AbstractAliPayAble implements PayAble {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * UMS支付问题配置及参数配置
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ALI_APPLET.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        LOGGER.info("进入支付宝小程序（新）支付能力实现类" + reqBo);
        // One response object serves every early return and the success path; on failure only its
        // code and description are set.
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        //step1、中间件支付服务入参校验
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("入参校验失败：" + validateStr);
            retBo.setRespCode("212057");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        //step2、校验：UMS支付问题配置：支付宝请求地址、回调地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();
        // Unlike the input checks above, these configuration gaps are thrown rather than returned
        // in the response.
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOGGER.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216034", "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOGGER.error("支付宝回调地址(aliNotifyUrl)未配置");
            throw new BusinessException("216034", "支付宝回调地址(aliNotifyUrl)未配置");
        }

        //step3、支付宝接口配置参数获取
        //获取ums-paras对应值存在paras字段里面
        Map<String, String> paramMap = reqBo.getParaMap();
        //开发者应用的id
        String appId = paramMap.get("appid");
        //应用私钥
        String privateKey = paramMap.get("privateKey");
        //支付宝公钥
        String publicKey = paramMap.get("publicKey");
        //中间件业务入参busiReqData字段内容
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);

        //step4、初始化客户端
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json",
                "UTF-8", publicKey, "RSA2");
        //实例化具体API对应的request类
        AlipayTradeCreateRequest request = new AlipayTradeCreateRequest();

        // A LinkedHashMap keeps insertion order, so biz_content lists the fields in the order they
        // are put below. By default fastjson omits null map values, so an unset seller_id,
        // buyer_logon_id or buyer_id is left out rather than sent as null.
        Map<String, String> dataMap = new LinkedHashMap<String, String>();
        //商户订单号,即支付单号
        dataMap.put("out_trade_no", reqBo.getPayOrderId());
        //订单总金额，单位为元，精确到小数点后两位，取值范围[0.01,100000000] 金额应该大于等于0.01元
        dataMap.put("total_amount", MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        //卖家支付宝用户ID。如果该值为空，则默认为商户签约账号对应的支付宝用户ID
        dataMap.put("seller_id", reqDataBo.getSellerId());
        //买家支付宝账号 买家支付宝账号，可以是Email或者手机号。如果该值为空，则默认为与支付宝签约的商户的PID，也就是appid对应的PID
        dataMap.put("buyer_logon_id", reqDataBo.getBuyerLoginId());
        //买家支付宝用户ID。 买家的支付宝唯一用户号（2088开头的16位纯数字），可以通过用户登录授权获取到
        dataMap.put("buyer_id", reqDataBo.getBuyerId());
        //订单标题
        dataMap.put("subject", reqBo.getDetailName());
        //该笔订单允许的最晚付款时间 取值范围：1m～15d,m-分钟，h-小时，d-天，1c-当天(1c-当天的情况下，无论交易何时创建，都在0点关闭)
        dataMap.put("timeout_express", reqBo.getExtTime() + "m");
        // 设置异步通知地址
        request.setNotifyUrl(aliNotifyUrl);
        //设置业务参数
        request.setBizContent(JSON.toJSONString(dataMap));
        // Only the business fields are logged here; the keys live in paraMap and never enter
        // dataMap.
        LOGGER.info("请求参数为：" + JSON.toJSONString(dataMap));

        //step5、请求支付宝,处理请求返回结果
        AlipayTradeCreateResponse response = null;
        try {
            // execute sends the request to the Alipay gateway and waits for the reply, unlike the
            // local signing in the app flow; the trade number exists only once this returns.
            response = alipayClient.execute(request);
        } catch (AlipayApiException e) {
            LOGGER.error("调用支付宝SDK方法：'sdkExecute'异常" + e);
            retBo.setRespCode("212057");
            retBo.setRespDesc("调用支付宝SDK方法：'sdkExecute'异常" + e);
            return retBo;
        }

        // response is non-null here because the catch block returns; a failed business result is
        // reported with Alipay's msg and subMsg.
        if (!response.isSuccess()) {
            //调用失败 返回错误信息
            retBo.setRespCode("212057");
            retBo.setRespDesc("支付宝返回错误：msg=" + response.getMsg() + ",subMsg=" + response.getSubMsg());
            return retBo;
        }
        LOGGER.info("支付宝SDK返回的body：" + response.getBody());
        //业务返回参数（支付宝交易号）放'busiRspDataBo'字段
        PayAbleBusiRspDataBo rspBusiDataBo = new PayAbleBusiRspDataBo();
        rspBusiDataBo.setTradeNo(response.getTradeNo());
        // Copying from the request comes before the setters below, so busiRspDataBo,
        // payNotifyTransId and the result code carry this call's values even when the request has
        // properties of the same names.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setBusiRspDataBo(JSON.toJSONString(rspBusiDataBo));
        //支付宝交易号作为支付通知流水号
        retBo.setPayNotifyTransId(response.getTradeNo());
        //成功
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * 校验入参
     *
     * @param reqBo
     * @return
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        // Spring's isEmpty(Object) treats only null and "" as empty, so what this check rejects
        // depends on the type of payFee.
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // Only a null paraMap is rejected here, since an empty map is not equal to ""; missing
        // keys are caught by the checks that follow.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        //获取ums-paras对应key值存在paras字段里面
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String publicKey = paraMap.get("publicKey");
        String privateKey = paraMap.get("privateKey");
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性'paraMap'中key(" + "appId" + ")不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性'paraMap'中key(" + "privateKey" + ")不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性'paraMap'中key(" + "publicKey" + ")不能为空";
        }
        // The default is written back into the caller's request, so dealPay sends timeout_express
        // "3m"; a supplied "30" becomes "30m".
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            //设置默认支付时效为3分钟
            reqBo.setExtTime("3");
        }
        // 支付需要的业务参数
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参兑现属性'busiReqData'不能为空";
        }
        //中间件业务入参busiReqData字段内容
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        // At least one buyer identifier is required; a request carrying only buyerLoginId passes,
        // and buyer_id is then left out of biz_content.
        if (StringUtils.isEmpty(reqDataBo.getBuyerId()) && StringUtils.isEmpty(reqDataBo.getBuyerLoginId())) {
            return "入参对象属性'busiReqData'中'buyerId'和'buyerLoginId'不能同时为空";
        }
        return null;
    }
}
