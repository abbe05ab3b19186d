/*
 * Exposes cashier template management as POST endpoints under
 * /webjars/payweb/pay/rest/cashierTemplate. Most handlers pass the bound request object to one
 * injected service each and return that service's response unchanged. The three pay-method
 * handlers (delete, insert and update) work differently. They check required fields here, stamp an
 * operation type on the request and send it to the shared CashierPaymentManagerWebService. They
 * then copy its result code and name into a PayCenterRspBo. Those three turn any exception into a
 * BusinessException, while the plain delegating handlers let exceptions propagate as thrown.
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

/**
 * 收银台模板管理
 */
@RestController
@RequestMapping("/webjars/payweb/pay/rest/cashierTemplate")
public class CashierTemplateWebJarController {

    /**
     * Logger keyed to the runtime class; only the three pay-method handlers write to it, with one
     * info line on entry.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Spring injects each service field below by type, and each one backs exactly one endpoint,
     * except cashierPaymentManagerWebService.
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

    /**
     * Shared by the delete, insert and update pay-method handlers. Each handler sets operType to
     * 2, 0 or 1 before calling it, so the service can tell the operations apart.
     */
    @Autowired
    private CashierPaymentManagerWebService cashierPaymentManagerWebService;

    @Autowired
    private ConCashierTemplateQueryCashierAvailablePayMethodWebService conCashierTemplateQueryCashierAvailablePayMethodWebService;

