/*
 * Carries four payment-center connection settings in a response that extends BaseRspInfoBO. Two of
 * them are an address and project name under which the center is called, and two are an address
 * and project name it calls out to. The fields start as empty strings and change only through
 * plain setters. equals, hashCode and toString are built from those four getters alone, each
 * handling null explicitly.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 稽核支付中心的参数配置
 *
 */
public class GetConfigInfosWebServiceRspBO extends BaseRspInfoBO {
	/**
	 * Fixed serialization id; changing it makes streams written under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1155379607496417564L;

	/** 支付中心被调用ip配置 */
	private String payAccessIp ="";
	/** 支付中心被调用工程名 */
	private String payAccessProjectName ="";

	/** 支付中心调用AIP_GW_IP */
	private String payContactIp ="";
	/** 支付中心调用AIP_GW */
	private String payContactProjectName ="";

	/**
	 * Returns "" until a setter runs, because of the field initializer, but returns null after
	 * setPayAccessIp(null); the other three getters behave the same way.
	 */
	public String getPayAccessIp() {
		return this.payAccessIp;
	}

	public String getPayAccessProjectName() {
		return this.payAccessProjectName;
	}

	public String getPayContactIp() {
		return this.payContactIp;
	}

	public String getPayContactProjectName() {
		return this.payContactProjectName;
	}

	public void setPayAccessIp(final String payAccessIp) {
		this.payAccessIp = payAccessIp;
	}

	public void setPayAccessProjectName(final String payAccessProjectName) {
		this.payAccessProjectName = payAccessProjectName;
	}

	public void setPayContactIp(final String payContactIp) {
		this.payContactIp = payContactIp;
	}

	public void setPayContactProjectName(final String payContactProjectName) {
		this.payContactProjectName = payContactProjectName;
	}

	/**
	 * Checks identity, then type, then the other side's canEqual, then compares the four values in
	 * declaration order and returns false at the first difference; instanceof also rejects null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GetConfigInfosWebServiceRspBO)) {
			return false;
		}
		final GetConfigInfosWebServiceRspBO other = (GetConfigInfosWebServiceRspBO) o;
		// Asking the other object rather than this one lets a subclass that narrows canEqual
		// refuse equality in both directions.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$payAccessIp = this.getPayAccessIp();
		final Object other$payAccessIp = other.getPayAccessIp();
		// Two nulls count as equal, while null and "" differ.
		if (this$payAccessIp == null ? other$payAccessIp != null : !this$payAccessIp.equals(other$payAccessIp)) {
			return false;
		}
		final Object this$payAccessProjectName = this.getPayAccessProjectName();
		final Object other$payAccessProjectName = other.getPayAccessProjectName();
		if (this$payAccessProjectName == null ? other$payAccessProjectName != null
				: !this$payAccessProjectName.equals(other$payAccessProjectName)) {
			return false;
		}
		final Object this$payContactIp = this.getPayContactIp();
		final Object other$payContactIp = other.getPayContactIp();
		if (this$payContactIp == null ? other$payContactIp != null : !this$payContactIp.equals(other$payContactIp)) {
			return false;
		}
		final Object this$payContactProjectName = this.getPayContactProjectName();
		final Object other$payContactProjectName = other.getPayContactProjectName();
		if (this$payContactProjectName == null ? other$payContactProjectName != null
				: !this$payContactProjectName.equals(other$payContactProjectName)) {
			return false;
		}
		return true;
	}

	/**
	 * A subclass that adds its own compared fields would override this together with equals.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GetConfigInfosWebServiceRspBO;
	}

	/**
	 * Folds each value as result * 59 + hash, starting from 1; with all four fields at their
	 * empty-string default (hash 0) this gives 59, 3481, 205379 and finally 12117361.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $payAccessIp = this.getPayAccessIp();
		// A null value contributes 43 rather than 0, so a null field and an empty one hash
		// differently, matching equals.
		result = result * PRIME + ($payAccessIp == null ? 43 : $payAccessIp.hashCode());
		final Object $payAccessProjectName = this.getPayAccessProjectName();
		result = result * PRIME + ($payAccessProjectName == null ? 43 : $payAccessProjectName.hashCode());
		final Object $payContactIp = this.getPayContactIp();
		result = result * PRIME + ($payContactIp == null ? 43 : $payContactIp.hashCode());
		final Object $payContactProjectName = this.getPayContactProjectName();
		result = result * PRIME + ($payContactProjectName == null ? 43 : $payContactProjectName.hashCode());
		return result;
	}

	/**
	 * Lists only the four settings, read through the getters, so a null prints as "null".
	 */
	@Override
	public String toString() {
		return "GetConfigInfosWebServiceRspBO(payAccessIp=" + this.getPayAccessIp() + ", payAccessProjectName="
				+ this.getPayAccessProjectName() + ", payContactIp=" + this.getPayContactIp() + ", payContactProjectName="
				+ this.getPayContactProjectName() + ")";
	}
}
