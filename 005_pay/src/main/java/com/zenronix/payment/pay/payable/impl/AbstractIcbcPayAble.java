/*
 * Implements the shared gateway operations for one bank's e-pay API: refund submission, signed
 * asynchronous notification handling, payment and refund status queries, and merchant member
 * enrolment. Each public method first calls init, directly or through a validate helper. init
 * reloads the app id, agreement code and key pair from PayPropertiesVo into static fields shared
 * by every instance and subclass. A DefaultIcbcClient is then built from those statics, a typed
 * request with its biz content is filled, and client.execute sends it under a message id. Gateway
 * status codes become SUCCESS, PAYING, SUBMITTED or FAIL, with "0000" for success and mostly
 * "8888" for failures.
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
 * 中国工商银行支付能力实现基类
 */
public abstract class AbstractIcbcPayAble implements PayAble {


    private static final Logger log = LoggerFactory.getLogger(AbstractIcbcPayAble.class);

    /**
     * Key/value configuration source; service and notify URLs are read from it by key on each
     * call, and init copies the four credentials from it into the statics.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Called only from verify, with the notification's order id and refund flag.
     */
    @Autowired
    private PayProGetParamsBusiService payProGetParamsBusiService;

    /**
     * Supplies getDBDate, which dealRefund uses for the submit time instead of the local clock.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

    /**
     * Used by dealMember to load the merchant's detail attributes for pay method 190.
     */
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    //半角斜线常量
    private static final String SLASH = "/";
    //应用id
    protected static String ICBC_APP_ID;
    //协议编号
    protected static String ICBC_AGREEMENT_CODE;
    //私钥
    protected static String ICBC_PRIVATE_KEY ;
    //公钥
    protected static String ICBC_PUBLIC_KEY;

    //支付结果校验通过判定
    @Value("${icbc.refund.approve.mark:1}")
    private String approveMark;

    /**
     * yyyyMMdd prefix that replaces the date part of the refund submit time when icbcTest equals
     * IS_TEST; the time of day still comes from the database date.
     */
    @Value("${icbc.test.time:20201201}")
    protected String icbcTestTime;

    /**
     * Compared with IS_TEST; any other value, including the default "0", keeps real submit times.
     */
    @Value("${icbc.is.test:0}")
    protected String icbcTest;

    /**
     * The only value of icbcTest that switches dealRefund to the test submit time.
     */
    protected static final String IS_TEST = "1";

    /**
     * Service URL for the member apply call in dealMember; the inline default applies when the
     * property is absent.
     */
    @Value("${icbc.epay.member.apply.url:123}")
    private String memberApplyUrl;

    /**
     * Service URL for the member confirm call that follows a successful apply.
     */
    @Value("${icbc.epay.member.confirm.url:123}")
    private String memberConfirmUrl;

    /**
     * Sent as the confirm request's return URL.
     */
    @Value("${icbc.epay.member.confirm.redirect:123}")
    private  String redirectUrl;

    /**
     * Sent as the ICP code in every member apply request.
     */
    @Value("${icbc.epay.icp.code:123}")
    private String icpCode;

