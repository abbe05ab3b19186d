/*
 * Exposes merchant management as POST endpoints under /pay/rest/merchantInfoM. The endpoints
 * create and edit main and sub merchants, enable or disable them, approve or reject requests,
 * manage links to business systems and payment channels, and run list or paged queries. Each
 * handler binds the incoming request into a request object and hands it unchanged to exactly one
 * injected web service. That service's response object becomes the response body as it is. Apart
 * from a logger and those services the class holds no state, and no handler calls another, so this
 * layer imposes no order between endpoints.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.AddMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.req.MerchantBusiSystemManagerReqBO;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoApproveManagerReqBo;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerReqBO;
import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantApproveWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryAllInfoBusiSystemRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantIdAndNameRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsListWebRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMChangeMerchantFlagToDisableWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMChangeMerchantFlagToEnableWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMGetAllPayIdAndNameWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMInsertMainMerchantInfoWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMInsertSubMerchantInfoWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantApproveRejectWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantApproveYesWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelBusiSystemManageWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelPaymentInsManageWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMainMerchantInfoWithPageWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveFlagWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantApproveResultWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantInfoWithPageWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateMainMerchantBaseInfoWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMUpdateSubMerchantBaseInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户信息业务管理
 */
@RestController
@RequestMapping("/pay/rest/merchantInfoM")
public class MerchantInfoWebController {

    /**
     * The log category is taken from getClass(), the runtime class of the instance, not from a
     * fixed class literal.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());
    // 商户信息接口注入
    @Autowired
    private ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService conMerchantInfoMQueryMerchantBusiSystemReqWayWebService;
    @Autowired
    private ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;
    /**
     * Only merchantRelBusiSystemManage uses this service. Its payment-channel counterpart is the
     * relPaymentInsManage service below, and both endpoints answer with a PayCenterRspBo of
     * BaseRspInfoBO.
     */
    @Autowired
    private ConMerchantInfoMMerchantRelBusiSystemManageWebService conMerchantInfoMMerchantRelBusiSystemManageWebService;
    /**
     * Main-merchant creation has its own service, separate from the sub-merchant insert service
     * injected further down. This separation is what keeps the two insert endpoints apart, because
     * their request types are identical.
     */
    @Autowired
    private ConMerchantInfoMInsertMainMerchantInfoWebService conMerchantInfoMInsertMainMerchantInfoWebService;
    /**
     * The approve and reject services are separate beans, so the endpoint path alone picks which
     * one runs for a given request.
     */
    @Autowired
    private ConMerchantInfoMMerchantApproveYesWebService conMerchantInfoMMerchantApproveYesWebService;
    @Autowired
    private ConMerchantInfoMMerchantApproveRejectWebService conMerchantInfoMMerchantApproveRejectWebService;
    /**
     * This service backs the only merchant-info query whose result is wrapped in RspPage inside
     * PayPageRspBo. Paging arrives through the QueryMerchantWebReqBo bound from the request.
     */
    @Autowired
    private ConMerchantInfoMQueryMerchantInfoWithPageWebService conMerchantInfoMQueryMerchantInfoWithPageWebService;
    /**
     * This service is injected for the main-merchant id-and-name endpoint. That endpoint returns
     * an unpaged PayCenterRspBo of QueryMerchantIdAndNameRspBo, the same response type as
     * getAllPayIdAndName.
     */
    @Autowired
    private ConMerchantInfoMQueryMainMerchantInfoWithPageWebService conMerchantInfoMQueryMainMerchantInfoWithPageWebService;
    /**
     * The main and sub update endpoints share one request type, so these two services are the only
     * thing that separates the two update paths.
     */
    @Autowired
    private ConMerchantInfoMUpdateMainMerchantBaseInfoWebService conMerchantInfoMUpdateMainMerchantBaseInfoWebService;
    @Autowired
    private ConMerchantInfoMUpdateSubMerchantBaseInfoWebService conMerchantInfoMUpdateSubMerchantBaseInfoWebService;
    /**
     * Only merchantRelPaymentInsManage uses this service. MerchantInfoPaymentManagerReqBO is bound
     * nowhere else in this class.
     */
    @Autowired
    private ConMerchantInfoMMerchantRelPaymentInsManageWebService conMerchantInfoMMerchantRelPaymentInsManageWebService;
    /**
     * Enable and disable each have a dedicated service, and both receive the full
     * UpdateMechartBaseInfoWebReqBo bound from the request.
     */
    @Autowired
    private ConMerchantInfoMChangeMerchantFlagToEnableWebService conMerchantInfoMChangeMerchantFlagToEnableWebService;
    @Autowired
    private ConMerchantInfoMChangeMerchantFlagToDisableWebService conMerchantInfoMChangeMerchantFlagToDisableWebService;
    /**
     * Both the approve-flag service and the approve-result service injected below take
     * QueryMerchantApproveWebReqBo and return paged MerchantInfoBoStr results.
     */
    @Autowired
    private ConMerchantInfoMQueryMerchantApproveFlagWebService conMerchantInfoMQueryMerchantApproveFlagWebService;
    /**
     * Only the endpoint that lists available payment channels with their parameters and pay
     * methods uses this service. Its response is unpaged.
     */
    @Autowired
    private ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService conMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService;
    /**
     * This service is reached through the /getAllMerchantIdAndName path.
     */
    @Autowired
    private ConMerchantInfoMGetAllPayIdAndNameWebService conMerchantInfoMGetAllPayIdAndNameWebService;
    /**
     * Sub-merchant creation has its own service, apart from the main-merchant insert service
     * above.
     */
    @Autowired
    private ConMerchantInfoMInsertSubMerchantInfoWebService conMerchantInfoMInsertSubMerchantInfoWebService;
    /**
     * Only queryMerchantApproveResult uses this service.
     */
    @Autowired
    private ConMerchantInfoMQueryMerchantApproveResultWebService conMerchantInfoMQueryMerchantApproveResultWebService;

