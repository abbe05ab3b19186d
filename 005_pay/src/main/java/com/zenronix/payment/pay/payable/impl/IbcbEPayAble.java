/*
 * Builds one single-payee payment-apply request for the bank gateway and turns the outcome into a
 * PayAbleDealPayRspBo. Callbacks are handled by the parent class, with the result remapped to
 * refund fields when the request is flagged as a refund. dealPay first runs validateArgs, which
 * checks the inherited gateway config through super.init(). It then reads two URLs from
 * properties, builds one payee record and one goods record from reqBo, and wraps them in biz
 * content for a client built from the inherited app id, RSA2 and keys. Every failure returns
 * respCode "8888" with a reason, and only a successful gateway response yields "0000".
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.icbc.DefaultIcbcClient;
import com.zenronix.payment.pay.icbc.IcbcApiException;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayCppayapplyRequestV2;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayCppayapplyResponseV2;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 中国工商银行融e购
 */
@Service
public class IbcbEPayAble extends AbstractIcbcPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(IbcbEPayAble.class);

    /**
     * Supplies the apply URL and the notify URL, both looked up by key on each dealPay call.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * In this class it is used only to read the database's current time for submitTime.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;


    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ICBC_E_PAY.getPayMethod();
    }

    /**
     * 中国工商银行融e购支付
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // 1.入参校验
        String validateStr = validateArgs(reqBo);
        // Validation reports problems as a message, not an exception. A non-empty message returns
        // "8888" before any config lookup or network call.
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        // The notify URL goes to the gateway as callbackUrl. If it is missing, the payment stops
        // before any request object is built.
        String icbcNotifyUrl = payPropertiesVo.getValueByKey("icbc.epay.notify.url");
        if (StringUtils.isEmpty(icbcNotifyUrl)) {
            log.error("*中国工商银行支付回调地址未配置，请在配置文件中添加{}", "icbc.epay.notify.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行支付回调地址未配置，请在配置文件中添加icbc.epay.notify.url");
            return retBo;
        }
        String icbcUrl = payPropertiesVo.getValueByKey("icbc.epay.url");
        if (StringUtils.isEmpty(icbcUrl)) {
            log.error("*中国工商银行订单申请地址未配置，请在配置文件中添加{}", "icbc.epay.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国工商银行订单申请地址未配置，请在配置文件中添加icbc.epay.url");
            return retBo;
        }
        // The payee account comes from paraMap, so getParaMap() must be non-null. accBankFlag
        // decides below whether a bank number is sent.
        Map<String, String> paraMap = reqBo.getParaMap();
        String accountNo = paraMap.get("accountNo");
        String accountName = paraMap.get("accountName");
        String accBankFlag = paraMap.get("accBankFlag");
        String bankNo = paraMap.get("bankNo");
        List<MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo> recvMallInfoList = new ArrayList<>();
        MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo recvMallInfo = new MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo();
        // getMerchantId() must be non-null. An 18-digit id such as 123456789012345678 is cut to
        // 123456789012345 and used as both mall code and mall name.
        String merchantNoStr = reqBo.getMerchantId().toString();
        // 商城编码最长取15位
        String memberNo = merchantNoStr.length() > 15 ? merchantNoStr.substring(0, 15) : merchantNoStr;
        recvMallInfo.setMallCode(memberNo);
        recvMallInfo.setMallName(memberNo);
        recvMallInfo.setPayeeCompanyName(accountName);
        recvMallInfo.setPayeeSysflag(accBankFlag);
        recvMallInfo.setPayeeAccno(accountNo);
        recvMallInfo.setPayAmount(reqBo.getPayFee().toString());
        // 本行他行标识为2时设置收款行号
        if ("2".equals(accBankFlag)) {
            recvMallInfo.setPayeeBankCode(bankNo);
        }
        recvMallInfoList.add(recvMallInfo);

        List<MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo> goodsInfoList = new ArrayList<>();
        MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo goodsInfo = new MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo();
        // The goods sub id is the last five characters of a fresh sequence value, so 1234567890
        // gives "67890".
        String subId = String.valueOf(PayProSequence.nextId());
        goodsInfo.setGoodsSubId(subId.substring(subId.length() - 5));
        goodsInfo.setGoodsName(reqBo.getDetailName());
        goodsInfo.setPayeeCompanyName(accountName);
        // One unit priced at the full payFee, so the goods amount matches the order amount.
        goodsInfo.setGoodsNumber("1");
        goodsInfo.setGoodsUnit("单");
        goodsInfo.setGoodsAmt(reqBo.getPayFee().toString());
        goodsInfoList.add(goodsInfo);

        // 2.实例化客户端
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);
        // 3.实例化request类
        MybankPayCpayCppayapplyRequestV2 request = new MybankPayCpayCppayapplyRequestV2();
        // 3.1 设置请求的逻辑服务器地址
        request.setServiceUrl(icbcUrl);
        // 4.设置平台协议编号等业务参数
        MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz bizContent = new MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz();
        // payOrderId becomes partnerSeq, orderCode and the source of payMemno. validateArgs
        // guarantees at least 15 characters, so the last-15 substring stays in range:
        // "2020030612345678901" gives "030612345678901".
        String payOrderId = reqBo.getPayOrderId();
        bizContent.setAgreeCode(ICBC_AGREEMENT_CODE);
        bizContent.setPartnerSeq(payOrderId);
        // 支付渠道:1：工行支付
        bizContent.setPayChannel("1");
        // 出口类型
        bizContent.setInternationalFlag("1");
        // 支付方式:1：即时支付
        bizContent.setPayMode("1");
        // 收款方数量:1：单收款
        bizContent.setPayEntitys("1");
        // 0:不同步返回
        bizContent.setAsynFlag("0");
        // 支付备注号，取订单号后15位
        bizContent.setPayMemno(payOrderId.substring(payOrderId.length() - 15));
        bizContent.setOrderCode(payOrderId);
        // Order amount, sumPayamt, payee amount and goods amount all use the same payFee string,
        // which keeps the single-payee totals equal.
        bizContent.setOrderAmount(reqBo.getPayFee().toString());
        // 币种默认人民币
        bizContent.setOrderCurr("001");
        bizContent.setSumPayamt(reqBo.getPayFee().toString());
        bizContent.setOrderRemark(reqBo.getRemark());
        // Submit time comes from the database clock, not the JVM clock, and is formatted as
        // yyyyMMddHHmmss.
        DateTime nowTime = new DateTime(payMethodMapper.getDBDate().getDate());
        bizContent.setSubmitTime(nowTime.toString("yyyyMMddHHmmss"));
        // 仅测试环境使用
        if ("1".equals(super.icbcTest)) {
            // When icbcTest is "1", the inherited icbcTestTime replaces the date part and only
            // HHmmss comes from the clock. With icbcTestTime "20200306" at 14:05:09 the value is
            // 20200306140509.
            bizContent.setSubmitTime(super.icbcTestTime + nowTime.toString("HHmmss"));
        }
        // 设置支付成功后重定向页面
        bizContent.setReturnUrl(reqBo.getRedirectUrl());
        // callbackUrl receives the server notification, while returnUrl above is where the payer's
        // browser goes.
        bizContent.setCallbackUrl(icbcNotifyUrl);
        bizContent.setPayeeList(recvMallInfoList);
        bizContent.setGoodsList(goodsInfoList);
        // 4.1 把业务数据设置进请求对象中
        request.setBizContent(bizContent);
        // 5.调用sdk中的execute方法,执行调用
        if (log.isDebugEnabled()) {
            // The whole request is serialized only when debug logging is on.
            log.debug("调用中国工商银行的request为：{}", JSON.toJSONString(request));
        }
        // The message id is its own fresh sequence value, separate from the goods sub id.
        String msgId = String.valueOf(PayProSequence.nextId());
        MybankPayCpayCppayapplyResponseV2 response;
        try {
            // Only IcbcApiException is turned into a "8888" response using its errMsg. Any other
            // exception propagates to the caller.
            response = client.execute(request, msgId);
        } catch (IcbcApiException e) {
            log.info("调用中国工商银行订单申请接口异常：{}", e.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行订单申请接口异常：" + e.getErrMsg());
            return retBo;
        }
        log.info("调用中国工商银行订单申请接口得到的结果：{}", JSON.toJSONString(response));
        // A gateway reply that is not isSuccess() returns its returnMsg with "8888".
        if (!response.isSuccess()) {
            log.info("调用中国工商银行订单申请接口下单失败：{}", response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行订单申请接口下单失败：" + response.getReturnMsg());
            return retBo;
        }
        // The request fields are copied first so that matching properties are echoed back.
        // respCode, respDesc and webUrl are set afterwards so the copy cannot overwrite them.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        retBo.setWebUrl(response.getRedirectParam());
        return retBo;
    }

    /**
     * 中国工商银行支付回调处理
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        // The parent builds the callback result. For refunds, the pay order id and notify trans id
        // it filled are copied into the refund fields, and the pay fields are kept too.
        PayAbleCallBackRspBo retBo = super.dealCallBack(reqBo);
        if (reqBo.isRefund()) {
            retBo.setRefundOrderId(retBo.getPayOrderId());
            retBo.setRefundNotifyTransId(retBo.getPayNotifyTransId());
        }
        return retBo;
    }


    /**
     * Returns the first failing check's message, or null when all pass. The inherited config check
     * runs before the null check on reqBo.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        String validateConfig = super.init();
        if (!StringUtils.isEmpty(validateConfig)) {
            return validateConfig;
        }
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        // The fee must be present and must not render as an empty string.
        if (null == reqBo.getPayFee() || StringUtils.isEmpty(reqBo.getPayFee().toString())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // This minimum length is what makes payMemno's last-15 substring in dealPay safe.
        if (reqBo.getPayOrderId().length() < 15) {
            return "入参对象属性'payOrderId'长度不能少于15位";
        }
        if (StringUtils.isEmpty(reqBo.getPayTransParam())) {
            return "入参对象属性'payTransParam'不能为空";
        }
        return null;
    }

}
