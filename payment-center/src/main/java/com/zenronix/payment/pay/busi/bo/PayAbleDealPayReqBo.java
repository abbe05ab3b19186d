/*
 * Carries the inputs of one payment request as a mutable bean: identifiers, amount, redirect and
 * display text, installment settings, raw business data and two maps of extra parameters. Callers
 * fill it through the setters and read it through the getters. Equality, hashing and text output
 * all cover the same seventeen fields. Lombok's @Data skips any method the class already declares,
 * so the hand-written accessors and equals, hashCode and toString are the ones used.
 */
package com.zenronix.payment.pay.busi.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** 应付处理支付请求bo */
@NoArgsConstructor
@Data
public class PayAbleDealPayReqBo implements Serializable {

	/**
	 * Java serialization checks this value, so changing it stops previously serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 14852872132335068L;
	private Long busiId; // 业务Id
	private String payOrderId; // 支付平台交易单Id
	private String merchantId; // 商户号
	/**
	 * Unlike payTransParam, this map starts as null until setParaMap is called, so readers must
	 * check for null before using it.
	 */
	private Map<String, String> paraMap; // 扩展参数
	private Long payFee; // 支付金额
	private Long orderId;// 订单Id
	private String redirectUrl; // 跳转地址
	private String detailName; // 支付的商品名称
	private String createOperIdName; // 创建操作人名称
	private String remark; // 备注
	private String authCode; // 支付授权码
	private String createIpAddress; // 创建IP地址
	/**
	 * Both installment fields are kept as strings and are never parsed or range-checked in this
	 * class.
	 */
	private String hbfqNum; // 花呗分期数
	private String hbfqSellerPercent; // 花呗分期商家承担比例
	private String busiReqData; // 业务请求数据
	private String extTime; // 交易超时时间
	/**
	 * Starts as an empty HashMap, so getPayTransParam returns a non-null map unless a caller later
	 * passes null to the setter.
	 */
	private Map<String, Object> payTransParam = new HashMap<String, Object>(); // 支付接入流水参数

