/*
 * Serves paged queries of bill-comparison parameters. The POSTed body is logged as JSON, replaced
 * by an empty request when absent, and passed to the query service's getOneByAttrCodeWithPage. The
 * returned page goes into a PayPageRspBo marked 0000, so the status is not taken from the service.
 * Any exception on that path is wrapped as a BusinessException with the service-error code and the
 * original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiService;
import com.zenronix.payment.pay.web.service.ConBillComparaParaGetBillComparaParaInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBillComparaParaGetBillComparaParaInfoWebService")
public class ConBillComparaParaGetBillComparaParaInfoWebServiceImpl implements ConBillComparaParaGetBillComparaParaInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBillComparaParaGetBillComparaParaInfoWebServiceImpl.class);

    @Autowired
    private BillCompareParaQueryBusiService billCompareParaQueryBusiService;

    /**
     *  对账文件参数管理—分页查询对账参数列表信息 业务支撑服务
     * */
    @Override
    @PostMapping("getBillComparaParaInfo")
    public PayPageRspBo<RspPage<BillCompareParaQueryRspBO>> getBillComparaParaInfo(@RequestBody BillCompareParaQueryReqBO reqBO){

        log.info("进入对账文件参数管理服务  ->  当前方法：分页查询对账参数列表信息");

        // Logging happens before the null check below, so it records the body exactly as received.
        log.info("入参：" + JSON.toJSONString(reqBO));

        try{
            PayPageRspBo<RspPage<BillCompareParaQueryRspBO>> payCenterRspBo = new PayPageRspBo();
            // 默认返回
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);

            // A missing body becomes a new request with none of its fields set by the caller, so
            // the service call still runs instead of failing on null.
            if(null == reqBO){
                reqBO = new BillCompareParaQueryReqBO();
            }

            RspPage<BillCompareParaQueryRspBO> rspBo = billCompareParaQueryBusiService.getOneByAttrCodeWithPage(reqBO);

            // Success is set as soon as the service returns, whatever the page holds, including an
            // empty one.
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");

            return payCenterRspBo;
        }catch(Exception e){

            // 服务层异常包装为业务异常传递给上层
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
