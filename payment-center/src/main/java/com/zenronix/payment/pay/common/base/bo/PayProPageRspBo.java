package com.zenronix.payment.pay.common.base.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Paged PayPro response: result code and description, and the page. The page starts empty, so
 * services can fill its rows and paging values directly.
 * @param <T> type of the rows
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProPageRspBo<T> extends PayProBaseRspBo {

    private static final long serialVersionUID = -3391755405216178925L;

    /*** 分页数据**/
    private PayProPageDataBo<T> data = new PayProPageDataBo<>();
}
