/*
 * Connects the PayAble operations to a bank e-payment gateway. Refunds are submitted as a new
 * payment application, notifications are verified and answered with a signed acknowledgement, pay
 * and refund states are read through one order-query API, and members are registered and then
 * confirmed. Every public method calls init() before it builds a DefaultIcbcClient. init() reloads
 * the app id, agreement code and key pair from PayPropertiesVo into static fields that the client
 * constructor reads. Most failures come back as response objects carrying a code and message. A
 * transport error in either status query is thrown as BusinessException instead. Notification
 * status codes map to outcomes differently from query status codes.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayProGetParamsBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayProDealMemberAddReqBO;
import com.zenronix.payment.pay.busi.bo.PayProDealMemberAddRspBO;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.DefaultIcbcClient;
import com.zenronix.payment.pay.icbc.IcbcApiException;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayCporderqueryRequestV2;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayCporderqueryResponseV2;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayCppayapplyRequestV2;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayCppayapplyResponseV2;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayMemberapplyRequestV1;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayMemberapplyResponseV1;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpaymemberconfirmRequestV1;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpaymemberconfirmRequestV1Biz;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpaymemberconfirmResponseV1;
import com.zenronix.payment.pay.icbc.util.IcbcSignature;
import com.zenronix.payment.pay.icbc.util.WebUtils;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

/**
 * 中国工商银行支付具体实现
 */
