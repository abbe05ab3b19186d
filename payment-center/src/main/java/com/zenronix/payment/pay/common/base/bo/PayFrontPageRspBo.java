package com.zenronix.payment.pay.common.base.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rows with its paging values, as the front end reads it.
 * @param <T> type of the rows
 */
@Data
public class PayFrontPageRspBo<T> implements Serializable {

    private static final long serialVersionUID = -7710483862063311290L;

    /*** 当前页**/
    private int pageNo;
    /*** 总页数**/
    private int total;
    /*** 总记录数**/
    private int recordsTotal;
    /*** 当前页数据**/
    private List<T> rows;
}
