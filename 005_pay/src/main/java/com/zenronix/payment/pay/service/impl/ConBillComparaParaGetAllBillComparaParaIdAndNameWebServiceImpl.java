/*
 * Exposes a POST endpoint that returns every bill-comparison parameter's id and name by calling
 * the query business service's listAll with an empty request. It builds a success envelope first,
 * then copies the service's own result code and description over it, so the caller sees whatever
 * status the service reports. Any exception on that path is rethrown as a BusinessException
 * carrying the service-error code and the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaListAlRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiService;
import com.zenronix.payment.pay.web.service.ConBillComparaParaGetAllBillComparaParaIdAndNameWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBillComparaParaGetAllBillComparaParaIdAndNameWebService")
public class ConBillComparaParaGetAllBillComparaParaIdAndNameWebServiceImpl implements ConBillComparaParaGetAllBillComparaParaIdAndNameWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBillComparaParaGetAllBillComparaParaIdAndNameWebServiceImpl.class);

    @Autowired
    private BillCompareParaQueryBusiService billCompareParaQueryBusiService;


    /**
     *  对账文件参数管理—获取所有对账参数的Id和名称 业务支撑服务
     * */
    @Override
    @PostMapping("getAllBillComparaParaIdAndName")
    public PayCenterRspBo<BillCompareParaListAlRspBO> getAllBillComparaParaIdAndName() {

        log.info("进入对账文件参数管理服务  ->  当前方法：获取所有对账参数的Id和名称");

        try{

            // The preset 0000 code and success text are only a starting value; they are
            // overwritten once listAll returns.
            PayCenterRspBo<BillCompareParaListAlRspBO> payCenterRspBo = new PayCenterRspBo();
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");

            // No field of this request is set, so listAll receives no filter from this endpoint.
            BillCompareParaQueryReqBO comparaQueryReqBo = new BillCompareParaQueryReqBO();

            BillCompareParaListAlRspBO queryParaList = billCompareParaQueryBusiService.listAll(comparaQueryReqBo);

            payCenterRspBo.setData(queryParaList);
            // If listAll returned null, this line throws, and the catch below turns that into a
            // BusinessException.
            payCenterRspBo.setRespCode(queryParaList.getRspCode());
            payCenterRspBo.setRespDesc(queryParaList.getRspName());

            return payCenterRspBo;
        }catch(Exception e){

            // 服务层异常包装为业务异常传递给上层
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