	public Long getBusiId() {
		return busiId;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * Returns the stored map itself, so entries a caller adds or removes change this request and
	 * its equals and hashCode results.
	 */
	public Map<String, String> getParaMap() {
		return paraMap;
	}

	public Long getPayFee() {
		return payFee;
	}

	public Long getOrderId() {
		return orderId;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public String getDetailName() {
		return detailName;
	}

	public String getCreateOperIdName() {
		return createOperIdName;
	}

	public String getRemark() {
		return remark;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getCreateIpAddress() {
		return createIpAddress;
	}

	public String getHbfqNum() {
		return hbfqNum;
	}

	public String getHbfqSellerPercent() {
		return hbfqSellerPercent;
	}

	public String getBusiReqData() {
		return busiReqData;
	}

	public String getExtTime() {
		return extTime;
	}

	/**
	 * Callers can put entries straight into the returned map without calling setPayTransParam,
	 * because the stored field is returned directly.
	 */
	public Map<String, Object> getPayTransParam() {
		return payTransParam;
	}

	public void setBusiId(final Long busiId) {
		this.busiId = busiId;
	}

	public void setPayOrderId(final String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setMerchantId(final String merchantId) {
		this.merchantId = merchantId;
	}

	public void setParaMap(final Map<String, String> paraMap) {
		this.paraMap = paraMap;
	}

	public void setPayFee(final Long payFee) {
		this.payFee = payFee;
	}

	public void setOrderId(final Long orderId) {
		this.orderId = orderId;
	}

	public void setRedirectUrl(final String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public void setDetailName(final String detailName) {
		this.detailName = detailName;
	}

	public void setCreateOperIdName(final String createOperIdName) {
		this.createOperIdName = createOperIdName;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public void setAuthCode(final String authCode) {
		this.authCode = authCode;
	}

	public void setCreateIpAddress(final String createIpAddress) {
		this.createIpAddress = createIpAddress;
	}

	public void setHbfqNum(final String hbfqNum) {
		this.hbfqNum = hbfqNum;
	}

	public void setHbfqSellerPercent(final String hbfqSellerPercent) {
		this.hbfqSellerPercent = hbfqSellerPercent;
	}

	public void setBusiReqData(final String busiReqData) {
		this.busiReqData = busiReqData;
	}

	public void setExtTime(final String extTime) {
		this.extTime = extTime;
	}

	/**
	 * Replaces the whole map and accepts null; equals, hashCode and toString all handle a null
	 * value.
	 */
	public void setPayTransParam(final Map<String, Object> payTransParam) {
		this.payTransParam = payTransParam;
	}

	@Override
	public boolean equals(final Object o) {
		// Comparing an object with itself returns true at once, without reading any field.
		if (o == this)
			return true;
		// A subclass instance also passes this instanceof test, so the canEqual check below is
		// what keeps the comparison symmetric.
		if (!(o instanceof PayAbleDealPayReqBo))
			return false;
		PayAbleDealPayReqBo other = (PayAbleDealPayReqBo) o;
		// A subclass that overrides canEqual to accept only its own type makes this return false,
		// so a.equals(b) and b.equals(a) give the same answer.
		if (!other.canEqual((Object) this))
			return false;
		Object this$busiId = this.getBusiId();
		Object other$busiId = other.getBusiId();
		// Each field follows the same pattern: two nulls count as equal, a null against a non-null
		// value fails, and otherwise the field's own equals decides.
		if (this$busiId == null ? other$busiId != null : !this$busiId.equals(other$busiId))
			return false;
		Object this$payOrderId = this.getPayOrderId();
		Object other$payOrderId = other.getPayOrderId();
		if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
			return false;
		Object this$merchantId = this.getMerchantId();
		Object other$merchantId = other.getMerchantId();
		if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
			return false;
		Object this$paraMap = this.getParaMap();
		Object other$paraMap = other.getParaMap();
		// Maps are compared entry by entry, so two requests holding separate but identical maps
		// are equal.
		if (this$paraMap == null ? other$paraMap != null : !this$paraMap.equals(other$paraMap))
			return false;
		Object this$payFee = this.getPayFee();
		Object other$payFee = other.getPayFee();
		if (this$payFee == null ? other$payFee != null : !this$payFee.equals(other$payFee))
			return false;
		Object this$orderId = this.getOrderId();
		Object other$orderId = other.getOrderId();
		if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId))
			return false;
		Object this$redirectUrl = this.getRedirectUrl();
		Object other$redirectUrl = other.getRedirectUrl();
		if (this$redirectUrl == null ? other$redirectUrl != null : !this$redirectUrl.equals(other$redirectUrl))
			return false;
		Object this$detailName = this.getDetailName();
		Object other$detailName = other.getDetailName();
		if (this$detailName == null ? other$detailName != null : !this$detailName.equals(other$detailName))
			return false;
		Object this$createOperIdName = this.getCreateOperIdName();
		Object other$createOperIdName = other.getCreateOperIdName();
		if (this$createOperIdName == null ? other$createOperIdName != null
				: !this$createOperIdName.equals(other$createOperIdName))
			return false;
		Object this$remark = this.getRemark();
		Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
			return false;
		Object this$authCode = this.getAuthCode();
		Object other$authCode = other.getAuthCode();
		if (this$authCode == null ? other$authCode != null : !this$authCode.equals(other$authCode))
			return false;
		Object this$createIpAddress = this.getCreateIpAddress();
		Object other$createIpAddress = other.getCreateIpAddress();
		if (this$createIpAddress == null ? other$createIpAddress != null : !this$createIpAddress.equals(other$createIpAddress))
			return false;
		Object this$hbfqNum = this.getHbfqNum();
		Object other$hbfqNum = other.getHbfqNum();
		if (this$hbfqNum == null ? other$hbfqNum != null : !this$hbfqNum.equals(other$hbfqNum))
			return false;
		Object this$hbfqSellerPercent = this.getHbfqSellerPercent();
		Object other$hbfqSellerPercent = other.getHbfqSellerPercent();
		if (this$hbfqSellerPercent == null ? other$hbfqSellerPercent != null
				: !this$hbfqSellerPercent.equals(other$hbfqSellerPercent))
			return false;
		Object this$busiReqData = this.getBusiReqData();
		Object other$busiReqData = other.getBusiReqData();
		if (this$busiReqData == null ? other$busiReqData != null : !this$busiReqData.equals(other$busiReqData))
			return false;
		Object this$extTime = this.getExtTime();
		Object other$extTime = other.getExtTime();
		if (this$extTime == null ? other$extTime != null : !this$extTime.equals(other$extTime))
			return false;
		Object this$payTransParam = this.getPayTransParam();
		Object other$payTransParam = other.getPayTransParam();
		// Two freshly built requests hold distinct empty maps that are equal by content, so they
		// compare equal when no other field is set.
		if (this$payTransParam == null ? other$payTransParam != null : !this$payTransParam.equals(other$payTransParam))
			return false;
		return true;
	}

	/**
	 * Subclasses override this to refuse equality with a plain instance of this class.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PayAbleDealPayReqBo;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result * 59 + its hash, and a null field adds 43. With busiId and
		// payOrderId both null, result goes from 1 to 1*59+43 = 102, then to 102*59+43 = 6061.
		// Later steps overflow int and wrap around, which is normal for hashing.
		final int PRIME = 59;
		int result = 1;
		// Fields are hashed in the same order and set that equals compares, so equal objects
		// always give equal hashes. Adding a field means adding it to both methods.
		Object $busiId = this.getBusiId();
		result = result * PRIME + ($busiId == null ? 43 : $busiId.hashCode());
		Object $payOrderId = this.getPayOrderId();
		result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
		Object $merchantId = this.getMerchantId();
		result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
		Object $paraMap = this.getParaMap();
		result = result * PRIME + ($paraMap == null ? 43 : $paraMap.hashCode());
		Object $payFee = this.getPayFee();
		result = result * PRIME + ($payFee == null ? 43 : $payFee.hashCode());
		Object $orderId = this.getOrderId();
		result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
		Object $redirectUrl = this.getRedirectUrl();
		result = result * PRIME + ($redirectUrl == null ? 43 : $redirectUrl.hashCode());
		Object $detailName = this.getDetailName();
		result = result * PRIME + ($detailName == null ? 43 : $detailName.hashCode());
		Object $createOperIdName = this.getCreateOperIdName();
		result = result * PRIME + ($createOperIdName == null ? 43 : $createOperIdName.hashCode());
		Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		Object $authCode = this.getAuthCode();
		result = result * PRIME + ($authCode == null ? 43 : $authCode.hashCode());
		Object $createIpAddress = this.getCreateIpAddress();
		result = result * PRIME + ($createIpAddress == null ? 43 : $createIpAddress.hashCode());
		Object $hbfqNum = this.getHbfqNum();
		result = result * PRIME + ($hbfqNum == null ? 43 : $hbfqNum.hashCode());
		Object $hbfqSellerPercent = this.getHbfqSellerPercent();
		result = result * PRIME + ($hbfqSellerPercent == null ? 43 : $hbfqSellerPercent.hashCode());
		Object $busiReqData = this.getBusiReqData();
		result = result * PRIME + ($busiReqData == null ? 43 : $busiReqData.hashCode());
		Object $extTime = this.getExtTime();
		result = result * PRIME + ($extTime == null ? 43 : $extTime.hashCode());
		// The hash depends on the map's current content, so changing a request while it is a
		// HashMap key or HashSet element leaves it stored under its old hash.
		Object $payTransParam = this.getPayTransParam();
		result = result * PRIME + ($payTransParam == null ? 43 : $payTransParam.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Every field is read through its getter. A null field prints as "null", and each map
		// prints through its own toString.
		return "PayAbleDealPayReqBo(busiId=" + this.getBusiId() + ", payOrderId=" + this.getPayOrderId() + ", merchantId="
				+ this.getMerchantId() + ", paraMap=" + this.getParaMap() + ", payFee=" + this.getPayFee() + ", orderId="
				+ this.getOrderId() + ", redirectUrl=" + this.getRedirectUrl() + ", detailName=" + this.getDetailName()
				+ ", createOperIdName=" + this.getCreateOperIdName() + ", remark=" + this.getRemark() + ", authCode="
				+ this.getAuthCode() + ", createIpAddress=" + this.getCreateIpAddress() + ", hbfqNum=" + this.getHbfqNum()
				+ ", hbfqSellerPercent=" + this.getHbfqSellerPercent() + ", busiReqData=" + this.getBusiReqData()
				+ ", extTime=" + this.getExtTime() + ", payTransParam=" + this.getPayTransParam() + ")";
	}

}
