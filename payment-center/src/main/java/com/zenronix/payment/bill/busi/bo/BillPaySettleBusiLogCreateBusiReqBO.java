/*
 * Serializable Lombok holder for one settlement log entry: a Long bill date and busiId, a result
 * code and description, a creation time and fileNames as a single string.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.Date;
import java.io.Serializable;

import lombok.Data;

@Data
public class BillPaySettleBusiLogCreateBusiReqBO implements Serializable {
    private static final long serialVersionUID = 523614694417636001L;
    private Long billDate;
    private Long busiId;
    private Date createTime;
    private String resultCode;
    private String resultDesc;
    private String fileNames;
}
