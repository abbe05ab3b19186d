/*
 * Sends one payment instruction to a private payee as XML over HTTP and maps the XML reply into a
 * PayAbleDealPayRspBo. dealPay runs the steps in a fixed order: validateArgs checks the request
 * and its JSON busiReqData, the endpoint URL is read from configuration, assembleData builds a
 * one-item instruction, the XML is posted synchronously, and the first reply content entry's
 * status decides the result. Each early exit sets a response code and description and returns at
 * once. Only the last path copies request properties into the response and reports "0000".
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.CnncInstrContentBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncInstrReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncIssItreasuryReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncRenContentBo;
import com.zenronix.payment.pay.util.XmlUtils;

import java.math.BigDecimal;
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
 * 中核财企通对私付款
 */
@Service("cnncCaiQiTongPrivatePayAbleImpl")
public class CnncCaiQiTongPrivatePayAbleImpl extends AbstractCnncCaiQiTongPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(CnncCaiQiTongPrivatePayAbleImpl.class);

    /**
     * Written into the instruction header's OperationType by assembleData.
     */
    private static final String CNNC_PRIVATE_PAY = "2";//对私代付

    /**
     * Compared with the statusNo of the first reply content entry; only this value counts as
     * rejection, and any other status falls through to success.
     */
    private static final String CNNC_PUBLIC_PAY_FAILED = "02";//接收失败

    /**
     * Supplies the endpoint URL through getValueByKey; no other state is kept on the instance.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * 作用：返回当前能力实现类的支付方式
     */
    @Override
    public Long getPayMethod() {
        // Pay method constant that identifies this implementation as the private-payment ability.
        return PayProConstants.PayMethod.CNNC_CQT_PRIVATE.getPayMethod();
    }

    /**
     * 作用：支付逻辑处理方法
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {

        // One response object, filled by whichever path returns first.
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        //1_入参校验
        String validateStr = validateArgs(reqBo);
        // validateArgs returns null when every check passes, so any non-empty message ends the
        // call here with code 8888.
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("能力实现类，入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }
        //2_从配置文件中获取请求地址

        String cnncCaiQiTongUrl = payPropertiesVo.getValueByKey("cnnc.caiqitong.private.pay.url");

        log.debug("中核财企通成员单位对私付款接口的请求地址为：{}", cnncCaiQiTongUrl);

        // An absent or empty URL stops processing with code 212059 before any XML is built.
        if (StringUtils.isEmpty(cnncCaiQiTongUrl)) {
            log.error("中核财企通支付地址'cnnc.caiqitong.url'未配置");
            retBo.setRespCode("212059");
            retBo.setRespDesc("中核财企通支付地址'cnnc.caiqitong.url'未配置");
            return retBo;
        }
        //3_组装请求入参-->XML
        String reqStr = this.assembleData(reqBo);
        // assembleData returns null when object-to-XML conversion throws, and that null ends the
        // call here.
        if (StringUtils.isEmpty(reqStr)) {
            log.error("中核财企通能力实现类，组装入参字符串失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中核财企通能力实现类，组装入参字符串失败");
            return retBo;
        }
        if (log.isDebugEnabled()) {
            log.debug("组装得到的XML为：{}", reqStr);
        }

        //4_发送HTTP请求--同步
        String retStr = HttpUtil.post(cnncCaiQiTongUrl, reqStr);

        log.debug("中核财企通成员单位的对私付款接口响应返回的xml为：{}", retStr);

        // The reply is parsed into the same CnncIssItreasuryReqBo type used to build the request.
        CnncIssItreasuryReqBo cnncIssItreasuryReqBo = null;

        // Any exception from xmlToObj ends the call with 8888, and the raw reply has already been
        // logged at debug level.
        try {
            cnncIssItreasuryReqBo = XmlUtils.xmlToObj(retStr, CnncIssItreasuryReqBo.class);
        } catch (Exception e) {
            log.error("中核财企通成员单位的对私付款接口响应解析失败：" + e.getMessage(), e);
            retBo.setRespCode("8888");
            retBo.setRespDesc("中核财企通成员单位的对私付款接口响应解析失败");
            return retBo;
        }

        //5解析返回值，把XML转化成对象
        CnncRenContentBo rspContent = cnncIssItreasuryReqBo.getInstrRen().getRenContent().get(0);

        // Only the first RenContent entry of the reply is read. A statusNo of "02" fails with its
        // statusDec appended to the description.
        if (CNNC_PUBLIC_PAY_FAILED.equals(rspContent.getStatusNo())) {
            log.error("中核财企通成员单位的对私支付接口接收失败，失败原因：{}", rspContent.getStatusDec());
            retBo.setRespCode("8888");
            retBo.setRespDesc("中核财企通成员单位的对私支付接口接收失败，失败原因：" + rspContent.getStatusDec());
            return retBo;
        }

        //6_构造返回值
        BeanUtils.copyProperties(reqBo, retBo);
        // The response now carries the matching properties copied from reqBo, and the code and
        // description are overwritten after the copy.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * 用于组装中核财企通的请求入参XML
     */
    private String assembleData(PayAbleDealPayReqBo reqBo) {

        // This relies on validateArgs having run first, because paraMap and SystemID are used
        // without null checks here.
        Map<String, String> paraMap = reqBo.getParaMap();
        String systemId = paraMap.get("SystemID");
        // busiReqData is parsed again here; validateArgs has already confirmed that the required
        // fields in it are non-empty.
        PayAbleBusiReqDataBo reqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);

        // The tree is Iss_Itreasury holding InstrReq, which holds a list with exactly one
        // busiData. The objects are linked first and filled afterwards.
        CnncIssItreasuryReqBo Iss_Itreasury = new CnncIssItreasuryReqBo();
        CnncInstrReqBo InstrReq = new CnncInstrReqBo();
        List<CnncInstrContentBo> InstrContent = new ArrayList<CnncInstrContentBo>();
        Iss_Itreasury.setInstrReq(InstrReq);
        InstrReq.setInstrContent(InstrContent);
        CnncInstrContentBo busiData = new CnncInstrContentBo();
        InstrContent.add(busiData);
        //组指令头元素
        InstrReq.setOperationType(CNNC_PRIVATE_PAY);
        InstrReq.setSystemID(systemId);
        // For example, SystemID "S1" with payOrderId 1001 gives PackageCode "S1_1001", while
        // ApplyCode below is "S11001" with no separator. PackageItems "1" matches the single
        // content entry.
        InstrReq.setPackageCode(systemId + "_" + reqBo.getPayOrderId());
        InstrReq.setPackageItems("1");
        // payFee is treated as fen and converted with MoneyUtils.fenToYuanToString. The same
        // amount is used for the package total and the item amount, since there is only one item.
        InstrReq.setPackageAmount(MoneyUtils.fenToYuanToString(new BigDecimal(reqBo.getPayFee().longValue())));
        //组具体的业务内容
        busiData.setApplyCode(systemId + reqBo.getPayOrderId());
        busiData.setTransType("DSFK");
        busiData.setTransUse(reqDataBo.getTransUse());
        busiData.setAmount(MoneyUtils.fenToYuanToString(new BigDecimal(reqBo.getPayFee().longValue())));
        // The execution date and the confirm time come from two separate reads of the current
        // local clock.
        busiData.setExcuteDate(new DateTime().toString("yyyy-MM-dd"));
        busiData.setClientCode(reqDataBo.getClientCode());
        busiData.setPayerAcctNo(reqDataBo.getPayerAcctNo());
        // These fields are sent as empty strings rather than left unset.
        busiData.setPayerBankName("");
        busiData.setPayeeAcctNo(reqDataBo.getPayeeAcctNo());
        busiData.setPayeeAcctName(reqDataBo.getPayeeAcctName());
        busiData.setRemitBankCode("");
        busiData.setRemitBankName(reqDataBo.getRemitBankName());
        busiData.setRemitBankCNAPS(reqDataBo.getRemitBankCNAPS());
        busiData.setRemitProvince(reqDataBo.getRemitProvince());
        busiData.setRemitCity(reqDataBo.getRemitCity());
        busiData.setConfirmUser(reqDataBo.getConfirmUser());
        busiData.setConfirmTime(new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        busiData.setNote("");
        busiData.setPurpose("");

        log.debug("组装完成的对象为：{}", JSON.toJSONString(Iss_Itreasury));

        // A conversion failure logs only the exception message and returns null, which dealPay
        // reports as an assembly failure.
        String xmlStr = null;
        try {
            xmlStr = XmlUtils.objToXml(Iss_Itreasury);
        } catch (Exception e) {
            log.error("对象转XML异常：" + e.getMessage());
        }
        return xmlStr;


    }

    /**
     * 用于对外层下发过来的请求入参进行校验
     *
     * @return null:表示校验通过
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        // The checks run in a fixed order, and the first one that fails returns its message.
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        Map<String, String> paramMap = reqBo.getParaMap();
        // Spring's isEmpty(Object) is true only for null or "", so a non-null empty map passes
        // here and is then caught by the SystemID check.
        if (StringUtils.isEmpty(paramMap)) {
            return "入参对象属性'paraMap'不能为空";
        }
        if (StringUtils.isEmpty(paramMap.get("SystemID"))) {
            return "入参对象属性'paraMap'中的'SystemID'不能为空";
        }
        if (null == reqBo.getPayFee()) {
            return "入参对象属性'payFee'不能为空";
        }
        if (null == reqBo.getOrderId()) {
            return "入参对象属性'orderId'不能为空";
        }
        if (null == reqBo.getPayOrderId()) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            return "入参对象属性'busiReqData'不能为空";
        }
        // fastjson throws on malformed JSON, and nothing catches that exception here or in
        // dealPay.
        PayAbleBusiReqDataBo busiDataBo
                = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        if (StringUtils.isEmpty(busiDataBo.getTransUse())) {
            return "扩展入参'busiReqData‘中的'transUse'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getClientCode())) {
            return "扩展入参'busiReqData‘中的'clientCode'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getPayerAcctNo())) {
            return "扩展入参'busiReqData‘中的'payerAcctNo'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getPayeeAcctNo())) {
            return "扩展入参'busiReqData‘中的'payeeAcctNo'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getPayeeAcctName())) {
            return "扩展入参'busiReqData‘中的'payeeAcctName'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getRemitBankName())) {
            return "扩展入参'busiReqData‘中的'remitBankName'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getRemitBankCNAPS())) {
            return "扩展入参'busiReqData‘中的'remitBankCNAPS'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getRemitProvince())) {
            return "扩展入参'busiReqData‘中的'remitProvince'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getRemitCity())) {
            return "扩展入参'busiReqData‘中的'remitCity'不能为空";
        }
        if (StringUtils.isEmpty(busiDataBo.getConfirmUser())) {
            return "扩展入参'busiReqData‘中的'confirmUser'不能为空";
        }

        // Returning null means valid, which dealPay detects with StringUtils.isEmpty.
        return null;
    }
}
