/*
 * Holds one transaction entry inside a response body: each orderTrans element in
 * ChinaBankBodyRspBo's list unmarshals into one instance of this class. All properties are strings
 * bound by the XmlElement names on the getters, with unannotated setters of the same property
 * names, and JAXB creates instances through the implicit no-arg constructor. Besides payer and
 * amount details, each entry carries its own status and error fields.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * @Description: 交易信息响应
 */

public class ChinaBankTranRspBo implements Serializable{

    /**
     * An explicit version id that keeps serialized transaction entries compatible across rebuilds.
     */
    private static final long serialVersionUID = -5674508043908292978L;
    /**
     * 商户号
     */
    private String merchantNo;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 交易流水号
     */
    private String transSeq;
    /**
     * 交易金额
     */
    private String amount;
    /**
     * 支付种类
     */
    private String payCatalog;
    /**
     * 交易类型
     */
    private String tranType;
    /**
     * 交易追踪号
     */
    private String traceNo;
    /**
     * 付款方账号/信用卡号
     */
    private String payerActNum;
    /**
     * 付款方账户名称
     */
    private String payerActNam;
    /**
     * 付款方支付联行行号
     */
    private String payerIbkNum;
    /**
     * 付款方银行机构代码
     */
    private String payerBnkOrg;
    /**
     * 付款方联行类别
     */
    private String payerBnkEpsbtp;
    /**
     * 付款方银行名称
     */
    private String payerBnkNam;
    /**
     * 交易状态
     */
    private String status;
    /**
     * 错误代码
     */
    private String errorCode;
    /**
     * 错误描述
     */
    private String errorInfo;

    @XmlElement(name = "merchantNo")
    public String getMerchantNo() {
        return merchantNo;
    }
    @XmlElement(name = "orderNo")
    public String getOrderNo() {
        return orderNo;
    }
    /**
     * The tag is transSeq with an s, while the body reads its serial number from tranSeq, so each
     * value is taken from a different element.
     */
    @XmlElement(name = "transSeq")
    public String getTransSeq() {
        return transSeq;
    }
    /**
     * The amount is text as received, with no parsing or scale applied.
     */
    @XmlElement(name = "amount")
    public String getAmount() {
        return amount;
    }
    @XmlElement(name = "payCatalog")
    public String getPayCatalog() {
        return payCatalog;
    }
    @XmlElement(name = "tranType")
    public String getTranType() {
        return tranType;
    }
    @XmlElement(name = "traceNo")
    public String getTraceNo() {
        return traceNo;
    }
    @XmlElement(name = "payerActNum")
    public String getPayerActNum() {
        return payerActNum;
    }
    @XmlElement(name = "payerActNam")
    public String getPayerActNam() {
        return payerActNam;
    }
    @XmlElement(name = "payerIbkNum")
    public String getPayerIbkNum() {
        return payerIbkNum;
    }
    @XmlElement(name = "payerBnkOrg")
    public String getPayerBnkOrg() {
        return payerBnkOrg;
    }
    @XmlElement(name = "payerBnkEpsbtp")
    public String getPayerBnkEpsbtp() {
        return payerBnkEpsbtp;
    }
    @XmlElement(name = "payerBnkNam")
    public String getPayerBnkNam() {
        return payerBnkNam;
    }
    /**
     * Per-entry status is read from a tag named status, unlike the body's tranStatus, and no value
     * is checked here.
     */
    @XmlElement(name = "status")
    public String getStatus() {
        return status;
    }
    /**
     * errorCode and errorInfo hold the received text as-is, and this class does not relate them to
     * status in any way.
     */
    @XmlElement(name = "errorCode")
    public String getErrorCode() {
        return errorCode;
    }
    @XmlElement(name = "errorInfo")
    public String getErrorInfo() {
        return errorInfo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Setter for the transSeq property; its name must keep the transSeq spelling so that JAXB
     * pairs it with getTransSeq.
     */
    public void setTransSeq(String transSeq) {
        this.transSeq = transSeq;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayCatalog(String payCatalog) {
        this.payCatalog = payCatalog;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public void setPayerActNum(String payerActNum) {
        this.payerActNum = payerActNum;
    }

    public void setPayerActNam(String payerActNam) {
        this.payerActNam = payerActNam;
    }

    public void setPayerIbkNum(String payerIbkNum) {
        this.payerIbkNum = payerIbkNum;
    }

    public void setPayerBnkOrg(String payerBnkOrg) {
        this.payerBnkOrg = payerBnkOrg;
    }

    public void setPayerBnkEpsbtp(String payerBnkEpsbtp) {
        this.payerBnkEpsbtp = payerBnkEpsbtp;
    }

    public void setPayerBnkNam(String payerBnkNam) {
        this.payerBnkNam = payerBnkNam;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        // The last setter; like the rest, it stores the value given, null included.
        this.errorInfo = errorInfo;
    }
}
