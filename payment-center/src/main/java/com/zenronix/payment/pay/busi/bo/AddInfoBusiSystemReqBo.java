/*
 * Request holding a business system's name, code, state, encrypt value, operator, contact details,
 * notify URL and remark as strings, plus a list of AddInfoBusiSystemReqAndTempBo entries; Lombok
 * @Data generates the accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.List;
import java.io.Serializable;

import lombok.Data;

@Data
public class AddInfoBusiSystemReqBo implements Serializable {
    private static final long serialVersionUID = 8363338322973770027L;
    private String callType;
    private List<AddInfoBusiSystemReqAndTempBo> reqAndTempList;
    private String busiName;
    private String state;
    private String busiCode;
    private String encrypt;
    private String createOperId;
    private String contactPerson;
    private String contactTel;
    private String contactEmail;
    private String notifyUrl;
    private String remark;
}
