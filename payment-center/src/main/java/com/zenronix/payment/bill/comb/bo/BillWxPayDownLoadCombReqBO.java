/*
 * Every field here is a String, billDate included, unlike the Long bill dates used by the busi
 * request holders.
 */
package com.zenronix.payment.bill.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillWxPayDownLoadCombReqBO implements Serializable {
    private static final long serialVersionUID = 3164317132943782949L;
    private String billDate;
    private String subMchId;
    private String appid;
    private String mchid;
    private String key;
}
