package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaListAlRspBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对账参数查询服务接口
 *
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BillCompareParaQueryBusiService {

    /**
     *
     *  [ 对账参数列表查询 ]
     *
     *
     * */
    BillCompareParaListAlRspBO listAll(BillCompareParaQueryReqBO reqBO);

    /**
     *
     *  [ 根据参数编码查询对账参数详情 ]
     * 
     * 
    * */
    BillCompareParaQueryRspBO getOneByAttrCode(BillCompareParaQueryReqBO reqBO);

    /**
     *
     *  [ 根据参数编码查询对账参数分页 ]
     * 
     * 
    * */
    RspPage<BillCompareParaQueryRspBO> getOneByAttrCodeWithPage(BillCompareParaQueryReqBO reqBO);
    
    
}
