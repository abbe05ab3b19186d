/*
 * Serializable Lombok holder for one business-system row: its ids and names, contact data, notify
 * URL, key material and audit fields.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.Date;
import java.io.Serializable;

import lombok.Data;

@Data
public class InfoBusiSystemQueryRspBO implements Serializable {
    private static final long serialVersionUID = 4244543753713919430L;
    private Long busiId;
    private String busiCode;
    private String busiName;
    private Integer callType;
    private String contactEmail;
    private String contactPerson;
    private String contactTel;
    private String createOperId;
    private Date createTime;
    private String encrypt;
    private String notifyUrl;
    private String remark;
    private String rsaPrivateKey;
    private String rsaPublicKey;
    private String signKey;
    /**
     * state is a String while callType is an Integer, so state must be compared with equals
     * against string codes and callType against numbers.
     */
    private String state;
    private String updateOperId;
    private Date updateTime;
}
