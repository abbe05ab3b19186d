/*
 * Pairs one business-system id with a list of request-way strings and serves as the element type
 * of the merchant update request's business list; both fields start null, and the list is kept by
 * reference.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class UpdateMechartBusiSysBo implements Serializable {

  private static final long serialVersionUID = -1607441939056000676L;
  private String busiId;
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
    return "UpdateMechartBusiSysBo [busiId=" + busiId + ", reqWayList=" + reqWayList + "]";
  }

}