    //查询收银台模板（分页）
    @RequestMapping(value = "/query/cashierInfWithPage", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<CashierTemplateBoStr>> queryCashierInfWithPage(QueryCashierListServiceReqBo qryReqBo) {
        // No @RequestBody is declared, so Spring binds request parameters into qryReqBo; paging,
        // validation and errors are left to the service.
        return conCashierTemplateQueryCashierInfWithPageWebService.queryCashierInfWithPage(qryReqBo);
    }

    //启用收银台模板
    @RequestMapping(value = "/update/cashierTemplate/enable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToEnable(UpdateCashierWebReqBo reqBo){
        // Enable and disable take the same UpdateCashierWebReqBo; the endpoint path, through the
        // service it calls, selects the new state, not a request field.
        return conCashierTemplateUpdateCashierTemplateToEnableWebService.updateCashierTemplateToEnable(reqBo);

    }

    //禁用收银台模板
    @RequestMapping(value = "/update/cashierTemplate/disable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToDisable(UpdateCashierWebReqBo reqBo){
        // Mirror of the enable handler; only the target service differs.
        return conCashierTemplateUpdateCashierTemplateToDisableWebService.updateCashierTemplateToDisable(reqBo);
    }

    //新增收银台模板
    @RequestMapping(value = "/insert/cashierTemplate/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddCashierServiceRsqBo> insertCashierTemplateBaseInfo(AddCashierServiceReqBo reqBo){
        // The insert service's response, including the AddCashierServiceRsqBo payload, goes back
        // as is.
        return conCashierTemplateInsertCashierTemplateBaseInfoWebService.insertCashierTemplateBaseInfo(reqBo);
    }

    //查询已绑定的支付方式
    @RequestMapping(value = "/query/cashier/rel/payMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCashierPayMethodNewServiceRspBo> queryCashierAndPayMethod(QueryCashierPayMethodNewServiceReqBo reqBo){
        // Returns the pay methods already bound to a template without paging; the paged variant
        // below takes the same request type.
        return conCashierTemplateQueryCashierAndPayMethodWebService.queryCashierAndPayMethod(reqBo);
    }

    //收银台模板基本信息修改
    @RequestMapping(value = "/update/cashierTemplate/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<CashierTemplateBoStr> updateCashierTemplateBaseInfo(UpdateCashierWebReqBo reqBo){
        // Uses the same request type as enable/disable, but the response carries the template as
        // updated, as a CashierTemplateBoStr.
        return conCashierTemplateUpdateCashierTemplateBaseInfoWebService.updateCashierTemplateBaseInfo(reqBo);
    }

    //查询收银台模板的交易来源
    @RequestMapping(value = "/query/CashierOfReqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCashierOfReqWayRspBo> queryCashierOfReqWay(QueryCashierListServiceReqBo qryReqBo){
        // Reuses the paged listing's request type, yet the result comes back in a plain
        // PayCenterRspBo, not a page wrapper.
        return conCashierTemplateQueryCashierOfReqWayWebService.queryCashierOfReqWay(qryReqBo);
    }

    //查询收银台与支付方式的关联关系(分页)
    @RequestMapping(value = "/query/cashier/rel/payMethod/withPage", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<CodePayMethodStr>> queryCashierAndPayMethodWithPage(QueryCashierPayMethodNewServiceReqBo reqBo){
        // Same request as the unpaged bound-pay-method query, but results arrive as an RspPage of
        // CodePayMethodStr.
        return conCashierTemplateQueryCashierAndPayMethodWithPageWebService.queryCashierAndPayMethodWithPage(reqBo);

    }

    //对收银台支付方式进行删除
    @RequestMapping(value = "/cashier/rel/payMethod/delete", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteCashierPayMethod(CashierPaymentManagerWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：删除收银台支付方式");
        try {
            // The response starts as failure code 8888 with a generic message. Each validation
            // branch below only swaps the description, so every early return still carries 8888.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // Guards direct calls that pass null; checks run in order template ID, pay method
            // list, operator, and the first failure wins.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }
            // StringUtils.isEmpty is true only for null or the empty string, so a value made of
            // spaces passes and reaches the service.
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("删除收银台模板支付方式的收银台模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPayMethodListStr())) {
                payCenterRspBo.setRespDesc("删除收银台模板支付方式列表的支付方式为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // Set after validation and overwriting any operType the client sent, so a delete
            // always reaches the service as type 2.
            reqBo.setOperType("2");
            BaseRspInfoBO qryRspBo = cashierPaymentManagerWebService.dealCashierPaymentManager(reqBo);
            payCenterRspBo.setData(qryRspBo);
            // Code and description come from the service result. If the service returns null, this
            // getter throws a NullPointerException, which the catch below wraps.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Every failure becomes a BusinessException with code RSP_CODE_INTFCE_SERVICE_ERROR,
            // including a NullPointerException whose message is null. Validation failures never
            // get here, since they return normally with code 8888.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    //执行对收银台模板支付方式新增操作
    @RequestMapping(value = "/cashier/rel/payMethod/insert", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> addCashierPayMethod(CashierPaymentManagerWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：新增收银台支付方式");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // Same default-failure pattern as the delete handler, with insert-specific messages
            // and the same check order.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("新增收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo. getCashierTemplate())) {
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
            reqBo.setOperType("0");//0为执行新增
            // Differs from delete only in messages and operType 0; the service result is copied
            // the same way.
            BaseRspInfoBO qryRspBo = cashierPaymentManagerWebService.dealCashierPaymentManager(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }

    //执行对收银台模板支付方式修改操作
    @RequestMapping(value = "/cashier/rel/payMethod/update", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateCashierPayMethod(CashierPaymentManagerWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：修改收银台支付方式");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // Default failure response, as in delete and insert.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改收银台模板支付方式的入参为空");
                return payCenterRspBo;
            }
            // Unlike insert and delete, the pay method list is checked before the template ID. For
            // example, a request with both payMethodListStr and cashierTemplate empty gets the
            // pay-method-list message, not the template-ID one.
            if (StringUtils.isEmpty(reqBo.getPayMethodListStr())) {
                payCenterRspBo.setRespDesc("修改收银台模板支付方式列表的支付方式为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo. getCashierTemplate())) {
                payCenterRspBo.setRespDesc("修改收银台模板支付方式的收银台模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            reqBo.setOperType("1");//1为执行修改
            // Same shared service call as insert and delete, told apart only by operType 1 set
            // just above.
            BaseRspInfoBO qryRspBo = cashierPaymentManagerWebService.dealCashierPaymentManager(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Wraps every exception from validation through result copying, as in the other two
            // pay-method handlers.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    //查询收银台可绑定支付方式
    @RequestMapping(value = "/query/cashier/available/payMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCashierPayMethodAvailableRspBo> queryCashierAvailablePayMethod(QueryCashierPayMethodNewServiceReqBo reqBo){
        // Takes the same request type as the bound-pay-method query but returns a
        // QueryCashierPayMethodAvailableRspBo built by its own service.
        return conCashierTemplateQueryCashierAvailablePayMethodWebService.queryCashierAvailablePayMethod(reqBo);

    }
}
