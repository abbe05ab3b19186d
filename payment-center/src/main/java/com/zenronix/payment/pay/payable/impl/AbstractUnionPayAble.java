/*
 * Implements the UnionPay gateway refund and payment-status query for an abstract PayAble base.
 * dealRefund and qryPayStatus follow the same path: validate the request, load the stored pay
 * record (and, for refunds, the refund record), pass paraMap to the SDK config utility, build a
 * field map, sign it, post it to a URL taken from SdkConfig, check the response signature, and
 * copy the response onto the return object. Input errors come back as response codes. Failed
 * lookups, an empty refund response and signature failures are thrown as BusinessException.
 * SdkConfig is read through the static SdkConfig.getConfig(), so loadProperties runs before any
 * request map is built.
 */
package com.zenronix.payment.pay.payable.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;
import com.zenronix.payment.pay.util.UnionPayAcpSdkRspUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public abstract class AbstractUnionPayAble implements PayAble {

    private static Logger LOG = LoggerFactory.getLogger(AbstractUnionPayAble.class);

    /**
     * Backs getOrderPayTrans, the lookup of the stored pay record by payOrderId.
     */
    @Autowired
    private PorderPayTransAtomService pOrderPayTransAtomService;

    /**
     * Backs getOrderRefundTrans. The refund record's creation time becomes the refund txnTime.
     */
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    /**
     * Passed together with fileClient and the request's paraMap to UnionPayAcpSdkConfigUtils in
     * loadProperties.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Used only in getTxnType, which takes the database's current date rather than the JVM clock.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

    @Resource
    private FileClient fileClient;

    /**
     * 银联网关退款
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.info("银联网关支付退款服务：" + reqBo);
        }
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

        // 1：参数校验
        String validataRefundArgStr = validataRefundArg(reqBo);
        // The validator returns null or an empty string when the input passes. Any other text is a
        // failure, returned as code 212029 without throwing and before any lookup or network call.
        if (!StringUtils.isEmpty(validataRefundArgStr)) {
            retBo.setRespCode("212029");
            retBo.setRespDesc("入参校验失败：" + validataRefundArgStr);
            return retBo;
        }

        // 2：查询支付平台流水相关信息
        String payOrderId = reqBo.getPayOrderId();
        // getOrderPayTrans throws instead of returning null, so orderInfo is non-null from here
        // on.
        PorderPayTransAtomRspBo orderInfo = getOrderPayTrans(payOrderId);

        // 3：查询支付平台退款流水相关信息
        String refundOrderId = reqBo.getRefundOrderId();
        // A missing refund record aborts the refund with 216025 before anything is sent.
        PorderRefundTransAtomRspBo refundTransInfo = getOrderRefundTrans(refundOrderId);

        // 4：判断交易类型
        String txnType = getTxnType(orderInfo);

        // 5：加载参数
        Map<String, String> paraMap = reqBo.getParaMap();
        // This must stay ahead of createRefundReqData, which reads version, signMethod and backUrl
        // from SdkConfig.getConfig().
        loadProperties(paraMap);

        // 6：封装银联对象
        Map<String, String> requestData = createRefundReqData(reqBo, orderInfo, txnType, refundTransInfo);

        // The charset passed to sign and post matches the "encoding" field placed in the request
        // map.
        Map<String, String> reqData = AcpService.sign(requestData, "UTF-8");
        String reqUrl = SdkConfig.getConfig().getBackRequestUrl();


        Map<String, String> rspData = AcpService.post(reqData, reqUrl, "UTF-8");

        // An empty response map is treated as no reply and thrown as 216026 before the signature
        // check runs.
        if (rspData.isEmpty()) {
            LOG.error("银联退款接口返回空值");
            throw new BusinessException("216026", "银联退款接口返回空值");
        }
        try {
            if (!AcpService.validate(rspData, "UTF-8")) {
                LOG.error("银联接口返回后校验签名失败");
                throw new BusinessException("216026", "银联接口返回后校验签名失败");
            }
        } catch (Exception e) {
            LOG.error("银联接口返回后校验签名异常：" + e);
            throw new BusinessException("216026", "银联接口返回后校验签名异常：" + e);
        }

        // retBo is filled in place. The returned reference is the same object, so it is ignored
        // here.
        sortRefundRetBo(rspData, reqBo, retBo);

        return retBo;
    }

    /**
     * 交易状态查询
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.info("银联网关支付交易状态查询服务：" + reqBo);
        }
        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();

        // 1：参数校验
        String validataQryArgStr = validataQryArg(reqBo);
        // Uses the same null-or-empty convention as the refund path, but with code 212028.
        if (!StringUtils.isEmpty(validataQryArgStr)) {
            retBo.setRespCode("212028");
            retBo.setRespDesc("入参校验失败：" + validataQryArgStr);
            return retBo;
        }
        // 2：查询支付平台流水相关信息
        String payOrderId = reqBo.getPayOrderId();
        PorderPayTransAtomRspBo orderInfo = getOrderPayTrans(payOrderId);

        // 3：加载参数
        Map<String, String> paraMap = reqBo.getParaMap();
        // As in dealRefund, the config utility is called before createRequestData reads version
        // and signMethod from SdkConfig.
        loadProperties(paraMap);

        // 4：封装银联对象
        Map<String, String> requestData = createRequestData(reqBo, orderInfo);

        Map<String, String> reqData = AcpService.sign(requestData, "UTF-8");
        // The query goes to the single-query URL, while refunds go to the back request URL.
        String requestUrl = SdkConfig.getConfig().getSingleQueryUrl();

        Map<String, String> rspData = AcpService.post(reqData, requestUrl, "UTF-8");

        try {
            if (!AcpService.validate(rspData, "UTF-8")) {
                LOG.error("银联查询接口返回后校验签名失败");
                throw new BusinessException("216025", "银联查询接口返回后校验签名失败");
            }
        } catch (Exception e) {
            LOG.error("银联查询接口返回后校验签名异常：" + e);
            throw new BusinessException("216025", "银联查询接口返回后校验签名异常：" + e);
        }

        // Only a response whose signature passed reaches this mapping step.
        sortQueryRetBo(reqBo, retBo, rspData);

        return retBo;
    }

    /**
     * 银联异步通知
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        return null;
    }


    private void loadProperties(Map<String, String> paraMap) {
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, paraMap);
    }

    /**
     * 封装银联退款对象
     */
    private Map<String, String> createRefundReqData(PayAbleRefundReqBo reqBo, PorderPayTransAtomRspBo orderInfo,
                                                    String txnType, PorderRefundTransAtomRspBo refundTransInfo) {
        // Builds the refund request map. It only reads reqBo, orderInfo and refundTransInfo and
        // does not change them.
        Map<String, String> requestData = new HashMap<>(32);

        requestData.put("version", SdkConfig.getConfig().getVersion());                 //版本号
        requestData.put("encoding", "UTF-8");                                           //字符集编码
        requestData.put("signMethod", SdkConfig.getConfig().getSignMethod());           //签名方法
        requestData.put("txnType", txnType);                                            //交易类型，31撤销，04退货
        requestData.put("txnSubType", "00");                                            //交易子类
        requestData.put("bizType", "000201");                                           //业务类型
        requestData.put("channelType", "07");                                           //渠道类型
        // merId is present here because validataRefundArg rejects a paraMap without it.
        requestData.put("merId", reqBo.getParaMap().get("merId"));                      //商户号码
        requestData.put("accessType", "0");                                             //接入类型
        requestData.put("orderId", reqBo.getRefundOrderId());                           //退款订单号
        // txnTime comes from the stored refund record and not from the current clock, so the same
        // refundOrderId always carries the same orderId and txnTime pair.
        String txnTime = DateUtils.dateToStr(refundTransInfo.getCreateTime(), "yyyyMMddHHmmss");
        requestData.put("txnTime", txnTime);                                            //退款流水创建时间，格式为yyyyMMddHHmmss
        requestData.put("currencyCode", "156");                                         //交易币种
        // The fee goes through longValue() and BigDecimal and back to a long, so a refundFee of
        // 1500 is sent as the string "1500".
        requestData.put("txnAmt", new BigDecimal(reqBo.getRefundFee().longValue()).longValue() + "");  //退款金额
        requestData.put("backUrl", SdkConfig.getConfig().getBackUrl());                 //后台通知地址
        // Links the refund to the original payment through the payment notification id stored on
        // the pay record.
        requestData.put("origQryId", orderInfo.getPayNotifyTransId());                  //原消费的queryId
        return requestData;
    }

    /**
     * 封装银联查询对象
     */
    private Map<String, String> createRequestData(PayAbleQryPayStatusReqBo reqBo, PorderPayTransAtomRspBo orderInfo) {
        // Builds the query map with the fixed txnType "00". The original payment is identified by
        // orderId and txnTime.
        Map<String, String> requestData = new HashMap<>(32);
        requestData.put("version", SdkConfig.getConfig().getVersion());                 //版本号
        requestData.put("encoding", "UTF-8");                                           //字符集编码
        requestData.put("signMethod", SdkConfig.getConfig().getSignMethod());           //签名方法
        requestData.put("txnType", "00");                                               //交易类型
        requestData.put("txnSubType", "00");                                            //交易子类
        requestData.put("bizType", "000201");                                           //业务类型
        String merId = reqBo.getParaMap().get("merId");
        requestData.put("merId", merId);                                                //商户号码
        requestData.put("accessType", "0");                                             //接入类型

        // The query's orderId is the pay order id, while in a refund request orderId is the refund
        // order id.
        requestData.put("orderId", reqBo.getPayOrderId());                              //商户订单号
        // 商户发起交易时间，取支付流水创建时间，格式yyyyMMddHHmmss
        DateTime dateTime = new DateTime(orderInfo.getCreateTime());
        // The pay record's creation time is formatted into the 14-digit yyyyMMddHHmmss pattern.
        requestData.put("txnTime", dateTime.toString("yyyyMMddHHmmss"));
        return requestData;
    }

    /**
     * 处理银联返回参数，封装赋值退款结果返回对象
     */
    private PayAbleRefundRspBo sortRefundRetBo(Map<String, String> rspData, PayAbleRefundReqBo reqBo, PayAbleRefundRspBo retBo) {
        String respcode = rspData.get("respCode");

        // On failure only respCode, respDesc and refundMsg are set. Request fields are not copied
        // back.
        if (!UnionPayAcpSdkRspUtils.isSuccess(respcode)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("失败");
            retBo.setRefundMsg(rspData.get("respMsg"));
            return retBo;
        }

        // Matching properties are copied from the request first, so the codes and ids set below
        // take precedence over same-named request properties.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        retBo.setRefundTransId(rspData.get("queryId"));
        retBo.setTradeTime(rspData.get("txnTime"));
        return retBo;
    }

    /**
     * 处理银联返回参数，封装赋值支付结果返回对象
     */
    private PayAbleQryPayStatusRspBo sortQueryRetBo(PayAbleQryPayStatusReqBo reqBo, PayAbleQryPayStatusRspBo retBo,
                                                    Map<String, String> rspData) {
        String respcode = rspData.get("respCode");

        // Here the query call itself failed, so payStatus stays unset and respCode is 212028.
        if (!UnionPayAcpSdkRspUtils.isSuccess(respcode)) {
            retBo.setRespCode("212028");
            retBo.setRespDesc(rspData.get("respMsg"));
            return retBo;
        }

        String oriRespCode = rspData.get("origRespCode");
        // origRespCode is the original payment's outcome. "00" maps to SUCCESS, "03", "04" and
        // "05" map to PAYING, and any other value, including a missing one, maps to FAIL. In all
        // three cases respCode is "0000" because the query call itself succeeded.
        if ("00".equals(oriRespCode)) {
            //成功
            retBo.setPayStatus("SUCCESS");
            retBo.setPayStatusMsg(rspData.get("origRespMsg"));
            retBo.setRespCode("0000");
            retBo.setRespDesc("银联支付状态查询成功");
        } else if ("03".equals(oriRespCode) || "04".equals(oriRespCode) || "05".equals(oriRespCode)) {
            //处理中
            retBo.setPayStatus("PAYING");
            retBo.setPayStatusMsg(rspData.get("origRespMsg"));
            retBo.setRespCode("0000");
            retBo.setRespDesc(rspData.get("respMsg"));
        } else {
            //其他应答码为失败
            retBo.setPayStatus("FAIL");
            retBo.setPayStatusMsg(rspData.get("origRespMsg"));
            retBo.setRespCode("0000");
            retBo.setRespDesc(rspData.get("respMsg"));
        }
        // The amount is parsed only when present. A non-empty, non-numeric txnAmt would throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(rspData.get("txnAmt"))) {
            retBo.setRealFee(Long.valueOf(rspData.get("txnAmt")));
        }

        // Copying runs after the status fields are set, so a same-named property on reqBo would
        // overwrite them. payNotifyTransId and tradeTime are set afterwards and keep the response
        // values.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setPayNotifyTransId(rspData.get("queryId"));
        retBo.setTradeTime(rspData.get("txnTime"));

        return retBo;
    }

    /**
     * Public lookup shared by both flows. Any exception from the atom service and a null result
     * are both turned into a 216025 BusinessException naming the payOrderId.
     */
    public PorderPayTransAtomRspBo getOrderPayTrans(String payOrderId) {
        PorderPayTransAtomReqBo queryOrderInfoReq = new PorderPayTransAtomReqBo();
        queryOrderInfoReq.setPayOrderId(payOrderId);
        PorderPayTransAtomRspBo orderInfo;

        try {
            orderInfo = pOrderPayTransAtomService.queryOrderPayTransByPayOrderId(queryOrderInfoReq);
        } catch (Exception e) {
            LOG.error("查询支付流水(payOrderId = " + payOrderId + ")异常");
            throw new BusinessException("216025", "查询支付流水(payOrderId = " + payOrderId + ")异常");
        }

        if (orderInfo == null) {
            LOG.error("查询支付流水(payOrderId = " + payOrderId + ")返回空值");
            throw new BusinessException("216025", "查询支付流水(payOrderId = " + payOrderId + ")返回空值");
        }

        return orderInfo;
    }

    /**
     * Same contract as getOrderPayTrans, keyed by refundOrderId. Only dealRefund uses it.
     */
    public PorderRefundTransAtomRspBo getOrderRefundTrans(String refundOrderId) {
        PorderRefundTransAtomReqBo queryRefundTrans = new PorderRefundTransAtomReqBo();
        queryRefundTrans.setRefundOrderId(refundOrderId);
        PorderRefundTransAtomRspBo refundTransInfo;

        try {
            refundTransInfo = porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(queryRefundTrans);
        } catch (Exception e) {
            LOG.error("查询退款流水(refundOrderId=" + refundOrderId + ")异常");
            throw new BusinessException("216025", "查询退款流水(refundOrderId=" + refundOrderId + ")异常");
        }

        if (refundTransInfo == null) {
            LOG.error("查询退款流水(refundOrderId = " + refundOrderId + ")返回空值");
            throw new BusinessException("216025", "查询退款流水(refundOrderId = " + refundOrderId + ")返回空值");
        }

        return refundTransInfo;
    }


    /**
     * Returns "31" only when the database date, formatted by dateToStrYYYYMMdd, equals the
     * record's tradeTime string exactly. A tradeTime in any other format, or a null tradeTime,
     * therefore yields "04".
     */
    private String getTxnType(PorderPayTransAtomRspBo orderInfo) {
        //判断当天日期和流水的交易时间是否在同一天：同一天用31撤销，不同天用04退货
        String nowTime = DateUtils.dateToStrYYYYMMdd(payMethodMapper.getDBDate().getDate());
        String tradeTime = orderInfo.getTradeTime();
        if (Objects.equals(nowTime, tradeTime)) {
            //同一天撤销
            return "31";
        }
        //不同天退货
        return "04";
    }

    /**
     * Returns the first failing check's message, or null when all checks pass.
     */
    private String validataQryArg(PayAbleQryPayStatusReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        // Spring's StringUtils.isEmpty(Object) is true only for null or "", so this catches a null
        // map. An empty map passes here and is then rejected by the merId check.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        String merId = reqBo.getParaMap().get("merId");
        if (StringUtils.isEmpty(merId)) {
            return "入参对象属性paraMap中(merid)不能为空";
        }
        return null;
    }


    /**
     * The checks run in a fixed order, and only the first failing message is returned.
     */
    private String validataRefundArg(PayAbleRefundReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        // refundFee is not a String, so this check only rejects null. Zero or negative fees pass.
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            return "入参对象属性refundFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性refundOrderId不能为空";
        }
        String merId = reqBo.getParaMap().get("merId");
        if (StringUtils.isEmpty(merId)) {
            return "入参对象属性paraMap中(merid)不能为空";
        }

        return null;
    }

}
