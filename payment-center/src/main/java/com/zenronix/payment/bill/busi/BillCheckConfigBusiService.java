package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillCheckConfigBusiReqBO;
import com.zenronix.payment.bill.busi.bo.BillCheckConfigBusiRspBO;
import com.zenronix.payment.bill.busi.bo.RspInfoBO;

// 对账配置服务
public interface BillCheckConfigBusiService {
    /**
     * 新增对账配置
     * */
    RspInfoBO addConfig(BillCheckConfigBusiReqBO billCheckConfigBusiReqBO);
    /**
     * 查询对账配置
     * */
    BillCheckConfigBusiRspBO queryConFig(BillCheckConfigBusiReqBO billCheckConfigBusiReqBO);
}
