/*
 * Handles a POST that lists the payment methods available to a cashier template. It requires a
 * non-empty template id, delegates to the injected query service, and copies that service's code,
 * description and reply into the envelope. Exceptions become a BusinessException with the original
 * message.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 收银台模板管理 -> 功能服务层
 * 查询收银台可用的支付方式，入参：{cashierTemplate 收银台模板id}
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAvailablePayMethodWebService")
public class ConCashierTemplateQueryCashierAvailablePayMethodWebServiceImpl implements ConCashierTemplateQueryCashierAvailablePayMethodWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierAvailablePayMethodWebServiceImpl.class);

    /**
     * Query service whose available-method query supplies the reply and status.
     */
    @Autowired
    private QueryCashierPayMethodNewService queryCashierPayMethodNewService;

    @Override
    @PostMapping("queryCashierAvailablePayMethod")
    public PayCenterRspBo<QueryCashierPayMethodAvailableRspBo> queryCashierAvailablePayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：查询收银台信息，可用的支付方式");
        try {
            PayCenterRspBo<QueryCashierPayMethodAvailableRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // A null body is replaced with an empty request rather than rejected. Because that
            // empty request has no template id, the next check returns "收银台模板id不能为空" (template id
            // cannot be empty) with code "8888".
            if(reqBo == null) {
                 reqBo = new QueryCashierPayMethodNewServiceReqBo();
            }
            // For example, a missing id or "" stops here, while " " passes, because isEmpty does
            // not trim.
            if(StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("收银台模板id不能为空");
                return payCenterRspBo;
            }

            // Reached only with a non-empty id. The service's code and description then replace
            // the default failure values.
            QueryCashierPayMethodAvailableRspBo qryRspBo = queryCashierPayMethodNewService.queryCashierAvailablePayMethod(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
