package com.zenronix.payment.pay.common.base.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * Base of the PayPro paged requests: page number and page size.
 */
@Data
public class PayProPageReqBo implements Serializable {

    private static final long serialVersionUID = -1289374627362016203L;

    /*** 页码**/
    private int pageNo;
    /*** 每页条数**/
    private int pageSize;
}
