/*
 * Submits one outbound payment instruction to an external treasury gateway and reports whether the
 * gateway accepted it. dealPay first runs validateArgs, then reads the gateway URL from
 * configuration. It has assembleData build a GBK-encoded XML instruction from the request's
 * paraMap and its JSON busiReqData, posts it as a single form field, and parses the XML reply.
 * Every early exit returns a fresh response holding only a code and a message. Only an accepted
 * reply copies the request's properties into the response and marks it SUBMITTED, and the
 * instruction's dates come from the database clock rather than the JVM clock.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * CNNC财企通的实付类
 */
@Service("cnncCaiQiTongRealPayAbleImpl")
public class CnncCaiQiTongRealPayAbleImpl extends AbstractCnncCaiQiTongPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(CnncCaiQiTongRealPayAbleImpl.class);

    /**
     * Supplies the gateway URL, looked up by the key cnnc.caiqitong.url.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Used here only to read the current database time for the instruction dates.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

    @Override
    public Long getPayMethod() {
        // Reports the real-pay payment method constant as this implementation's method ID.
        return PayProConstants.PayMethod.CNNC_CQT_REAL_PAY.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        // 入参字段校验
        String validateStr = validateArgs(reqBo);
        // validateArgs returns an empty or null string when every check passes, so any text at all
        // means rejection with code 8888.
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("能力实现类，入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }

        String cnncCaiQiTongUrl = payPropertiesVo.getValueByKey("cnnc.caiqitong.url");
        log.debug("CNNC财企通成员单位对公付款接口请求地址为：{}", cnncCaiQiTongUrl);

        // A missing URL gets its own code, 212058, so it can be told apart from input errors,
        // which use 8888.
        if (StringUtils.isEmpty(cnncCaiQiTongUrl)) {
            log.error("CNNC财企通支付地址'cnnc.caiqitong.url'未配置");
            retBo.setRespCode("212058");
            retBo.setRespDesc("CNNC财企通支付地址'cnnc.caiqitong.url'未配置");
            return retBo;
        }

        // 组装请求入参字符串
        String reqStr = assembleData(reqBo);
        // assembleData returns null when XML serialization throws, and that lands here as an
        // assembly failure.
        if (StringUtils.isEmpty(reqStr)) {
            log.error("CNNC财企通能力实现类，组装入参字符串失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通能力实现类，组装入参字符串失败");
            return retBo;
        }

        String retStr = "";
        // The capacity is 1 because the whole XML document travels as the single form field
        // _USER_REQUEST_DATA.
        Map<String, Object> reqMap = new HashMap<>(1);
        reqMap.put("_USER_REQUEST_DATA", reqStr);
        // Both the Content-Type header and the body charset are GBK, matching the GBK encoding
        // used to build and parse the XML.
        retStr = HttpRequest.post(cnncCaiQiTongUrl).contentType("application/x-www-form-urlencoded;charset=GBK")
                .charset("GBK").form(reqMap).execute().body();
        log.debug("CNNC财企通成员单位的对公支付接口实付请求的响应返回的xml为：{}", retStr);

        CnncIssItreasuryBo cnncIssItreasuryReqBo;
        CnncRenContentBo rspContent;
        try {

            // Any failure while reading the reply is reported as a communication failure,
            // including malformed XML, a missing InstrRen or RenContent, or an empty content list.
            cnncIssItreasuryReqBo = XmlUtils.xmlToObj(retStr, CnncIssItreasuryBo.class, "GBK");
            // 接口是循环组，但固定只有一组循环内容，直接取第一个
            rspContent = cnncIssItreasuryReqBo.getInstrRen().getRenContent().get(0);
        } catch (Exception e) {
            log.error("CNNC财企通成员单位的对公支付接口实付通讯失败,失败原因为：{}", e.getMessage());
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通成员单位的对公支付接口实付通讯失败");
            return retBo;
        }

        // 调用方接收失败
        if ("02".equals(rspContent.getStatusNo())) {
            // Only status 02 is treated as rejection, so any other status, including an empty one,
            // falls through to the success path.
            log.error("CNNC财企通成员单位的对公支付接口实付接收失败，失败原因：{}", rspContent.getStatusDec());
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通成员单位的对公支付接口实付接收失败，失败原因：" + rspContent.getStatusDec());
            return retBo;
        }

        // The copy happens before the codes are set, so a same-named property copied from the
        // request cannot override the result written below.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // 支付提交成功
        retBo.setPayResultCode("SUBMITTED");
        retBo.setPayResultMsg("CNNC财企通成员单位实付提交成功");

        return retBo;
    }

    /**
     * 组装入参实体对象的xml字符串
     */
    private String assembleData(PayAbleDealPayReqBo reqBo) {
        // 付款公式解析
        Map<String, String> paraMap = reqBo.getParaMap();

        // 扩展业务入参处理
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()),
                PayAbleBusiReqDataBo.class);

        // 开始组装入参对象
        CnncIssItreasuryBo Iss_Itreasury = new CnncIssItreasuryBo();
        CnncInstrReqBo InstrReq = new CnncInstrReqBo();
        List<CnncInstrContentBo> InstrContent = new ArrayList<>();
        Iss_Itreasury.setInstrReq(InstrReq);
        InstrReq.setOperationType("1");
        InstrReq.setSystemID(CNNC_CAI_QI_TONG_SYSTEM_ID);
        // 申请编号由系统ID和支付订单号组成
        String applyCode = CNNC_CAI_QI_TONG_SYSTEM_ID + reqBo.getPayOrderId();
        InstrReq.setBatchCode(applyCode);
        InstrReq.setInstrContent(InstrContent);

        // 根据业务场景，每次只有一组入参，所以就循环组只有一组内容
        CnncInstrContentBo content = new CnncInstrContentBo();
        InstrContent.add(content);
        content.setApplyCode(applyCode);
        // 分转元
        content.setAmount(MoneyUtils.fenToYuanToString(new BigDecimal(reqBo.getPayFee())));
        // One database timestamp drives both the execute date and the confirm time, so the two
        // always agree.
        Date nowTime = payMethodMapper.getDBDate().getDate();
        DateTime nowDateTime = new DateTime(nowTime);
        // 执行日期，这里默认就当天，确认时间也是这个时间
        content.setExcuteDate(nowDateTime.toString("yyyy-MM-dd"));
        content.setClientName(reqDataBo.getCnncPayeeAcctName());
        content.setPayerAcctNo(reqDataBo.getCnncPayeeAcctNo());
        // The payee account, name and remittance location come from paraMap, while the client name
        // and payer account come from busiReqData.
        content.setPayeeAcctNo(paraMap.get("cnncPayeeAcctNo"));
        content.setPayeeAcctName(paraMap.get("cnncPayeeAcctName"));
        content.setRemitProvince(paraMap.get("cnncRemitProvince"));
        content.setRemitCity(paraMap.get("cnncRemitCity"));
        // 判断是内部转账还是银行转账，两边都是带有“-”是内部转账，只要有一个不带“-”就是银行转账
        Boolean internalTransfer = content.getPayeeAcctNo().indexOf("-") == -1
                || reqDataBo.getCnncPayeeAcctNo().indexOf("-") == -1;
        if (internalTransfer) {
            // 银行转账
            content.setTransType("YHFK");
            // The bank name and CNAPS code are sent only for bank transfers; an NBZZ instruction
            // leaves them unset.
            content.setRemitBankName(paraMap.get("cnncRemitBankName"));
            content.setRemitBankCNAPS(paraMap.get("cnncRemitBankCNAPS"));
        } else {
            // 内部转账
            content.setTransType("NBZZ");
        }
        content.setConfirmTime(nowDateTime.toString("yyyy-MM-dd HH:mm:ss"));
        content.setConfirmUser(reqDataBo.getCnncCommitter());
        // validateArgs has already ensured detailName is non-empty.
        content.setNote(reqBo.getDetailName());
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
     * 入参字段基本校验
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        // The checks run in order and return the first failure message, so a caller only ever sees
        // one problem at a time.
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (null == reqBo.getPayFee()) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqData'不能为空";
        }
        // 校验CNNC财企通实付需要的特定业务入参字段
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()),
                PayAbleBusiReqDataBo.class);
        if (StringUtils.isEmpty(reqDataBo.getCnncPayeeAcctNo())) {
            return "扩展入参'busiReqData‘中的'cnncPayeeAcctNo'不能为空";
        }
        if (StringUtils.isEmpty(reqDataBo.getCnncPayeeAcctName())) {
            return "扩展入参'busiReqData‘中的'cnncPayeeAcctName'不能为空";
        }
        if (StringUtils.isEmpty(reqDataBo.getCnncCommitter())) {
            return "扩展入参'busiReqData‘中的'cnncCommitter'不能为空";
        }

        Map<String, String> paramMap = reqBo.getParaMap();
        // This checks cnncCommitter in paraMap, which is separate from the busiReqData committer
        // that assembleData actually writes as the confirm user.
        if (StringUtils.isEmpty(paramMap.get("cnncCommitter"))) {
            return "入参对象属性'paraMap'中的'cnncCommitter'不能为空";
        }
        // The remaining paraMap checks are delegated to the parent, and its result is returned
        // unchanged, so an empty result still means valid.
        return super.validateParamArgs(paramMap);
    }
}
