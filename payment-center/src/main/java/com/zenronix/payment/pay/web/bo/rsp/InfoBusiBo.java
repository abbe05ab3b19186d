/*
 * Describes one business system by its id and name together with a list of ReqWayBo entries. It
 * implements Serializable directly instead of extending BaseRspInfoBO, so it carries no response
 * fields of its own and serves as a list element inside QueryAllInfoBusiSystemRspBo.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描述：业务系统信息BO
 *
 */
public class InfoBusiBo implements Serializable {
	/**
	 * Explicit serialization version id; changing it breaks reading previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 4321027090429187410L;

	/**
	 * 请求方编号
	 */
	private String busiId;
	
	/**
	 * 请求方名称
	 */
	private String busiName;
	
	/**
	 * 请求方渠道信息集合
	 */
	private List<ReqWayBo> reqWayBoList;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	/**
	 * Returns the stored list itself, so callers can change this object's contents through it; it
	 * is null until set.
	 */
	public List<ReqWayBo> getReqWayBoList() {
		return reqWayBoList;
	}

	public void setReqWayBoList(List<ReqWayBo> reqWayBoList) {
		this.reqWayBoList = reqWayBoList;
	}

	@Override
	public String toString() {
		return "InfoBusiBo{" +
				"busiId='" + busiId + '\'' +
				", busiName='" + busiName + '\'' +
				", reqWayBoList=" + reqWayBoList +
				'}';
	}
}
