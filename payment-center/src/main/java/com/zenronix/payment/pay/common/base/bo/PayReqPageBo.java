package com.zenronix.payment.pay.common.base.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * Base of the paged requests: page number and page size.
 */
@Data
public class PayReqPageBo implements Serializable {

    private static final long serialVersionUID = 8519320134745510411L;

    /*** 页码**/
    private int pageNo;
    /*** 每页条数**/
    private int pageSize;
}
