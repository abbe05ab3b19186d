/*
 * Maps one merchant configured on the business side (merchantId) to a payment institution
 * (paymentInsId) and the merchant number used at that institution (paymentMchId), with a creation
 * time; the class only stores and returns these values.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class BusiPaymentMerchantRelPO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after recompiles; changing it breaks reading
     * previously serialized forms.
     */
    private static final long serialVersionUID = 5066024384830912536L;

    /**
     * ID
     */
    private Long    id;

    /**
     * 业务系统配置商户id
     */
    private Long    merchantId;

    /**
     * 支付机构ID
     */
    private Long    paymentInsId;

    /**
     * 内部支付机构商户编号
     */
    private String  paymentMchId;

    /**
     * 创建时间
     */
    private Date    createTime;

    /**
     * 获取ID
     *
     * @return ID - ID
     */
    public Long getId() {
        return id;
    }

    /**
     * 设置ID
     *
     * @param id ID
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取业务系统配置商户id
     *
     * @return MERCHANT_ID - 业务系统配置商户id
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * 设置业务系统配置商户id
     *
     * @param merchantId 业务系统配置商户id
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * 获取支付机构ID
     *
     * @return PAYMENT_INS_ID - 支付机构ID
     */
    public Long getPaymentInsId() {
        return paymentInsId;
    }

    /**
     * 设置支付机构ID
     *
     * @param paymentInsId 支付机构ID
     */
    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * 获取内部支付机构商户编号
     *
     * @return PAYMENT_MCH_ID - 内部支付机构商户编号
     */
    public String getPaymentMchId() {
        return paymentMchId;
    }

    /**
     * 设置内部支付机构商户编号
     *
     * @param paymentMchId 内部支付机构商户编号
     */
    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    /**
     * createTime has no Javadoc of its own and, like every field here, is null until set.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
	/**
	 * Concatenates the fields, so null values print as null and createTime uses Date.toString;
	 * paymentMchId is printed without quotes, so an empty number shows as nothing after the equals
	 * sign.
	 */
	@Override
	public String toString() {
		return "BusiPaymentMerchantRelPO{" +
				"id=" + id +
				", merchantId=" + merchantId +
				", paymentInsId=" + paymentInsId +
				", paymentMchId=" + paymentMchId +
				", createTime=" + createTime +
				'}';
	}
}
