package com.zenronix.payment.bill.busi;

import com.zenronix.payment.bill.busi.bo.BillCompareParaListAlRspBO;
import com.zenronix.payment.bill.busi.bo.BillCompareParaQueryReqBO;
import com.zenronix.payment.bill.busi.bo.BillCompareParaQueryRspBO;

/**
 * 查询对账参数业务接口
 * */
public interface BillCompareParaQueryBusiService {
    /**
     * 查询所有对账参数
     * */
    BillCompareParaListAlRspBO listAll(BillCompareParaQueryReqBO reqBO);
    /**
     * 通过属性编码查询对账参数
     * */
    BillCompareParaQueryRspBO getOneByAttrCode(BillCompareParaQueryReqBO reqBO);

}
