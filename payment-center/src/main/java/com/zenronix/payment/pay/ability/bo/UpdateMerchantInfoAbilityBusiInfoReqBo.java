/*
 * Serializable carrier that pairs one business id with its list of request way strings, and serves
 * as one element of the merchant update request's business list.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 商家业务信息table
 *
 */
public class UpdateMerchantInfoAbilityBusiInfoReqBo implements Serializable{
	
	private static final long serialVersionUID = -9061825041381404741L;
	private String busiId;
	/**
	 * The setter stores the caller's list by reference without a null check, so this field is null
	 * until it is set.
	 */
	private List<String> reqWayList;
	
	public String getBusiId() {
		return busiId;
	}
	
	public List<String> getReqWayList() {
		return reqWayList;
	}
	
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	
	public void setReqWayList(List<String> reqWayList) {
		this.reqWayList = reqWayList;
	}

	@Override
	public String toString() {
		return "UpdateMerchantInfoAbilityBusiInfoReqBo [busiId=" + busiId + ", reqWayList=" + reqWayList + "]";
	}
}
