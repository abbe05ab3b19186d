/*
 * Exposes a POST endpoint that returns the payment methods available to a cashier template. The
 * template id is required. The request then goes to
 * QueryCashierPayMethodNewService.queryCashierAvailablePayMethod, whose result becomes the payload
 * and whose rspCode and rspName set the response status. The response starts as "8888" with "失败",
 * and a missing id returns that code with its own description.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodAvailableRspBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAvailablePayMethodWebService;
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
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAvailablePayMethodWebService")
public class ConCashierTemplateQueryCashierAvailablePayMethodWebServiceImpl implements ConCashierTemplateQueryCashierAvailablePayMethodWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierAvailablePayMethodWebServiceImpl.class);

    @Autowired
    private QueryCashierPayMethodNewService queryCashierPayMethodNewService;

    @PostMapping("queryCashierAvailablePayMethod")
    public PayCenterRspBo<QueryCashierPayMethodAvailableRspBo> queryCashierAvailablePayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo queryCashierPayMethodNewServiceReqBo){

        log.info("进入收银台模板管理服务  ->  当前方法：查询收银台信息，可用的支付方式");

        try {

            PayCenterRspBo<QueryCashierPayMethodAvailableRspBo> payCenterRspBo = new PayCenterRspBo<>();
            //初始失败
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            // A null body is not rejected here but replaced with an empty request. That request
            // then fails the id check, so a null body returns "收银台模板id不能为空" rather than a
            // null-input message.
            if (queryCashierPayMethodNewServiceReqBo==null){
                queryCashierPayMethodNewServiceReqBo = new QueryCashierPayMethodNewServiceReqBo();
            }
            // Only null or "" fail this check; the service receives any other id as given.
            if (StringUtils.isEmpty(queryCashierPayMethodNewServiceReqBo.getCashierTemplate())){
                payCenterRspBo.setRespDesc("收银台模板id不能为空");
                return payCenterRspBo;
            }

            QueryCashierPayMethodAvailableRspBo qryRspBo = queryCashierPayMethodNewService.queryCashierAvailablePayMethod(queryCashierPayMethodNewServiceReqBo);
            payCenterRspBo.setData(qryRspBo);
            // The service's code and name replace the preset failure values, so its own rejections
            // reach the caller as normal responses.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        }
        catch (Exception e){
            // Every exception, including one from reading a null result, is rethrown as a
            // BusinessException with code "RSP_CODE_INTFCE_SERVICE_ERROR" and the original
            // message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
