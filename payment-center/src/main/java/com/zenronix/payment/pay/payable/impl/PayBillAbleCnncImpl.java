/*
 * Fetches one day's internal transaction records for a CNNC collection account over HTTP and turns
 * them into reconciliation rows. downLoadFile first runs validateBillArgs, which also loads the
 * system id into a static field. assembleCnncBillData then reads that field while building the GBK
 * XML query, so validation must run before assembly. The XML is posted as a single form field, and
 * the GBK XML reply is unmarshalled. parseResultData then marks the response successful and adds
 * one row per returned entry. Failures caught by the checks return respCode 8888 with a text
 * description instead of throwing.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.bill.constant.BillConstant;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.payable.api.PayBillAble;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncIssItreasuryBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncQueryContentBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncQueryReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.CnncRenContentBo;
import com.zenronix.payment.pay.util.XmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * CNNC账单处理实现类（CNNC财企通内部交易流水查询接口）
 *
 */
@Component
public class PayBillAbleCnncImpl implements PayBillAble {

    private final static Logger log = LoggerFactory.getLogger(PayBillAbleCnncImpl.class);

    /**
     * Written by validateBillArgs on each call and read by assembleCnncBillData while building the
     * request. Because it is static, every instance shares whichever value was loaded last.
     */
    private static String CNNC_CAI_QI_TONG_SYSTEM_ID;
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public Long paymentIns() {
        return BillConstant.PaymentIns.CNNC_PAY.getPaymentInsId();
    }

