/*
 * Implements the ChinaPay side of PayAble: submitting refunds, parsing asynchronous notifications,
 * querying payment status, and querying refund status by reusing the payment query. Outgoing
 * requests are built as field maps, signed with SM2 through a SecssUtil created from the
 * merchant's paraMap, and posted as a form. The key=value reply is parsed by dealResult and
 * verified with that same SecssUtil before any code in it is read. Notifications are verified
 * instead with a parameter map looked up per order through PayProGetParamsBusiService. Endpoint
 * URLs and the certificate-download flag come from PayPropertiesVo, and most checked failures come
 * back as respCode 8888 with a reason.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chinapay.secss.SecssConstants;
import com.chinapay.secss.SecssUtil;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.busi.PayProGetParamsBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleChinaPayNotifyDataBean;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 中国银联 公共参数
 *
 */
public abstract class AbstractChinaPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(AbstractChinaPayAble.class);

    /**
     * ChinaPay返回的应答成功标识参数值 <p>
     */
    private static final String CHINA_PAY_SUCCESS = "0000";

    /**
     * ChinaPay返回的退款申请成功标识参数值 <p>
     */
    private static final String CHINA_PAY_REFUND_SUBMITTED = "1003";

    /**
     * Source of the refund, refund-notify and query URLs, and of the china.pay.read.online flag
     * that getSecssUtil reads on every call.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Used only by signatureValidate, to load the signing parameters for the order named in a
     * notification.
     */
    @Autowired
    private PayProGetParamsBusiService payProGetParamsBusiService;

    /**
     * Downloads both certificates to local files when china.pay.read.online is "1".
     */
    @Autowired
    private FileClient fileClient;

    /**
     * Validates input, requires both configured URLs, builds and signs a refund request (TranType
     * 0401), posts it, then verifies and checks the reply. Success means ChinaPay answered 0000 or
     * 1003, so the refund may only be accepted, not finished. Its final state comes from
     * qryRefundStatus or the notification sent to MerBgUrl. Certificate problems throw
     * BusinessException, and an unparsable reply throws from dealResult.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {

        if (log.isDebugEnabled()) {
            log.debug("中国银联新一代支付能力实现类处理退款开始：{}", reqBo);
        }

        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

        // 校验参数
        String validateStr = validateRefundArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        // 读取配置文件中设置的 中国银联支付退款地址
        String chinaPayRefundUrl = payPropertiesVo.getValueByKey("china.pay.refund.url");
        if (StringUtils.isEmpty(chinaPayRefundUrl)) {
            log.error("中国银联（新一代）退款地址未配置，请在配置文件中添加{}", "china.pay.refund.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）退款地址未配置，请在配置文件中添加china.pay.refund.url");
            return retBo;
        }

        // 读取配置文件中设置的 中国银联支付退款通知地址
        String chinaPayNotifyUrl = payPropertiesVo.getValueByKey("china.pay.refund.notify.url");
        if (StringUtils.isEmpty(chinaPayNotifyUrl)) {
            log.error("中国银联（新一代）退款回调通知地址未配置，请在配置文件中添加{}", "china.pay.refund.notify.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）退款回调通知地址未配置，请在配置文件中添加china.pay.refund.notify.url");
            return retBo;
        }

        // validateRefundArgs has already ensured this map holds MerId, both certificate paths and
        // the password.
        Map<String, String> paraMap = reqBo.getParaMap();
        // tradeTime must match yyyyMMddHHmmss, as dealCallBack writes it; Joda throws IllegalArgumentException
        // otherwise, and that exception is not caught here.
        DateTime tradeTime =
                DateTime.parse(reqBo.getTradeTime(), DateTimeFormat.forPattern("yyyyMMddHHmmss"));
        // TranDate and TranTime describe this submission; OriTranDate describes the original
        // payment, taken from the request's trade time.
        DateTime noTime = new DateTime();

        // 拼接参数map
        Map<String, Object> refundReqMap = new HashMap<>(16);
        refundReqMap.put("Version", "20140728");
        refundReqMap.put("AccessType", "0");
        refundReqMap.put("MerId", paraMap.get("MerId"));
        // The refund gets its own merchant order number; qryRefundStatus later queries ChinaPay
        // with this same number.
        refundReqMap.put("MerOrderNo", reqBo.getRefundOrderId());
        refundReqMap.put("TranDate", noTime.toString("yyyyMMdd"));
        refundReqMap.put("TranTime", noTime.toString("HHmmss"));
        refundReqMap.put("OriOrderNo", reqBo.getPayOrderId());
        refundReqMap.put("OriTranDate", tradeTime.toString("yyyyMMdd"));
        refundReqMap.put("RefundAmt", reqBo.getRefundFee().toString());
        refundReqMap.put("TranType", "0401");
        refundReqMap.put("BusiType", "0001");
        // ChinaPay posts the asynchronous refund result to this address.
        refundReqMap.put("MerBgUrl", chinaPayNotifyUrl);

        // 获取签名对象
        SecssUtil secssUtil = getSecssUtil(paraMap);
        // 进行签名
        secssUtil.sign(refundReqMap);
        // 判断签名结果
        if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())) {
            log.error("签名失败：{}：{}", secssUtil.getErrCode(), secssUtil.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("签名失败：" + secssUtil.getErrMsg());
            return retBo;
        }

        // 拼接签名后的参数
        refundReqMap.put("Signature", secssUtil.getSign());
        // 调用中国银联退款请求
        String result = HttpUtil.post(chinaPayRefundUrl, refundReqMap);
        log.info("中国银联（新一代）退款接口返回参数：{}", result);

        // Signature is excluded from signing by getSecssUtil's settings, so it can be added after
        // sign() and still be present for verify() on the reply.
        JSONObject retJson = dealResult(result);

        // 检验签名
        secssUtil.verify(retJson);
        // getErrCode now reflects the verify call, because the SecssUtil that signed the request
        // also checks the reply.
        if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())) {
            log.error("校验签名失败：{}", secssUtil.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("校验签名失败：" + secssUtil.getErrMsg());
            return retBo;
        }

        // 判断返回码
        String resultCode = retJson.getString("respCode");
        // Either code is accepted; for example, a reply with respCode 1003 passes here and yields
        // respCode 0000 below.
        if (!CHINA_PAY_SUCCESS.equals(resultCode) && !CHINA_PAY_REFUND_SUBMITTED.equals(resultCode)) {
            log.error("退款申请失败：{}", retJson.get("respMsg"));
            retBo.setRespCode("8888");
            retBo.setRespDesc("退款申请失败：" + retJson.get("respMsg"));
            return retBo;
        }

        // 退款成功
        reqBo.setTradeTime("");
        // Only same-named properties are copied. Because tradeTime was blanked on the caller's
        // object first, retBo gets an empty trade time, and the request stays modified after
        // return.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * reqData must be the notification as JSON text. The signature is checked against the
     * parameter map stored for the order in MerOrderNo, using the refund flag to choose it. A
     * verified notification whose OrderStatus is not 0000 still returns respCode 0000, but only
     * with a description and no order id or trade time, so callers must tell the two cases apart
     * by those fields.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {

        if (log.isDebugEnabled()) {
            log.debug("中国银联新一代支付能力实现类解析异步通知参数开始：{}", reqBo);
        }

        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();

        // 判断入参对象属性是否为空
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            log.error("入参对象属性'reqData'不能为空");
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参对象属性'reqData'不能为空");
            return retBo;
        }

        // 获得解析JSON对象
        JSONObject notifyJson = JSON.parseObject(reqBo.getReqData());

        // The JSON is re-serialised only to bind it to the bean. Verification below uses
        // notifyJson itself, with every received field, including those the bean does not map.
        PayAbleChinaPayNotifyDataBean notifyDataBean =
                JSON.parseObject(notifyJson.toJSONString(), PayAbleChinaPayNotifyDataBean.class);

        // 获取订单号
        String payOrderId = notifyDataBean.getMerOrderNo();

        // 校验签名
        boolean isSuccess;
        // Exceptions from the parameter lookup or from getSecssUtil, such as a failed certificate
        // download, become respCode 8888 here instead of propagating.
        try {
            isSuccess = signatureValidate(notifyJson, payOrderId, reqBo.isRefund());
        } catch (Exception e) {
            log.error("校验签名异常：" + e);
            retBo.setRespCode("8888");
            retBo.setRespDesc("校验签名失败：" + e.getMessage());
            return retBo;
        }

        if (!isSuccess) {
            log.error("校验签名失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("校验签名失败");
            return retBo;
        }

        // A failed payment is still a handled notification, hence respCode 0000 alongside a
        // failure description.
        if (!"0000".equals(notifyDataBean.getOrderStatus())) {
            // 通知支付结果失败
            log.error("支付机构回调通知，结果为失败");
            retBo.setRespCode("0000");
            retBo.setRespDesc("支付机构回调通知，结果为失败");
            return retBo;
        } else {
            // 交易成功

            // 交易时间
            String tradTimeStr = notifyDataBean.getCompleteDate() + notifyDataBean.getCompleteTime();

            retBo.setPayOrderId(payOrderId);
            // ChinaPay's acquirer sequence id becomes the external transaction id.
            retBo.setPayNotifyTransId(notifyDataBean.getAcqSeqId());
            retBo.setTradeTime(tradTimeStr);
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }
    }

    /**
     * Queries one order with TranType 0502 and version 20150922. The same sign, post, parse and
     * verify steps as dealRefund are used, then the reply's OrderStatus is translated by
     * sortQryStatusRetBo. If ChinaPay's respCode is not 0000, respDesc carries ChinaPay's respMsg
     * unprefixed and payStatus is left unset.
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {

        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();

        // 参数校验
        String validateStr = validateQryArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        // 读取配置文件中设置的 中国银联交易查询地址
        String chinaPayQueryUrl = payPropertiesVo.getValueByKey("china.pay.trans.query.url");
        if (StringUtils.isEmpty(chinaPayQueryUrl)) {
            log.error("中国银联（新一代）交易查询地址未配置，请在配置文件中添加{}", "china.pay.trans.query.url");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中国银联（新一代）交易查询地址未配置，请在配置文件中添加china.pay.trans.query.url");
            return retBo;
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        // validateQryArgs ensured MerId is present before this point.
        String merId = paraMap.get("MerId");

        // 格式化时间
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyyMMddHHmmss");
        // An unpaid pay row has no trade time; its creation time is then used, as qryRefundStatus does.
        DateTime tradDate = StringUtils.isEmpty(reqBo.getTradeTime()) ? new DateTime(reqBo.getCreateTime()) : formatter.parseDateTime(reqBo.getTradeTime());

        // 拼接参数
        Map<String, Object> requestMap = new HashMap<>(16);
        requestMap.put("Version", "20150922");
        requestMap.put("AccessType", "0");
        requestMap.put("MerId", merId);
        requestMap.put("MerOrderNo", reqBo.getPayOrderId());
        // Only the day of tradDate is sent; its time of day is dropped.
        requestMap.put("TranDate", tradDate.toString("yyyyMMdd"));
        requestMap.put("TranType", "0502");
        requestMap.put("BusiType", "0001");

        // 获取签名对象
        SecssUtil secssUtil = getSecssUtil(paraMap);

        // 签名
        secssUtil.sign(requestMap);
        // 判断签名结果
        if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())) {
            log.error("签名失败：{}：{}", secssUtil.getErrCode(), secssUtil.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("签名失败：" + secssUtil.getErrMsg());
            return retBo;
        }

        // 拼接签名后的参数
        requestMap.put("Signature", secssUtil.getSign());

        // 调用中国银联查询请求
        String result = HttpUtil.post(chinaPayQueryUrl, requestMap);

        log.info("中国银联（新一代）交易查询接口返回参数：{}", result);

        JSONObject retJson = dealResult(result);

        // 检验签名
        secssUtil.verify(retJson);
        if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())) {
            log.error("校验签名失败：{}", secssUtil.getErrMsg());
            retBo.setRespCode("8888");
            retBo.setRespDesc("校验签名失败：" + secssUtil.getErrMsg());
            return retBo;
        }

        // 判断返回码
        if (!"0000".equals(retJson.get("respCode"))) {
            // retJson values are strings from dealResult, so the equals check against "0000" is a
            // plain string comparison.
            log.error("交易查询失败：{}", retJson.get("respMsg"));
            retBo.setRespCode("8888");
            retBo.setRespDesc(retJson.getString("respMsg"));
            return retBo;
        }

        // 整理出参
        sortQryStatusRetBo(reqBo, retBo, retJson);
        return retBo;
    }

    /**
     * Reuses qryPayStatus because a refund is queried like any order, by its own MerOrderNo. The
     * resulting payStatus (SUCCESS, FAIL, SUBMITTED or PAYING) is reported as refundStatus. When
     * the query fails before the status mapping runs, refundStatus and statusDesc stay null while
     * respCode is 8888.
     */
    @Override
    public PayAbleQryRefundStatusRspBo qryRefundStatus(PayAbleQryRefundStatusReqBo reqBo) {

        PayAbleQryRefundStatusRspBo retBo = new PayAbleQryRefundStatusRspBo();

        // 重用 qryPayStatus 接口
        // 转换入参
        PayAbleQryPayStatusReqBo statusReqBo = new PayAbleQryPayStatusReqBo();
        // Copies same-named fields, including paraMap and createTime, so the query signs with the
        // same merchant parameters.
        BeanUtils.copyProperties(reqBo, statusReqBo);
        // Fills tradeTime from createTime in yyyyMMddHHmmss form. qryPayStatus would derive the
        // same date from createTime on its own.
        if (StringUtils.isEmpty(reqBo.getTradeTime())) {
            statusReqBo.setTradeTime(new DateTime(reqBo.getCreateTime()).toString("yyyyMMddHHmmss"));
        }
        // The query's MerOrderNo must be the refund order number that dealRefund sent, not the
        // original payment's number.
        statusReqBo.setPayOrderId(reqBo.getRefundOrderId());

        // 调用交易查询接口
        PayAbleQryPayStatusRspBo statusRspBo = qryPayStatus(statusReqBo);

        // 转换出参
        BeanUtils.copyProperties(statusRspBo, retBo);
        retBo.setRefundOrderId(reqBo.getRefundOrderId());
        retBo.setRefundStatus(statusRspBo.getPayStatus());
        retBo.setStatusDesc(statusRspBo.getPayStatusMsg());

        return retBo;
    }

    /**
     * Fills retBo from a verified reply whose respCode was 0000. respCode is preset to 0000 and is
     * only overwritten by the default branch. Completion data and the amount are read only for the
     * two success states.
     */
    private void sortQryStatusRetBo(PayAbleQryPayStatusReqBo reqBo,
                                    PayAbleQryPayStatusRspBo retBo,
                                    JSONObject retJson) {
        // 转换出参
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setPayOrderId(reqBo.getPayOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        // ChinaPay 平台支付状态
        String tradeStatus = retJson.getString("OrderStatus");
        // OrderStatus must be present: switching on a null String throws NullPointerException.
        switch (tradeStatus) {
            // For both codes, CompleteDate plus CompleteTime gives the 14-character yyyyMMddHHmmss
            // trade time.
            case "0000":
            case "1013":
                // 交易时间
                String tradeDate =
                        retJson.getString("CompleteDate") + retJson.getString("CompleteTime");
                retBo.setTradeTime(tradeDate);
                // 外部交易号
                retBo.setPayNotifyTransId(retJson.getString("AcqSeqId"));
                // 实付金额 单位转换： 元 -> 分
                retBo.setRealFee(MoneyUtils.yuanToFen(retJson.getString("OrderAmt")).longValue());
                // 设置SaaS平台支付状态
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("成功(chinaPay)");
                break;
            // 0012 maps to FAIL with a revoked-order message.
            case "0012":
                // 订单已撤销
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("订单已撤销(chinaPay)");
                break;
            // 1003 maps to SUBMITTED, the same code dealRefund accepts as an accepted refund.
            case "1003":
                // 退款等待审核
                retBo.setPayStatus("SUBMITTED");
                retBo.setPayStatusMsg("商户已审核(chinaPay)");
                break;
            // 0001 and 1015 both map to PAYING, meaning the caller should query again later.
            case "0001":
            case "1015":
                // 支付中待查询
                retBo.setPayStatus("PAYING");
                retBo.setPayStatusMsg("交易已提交(chinaPay)");
                break;
            // Any other code yields respCode 212008 and payStatus FAIL, with payStatusMsg left
            // unset.
            default:
                // 交易状态未知
                retBo.setRespCode("212008");
                retBo.setRespDesc("返回未知状态值");
                // 交易状态默认为失败
                retBo.setPayStatus("FAIL");
                break;
        }
    }

    /**
     * Returns the first problem as a message, or null when the request is usable, and checks the
     * same paraMap entries as validateRefundArgs.
     */
    private String validateQryArgs(PayAbleQryPayStatusReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        // Spring's StringUtils.isEmpty(Object) is true only for null or "", so an empty map passes
        // here and is rejected by the MerId check in validateParaMap.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }

        return validateParaMap(reqBo.getParaMap());
    }

    /**
     * Signing helper for subclasses that returns the signature string, or null when signing fails.
     * Each call builds a new SecssUtil, repeating any certificate download.
     */
    protected String doSign(Map<String, String> paramMap, Map<String, String> dataMap) {
        // 获取签名对象
        SecssUtil secssUtil = getSecssUtil(paramMap);
        // 开始签名
        secssUtil.sign(dataMap);
        // 判断签名结果
        if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())) {
            log.error("签名失败：{}：{}", secssUtil.getErrCode(), secssUtil.getErrMsg());
            return null;
        }
        // 获得签名串
        String sign = secssUtil.getSign();
        log.info("得到的签名为：{}", sign);
        // 返回签名串
        return sign;
    }

    /**
     * Returns SecssUtil's raw error code rather than a boolean, so callers compare it with
     * SecssConstants.SUCCESS themselves.
     */
    protected String doVerify(Map<String, String> paramMap, Map<String, String> dataMap) {
        // 获取签名对象
        SecssUtil secssUtil = getSecssUtil(paramMap);
        // 开始验签
        secssUtil.verify(dataMap);
        // 返回 验签结果码
        return secssUtil.getErrCode();
    }

    /**
     * Returns false for a missing Signature, a failed or empty parameter lookup, or a failed
     * verification. Exceptions from getSecssUtil propagate to dealCallBack, which catches them.
     */
    private boolean signatureValidate(JSONObject notifyJson, String payOrderId, boolean isRefund) {

        log.info("校验签名开始");
        // 获得 sign 签名
        String sign = notifyJson.getString("Signature");

        // 判断 notifyJson 签名属性是否为空
        if (StringUtils.isEmpty(sign)) {
            log.error("ChinaPay返回的参数中，没有获取到'Signature'");
            return false;
        }

        // 获取支付参数 map
        PayProGetParamsBusiReqBo getParamsBusiReqBo = new PayProGetParamsBusiReqBo();
        getParamsBusiReqBo.setPayOrderId(payOrderId);
        // The refund flag lets the lookup pick refund rather than payment parameters for the same
        // order number.
        getParamsBusiReqBo.setRefund(isRefund);
        PayProGetParamsBusiRspBo getParamsBusiRspBo =
                payProGetParamsBusiService.getParamMap(getParamsBusiReqBo);
        // The lookup reports failure through its respCode instead of throwing.
        if (!"0000".equals(getParamsBusiRspBo.getRespCode())) {
            log.error("获取支付机构参数map失败：{}", getParamsBusiRspBo.getRespDesc());
            return false;
        }

        // CollectionUtils.isEmpty is true for both a null and an empty map.
        if (CollectionUtils.isEmpty(getParamsBusiRspBo.getParamMap())) {
            log.error("获取支付机构参数map返回为空");
            return false;
        }

        // 获取解签对象
        SecssUtil secssUtil = getSecssUtil(getParamsBusiRspBo.getParamMap());

        // 验签
        secssUtil.verify(notifyJson);
        // A false init result would already have thrown, so a failure here comes from the
        // signature check itself.
        if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())) {
            log.error("ChinaPay返回的应答数据【验签】失败:{}", secssUtil.getErrMsg());
            return false;
        }

        // ChinaPay验签通过
        return true;
    }

    /**
     * Builds a new, initialised SecssUtil for each call from chinaPayCert, merpfx and merPassword
     * in paraMap. The private key signs outgoing data and the ChinaPay public certificate verifies
     * replies. Signature and CertId are excluded from both signing and verification, and expired
     * certificates are skipped. A download or init failure throws BusinessException 216038, and a
     * null path or password makes Properties.setProperty throw NullPointerException.
     */
    private SecssUtil getSecssUtil(Map<String, String> paraMap) {
        // 中国银联公钥证书存放路径
        String chinaPayCertPath = paraMap.get("chinaPayCert");
        // 商户私钥证书存放路径
        String merPfxPath = paraMap.get("merpfx");
        // 私钥证书密码
        String merPassword = paraMap.get("merPassword");

        // 按配置从文件服务器将证书下载到本地再读取
        Map<String, String> logParaMap = new HashMap<>(paraMap);
        // Only the password is dropped from the logged copy; the certificate paths and MerId still
        // appear in the log.
        logParaMap.remove("merPassword");
        log.info("签名参数：{}", logParaMap);
        // Only the exact value "1" switches to downloading; any other value, or none, treats the
        // paths as local files.
        boolean readChinaPayCertOnline = "1".equals(payPropertiesVo.getValueByKey("china.pay.read.online"));
        if (readChinaPayCertOnline) {
            try {
                // After the download, each path is replaced by the local file's absolute path,
                // which init then reads.
                File chinaPayPublicFile = fileClient.downloadToFile(chinaPayCertPath);
                chinaPayCertPath = chinaPayPublicFile.getAbsolutePath();
                File chinaPayPrivateFile = fileClient.downloadToFile(merPfxPath);
                merPfxPath = chinaPayPrivateFile.getAbsolutePath();
            } catch (Exception e) {
                log.error("从fastdfs获取证书异常：" + e);
                // Any download exception is wrapped, so the caller sees only BusinessException
                // with code 216038.
                throw new BusinessException("216038", "从fastdfs获取证书异常：" + e);
            }
        }

        // 初始化签名工具类对象
        SecssUtil secssUtil = new SecssUtil();
        // 参数载体
        Properties properties = new Properties();
        // 签名证书类型
        properties.setProperty(SecssConstants.SIGN_CERT_TYPE, "PKCS12");
        // 签名或验签条件下无需签名和验签的字段列表，多个字段以逗号分割
        properties.setProperty(SecssConstants.SIGN_INVALID_FIELDS, "Signature,CertId");
        // 签名/验签 字段
        properties.setProperty(SecssConstants.SIGNATURE_FIELD, "Signature");
        // 签名算法
        properties.setProperty(SecssConstants.SECSS_PRIVATEALG, "SM2");
        // 商户私钥证书存放本地路径
        properties.setProperty(SecssConstants.SECSS_PRIVATEPATH, merPfxPath);
        // 私钥证书密码
        properties.setProperty(SecssConstants.SECSS_PRIVATEPWD, merPassword);
        // 验签算法
        properties.setProperty(SecssConstants.SECSS_PUBLICALG, "SM2");
        // 中国银联公钥证书存放本地路径
        properties.setProperty(SecssConstants.SECSS_PUBLICPATH, chinaPayCertPath);
        // 是否过滤过期证书
        properties.setProperty(SecssConstants.SECSS_EXCLUDEEXPIREDCERT, "true");

        // 初始化 签名 & 验签对象
        boolean bool = secssUtil.init(properties);
        // init returns false instead of throwing, so the result must be checked before the object
        // is used.
        if (bool) {
            // 初始化成功，可通过secssUtil对象做后面的签名及验签操作
            log.debug("ChinaPay交易证书、验签证书初始化成功！");
            return secssUtil;
        } else {
            // 初始化失败，可根据返回的错误码排除
            log.error("ChinaPay交易证书、验签证书初始化失败：" + secssUtil.getErrCode() + "："
                    + secssUtil.getErrMsg());
            throw new BusinessException("216038", "ChinaPay交易证书、验签证书初始化失败");
        }
    }

    /**
     * Turns a form-style reply into a JSONObject of string values without URL-decoding them. A key
     * that appears twice keeps its last value.
     */
    protected JSONObject dealResult(String result) {
        // 解析结果
        JSONObject jsonObject = new JSONObject();
        String[] retStrs = result.split("&");
        for (String str : retStrs) {
            // The limit of 2 splits only at the first "=", so the segment "a=b=c" yields key "a"
            // with value "b=c".
            String[] keyValues = str.split("=", 2);
            // A segment without "=" makes keyValues[1] throw ArrayIndexOutOfBoundsException, and
            // an empty reply fails the same way because splitting "" yields one empty segment.
            jsonObject.put(keyValues[0], keyValues[1]);
        }
        if (log.isDebugEnabled()) {
            log.debug("解析得到的JSON对象为：{}", jsonObject.toJSONString());
        }
        return jsonObject;
    }

    /**
     * Requires refundOrderId, payOrderId and tradeTime in addition to the paraMap entries, because
     * dealRefund reads each of them without further checks.
     */
    private String validateRefundArgs(PayAbleRefundReqBo reqBo) {

        if (null == reqBo) {
            return "入参对象不能为空";
        }

        Map<String, String> paramMap = reqBo.getParaMap();
        if (StringUtils.isEmpty(paramMap)) {
            return "入参对象属性'paraMap'不能为空";
        }

        // 退款订单号
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性'refundOrderId'不能为空";
        }
        // 支付订单号
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // 支付交易时间
        if (StringUtils.isEmpty(reqBo.getTradeTime())) {
            // Without a trade time, dealRefund could not fill OriTranDate.
            return "入参对象属性'tradeTime'不能为空";
        }

        // Re-checks paraMap for the specific entries that getSecssUtil and the request fields
        // need.
        return validateParaMap(reqBo.getParaMap());
    }

    /**
     * Checks MerId and the three certificate entries in a fixed order and reports only the first
     * missing one. The method is protected so subclasses can validate their own maps the same way.
     */
    protected String validateParaMap(Map<String, String> paraMap) {
        if (StringUtils.isEmpty(paraMap)) {
            return "入参对象属性'paraMap'不能为空";
        }
        // 商户方标识
        if (StringUtils.isEmpty(paraMap.get("MerId"))) {
            return "入参对象属性'paraMap'中的'MerId'不能为空";
        }
        // 中国银联公钥证书存放路径
        if (StringUtils.isEmpty(paraMap.get("chinaPayCert"))) {
            return "入参对象属性'paraMap'中的'chinaPayCert'不能为空";
        }
        // 商户私钥证书pfx文件存放路径
        if (StringUtils.isEmpty(paraMap.get("merpfx"))) {
            return "入参对象属性'paraMap'中的'merpfx'不能为空";
        }
        // 商户私钥证书解密密码
        if (StringUtils.isEmpty(paraMap.get("merPassword"))) {
            return "入参对象属性'paraMap'中的'merPassword'不能为空";
        }

        // null means valid; callers treat any non-empty string as the failure reason.
        return null;
    }
}
