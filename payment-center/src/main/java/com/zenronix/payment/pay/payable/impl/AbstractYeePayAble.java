/*
 * Implements the Yeepay side of the PayAble contract: refunds, payment and refund callback
 * notifications, and payment status queries. Each public operation validates its input and builds
 * a Yeepay SDK request from the request's paraMap and the configured platform merchant number. It
 * then calls the shared static TradeClient and maps the SDK result's code and status onto respCode
 * "0000" for success or "8888" for failure. Refunds read sub-order rows and may call the
 * pay-parameter service to choose the merchant number. Callbacks decrypt an RSA2048 digital
 * envelope before parsing the business data.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayProQueryPayParaAtomService;
import com.zenronix.payment.pay.atom.PayQueryDivideDetailService;
import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PayProQueryPayParaAtomRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.PSubOrderMapper;
import com.zenronix.payment.pay.dao.po.PSubOrderPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.YeePayNotifyBO;
import com.zenronix.payment.pay.payable.impl.transbo.YeePayNotifyBusiDataBO;
import com.zenronix.payment.pay.payable.impl.transbo.YeePayRefundNotifyBusiDataBO;
import com.yeepay.yop.sdk.service.trade.TradeClient;
import com.yeepay.yop.sdk.service.trade.TradeClientBuilder;
import com.yeepay.yop.sdk.service.trade.model.OrderQueryYopQueryOrderResDTOResult;
import com.yeepay.yop.sdk.service.trade.model.RefundResponseRefundDTOResult;
import com.yeepay.yop.sdk.service.trade.request.OrderQueryRequest;
import com.yeepay.yop.sdk.service.trade.request.RefundRequest;
import com.yeepay.yop.sdk.service.trade.response.OrderQueryResponse;
import com.yeepay.yop.sdk.service.trade.response.RefundResponse;
import com.yeepay.yop.sdk.utils.DigitalEnvelopeUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 功能：易宝支付抽象类
 */
