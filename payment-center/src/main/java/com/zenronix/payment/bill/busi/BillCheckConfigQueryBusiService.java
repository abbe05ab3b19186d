package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillCheckConfigQueryBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigQueryBusiRspBO;

/**
 * 查询对账配置业务接口
 * */
public interface BillCheckConfigQueryBusiService {
    /**
     * 查询对账配置入口
     * */
    BillCheckConfigQueryBusiRspBO query(BillCheckConfigQueryBusiReqBO billCheckConfigReqBO);
}
