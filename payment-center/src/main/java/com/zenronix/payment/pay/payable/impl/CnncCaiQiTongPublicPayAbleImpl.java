/*
 * Sends a single corporate payment to an external treasury system and adapts that system's
 * callback for refunds. dealPay first validates the request, then reads the target URL from
 * configuration, builds a GBK XML instruction in assembleData, and posts it as a form field. The
 * XML reply is parsed, and only a status of "02" is treated as rejection. validateArgs must run
 * before assembleData, because assembleData relies on busiReqData and the account fields already
 * being present. Callback handling reuses the parent class and only adds the refund identifiers.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.CnncInstrContentBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncInstrReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncIssItreasuryBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncRenContentBo;
import com.zenronix.payment.pay.util.XmlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * CNNC财企通成员单位对公付款
 *
 */
@Service("cnncCaiQiTongPublicPayAbleImpl")
public class CnncCaiQiTongPublicPayAbleImpl extends AbstractCnncCaiQiTongPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(CnncCaiQiTongPublicPayAbleImpl.class);

    /**
     * Returned to the caller as webUrl when a payment is accepted; the remote endpoint itself
     * comes from payPropertiesVo instead.
     */
    @Value("${cnnc.getway.url:http://www.baidu.com}")
    private String cnncGetwayUrl;

    /**
     * Looked up on every dealPay call, so a changed 'cnnc.caiqitong.url' value takes effect
     * without restarting.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Used only for the database clock, which supplies both the execution date and the confirm
     * time of an instruction.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

    @Override
    public Long getPayMethod() {
        // Returns the constant that identifies this implementation's pay method.
        return PayProConstants.PayMethod.CNNC_CQT_PUBLIC.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

        //入参校验
        String validateStr = validateArgs(reqBo);
        // A non-empty message means validation failed; an empty or null result from validateArgs
        // lets processing continue.
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("能力实现类，入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }

        //拼组请求外系统的入参
        String cnncCaiQiTongUrl = payPropertiesVo.getValueByKey("cnnc.caiqitong.url");
        log.debug("CNNC财企通成员单位对公付款接口的请求地址为：{}", cnncCaiQiTongUrl);
        if (StringUtils.isEmpty(cnncCaiQiTongUrl)) {
            log.error("CNNC财企通支付地址'cnnc.caiqitong.url'未配置");
            retBo.setRespCode("212058");
            retBo.setRespDesc("CNNC财企通支付地址'cnnc.caiqitong.url'未配置");
            return retBo;
        }
        // A null result here covers XML serialization failure inside assembleData, which is
        // reported with the same 8888 code.
        String reqStr = assembleData(reqBo);
        if (StringUtils.isEmpty(reqStr)) {
            log.error("CNNC财企通能力实现类，组装入参字符串失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通能力实现类，组装入参字符串失败");
            return retBo;
        }
        // The whole XML document travels as one form field, so the map only ever holds one entry.
        Map<String, Object> reqMap = new HashMap<>(1);
        reqMap.put("_USER_REQUEST_DATA", reqStr);

        //请求外系统，并将返回结果封装
        String retStr = HttpRequest.post(cnncCaiQiTongUrl).contentType("application/x-www-form-urlencoded;charset=GBK").charset("GBK").form(reqMap).execute().body();
        log.debug("CNNC财企通成员单位的对公支付接口响应返回的xml为：{}", retStr);

        //对返回结果的解析
        CnncRenContentBo rspContent;
        try {
            //将返回的XML转换为对象
            CnncIssItreasuryBo cnncIssItreasuryBo = XmlUtils.xmlToObj(retStr, CnncIssItreasuryBo.class, "GBK");
            // Only the first reply entry is read. A missing InstrRen, a null list or an empty list
            // throws here, and the catch below reports it as a communication failure.
            rspContent = cnncIssItreasuryBo.getInstrRen().getRenContent().get(0);
        } catch (Exception e) {
            log.error("CNNC财企通成员单位的对公支付接口通讯失败,失败原因为：{}", e.getMessage());
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通成员单位的对公支付接口通讯失败");
            return retBo;
        }
        // Any status other than "02", including null, falls through to success.
        if ("02".equals(rspContent.getStatusNo())) {
            log.error("CNNC财企通成员单位的对公支付接口接收失败，失败原因：{}", rspContent.getStatusDec());
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通成员单位的对公支付接口接收失败，失败原因：" + rspContent.getStatusDec());
            return retBo;
        }
        // Matching properties are copied from the request first, so the response code and
        // description set next overwrite any copied values.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        retBo.setWebUrl(cnncGetwayUrl);
        return retBo;
    }

    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        // For a refund the parent's pay identifiers are mirrored into the refund fields; a plain
        // payment callback is returned unchanged.
        PayAbleCallBackRspBo retBo = super.dealCallBack(reqBo);
        if (reqBo.isRefund()) {
            retBo.setRefundOrderId(retBo.getPayOrderId());
            retBo.setRefundNotifyTransId(retBo.getPayNotifyTransId());
        }
        return retBo;
    }

    //组装对公支付接口的入参
    private String assembleData(PayAbleDealPayReqBo reqBo) {
        Map<String, String> paraMap = reqBo.getParaMap();

        // busiReqData is parsed again here; validateArgs has already checked that it is non-empty
        // and carries payerAcctNo, clientName and cnncCommitter.
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);

        //组装对公支付接口的请求对象
        CnncIssItreasuryBo Iss_Itreasury = new CnncIssItreasuryBo();
        CnncInstrReqBo InstrReq = new CnncInstrReqBo();
        List<CnncInstrContentBo> InstrContent = new ArrayList<>();
        Iss_Itreasury.setInstrReq(InstrReq);
        //请求端有效，1 有效 0 无效(默认有效)
        InstrReq.setOperationType("1");
        InstrReq.setSystemID(CNNC_CAI_QI_TONG_SYSTEM_ID);
        // The request code is the system ID followed by the pay order ID. It is used both as the
        // batch code and as the single content entry's apply code, so one order maps to one batch.
        String applyCode = CNNC_CAI_QI_TONG_SYSTEM_ID + reqBo.getPayOrderId();
        InstrReq.setBatchCode(applyCode);
        InstrReq.setInstrContent(InstrContent);

        CnncInstrContentBo content = new CnncInstrContentBo();
        InstrContent.add(content);
        //请求编号，准入名单中不为空
        content.setApplyCode(applyCode);
        content.setAmount(MoneyUtils.fenToYuanToString(new BigDecimal(reqBo.getPayFee().longValue())));
        // One database timestamp feeds both the date-only execution date and the full confirm
        // time, so the two always agree.
        Date nowTime = payMethodMapper.getDBDate().getDate();
        DateTime nowDateTime = new DateTime(nowTime);
        //期望支付日期
        content.setExcuteDate(nowDateTime.toString("yyyy-MM-dd"));
        //客户名称
        content.setClientName(reqDataBo.getClientName());
        //付款账号 准入账户 属于客户账户
        content.setPayerAcctNo(reqDataBo.getPayerAcctNo());
        //收款账号
        content.setPayeeAcctNo(paraMap.get("cnncPayeeAcctNo"));
        //收款账户名
        content.setPayeeAcctName(paraMap.get("cnncPayeeAcctName"));
        //收款开户省
        content.setRemitProvince(paraMap.get("cnncRemitProvince"));
        //收款开户市
        content.setRemitCity(paraMap.get("cnncRemitCity"));

        //收款账号或付款账号任一不含连接符时为银行付款，两者都含连接符时为内部转账
        Boolean internalTransfer = !content.getPayeeAcctNo().contains("-") || !reqDataBo.getPayerAcctNo().contains("-");
        if (internalTransfer) {
            content.setTransType("YHFK");
            //转账时,不可为空
            content.setRemitBankName(paraMap.get("cnncRemitBankName"));
            //收款行CNAPS 通银系统全国支付系统行号(类似102100011017)
            content.setRemitBankCNAPS(paraMap.get("cnncRemitBankCNAPS"));
        } else {
            content.setTransType("NBZZ");
        }
        //第二次（业务员）自动确认或第三次（二级审批）自动确认的时间
        content.setConfirmTime(nowDateTime.toString("yyyy-MM-dd HH:mm:ss"));
        //确认人
        content.setConfirmUser(reqDataBo.getCnncCommitter());
        //附言
        content.setNote(reqBo.getDetailName());

        log.debug("组装完成的对象为：{}", JSON.toJSONString(Iss_Itreasury));
        // Stays null if serialization throws, and dealPay turns that null into an assembly
        // failure.
        String xmlStr = null;
        try {
            xmlStr = XmlUtils.objToXml(Iss_Itreasury, "GBK");
        } catch (Exception e) {
            log.error("对象转XML异常：" + e.getMessage());
        }
        return xmlStr;
    }

    // 入参校验
    private String validateArgs(PayAbleDealPayReqBo reqBo) {

        // Checks run in order, and the first failing one returns its message, so only one problem
        // is reported per call.
        if (null == reqBo) {
            return "入参对象不能为空";
        }

        if (null == reqBo.getPayFee()) {
            return "入参对象属性'payFee'不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }

        //busiReqData校验
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqData'不能为空";
        }

        // Uses the same parsing as assembleData, so a request that passes these checks yields the
        // same account, client and committer values when the XML is built.
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        if (StringUtils.isEmpty(reqDataBo.getPayerAcctNo())) {
            return "扩展入参'busiReqData‘中的'payerAcctNo'不能为空";
        }

        if (StringUtils.isEmpty(reqDataBo.getClientName())) {
            return "扩展入参'busiReqData‘中的'clientName'不能为空";
        }

        if (StringUtils.isEmpty(reqDataBo.getCnncCommitter())) {
            return "扩展入参'busiReqData‘中的'cnncCommitter'不能为空";
        }

        // The parameter map checks are delegated to the parent, and its message is returned as is,
        // so the parent decides whether paraMap passes.
        return super.validateParamArgs(reqBo.getParaMap());

    }
}
