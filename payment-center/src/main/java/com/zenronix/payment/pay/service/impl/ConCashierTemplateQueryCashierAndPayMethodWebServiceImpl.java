/*
 * Handles a POST that looks up a cashier template together with its related payment methods. A
 * null body or an empty template id produces code "8888" with a specific description. Otherwise it
 * delegates to the injected query service and returns that service's reply, code and description.
 * Exceptions are rethrown as a BusinessException with the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodNewServiceRspBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWebService;
import com.zenronix.payment.pay.web.service.QueryCashierPayMethodNewService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 收银台模板管理 -> 功能服务层
 * 查询收银台信息，以及相关联的支付方式，入参：{cashierTemplate,},
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWebService")
public class ConCashierTemplateQueryCashierAndPayMethodWebServiceImpl implements ConCashierTemplateQueryCashierAndPayMethodWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierAndPayMethodWebServiceImpl.class);

    /**
     * Query service shared in design with the paged and available-method endpoints, which call
     * different methods on it.
     */
    @Autowired
    private QueryCashierPayMethodNewService queryCashierPayMethodNewService;

    @Override
    @PostMapping("queryCashierAndPayMethod")
    public PayCenterRspBo<QueryCashierPayMethodNewServiceRspBo> queryCashierAndPayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：查询收银台信息，以及相关联的支付方式");
        try {
            PayCenterRspBo<QueryCashierPayMethodNewServiceRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // A null body is answered here, unlike the available-method endpoint, which
            // substitutes an empty request instead.
            if(reqBo == null) {
                payCenterRspBo.setRespDesc("查询收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }
            // The template id is the only required field; any other request fields are passed
            // through untouched.
            if(StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("收银台模板id不能为空");
                return payCenterRspBo;
            }
            // The service's own code overwrites "8888", so a failure inside the service is
            // reported through its code rather than by an exception.
            QueryCashierPayMethodNewServiceRspBo qryRspBo = queryCashierPayMethodNewService.queryCashierPayMethod(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