@Service
public abstract class AbstractYeePayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(AbstractYeePayAble.class);

    /**
     * Status strings as Yeepay returns them; FAIL and FAILED both exist because the payment query
     * result is matched against FAIL while the refund result is matched against FAILED.
     */
    private static final String SUCCESS = "SUCCESS";
    private static final String FAIL = "FAIL";
    private static final String FAILED = "FAILED";
    private static final String PROCESSING = "PROCESSING";
    private static final String CLOSE = "CLOSE";
    private static final String TIME_OUT = "TIME_OUT";
    private static final String RSA2048 = "RSA2048"; //解密算法
    private static final String MERCHANT_NO = "merchantNo";
    //判断所有接口是否处理成功
    private static final String OPR00000 = "OPR00000";
    private static final String DEAL_DIVIDE = "DEAL_DIVIDE";
    //易宝调用接口客户端
    private static final TradeClient api = TradeClientBuilder.builder().build();

    /**
     * When the property is absent the default "123" is injected, so startup does not fail without
     * it and that value is sent as the parent merchant number.
     */
    @Value("${yee.pay.platform.merchantNo:123}")
    private String platformMerchantNo; //易宝分配给平台的id

    @Value("${yee.pay.refund.notify.url:123}")
    private String refundNotifyUrl; //易宝退款异步通知地址

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    @Autowired
    private PayProQueryPayParaAtomService payProQueryPayParaAtomService;  //获取商户id参数查询服务

    @Autowired
    private PayQueryDivideDetailService payQueryDivideDetailService;

    @Autowired
    private PSubOrderMapper pSubOrderMapper;

    /**
     * Validates the request, chooses the order id, merchant number and unique order number, sends
     * the refund, and hands the SDK result to sortRefundRspBO. Validation failures, SDK exceptions
     * and an empty response each return "8888" with a description instead of throwing.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        PayAbleRefundRspBo rspBO = new PayAbleRefundRspBo();
        //1.请求参数校验
        String validateArgStr = validateRefundArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("入参校验失败：" +validateArgStr);
            return rspBO;
        }

        //2.生成易宝支付需要的退款请求参数
        Map<String, String> paraMap = reqBo.getParaMap();
        String payOrderId = null;
        String merchantNo = null;
        String uniqueOrderNo = null;
        // The lookup example filters by the order id as a string, status "0", and a merchant id
        // carried in refundExtendValue5.
        PSubOrderPO pSubOrderPO = new PSubOrderPO();
        pSubOrderPO.setOrderId(String.valueOf(reqBo.getOrderId()));
        pSubOrderPO.setStatus("0");
        pSubOrderPO.setMerchantId(reqBo.getRefundExtendValue5());
        // If a status "0" sub-order exists for this order and merchant, the refund uses only the
        // first one found. It takes that sub-order's id and notify trans id, and looks up the
        // merchant number by the sub-order's merchantId. Otherwise the refund uses the request's own
        // ids and the merchantNo from paraMap.
        List<PSubOrderPO> subOrderList = pSubOrderMapper.getList(pSubOrderPO);
        if (!CollectionUtils.isEmpty(subOrderList)) {
            PSubOrderPO subPo = subOrderList.get(0);
            payOrderId = subPo.getSubOrderId();
            // getMerchantNo sits outside the try block, so a non-numeric merchantId
            // (NumberFormatException) or a failed parameter lookup (BusinessException) propagates
            // out of dealRefund.
            merchantNo = this.getMerchantNo(subPo.getMerchantId());
            uniqueOrderNo = subPo.getPayNotifyTransId();
        } else {
            payOrderId = reqBo.getPayOrderId();
            merchantNo = paraMap.get(MERCHANT_NO);
            uniqueOrderNo = reqBo.getPayNotifyTransId();

        }
        RefundRequest request = new RefundRequest();
        request.setOrderId(payOrderId);
        request.setParentMerchantNo(this.platformMerchantNo); //易宝给平台的id
        request.setMerchantNo(merchantNo);
        // The refund order id becomes Yeepay's refund request number; the refund callback returns
        // it as refundRequestId, and dealCallBack maps it back to refundOrderId.
        request.setRefundRequestId(reqBo.getRefundOrderId()); //unique
        request.setUniqueOrderNo(uniqueOrderNo); //易宝支付成功后返回的唯一标识
        // Converts fen to a yuan string, e.g. refundFee 1050 gives 1050.0 / 100 = "10.5", and 100
        // gives "1.0".
        request.setRefundAmount(fen2Yuan(reqBo.getRefundFee())); //单位元
        request.setDescription(reqBo.getRefundReason());
        request.setNotifyUrl(this.refundNotifyUrl); //配置文件里找

        log.info("易宝支付退款请求报文，request:{}", JSON.toJSONString(request));

        //3.退款处理
        RefundResponse response = null;
        try {
            response = api.refund(request);
            // response.getResult() is dereferenced inside the try, so a null response is reported
            // through the catch branch with the exception text.
            log.info("易宝支付退款响应报文， result:{}", JSON.toJSONString(response.getResult()));
        } catch (Exception e) {
            log.error("Exception when calling TradeClient#refund, ex:", e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("易宝支付退款异常：" +e);
            return rspBO;
        }
        if (ObjectUtils.isEmpty(response)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("易宝支付退款异常：退款响应信息为空");
            return rspBO;
        }
        //4.解析退款响应报文
        RefundResponseRefundDTOResult result = response.getResult();
        // sortRefundRspBO writes its outcome into rspBO, which is returned as is.
        sortRefundRspBO(reqBo, result, rspBO);

        return rspBO;
    }

    /**
     * reqData is JSON carrying an encrypted response and a customerIdentification. The isRefund
     * flag decides whether the decrypted text is parsed as refund or payment data. Exceptions from
     * parsing or decryption are not caught here.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        log.info("进入易宝支付回调处理方法：{}" + JSON.toJSONString(reqBo));
        //1.处理回调接口参数
        PayAbleCallBackRspBo rspBO = new PayAbleCallBackRspBo();
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            log.error("易宝回调处理方法入参校验失败：参数'reqData'不能为空");
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("易宝支付回调处理方法入参校验失败：参数'reqData'不能为空");
            return rspBO;
        }

        //2.获取业务数据
        {
            String reqData = reqBo.getReqData();

            YeePayNotifyBO yeePayNotifyBO = JSON.parseObject(reqData, YeePayNotifyBO.class);
            // The SDK's digital-envelope utility turns the encrypted response into plaintext JSON
            // using the customer identification and the RSA2048 algorithm name.
            String plaintext = DigitalEnvelopeUtils.decrypt(yeePayNotifyBO.getResponse(), yeePayNotifyBO.getCustomerIdentification(), RSA2048);

            if (reqBo.isRefund()) {
                YeePayRefundNotifyBusiDataBO yeePayRefundNotifyBusiDataBO = JSON.parseObject(plaintext, YeePayRefundNotifyBusiDataBO.class);
                if (SUCCESS.equals(yeePayRefundNotifyBusiDataBO.getStatus())) {
                    rspBO.setRefundOrderId(yeePayRefundNotifyBusiDataBO.getRefundRequestId()); //商户退款请求号
                    rspBO.setRefundNotifyTransId(yeePayRefundNotifyBusiDataBO.getUniqueRefundNo()); //退款流水号
                    //退款成功时间
                    String tradeTime = yeePayRefundNotifyBusiDataBO.getRefundSuccessDate().
                            replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "");
                    // Stripping spaces, hyphens and colons turns a "yyyy-MM-dd HH:mm:ss" string
                    // into "yyyyMMddHHmmss", the same form sortRefundRspBO produces for refund
                    // time.
                    rspBO.setTradeTime(tradeTime);
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("成功");

                } else {
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("失败");
                }
                // Refund notifications return here, so they never reach the payment parsing below.
                return rspBO;
            }

            YeePayNotifyBusiDataBO yeePayNotifyBusiDataBO = JSON.parseObject(plaintext, YeePayNotifyBusiDataBO.class);
            log.info("易宝支付回调业务参数明文：{}", JSON.toJSONString(yeePayNotifyBusiDataBO));
            // fastjson returns null for empty plaintext, and that case answers "8888" rather than
            // failing later on getStatus().
            if (ObjectUtils.isEmpty(yeePayNotifyBusiDataBO)) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("失败");
                return rspBO;
            }
            if (SUCCESS.equals(yeePayNotifyBusiDataBO.getStatus())) {
                // The payment success date is passed through unchanged, unlike the refund time,
                // which is reformatted above.
                rspBO.setTradeTime(yeePayNotifyBusiDataBO.getPaySuccessDate());
                rspBO.setPayOrderId(yeePayNotifyBusiDataBO.getOrderId());
                rspBO.setPayNotifyTransId(yeePayNotifyBusiDataBO.getUniqueOrderNo());
                // WECHAT maps to the Yeepay WeChat method, ALIPAY to the Yeepay Alipay method, and
                // any other channel, including null, to the plain YEE_PAY method.
                if ("WECHAT".equals(yeePayNotifyBusiDataBO.getChannel())) {
                    rspBO.setPayMethod(PayProConstants.PayMethod.YEE_PAY_WECHAT_CODE.getPayMethod());
                } else if ("ALIPAY".equals(yeePayNotifyBusiDataBO.getChannel())) {
                    rspBO.setPayMethod(PayProConstants.PayMethod.YEE_PAY_ALI_CODE.getPayMethod());
                } else {
                    rspBO.setPayMethod(PayProConstants.PayMethod.YEE_PAY.getPayMethod()); //默认
                }
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("成功");
            }else {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("失败");
            }

        }

        return rspBO;
    }


    /**
     * Unlike dealRefund, the merchant number always comes from paraMap and no sub-order lookup is
     * made. SDK exceptions are logged and swallowed, and the null response that remains then
     * yields "8888".
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        PayAbleQryPayStatusRspBo rspBo = new PayAbleQryPayStatusRspBo();

        String validateArgStr = validateQryArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("入参校验失败：" +validateArgStr);
            return rspBo;
        }
        //组织易宝支付APISDK支付状态查询参数
        Map<String, String> paraMap = reqBo.getParaMap();
        String merchantNo = paraMap.get(MERCHANT_NO);

        OrderQueryRequest request = new OrderQueryRequest();
        request.setParentMerchantNo(this.platformMerchantNo);
        request.setMerchantNo(merchantNo);
        request.setOrderId(reqBo.getPayOrderId());

        OrderQueryResponse response = null;
        try {
            response = api.orderQuery(request);
            log.info("易宝支付查询订单信息，result:{}", JSON.toJSONString(response.getResult()));
        } catch (Exception e) {
            log.error("易宝支付查询订单信息异常", e);
        }

        if (response == null ) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("查询易宝支付订单信息失败");
            return rspBo;
        }

        OrderQueryYopQueryOrderResDTOResult result = response.getResult();
        sortQryStatusRspBo(reqBo,result,rspBo);

        return rspBo;
    }


    /**
     * A missing result or a code other than OPR00000, compared case-insensitively here, means
     * failure. Otherwise respCode is preset to "0000", so FAIL, CLOSE and TIME_OUT still report a
     * successful query and carry the outcome in payStatus. Only an unrecognised status overrides
     * respCode with "212008". A null status makes the String switch throw NullPointerException.
     */
    private void sortQryStatusRspBo(PayAbleQryPayStatusReqBo reqBo,
                                    OrderQueryYopQueryOrderResDTOResult result,
                                    PayAbleQryPayStatusRspBo rspBo) {
        if(ObjectUtils.isEmpty(result) || !OPR00000.equalsIgnoreCase(result.getCode())) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("失败");
            return;
        }

        //赋值
        rspBo.setOrderId(reqBo.getOrderId());
        rspBo.setPayOrderId(reqBo.getPayOrderId());
        //默认响应码成功
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("查询成功");
        //判断和设置支付状态和支付时间
        String yeeStatus = result.getStatus();
        switch (yeeStatus) {
            case SUCCESS:
                log.debug("进入支付中心查询易宝支付成功订单-----------------------------------");
                rspBo.setTradeTime(result.getPaySuccessDate());
                //暂时支付金额为元，要转换为分进行返回
                rspBo.setRealFee(yuan2Fen(result.getRealPayAmount()));
                rspBo.setPayStatus(SUCCESS); //平台定义的请求状态增加成功状态
                rspBo.setPayNotifyTransId(result.getUniqueOrderNo()); //流水号
                rspBo.setPayStatusMsg("支付成功");
                break;
            case FAIL:
                log.debug("进入支付中心查询易宝支付失败订单-----------------------------------");
                rspBo.setPayStatus("FAIL"); //平台定义的请求状态增加失败状态
                rspBo.setPayStatusMsg("订单支付失败");
                break;
            case PROCESSING:
                log.debug("进入支付中心查询易宝支付处理中订单-----------------------------------");
                rspBo.setPayStatus("PAYING");
                rspBo.setPayStatusMsg("用户支付中");
                break;
            case CLOSE:
                log.debug("进入支付中心查询易宝支付已关闭订单-----------------------------------");
                rspBo.setPayStatus("CLOSED");
                rspBo.setPayStatusMsg("订单已关闭");
                break;
            case TIME_OUT:
                log.debug("进入支付中心查询易宝支付已超时订单-----------------------------------");
                // TIME_OUT shares the FAIL payStatus with a real failure and is told apart only by
                // payStatusMsg.
                rspBo.setPayStatus("FAIL");
                rspBo.setPayStatusMsg("订单已超时");
                break;
            default:
                log.debug("易宝支付返回未知状态值-----------------------------------");
                rspBo.setRespCode("212008");
                rspBo.setRespDesc("易宝支付返回未知状态值");
                rspBo.setPayStatus("FAIL");
                break;
        }
    }


    /**
     * 支付状态请求参数校验
     *
     * @param reqBo 查询请求
     * @return 校验失败信息，校验通过时为null
     */
    public String validateQryArg(PayAbleQryPayStatusReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        return null;
    }


    /**
     * 元转分
     *
     * @return 金额（分）
     */
    private Long yuan2Fen(BigDecimal yuan) {
        // Multiplies in double and rounds half up to a whole fen.
        Double fen = yuan.doubleValue() * 100;
        return Math.round(fen);
    }

    /**
     * 分转元
     *
     * @return 金额（元）
     */
    private String fen2Yuan(Long fen) {
        // The result keeps double formatting, so whole amounts carry a ".0" suffix.
        return String.valueOf(fen.doubleValue() / 100);
    }


    /**
     * 退款处理参数校验
     *
     * @return 校验失败信息，校验通过时为null
     */
    public String validateRefundArg(PayAbleRefundReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap()) || reqBo.getParaMap().isEmpty()) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            return "入参对象属性refundFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性refundOrderId不能为空";
        }
        return null;
    }

    /**
     * 封装退款响应结果
     */
    private void sortRefundRspBO(PayAbleRefundReqBo reqBo,
                                 RefundResponseRefundDTOResult result,
                                 PayAbleRefundRspBo rspBo) {
        // Here the code must equal OPR00000 exactly. When a result exists, Yeepay's own message
        // becomes the description.
        if(ObjectUtils.isEmpty(result) || !OPR00000.equals(result.getCode())) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(result == null ? "失败" : result.getMessage());
            return;
        }

        // Copies same-named properties from the request into the response before the
        // status-specific setters run, so those setters override any copied values.
        BeanUtils.copyProperties(reqBo, rspBo);
        String status = result.getStatus();
        // PROCESSING counts as success without a refund transaction id or time, so the final
        // outcome comes from the refund callback. FAILED and any unknown status end as "8888", and
        // a null status throws NullPointerException from the switch.
        switch (status) {
            case PROCESSING:
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("成功");
                return;
            case SUCCESS:
                rspBo.setRefundTransId(result.getUniqueRefundNo());
                // Joda's DateTime converts the refund request date, not a success date, and
                // formats it as yyyyMMddHHmmss.
                DateTime dateTime = new DateTime(result.getRefundRequestDate());
                String dateStr = dateTime.toString("yyyyMMddHHmmss");
                rspBo.setTradeTime(dateStr);
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("成功");
                return;
            case FAILED:
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("失败");
                break;
            default:
                break;
        }
        rspBo.setRespCode("8888");
        rspBo.setRespDesc("失败");
    }

    /**
     * Looks up the YEE_PAY pay parameters attached to a merchant. A respCode other than "0000"
     * throws BusinessException with the service's description. Otherwise the method returns the
     * "merchantNo" entry of detailAttrs, which is null when that key is absent. A null or
     * non-numeric merchantId makes Long.valueOf throw NumberFormatException.
     */
    public String getMerchantNo(String merchantId) {
        //调用接口查询服务商挂载商户参数
        PayProQueryPayParaAtomReqBo qryPayParaBo = new PayProQueryPayParaAtomReqBo();
        qryPayParaBo.setPayMethod(PayProConstants.PayMethod.YEE_PAY.getPayMethod());
        qryPayParaBo.setMerchantId(Long.valueOf(merchantId));
        PayProQueryPayParaAtomRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaAtomService.queryPayPara(qryPayParaBo);
        if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
            throw new BusinessException("8888", payProQueryPayParaBusiRspBo.getRespDesc());
        }
        Map<String, String> paramMap = payProQueryPayParaBusiRspBo.getDetailAttrs();
        return paramMap.get(MERCHANT_NO);
    }

}
