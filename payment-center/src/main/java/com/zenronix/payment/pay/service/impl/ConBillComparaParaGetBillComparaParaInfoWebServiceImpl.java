/*
 * Exposes a POST endpoint that returns a page of reconciliation parameters. The request body is
 * logged as JSON, replaced by a default request if absent, and passed to
 * BillCompareParaQueryBusiWebService.getOneByAttrCodeWithPage; the resulting page is wrapped in a
 * PayPageRspBo. The envelope starts as failure 8888 and is switched to 0000 only after the
 * delegate returns.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiWebService;
import com.zenronix.payment.pay.web.service.ConBillComparaParaGetBillComparaParaInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分页查询对账参数列表信息service
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparaParaGetBillComparaParaInfoWebService")
public class ConBillComparaParaGetBillComparaParaInfoWebServiceImpl implements ConBillComparaParaGetBillComparaParaInfoWebService {
    private static final Logger   log     = LoggerFactory.getLogger(ConBillComparaParaGetBillComparaParaInfoWebServiceImpl.class);

    @Autowired
    private BillCompareParaQueryBusiWebService billCompareParaQueryBusiWebService;

    @Override
    @PostMapping(value = "getBillComparaParaInfo")
    public PayPageRspBo<RspPage<BillCompareParaQueryRspBO>> getBillComparaParaInfo(@RequestBody BillCompareParaQueryReqBO reqBO){
        log.info("进入对账文件参数管理服务  ->  当前方法：分页查询对账参数列表信息");
        // The request is serialised before the null check below, so a missing body is logged as
        // the JSON text null.
        log.info("入参：" + JSON.toJSONString(reqBO));
        try {
            PayPageRspBo<RspPage<BillCompareParaQueryRspBO>> payCenterRspBo = new PayPageRspBo <> ();
            // Failure values are preset, but any exception leaves through the catch block, so a
            // response that is actually returned always carries 0000.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);
            // A missing body is replaced by a default request rather than rejected, so the query
            // then runs with that request's default field values.
            if(null == reqBO){
                reqBO = new BillCompareParaQueryReqBO();
            }
            RspPage<BillCompareParaQueryRspBO> rspBo = billCompareParaQueryBusiWebService.getOneByAttrCodeWithPage(reqBO);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
