/*
 * Handles a POST that returns a page of payment methods for a cashier template. After rejecting a
 * null body or an empty template id with code "8888", it calls the paged query on the injected
 * service. It wraps the returned RspPage in a PayPageRspBo. Exceptions are rethrown as a
 * BusinessException carrying the original message.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 收银台模板管理 -> 功能服务层
 * 查询收银台信息，以及相关联的支付方式，分页，入参：{cashierTemplate,},
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWithPageWebService")
public class ConCashierTemplateQueryCashierAndPayMethodWithPageWebServiceImpl implements ConCashierTemplateQueryCashierAndPayMethodWithPageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateQueryCashierAndPayMethodWithPageWebServiceImpl.class);

    @Autowired
    private QueryCashierPayMethodNewService queryCashierPayMethodNewService;

    @Override
    @PostMapping("queryCashierAndPayMethodWithPage")
    public PayPageRspBo<RspPage<CodePayMethodStr>> queryCashierAndPayMethodWithPage(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：查询收银台信息，以及相关联的支付方式");
        try {
            // The paged envelope type differs from the other endpoints, but it follows the same
            // default-failure-then-overwrite pattern.
            PayPageRspBo<RspPage<CodePayMethodStr>> payRspBo = new PayPageRspBo<>();
            payRspBo.setRespCode("8888");
            payRspBo.setRespDesc("失败");
            if(reqBo == null) {
                payRspBo.setRespDesc("查询收银台模板支付方式的入参为空");
                return payRspBo;
            }
            // Only the template id is checked; paging fields on the request are not validated
            // here.
            if(StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payRspBo.setRespDesc("收银台模板id不能为空");
                return payRspBo;
            }

            // The service returns the page directly, with no code of its own.
            RspPage<CodePayMethodStr> qryRspBo = queryCashierPayMethodNewService.queryCashierPayMethodWithPage(reqBo);
            payRspBo.setData(qryRspBo);
            // The success code and text are set unconditionally once the call returns, so "0000"
            // means only that no exception was thrown. An empty page still reports success.
            payRspBo.setRespCode("0000");
            payRspBo.setRespDesc("成功");
            return payRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
