/*
 * Holds the body of a response message as string properties plus two nested lists, bound to XML
 * through JAXB annotations placed on the getters rather than on the private fields. The class
 * declares no root element, so it is read and written only as the body element carried by
 * ChinaBankResponseBo. Each getter's XmlElement string fixes the tag its value comes from, and the
 * unannotated setter with the same property name is what JAXB calls to fill it during
 * unmarshalling. Repeated order and orderTrans elements become ChinaBankOrderRspBo and
 * ChinaBankTranRspBo entries in the two lists. JAXB needs the implicit public no-arg constructor,
 * so any added constructor must come with an explicit no-arg one.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * @Description: 中行响应报文体
 */

public class ChinaBankBodyRspBo implements Serializable{

    /**
     * Fixed explicitly so Java-serialized instances keep matching this class across rebuilds;
     * changing the value makes previously serialized objects fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 9055646221390483253L;
    /**
     * 商户号
     */
    private String merchantNo;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 中行订单号
     */
    private String orderSeq;
    /**
     * 交易流水号
     */
    private String tranSeq;
    /**
     * 币种
     */
    private String currency;
    /**
     * 交易金额
     */
    private String amount;
    /**
     * 交易种类
     */
    private String tranType;
    /**
     * 支付种类
     */
    private String payCatalog;
    /**
     * 交易手续费
     */
    private String feeAmount;
    /**
     * 交易状态
     */
    private String tranStatus;
    /**
     * 中行交易处理时间
     */
    private String tranTime;
    /**
     * 付款方账号/信用卡号
     */
    private String payerActNum;
    /**
     * 付款方账号名称
     */
    private String payerActNam;
    /**
     * 付款方支付联行行号
     */
    private String payerIbkNum;
    /**
     * 付款方联行类别
     */
    private String payerBnkEpsbtp;
    /**
     * 付款方开户行名称
     */
    private String payerBnkNam;
    /**
     * 利息标记
     */
    private String interestFlag;
    /**
     * 交易追踪号
     */
    private String traceNo;
    /**
     * 收款方账号/信用卡号
     */
    private String payeeActNum;
    /**
     * 收款方帐号名称
     */
    private String payeeActNam;
    /**
     * 收款方CNAPS号
     */
    private String payeeCnaps;
    /**
     * 收款方开户行名称
     */
    private String payeeBnkNam;
    /**
     * 订单
     */
    private List<ChinaBankOrderRspBo> order;
    /**
     * 交易
     */
    private List<ChinaBankTranRspBo> orderTrans;
    /**
     * 处理类型
     */
    private String handleType;
    /**
     * 文件类型
     */
    private String fileType;
    /**
     * 文件日期
     */
    private String fileDate;
    /**
     * 订单提交时间
     */
    private String submitTime;
    /**
     * 扩展信息
     */
    private String extend;
    /**
     * uri
     */
    private String uri;
    /**
     * 票据编号
     */
    private String ticketId;
    /**
     * 失效时间
     */
    private String invalidTime;

