/*
 * Sends refund and payment-status requests to the CNNC 财企通 treasury service and handles its
 * asynchronous payment-result callbacks, exchanging GBK-encoded XML in both directions. Each
 * outgoing call follows the same path: validate the request (which also runs init to load the
 * system id into a shared static field), read the endpoint from PayPropertiesVo, build a
 * CnncIssItreasuryBo bean tree, serialize it to XML, post it as the form field _USER_REQUEST_DATA,
 * and parse the reply back into CnncIssItreasuryBo. Order identifiers travel as applyCode values
 * made of the system id followed by the order id, and the callback recovers the order id by
 * cutting off that prefix. Failures come back as a response code with a description, mostly
 * "8888", rather than as a thrown exception.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.PayProFailAsyncNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProFailAsyncNotice;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.CnncInstrContentBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncInstrRenBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncInstrReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncIssItreasuryBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncQueryContentBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncQueryRenBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncQueryReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncRenContentBo;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.payment.pay.util.XmlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * CNNC财企通支付能力抽象实现类：退款、回调处理与支付状态查询
 */
@EnableAsync
public abstract class AbstractCnncCaiQiTongPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(AbstractCnncCaiQiTongPayAble.class);

    /**
     * Shared by every instance and subclass; it is empty until init runs and is overwritten on
     * each init call, and assembleRefundData, assembleData and dealCallBack all read it to build
     * or strip the applyCode prefix.
     */
    protected static String CNNC_CAI_QI_TONG_SYSTEM_ID;

    /**
     * Operation type written into status-query requests built by assembleData.
     */
    private static final String QUERY_STATIC_TYPE = "3";
    /**
     * Operation type of the acknowledgement XML that assembleNotifyData builds for a successful
     * callback.
     */
    private static final String PAY_RESULT_NOTIFY_TYPE = "4";

    /**
     * In callbacks, statusNo "01" is treated as a final failure, yet assembleNotifyData also
     * writes this same value as the status of its success acknowledgement.
     */
    private static final String STATUS_NO_SUCCESS = "01";
    private static final String STATUS_DEC_SUCCESS = "成功";
    /**
     * Operation type of the refund instruction built by assembleRefundData.
     */
    protected static final String CNNC_PUBLIC_PAY = "1";
    /**
     * The only refund reply status that dealRefund treats as a rejection; in status queries the
     * same code maps to PAYING.
     */
    protected static final String CNNC_PUBLIC_PAY_FAILED = "02";
    /**
     * Transfer type set on refund instructions, which matches the rule that only internal accounts
     * can be refunded.
     */
    protected static final String CNNC_INTERNAL_TRANSFER = "NBZZ";
    protected static final String CNNC_EXTERNAL_TRANSFER = "YHFK";

    /**
     * Its presence in a payee account number marks an internal account: refunds require it, and
     * validateParamArgs skips the bank CNAPS and province checks when it is present.
     */
    protected static final String BAR = "-";

    /**
     * Source of both the endpoint key cnnc.caiqitong.url and the system-id key
     * cnnc.caiqitong.system.id.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Supplies the database clock through getDBDate, which sets the refund execute date and
     * confirm time.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;
    /**
     * Receives a FAIL notice when a callback reports a final failure status.
     */
    @Autowired
    private PayProFailAsyncNotice payProFailAsyncNotice;

    /**
     * Submits a refund as a reverse transfer and reports success as soon as the service accepts
     * the instruction; the final transfer outcome is not waited for here.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {

        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

        // Validation runs init first, so the system id is loaded before assembleRefundData uses it
        // as the applyCode prefix.
        String validateStr = this.validateRefundArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("财企通退款能力实现类，入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }

        // A missing endpoint is the only refund failure reported with code 212058; every other
        // failure uses 8888.
        String cnncCaiQiTongUrl = payPropertiesVo.getValueByKey("cnnc.caiqitong.url");
        log.debug("CNNC财企通成员单位对公付款接口的请求地址为：{}", cnncCaiQiTongUrl);
        if (StringUtils.isEmpty(cnncCaiQiTongUrl)) {
            log.error("CNNC财企通成员单位对公付款接口的请求地址为'cnnc.caiqitong.url'未配置");
            retBo.setRespCode("212058");
            retBo.setRespDesc("CNNC财企通成员单位对公付款接口的请求地址为'cnnc.caiqitong.url'未配置");
            return retBo;
        }

        /*请求参数组装xml*/
        String reqStr = this.assembleRefundData(reqBo);
        // assembleRefundData returns null when XML serialization throws, and that null is caught
        // by this check.
        if (StringUtils.isEmpty(reqStr)) {
            log.error("CNN财企通退款能力实现类，组装入参字符串失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通退款能力实现类，组装入参字符串失败");
            return retBo;
        }

        /*发送请求*/
        Map<String, Object> reqMap = new HashMap<>(1);
        /*业务数据*/
        reqMap.put("_USER_REQUEST_DATA", reqStr);
        /*请求发送*/
        String retStr = HttpRequest.post(cnncCaiQiTongUrl).contentType("application/x-www-form-urlencoded;charset=GBK").charset("GBK").form(reqMap).execute().body();

        log.debug("CNNC财企通成员单位的退款响应返回的xml为：{}", retStr);

        // Any parse error, a missing InstrRen, or an empty RenContent list (get(0) throws) lands
        // in the catch and is reported as a communication failure; only the first RenContent entry
        // is examined.
        CnncRenContentBo rspContent = null;
        try {
            CnncIssItreasuryBo cnncIssItreasuryBo = XmlUtils.xmlToObj(retStr, CnncIssItreasuryBo.class, "GBK");
            rspContent = cnncIssItreasuryBo.getInstrRen().getRenContent().get(0);
        } catch (Exception e) {
            log.error("CNNC财企通成员单位的退款通讯失败,失败原因为：{}", e.getMessage());
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通成员单位的退款通讯失败");
            return retBo;
        }

        // Only statusNo "02" counts as a rejection; any other value, including a missing one,
        // falls through to success.
        if (CNNC_PUBLIC_PAY_FAILED.equals(rspContent.getStatusNo())) {
            log.error("CNNC财企通成员单位的退款接收失败，失败原因：{}", rspContent.getStatusDec());
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通成员单位的退款接收失败，失败原因：" + rspContent.getStatusDec());
            return retBo;
        }
        // Copies matching properties from the request so the caller gets its refund identifiers
        // back; the codes are set afterwards so they are not overwritten by the copy.
        BeanUtils.copyProperties(reqBo, retBo);

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Parses a result pushed by the service, maps its status, and on success returns the order id,
     * transaction number, trade time and an acknowledgement XML for the caller to send back.
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {

        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
        String validateStr = this.validateCallBackArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        // Raw GBK XML text as posted by the service; only its QueryRen section is read.
        String resultMsg = reqBo.getReqData();
        log.debug("回调的信息串为：{}", resultMsg);

        /*报文解析*/
        CnncIssItreasuryBo renBo = null;
        try {
            // A parse failure returns 8888 here, and a null result or a missing QueryRen is
            // rejected just below.
            renBo = XmlUtils.xmlToObj(resultMsg, CnncIssItreasuryBo.class, "GBK");
        } catch (Exception e) {
            log.error("将财企通回调的信息转换对象失败：{}", e);
            retBo.setRespCode("8888");
            retBo.setRespDesc("将财企通回调的信息转换对象失败：" + e);
            return retBo;
        }
        log.info("解析得到的对象为：{}", JSON.toJSONString(renBo));

        if (null == renBo || null == renBo.getQueryRen()) {
            log.error("返回的消息体格式不正确");
            retBo.setRespCode("8888");
            retBo.setRespDesc("返回的消息体格式不正确");
            return retBo;
        }
        List<CnncRenContentBo> renContents = renBo.getQueryRen().getRenContent();
        if (CollectionUtils.isEmpty(renContents)) {
            log.error("返回的消息内容为空");
            retBo.setRespCode("8888");
            retBo.setRespDesc("返回的消息内容为空");
            return retBo;
        }
        // Only the first entry is used. Its applyCode is later cut after the system-id length, so
        // with a four-character system id, an applyCode of "SYS1P123" yields the payOrderId
        // "P123".
        CnncRenContentBo renContent = renContents.get(0);
        /*交易状态*/
        String cnncStatusNo = renContent.getStatusNo();
        log.debug("返回的交易状态编码为：{}，对应状态：{}", cnncStatusNo, renContent.getStatusDec());

        /*加载系统标识，用于从applyCode中截取payOrderId*/
        init();
        /*applyCode的编码规则为：系统标识+payOrderId*/
        String payOrderId = renContent.getApplyCode().substring(CNNC_CAI_QI_TONG_SYSTEM_ID.length());

        /*非成功的转账结果处理*/
        if (!"04".equals(cnncStatusNo)) {
            /*交易失败（终态），其他都为中间态*/
            if (STATUS_NO_SUCCESS.equals(cnncStatusNo) || "05".equals(cnncStatusNo)) {
                /*失败数据保存*/
                PayProFailAsyncNoticeReqBo noticeDataBo = new PayProFailAsyncNoticeReqBo();
                // The notice carries the order id, the FAIL status, the service's status text and
                // the request's refund flag, so the listener can tell a failed refund from a
                // failed payment. Statuses other than "01" and "05" send no notice.
                noticeDataBo.setTransOrderId(payOrderId);
                noticeDataBo.setOrderStatus("FAIL");
                noticeDataBo.setStatusDesc(renContent.getStatusDec());
                noticeDataBo.setIsRefund(reqBo.isRefund());
                /*本地消息失败通知*/
                payProFailAsyncNotice.sendMessage(noticeDataBo);
            }
            /*组装响应信息*/
            retBo.setRespCode("8888");
            // Both final failures and intermediate statuses such as "02" or "03" return 8888 with
            // the service's description; only "04" reaches the success path.
            retBo.setRespDesc(renContent.getStatusDec());
            return retBo;
        }

        /*支付成功处理*/
        retBo.setPayOrderId(payOrderId);
        // The service's transaction number becomes the notify transaction id. dealTime is expected
        // as yyyy-MM-dd HH:mm:ss and is rewritten in the compact yyyyMMddHHmmss form.
        retBo.setPayNotifyTransId(renContent.getTransNo());
        String tradeTime = renContent.getDealTime();
        retBo.setTradeTime(DateTime.parse(tradeTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("yyyyMMddHHmmss"));
        /*组装报文*/
        retBo.setDealResult(assembleNotifyData(renContent));

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Queries one order by payOrderId and maps the service's status code to SUCCESS, PAYING or
     * FAIL.
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {


        // The response starts as 8888/失败, so every early return carries a failure code; only
        // sortQryStatusRetBo changes it to 0000.
        PayAbleQryPayStatusRspBo retBo = PayProRspUtil.generateRspBo("8888", "失败", PayAbleQryPayStatusRspBo.class);

        // validateQryArgs ends by calling init, which loads the system id that assembleData puts
        // into packageCode and applyCode.
        String validateStr = this.validateQryArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        String caiqitongQueryUrl = payPropertiesVo.getValueByKey("cnnc.caiqitong.url");
        if (StringUtils.isEmpty(caiqitongQueryUrl)) {
            log.error("CNNC财企通业务指令查询地址未配置，请在配置文件中添加{}", "cnnc.caiqitong.url");
            retBo.setRespDesc("CNNC财企通业务指令查询地址未配置，请在配置文件中添加cnnc.caiqitong.url");
            return retBo;
        }

        /*请求参数组装xml*/
        String reqStr = this.assembleData(reqBo);

        if (StringUtils.isEmpty(reqStr)) {
            log.error("CNNC财企通业务指令查询，组装入参字符串失败");
            retBo.setRespDesc("CNNC财企通业务指令查询，组装入参字符串失败");
            return retBo;
        }
        /*发送请求*/
        Map<String, Object> reqMap = new HashMap<>(1);
        /*业务数据*/
        reqMap.put("_USER_REQUEST_DATA", reqStr);
        /*请求发送*/
        String retStr = HttpRequest.post(caiqitongQueryUrl).contentType("application/x-www-form-urlencoded;charset=GBK").charset("GBK").form(reqMap).execute().body();
        log.info("CNNC财企通业务指令查询接口返回参数：{}", retStr);

        CnncIssItreasuryBo cnncIssItreasuryBo = null;
        try {
            // A parse failure is reported as a communication failure, while a null result or a
            // missing QueryRen is reported as an empty reply.
            cnncIssItreasuryBo = XmlUtils.xmlToObj(retStr, CnncIssItreasuryBo.class, "GBK");
        } catch (Exception e) {
            log.error("结果转换失败，失败原因：{}", e.getMessage());
            retBo.setRespDesc("CNNC财企通业务指令查询接口通讯失败，返回内容不符合要求");
            return retBo;
        }

        if (null == cnncIssItreasuryBo || null == cnncIssItreasuryBo.getQueryRen()) {
            log.error("CNNC财企通业务指令查询接口通讯失败，返回内容为空");
            retBo.setRespDesc("CNNC财企通业务指令查询接口通讯失败，返回内容为空");
            return retBo;
        }
        // sortQryStatusRetBo may leave the failure code in place, but the order ids are copied
        // onto the response in every case that reaches this point.
        sortQryStatusRetBo(retBo, cnncIssItreasuryBo.getQueryRen());
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setPayOrderId(reqBo.getPayOrderId());
        return retBo;
    }

    /**
     * Checks, in order, the config, the request, refundOrderId, paraMap and its payee account,
     * name and committer, then four payTransParam keys, and returns the first failure message, or
     * null when everything passes.
     */
    protected String validateRefundArgs(PayAbleRefundReqBo reqBo) {

        // Running init first means a missing system id is reported even before a null request is
        // checked.
        String validateConfig = this.init();
        if (!StringUtils.isEmpty(validateConfig)) {
            return validateConfig;
        }

        if (null == reqBo) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) {
            return "入参对象属性'RefundOrderId'不能为空";
        }

        // StringUtils.isEmpty on a Map is true only for null, so an empty map passes here and is
        // then rejected by the cnncPayeeAcctNo check.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        String cnncPayeeAcctNo = paraMap.get("cnncPayeeAcctNo");
        if (StringUtils.isEmpty(cnncPayeeAcctNo)) {
            return "入参对象属性'paraMap'中[cnncPayeeAcctNo]不能为空";
        }
        // Refunds are allowed only when the original payee account contains "-", which marks it as
        // internal.
        if (!cnncPayeeAcctNo.contains(BAR)) {
            return "支付订单收款方非内部账户，不支持退款";
        }


        if (StringUtils.isEmpty(paraMap.get("cnncPayeeAcctName"))) {
            return "入参对象属性'paraMap'中[cnncPayeeAcctName]不能为空";
        }

        if (StringUtils.isEmpty(paraMap.get("cnncCommitter"))) {
            return "入参对象属性'paraMap'中[cnncCommitter]不能为空";
        }

        /*paraTransParam参数校验*/
        Map<String, String> payTransParam = reqBo.getPayTransParam();
        if (null == payTransParam) {
            return "入参对象属性[payTransParam]不能为空";
        }
        if (StringUtils.isEmpty(payTransParam.get("clientName"))) {
            return "入参对象属性[payTransParam]中的[clientName]不能为空";
        }
        if (StringUtils.isEmpty(payTransParam.get("payerAcctNo"))) {
            return "入参对象属性[payTransParam]中的[payerAcctNo]不能为空";
        }
        if (StringUtils.isEmpty(payTransParam.get("remitCity"))) {
            return "入参对象属性[payTransParam]中的[remitCity]不能为空";
        }
        if (StringUtils.isEmpty(payTransParam.get("remitProvince"))) {
            return "入参对象属性[payTransParam]中的[remitProvince]不能为空";
        }
        return null;
    }

    /**
     * Rejects a null request or a blank orderId or payOrderId, then returns the result of init, so
     * null means both the input and the config are present.
     */
    private String validateQryArgs(PayAbleQryPayStatusReqBo reqBo) {
        /*校验入参*/
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "入参对象属性orderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }

        return init();
    }

    /**
     * Builds a single-entry public-pay instruction that reverses the original payment, using the
     * fields already checked by validateRefundArgs.
     */
    private String assembleRefundData(PayAbleRefundReqBo reqBo) {

        /*参数提前获取*/
        Map<String, String> paraMap = reqBo.getParaMap();
        Map<String, String> payTransParam = reqBo.getPayTransParam();

        /*组装对象*/
        CnncIssItreasuryBo Iss_Itreasury = new CnncIssItreasuryBo();
        CnncInstrReqBo InstrReq = new CnncInstrReqBo();
        List<CnncInstrContentBo> InstrContent = new ArrayList<>();

        Iss_Itreasury.setInstrReq(InstrReq);

        /*组装Operation和Content*/
        InstrReq.setOperationType(CNNC_PUBLIC_PAY);
        InstrReq.setSystemID(CNNC_CAI_QI_TONG_SYSTEM_ID);
        /*applyCode的编码规则为：系统标识+refundOrderId，同时作为batchCode*/
        String applyCode = CNNC_CAI_QI_TONG_SYSTEM_ID + reqBo.getRefundOrderId();
        // The batch code and the entry's applyCode are the same string: the system id followed by
        // refundOrderId.
        InstrReq.setBatchCode(applyCode);
        InstrReq.setInstrContent(InstrContent);

        /*组装Content核心明细*/
        CnncInstrContentBo content = new CnncInstrContentBo();
        InstrContent.add(content);

        content.setApplyCode(applyCode);
        /*退款金额由分转换为元*/
        content.setAmount(MoneyUtils.fenToYuanToString(new BigDecimal(reqBo.getRefundFee().longValue())));
        /*执行时间*/
        Date nowTime = payMethodMapper.getDBDate().getDate();
        DateTime nowDateTime = new DateTime(nowTime);
        content.setExcuteDate(nowDateTime.toString("yyyy-MM-dd"));

        // The parties are swapped: the original payee (paraMap) becomes the payer, and the
        // original payer from payTransParam becomes the payee.
        content.setClientName(paraMap.get("cnncPayeeAcctName"));
        content.setPayerAcctNo(paraMap.get("cnncPayeeAcctNo"));
        content.setConfirmUser(paraMap.get("cnncCommitter"));

        content.setPayeeAcctNo(payTransParam.get("payerAcctNo"));
        content.setPayeeAcctName(payTransParam.get("clientName"));
        content.setRemitProvince(payTransParam.get("remitProvince"));
        content.setRemitCity(payTransParam.get("remitCity"));

        content.setTransType(CNNC_INTERNAL_TRANSFER);
        /*复核时间使用当前时间*/
        content.setConfirmTime(nowDateTime.toString("yyyy-MM-dd HH:mm:ss"));
        content.setNote(reqBo.getRefundReason());
        log.debug("组装完成的对象为：{}", JSON.toJSONString(Iss_Itreasury));

        // Returns null when serialization throws; dealRefund turns that null into an 8888 reply.
        String xmlStr = null;
        try {
            xmlStr = XmlUtils.objToXml(Iss_Itreasury, "GBK");
        } catch (Exception e) {
            log.error("对象转XML异常：" + e.getMessage());
        }
        return xmlStr;
    }


    /**
     * Builds a one-entry status query whose packageCode and applyCode are both the system id
     * followed by payOrderId, the same form dealCallBack decodes.
     */
    private String assembleData(PayAbleQryPayStatusReqBo reqBo) {

        /*组装对象*/
        CnncIssItreasuryBo Iss_Itreasury = new CnncIssItreasuryBo();
        CnncQueryReqBo queryReq = new CnncQueryReqBo();

        queryReq.setOperationType(QUERY_STATIC_TYPE);
        queryReq.setSystemId(CNNC_CAI_QI_TONG_SYSTEM_ID);
        /*packageCode的编码规则为：系统标识+payOrderId*/
        queryReq.setPackageCode(CNNC_CAI_QI_TONG_SYSTEM_ID + reqBo.getPayOrderId());

        /*指令内容*/
        List<CnncQueryContentBo> queryContentList = new ArrayList<>(16);
        // The list holds exactly this one entry, which is why sortQryStatusRetBo reads only the
        // first result.
        CnncQueryContentBo queryContent = new CnncQueryContentBo();
        /*applyCode编码规则：系统标识+payOrderId*/
        queryContent.setApplyCode(CNNC_CAI_QI_TONG_SYSTEM_ID + reqBo.getPayOrderId());

        queryContentList.add(queryContent);
        queryReq.setQueryContent(queryContentList);


        /*封装请求参数*/
        Iss_Itreasury.setQueryReq(queryReq);
        log.debug("组装完成的对象为：{}", JSON.toJSONString(Iss_Itreasury));

        String xmlStr = null;
        try {
            xmlStr = XmlUtils.objToXml(Iss_Itreasury, "GBK");
        } catch (Exception e) {
            log.error("对象转XML异常：" + e.getMessage());
        }
        return xmlStr;
    }

    /**
     * Builds the acknowledgement returned as dealResult, using operation type "4". Only applyCode
     * is taken from the incoming entry; the status is fixed to "01" with the description "成功".
     */
    private String assembleNotifyData(CnncRenContentBo contentBo) {
        CnncIssItreasuryBo Iss_Itreasury = new CnncIssItreasuryBo();
        CnncInstrRenBo instrRenBo = new CnncInstrRenBo();
        instrRenBo.setOperationType(PAY_RESULT_NOTIFY_TYPE);

        CnncRenContentBo renContentBo = new CnncRenContentBo();
        renContentBo.setApplyCode(contentBo.getApplyCode());
        renContentBo.setStatusNo(STATUS_NO_SUCCESS);
        renContentBo.setStatusDec(STATUS_DEC_SUCCESS);

        List<CnncRenContentBo> renContentBos = new ArrayList<>();
        renContentBos.add(renContentBo);

        instrRenBo.setRenContent(renContentBos);

        Iss_Itreasury.setInstrRen(instrRenBo);
        log.debug("组装完成的对象为：{}", JSON.toJSONString(Iss_Itreasury));

        String xmlStr = null;
        try {
            xmlStr = XmlUtils.objToXml(Iss_Itreasury, "GBK");
        } catch (Exception e) {
            log.error("对象转XML异常：" + e.getMessage());
        }
        return xmlStr;
    }

    /**
     * Sets the status from the first result entry: "04" gives SUCCESS with transaction number and
     * trade time, "02" and "03" give PAYING, "01" and "05" give FAIL, and any other code leaves an
     * 8888 reply.
     */
    private void sortQryStatusRetBo(PayAbleQryPayStatusRspBo retBo, CnncQueryRenBo cnncQueryRenBo) {
        List<CnncRenContentBo> renContents = cnncQueryRenBo.getRenContent();
        if (CollectionUtils.isEmpty(renContents)) {
            log.error("CNNC财企通返回的信息内容为空");
            retBo.setRespDesc("CNNC财企通返回的信息内容为空");
            return;
        }

        /*只查询了一笔交易，取列表中的第一个元素即可*/
        CnncRenContentBo renContent = renContents.get(0);

        String statusNo = renContent.getStatusNo();
        // The success code is set before the switch, and the default branch puts the failure code
        // back for unknown statuses.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        switch (statusNo) {
            case "04":
                /*转账成功*/
                retBo.setPayNotifyTransId(renContent.getTransNo());
                // Converts dealTime from yyyy-MM-dd HH:mm:ss to the compact yyyyMMddHHmmss form,
                // the same conversion dealCallBack uses.
                retBo.setTradeTime(DateTime.parse(renContent.getDealTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("yyyyMMddHHmmss"));
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg(renContent.getStatusDec());
                break;
            case "02":
            case "03":
                retBo.setPayStatus("PAYING");
                retBo.setPayStatusMsg(renContent.getStatusDec());
                break;
            case "05":
            case "01":

                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg(renContent.getStatusDec());
                break;
            default:
                // PayStatus stays unset here, so callers see only the 8888 code and the
                // unknown-status description.
                retBo.setRespCode("8888");
                retBo.setRespDesc("CNNC财企通返回未知状态值");

        }
    }

    /**
     * Re-reads the system id from configuration on every call and writes it into the shared static
     * field; it returns an error message when the id is missing and null otherwise.
     */
    protected String init() {
        /*加载财企通系统标识*/
        CNNC_CAI_QI_TONG_SYSTEM_ID = payPropertiesVo.getValueByKey("cnnc.caiqitong.system.id");
        if (StringUtils.isEmpty(CNNC_CAI_QI_TONG_SYSTEM_ID)) {
            log.error("*CNNC财企通系统标识未配置，请在配置文件中添加{}", "cnnc.caiqitong.system.id");
            return "CNNC财企通系统标识未配置，请在配置文件中添加cnnc.caiqitong.system.id";
        }
        return null;
    }

    /**
     * Validates the payment parameters in paramMap and returns the first missing-field message,
     * finishing with init. Accounts without "-" (external accounts) must also supply a CNAPS code
     * and a province.
     */
    protected String validateParamArgs(Map<String, String> paramMap) {

        // As in validateRefundArgs, only a null map is rejected here; an empty map fails on the
        // cnncPayeeAcctNo check that follows.
        if (StringUtils.isEmpty(paramMap)) {
            return "入参对象属性'paraMap'不能为空";
        }

        String cnncPayeeAcctNo = paramMap.get("cnncPayeeAcctNo");
        if (StringUtils.isEmpty(cnncPayeeAcctNo)) {
            return "入参对象属性'paraMap'中的'cnncPayeeAcctNo'不能为空";
        }

        /*以-为分割区分内部账户和外部账户*/
        if (!cnncPayeeAcctNo.contains(BAR)) {
            if (StringUtils.isEmpty(paramMap.get("cnncRemitBankCNAPS"))) {
                return "入参对象属性'paraMap'中的'cnncRemitBankCNAPS'不能为空";
            }
            if (StringUtils.isEmpty(paramMap.get("cnncRemitProvince"))) {
                return "入参对象属性'paraMap'中的'cnncRemitProvince'不能为空";
            }
        }

        if (StringUtils.isEmpty(paramMap.get("cnncPayeeAcctName"))) {
            return "入参对象属性'paraMap'中的'cnncPayeeAcctName'不能为空";
        }

        if (StringUtils.isEmpty(paramMap.get("cnncRemitBankName"))) {
            return "入参对象属性'paraMap'中的'cnncRemitBankName'不能为空";
        }
        if (StringUtils.isEmpty(paramMap.get("cnncRemitCity"))) {
            return "入参对象属性'paraMap'中的'cnncRemitCity'不能为空";
        }

        return init();
    }

    /**
     * Checks only that the request and its XML text are present; dealCallBack loads the system id
     * separately afterwards.
     */
    private String validateCallBackArgs(PayAbleCallBackReqBo reqBo) {

        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            return "入参对象属性'reqData'不能为空";
        }
        return null;
    }
}
