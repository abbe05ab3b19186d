/*
 * Represents one order entry in a response body: each order element in ChinaBankBodyRspBo's list
 * unmarshals into one instance. Every property is a string bound by the XmlElement name on its
 * getter, paired by property name with an unannotated setter, and JAXB creates instances through
 * the implicit no-arg constructor. No root element is declared, so the class is bound only as a
 * list item of the body.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * @Description: 订单对象响应
 */

public class ChinaBankOrderRspBo implements Serializable{

    /**
     * An explicit version id so serialized order entries stay readable across rebuilds; changing
     * it breaks deserialization of existing serialized data.
     */
    private static final long serialVersionUID = -2356238889743182480L;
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
     * 币种
     */
    private String currency;
    /**
     * 收款金额
     */
    private String amount;
    /**
     * 最后交易时间
     */
    private String lastTranTime;
    /**
     * 已退款金额
     */
    private String refundedAmount;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 收款方账号/信用卡号
     */
    private String payeeActNum;
    /**
     * 收款方账户名称
     */
    private String payeeActNam;
    /**
     * 是否为中行卡支付
     */
    private String bocFlag;
    /**
     * 收款方银行机构代码
     */
    private String payeeBnkOrg;
    /**
     * 收款方CNAPS号
     */
    private String payeeCnaps;
    /**
     * 收款方支付联行行号
     */
    private String payeeIbkNum;
    /**
     * 收款方开户行名称
     */
    private String payeeBnkNam;
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 支付种类
     */
    private String payCatalog;

    /**
     * Tags here mostly repeat names used on the body, such as merchantNo and orderNo, but they are
     * read from inside each order element, so each entry carries its own values.
     */
    @XmlElement(name = "merchantNo")
    public String getMerchantNo() {
        return merchantNo;
    }
    @XmlElement(name = "orderNo")
    public String getOrderNo() {
        return orderNo;
    }
    @XmlElement(name = "orderSeq")
    public String getOrderSeq() {
        return orderSeq;
    }
    @XmlElement(name = "currency")
    public String getCurrency() {
        return currency;
    }
    /**
     * Received and refunded amounts are both kept as text; finding the amount left to refund means
     * parsing both strings first, since this class does no arithmetic.
     */
    @XmlElement(name = "amount")
    public String getAmount() {
        return amount;
    }
    @XmlElement(name = "lastTranTime")
    public String getLastTranTime() {
        return lastTranTime;
    }
    @XmlElement(name = "refundedAmount")
    public String getRefundedAmount() {
        return refundedAmount;
    }
    /**
     * orderStatus is per order and is kept separately from the body-level tranStatus; no status
     * value is checked here.
     */
    @XmlElement(name = "orderStatus")
    public String getOrderStatus() {
        return orderStatus;
    }
    @XmlElement(name = "payeeActNum")
    public String getPayeeActNum() {
        return payeeActNum;
    }
    @XmlElement(name = "payeeActNam")
    public String getPayeeActNam() {
        return payeeActNam;
    }
    /**
     * Kept as the flag text received instead of a boolean, so callers compare the raw string, and
     * a missing element leaves it null.
     */
    @XmlElement(name = "bocFlag")
    public String getBocFlag() {
        return bocFlag;
    }
    @XmlElement(name = "payeeBnkOrg")
    public String getPayeeBnkOrg() {
        return payeeBnkOrg;
    }
    /**
     * payeeCnaps, payeeIbkNum and payeeBnkOrg are three separate bank identifiers, each read from
     * its own tag.
     */
    @XmlElement(name = "payeeCnaps")
    public String getPayeeCnaps() {
        return payeeCnaps;
    }
    @XmlElement(name = "payeeIbkNum")
    public String getPayeeIbkNum() {
        return payeeIbkNum;
    }
    @XmlElement(name = "payeeBnkNam")
    public String getPayeeBnkNam() {
        return payeeBnkNam;
    }
    @XmlElement(name = "orderType")
    public String getOrderType() {
        return orderType;
    }
    @XmlElement(name = "payCatalog")
    public String getPayCatalog() {
        return payCatalog;
    }

    /**
     * Setters are unannotated and only store values. JAXB calls them during unmarshalling for the
     * properties declared on the getters above.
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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLastTranTime(String lastTranTime) {
        this.lastTranTime = lastTranTime;
    }

    public void setRefundedAmount(String refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayeeActNum(String payeeActNum) {
        this.payeeActNum = payeeActNum;
    }

    public void setPayeeActNam(String payeeActNam) {
        this.payeeActNam = payeeActNam;
    }

    public void setBocFlag(String bocFlag) {
        this.bocFlag = bocFlag;
    }

    public void setPayeeBnkOrg(String payeeBnkOrg) {
        this.payeeBnkOrg = payeeBnkOrg;
    }

    public void setPayeeCnaps(String payeeCnaps) {
        this.payeeCnaps = payeeCnaps;
    }

    public void setPayeeIbkNum(String payeeIbkNum) {
        this.payeeIbkNum = payeeIbkNum;
    }

    public void setPayeeBnkNam(String payeeBnkNam) {
        this.payeeBnkNam = payeeBnkNam;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * A missing payCatalog element leaves the field null, not an empty string.
     */
    public void setPayCatalog(String payCatalog) {
        this.payCatalog = payCatalog;
    }
}
