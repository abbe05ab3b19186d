/*
 * Builds a signed Alipay app-payment order string for a pay request. dealPay first runs
 * validateReqArg, then checks the gateway and notify URLs from the injected PayPropertiesVo, then
 * signs an alipay.trade.app.pay request with the credentials carried in the request's paraMap. Bad
 * input, missing configuration, an SDK exception and an Alipay-side error are each returned as a
 * response with code 212048 rather than thrown. validateReqArg has to run before the request is
 * built, because it fills in the default extTime that the timeout field relies on.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradeAppPayModel;
import com.alipay.api.request.AlipayTradeAppPayRequest;
import com.alipay.api.response.AlipayTradeAppPayResponse;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 支付宝App支付实现
 */
@Component
public class AliPayAppPayAbleImpl extends AbstractAliPayAble {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    //产品类型：QUICK_MSECURITY_PAY  手机app快捷支付
    private static final String PRODUCT_CODE = "QUICK_MSECURITY_PAY";
    /**
     * Spring-injected configuration that supplies the Alipay gateway domain and the asynchronous
     * notify URL used by every call.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ALI_APP.getPayMethod();
    }

    /**
     * 调用支付宝App支付下单，将SDK返回的订单串放入orderInfoStr返回给App端使用
     *
     * @param reqBo
     * @return
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo rspBo = new PayAbleDealPayRspBo();
        // step1、校验入参
        String validateArgStr = validateReqArg(reqBo);
        // validateReqArg returns null when the request passes, and otherwise the message of the
        // first rule that failed.
        if (!StringUtils.isEmpty(validateArgStr)) {
            return PayProRspUtil.generateRspBo("212048", "入参校验失败：" + validateArgStr,
                PayAbleDealPayRspBo.class);
        }
        String serverUrl = payPropertiesVo.getAliOpenApiDomain();
        String aliNotifyUrl = payPropertiesVo.getAliNotifyUrl();
        // step2、校验：UMS支付问题配置：支付宝请求地址
        if (StringUtils.isEmpty(serverUrl)) {
            LOGGER.error("支付宝请求地址'aliOpenApiDomain'未配置");
            return PayProRspUtil.generateRspBo("212048",
                "支付宝请求地址'aliOpenApiDomain'未配置", PayAbleDealPayRspBo.class);
        }
        // step3、校验：UMS支付问题配置：支付宝回调地址
        if (StringUtils.isEmpty(aliNotifyUrl)) {
            LOGGER.error("支付宝回调地址'aliNotifuUrl'未配置");
            return PayProRspUtil.generateRspBo("212048",
                "支付宝回调地址'aliNotifuUrl'未配置", PayAbleDealPayRspBo.class);
        }
        // validateReqArg has already checked these three keys as non-empty, so the client below
        // always receives an appid, a private key and a public key.
        Map<String, String> paraMap = reqBo.getParaMap();
        String privateKey = paraMap.get("privateKey");
        String appId = paraMap.get("appid");
        String publicKey = paraMap.get("publicKey");
        //step4、初始化客户端
        AlipayClient alipayClient = new DefaultAlipayClient(serverUrl, appId, privateKey, "json", "UTF-8",
            publicKey, "RSA2");
        //实例化具体API对应的request类,类名称和接口名称对应,当前调用接口名称：alipay.trade.app.pay
        AlipayTradeAppPayRequest request = new AlipayTradeAppPayRequest();
        //SDK已经封装掉了公共参数，这里只需要传入业务参数。以下方法为sdk的model入参方式(model和biz_content同时存在的情况下取biz_content)。
        AlipayTradeAppPayModel model = new AlipayTradeAppPayModel();
        model.setTotalAmount(MoneyUtils.fenToYuan(reqBo.getPayFee()).toString());
        model.setSubject(reqBo.getDetailName());
        model.setOutTradeNo(reqBo.getPayOrderId());
        model.setProductCode(PRODUCT_CODE);
        /**
         * 设置未付款交易的超时时间，一旦超时，该笔交易就会自动被关闭。
         * 取值范围：1m～15d。m-分钟，h-小时，d-天，1c-当天（1c-当天的情况下，无论交易何时创建，都在0点关闭）。
         * 该参数数值不接受小数点， 如 1.5h，可转换为 90m。
         */
        model.setTimeoutExpress(reqBo.getExtTime() + "m");
        // Passing the model instead of a biz_content string lets the SDK serialise these fields
        // itself.
        request.setBizModel(model);
        // 设置异步通知地址
        request.setNotifyUrl(aliNotifyUrl);
        //step5、请求支付宝,处理请求返回结果
        AlipayTradeAppPayResponse response = null;
        try {
            // sdkExecute signs the parameters locally and places the resulting order string in the
            // response body for the app to hand to Alipay; the payment itself is not completed by
            // this call.
            response = alipayClient.sdkExecute(request);
            LOGGER.info("支付宝app支付返回结果：" + JSON.toJSONString(response));
        } catch (AlipayApiException e) {
            LOGGER.error("调用支付宝异常：" + e.getMessage() + "-" + e.getErrCode() + "-" + e.getErrMsg(), e);
            return PayProRspUtil.generateRspBo("212048", "调用支付宝异常：" + e.getMessage() + "-" + e.getErrCode() + "-" + e.getErrMsg(), PayAbleDealPayRspBo.class);
        }
        // response cannot be null here, because the catch block returns.
        if (response.isSuccess()) {
            // 调用成功
            BeanUtils.copyProperties(reqBo, rspBo);
            // 将返回的response的body封装在orderInfoStr中
            rspBo.setOrderInfoStr(response.getBody());
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        } else {
            // 调用失败 返回错误信息
            return PayProRspUtil.generateRspBo("212048",
                "支付宝返回错误：msg=" + response.getMsg() + ",subMsg=" + response.getSubMsg(), PayAbleDealPayRspBo.class);
        }
    }

    /**
     * 校验入参
     *
     * @param reqBo
     * @return
     */
    private String validateReqArg(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性detailName不能为空";
        }
        // Spring's isEmpty(Object) treats only null or the empty string as empty, so an empty map
        // passes here and is caught instead by the key checks below.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        //获取ums-paras对应key值存在paras字段里面
        Map<String, String> paraMap = reqBo.getParaMap();
        String appId = paraMap.get("appid");
        String publicKey = paraMap.get("publicKey");
        String privateKey = paraMap.get("privateKey");
        // The key looked up is "appid" in lower case, while the message calls it appId.
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性'paraMap'中key(" + "appId" + ")不能为空";
        }
        if (StringUtils.isEmpty(privateKey)) {
            return "入参对象属性'paraMap'中key(" + "privateKey" + ")不能为空";
        }
        if (StringUtils.isEmpty(publicKey)) {
            return "入参对象属性'paraMap'中key(" + "publicKey" + ")不能为空";
        }
        // This writes back into the caller's request object, so dealPay later sends a timeout of
        // "3m"; a supplied value such as "15" becomes "15m" there.
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            // 设置默认支付时效为3分钟
            reqBo.setExtTime("3");
        }
        return null;
    }
}
