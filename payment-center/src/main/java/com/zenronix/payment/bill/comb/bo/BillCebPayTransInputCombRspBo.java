package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.bill.common.bo.BillBaseRspInfoBo;

/**
 * 光大返回参数
 */
public class BillCebPayTransInputCombRspBo extends BillBaseRspInfoBo {

}
