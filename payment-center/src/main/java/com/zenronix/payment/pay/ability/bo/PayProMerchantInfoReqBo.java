/*
 * Carries one merchant record as a serializable request: codes, name, contact details, operator
 * IDs, status, a dealType value and two nested lists, one of related business systems and one of
 * PayProMerchantPayInsDataBo entries. Its state lives only in private fields, read and written
 * through plain getters and setters with no validation, so any field may be null. equals, hashCode
 * and toString each read all thirteen fields through their getters, so adding or removing a field
 * means changing all three to keep them consistent. List fields are held by reference, so equality
 * and hash follow later changes to those lists.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

/**商户信息结构
 */

public class PayProMerchantInfoReqBo implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization; deserializing a stream written with a
	 * different value fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 4599740357298652654L;
	/**   
	 * 商户编码   
	 */
	private String busiCode;
	/**   
	 * 商户ID    
	 */
	private Long merchantId;
	/**   
	 * 商户名称   
	 */
	private String merchantName;   
	/**   
	 * 商户关联业务系统    
	 */
	private List<PayProRelMerchantBusiSysDataBo> relBusiSysList;    
	/**   
	 * 联系 电话   
	 */
	private String contactTel;
	/**   
	 * 联系邮箱   
	 */
	private String contactEmail;
	/**   
	 * 创建工号   
	 */
	private String createOperId;   
	/**   
	 * 修改工号   
	 */
	private String updateOperId;
	/**
	 * Free-text remark with no length or null check here; it takes part in equals, hashCode and
	 * toString like every other field.
	 */
	private String remark;
	/**   
	 * 状态  
	 */
	private String status ;
	
	/**   
	 * 操作类型
	 */
	private Integer dealType ;
	/**
	 * 储存商户Id
	 * */
	private Long tempMerchantId;
	/**
	 * 支付机构及支付方式
	 */
	private List<PayProMerchantPayInsDataBo> paymentInsList;

	public String getBusiCode() {
		return busiCode;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to or removes from it changes this
	 * request, its equality and its hashCode.
	 */
	public List<PayProRelMerchantBusiSysDataBo> getRelBusiSysList() {
		return relBusiSysList;
	}

	public String getContactTel() {
		return contactTel;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public String getRemark() {
		return remark;
	}

	public String getStatus() {
		return status;
	}

	public Integer getDealType() {
		return dealType;
	}

	public Long getTempMerchantId() {
		return tempMerchantId;
	}

	public void setBusiCode(final String busiCode) {
		this.busiCode = busiCode;
	}

	public void setMerchantId(final Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantName(final String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * Stores the caller's list reference without copying, null included; later edits by the caller
	 * show through getRelBusiSysList, equals and hashCode.
	 */
	public void setRelBusiSysList(final List<PayProRelMerchantBusiSysDataBo> relBusiSysList) {
		this.relBusiSysList = relBusiSysList;
	}

	public void setContactTel(final String contactTel) {
		this.contactTel = contactTel;
	}

	public void setContactEmail(final String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public void setCreateOperId(final String createOperId) {
		this.createOperId = createOperId;
	}

	public void setUpdateOperId(final String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public void setStatus(final String status) {
		this.status = status;
	}



	public void setDealType(final Integer dealType) {
		this.dealType = dealType;
	}

	public void setTempMerchantId(final Long tempMerchantId) {
		this.tempMerchantId = tempMerchantId;
	}

	public List<PayProMerchantPayInsDataBo> getPaymentInsList() {
		return paymentInsList;
	}

	/**
	 * Stores the given list as is; each element's own equals compares paymentInsId, payMethodList
	 * and payParaList, and that result feeds into this object's equality.
	 */
	public void setPaymentInsList(List<PayProMerchantPayInsDataBo> paymentInsList) {
		this.paymentInsList = paymentInsList;
	}



	/**
	 * Two requests are equal only when all thirteen fields match, with null equal only to null;
	 * tempMerchantId counts separately from merchantId.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof PayProMerchantInfoReqBo)) return false;
		PayProMerchantInfoReqBo other = (PayProMerchantInfoReqBo) o;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// to demand its own type makes the comparison fail in both directions and equals stays
		// symmetric.
		if (!other.canEqual( this)) return false;
		final Object this$busiCode = this.getBusiCode();
		final Object other$busiCode = other.getBusiCode();
		// Each field uses the same null-safe test: two nulls match, one null against a value does
		// not, otherwise the field's own equals decides; the first mismatch returns false without
		// checking later fields.
		if (this$busiCode == null ? other$busiCode != null : !this$busiCode.equals( other$busiCode )) return false;
		final Object this$merchantId = this.getMerchantId();
		final Object other$merchantId = other.getMerchantId();
		if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals( other$merchantId ))
			return false;
		final Object this$merchantName = this.getMerchantName();
		final Object other$merchantName = other.getMerchantName();
		if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals( other$merchantName ))
			return false;
		final Object this$relBusiSysList = this.getRelBusiSysList();
		final Object other$relBusiSysList = other.getRelBusiSysList();
		// Lists compare by List.equals: same size and pairwise equal elements in the same order,
		// so the same related systems in a different order make two requests unequal.
		if (this$relBusiSysList == null ? other$relBusiSysList != null : !this$relBusiSysList.equals( other$relBusiSysList ))
			return false;
		final Object this$contactTel = this.getContactTel();
		final Object other$contactTel = other.getContactTel();
		if (this$contactTel == null ? other$contactTel != null : !this$contactTel.equals( other$contactTel ))
			return false;
		final Object this$contactEmail = this.getContactEmail();
		final Object other$contactEmail = other.getContactEmail();
		if (this$contactEmail == null ? other$contactEmail != null : !this$contactEmail.equals( other$contactEmail ))
			return false;
		final Object this$createOperId = this.getCreateOperId();
		final Object other$createOperId = other.getCreateOperId();
		if (this$createOperId == null ? other$createOperId != null : !this$createOperId.equals( other$createOperId ))
			return false;
		final Object this$updateOperId = this.getUpdateOperId();
		final Object other$updateOperId = other.getUpdateOperId();
		if (this$updateOperId == null ? other$updateOperId != null : !this$updateOperId.equals( other$updateOperId ))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals( other$remark )) return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals( other$status )) return false;
		final Object this$dealType = this.getDealType();
		final Object other$dealType = other.getDealType();
		if (this$dealType == null ? other$dealType != null : !this$dealType.equals( other$dealType ))
			return false;
		final Object this$tempMerchantId = this.getTempMerchantId();
		final Object other$tempMerchantId = other.getTempMerchantId();
		if (this$tempMerchantId == null ? other$tempMerchantId != null : !this$tempMerchantId.equals( other$tempMerchantId ))
			return false;
		final Object this$paymentInsList = this.getPaymentInsList();
		final Object other$paymentInsList = other.getPaymentInsList();
		// Elements are PayProMerchantPayInsDataBo, whose equals in turn compares its ID and its
		// own two lists, so equality reaches into the nested lists as well.
		if (this$paymentInsList == null ? other$paymentInsList != null : !this$paymentInsList.equals( other$paymentInsList ))
			return false;
		return true;
	}

	/**
	 * Called by equals on the other side of the comparison; this version accepts any
	 * PayProMerchantInfoReqBo, subclasses included.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PayProMerchantInfoReqBo;
	}

	@Override
	public int hashCode() {
		// Folds the fields in the same order as equals with result = result * 59 + fieldHash,
		// using 43 for a null field, so objects equal under equals get equal hashes. Example: a
		// null busiCode turns the starting 1 into 1 * 59 + 43 = 102, and a null merchantId next
		// gives 102 * 59 + 43 = 6061. Larger products wrap around in int arithmetic.
		final int PRIME = 59;
		int result = 1;
		final Object $busiCode = this.getBusiCode();
		result = result * PRIME + ($busiCode == null ? 43 : $busiCode.hashCode());
		final Object $merchantId = this.getMerchantId();
		result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
		final Object $merchantName = this.getMerchantName();
		result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
		final Object $relBusiSysList = this.getRelBusiSysList();
		result = result * PRIME + ($relBusiSysList == null ? 43 : $relBusiSysList.hashCode());
		final Object $contactTel = this.getContactTel();
		result = result * PRIME + ($contactTel == null ? 43 : $contactTel.hashCode());
		final Object $contactEmail = this.getContactEmail();
		result = result * PRIME + ($contactEmail == null ? 43 : $contactEmail.hashCode());
		final Object $createOperId = this.getCreateOperId();
		result = result * PRIME + ($createOperId == null ? 43 : $createOperId.hashCode());
		final Object $updateOperId = this.getUpdateOperId();
		result = result * PRIME + ($updateOperId == null ? 43 : $updateOperId.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $dealType = this.getDealType();
		result = result * PRIME + ($dealType == null ? 43 : $dealType.hashCode());
		final Object $tempMerchantId = this.getTempMerchantId();
		result = result * PRIME + ($tempMerchantId == null ? 43 : $tempMerchantId.hashCode());
		final Object $paymentInsList = this.getPaymentInsList();
		// Because list contents feed the hash, mutating paymentInsList after the object is put in
		// a HashSet or used as a HashMap key changes this value and the entry can no longer be
		// found.
		result = result * PRIME + ($paymentInsList == null ? 43 : $paymentInsList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// String concatenation turns null fields into "null" and prints lists element by element
		// through their toString; contactTel and contactEmail appear in full in the text.
		return "PayProMerchantInfoReqBo(busiCode=" + this.getBusiCode() + ", merchantId=" + this.getMerchantId() + ", merchantName=" + this.getMerchantName() + ", relBusiSysList=" + this.getRelBusiSysList() + ", contactTel=" + this.getContactTel() + ", contactEmail=" + this.getContactEmail() + ", createOperId=" + this.getCreateOperId() + ", updateOperId=" + this.getUpdateOperId() + ", remark=" + this.getRemark() + ", status=" + this.getStatus() + ", dealType=" + this.getDealType() + ", tempMerchantId=" + this.getTempMerchantId() + ", paymentInsList=" + this.getPaymentInsList() + ")";
	}
}
