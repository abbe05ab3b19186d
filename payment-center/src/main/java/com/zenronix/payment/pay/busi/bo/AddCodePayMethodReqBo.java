/*
 * Request holder for adding a payment method: its name, payment institution id, pay type, the
 * creator and updater ids with their times, and a remark. The accessors store and return values
 * directly with no checks, so any field stays null unless the caller sets it.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 添加支付方式请求参数
 */
public class AddCodePayMethodReqBo implements Serializable {
    /**
     * An explicit UID keeps the serialized form from depending on a value the compiler computes.
     * Altering it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 4773953138057356829L;
    //支付方式名称
    private String  payMethodName;
    //支付机构
    private String   paymentInsId;
    //支付类型
    private String  payType;
    //创建人
    private String	  createOperId;
    //创建时间
    private Date	 createTime;
    //修改人
    private String	  updateOperId;
    //修改时间
    private Date	 updateTime;
    //备注
    private String remark;


    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The Date is kept by reference and not copied, so mutating it after this call also changes
     * this request's createTime.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * As with createTime, the caller's Date instance is shared, not copied.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the JVM default time zone. Null values
        // print as null, and for string fields as 'null' in quotes.
        return "AddCodePayMethodReqBo{" +
                "payMethodName='" + payMethodName + '\'' +
                ", paymentInsId='" + paymentInsId + '\'' +
                ", payType='" + payType + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                '}';
    }
}
