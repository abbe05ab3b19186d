/*
 * Exposes the merchant-management operations of the payment center as HTTP POST endpoints under
 * one shared base path. Each handler lets Spring bind a request object from the incoming
 * parameters and hands it unchanged to one injected web service. The service's response envelope
 * is returned as the response body. The controller holds no state of its own beyond the injected
 * service references, does no checking and does no error handling, so validation, persistence and
 * any exception behaviour belong entirely to the delegated services. Several endpoints share one
 * request type, so the service alone decides which bound fields matter for each operation.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.AddMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.req.MerchantBusiSystemManagerReqBO;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoApproveManagerReqBo;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerReqBO;
import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.req.PayProMerchantRelPayInsQryWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantApproveWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.PayProMerchantRelPayInsQryWebServiceRspBo;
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
import com.zenronix.payment.pay.web.service.PayProMerchantRelPayInsQryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping is prefixed to every method path below, so each endpoint URL is this
 * base plus the method path, for example the base followed by /flag/enable. Changing either part
 * changes the URL that web clients call.
 */
@RestController
@RequestMapping(value = "/webjars/payweb/pay/rest/merchantInfoM")
public class MerchantInfoWebJarController {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Services are injected by field, and each field below is called from exactly one handler, so
     * replacing or renaming a service touches only that one delegation line.
     */
    @Autowired
    private ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService conMerchantInfoMQueryMerchantBusiSystemReqWayWebService;

    @Autowired
    private ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;

    @Autowired
    private ConMerchantInfoMMerchantRelBusiSystemManageWebService conMerchantInfoMMerchantRelBusiSystemManageWebService;

    /**
     * This insert service and the sub-merchant insert service further down both receive
     * AddMechartBaseInfoWebReqBo, so that request type must carry the fields both of them need.
     */
    @Autowired
    private ConMerchantInfoMInsertMainMerchantInfoWebService conMerchantInfoMInsertMainMerchantInfoWebService;

    @Autowired
    private ConMerchantInfoMMerchantApproveYesWebService conMerchantInfoMMerchantApproveYesWebService;

    @Autowired
    private ConMerchantInfoMMerchantApproveRejectWebService conMerchantInfoMMerchantApproveRejectWebService;

    @Autowired
    private ConMerchantInfoMQueryMerchantInfoWithPageWebService conMerchantInfoMQueryMerchantInfoWithPageWebService;

    @Autowired
    private ConMerchantInfoMQueryMainMerchantInfoWithPageWebService conMerchantInfoMQueryMainMerchantInfoWithPageWebService;

    /**
     * The main and sub-merchant update services and the enable and disable services all receive
     * UpdateMechartBaseInfoWebReqBo, so adding or renaming a field on it affects all four
     * endpoints.
     */
    @Autowired
    private ConMerchantInfoMUpdateMainMerchantBaseInfoWebService conMerchantInfoMUpdateMainMerchantBaseInfoWebService;

    @Autowired
    private ConMerchantInfoMUpdateSubMerchantBaseInfoWebService conMerchantInfoMUpdateSubMerchantBaseInfoWebService;

    @Autowired
    private ConMerchantInfoMMerchantRelPaymentInsManageWebService conMerchantInfoMMerchantRelPaymentInsManageWebService;

    @Autowired
    private ConMerchantInfoMChangeMerchantFlagToEnableWebService conMerchantInfoMChangeMerchantFlagToEnableWebService;

    @Autowired
    private ConMerchantInfoMChangeMerchantFlagToDisableWebService conMerchantInfoMChangeMerchantFlagToDisableWebService;

    @Autowired
    private ConMerchantInfoMQueryMerchantApproveFlagWebService conMerchantInfoMQueryMerchantApproveFlagWebService;

    @Autowired
    private ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService conMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService;

    @Autowired
    private ConMerchantInfoMGetAllPayIdAndNameWebService conMerchantInfoMGetAllPayIdAndNameWebService;

    @Autowired
    private ConMerchantInfoMInsertSubMerchantInfoWebService conMerchantInfoMInsertSubMerchantInfoWebService;

    @Autowired
    private ConMerchantInfoMQueryMerchantApproveResultWebService conMerchantInfoMQueryMerchantApproveResultWebService;

    /**
     * This is the only service whose response uses the PayProPageRspBo envelope rather than the
     * PayCenterRspBo or PayPageRspBo used by the other handlers.
     */
    @Autowired
    private PayProMerchantRelPayInsQryWebService payProMerchantRelPayInsQryWebService;

