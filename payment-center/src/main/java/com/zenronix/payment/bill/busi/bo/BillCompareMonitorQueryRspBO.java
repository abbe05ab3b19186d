/*
 * Serializable Lombok holder for one monitoring row of a bill comparison run; the numeric fields
 * are wrapper types, so each stays null until set.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.Date;
import java.io.Serializable;

import lombok.Data;

@Data
public class BillCompareMonitorQueryRspBO implements Serializable {
    private static final long serialVersionUID = 6441286785761300849L;
    private Long billDate;
    private Date createTime;
    private Date endTime;
    private String exception;
    private Integer executeState;
    private Long executeTime;
    private Integer executeType;
    private Long id;
    private Long paymentInsId;
    private Date startTime;
}