public abstract class AbstractIcbcPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(AbstractIcbcPayAble.class);

    /**
     * Source of every gateway URL and credential used here; values are read through getValueByKey
     * at call time, so changed properties take effect on the next call.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private PayProGetParamsBusiService payProGetParamsBusiService;
    /**
     * Used only by dealRefund, to take the submit time from the database clock rather than the JVM
     * clock.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

    /**
     * Used by dealMember to load the merchant's stored detail attributes for the gateway's pay
     * method.
     */
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    /**
     * Used as a regex in verify() to count slashes in the notify URL.
     */
    private static final String SLASH="/";

    // 工行APP_ID，取自配置 icbc.epay.app.id
    protected static String ICBC_APP_ID;

    // 工行协议编号，取自配置 icbc.epay.agreement.code
    protected static String ICBC_AGREEMENT_CODE;

    // 商户RSA私钥，取自配置 icbc.epay.private.key
    protected static String ICBC_PRIVATE_KEY;

    // 工行RSA公钥，取自配置 icbc.epay.public.key
    protected static String ICBC_PUBLIC_KEY;

    // 中国工商银行确认接口：1/是否需要确认接口  0/不需要
    @Value("${icbc.refund.approve.mark:1}")
    private String approveMark;

    // 测试时使用的日期部分，与当前时分秒拼装为提交时间，例如：20180615122357
    @Value("${icbc.test.time:20201201}")
    protected String icbcTestTime;

    // 中国工商银行是否为测试请求 1.是   0.否
    @Value("${icbc.is.test:0}")
    protected String icbcTest;

    /**
     * When icbcTest equals this value, dealRefund replaces the date part of the submit time with
     * icbcTestTime.
     */
    protected static final String IS_TEST = "1";

    @Value("${icbc.epay.member.apply.url:123}")
    private String memberApplyUrl;

    @Value("${icbc.epay.member.confirm.url:123}")
    private String memberConfirmUrl;

    /**
     * Sent as returnUrl in the member confirm request.
     */
    @Value("${icbc.epay.member.confirm.redirect:123}")
    private  String redirectUrl;

    /**
     * Copied into the member registration body as icpCode.
     */
    @Value("${icbc.epay.icp.code:123}")
    private String icpCode;

    /**
     * Validates input and config, reads the notify and service URLs, then sends one payment
     * application whose payer and payee are swapped relative to the original payment, and maps the
     * outcome. Any validation or config gap returns "8888" before a remote call is made.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo){
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();
        // 验证入参信息
        String validateStr = validateRefundArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }

        // icbc.epay.refund.notify.url
        String icbcNotifyUrl = payPropertiesVo.getValueByKey("icbc.epay.refund.notify.url");
        // The refund notify URL is only passed to the gateway as callbackUrl; verify() later reads
        // the same key to rebuild the path it checks signatures against.
        if (StringUtils.isEmpty(icbcNotifyUrl)) {
            log.error("*中国工商银行退款回调地址未配置，请在配置文件中添加{}", "icbc.epay.refund.notify.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行退款回调地址未配置，请在配置文件中添加icbc.epay.refund.notify.url");
            return retBo;
        }

        // icbc.epay.url
        String icbcRefundUrl = payPropertiesVo.getValueByKey("icbc.epay.url");
        if (StringUtils.isEmpty(icbcRefundUrl)) {
            log.error("*中国工商银行退款地址未配置，请在配置文件中添加{}", "icbc.epay.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行退款地址未配置，请在配置文件中添加icbc.epay.url");
            return retBo;
        }

        // validateParaMap has already ensured accountNo and accountName are non-empty; they fill
        // the payer fields further down.
        Map<String, String> paraMap = reqBo.getParaMap();
        // 获取入账号
        String accountNo = paraMap.get("accountNo");
        // 获取入账账户户名
        String accountName = paraMap.get("accountName");

        // 获取出账参数
        Map<String, String> payTransMap = reqBo.getPayTransParam();
        // 获取出账账号
        String payerAccNo = payTransMap.get("payerAccNo");
        // 出账户名
        String payerAccName = payTransMap.get("payerAccName");

        // 订单号
        String payOrderId = reqBo.getPayOrderId();

        // Exactly one payee entry is sent, and it carries the whole refund amount.
        List<MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo> recvMallInfoList = new ArrayList<>();
        MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo recvMallInfo = new MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo();
        recvMallInfo.setMallCode(payerAccNo);
        recvMallInfo.setMallName(payerAccName);
        recvMallInfo.setPayeeCompanyName(payerAccName);
        recvMallInfo.setPayeeSysflag("1");
        recvMallInfo.setPayeeAccno(payerAccNo);
        // The amount is the refundFee's toString() with no unit conversion; the same string also
        // fills goodsAmt, orderAmount and sumPayamt, so all four always match.
        recvMallInfo.setPayAmount(reqBo.getRefundFee().toString());
        recvMallInfoList.add(recvMallInfo);

        List<MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo> goodsInfoList = new ArrayList<>();
        MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo goodsInfo = new MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo();
        // 商品子订单号
        String subId = String.valueOf(PayProSequence.nextId());
        // Keeps the last five characters of the sequence id, so the id must be at least five
        // characters long. For example, 1234567890123 gives "90123".
        goodsInfo.setGoodsSubId(subId.substring(subId.length()-5));
        goodsInfo.setGoodsName("退款");
        goodsInfo.setPayeeCompanyName(payerAccName);
        goodsInfo.setGoodsNumber("1");
        goodsInfo.setGoodsUnit("单");
        goodsInfo.setGoodsAmt(reqBo.getRefundFee().toString());
        goodsInfoList.add(goodsInfo);

        //获得sdk客户端对象
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);

        //初始化请求对象
        MybankPayCpayCppayapplyRequestV2 request = new MybankPayCpayCppayapplyRequestV2();
        request.setServiceUrl(icbcRefundUrl);

        MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz bizContent = new MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz();
            bizContent.setAgreeCode(ICBC_AGREEMENT_CODE);
            // The refund order id is the new partner sequence, and the original pay order id is
            // sent as partnerSeqOrigin and as orderCode; qryRefundStatus later queries with the
            // same pair.
            bizContent.setPartnerSeq(reqBo.getRefundOrderId());
            bizContent.setPartnerSeqOrigin(reqBo.getPayOrderId());
            bizContent.setPayChannel("1");
            bizContent.setInternationalFlag("1");
            bizContent.setPayMode("1");
            bizContent.setPayEntitys("1");
            bizContent.setAsynFlag("0");
            // 取订单号后15位
            bizContent.setPayMemno(payOrderId.substring(payOrderId.length()-15));
            bizContent.setOrderCode(reqBo.getPayOrderId());
            bizContent.setOrderAmount(reqBo.getRefundFee().toString());
            bizContent.setOrderCurr("001");
            bizContent.setSumPayamt(reqBo.getRefundFee().toString());
            // 设置工行确认接口：1/是否需要确认接口  0/不需要
            bizContent.setIdentityMode(approveMark);
            bizContent.setReturnUrl(reqBo.getRefundExtendValue1());

            // Relies on getDBDate() returning a non-null object whose getDate() is accepted by the
            // Joda DateTime constructor.
            DateTime nowTime = new DateTime(payMethodMapper.getDBDate().getDate());
            // 提交时间取数据库当前时间
            bizContent.setSubmitTime(nowTime.toString("yyyyMMddHHmmss"));

            // 中国工商银行测试单独处理时间
            if (IS_TEST.equals(icbcTest)) {
                // Keeps the database clock's HHmmss and swaps in the configured date prefix. With
                // an eight-digit yyyyMMdd prefix the result is still 14 digits, matching the
                // non-test format.
                bizContent.setSubmitTime(icbcTestTime + nowTime.toString("HHmmss"));
            }
            bizContent.setCallbackUrl(icbcNotifyUrl);
            bizContent.setPayeeList(recvMallInfoList);
            bizContent.setGoodsList(goodsInfoList);
            // 付款方信息
            bizContent.setPayerAccno(accountNo);
            bizContent.setPayerAccname(accountName);

        //设置请求参数对象
        request.setBizContent(bizContent);

        //日志记录request参数
        if(log.isDebugEnabled()){
            log.debug("调用中国工商银行的request为：{}", JSON.toJSONString(request));
        }
        //执行获取响应对象
        MybankPayCpayCppayapplyResponseV2 response;
        // The message id comes from the shared sequence rather than the random ids used by the
        // status queries.
        String msgId = String.valueOf(PayProSequence.nextId());

        try {
            // Only IcbcApiException is turned into a "8888" response; any other exception from
            // execute propagates to the caller.
            response = client.execute(request,msgId);
        } catch (IcbcApiException e) {
            log.info("调用中国工商银行退款接口异常：{}", e.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行退款接口异常："+e.getErrMsg());
            return retBo;
        }
        //解析响应参数
        log.info("调用中国工商银行订单申请接口得到的结果：{}", JSON.toJSONString(response));
        if(!response.isSuccess()){
            log.info("调用中国工商银行退款接口下单失败：{}", response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行退款接口下单失败："+response.getReturnMsg());
            return retBo;
        }

        // 跳转页面的url非空,需跳转页面下单
        if (!StringUtils.isEmpty(response.getRedirectParam())) {
            retBo.setWebUrl(response.getRedirectParam());
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Validates config and reqData, verifies the signature, and builds the acknowledgement through
     * verify(). It then maps biz_content.payStatus to PAYING, SUCCESS or FAIL. payOrderId and
     * dealResult are set before the status check, so they are present even when the status is
     * missing.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo){
        if(log.isDebugEnabled()){
            log.debug("中国工商银行支付能力实现类解析异步通知参数开始：{}", reqBo);
        }
        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();

        // 校验配置
        String validateConfig = init();
        if (!StringUtils.isEmpty(validateConfig)) {
            log.error(validateConfig);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateConfig);
            return retBo;
        }

        // reqData must be a JSON string holding a biz_content object; its partnerSeq becomes the
        // order id for the signature lookup and for the response.
        if(StringUtils.isEmpty(reqBo.getReqData())){
            log.error("中国工商银行回调处理方法入参校验失败：参数'reqData'不能为空");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行回调处理方法入参校验失败：参数'reqData'不能为空");
            return retBo;
        }

        log.debug("中国工商银行回调报文为：{}", reqBo.getReqData());
        JSONObject notifyJson = JSON.parseObject(reqBo.getReqData());
        JSONObject bizContent = notifyJson.getJSONObject("biz_content");
        String payOrderId = bizContent.getString("partnerSeq");

        // 验签
        String dealResult = verify(notifyJson, payOrderId,reqBo.isRefund());
        if(StringUtils.isEmpty(dealResult)){
            log.error("签名验证失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }

        log.debug("==============签名验证成功==============");
        retBo.setPayOrderId(payOrderId);
        // dealResult is the acknowledgement body that the caller sends back to the gateway.
        retBo.setDealResult(dealResult);

        // 异步通知，需要判断支付状态（可能是回调通知为未支付状态）
        // 支付状态 0/待提交， 1/成功， 2/失败，3/处理中
        if (null == bizContent.getString("payStatus")) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("工行没有返回支付状态");
            return retBo;
        }

        String timeStamp = notifyJson.getString("timestamp");
        // The envelope timestamp must be in yyyy-MM-dd HH:mm:ss form, or DateTime.parse throws; it
        // is reformatted into the compact 14-digit form without separators.
        DateTime date = DateTime.parse(timeStamp, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        String tradeTime = date.toString("yyyyMMddHHmmss");

        String tradeStatus = bizContent.getString("payStatus");
        // "0" is still reported as success code "0000" with PAYING, so callers must read status
        // rather than respCode alone.
        switch (tradeStatus) {
            case "0":
                retBo.setStatus("PAYING");
                retBo.setRespCode("0000");
                retBo.setRespDesc("待提交(icbcEpay)");
                break;
            case "2":
                retBo.setStatus("FAIL");
                retBo.setRespCode("8888");
                retBo.setRespDesc("失败(icbcEpay)");
                break;
            case "1":
            case "4":
            case "3":
                // 回调时 1、4、3 均直接处理为成功，与QryPayStatus的处理不同
                retBo.setTradeTime(tradeTime);
                retBo.setPayNotifyTransId(payOrderId);
                retBo.setStatus("SUCCESS");
                retBo.setRespCode("0000");
                retBo.setRespDesc("成功(icbcEpay)");
                break;
            // Unknown codes are treated as a failed payment with "8888".
            default:
                retBo.setRespCode("8888");
                retBo.setRespDesc("工行返回未知状态值");
                retBo.setStatus("FAIL");
                break;
        }
        return retBo;
    }

    /**
     * Queries the order by using the pay order id as both orderCode and partnerSeq, then lets
     * sortRetBo map the returned status.
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo){
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();
        // 验证入参信息
        String validateStr = validateQryArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }

        String icbcQuryUrl= payPropertiesVo.getValueByKey("icbc.epay.query.url");
        if (StringUtils.isEmpty(icbcQuryUrl)) {
            log.error("*中国工商银行订单查询地址未配置，请在配置文件中添加{}", "icbc.epay.query.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行订单查询地址未配置，请在配置文件中添加icbc.epay.query.url");
            return retBo;
        }


        // Safe to build here because validateQryArgs has already run init().
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);
        MybankPayCpayCporderqueryRequestV2 request = new MybankPayCpayCporderqueryRequestV2();
        request.setServiceUrl(icbcQuryUrl);
        MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz bizContent = new MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz();

        Random rand = new Random();
        // nextInt(99999) yields 0 to 99998, so ids look like "4217msg"; they are not drawn from
        // the shared sequence.
        String msgId = rand.nextInt(99999) + "msg";

        bizContent.setAgreeCode(ICBC_AGREEMENT_CODE);
        bizContent.setOrderCode(reqBo.getPayOrderId());
        bizContent.setPartnerSeq(reqBo.getPayOrderId());
        request.setBizContent(bizContent);
        log.debug("调用工行订单状态查询接口入参为：{}",JSON.toJSONString(request));

        MybankPayCpayCporderqueryResponseV2 response;
        try {
            // A transport error is thrown as BusinessException, unlike the response-object errors
            // used elsewhere in this method.
            response = client.execute(request, msgId);
        } catch (IcbcApiException e) {
            log.error("调用工行查询接口异常：{}", e.getErrMsg());
            throw new BusinessException("216039", e.getErrMsg());
        }

        log.debug("调用工行订单状态查询接口返回参数为：{}", JSON.toJSONString(response));
        // An unsuccessful gateway reply is reported as "8888" without looking at any status field.
        if (!response.isSuccess()) {
            log.error("调用工行查询接口失败：{}", response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用工行查询接口失败："+response.getReturnMsg());
            return retBo;
        }

        // 处理数据
        sortRetBo(reqBo, retBo, response);
        return retBo;
    }

    /**
     * Uses the same order-query API as qryPayStatus, but partnerSeq is the refund order id while
     * orderCode stays the original pay order id, matching what dealRefund submitted.
     */
    @Override
    public PayAbleQryRefundStatusRspBo qryRefundStatus(PayAbleQryRefundStatusReqBo reqBo){
        PayAbleQryRefundStatusRspBo retBo = new PayAbleQryRefundStatusRspBo();
        // 验证入参信息
        String validateStr = validateRefundQryArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }

        String icbcQuryUrl= payPropertiesVo.getValueByKey("icbc.epay.query.url");
        if (StringUtils.isEmpty(icbcQuryUrl)) {
            log.error("*中国工商银行订单查询地址未配置，请在配置文件中添加{}", "icbc.epay.query.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行订单查询地址未配置，请在配置文件中添加icbc.epay.query.url");
            return retBo;
        }

        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);
        MybankPayCpayCporderqueryRequestV2 request = new MybankPayCpayCporderqueryRequestV2();
        request.setServiceUrl(icbcQuryUrl);
        MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz bizContent = new MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz();

        Random rand = new Random();
        String msgId = rand.nextInt(99999) + "msg";

        bizContent.setAgreeCode(ICBC_AGREEMENT_CODE);
        bizContent.setOrderCode(reqBo.getPayOrderId());
        bizContent.setPartnerSeq(reqBo.getRefundOrderId());
        request.setBizContent(bizContent);
        log.debug("调用工行退款订单状态查询接口入参为：{}",JSON.toJSONString(request));

        MybankPayCpayCporderqueryResponseV2 response;
        try {
            response = client.execute(request, msgId);
        } catch (IcbcApiException e) {
            log.error("调用工行查询接口异常：{}", e.getErrMsg());
            throw new BusinessException("216039", e.getErrMsg());
        }

        log.debug("调用工行订单状态查询接口返回参数为：{}", JSON.toJSONString(response));
        if (!response.isSuccess()) {
            log.error("调用工行查询接口失败：{}", response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用工行查询接口失败："+response.getReturnMsg());
            return retBo;
        }

        // 处理数据
        sortRefundRetBo(reqBo, retBo, response);
        return retBo;
    }


    /**
     * Fills order ids and optimistically sets "0000" first, then overrides it for a missing status
     * or an unknown code. Here "3" counts as a successful refund and "4" as SUBMITTED, which
     * differs from the pay-status mapping.
     */
    private void sortRefundRetBo(PayAbleQryRefundStatusReqBo reqBo, PayAbleQryRefundStatusRspBo retBo, MybankPayCpayCporderqueryResponseV2 response) {
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setRefundOrderId(reqBo.getRefundOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        // Without a status the response keeps the order ids but leaves refundStatus unset.
        if (null == response.getPayStatus()) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("工行没有返回支付状态");
            return;
        }

        // Trade time comes from the request's createTime, not from any time returned by the
        // gateway; a null createTime makes Joda use the current time.
        String tradeTime = new DateTime(reqBo.getCreateTime()).
                toString("yyyyMMddHHmmss");
        String tradeStatus = response.getPayStatus();
        switch (tradeStatus) {
            case "2":
                retBo.setRefundStatus("FAIL");
                retBo.setStatusDesc("退款失败(icbcEpay)");
                break;
            case "3":
            case "1":
                retBo.setTradeTime(tradeTime);
                retBo.setPayNotifyTransId(response.getSerialNo());
                // The gateway's orderAmount string is converted with MoneyUtils.yuanToFen and
                // narrowed with longValue, so a null amount here fails at the conversion.
                retBo.setRealFee((MoneyUtils.yuanToFen(response.getOrderAmount())).longValue());
                retBo.setRefundStatus("SUCCESS");
                retBo.setStatusDesc("退款成功(icbcEpay)");
                break;
            case "4":
                retBo.setRefundStatus("SUBMITTED");
                retBo.setStatusDesc("已提交(icbcEpay)");
                break;
            // Unknown codes set respCode "212008" rather than "8888", together with a FAIL refund
            // status.
            default:
                retBo.setRespCode("212008");
                retBo.setRespDesc("工行返回未知状态值");
                retBo.setRefundStatus("FAIL");
                break;
        }
    }
    /**
     * Checks for a null request before init(), so a null request returns this message even when
     * config is missing. Returns null when everything is valid.
     */
    private String validateRefundQryArgs(PayAbleQryRefundStatusReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象不能为空";
        }

        String validateConfig = init();
        if (!StringUtils.isEmpty(validateConfig)) {
            return validateConfig;
        }

        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性[payOrderId]不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性[refundOrderId]不能为空";
        }

        // The paraMap check is shared with the other validators; success here is the null it
        // returns.
        return validateParaMap(reqBo.getParaMap());
    }

    /**
     * Rebuilds the request path from the configured notify URL and collects the envelope fields
     * except sign. It checks the signature with the gateway public key, then signs an
     * acknowledgement that echoes msg_id with the merchant private key. It returns the JSON text,
     * or null at the first failing step.
     */
    private String verify(JSONObject notifyJson,String payOrderId,boolean isRefund) {
        PayProGetParamsBusiReqBo payProGetParamsBusiReqBo = new PayProGetParamsBusiReqBo();
        payProGetParamsBusiReqBo.setPayOrderId(payOrderId);
        payProGetParamsBusiReqBo.setRefund(isRefund);
        payProGetParamsBusiService.getParamMap(payProGetParamsBusiReqBo).getParamMap();

        // 按退款或支付获取回调地址
        String icbcNotifyUrl;
        // The isRefund flag chooses which configured notify URL the signature was made against, so
        // it must match the endpoint that received the notification.
        if(isRefund){
            // icbc.epay.refund.notify.url
            icbcNotifyUrl = payPropertiesVo.getValueByKey("icbc.epay.refund.notify.url");
            if (StringUtils.isEmpty(icbcNotifyUrl)) {
                log.error("中国工商银行退款回调地址未配置，请在配置文件中添加{}", "icbc.epay.refund.notify.url");
                return null;
            }
        }else{
            // icbc.epay.notify.url
            icbcNotifyUrl = payPropertiesVo.getValueByKey("icbc.epay.notify.url");
            if (StringUtils.isEmpty(icbcNotifyUrl)) {
                log.error("中国工商银行支付回调地址未配置，请在配置文件中添加{}", "icbc.epay.notify.url");
                return null;
            }
        }
        // 需要将路由地址转换为请求的path（从第3个斜杠开始截取）
        Matcher slashMatcher = Pattern.compile(SLASH).matcher(icbcNotifyUrl);
        int index=0;
        while(slashMatcher.find()) {
            index++;
            if(index==3){
                break;
            }
        }
        icbcNotifyUrl = icbcNotifyUrl.substring(slashMatcher.start());
        // sign is left out because it is the value being checked, and encrypt_type is always
        // included as an empty string.
        Map<String, String> params = new HashMap<>(16);
        //待验签的参数列表
        String from = notifyJson.getString("from");
        String api = notifyJson.getString("api");
        String app_id = notifyJson.getString("app_id");
        String charset = notifyJson.getString("charset");
        String format = notifyJson.getString("format");
        String timestamp = notifyJson.getString("timestamp");
        String biz_content = notifyJson.getString("biz_content");
        String sign_type = notifyJson.getString("sign_type");
        String sign = notifyJson.getString("sign");
        // 组装参数为Map
        params.put("from", from);
        params.put("api", api);
        params.put("app_id", app_id);
        params.put("charset", charset);
        params.put("format", format);
        params.put("encrypt_type", "");
        params.put("timestamp",timestamp);
        params.put("biz_content", biz_content);
        params.put("sign_type", sign_type);

        // 调用验签方法
        String str = WebUtils.buildOrderedSignStr(icbcNotifyUrl, params);
        boolean passed = false;
        try {
            // An exception while verifying is only logged; passed stays false and the method
            // returns null.
            passed = IcbcSignature.verify(str, sign_type, ICBC_PUBLIC_KEY, charset, sign);
        } catch (IcbcApiException e) {
            log.error("签名校验异常："+e.getErrMsg());
        }
        if (!passed) {
            log.error("签名校验失败");
            return null;
        }

        // 验签成功后，获取msg_id的值组装报文，返回给工行
        JSONObject contentJson = JSON.parseObject(biz_content);
        // msg_id is read from the biz_content object inside the envelope, not from the envelope
        // itself, and is echoed back.
        String msg_id = contentJson.getString("msg_id");

        // “msg_id”使用原始参数msg_id的值
        String return_code = "0";
        String return_msg = "success";
        // return_code is written as a bare number and the other values as quoted strings; the
        // exact text matters because it is signed as-is.
        String responseBizContent = "{\"return_code\":" + return_code + ",\"return_msg\":\"" + return_msg + "\",\"msg_id\":\"" + msg_id + "\",\"busi_param_rp\":\"thisisresponseparameter\"}";
        // 请注意拼接'\"'
        str = "\"response_biz_content\":" + responseBizContent +"," + "\""+ "sign_type" +"\""+":\"" + "RSA2" +"\"";

        // 使用商户RSA2私钥对返回报文签名
        try {
            // Signs with the charset named in the incoming notification rather than a fixed one.
            sign = IcbcSignature.sign(str, "RSA2", ICBC_PRIVATE_KEY, charset);
        } catch (IcbcApiException e) {
            log.error("组装返回给工行的结果字符串签名时异常："+e);
            return null;
        }

        // Produces {"response_biz_content":{...},"sign_type":"RSA2","sign":"..."}.
        return "{" + str + ",\"sign\":\"" + sign +"\"}";
    }

    /**
     * Maps the query status onto the pay response after setting "0000". "1" and "4" count as paid
     * and "3" stays PAYING, unlike the notification path, where "3" and "4" are also treated as
     * success.
     */
    private void sortRetBo(PayAbleQryPayStatusReqBo reqBo, PayAbleQryPayStatusRspBo retBo, MybankPayCpayCporderqueryResponseV2 response) {
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setPayOrderId(reqBo.getPayOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        if (null == response.getPayStatus()) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("工行没有返回支付状态");
            return;
        }

        // As with refunds, trade time is the request's createTime, reformatted to yyyyMMddHHmmss.
        String tradeTime = new DateTime(reqBo.getCreateTime()).
                toString("yyyyMMddHHmmss");
        String tradeStatus = response.getPayStatus();
        switch (tradeStatus) {
            case "2":
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("支付失败(icbcEpay)");
                break;
            case "1":
            case "4":
                retBo.setTradeTime(tradeTime);
                retBo.setPayNotifyTransId(response.getSerialNo());
                retBo.setRealFee((MoneyUtils.yuanToFen(response.getOrderAmount())).longValue());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("支付成功(icbcEpay)");
                break;
            case "3":
                retBo.setPayStatus("PAYING");
                retBo.setPayStatusMsg("处理中(icbcEpay)");
                break;
            // Unknown codes become respCode "212008" with a FAIL pay status.
            default:
                retBo.setRespCode("212008");
                retBo.setRespDesc("工行返回未知状态值");
                retBo.setPayStatus("FAIL");
                break;
        }

    }

    /**
     * Runs init() before the null check, so a config gap is reported ahead of a missing request.
     * Returns null when valid.
     */
    private String validateQryArgs(PayAbleQryPayStatusReqBo reqBo) {
        // 校验配置
        String validateConfig = init();
        if (!StringUtils.isEmpty(validateConfig)) {
            return validateConfig;
        }

        if (null == reqBo) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性[payOrderId]不能为空";
        }

        return validateParaMap(reqBo.getParaMap());
    }

    /**
     * Returns the first problem found or null. Both account fields must be non-empty, because the
     * refund copies them into the payer fields of the application.
     */
    protected String validateParaMap(Map<String, String> paraMap) {
        if (null == paraMap) {
            return "入参对象属性[paraMap]不能为空";
        }
        if (StringUtils.isEmpty(paraMap.get("accountNo"))) {
            return "入参对象属性[paraMap]中的[accountNo]不能为空";
        }
        if (StringUtils.isEmpty(paraMap.get("accountName"))) {
            return "入参对象属性[paraMap]中的[accountName]不能为空";
        }
        return null;
    }


    /**
     * Config comes first, then the request, pay order id, payTransParam entries and paraMap.
     * Spring's StringUtils.isEmpty(Object) is true only for null or "", so an empty payTransParam
     * map passes the first test and is then stopped by the payerAccName check.
     */
    private String validateRefundArgs(PayAbleRefundReqBo reqBo) {
        // 校验配置
        String validateConfig = init();
        if (!StringUtils.isEmpty(validateConfig)) {
            return validateConfig;
        }

        if (null == reqBo) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayTransParam())) {
            return "入参对象属性'payTransParam'不能为空";
        }
        Map<String, String> payTransParam = reqBo.getPayTransParam();
        if (StringUtils.isEmpty(payTransParam.get("payerAccName"))) {
            return "入参对象属性'busiReqData'中[payerAccName]不能为空";
        }
        if (StringUtils.isEmpty(payTransParam.get("payerAccNo"))) {
            return "入参对象属性'busiReqData'中[payerAccNo]不能为空";
        }
        return validateParaMap(reqBo.getParaMap());
    }

    /**
     * Loads the four credentials in a fixed order and returns at the first one that is missing.
     * Each static is assigned before it is checked, so a failure leaves that field null or empty
     * while earlier ones hold fresh values. Being static, the values are shared by every instance
     * and every concurrent call.
     */
    protected String init() {
        // icbc.epay.app.id
        ICBC_APP_ID = payPropertiesVo.getValueByKey("icbc.epay.app.id");
        if (StringUtils.isEmpty(ICBC_APP_ID)) {
            log.error("*中国工商银行APP_ID未配置，请在配置文件中添加{}", "icbc.epay.app.id");
            return "中国工商银行APP_ID未配置，请在配置文件中添加icbc.epay.app.id";
        }

        // icbc.epay.agreement.code
        ICBC_AGREEMENT_CODE = payPropertiesVo.getValueByKey("icbc.epay.agreement.code");
        if (StringUtils.isEmpty(ICBC_AGREEMENT_CODE)) {
            log.error("*中国工商银行协议编号未配置，请在配置文件中添加{}", "icbc.epay.agreement.code");
            return "中国工商银行协议编号未配置，请在配置文件中添加icbc.epay.agreement.code";
        }

        // icbc.epay.private.key
        ICBC_PRIVATE_KEY = payPropertiesVo.getValueByKey("icbc.epay.private.key");
        if (StringUtils.isEmpty(ICBC_PRIVATE_KEY)) {
            log.error("*中国工商银行商户私钥未配置，请在配置文件中添加{}", "icbc.epay.private.key");
            return "中国工商银行商户私钥未配置，请在配置文件中添加icbc.epay.private.key";
        }

        // icbc.epay.public.key
        ICBC_PUBLIC_KEY = payPropertiesVo.getValueByKey("icbc.epay.public.key");
        if (StringUtils.isEmpty(ICBC_PUBLIC_KEY)) {
            log.error("*中国工商银行公钥未配置，请在配置文件中添加{}", "icbc.epay.public.key");
            return "中国工商银行公钥未配置，请在配置文件中添加icbc.epay.public.key";
        }

        return null;
    }

    /**
     * Loads the merchant's attributes and validates config. It then registers the member and, only
     * if that succeeds, sends a confirm request for the same member number; the confirm reply's
     * redirect parameter becomes confirmUrl. Each failure returns early with its message.
     */
    @Override
    public PayProDealMemberAddRspBO dealMember(PayProDealMemberAddReqBO reqBO) {
        PayProDealMemberAddRspBO rspBO = new PayProDealMemberAddRspBO();
        //支付方式类型190 查询商户信息
        PayProQueryPayParaBusiReqBo qryPayParaBo = new PayProQueryPayParaBusiReqBo();
        qryPayParaBo.setPayMethod(PayProConstants.PayMethod.ICBC_E_PAY.getPayMethod());
        // merchantId must be non-null, since it is unboxed with longValue() before any validation.
        qryPayParaBo.setMerchantId(reqBO.getMerchantId().longValue());
        PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);
        // The attribute values are not checked; missing keys are sent to the gateway as null
        // fields.
        Map<String, String> paraMap = payProQueryPayParaBusiRspBo.getDetailAttrs();
        // 统一社会信用代码
        String unifyId = paraMap.get("unifyId");
        //法人代表
        String legalPersion = paraMap.get("legalPersion");
        //法人代表身份证
        String legalPersonID = paraMap.get("legalPersonID");
        //联系人
        String dealName = paraMap.get("dealName");
        //联系人电话
        String dealTelephone = paraMap.get("dealTelephone");
        //开户行标识
        String accBankFlag = paraMap.get("accBankFlag");
        //开户行账户
        String accountNo = paraMap.get("accountNo");
        //开户行账户名
        String accountName = paraMap.get("accountName");
        //开户行行号
        String bankNo = paraMap.get("bankNo");
        //开户行行名
        String icbcBankName = paraMap.get("icbcBankName");

        // init() runs after the merchant query, so that lookup happens even when credentials are
        // missing.
        String validateConfig = init();
        if(!StringUtils.isEmpty(validateConfig)) {
            log.error(validateConfig);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(validateConfig);
            return rspBO;
        }


        log.info("#######################会员档案录入开始########################################");
        // 初始化实例
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);
        MybankPayCpayMemberapplyRequestV1 req = new MybankPayCpayMemberapplyRequestV1();
        req.setServiceUrl(memberApplyUrl);
        MybankPayCpayMemberapplyRequestV1.MybankPayCpayMemberapplyRequestV1Biz biz = new MybankPayCpayMemberapplyRequestV1.MybankPayCpayMemberapplyRequestV1Biz();
        biz.setAgreeCode(ICBC_AGREEMENT_CODE);
        String merchantNoStr = reqBO.getMerchantId().toString();
        //商户号长度不能超过15位
        String memberNo = merchantNoStr.length()>15?merchantNoStr.substring(0,15):merchantNoStr;
        biz.setMemberNo(memberNo);
        //商户名称暂用商户号代替
        biz.setMemberName(memberNo);
        biz.setMemberType("01");
        biz.setMemberRole("2");
        biz.setCertificateType("107");
        biz.setCertificateId(unifyId);
        biz.setCorpRepreName(legalPersion);
        biz.setCorpRepreIdType("0");
        biz.setCorpRepreId(legalPersonID);
        biz.setDealName(dealName);
        biz.setDealTelphoneNo(dealTelephone);
        biz.setIcpCode(icpCode);
        biz.setEnterAmtType("0");
        biz.setAccBankFlag(accBankFlag);
        biz.setAccno(accountNo);
        biz.setAccName(accountName);
        biz.setAccBankNo(bankNo);
        biz.setAccBankName(icbcBankName);
        biz.setOperType(reqBO.getOperType().toString());
        //核验账户信息队列
        List<MybankPayCpayMemberapplyRequestV1.BeanBillAccInfo> billAccInfoList = new ArrayList<>();
        MybankPayCpayMemberapplyRequestV1.BeanBillAccInfo billAccInfo = new MybankPayCpayMemberapplyRequestV1.BeanBillAccInfo();
        // A single bill-account entry is sent, reusing the registration's bank flag.
        billAccInfo.setBillAccBankFlag(accBankFlag);
        //开户行账户暂用开户行行号代替
        billAccInfo.setBillBankNo(bankNo);
        billAccInfoList.add(billAccInfo);
        biz.setBillAccInfo(billAccInfoList);
        req.setBizContent(biz);
        MybankPayCpayMemberapplyResponseV1 response = new MybankPayCpayMemberapplyResponseV1();
        // Sequence-based id, logged before sending so the request can be matched in the logs.
        String msgId = PayProSequence.nextId() + "msg";
        log.info(msgId);
        // Any exception in the registration block, not only IcbcApiException, becomes "8888" with
        // the exception message.
        try {
            log.info("工行入档申请接口请求报文：{}", JSON.toJSONString(req));
            response = client.execute(req, msgId);
            log.info("工行入档申请接口返回报文：{}", JSON.toJSONString(response));
            if(!response.isSuccess()) {
                log.info("success");
                rspBO.setRespCode("8888");
                rspBO.setRespDesc(response.getReturnMsg());
                return rspBO;
            }
        } catch (Exception e) {
            e.printStackTrace();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }
        log.info("#######################会员档案录入结束########################################");

        log.info("#######################会员认证开始###########################");
        // 实例化具体API对应的request类
        MybankPayCpaymemberconfirmRequestV1 confirmReq = new MybankPayCpaymemberconfirmRequestV1();
        // 通用参数
        confirmReq.setServiceUrl(memberConfirmUrl);

        MybankPayCpaymemberconfirmRequestV1Biz confirmBiz = new MybankPayCpaymemberconfirmRequestV1Biz();

        confirmBiz.setAgreeCode(ICBC_AGREEMENT_CODE);
        // The confirm request reuses the possibly truncated member number, so it refers to the
        // member just registered.
        confirmBiz.setMemberNo(memberNo);
        confirmBiz.setReturnUrl(redirectUrl);

        confirmReq.setBizContent(confirmBiz);

        MybankPayCpaymemberconfirmResponseV1 confirmResponse = new MybankPayCpaymemberconfirmResponseV1();
        // 流水号
        String confirmMsgId = PayProSequence.nextId() + "msg";
        //调用
        try {
            log.info("工行会员认证入参：{}", JSON.toJSONString(confirmReq));
            // Only IcbcApiException is caught here; other runtime exceptions from the confirm call
            // propagate.
            confirmResponse = client.execute(confirmReq, confirmMsgId);
            log.info("工行会员认证出参:{}", JSON.toJSONString(confirmResponse));
            if (!confirmResponse.isSuccess()) {
                // This branch sets the literal "失败" as respCode instead of a numeric code, so it
                // never equals "0000".
                rspBO.setRespCode("失败");
                rspBO.setRespDesc(confirmResponse.getReturnMsg());
                return rspBO;
            }
        } catch (IcbcApiException e) {
            e.printStackTrace();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(e.getErrMsg());
            return rspBO;
        }
        log.info("#######################会员认证结束###########################");

        // The redirect parameter of the confirm reply is handed back as confirmUrl, alongside the
        // "0000" success code.
        rspBO.setConfirmUrl(confirmResponse.getRedirectParam());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