    /**
     * Submits a refund as a new pay-apply order that references the original order, returning
     * "0000" with an optional redirect in webUrl, or "8888" with a reason. Validation runs init
     * first, so the static credentials are loaded before the client is built. The refund notify
     * URL and the service URL must both be configured.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();
        //入参校验
        String  validateStr = validateRefundArgs(reqBo);
        // Validators return null or "" when all checks pass; any other text aborts the refund.
        if (!StringUtils.isEmpty(validateStr)){
            log.error("入参校验失败：{}",validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        // This URL is sent as the callback address; verify later reads the same key to rebuild the
        // signed path for refund notifications.
        String icbcNotifyUrl = payPropertiesVo.getValueByKey("icbc.epay.refund.notify.url");
        if(StringUtils.isEmpty(icbcNotifyUrl)) {
            log.error("*中国工商银行退款回调地址未配置，请在配置文件中添加{}", "icbc.epay.refund.notify.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行退款回调地址未配置，请在配置文件中添加icbc.epay.refund.notify.url");
            return retBo;
        }
        //工行退款接口地址
        String icbcRefundUrl = payPropertiesVo.getValueByKey("icbc.epay.url");
        if(StringUtils.isEmpty(icbcRefundUrl)) {
            log.error("*中国工商银行退款地址未配置，请在配置文件中添加{}", "icbc.epay.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行退款地址未配置，请在配置文件中添加icbc.epay.url");
            return retBo;
        }
        // Money flows back to the original payer: the paying account comes from paraMap, while the
        // receiving account is the payerAccNo and payerAccName pair from payTransParam, both
        // checked non-empty by validateRefundArgs.
        Map<String, String> paraMap = reqBo.getParaMap();
        //付款账号
        String accountNo = paraMap.get("accountNo");
        // 付款账户名称
        String accountName = paraMap.get("accountName");
        Map<String, String> payTransMap = reqBo.getPayTransParam();
        // 收款账号
        String payerAccNo = payTransMap.get("payerAccNo");
        // 收款账号名称
        String payerAccName = payTransMap.get("payerAccName");
        //支付流水号
        String payOrderId = reqBo.getPayOrderId();

        //收款账户队列
        List<MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo> recvMallInfoList = new ArrayList<>();
        //收款账户信息
        MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo recvMallInfo = new MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo();
        // The original payer's account number serves as both mall code and payee account, and its
        // name as mall name and payee company name.
        recvMallInfo.setMallCode(payerAccNo);
        recvMallInfo.setMallName(payerAccName);
        recvMallInfo.setPayeeCompanyName(payerAccName);
        recvMallInfo.setPayeeSysflag("1");
        recvMallInfo.setPayeeAccno(payerAccNo);
        // The same refundFee string feeds this amount, the goods amount, the order amount and the
        // sum, so all four always agree.
        recvMallInfo.setPayAmount(reqBo.getRefundFee().toString());
        recvMallInfoList.add(recvMallInfo);

        List<MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo> goodsInfoList = new ArrayList<>();
        //商品信息
        MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo goodsInfo = new MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo();
        //取序列号后5位作为商品id
        String subId = String.valueOf( PayProSequence.nextId());
        // Keeps the last five characters of a fresh sequence id; an id ending in 90123 gives
        // "90123". The id must have at least five characters.
        goodsInfo.setGoodsSubId(subId.substring(subId.length() - 5));
        goodsInfo.setGoodsName("退款");
        goodsInfo.setPayeeCompanyName(payerAccName);
        goodsInfo.setGoodsNumber("1");
        goodsInfo.setGoodsUnit("单");
        goodsInfo.setGoodsAmt(reqBo.getRefundFee().toString());
        goodsInfoList.add(goodsInfo);
        // 初始化实例
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);
        // Request for the pay-apply service; partnerSeq carries the refund order id and
        // partnerSeqOrigin the original payment id.
        MybankPayCpayCppayapplyRequestV2 request = new MybankPayCpayCppayapplyRequestV2();
        // 通用参数
        request.setServiceUrl(icbcRefundUrl);
        //内容上送
        MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz bizContent = new MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz();
        // 协议号
        bizContent.setAgreeCode(ICBC_AGREEMENT_CODE);
        // 本次协议商户订单流水号
        bizContent.setPartnerSeq(reqBo.getRefundOrderId());
        // 原协议商户订单流水号
        bizContent.setPartnerSeqOrigin(reqBo.getPayOrderId());
        // 支付渠道
        bizContent.setPayChannel("1");
        // 海外支付标志
        bizContent.setInternationalFlag("1");
        // 支付模式
        bizContent.setPayMode("1");
        // 支付账户
        bizContent.setPayEntitys("1");
        // 同步标志
        bizContent.setAsynFlag("0");
        // 子商户号
        bizContent.setPayMemno(payOrderId.substring(payOrderId.length() - 15));
        // 订单流水号
        bizContent.setOrderCode(reqBo.getPayOrderId());
        // 订单总金额 单位：元
        bizContent.setOrderAmount(reqBo.getRefundFee().toString());
        // 币种
        bizContent.setOrderCurr("001");
        // 支付总金额 单位 元
        bizContent.setSumPayamt(reqBo.getRefundFee().toString());
        // 标记校验
        bizContent.setIdentityMode(approveMark);
        //返回页面
        bizContent.setReturnUrl(reqBo.getRefundExtendValue1());
        // The submit time comes from getDBDate and is formatted as yyyyMMddHHmmss, fourteen
        // digits.
        DateTime nowTime = new DateTime(payMethodMapper.getDBDate().getDate());
        //上送时间
        bizContent.setSubmitTime(nowTime.toString("yyyyMMddHHmmss"));
        // In test mode the date part is replaced: a database time of day of 083015 yields
        // icbcTestTime followed by "083015".
        if(IS_TEST.equals(icbcTest)){
            bizContent.setSubmitTime(icbcTestTime + nowTime.toString("HHmmss"));
        }
        //回调地址
        bizContent.setCallbackUrl(icbcNotifyUrl);
        //收款子商户信息
        bizContent.setPayeeList(recvMallInfoList);
        //商品列表
        bizContent.setGoodsList(goodsInfoList);
        //付款账号
        bizContent.setPayerAccno(accountNo);
        //付款账户名称
        bizContent.setPayerAccname(accountName);
        // 请求参数
        request.setBizContent(bizContent);
        // Guarded so the full request, with account details, is serialised only when debug logging
        // is on.
        if(log.isDebugEnabled()) {
            log.debug("调用中国工商银行的request为：{}", JSON.toJSONString(request));
        }
        //流水号
        String msgId = String.valueOf(PayProSequence.nextId());

        MybankPayCpayCppayapplyResponseV2 response;
        // Transport or signing failures arrive as IcbcApiException and become an "8888" reply
        // instead of propagating.
        try {
            //工行出参
            response = client.execute(request, msgId);
        }catch (IcbcApiException e){
            log.info("调用中国工商银行退款接口异常：{}", e.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行退款接口异常：" + e.getErrMsg());
            return retBo;
        }
        log.info("调用中国工商银行订单申请接口得到的结果：{}", JSON.toJSONString(response));
        // A completed call can still report a business failure; its returnMsg is passed through in
        // the description.
        if (!response.isSuccess()){
            log.info("调用中国工商银行退款接口下单失败：{}",response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行退款接口下单失败：" + response.getReturnMsg());
            return retBo;
        }
        //重定向地址
        if (!StringUtils.isEmpty(response.getRedirectParam())){
            // webUrl is left unset when the gateway returns no redirect.
            retBo.setWebUrl(response.getRedirectParam());
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Parses a notification body, verifies its signature and maps biz_content.payStatus to a
     * status. The signed acknowledgement from verify is stored in dealResult before the status is
     * read, so a reply for the gateway is returned even when the status is missing or unknown.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {

        if (log.isDebugEnabled()) {
            log.debug("中国工商银行支付能力实现类解析异步通知参数开始：{}", reqBo);
        }

        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();

        // Loads the statics first because verify needs ICBC_PUBLIC_KEY to check and
        // ICBC_PRIVATE_KEY to sign.
        String validateConfig = this.init();
        if (!StringUtils.isEmpty(validateConfig)){
            log.error(validateConfig);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateConfig);
            return retBo;
        }

        if (StringUtils.isEmpty(reqBo.getReqData())) {
            log.error("中国工商银行回调处理方法入参校验失败：参数'reqData'不能为空");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行回调处理方法入参校验失败：参数'reqData'不能为空");
            return retBo;
        }

        log.debug("中国工商银行回调报文为：{}", reqBo.getReqData());

        // The body must be JSON with a biz_content object; its partnerSeq is the platform order id
        // used for the parameter lookup and reported back as payOrderId.
        JSONObject notifyJson = JSON.parseObject(reqBo.getReqData());
        //获取工行业务参数
        JSONObject bizContent = notifyJson.getJSONObject("biz_content");
        //获取订单id
        String payOrderId = bizContent.getString("partnerSeq");
        //验证签名
        String dealResult = verify(notifyJson, payOrderId, reqBo.isRefund());
        // verify returns null on a missing notify URL or a failed signature check, so an empty
        // result counts as a rejected signature.
        if (StringUtils.isEmpty(dealResult)){
            log.error("签名验证失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("验证签名不通过");
            return retBo;
        }else {
            log.debug("==============签名验证成功==============");
        }
        //支付平台订单号
        retBo.setPayOrderId(payOrderId);
        // dealResult holds the signed acknowledgement text for the caller to send back to the
        // gateway.
        retBo.setDealResult(dealResult);

        // Checked after dealResult is set, so a missing status still returns the acknowledgement
        // along with "8888".
        if (null == bizContent.getString("payStatus")) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("工行没有返回支付状态");
            return retBo;
        }
        //time_stamp
        String timeStamp = notifyJson.getString("timestamp");
        // The timestamp must match yyyy-MM-dd HH:mm:ss exactly or parse throws; it is reprinted
        // without separators as yyyyMMddHHmmss.
        DateTime date = DateTime.parse(timeStamp, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        //交易时间
        String tradeTime = date.toString("yyyyMMddHHmmss");
        //交易状态
        String tradeStatus = bizContent.getString("payStatus");
        // For notifications, codes 1, 3 and 4 all mean SUCCESS and only they set tradeTime and the
        // notify transaction id, which is the partnerSeq itself. Code 0 is PAYING with "0000"; 2
        // and any other code are FAIL with "8888".
        switch (tradeStatus){
            case "1" :
            case "4" :
            case "3" :
                retBo.setTradeTime(tradeTime);
                retBo.setPayNotifyTransId(payOrderId);
                retBo.setStatus("SUCCESS");
                retBo.setRespCode("0000");
                retBo.setRespDesc("成功(icbcEpay)");
                break;
            case "0" :
                retBo.setStatus("PAYING");
                retBo.setRespCode("0000");
                retBo.setRespDesc("待提交(icbcEpay)");
                break;
            case "2" :
                retBo.setStatus("FAIL");
                retBo.setRespCode("8888");
                retBo.setRespDesc("失败(icbcEpay)");
                break;
            default:
                retBo.setRespCode("8888");
                retBo.setRespDesc("工行返回未知状态值");
                retBo.setStatus("FAIL");
                break;
        }
        return retBo;

    }

    /**
     * Queries a payment's status using payOrderId as both the order code and the query sequence.
     * Unlike dealRefund, a gateway exception is rethrown as BusinessException with code "216039"
     * rather than returned as "8888".
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();

        //入参校验
        String validateStr = this.validateQryArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)){
            log.error("入参校验失败：{}",validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        //工行订单查询地址
        String icbcQuryUrl = payPropertiesVo.getValueByKey("icbc.epay.query.url");
        if(StringUtils.isEmpty(icbcQuryUrl)) {
            log.error("*中国工商银行订单查询地址未配置，请在配置文件中添加{}", "icbc.epay.query.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行订单查询地址未配置，请在配置文件中添加icbc.epay.query.url");
            return retBo;
        }
        // 初始化实例
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);
        // 实例化具体API对应的request类
        MybankPayCpayCporderqueryRequestV2 request = new MybankPayCpayCporderqueryRequestV2();
        // 通用参数
        request.setServiceUrl(icbcQuryUrl);
        MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz bizContent = new MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz();


        // 随机数
        Random rand = new Random();
        // nextInt(99999) yields 0 to 99998, so ids look like "4217msg".
        String msgId = rand.nextInt(99999) + "msg";
        // 协议号
        bizContent.setAgreeCode(ICBC_AGREEMENT_CODE);
        // 原网页支付协议的商户订单号
        bizContent.setOrderCode(reqBo.getPayOrderId());
        // 查询流水号 , 与业务参数的查询流水号相等
        bizContent.setPartnerSeq(reqBo.getPayOrderId());

        // 请求参数
        request.setBizContent(bizContent);
        // Logged at debug level; the request carries the agreement code and order id.
        log.debug("调用工行订单状态查询接口入参为：{}", JSON.toJSONString(request));

        MybankPayCpayCporderqueryResponseV2 response;
        try {
            //工行请求返回参数
            response = client.execute(request, msgId);
        }catch (IcbcApiException e){
            log.error("调用工行查询接口异常：{}", e.getErrMsg());
            throw new BusinessException("216039",e.getErrMsg());
        }
        log.debug("调用工行订单状态查询接口返回参数为：{}", JSON.toJSONString(response));
        if (!response.isSuccess()){
            log.error("调用工行查询接口失败：{}",response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用工行查询接口失败：" + response.getReturnMsg());
            return retBo;
        }
        //获取各去处订单信息
        sortRetBo(reqBo, retBo, response);
        return retBo;
    }

    /**
     * Uses the same query service as qryPayStatus, but partnerSeq is the refund order id while
     * orderCode stays the original payment id, and the result is mapped by the refund rules in
     * sortRefundRetBo.
     */
    @Override
    public PayAbleQryRefundStatusRspBo qryRefundStatus(PayAbleQryRefundStatusReqBo reqBo) {
        PayAbleQryRefundStatusRspBo retBo = new PayAbleQryRefundStatusRspBo();

        //入参校验
        String validateStr =   this.validateRefundQryArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)){
            log.error("入参校验失败：{}",validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        //工行订单查询地址
        String icbcQuryUrl = payPropertiesVo.getValueByKey("icbc.epay.query.url");
        if(StringUtils.isEmpty(icbcQuryUrl)) {
            log.error("*中国工商银行订单查询地址未配置，请在配置文件中添加{}", "icbc.epay.query.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行订单查询地址未配置，请在配置文件中添加icbc.epay.query.url");
            return retBo;
        }
        // 初始化实例
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);
        // 实例化具体API对应的request类
        MybankPayCpayCporderqueryRequestV2 request = new MybankPayCpayCporderqueryRequestV2();
        // 通用参数
        request.setServiceUrl(icbcQuryUrl);
        MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz bizContent = new MybankPayCpayCporderqueryRequestV2.QueryPayApplyRequestV2Biz();
        // 随机数
        Random rand = new Random();
        // Same random id scheme as the payment query: a number from 0 to 98 thousand-odd with a
        // "msg" suffix.
        String msgId = rand.nextInt(99999) + "msg";
        // 协议号
        bizContent.setAgreeCode(ICBC_AGREEMENT_CODE);
        // 原网页支付协议的商户订单号
        bizContent.setOrderCode(reqBo.getPayOrderId());
        // 查询流水号 , 与业务参数的查询流水号相等
        bizContent.setPartnerSeq(reqBo.getRefundOrderId());

        // 请求参数
        request.setBizContent(bizContent);
        log.debug("调用工行退款订单状态查询接口入参为：{}", JSON.toJSONString(request));
        MybankPayCpayCporderqueryResponseV2 response;
        try {
            //工行请求返回参数
            response = client.execute(request, msgId);
        }catch (IcbcApiException e){
            log.error("调用工行查询接口异常：{}", e.getErrMsg());
            // Same exception handling as the payment query: code "216039" with the gateway's error
            // message.
            throw new BusinessException("216039",e.getErrMsg());
        }

        log.debug("调用工行订单状态查询接口返回参数为：{}", JSON.toJSONString(response));

        if (!response.isSuccess()){
            log.error("调用工行查询接口失败：{}",response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用工行查询接口失败：" + response.getReturnMsg());
            return retBo;
        }

        //获取各去处订单信息
        sortRefundRetBo(reqBo, retBo, response);
        return retBo;
    }

    /**
     * 各去处订单信息
     * @param reqBo
     * @param retBo
     * @param response
     */
    private void sortRefundRetBo(PayAbleQryRefundStatusReqBo reqBo, PayAbleQryRefundStatusRspBo retBo, MybankPayCpayCporderqueryResponseV2 response) {
        // Echoes the request ids and presets "0000", which the missing-status and unknown-status
        // branches below overwrite.
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setRefundOrderId(reqBo.getRefundOrderId());

        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");

        if (null == response.getPayStatus()) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("工行没有返回支付状态");
            return;
        }
        //交易时间
        String tradeTime = new DateTime(reqBo.getCreateTime()).toString("yyyyMMddHHmmss");
        //交易状态
        String tradeStatus = response.getPayStatus();

        // Refund mapping differs from payment: 1 and 3 are SUCCESS, 4 is SUBMITTED and 2 is FAIL,
        // all keeping "0000"; an unknown code gives FAIL with "212008". tradeTime is the request's
        // createTime, not a gateway value.
        switch (tradeStatus) {
            case "1":
            case "3":
                retBo.setTradeTime(tradeTime);
                retBo.setPayNotifyTransId(response.getSerialNo());
                // realFee is the gateway's orderAmount passed through MoneyUtils.yuanToFen and
                // narrowed to long.
                retBo.setRealFee(MoneyUtils.yuanToFen(response.getOrderAmount()).longValue());
                retBo.setRefundStatus("SUCCESS");
                retBo.setStatusDesc("退款成功(icbcEpay)");
                break;
            case "4":
                retBo.setRefundStatus("SUBMITTED");
                retBo.setStatusDesc("已提交(icbcEpay)");
                break;
            case "2":
                retBo.setRefundStatus("FAIL");
                retBo.setStatusDesc("退款失败(icbcEpay)");
                break;
            default:
                retBo.setRespCode("212008");
                retBo.setRespDesc("工行返回未知状态值");
                retBo.setRefundStatus("FAIL");
                break;
        }
    }


    /**
     * 入参校验
     * @param reqBo
     * @return
     */
    private String validateRefundQryArgs(PayAbleQryRefundStatusReqBo reqBo) {
        // Unlike the other validators, the null check comes before init, so a null request is
        // reported ahead of configuration problems.
        if (null == reqBo){
            return "入参对象不能为空";
        }
        String validateConfig = init();
        if (!StringUtils.isEmpty(validateConfig)){
            return validateConfig;
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性[payOrderId]不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性[refundOrderId]不能为空";
        }
        // Applies the same paraMap account rule as refunds and payment queries.
        return validateParaMap(reqBo.getParaMap());
    }

    /**
     * 验证签名
     * @param payOrderId
     * @param isRefund
     * @return
     */
    private String verify(JSONObject notifyJson, String payOrderId, boolean isRefund) {

        // Parameter lookup keyed by the notification's order id and the refund flag.
        PayProGetParamsBusiReqBo payProGetParamsBusiReqBo = new PayProGetParamsBusiReqBo();
        payProGetParamsBusiReqBo.setPayOrderId(payOrderId);
        payProGetParamsBusiReqBo.setRefund(isRefund);
        payProGetParamsBusiService.getParamMap(payProGetParamsBusiReqBo).getParamMap();
        String icbcNotifyUrl;
        // The notify URL's path is part of the signed string, so refund notifications use the
        // refund key and payments use the payment key. A missing key returns null, which
        // dealCallBack reads as a failed signature.
        if(isRefund){
            icbcNotifyUrl = payPropertiesVo.getValueByKey("icbc.epay.refund.notify.url");
            if(StringUtils.isEmpty(icbcNotifyUrl)) {
                log.error("中国工商银行退款回调地址未配置，请在配置文件中添加{}", "icbc.epay.refund.notify.url");
                return null;
            }

        }else {
            icbcNotifyUrl = payPropertiesVo.getValueByKey("icbc.epay.notify.url");
            if(StringUtils.isEmpty(icbcNotifyUrl)) {
                log.error("中国工商银行支付回调地址未配置，请在配置文件中添加{}", "icbc.epay.notify.url");
                return null;
            }
        }

        //从第三个斜线开始截取，即回调地址的路径部分
        Matcher slashMatcher = Pattern.compile(SLASH).matcher(icbcNotifyUrl);
        int index = 0;
        while(slashMatcher.find()) {
            if(++index == 3){
                break;
            }
        }
        icbcNotifyUrl = icbcNotifyUrl.substring(slashMatcher.start());

        // Exactly these nine keys, with encrypt_type forced to "", form the signed parameter set;
        // sign itself is left out.
        Map<String, String> params = new HashMap<>(16);

        String from = notifyJson.getString("from");
        String api = notifyJson.getString("api");
        String app_id = notifyJson.getString("app_id");
        String charset = notifyJson.getString("charset");
        String format = notifyJson.getString("format");
        String timestamp = notifyJson.getString("timestamp");
        String biz_content = notifyJson.getString("biz_content");
        String sign_type = notifyJson.getString("sign_type");
        //签名
        String sign = notifyJson.getString("sign");

        params.put("from",from);
        params.put("api",api);
        params.put("app_id",app_id);
        params.put("charset",charset);
        params.put("format",format);
        params.put("encrypt_type","");
        params.put("timestamp",timestamp);
        params.put("biz_content",biz_content);
        params.put("sign_type",sign_type);

        /*-------------------------------验签信息------------------------------*/
        //拼接待验签字符串, 即按照特定顺序拼接所有入参
        String signStr = WebUtils.buildOrderedSignStr(icbcNotifyUrl, params);

        // Starts false, so an exception during verification counts as a failed check.
        boolean passed = false;
        try {
            //验签
            passed = IcbcSignature.verify(signStr, sign_type, ICBC_PUBLIC_KEY, charset, sign);
        } catch (IcbcApiException e) {
            log.error("签名校验异常：" + e.getErrMsg());
        }
        if (!passed) {
            log.error("签名校验失败");
            return null;
        }
        // msg_id from the notification's biz_content is echoed in the acknowledgement.
        JSONObject contentJson = JSON.parseObject(biz_content);
        //请求编号
        String msg_id = contentJson.getString("msg_id");
        String return_code = "0";
        String return_msg = "success";
        //组装返回信息
        String responseBizContent = "{\"return_code\":"+return_code+",\"return_msg\":\""+return_msg+"\",\"msg_id\":\""+msg_id+"\",\"busi_param_rp\":\"thisisresponseparameter\"}";
        signStr = "\"response_biz_content\":" + responseBizContent + ",\"sign_type\":\"RSA2\"";
        try {
            //生成签名值
            sign = IcbcSignature.sign(signStr, "RSA2", ICBC_PRIVATE_KEY, charset);
        } catch (IcbcApiException e) {
            log.error("组装返回给工行的结果字符串签名时异常：" + e);
        }

        // Wraps the signed fragment and its signature in braces, giving
        // {"response_biz_content":{...},"sign_type":"RSA2","sign":"..."}.
        String dealResult = "{" + signStr + ",\"sign\":\"" + sign + "\"}";
        return dealResult;
    }

    /**
     * 各去处订单信息
     * @param reqBo
     * @param retBo
     * @param response
     */
    private void sortRetBo(PayAbleQryPayStatusReqBo reqBo, PayAbleQryPayStatusRspBo retBo, MybankPayCpayCporderqueryResponseV2 response) {
        // Presets "0000" and the request ids; the branches below may overwrite the code.
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setPayOrderId(reqBo.getPayOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        if (null == response.getPayStatus()) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("工行没有返回支付状态");
            return;
        }
        //交易时间
        String tradeTime = new DateTime(reqBo.getCreateTime()).toString("yyyyMMddHHmmss");
        //交易状态
        String tradeStatus = response.getPayStatus();

        // Payment mapping: 1 and 4 are SUCCESS with trade time, serial number and real fee, 3 is
        // PAYING and 2 is FAIL; any other code is FAIL with "212008". Code 3 means success in the
        // refund and callback mappings but PAYING here.
        switch (tradeStatus) {
            case "1":
            case "4" :
                retBo.setTradeTime(tradeTime);
                retBo.setPayNotifyTransId(response.getSerialNo());
                retBo.setRealFee(MoneyUtils.yuanToFen(response.getOrderAmount()).longValue());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("支付成功(icbcEpay)");
                break;
            case "3":
                retBo.setPayStatus("PAYING");
                retBo.setPayStatusMsg("处理中(icbcEpay)");
                break;
            case "2" :
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("支付失败(icbcEpay)");
                break;
            default:
                retBo.setRespCode("212008");
                retBo.setRespDesc("工行返回未知状态值");
                retBo.setPayStatus("FAIL");
                break;
        }
    }

    /**
     * 入参校验
     * @param reqBo
     * @return
     */
    private String validateQryArgs(PayAbleQryPayStatusReqBo reqBo) {
        // init runs before the null check, so configuration errors are reported even for a null
        // request.
        String validateConfig = init();
        if(!StringUtils.isEmpty(validateConfig)){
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
     * 验证入参map
     * @param paraMap
     * @return
     */
    protected String validateParaMap(Map<String, String> paraMap) {
        // Shared by all three validators; returns the first missing item, or null when accountNo
        // and accountName are both present.
        if (null == paraMap){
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
     * 验证入参
     * @param reqBo
     * @return
     */
    private String validateRefundArgs(PayAbleRefundReqBo reqBo) {
        // Checks configuration, then the original order id, the receiving account in
        // payTransParam, and finally the paraMap account fields.
        String validateConfig = init();
        if(!StringUtils.isEmpty(validateConfig)){
            return validateConfig;
        }
        if (null == reqBo){
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        //中间入参不能为空
        if (StringUtils.isEmpty(reqBo.getPayTransParam())){
            return "入参对象属性'payTransParam'不能为空";
        }
        // Spring's isEmpty(Object) tests only for null or "", so an empty map passes the check
        // above and is caught by the payerAccName lookup here.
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
     * 判断工行支付属性是否配置
     * @return
     */
    protected String init(){
        // Re-reads all four settings into the static fields on every call, so every instance sees
        // the last values loaded. It returns at the first missing key and leaves the remaining
        // statics as they were; null means all four are present.
        ICBC_APP_ID = payPropertiesVo.getValueByKey("icbc.epay.app.id");
        if(StringUtils.isEmpty(ICBC_APP_ID)) {
            log.error("*中国工商银行APP_ID未配置，请在配置文件中添加{}", "icbc.epay.app.id");
            return "中国工商银行APP_ID未配置，请在配置文件中添加icbc.epay.app.id";
        }
        ICBC_AGREEMENT_CODE = payPropertiesVo.getValueByKey("icbc.epay.agreement.code");
        if(StringUtils.isEmpty(ICBC_AGREEMENT_CODE)) {
            log.error("*中国工商银行协议编号未配置，请在配置文件中添加{}", "icbc.epay.agreement.code");
            return "中国工商银行协议编号未配置，请在配置文件中添加icbc.epay.agreement.code";
        }
        ICBC_PRIVATE_KEY = payPropertiesVo.getValueByKey("icbc.epay.private.key");
        if(StringUtils.isEmpty(ICBC_PRIVATE_KEY)) {
            log.error("*中国工商银行商户私钥未配置，请在配置文件中添加{}", "icbc.epay.private.key");
            return "中国工商银行商户私钥未配置，请在配置文件中添加icbc.epay.private.key";
        }
        ICBC_PUBLIC_KEY = payPropertiesVo.getValueByKey("icbc.epay.public.key");
        if(StringUtils.isEmpty(ICBC_PUBLIC_KEY)) {
            log.error("*中国工商银行公钥未配置，请在配置文件中添加{}", "icbc.epay.public.key");
            return "中国工商银行公钥未配置，请在配置文件中添加icbc.epay.public.key";
        }
        return null;
    }

    /**
     * Enrols a merchant through two calls on one client: a member apply request built from the
     * merchant's pay-method-190 attributes, then a member confirm request whose redirect parameter
     * becomes confirmUrl. The attribute lookup happens before init, so configuration is checked
     * only after the merchant data has been read.
     */
    @Override
    public PayProDealMemberAddRspBO dealMember(PayProDealMemberAddReqBO reqBO) {
        PayProDealMemberAddRspBO rspBO = new PayProDealMemberAddRspBO();
        //支付方式类型190 查询商户信息
        PayProQueryPayParaBusiReqBo qryPayParaBo = new PayProQueryPayParaBusiReqBo();
        qryPayParaBo.setPayMethod(190L);
        // merchantId must be non-null; its long value selects the merchant record.
        qryPayParaBo.setMerchantId(reqBO.getMerchantId().longValue());
        PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);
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

        // Loads the statics needed by the client built below; a missing setting returns "8888"
        // before any gateway call.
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
        // operType must be non-null; its string form is sent unchanged.
        biz.setOperType(reqBO.getOperType().toString());
        //核验账户信息队列
        List<MybankPayCpayMemberapplyRequestV1.BeanBillAccInfo> billAccInfoList = new ArrayList<>();
        MybankPayCpayMemberapplyRequestV1.BeanBillAccInfo billAccInfo = new MybankPayCpayMemberapplyRequestV1.BeanBillAccInfo();
        billAccInfo.setBillAccBankFlag(accBankFlag);
        //开户行账户暂用开户行行号代替
        billAccInfo.setBillBankNo(bankNo);
        billAccInfoList.add(billAccInfo);
        biz.setBillAccInfo(billAccInfoList);
        req.setBizContent(biz);
        MybankPayCpayMemberapplyResponseV1 response = new MybankPayCpayMemberapplyResponseV1();
        // Message ids here come from the sequence with a "msg" suffix, unlike the random ids used
        // by the queries.
        String msgId = PayProSequence.nextId() + "msg";
        log.info(msgId);
        // Catches Exception, so any failure in the apply call, runtime errors included, returns
        // "8888" with the exception message.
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
            log.error("调用工行入档申请接口异常", e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("调用工行入档申请接口异常：" + e.getMessage());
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
        // Reuses the truncated memberNo from the apply step so both calls refer to the same
        // member.
        confirmBiz.setMemberNo(memberNo);
        confirmBiz.setReturnUrl(redirectUrl);

        confirmReq.setBizContent(confirmBiz);

        MybankPayCpaymemberconfirmResponseV1 confirmResponse = new MybankPayCpaymemberconfirmResponseV1();
        // 流水号
        String confirmMsgId = PayProSequence.nextId() + "msg";
        //调用
        try {
            log.info("工行会员认证入参：{}", JSON.toJSONString(confirmReq));
            // Runs only after the apply call succeeded, on the same client and credentials.
            confirmResponse = client.execute(confirmReq, confirmMsgId);
            log.info("工行会员认证出参:{}", JSON.toJSONString(confirmResponse));
            // A business failure returns the gateway's message as the description; the apply step
            // has already been accepted by then.
            if (!confirmResponse.isSuccess()) {
                rspBO.setRespCode("失败");
                rspBO.setRespDesc(confirmResponse.getReturnMsg());
                return rspBO;
            }
        } catch (IcbcApiException e) {
            log.error("调用工行会员认证接口异常：{}", e.getErrMsg());
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("调用工行会员认证接口异常：" + e.getErrMsg());
            return rspBO;
        }
        log.info("#######################会员认证结束###########################");

        // confirmUrl is the gateway's redirect parameter, returned to the caller with "0000".
        rspBO.setConfirmUrl(confirmResponse.getRedirectParam());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
