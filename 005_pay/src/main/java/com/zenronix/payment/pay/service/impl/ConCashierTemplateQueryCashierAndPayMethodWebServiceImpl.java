/*
 * Exposes a POST endpoint that looks up a cashier template together with its linked payment
 * methods. Only the template id is checked; the request then goes unchanged to
 * QueryCashierPayMethodNewService.queryCashierPayMethod. The service's result becomes the payload,
 * and its rspCode and rspName become the response's code and description. A null body or empty id
 * returns the preset "8888" code with a specific description, and the service is not called.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWebService")
public class ConCashierTemplateQueryCashierAndPayMethodWebServiceImpl implements ConCashierTemplateQueryCashierAndPayMethodWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierAndPayMethodWebServiceImpl.class);

    @Autowired
    private QueryCashierPayMethodNewService queryCashierPayMethodNewService;

    @PostMapping("queryCashierAndPayMethod")
    public PayCenterRspBo<QueryCashierPayMethodNewServiceRspBo> queryCashierAndPayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo queryCashierPayMethodNewServiceReqBo){

        log.info("进入收银台模板管理服务  ->  当前方法：查询收银台信息，以及相关联的支付方式");

        try {

            // Preset failure status, replaced only when the service returns.
            PayCenterRspBo<QueryCashierPayMethodNewServiceRspBo> payCenterRspBo = new PayCenterRspBo<>();
            //初始失败
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (queryCashierPayMethodNewServiceReqBo==null){
                payCenterRspBo.setRespDesc("查询收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }


            // Null or "" stops here, while whitespace passes; other request fields are left for
            // the service to judge.
            if (StringUtils.isEmpty(queryCashierPayMethodNewServiceReqBo.getCashierTemplate())){
                payCenterRspBo.setRespDesc("收银台模板id不能为空");
                return payCenterRspBo;
            }

            QueryCashierPayMethodNewServiceRspBo qryRspBo = queryCashierPayMethodNewService.queryCashierPayMethod(queryCashierPayMethodNewServiceReqBo);
            payCenterRspBo.setData(qryRspBo);
            // Status comes from the service, so a query it rejects still returns normally with the
            // service's own code and name.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;

        }
        catch (Exception e){
            // Any exception, including one from reading a null service result, becomes a
            // BusinessException coded "RSP_CODE_INTFCE_SERVICE_ERROR" with the original message
            // only.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
