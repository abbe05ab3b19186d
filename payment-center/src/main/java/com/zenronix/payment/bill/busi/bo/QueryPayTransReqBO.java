/*
 * Unlike the group-name queries, payMethods here is a list of Strings, a status list is added, and
 * the trade time is held as a String instead of a Long bill date.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.List;
import java.io.Serializable;

import lombok.Data;

@Data
public class QueryPayTransReqBO implements Serializable {
    private static final long serialVersionUID = 4999149128015454902L;
    private List<String> payMethods;
    private List<String> status;
    private String tradeTime;
}
