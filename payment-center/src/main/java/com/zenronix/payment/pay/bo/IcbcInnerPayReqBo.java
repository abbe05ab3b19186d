/*
 * Serializable holder for a bank internet payment request. It carries the typed request object, a
 * message id and a map of string request parameters. Equality, hashing and toString are
 * value-based over these three fields in a fixed order. canEqual guards equals so that a subclass
 * can decline to match a plain instance.
 */
package com.zenronix.payment.pay.bo;

import com.zenronix.payment.pay.icbc.bo.MybankPayCpayCppayapplyRequestV2;

import java.io.Serializable;
import java.util.Map;

/**
 *     工行互联网支付请求bo
 *
 */
public class IcbcInnerPayReqBo implements Serializable {

	private static final long serialVersionUID = 4839895947526497427L;
	/**
	 * 数安接口请求
	 */
	private MybankPayCpayCppayapplyRequestV2 request;

	/**
	 * 消息id
	 */
	private String msgId;
	
	/**
	 * 请求参数map
	 */
	private Map<String,String> paramMap;

	/**
	 * 数安接口请求
	 * @return
	 */
	public MybankPayCpayCppayapplyRequestV2 getRequest() {
		return request;
	}

	/**
	 * 消息id
	 * @return
	 */
	public String getMsgId() {
		return msgId;
	}

	/**
	 * 请求参数map
	 *
	 * @return
	 */
	public Map<String, String> getParamMap() {
		return paramMap;
	}

	/**
	 * 数安接口请求
	 * @param request
	 */
	public void setRequest(final MybankPayCpayCppayapplyRequestV2 request) {
		this.request = request;
	}

	/**
	 * 消息id
	 * @param msgId
	 */
	public void setMsgId(final String msgId) {
		this.msgId = msgId;
	}

	/**
	 * 请求参数map
	 *
	 * @param paramMap
	 */
	public void setParamMap(final Map<String, String> paramMap) {
		this.paramMap = paramMap;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof IcbcInnerPayReqBo)) {
			return false;
		}
		final IcbcInnerPayReqBo other = (IcbcInnerPayReqBo) o;
		// canEqual is asked of the other object, so a subclass that overrides it can refuse
		// equality with this class, which keeps equals symmetric.
		if (!other.canEqual((Object) this)) {
			return false;
		}
		final Object this$request = this.getRequest();
		final Object other$request = other.getRequest();
		// Each field check treats two nulls as equal and null against non-null as unequal. Fields
		// are compared in the order request, msgId, paramMap, and the check stops at the first
		// mismatch.
		if (this$request == null ? other$request != null : !this$request.equals(other$request)) {
			return false;
		}
		final Object this$msgId = this.getMsgId();
		final Object other$msgId = other.getMsgId();
		if (this$msgId == null ? other$msgId != null : !this$msgId.equals(other$msgId)) {
			return false;
		}
		final Object this$paramMap = this.getParamMap();
		final Object other$paramMap = other.getParamMap();
		if (this$paramMap == null ? other$paramMap != null : !this$paramMap.equals(other$paramMap)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof IcbcInnerPayReqBo;
	}

	@Override
	public int hashCode() {
		// The hash starts at 1. For each field, in the same order as equals, it multiplies by 59
		// and adds the field's hash, or 43 when the field is null. With all three fields null:
		// 1*59+43=102, 102*59+43=6061, 6061*59+43=357642. Larger values wrap silently as int.
		final int PRIME = 59;
		int result = 1;
		final Object $request = this.getRequest();
		result = result * PRIME + ($request == null ? 43 : $request.hashCode());
		final Object $msgId = this.getMsgId();
		result = result * PRIME + ($msgId == null ? 43 : $msgId.hashCode());
		final Object $paramMap = this.getParamMap();
		result = result * PRIME + ($paramMap == null ? 43 : $paramMap.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "IcbcInnerPayReqBo(request=" + this.getRequest() + ", msgId=" + this.getMsgId() + ", paramMap=" + this.getParamMap() + ")";
	}
}
