/*
 * Exposes a parameterless POST endpoint that lists every reconciliation parameter. It builds a new
 * BillCompareParaQueryReqBO, passes it to BillCompareParaQueryBusiWebService.listAll and wraps the
 * result in a PayCenterRspBo. The response code and description are copied from the delegate's own
 * result, so its status, not a fixed 0000, reaches the caller.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaListAlRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiWebService;
import com.zenronix.payment.pay.web.service.ConBillComparaParaGetAllBillComparaParaIdAndNameWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询所有对账参数Id和名称service
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparaParaGetAllBillComparaParaIdAndNameWebService")
public class ConBillComparaParaGetAllBillComparaParaIdAndNameWebServiceImpl implements ConBillComparaParaGetAllBillComparaParaIdAndNameWebService {
    private static final Logger   log     = LoggerFactory.getLogger(ConBillComparaParaGetAllBillComparaParaIdAndNameWebServiceImpl.class);

    @Autowired
    private BillCompareParaQueryBusiWebService billCompareParaQueryBusiWebService;

    @Override
    @PostMapping(value = "getAllBillComparaParaIdAndName")
    public PayCenterRspBo <BillCompareParaListAlRspBO> getAllBillComparaParaIdAndName(){
        log.info("进入对账文件参数管理服务  ->  当前方法：获取所有对账参数的Id和名称");
        try {
            PayCenterRspBo <BillCompareParaListAlRspBO> payCenterRspBo =new PayCenterRspBo <> ();
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            // The request object is built here with its default field values; the endpoint takes
            // no body, so the caller cannot narrow the listing.
            BillCompareParaQueryReqBO comparaQueryReqBo = new BillCompareParaQueryReqBO();
            BillCompareParaListAlRspBO queryParaList = billCompareParaQueryBusiWebService.listAll(comparaQueryReqBo);
            payCenterRspBo.setData(queryParaList);
            // The preset 0000/成功 is overwritten by the delegate's rspCode and rspName. A null
            // result from listAll would throw here and leave through the catch block.
            payCenterRspBo.setRespCode(queryParaList.getRspCode());
            payCenterRspBo.setRespDesc(queryParaList.getRspName());
            return payCenterRspBo;
        }catch (Exception e){
            // Any failure, including one inside listAll, is rethrown as a BusinessException with
            // RSP_CODE_INTFCE_SERVICE_ERROR and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
