/*
 * Contract with one call that takes no arguments and returns a list of InfoBusiSystemQueryRspBO.
 */
package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.InfoBusiSystemQueryRspBO;

import java.util.List;

public interface BillInfoBusiSystemQueryBusiService {

    List<InfoBusiSystemQueryRspBO> listStateEffective();

}