    @Override
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo) {
        // This single response object collects either an 8888 error description or, through
        // parseResultData, the success code and the rows.
        PayBillAbleDownloadRspBo retBo = new PayBillAbleDownloadRspBo();
        String validateStr = validateBillArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("能力实现类，入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }

        // The endpoint is read from configuration on each call. An empty value stops the request
        // before anything is sent.
        String cnncBillPath = payPropertiesVo.getValueByKey("cnnc.caiqitong.url");
        log.debug("CNNC财企通内部交易流水查询接口的请求地址为：{}", cnncBillPath);
        if (StringUtils.isEmpty(cnncBillPath)) {
            log.error("CNNC财企通内部交易流水查询地址'cnnc.caiqitong.query.bill.url'未配置");
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通内部交易流水查询地址'cnnc.caiqitong.query.bill.url'未配置");
            return retBo;
        }

        // An empty result here means the object-to-XML conversion threw; assembleCnncBillData logs
        // the error and returns null.
        String reqStr = assembleCnncBillData(reqBo);
        if (StringUtils.isEmpty(reqStr)) {
            log.error("CNNC财企通对账实现类，组装入参字符串失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通对账实现类，组装入参字符串失败");
            return retBo;
        }


        // The whole XML document travels as the value of the single form field _USER_REQUEST_DATA,
        // sent as GBK form data. The map capacity of 1 matches that one entry.
        Map<String, Object> reqMap = new HashMap<>(1);
        reqMap.put("_USER_REQUEST_DATA", reqStr);
        String retBillStr = HttpRequest.post(cnncBillPath)
                .contentType("application/x-www-form-urlencoded;charset=GBK")
                .charset("GBK")
                .form(reqMap)
                .execute()
                .body();
        log.debug("CNNC财企通内部交易流水查询接口的出参为：{}", retBillStr);
        CnncIssItreasuryBo cnncIssItreasury = null;
        try {
            // A reply that cannot be unmarshalled as GBK XML is reported as a communication
            // failure with code 8888.
            cnncIssItreasury = XmlUtils.xmlToObj(retBillStr, CnncIssItreasuryBo.class, "GBK");
        } catch (Exception e) {
            log.error("CNNC财企通内部交易流水查询接口通讯失败,失败原因为：{}", e.getMessage());
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通内部交易流水查询接口通讯失败");
            return retBo;
        }

        if (cnncIssItreasury == null) {
            log.error("CNNC财企通内部交易流水查询接口出参为空");
            retBo.setRespCode("8888");
            retBo.setRespDesc("CNNC财企通内部交易流水查询接口出参为空");
            return retBo;
        }

        // 解析出参数据，并组装对账单
        parseResultData(cnncIssItreasury, reqBo, retBo);

        return retBo;
    }

    private void parseResultData(CnncIssItreasuryBo cnncIssItreasury, PayBillAbleDownloadReqBo reqBo,
                                 PayBillAbleDownloadRspBo retBo){
        // Success is set before any entry is read, so an empty renContent list gives a successful
        // response with no rows.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        List<CnncRenContentBo> contentBos = cnncIssItreasury.getQueryRen().getRenContent();
        for(CnncRenContentBo content: contentBos){
            PayBillAbleDownloadRspDataBo trans = new PayBillAbleDownloadRspDataBo();
            // Underscores are stripped so the text parses as a number; the value 1234_56_78
            // becomes 12345678. The same digits are also stored as the trade time.
            String excuteDate = content.getExcuteDate().replaceAll("_", "");
            trans.setBillDate(Long.parseLong(excuteDate));
            trans.setBillFlag("0");
            trans.setPaymentMchId(content.getAccountCode());
            trans.setTypeTransId(content.getTransNo());
            // Amount comes in yuan (as the pay and refund instructions send it); realFee is in fen.
            trans.setRealFee(MoneyUtils.yuanToFen(content.getAmount()).longValue());
            trans.setPaymentInsId(BillConstant.PaymentIns.CNNC_PAY.getPaymentInsId());
            trans.setTradeTime(excuteDate);
            // Only entries with status 3 get order type 01, with the account code as their order
            // id. All other entries leave both fields unset.
            if("3".equals(content.getTransStatus())){
                trans.setTypeOrderId(content.getAccountCode());
                trans.setOrderType("01");
            }
            // The raw entry is kept on the row alongside the mapped fields.
            trans.setPaymentInsObj(content);
            retBo.getRspDataBos().add(trans);
        }
    }


    /**
     * 组装CNNC财企通对账实现类所需的请求内容（GBK编码的XML）
     *
     * @param reqBo
     * @return
     */
    private String assembleCnncBillData(PayBillAbleDownloadReqBo reqBo) {
        // The request uses the same root type as the reply: queryReq is filled here, while the
        // reply carries queryRen.
        CnncIssItreasuryBo Iss_Itreasury = new CnncIssItreasuryBo();
        CnncQueryReqBo queryReqBo = new CnncQueryReqBo();
        Iss_Itreasury.setQueryReq(queryReqBo);
        // 查询操作类型为“7”
        queryReqBo.setOperationType("7");
        // This relies on validateBillArgs having loaded the field earlier in the same downLoadFile
        // call.
        queryReqBo.setSystemId(CNNC_CAI_QI_TONG_SYSTEM_ID);
        List<CnncQueryContentBo> contentBos = new ArrayList<>();
        CnncQueryContentBo contentBo = new CnncQueryContentBo();
        contentBos.add(contentBo);
        queryReqBo.setQueryContent(contentBos);
        // 收款账号（主账号或子账号）
        String accountCode = reqBo.getParaMap().get("cnncPayeeAcctNo");
        contentBo.setAccountCode(accountCode);
        // 交易币种，人民币为1
        contentBo.setCurrencyType("1");
        // 交易类型，子账号的方式为“6”，主账号为"1"
        String transActionType = accountCode.contains("-") ? "6" : "1";
        contentBo.setTransActionType(transActionType);
        // 交易起始时间（yyyy-MM-dd）
        StringBuffer billDate = new StringBuffer(reqBo.getBillDate().toString());
        billDate.insert(4, "-").insert(7, "-");
        contentBo.setDateStart(billDate.toString());
        // 交易结束时间（yyyy-MM-dd）
        contentBo.setDateEnd(billDate.toString());

        log.debug("组装完成的对象为：{}", JSON.toJSONString(Iss_Itreasury));
        String xmlStr = null;
        try {
            // If conversion throws, xmlStr stays null, and downLoadFile reports that as an
            // assembly failure.
            xmlStr = XmlUtils.objToXml(Iss_Itreasury, "GBK");
        } catch (Exception e) {
            log.error("对象转XML异常：" + e.getMessage());
        }
        return xmlStr;
    }


    /**
     * 校验入参，并读取系统标识配置
     *
     * @param reqBo
     * @return
     */
    private String validateBillArgs(PayBillAbleDownloadReqBo reqBo) {
        // A non-null return is the error text; null means every check passed and the system id
        // field is loaded.
        if (reqBo == null) {
            return "入参不能为空";
        }
        if (reqBo.getBillDate() == null) {
            return "入参对象属性'billDate'不能为空";
        }

        // Side effect: this refreshes the static system id that assembleCnncBillData reads when it
        // builds the request.
        CNNC_CAI_QI_TONG_SYSTEM_ID = payPropertiesVo.getValueByKey("cnnc.caiqitong.system.id");
        if (StringUtils.isEmpty(CNNC_CAI_QI_TONG_SYSTEM_ID)) {
            log.error("*CNNC财企通系统标识未配置，请在配置文件中添加{}", "cnnc.caiqitong.system.id");
            return "CNNC财企通系统标识未配置，请在配置文件中添加cnnc.caiqitong.system.id";
        }
        return null;
    }

}
