/*
 * Exposes POST endpoints under /pay/rest/cashierTemplate for managing cashier templates and the
 * payment methods attached to them. Most handlers bind the request parameters into a request
 * object, hand it unchanged to one injected web service, and return that service's response as is.
 * The insert, update and delete payment-method handlers work differently. They validate the
 * required fields themselves, stamp an operation type, and all call the same
 * dealCashierPaymentManager method, copying its result code and name into a PayCenterRspBo. Beyond
 * its logger and the injected services, the controller keeps no state of its own.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.req.AddCashierServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.CashierPaymentManagerWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryCashierListServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddCashierServiceRsqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierOfReqWayRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodAvailableRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodNewServiceRspBo;
import com.zenronix.payment.pay.web.service.CashierPaymentManagerWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateInsertCashierTemplateBaseInfoWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWithPageWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAvailablePayMethodWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierInfWithPageWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierOfReqWayWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateBaseInfoWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToDisableWebService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToEnableWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest/cashierTemplate")
public class CashierTemplateWebController {

    /**
     * Logger keyed on the runtime class; only the three payment-method edit handlers write to it,
     * one info line each on entry.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Spring injects each service below by field, and each backs exactly one handler, except
     * cashierPaymentManagerWebService, which the insert, update and delete payment-method handlers
     * share.
     */
    @Autowired
    private ConCashierTemplateQueryCashierInfWithPageWebService conCashierTemplateQueryCashierInfWithPageWebService;
    @Autowired
    private ConCashierTemplateUpdateCashierTemplateToEnableWebService conCashierTemplateUpdateCashierTemplateToEnableWebService;
    @Autowired
    private ConCashierTemplateUpdateCashierTemplateToDisableWebService conCashierTemplateUpdateCashierTemplateToDisableWebService;
    @Autowired
    private ConCashierTemplateInsertCashierTemplateBaseInfoWebService conCashierTemplateInsertCashierTemplateBaseInfoWebService;
    @Autowired
    private ConCashierTemplateQueryCashierAndPayMethodWebService conCashierTemplateQueryCashierAndPayMethodWebService;
    @Autowired
    private ConCashierTemplateUpdateCashierTemplateBaseInfoWebService conCashierTemplateUpdateCashierTemplateBaseInfoWebService;
    @Autowired
    private ConCashierTemplateQueryCashierOfReqWayWebService conCashierTemplateQueryCashierOfReqWayWebService;
    @Autowired
    private ConCashierTemplateQueryCashierAndPayMethodWithPageWebService conCashierTemplateQueryCashierAndPayMethodWithPageWebService;
    @Autowired
    private CashierPaymentManagerWebService cashierPaymentManagerWebService;
    @Autowired
    private ConCashierTemplateQueryCashierAvailablePayMethodWebService conCashierTemplateQueryCashierAvailablePayMethodWebService;

    /**
     *查询收银台列表
     */
    @RequestMapping(value = "/query/cashierInfWithPage", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<CashierTemplateBoStr>> queryCashierInfWithPage(QueryCashierListServiceReqBo qryReqBo) {
        // Pure pass-through: nothing checks the parameters here, so any paging or filter
        // validation belongs to the service, and its paged response is returned unchanged.
        return conCashierTemplateQueryCashierInfWithPageWebService.queryCashierInfWithPage(qryReqBo);
    }

    @RequestMapping(value = "/update/cashierTemplate/enable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToEnable(UpdateCashierWebReqBo reqBo) {
        // Enable and disable take the same UpdateCashierWebReqBo type; which state results depends
        // only on which service is called.
        return conCashierTemplateUpdateCashierTemplateToEnableWebService.updateCashierTemplateToEnable(reqBo);
    }

    @RequestMapping(value = "/update/cashierTemplate/disable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToDisable(UpdateCashierWebReqBo reqBo) {
        return conCashierTemplateUpdateCashierTemplateToDisableWebService.updateCashierTemplateToDisable(reqBo);
    }

    @RequestMapping(value = "/insert/cashierTemplate/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddCashierServiceRsqBo> insertCashierTemplateBaseInfo(AddCashierServiceReqBo reqBo) {
        return conCashierTemplateInsertCashierTemplateBaseInfoWebService.insertCashierTemplateBaseInfo(reqBo);
    }

    @RequestMapping(value = "/query/cashier/rel/payMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCashierPayMethodNewServiceRspBo> queryCashierAndPayMethod(QueryCashierPayMethodNewServiceReqBo reqBo) {
        return conCashierTemplateQueryCashierAndPayMethodWebService.queryCashierAndPayMethod(reqBo);
    }

    @RequestMapping(value = "/update/cashierTemplate/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<CashierTemplateBoStr> updateCashierTemplateBaseInfo(UpdateCashierWebReqBo reqBo) {
        // Same request type as enable and disable, but this service's response carries a
        // CashierTemplateBoStr as data instead of a BaseRspInfoBO.
        return conCashierTemplateUpdateCashierTemplateBaseInfoWebService.updateCashierTemplateBaseInfo(reqBo);
    }

    @RequestMapping(value = "/query/CashierOfReqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCashierOfReqWayRspBo> queryCashierOfReqWay(QueryCashierListServiceReqBo qryReqBo) {
        // Reuses the list query's request type QueryCashierListServiceReqBo but answers with a
        // single QueryCashierOfReqWayRspBo rather than a page.
        return conCashierTemplateQueryCashierOfReqWayWebService.queryCashierOfReqWay(qryReqBo);
    }

    @RequestMapping(value = "/query/cashier/rel/payMethod/withPage", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<CodePayMethodStr>> queryCashierAndPayMethodWithPage(QueryCashierPayMethodNewServiceReqBo reqBo) {
        // Paged counterpart of queryCashierAndPayMethod: it takes the same request type, but the
        // result is a RspPage of CodePayMethodStr wrapped in PayPageRspBo.
        return conCashierTemplateQueryCashierAndPayMethodWithPageWebService.queryCashierAndPayMethodWithPage(reqBo);
    }

    /**
     * @Description: 删除收银台支付方式
     */
    @RequestMapping(value = "/cashier/rel/payMethod/delete", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteCashierPayMethod(CashierPaymentManagerWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：删除收银台支付方式");
        try {
            // The response starts as a failure, with code "8888" and description 失败. Each
            // validation branch below replaces only the description, so every early return carries
            // code 8888 plus the specific reason.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty is true only for null or "", so a value of " " passes
            // this check and reaches the service.
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("删除收银台模板支付方式的收银台模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPayMethodListStr())) {
                payCenterRspBo.setRespDesc("删除收银台模板支付方式列表的支付方式为空");
                return payCenterRspBo;
            }
            // Checks run in order and the first missing field wins: with both the template ID and
            // the pay method list empty, the caller is told only about the template ID.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // Delete stamps "2", insert stamps "0" and update stamps "1". This is the only request
            // field that differs between the three callers of dealCashierPaymentManager, and it
            // overwrites whatever operType the client sent.
            reqBo.setOperType("2");
            // The service's BaseRspInfoBO is both stored as data and unpacked: its rspCode and
            // rspName replace the preset 8888 code and description.
            BaseRspInfoBO qryRspBo = cashierPaymentManagerWebService.dealCashierPaymentManager(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception from validation or the service call is rethrown as a BusinessException
            // with code RSP_CODE_INTFCE_SERVICE_ERROR, checked or not. Only the original message
            // is passed on, not the exception object.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * @Description: 新增收银台支付方式
     */
    @RequestMapping(value = "/cashier/rel/payMethod/insert", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> addCashierPayMethod(CashierPaymentManagerWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：新增收银台支付方式");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("新增收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("新增收银台模板支付方式的收银台模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPayMethodListStr())) {
                payCenterRspBo.setRespDesc("新增收银台模板支付方式列表的支付方式为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // Insert mode: "0" replaces any client-sent operType before the shared service sees
            // the request.
            reqBo.setOperType("0");
            BaseRspInfoBO qryRspBo = cashierPaymentManagerWebService.dealCashierPaymentManager(reqBo);
            payCenterRspBo.setData(qryRspBo);
            // As in delete, a successful call overwrites the preset failure code with whatever
            // code the service reports, so success or failure here is decided entirely by the
            // service.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;

        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * @Description: 修改收银台支付方式
     */
    @RequestMapping(value = "/cashier/rel/payMethod/update", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateCashierPayMethod(CashierPaymentManagerWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：修改收银台支付方式");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }
            // Unlike insert and delete, update checks the pay method list before the template ID,
            // so with both empty the message names the pay method list.
            if (StringUtils.isEmpty(reqBo.getPayMethodListStr())) {
                payCenterRspBo.setRespDesc("修改收银台模板支付方式列表的支付方式为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("修改收银台模板支付方式的收银台模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // Update mode: "1" replaces any client-sent operType, and the rest of the flow matches
            // insert and delete.
            reqBo.setOperType("1");
            BaseRspInfoBO qryRspBo = cashierPaymentManagerWebService.dealCashierPaymentManager(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;

        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 查询收银台可用的支付方式
     */
    @RequestMapping(value = "/query/cashier/available/payMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCashierPayMethodAvailableRspBo> queryCashierAvailablePayMethod(QueryCashierPayMethodNewServiceReqBo reqBo) {
        // Pass-through like the other queries: nothing is checked here, and the service's
        // QueryCashierPayMethodAvailableRspBo response is returned unchanged.
        return conCashierTemplateQueryCashierAvailablePayMethodWebService.queryCashierAvailablePayMethod(reqBo);
    }


}
