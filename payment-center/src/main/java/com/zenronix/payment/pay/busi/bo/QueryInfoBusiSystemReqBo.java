/*
 * Request with three string fields; busiId is a String here, unlike the Long busiId of sibling
 * types.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryInfoBusiSystemReqBo implements Serializable {
    private static final long serialVersionUID = 7550056999155101887L;
    private String busiId;
    private String busiCode;
    private String busiName;
}
