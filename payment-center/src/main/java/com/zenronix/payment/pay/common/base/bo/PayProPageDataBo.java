package com.zenronix.payment.pay.common.base.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of rows with its paging values.
 * @param <T> type of the rows
 */
@Data
public class PayProPageDataBo<T> implements Serializable {

    private static final long serialVersionUID = 6402617245013377619L;

    /*** 当前页**/
    private int pageNo;
    /*** 总页数**/
    private int total;
    /*** 总记录数**/
    private int recordsTotal;
    /*** 当前页数据**/
    private List<T> rows = new ArrayList<>();
}
