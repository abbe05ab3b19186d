/*
 * Request wrapping one String-to-String params map whose keys this type does not constrain.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class UnionAcpPayBackNotifyBusiReqBO implements Serializable {
    private static final long serialVersionUID = 1978281826624721815L;
    private Map<String,String> params;
}
