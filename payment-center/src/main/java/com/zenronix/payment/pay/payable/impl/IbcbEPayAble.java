/*
 * Builds and submits an ICBC online payment order application for one internal payment request,
 * and adjusts callback results. dealPay first runs validateArgs, which checks the parent
 * configuration through init, then the request fields, then the parent's paraMap check. It then
 * reads the notify and application URLs from properties and builds one payee entry and one goods
 * entry from paraMap and payTransParam. It sets the database time as the submit time and sends a
 * signed request through DefaultIcbcClient. Validation, configuration, bank-exception and
 * rejection failures return respCode "8888"; success returns "0000" with the bank's redirect
 * parameter as webUrl. dealCallBack delegates to the parent and, for refunds, copies the pay ids
 * into the refund ids.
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
 * @Description: 中国工商银行电子支付Impl
 */
@Service
public class IbcbEPayAble extends AbstractIcbcPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(IbcbEPayAble.class);

    /**
     * Source of the icbc.epay.notify.url and icbc.epay.url values, looked up by key in dealPay.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Used only for getDBDate, so the submit time follows the database clock rather than the JVM
     * clock.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

    /**
     * 返回当前服务支付模式编码
     *
     * @return 返回当前服务支付模式编码
     */
    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.ICBC_E_PAY.getPayMethod();
    }

    /**
     * 第三方支付统一处理接口
     *
     * @param reqBo 内部支付服务支付请求参数对象
     * @return 返回三方支付统一响应对象(只包含成功、失败和重定向地址参数)
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        // Created before validation so every early return carries a filled code and description.
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // An empty result means every check passed; otherwise it is the first failing message. It
        // runs before any reqBo access, so a null reqBo is reported instead of throwing.
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            // 校验不通过时
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败："+ validateStr);
            return retBo;
        }
        // Both URLs must be configured before the request is built; the notify URL is checked
        // first, so its message wins when both are missing.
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
        // The two account values are not checked here; validateArgs ends by passing this same map
        // to the parent's validateParaMap.
        Map<String, String> paraMap = reqBo.getParaMap();
        // 收款账号账号 必填
        String accountNo = paraMap.get("accountNo");
        // 收款账号账户名称 必填
        String accountName = paraMap.get("accountName");

        // The toString calls rely on validateArgs having rejected empty payerAccNo and
        // payerAccName, so neither value is null here.
        Map<String, Object> payTransMap = reqBo.getPayTransParam();
        // 付款人账号 必填
        String payerAccNo = payTransMap.get("payerAccNo").toString();
        // 付款人账户名称 必填
        String payerAccName = payTransMap.get("payerAccName").toString();


        //收款子户信息
        List<MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo> recvMallInfoList = new ArrayList<>();
        // accountNo fills both the mall code and the payee account, and accountName fills both the
        // mall name and the payee company name.
        MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo recvMallInfo = new MybankPayCpayCppayapplyRequestV2.BeanRecvMallInfo();
        recvMallInfo.setMallCode(accountNo);
        recvMallInfo.setMallName(accountName);
        recvMallInfo.setPayeeCompanyName(accountName);
        recvMallInfo.setPayeeSysflag("1");
        recvMallInfo.setPayeeAccno(accountNo);
        // 金额 必填
        recvMallInfo.setPayAmount(reqBo.getPayFee().toString());
        recvMallInfoList.add(recvMallInfo);

        // 商品信息
        List<MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo> goodsInfoList = new ArrayList<>();
        MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo goodsInfo = new MybankPayCpayCppayapplyRequestV2.BeanGoodsInfo();

        // 子订单号 必填，取序列号后5位
        String subId = String.valueOf(PayProSequence.nextId());
        // The sequence id string must have at least five characters, or substring throws; for
        // example, id 1234567890123 gives the sub id "90123".
        goodsInfo.setGoodsSubId(subId.substring(subId.length() - 5));
        // 商品名称 必填
        goodsInfo.setGoodsName(reqBo.getDetailName());
        goodsInfo.setPayeeCompanyName(accountName);
        // 数量 必填 ，输入默认为1
        goodsInfo.setGoodsNumber("1");
        goodsInfo.setGoodsUnit("单");
        // 金额 必填
        goodsInfo.setGoodsAmt(reqBo.getPayFee().toString());
        goodsInfoList.add(goodsInfo);

        // 初始化请求
        DefaultIcbcClient client = new DefaultIcbcClient(super.ICBC_APP_ID, "RSA2", super.ICBC_PRIVATE_KEY, super.ICBC_PUBLIC_KEY);
        MybankPayCpayCppayapplyRequestV2 request = new MybankPayCpayCppayapplyRequestV2();
        request.setServiceUrl(icbcUrl);
        MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz bizContent = new MybankPayCpayCppayapplyRequestV2.MybankPayCpayCppayapplyRequestV2Biz();
        // payOrderId is sent as the partner sequence and the order code, and its last 15
        // characters are sent as the pay memo number. validateArgs refuses an id shorter than 15
        // characters.
        String payOrderId = reqBo.getPayOrderId();
        // 协议编号 必填
        bizContent.setAgreeCode(super.ICBC_AGREEMENT_CODE);
        // 合作方支付流水 必填
        bizContent.setPartnerSeq(payOrderId);
        // 支付渠道 必填
        bizContent.setPayChannel("1");
        // 是否国际卡 必填
        bizContent.setInternationalFlag("1");
        // 支付方式  必填
        bizContent.setPayMode("1");
        // 支付实体 必填
        bizContent.setPayEntitys("1");
        // 是否异步通知 必填
        bizContent.setAsynFlag("0");
        // 商户请求支付流水号 必填，取支付订单号后15位
        bizContent.setPayMemno(payOrderId.substring(payOrderId.length() - 15));
        // 订单编号 必填
        bizContent.setOrderCode(payOrderId);
        // 订单金额 必填
        bizContent.setOrderAmount(reqBo.getPayFee().toString());
        // 订单币种 必填
        bizContent.setOrderCurr("001");
        // 支付总金额 必填
        bizContent.setSumPayamt(reqBo.getPayFee().toString());
        // 支付订单附言摘要 选填
        bizContent.setOrderRemark(reqBo.getRemark());
        // 订单提交时间 必填
        DateTime nowTime = new DateTime(payMethodMapper.getDBDate().getDate());
        // Formats the database time as yyyyMMddHHmmss, for example "20181209153045".
        bizContent.setSubmitTime(nowTime.toString("yyyyMMddHHmmss"));
        // In test mode, the time becomes icbcTestTime followed by only the HHmmss of the database
        // time. For example, 15:30:45 gives icbcTestTime + "153045".
        if ("1".equals(super.icbcTest)) {
            // 订单提交时间 必填
            bizContent.setSubmitTime(super.icbcTestTime + nowTime.toString("HHmmss"));
        }
        // 前台通知返回地址 必填
        bizContent.setReturnUrl(reqBo.getRedirectUrl());
        // 后台通知返回地址（异步时有效） 必填
        bizContent.setCallbackUrl(icbcNotifyUrl);
        // 收款子户信息 必填
        bizContent.setPayeeList(recvMallInfoList);
        // 商品信息 必填
        bizContent.setGoodsList(goodsInfoList);
        // 付款人账号 必填
        bizContent.setPayerAccno(payerAccNo);
        // 付款人账户名称	必填
        bizContent.setPayerAccname(payerAccName);

        request.setBizContent(bizContent);
        // The guard skips JSON serialization of the whole request when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("调用中国工商银行的request为：{}", JSON.toJSONString(request));
        }
        MybankPayCpayCppayapplyResponseV2 response = null;
        // A separate sequence value from the one used for the goods sub id.
        String msgId = String.valueOf(PayProSequence.nextId());
        try {
            // Only IcbcApiException is mapped to "8888" here; any other exception leaves dealPay
            // uncaught.
            response = client.execute(request, msgId);
        } catch (IcbcApiException e) {
            log.info("调用中国工商银行订单申请接口异常：{}", e.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行订单申请接口异常：" + e.getErrMsg());
            return retBo;
        }
        log.info("调用中国工商银行订单申请接口得到的结果：{}", JSON.toJSONString(response));
        // The bank may return a response that is not an exception but still reports failure; its
        // returnMsg is passed to the caller.
        if (!response.isSuccess()) {
            log.info("调用中国工商银行订单申请接口下单失败：{}", response.getReturnMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用中国工商银行订单申请接口下单失败：" + response.getReturnMsg());
            return retBo;
        }

        // Copies the matching properties first, so the code, description and webUrl set below
        // override any values of the same name taken from reqBo.
        BeanUtils.copyProperties(reqBo, retBo);
        // 返回成功响应编码
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        retBo.setWebUrl(response.getRedirectParam());
        return retBo;

    }

    /**
     * 第三方支付回调统一处理接口
     *
     * @param reqBo 内部支付服务回到请求参数对象
     * @return 返回调用成功时响应编码0000，并且返回统一交易流水号；否则返回非0000的响应编码
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        // The parent does the parsing. For a refund, the refund order id and refund notify id
        // repeat the pay fields, which stay set.
        PayAbleCallBackRspBo retBo = super.dealCallBack(reqBo);
        if (reqBo.isRefund()) {
            retBo.setRefundOrderId(retBo.getPayOrderId());
            retBo.setRefundNotifyTransId(retBo.getPayNotifyTransId());
        }
        return retBo;
    }

    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        // Configuration errors are reported before the request is checked, and this runs even when
        // reqBo is null.
        String validateConfig = super.init();
        if (!StringUtils.isEmpty(validateConfig)) {
            return validateConfig;
        }
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        // For a non-String value such as payFee, Spring's isEmpty counts only null as empty.
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // This guarantees that the last-15-characters substring in dealPay cannot go out of range.
        if (reqBo.getPayOrderId().length() < 15) {
            return "入参对象属性'payOrderId'长度不能少于15位";
        }
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqData'不能为空";
        }
        // An empty map passes this check; the missing keys are then caught by the two get checks
        // below.
        if (StringUtils.isEmpty(reqBo.getPayTransParam())) {
            return "入参对象属性'payTransParam'不能为空";
        }
        Map<String, Object> payTransParam = reqBo.getPayTransParam();
        if (StringUtils.isEmpty(payTransParam.get("payerAccName"))) {
            return "入参对象属性'busiReqData'中[payerAccName]不能为空";
        }
        if (StringUtils.isEmpty(payTransParam.get("payerAccNo"))) {
            return "入参对象属性'busiReqData'中[payerAccNo]不能为空";
        }
        // The parent's result is returned as-is, either empty for success or its own message.
        return super.validateParaMap(reqBo.getParaMap());
    }

}
