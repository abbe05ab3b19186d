/*
 * Pairs a busiId with a list of reqWay strings in a mutable Serializable bean.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;
import java.util.List;

public class BusiSystemReqWayReqBO implements Serializable {

    private static final long serialVersionUID = 1799332158825607904L;

    private String busiId;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show here. Null,
     * empty and duplicate entries are all stored as given.
     */
    private List<String> reqWayList;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public List<String> getReqWayList() {
        return reqWayList;
    }

    public void setReqWayList(List<String> reqWayList) {
        this.reqWayList = reqWayList;
    }

    @Override
    public String toString() {
        return "BusiSystemReqWayReqBO{" +
                "busiId='" + busiId + '\'' +
                ", reqWayList=" + reqWayList +
                '}';
    }
}
