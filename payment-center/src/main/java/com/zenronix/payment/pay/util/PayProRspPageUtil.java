/*
 * Copies total records, total pages and current page number from a Page into a paging response's
 * data object, which must be non-null.
 */
package com.zenronix.payment.pay.util;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;

public class PayProRspPageUtil {
    public static void fillPageArg(PayProPageRspBo rspBo, Page page) {
        rspBo.getData().setRecordsTotal(page.getTotalCount());
        rspBo.getData().setTotal(page.getTotalPages());
        rspBo.getData().setPageNo(page.getPageNo());
    }
}