    /**
     * 商户关联可用业务系统接入方式查询接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/query/merchantRel/availableBusi/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryAllInfoBusiSystemRspBo> queryMerchantBusiSystemReqWay(QueryAllInfoBusiSystemReqBo reqBo) {
        // The request object has no @RequestBody annotation, so Spring fills it from query or form
        // parameters matched to its property names rather than from a JSON body; the same binding
        // applies to every handler in this class.
        return conMerchantInfoMQueryMerchantBusiSystemReqWayWebService.queryMerchantBusiSystemReqWay(reqBo);
    }

    /**
     * 商户关联业务系统管理接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/merchantRel/busi/manage", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantRelBusiSystemManage(MerchantBusiSystemManagerReqBO reqBo) {
        // The result is passed through as is, so success or failure is reported only inside the
        // PayCenterRspBo built by the service, and any exception it throws reaches Spring's own
        // exception handling.
        return conMerchantInfoMMerchantRelBusiSystemManageWebService.merchantRelBusiSystemManage(reqBo);
    }

    /**
     * 插入主商户基本信息接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/insert/mainMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoMechartWebRspBo> insertMainMerchantBaseInfo(AddMechartBaseInfoWebReqBo reqBo) {
        // The service builds the AddInfoMechartWebRspBo that is sent back; this controller neither
        // reads nor alters it.
        return conMerchantInfoMInsertMainMerchantInfoWebService.insertMainMerchantBaseInfo(reqBo);
    }

    /**
     * 商户关联业务系统和支付机构查询方法
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/query/merRelBusiAndPayment", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryMerchantRelBusiAndPayment(QueryMerchRelBusiAndPaymWebReqBo reqBo) {
        // This is a read-only lookup whose QueryMerchRelBusiAndPaymWebRspBo is returned unchanged
        // to the caller.
        return conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService.queryMerchantRelBusiAndPayment(reqBo);
    }

    /**
     * 商户审核通过接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/merchantApprove/yes", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantApproveYes(MerchantInfoApproveManagerReqBo reqBo) {
        // Approval and rejection bind the same MerchantInfoApproveManagerReqBo, so the two
        // endpoints differ only in which service method handles the request.
        return conMerchantInfoMMerchantApproveYesWebService.merchantApproveYes(reqBo);
    }

    /**
     * 商户审核不通过接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/merchantApprove/reject", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantApproveReject(MerchantInfoApproveManagerReqBo reqBo) {
        // The reject path receives exactly the bound fields the approve path receives; any reason
        // or remark the rejection needs must already be part of that shared request type.
        return conMerchantInfoMMerchantApproveRejectWebService.merchantApproveReject(reqBo);
    }

    /**
     * 通过条件进行商户信息分页查询
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/query/merchantInfo/withPage", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantInfoWithPage(QueryMerchantWebReqBo reqBo) {
        // The paging data comes back inside RspPage wrapped by PayPageRspBo, and this controller
        // neither computes nor checks page numbers or sizes.
        return conMerchantInfoMQueryMerchantInfoWithPageWebService.queryMerchantInfoWithPage(reqBo);
    }

    /**
     * 通过条件进行商户id和name查询(主商户id和名称)
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/query/mainMerc/idAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> queryMainMerchantInfoWithPage(QueryMerchantIdAndNameReqBo reqBo) {
        // Although the method and service names mention paging, the declared result is a plain
        // PayCenterRspBo holding QueryMerchantIdAndNameRspBo, not a PayPageRspBo with an RspPage.
        return conMerchantInfoMQueryMainMerchantInfoWithPageWebService.queryMainMerchantInfoWithPage(reqBo);
    }

    /**
     * 更新主商户基本信息
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/update/mainMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<MerchantInfoBoStr> updateMainMerchantBaseInfo(UpdateMechartBaseInfoWebReqBo reqBo) {
        // The updated merchant comes back as MerchantInfoBoStr inside the envelope, exactly as the
        // service returns it.
        return conMerchantInfoMUpdateMainMerchantBaseInfoWebService.updateMainMerchantBaseInfo(reqBo);
    }

    /**
     * 更新子商户基本信息
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/update/subMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<MerchantInfoBoStr> updateSubMerchantBaseInfo(UpdateMechartBaseInfoWebReqBo reqBo) {
        // This uses the same request type as the main-merchant update, and only the chosen service
        // distinguishes a sub-merchant update from a main-merchant one.
        return conMerchantInfoMUpdateSubMerchantBaseInfoWebService.updateSubMerchantBaseInfo(reqBo);
    }

    /**
     * 商户关联支付机构管理接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/merchantRel/payment/manage", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantRelPaymentInsManage(MerchantInfoPaymentManagerReqBO reqBo) {
        // Whatever the service reports is passed through unchanged; the BaseRspInfoBO payload
        // carries no merchant data.
        return conMerchantInfoMMerchantRelPaymentInsManageWebService.merchantRelPaymentInsManage(reqBo);
    }

    /**
     * 商户启用接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/flag/enable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToEnable(UpdateMechartBaseInfoWebReqBo reqBo) {
        // Enabling binds the full update request type, so callers can send more fields than the
        // flag change needs, and only the service decides which of them it uses.
        return conMerchantInfoMChangeMerchantFlagToEnableWebService.changeMerchantFlagToEnable(reqBo);
    }

    /**
     * 商户禁用接口
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/flag/disable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToDisable(UpdateMechartBaseInfoWebReqBo reqBo) {
        // This mirrors the enable endpoint with the same request type, routing to the disable
        // service instead.
        return conMerchantInfoMChangeMerchantFlagToDisableWebService.changeMerchantFlagToDisable(reqBo);
    }

    /**
     * 商户资质审核: 商户列表查询
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/query/merchant/approveFlag", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveFlag(QueryMerchantApproveWebReqBo reqBo) {
        // The pending-approval list and the approval-result list bind the same
        // QueryMerchantApproveWebReqBo and return the same paged envelope, so the two differ only
        // in the service that is called.
        return conMerchantInfoMQueryMerchantApproveFlagWebService.queryMerchantApproveFlag(reqBo);
    }

    /**
     * 获取指定商户关联的所有的可用的支付机构参数和支付方式
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/query/merchantRel/availablePayment/paraAndMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryPaymentInsListWebRspBo> queryMerchantPaymentInsParaAndPayMethod(QueryPaymentInsPayMethodWebReqBo reqBo) {
        // The service returns the merchant's payment institutions, each with its parameters and
        // pay methods, already collected in QueryPaymentInsListWebRspBo.
        return conMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService.queryMerchantPaymentInsParaAndPayMethod(reqBo);
    }

    /**
     * 查询全部id和商户名称
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/getAllMerchantIdAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> getAllPayIdAndName(QueryMerchantIdAndNameReqBo reqBo) {
        // The URL path is the contract that clients call, while the Java method and service names
        // differ from it; renaming either of them leaves the route unchanged.
        return conMerchantInfoMGetAllPayIdAndNameWebService.getAllPayIdAndName(reqBo);
    }

    /**
     * 根据商户信息插入子商户信息
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/insert/subMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoMechartWebRspBo> insertSubMerchantBaseInfo(AddMechartBaseInfoWebReqBo reqBo) {
        // The sub-merchant insert shares AddMechartBaseInfoWebReqBo and the AddInfoMechartWebRspBo
        // result type with the main-merchant insert.
        return conMerchantInfoMInsertSubMerchantInfoWebService.insertSubMerchantBaseInfo(reqBo);
    }

    /**
     * 商户资质审核-已审批：查询商户列表
     *
     * @param reqBo
     * @return
     */
    @RequestMapping(value = "/query/merchantApprove/result", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveResult(QueryMerchantApproveWebReqBo reqBo) {
        // This returns the same RspPage of MerchantInfoBoStr as the pending-approval query, so
        // clients can render both lists with the same code.
        return conMerchantInfoMQueryMerchantApproveResultWebService.queryMerchantApproveResult(reqBo);
    }

    /**
     * 查询商家与支付机构关联信息
     *
     * @return PayProMerchantRelPayInsQryWebServiceRspBo
     */
    @RequestMapping(value = "/query/merchanRelPayInsInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayProPageRspBo<PayProMerchantRelPayInsQryWebServiceRspBo> qryRelPayIns(PayProMerchantRelPayInsQryWebServiceReqBo reqBo) {
        // Unlike every other handler here, the result is a PayProPageRspBo, so clients must read
        // this response with a different envelope shape.
        return payProMerchantRelPayInsQryWebService.qryRelPayIns(reqBo);
    }
}
