/*
 * Carries the result of creating a unified pay order back to the caller: the inherited
 * BaseRspInfoBO response part plus the pay and external order numbers, scene type, remark,
 * operator, merchant numbers, request way and a key. Callers fill it through the setters and read
 * it through the getters. Nothing is validated or derived, so each field stays null until it is
 * set.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 收单服务出参
 */
public class CreatePayOrderRspBo extends BaseRspInfoBO {

	/**
	 * Fixed version stamp for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = -3739924940891670106L;

	/**
     * 统一支付订单号
     */
    private String orderId;

	/**
	 * 场景类型 例如：0：基本支付；1：转账；2：网关支付；3：企业支付
	 * 4：跨行转账；5：统一下单；6：商品新建；7：商品更新；8：商品删除；9：商品同步
	 */
    private String busiId;
	/**
	 * 外部订单号
	 */
	private String outOrderId;
	/**
	 * 外部备注
	 */
	private String outRemark;
	/**
	 * 创建人Id
	 */
	private String createOperId;
	/**
	 * 商户号
	 */
	private Long merchantId;
	/**
	 * 外部商户号
	 */
	private String outMerchantId;
	/**
	 * 请求方式 （ 0：APP ，1：PC ，2：H5 ,3：wap ）
	 */
	private String reqWay;
	/**
	 * 根据Tid获取到秘钥
	 */
	private String key;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getOutRemark() {
		return outRemark;
	}

	public void setOutRemark(String outRemark) {
		this.outRemark = outRemark;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	/**
	 * The merchant number is a boxed Long, so an unset value comes back as null, and unboxing it
	 * into a long throws NullPointerException.
	 */
	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getOutMerchantId() {
		return outMerchantId;
	}

	public void setOutMerchantId(String outMerchantId) {
		this.outMerchantId = outMerchantId;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		// Prints only the fields declared here, not the superclass's, and wraps String values in
		// single quotes, so an unset field shows as 'null'.
		return "CreatePayOrderRspBo{" +
			"orderId='" + orderId + '\'' +
			", busiId='" + busiId + '\'' +
			", outOrderId='" + outOrderId + '\'' +
			", outRemark='" + outRemark + '\'' +
			", createOperId='" + createOperId + '\'' +
			", merchantId=" + merchantId +
			", outMerchantId='" + outMerchantId + '\'' +
			", reqWay='" + reqWay + '\'' +
			", key='" + key + '\'' +
			'}';
	}
}