    /**
     * Because the annotation is on the getter, JAXB treats merchantNo as a property; editing the
     * name string changes which XML element fills it, and matching is case sensitive, so
     * merchantno would not bind.
     */
    @XmlElement(name = "merchantNo")
    public String getMerchantNo() {
        return merchantNo;
    }
    @XmlElement(name = "orderNo")
    public String getOrderNo() {
        return orderNo;
    }
    /**
     * orderSeq and orderNo are separate tags holding separate values, and nothing here links them.
     */
    @XmlElement(name = "orderSeq")
    public String getOrderSeq() {
        return orderSeq;
    }
    @XmlElement(name = "tranSeq")
    public String getTranSeq() {
        return tranSeq;
    }
    @XmlElement(name = "currency")
    public String getCurrency() {
        return currency;
    }
    /**
     * The amount is kept as the exact text of the element with no numeric parsing, so format
     * checks or conversion to a number are up to the caller, and a missing element leaves it null.
     */
    @XmlElement(name = "amount")
    public String getAmount() {
        return amount;
    }
    @XmlElement(name = "tranType")
    public String getTranType() {
        return tranType;
    }
    @XmlElement(name = "payCatalog")
    public String getPayCatalog() {
        return payCatalog;
    }
    /**
     * Also plain text like amount; adding or comparing it with amount needs both strings parsed
     * first.
     */
    @XmlElement(name = "feeAmount")
    public String getFeeAmount() {
        return feeAmount;
    }
    /**
     * The status code is stored as received, and no value is checked or mapped to a meaning in
     * this class.
     */
    @XmlElement(name = "tranStatus")
    public String getTranStatus() {
        return tranStatus;
    }
    @XmlElement(name = "tranTime")
    public String getTranTime() {
        return tranTime;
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
    /**
     * The getter, the setter and the tag all use the spelling payerBnkEpsbtp; JAXB pairs them by
     * that exact property name, so they must be renamed together.
     */
    @XmlElement(name = "payerBnkEpsbtp")
    public String getPayerBnkEpsbtp() {
        return payerBnkEpsbtp;
    }
    @XmlElement(name = "payerBnkNam")
    public String getPayerBnkNam() {
        return payerBnkNam;
    }
    @XmlElement(name = "interestFlag")
    public String getInterestFlag() {
        return interestFlag;
    }
    @XmlElement(name = "traceNo")
    public String getTraceNo() {
        return traceNo;
    }
    @XmlElement(name = "payeeActNum")
    public String getPayeeActNum() {
        return payeeActNum;
    }
    @XmlElement(name = "payeeActNam")
    public String getPayeeActNam() {
        return payeeActNam;
    }
    @XmlElement(name = "payeeCnaps")
    public String getPayeeCnaps() {
        return payeeCnaps;
    }
    @XmlElement(name = "payeeBnkNam")
    public String getPayeeBnkNam() {
        return payeeBnkNam;
    }
    /**
     * Each repeated order element directly under the body becomes one list entry in document
     * order; with no XmlElementWrapper, the entries are not enclosed in a wrapping element.
     */
    @XmlElement(name = "order")
    public List<ChinaBankOrderRspBo> getOrder() {
        return order;
    }
    /**
     * Filled the same way as order, one ChinaBankTranRspBo per orderTrans element.
     */
    @XmlElement(name = "orderTrans")
    public List<ChinaBankTranRspBo> getOrderTrans() {
        return orderTrans;
    }
    @XmlElement(name = "handleType")
    public String getHandleType() {
        return handleType;
    }
    @XmlElement(name = "fileType")
    public String getFileType() {
        return fileType;
    }
    @XmlElement(name = "fileDate")
    public String getFileDate() {
        return fileDate;
    }
    @XmlElement(name = "submitTime")
    public String getSubmitTime() {
        return submitTime;
    }
    @XmlElement(name = "extend")
    public String getExtend() {
        return extend;
    }
    /**
     * uri and ticketId also have counterparts on the request wrapper, where the ticket tag is
     * spelled ticketed instead.
     */
    @XmlElement(name = "uri")
    public String getUri() {
        return uri;
    }
    @XmlElement(name = "ticketId")
    public String getTicketId() {
        return ticketId;
    }
    @XmlElement(name = "invalidTime")
    public String getInvalidTime() {
        return invalidTime;
    }

    /**
     * The setters carry no annotation, but JAXB uses them to store unmarshalled values for the
     * property named on the matching getter. Each one simply replaces the field, null included.
     */
    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setTranSeq(String tranSeq) {
        this.tranSeq = tranSeq;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setPayCatalog(String payCatalog) {
        this.payCatalog = payCatalog;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setTranStatus(String tranStatus) {
        this.tranStatus = tranStatus;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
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

    public void setPayerBnkEpsbtp(String payerBnkEpsbtp) {
        this.payerBnkEpsbtp = payerBnkEpsbtp;
    }

    public void setPayerBnkNam(String payerBnkNam) {
        this.payerBnkNam = payerBnkNam;
    }

    public void setInterestFlag(String interestFlag) {
        this.interestFlag = interestFlag;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public void setPayeeActNum(String payeeActNum) {
        this.payeeActNum = payeeActNum;
    }

    public void setPayeeActNam(String payeeActNam) {
        this.payeeActNam = payeeActNam;
    }

    public void setPayeeCnaps(String payeeCnaps) {
        this.payeeCnaps = payeeCnaps;
    }

    public void setPayeeBnkNam(String payeeBnkNam) {
        this.payeeBnkNam = payeeBnkNam;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * visible through getOrder and in any XML marshalled afterwards.
     */
    public void setOrder(List<ChinaBankOrderRspBo> order) {
        this.order = order;
    }

    /**
     * Like setOrder, keeps the given list reference rather than a copy.
     */
    public void setOrderTrans(List<ChinaBankTranRspBo> orderTrans) {
        this.orderTrans = orderTrans;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * The last setter; a null here causes no invalidTime element to be written when the body is
     * marshalled.
     */
    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }
}
