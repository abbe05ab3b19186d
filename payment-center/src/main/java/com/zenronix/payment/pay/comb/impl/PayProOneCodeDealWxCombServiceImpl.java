/*
 * Handles a WeChat scan in the one-code payment flow: it validates the request, loads the stored
 * order, reads the merchant's WX_JSP payment parameters, exchanges the WeChat OAuth code for an
 * openId over HTTP, places a unified order and returns a response with a jump URL to the payment
 * page. dealWxOneCode drives the sequence and calls validateArgs, getOpenId, createOrder and
 * urlEncode in that order. createOrder fills the shared response object in place, and urlEncode
 * then serializes that same object into the jump URL. So createOrder must run before urlEncode.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.comb.PayProOneCodeDealWxCombService;
import com.zenronix.payment.pay.comb.PayProOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayProOneCodeDealWxCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOneCodeDealWxCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceRspBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCreateCombBusiRspDataBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.BeanUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST endpoint under a fixed versioned path, so the service interface can be called
 * over HTTP with a JSON body.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProOneCodeDealWxCombService")
public class PayProOneCodeDealWxCombServiceImpl implements PayProOneCodeDealWxCombService {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    /**
     * 微信获取OpenId的地址
     */
    private static final String WX_GET_OPEN_ID_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";

    /**
     * 外部参数获取类
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * 查询订单busi服务
     */
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    /**
     * 支付下单comb服务
     */
    @Autowired
    private PayProOrderCombService payProOrderCombService;
    /**
     * 查询参数busi服务
     */
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    /**
     * Validation, order, parameter and openId failures return code 213012 with no jump URL. A
     * missing page setting throws BusinessException 217003 instead. Once ordering has run, a jump
     * URL is always built.
     */
    @Override
    @PostMapping("dealWxOneCode")
    public PayProOneCodeDealWxCombRspBo dealWxOneCode(@RequestBody PayProOneCodeDealWxCombReqBo reqBo) {
        LOGGER.info("一码付微信扫码处理comb服务：" + reqBo);
        PayProOneCodeDealWxCombRspBo retBo = new PayProOneCodeDealWxCombRspBo();
        //入参校验
        String validateStr = validateArgs(reqBo);
        // validateArgs returns null when every check passes, so any non-empty text means the
        // request is rejected before any lookup.
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("入参校验失败：" + validateStr);
            retBo.setRspCode("213012");
            retBo.setRspName("入参校验失败：" + validateStr);
            return retBo;
        }
        //获取项目路径
        StringBuffer basePath = reqBo.getBasePath();
        //将入参对象复制到返回结果集中
        BeanUtils.copyProperties(reqBo, retBo);
        //获取一码付支付页面的地址
        String oneCodePayHtml = payPropertiesVo.getValueByKey("pay.one.code.pay.html");
        // Thrown rather than returned, because the jump URL cannot be built without the page
        // address. The caller receives an exception, not a 213012 response.
        if (StringUtils.isEmpty(oneCodePayHtml)) {
            LOGGER.error("一码付支付页面地址（pay.one.code.pay.html）未配置");
            throw new BusinessException("217003", "一码付支付页面地址（pay.one.code.pay.html）未配置");
        }
        //查询订单
        PayOrderRspBo orderRetBo = payOrderBusiService.selectOrderByOrderId(Long.valueOf(reqBo.getOrderId()));
        //处理查询到的订单信息
        if (!"0000".equals(orderRetBo.getRspCode())) {
            // validateArgs only checks that orderId is non-empty, so a non-numeric value fails
            // earlier in Long.valueOf with NumberFormatException, not here.
            LOGGER.error("查询订单信息失败：" + orderRetBo.getRspName());
            retBo.setRspCode("213012");
            retBo.setRspName("未查询订单（" + reqBo.getOrderId() + ")的相关信息");
            return retBo;
        }
        LOGGER.info("查询出的订单信息为：" + orderRetBo);
        //查询支付方式
        PayProQueryPayParaBusiReqBo qryPayParaReqBo = new PayProQueryPayParaBusiReqBo();
        //设置支付方式
        qryPayParaReqBo.setPayMethod(PayProConstants.PayMethod.WX_JSP.getPayMethod());
        //设置商户号
        qryPayParaReqBo.setMerchantId(orderRetBo.getMerchantId());
        //调用查询参数busi服务
        PayProQueryPayParaBusiRspBo qryPayParaRetBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaReqBo);
        //处理查询到的参数
        if (!"0000".equals(qryPayParaRetBo.getRespCode())) {
            // This service reports its result through respCode and respDesc, not the rspCode and
            // rspName used by the order service.
            LOGGER.error("查询参数失败：" + qryPayParaRetBo.getRespDesc());
            retBo.setRspCode("213012");
            retBo.setRspName("查询参数失败：" + qryPayParaRetBo.getRespDesc());
            return retBo;
        }
        //获取参数列表
        Map<String, String> paramMap = qryPayParaRetBo.getDetailAttrs();
        //获取OpenId
        String openId = getOpenId(paramMap, reqBo.getCode());
        //判断是否成功
        if (StringUtils.isEmpty(openId)) {
            // getOpenId returns null on a request exception, a non-200 status, a body read error
            // or a reply without an openid field. All of these end up here.
            LOGGER.error("获取openId失败");
            retBo.setRspCode("213012");
            retBo.setRspName("获取openId失败");
            return retBo;
        }

        //下单 并处理结果
        createOrder(reqBo, retBo, orderRetBo, openId);

        // At this point retBo holds either 0000 or 213011 from createOrder. Both outcomes continue
        // to the jump URL, so the payment page reads the result from respInfo.
        LOGGER.info("一码付处理微信扫码comb服务出参为：" + retBo);
        //对数据进行urlEncode
        String urlEncodeRetStr = urlEncode(retBo);
        //创建一个跳转url
        String url = basePath.append("/").append(oneCodePayHtml).append("?respInfo=").append(urlEncodeRetStr).toString();
        //将返回的跳转链接放入返回的对象中
        retBo.setJumpUrl(url);
        // Example: a basePath of B and a page setting of P give B/P?respInfo=E, where E is the
        // encoded JSON. jumpUrl is set after encoding, so it never appears inside respInfo.
        return retBo;
    }

    /**
     * 描述：进行入参校验
     */
    private String validateArgs(PayProOneCodeDealWxCombReqBo reqBo) {
        // Checks run in a fixed order and return only the first failing message, so a request
        // missing both orderId and code reports only orderId.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "入参对象属性'orderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "入参对象属性'totalFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getCode())) {
            return "入参对象属性'code'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBasePath())) {
            return "入参对象属性'basePath'不能为空";
        }
        // A null result means valid; the caller tests it with isEmpty.
        return null;
    }


    /**
     * 描述：获取openId
     */
    private String getOpenId(Map<String, String> paramMap, String code) {
        // Stays null unless a 200 response is read and parsed, so every other path returns null.
        String openId = null;
        //获取appId
        String appId = paramMap.get("appid");
        //获取secret
        String secret = paramMap.get("appsecret");
        //获取微信公众号接口地址
        String urlStr = payPropertiesVo.getValueByKey("accessTokenUrl");
        if (StringUtils.isEmpty(urlStr)) {
            LOGGER.error("微信获取openId的地址'accessTokenUrl'未配置，将直接使用微信提供的地址");
            // The configured accessTokenUrl key takes priority, and the built-in WeChat endpoint
            // is used only when it is blank.
            urlStr = WX_GET_OPEN_ID_URL;
        }
        //创建一个url对象
        StringBuilder url = new StringBuilder(urlStr);
        //给url追加参数
        url.append("&appid=").append(appId).append("&secret=").append(secret).append("&code=").append(code).append("&grant_type=authorization_code");
        //创建一个HttpClient对象
        CloseableHttpClient client = HttpClients.createDefault();
        // appid, secret, code and grant_type=authorization_code are appended to the query as
        // given, without encoding. The finally block closes the client on every exit, including
        // the early null returns.
        try {
            //创建一个get请求对象
            HttpGet reqGet = new HttpGet(url.toString());
            //接受返回结果的对象
            HttpResponse httpResponse;
            // Only the fact of the failure is logged, not the exception, and null tells the caller
            // to report 213012.
            try {
                //执行请求
                httpResponse = client.execute(reqGet);
            } catch (Exception e) {
                LOGGER.error("向微信发起获取openId请求时发生异常");
                return null;
            }
            //请求成功时获取httpEntity
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // Any status other than 200 skips parsing, leaving openId null.
                HttpEntity entity = httpResponse.getEntity();
                String result;
                try {
                    //获取字符串结果
                    result = EntityUtils.toString(entity, StandardCharsets.UTF_8);
                } catch (IOException e) {
                    LOGGER.info("获取报文结果时发生异常：" + e);
                    return null;
                }
                // If the JSON reply has no openid field, getString yields null, which the caller
                // treats as a failure.
                JSONObject jsonObject = JSONObject.parseObject(result);
                //获取openId
                openId = jsonObject.getString("openid");
                LOGGER.info("获取到的openId为：" + openId);
            }
        } finally {
            HttpClientUtils.closeQuietly(client);
        }
        return openId;
    }


    /**
     * 描述：统一下单，并处理返回信息
     */
    private void createOrder(PayProOneCodeDealWxCombReqBo reqBo, PayProOneCodeDealWxCombRspBo retBo,
                             PayOrderRspBo orderRetBo, String openId) {
        //创建统一下单服务入参
        PayProOrderCombServiceReqBo orderCombReqBo = new PayProOrderCombServiceReqBo();
        //数据复制
        BeanUtils.copyProperties(orderRetBo, orderCombReqBo);
        //设置商户号
        orderCombReqBo.setMerchantId(orderRetBo.getMerchantId() + "");
        //设置业务系统ID
        orderCombReqBo.setBusiId(orderRetBo.getBusiId() + "");
        //设置支付金额
        orderCombReqBo.setTotalFee(reqBo.getTotalFee());
        //获取订单过期时间
        String extTimeStr = payPropertiesVo.getValueByKey("pay.one.code.pay.expire.time");
        //判断是否有配置过期时间，没有配置就默认保留1分钟
        if (StringUtils.isEmpty(extTimeStr)) {
            // The log text states the default as one minute, and "1" is passed through unchanged
            // as extTime.
            LOGGER.error("一码付扫码记录过期时间'pay.one.code.pay.expire.time'未配置，将设置默认值：1分钟");
            extTimeStr = "1";
        }
        //设置保留时间
        orderCombReqBo.setExtTime(extTimeStr);
        //设置支付方式
        orderCombReqBo.setPayMethod(PayProConstants.PayMethod.WX_JSP.getPayMethod() + "");
        //设置业务参数的json（此时放入openId的信息）
        JSONObject busiReqDataJson = new JSONObject();
        // The openId goes to the order service inside busiReqData as the JSON object {"openId":
        // value}, not as a separate field.
        busiReqDataJson.put("openId", openId);
        orderCombReqBo.setBusiReqData(busiReqDataJson.toJSONString());
        LOGGER.info("准备调用统一下单comb服务：" + orderCombReqBo);
        //调用下单服务
        PayProOrderCombServiceRspBo orderCombRetBo = payProOrderCombService.dealOrder(orderCombReqBo);
        LOGGER.info("调用统一下单服务返回的参数为：" + orderCombRetBo);
        //判断是否调用成功
        if (!"0000".equals(orderCombRetBo.getRespCode())) {
            // On failure retBo keeps the fields copied from the request and gets 213011 with the
            // service's description.
            LOGGER.error("调用comb服务下单失败：" + orderCombRetBo.getRespDesc());
            retBo.setRspCode("213011");
            retBo.setRspName(orderCombRetBo.getRespDesc());
            return;
        }
        //判断是否返回结果为空
        if (StringUtils.isEmpty(orderCombRetBo.getBusiRspData())) {
            // A successful call with no business data still counts as a failure, because the
            // redirect URL and package come only from busiRspData.
            LOGGER.error("业务参数busiRspData为空，未能获取到需要的信息");
            retBo.setRspCode("213011");
            retBo.setRspName("业务参数busiRspData为空，未能获取到需要的信息");
            return;
        }

        //获取下单返回的业务参数
        LOGGER.info("调用统一下单comb服务下单返回的busiRetBo为：" + orderCombRetBo.getBusiRspData());
        // The business data is parsed twice, first into a JSONObject and then into
        // PayProOrderCreateCombBusiRspDataBo. copyProperties copies the properties whose names
        // match, and the lines that follow set the fields whose names differ, such as packageBody
        // into package_.
        JSONObject combBusiDataJson = JSONObject.parseObject(orderCombRetBo.getBusiRspData());
        //busiData转化为对象
        PayProOrderCreateCombBusiRspDataBo combBusiDataBo = JSONObject.toJavaObject(combBusiDataJson, PayProOrderCreateCombBusiRspDataBo.class);
        //原样返回的属性
        BeanUtils.copyProperties(combBusiDataBo, retBo);
        //设置跳转地址
        retBo.setRedirectUrl(combBusiDataBo.getRedirectUrl());
        //设置package
        retBo.setPackage_(combBusiDataBo.getPackageBody());
        //设置订单名
        retBo.setDetailName(orderRetBo.getDetailName());
        //返回的支付订单号与订单号的设置
        retBo.setPayOrderId(orderCombRetBo.getPayOrderId());
        // These overwrite values copied earlier from the request. orderId and payOrderId come from
        // the order result, and totalFee is replaced by the service's payFee.
        retBo.setOrderId(orderCombRetBo.getOrderId());
        //设置支付金额
        retBo.setTotalFee(orderCombRetBo.getPayFee());
        //设置支付渠道
        retBo.setChannel(PayProConstants.PayMethod.WX_JSP.getPayMethod() + "");
        // Success is set last, so an exception earlier in this method leaves no 0000 code behind.
        retBo.setRspCode("0000");
        retBo.setRspName("成功");
    }

    /**
     * URL encode数据处理
     */
    private String urlEncode(PayProOneCodeDealWxCombRspBo retBo) {
        // Serializes the whole response to JSON with fastjson, then form-encodes it as UTF-8 so it
        // can sit in a query parameter.
        String retStr;
        try {
            retStr = URLEncoder.encode(JSON.toJSONString(retBo), "utf-8");
        } catch (Exception e) {
            LOGGER.error("对数据进行URLEncode的时候发生异常：" + e);
            // On failure the jump URL carries this fixed, unencoded message in place of the data.
            retStr = "对数据进行URLEncode的时候发生异常";
        }
        return retStr;
    }
}
