/*
 * Serializable request bean with a request way and a business-system id, both strings, held
 * without any checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class QueryCashierReqBo implements Serializable {
    private static final long serialVersionUID = -786040529497303927L;

    /** 请求方式 */
    private String reqWay;
    /** 业务系统ID */
    private String busiId;

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

	@Override
	public String toString() {
		// Wraps both values in single quotes and adds no superclass output.
		return "QueryCashierReqBo{" +
				"reqWay='" + reqWay + '\'' +
				", busiId='" + busiId + '\'' +
				'}';
	}
}
