/*
 * Paged variant of the cashier payment-method lookup. It checks the template id, calls
 * queryCashierPayMethodWithPage and wraps the RspPage of CodePayMethodStr in a PayPageRspBo.
 * Unlike its sibling endpoints, it sets the success status itself, because the page carries no
 * code to copy. Invalid input returns "8888" with a description, and a service failure surfaces
 * only as a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWithPageWebService;
import com.zenronix.payment.pay.web.service.QueryCashierPayMethodNewService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWithPageWebService")
public  class ConCashierTemplateQueryCashierAndPayMethodWithPageWebServiceImpl implements ConCashierTemplateQueryCashierAndPayMethodWithPageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierAndPayMethodWithPageWebServiceImpl.class);

    @Autowired
    private QueryCashierPayMethodNewService queryCashierPayMethodNewService;

    @PostMapping("queryCashierAndPayMethodWithPage")
    public PayPageRspBo<RspPage<CodePayMethodStr>> queryCashierAndPayMethodWithPage(@RequestBody QueryCashierPayMethodNewServiceReqBo queryCashierPayMethodNewServiceReqBo){

        log.info("进入收银台模板管理服务  ->  当前方法：查询收银台信息，以及相关联的支付方式");

        try {

            // Starts as "8888" with "失败"; the two checks below change only the description.
            PayPageRspBo<RspPage<CodePayMethodStr>> payRspBo = new PayPageRspBo<RspPage<CodePayMethodStr>>();
            //初始失败
            payRspBo.setRespCode("8888");
            payRspBo.setRespDesc("失败");

            if (queryCashierPayMethodNewServiceReqBo==null){
                payRspBo.setRespDesc("查询收银台模板支付方式的入参为空");
                return payRspBo;
            }
            // StringUtils.isEmpty catches null and "" only, so an id of spaces reaches the
            // service.
            if (StringUtils.isEmpty(queryCashierPayMethodNewServiceReqBo.getCashierTemplate())){
                payRspBo.setRespDesc("收银台模板id不能为空");
                return payRspBo;
            }

            // Paging fields, if any, travel inside the same request object; this layer neither
            // checks nor changes them.
            RspPage<CodePayMethodStr> qryRspBo = queryCashierPayMethodNewService.queryCashierPayMethodWithPage(queryCashierPayMethodNewServiceReqBo);
            payRspBo.setData(qryRspBo);
            //成功
            payRspBo.setRespCode("0000");
            payRspBo.setRespDesc("成功");
            return payRspBo;
        }
        catch (Exception e){
            // Converts any exception into a BusinessException coded
            // "RSP_CODE_INTFCE_SERVICE_ERROR", keeping only the message text.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }



}