    /**
     * 商户配置关联业务系统回传渠道
     * 接口地址：/pay/rest/merchantInfoM/query/merchantRel/availableBusi/reqWay
     * 请求方法：post
     */
    @RequestMapping(value = "/query/merchantRel/availableBusi/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryAllInfoBusiSystemRspBo> queryMerchantBusiSystemReqWay(QueryAllInfoBusiSystemReqBo reqBo) {
        // Like every mapping in this class, this accepts only POST, and Spring answers other HTTP
        // methods with 405.
        return conMerchantInfoMQueryMerchantBusiSystemReqWayWebService.queryMerchantBusiSystemReqWay(reqBo);
    }

    /**
     * 商户配置管理：管理商户与业务系统，业务系统新增收单渠道关系
     * 接口地址：/pay/rest/merchantInfoM/merchantRel/busi/manage
     * 请求方法：post
     */
    @RequestMapping(value = "/merchantRel/busi/manage", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantRelBusiSystemManage(MerchantBusiSystemManagerReqBO reqBo) {
        // The parameter has no @RequestBody, so Spring binds it as a model attribute from request
        // parameters such as form fields or the query string, not from a JSON body. The same holds
        // for every handler in this class. A JSON-only request leaves the object's fields at their
        // defaults.
        return conMerchantInfoMMerchantRelBusiSystemManageWebService.merchantRelBusiSystemManage(reqBo);
    }

    /**
     * 新建主商户基本信息
     * 接口地址：/pay/rest/merchantInfoM/insert/mainMer/baseInfo
     * 请求方法：post
     */
    @RequestMapping(value = "/insert/mainMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoMechartWebRspBo> insertMainMerchantBaseInfo(AddMechartBaseInfoWebReqBo reqBo) {
        // Main-merchant creation shares AddMechartBaseInfoWebReqBo and AddInfoMechartWebRspBo with
        // insertSubMerchantBaseInfo. In this class the two differ only in which service receives
        // the request.
        return conMerchantInfoMInsertMainMerchantInfoWebService.insertMainMerchantBaseInfo(reqBo);
    }

    /**
     * 查询商户关联业务系统与收单渠道
     * 接口地址：/pay/rest/merchantInfoM/query/merRelBusiAndPayment
     * 请求方式：post
     */
    @RequestMapping(value = "/query/merRelBusiAndPayment", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryMerchantRelBusiAndPayment(QueryMerchRelBusiAndPaymWebReqBo reqBo) {
        // The controller neither catches exceptions nor inspects the result. An exception thrown
        // by the service goes to Spring's exception handling instead of being turned into a
        // PayCenterRspBo, and null or empty request fields reach the service exactly as bound.
        return conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService.queryMerchantRelBusiAndPayment(reqBo);
    }

    /**
     * 商户信息审批-商户信息审批通过
     * 接口地址：/pay/rest/merchantInfoM/merchantApprove/yes
     * 请求方式：post
     */
    @RequestMapping(value = "/merchantApprove/yes", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantApproveYes(MerchantInfoApproveManagerReqBo reqBo) {
        // Approval and rejection bind the same MerchantInfoApproveManagerReqBo, so the outcome is
        // chosen by which endpoint is called.
        return conMerchantInfoMMerchantApproveYesWebService.merchantApproveYes(reqBo);
    }

    /**
     * 商户信息审批-商户信息审批驳回
     * 接口地址：/pay/rest/merchantInfoM/merchantApprove/reject
     * 请求方式：post
     */
    @RequestMapping(value = "/merchantApprove/reject", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantApproveReject(MerchantInfoApproveManagerReqBo reqBo) {
        // Rejection mirrors approval, and this layer checks nothing, so a request sent to the
        // wrong path gets the opposite decision with no error from the controller.
        return conMerchantInfoMMerchantApproveRejectWebService.merchantApproveReject(reqBo);
    }

    /**
     * 商户信息分页查询
     * 接口地址：/pay/rest/merchantInfoM/query/merchantInfo/withPage
     * 请求方式：post
     */
    @RequestMapping(value = "/query/merchantInfo/withPage", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantInfoWithPage(QueryMerchantWebReqBo reqBo) {
        // This returns PayPageRspBo wrapping RspPage, so its response shape differs from the
        // PayCenterRspBo that most handlers here return.
        return conMerchantInfoMQueryMerchantInfoWithPageWebService.queryMerchantInfoWithPage(reqBo);
    }

    /**
     * 主商户名称&ID信息查询
     * 接口地址：/pay/rest/merchantInfoM/query/mainMerc/idAndName
     * 请求方法：post
     */
    @RequestMapping(value = "/query/mainMerc/idAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> queryMainMerchantInfoWithPage(QueryMerchantIdAndNameReqBo reqBo) {
        // Although the method name ends in WithPage, this returns the unpaged PayCenterRspBo. It
        // uses the same request type as getAllPayIdAndName.
        return conMerchantInfoMQueryMainMerchantInfoWithPageWebService.queryMainMerchantInfoWithPage(reqBo);
    }


    /**
     * 修改主商户的商户基本信息
     * 接口地址：/pay/rest/merchantInfoM/update/mainMer/baseInfo
     * 请求方式：post
     */
    @RequestMapping(value = "/update/mainMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<MerchantInfoBoStr> updateMainMerchantBaseInfo(UpdateMechartBaseInfoWebReqBo reqBo) {
        // UpdateMechartBaseInfoWebReqBo is also bound by the sub-merchant update and by the enable
        // and disable endpoints. A field added to it can therefore be set through all four.
        return conMerchantInfoMUpdateMainMerchantBaseInfoWebService.updateMainMerchantBaseInfo(reqBo);
    }

    /**
     * 修改子商户的商户基本信息
     * 接口地址：/pay/rest/merchantInfoM/update/subMer/baseInfo
     * 请求方式：post
     */
    @RequestMapping(value = "/update/subMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<MerchantInfoBoStr> updateSubMerchantBaseInfo(UpdateMechartBaseInfoWebReqBo reqBo) {
        // This uses the same request and response types as the main-merchant update, and only the
        // service called differs.
        return conMerchantInfoMUpdateSubMerchantBaseInfoWebService.updateSubMerchantBaseInfo(reqBo);
    }

    /**
     * 管理商户信息与支付渠道可用关系
     * 接口地址：/pay/rest/merchantInfoM/merchantRel/payment/manage
     * 请求方式：post
     */
    @RequestMapping(value = "/merchantRel/payment/manage", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantRelPaymentInsManage(MerchantInfoPaymentManagerReqBO reqBo) {
        // Linking merchants to payment channels follows the same pattern as the business-system
        // manage endpoint. The request goes straight to its service, and the plain BaseRspInfoBO
        // result carries no merchant data back.
        return conMerchantInfoMMerchantRelPaymentInsManageWebService.merchantRelPaymentInsManage(reqBo);
    }

    /**
     * 启用商户
     * 接口地址：/pay/rest/merchantInfoM/flag/enable
     * 请求方式：post
     */
    @RequestMapping(value = "/flag/enable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToEnable(UpdateMechartBaseInfoWebReqBo reqBo) {
        // Enabling binds the full base-info request object, and all of it is handed to the
        // service, not just an identifier.
        return conMerchantInfoMChangeMerchantFlagToEnableWebService.changeMerchantFlagToEnable(reqBo);
    }

    /**
     * 禁用商户
     * 接口地址：/pay/rest/merchantInfoM/flag/disable
     * 请求方式：post
     */
    @RequestMapping(value = "/flag/disable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToDisable(UpdateMechartBaseInfoWebReqBo reqBo) {
        // Disabling binds the same full request object as enabling, and the whole object is passed
        // on.
        return conMerchantInfoMChangeMerchantFlagToDisableWebService.changeMerchantFlagToDisable(reqBo);
    }

    /**
     * 查询所有待通过商户信息操作请求
     * 接口地址：/pay/rest/merchantInfoM/query/merchant/approveFlag
     * 请求方式：post
     */
    @RequestMapping(value = "/query/merchant/approveFlag", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveFlag(QueryMerchantApproveWebReqBo reqBo) {
        // This shares QueryMerchantApproveWebReqBo and the paged response type with
        // queryMerchantApproveResult. The two differ only in the service they call.
        return conMerchantInfoMQueryMerchantApproveFlagWebService.queryMerchantApproveFlag(reqBo);
    }

    /**
     * 查询当前商户配置关联的、可用的支付渠道，及参数、支付方式信息
     * 接口地址：/pay/rest/merchantInfoM/query/merchantRel/availablePayment/paraAndMethod
     * 请求方式：post
     */
    @RequestMapping(value = "/query/merchantRel/availablePayment/paraAndMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryPaymentInsListWebRspBo> queryMerchantPaymentInsParaAndPayMethod(QueryPaymentInsPayMethodWebReqBo reqBo) {
        // The request type here is used by no other endpoint. The result comes back in the unpaged
        // PayCenterRspBo wrapper whether the list it holds is short or empty.
        return conMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService.queryMerchantPaymentInsParaAndPayMethod(reqBo);
    }

    /**
     * 获取所有商户编号和商户名称
     * 接口地址：/pay/rest/merchantInfoM/getAllMerchantIdAndName
     * 请求方式：post
     */
    @RequestMapping(value = "/getAllMerchantIdAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> getAllPayIdAndName(QueryMerchantIdAndNameReqBo reqBo) {
        // The path says MerchantIdAndName while the method and service say PayIdAndName. Clients
        // call the path, so renaming the method leaves the endpoint unchanged.
        return conMerchantInfoMGetAllPayIdAndNameWebService.getAllPayIdAndName(reqBo);
    }

    /**
     * 新建子商户基本信息
     * 接口地址：/pay/rest/merchantInfoM/insert/subMer/baseInfo
     * 请求方法：post
     */
    @RequestMapping(value = "/insert/subMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoMechartWebRspBo> insertSubMerchantBaseInfo(AddMechartBaseInfoWebReqBo reqBo) {
        // The request type matches the main-merchant insert, so a client's fields bind the same
        // way on both paths. The only thing that decides whether a main or a sub merchant is
        // created here is which path the client calls.
        return conMerchantInfoMInsertSubMerchantInfoWebService.insertSubMerchantBaseInfo(reqBo);
    }

    /**
     * 查询商户审批结果
     * 接口地址：/pay/rest/merchantInfoM/query/merchantApprove/result
     * 请求方法：post
     */
    @RequestMapping(value = "/query/merchantApprove/result",method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveResult(QueryMerchantApproveWebReqBo reqBo){
        // This returns the same PayPageRspBo of RspPage of MerchantInfoBoStr as
        // queryMerchantInfoWithPage and queryMerchantApproveFlag. Clients of all three read page
        // contents from the same nested shape.
        return conMerchantInfoMQueryMerchantApproveResultWebService.queryMerchantApproveResult(reqBo);
    }

}
