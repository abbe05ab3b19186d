/*
 * Exposes merchant administration operations as POST endpoints under
 * /webjars/payweb/pay/rest/merchantInfoM. Each endpoint is a one-line method that passes the bound
 * request object to a single injected web service and returns that service's response unchanged.
 * The controller holds no state beyond the injected services and imposes no order between calls,
 * so checks, persistence and sequencing all sit in those services. No parameter carries
 * @RequestBody, so Spring fills each request object from query or form parameters by property
 * name, not from a JSON body. Responses come in three wrappers: PayCenterRspBo for single results,
 * PayPageRspBo holding an RspPage for paged merchant lists, and PayProPageRspBo for the
 * payment-institution relation query.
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
import com.zenronix.payment.pay.web.bo.req.PayProMerchantRelPayInsQryWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantApproveWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.MerchantInfoPaymentManagerRspBO;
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
 * 商家信息相关操作前端webJar发布接口
 */
@RestController
@RequestMapping("/webjars/payweb/pay/rest/merchantInfoM")
public class MerchantInfoWebJarController {
    private final Logger log = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService conMerchantInfoMQueryMerchantBusiSystemReqWayWebService;
    @Autowired
    private ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;
    @Autowired
    private ConMerchantInfoMMerchantRelBusiSystemManageWebService conMerchantInfoMMerchantRelBusiSystemManageWebService;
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
    @Autowired
    private PayProMerchantRelPayInsQryWebService payProMerchantRelPayInsQryWebService;

    /**
     * 查询商家可用的业务系统和请求方式
     */
    @RequestMapping(value = "/query/merchantRel/availableBusi/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryAllInfoBusiSystemRspBo> queryMerchantBusiSystemReqWay(QueryAllInfoBusiSystemReqBo reqBo) {
        // Request fields arrive as form or query parameters bound by name. A field the client
        // leaves out stays at its default (null for objects) and is passed on as is, because this
        // method does no validation.
        return conMerchantInfoMQueryMerchantBusiSystemReqWayWebService.queryMerchantBusiSystemReqWay(reqBo);
    }

    /**
     * 更新商家业务系统关系管理信息
     */
    @RequestMapping(value = "/merchantRel/busi/manage", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantRelBusiSystemManage(MerchantBusiSystemManagerReqBO reqBo) {
        // Returns a BaseRspInfoBO payload, the same shape used by the approve, reject, enable and
        // disable endpoints, rather than the resulting relations.
        return conMerchantInfoMMerchantRelBusiSystemManageWebService.merchantRelBusiSystemManage(reqBo);
    }

    /**
     * 新增主商户基本信息
     */
    @RequestMapping(value = "/insert/mainMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoMechartWebRspBo> insertMainMerchantBaseInfo(AddMechartBaseInfoWebReqBo reqBo) {
        // Shares AddMechartBaseInfoWebReqBo with insertSubMerchantBaseInfo and differs only in the
        // service it calls, so a field added to that type reaches both insert paths.
        return conMerchantInfoMInsertMainMerchantInfoWebService.insertMainMerchantBaseInfo(reqBo);
    }

    /**
     * 查询商家可关联的平台和渠道信息
     *
     * @return 商家及平台渠道信息列表
     */
    @RequestMapping(value = "/query/merRelBusiAndPayment", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryMerchantRelBusiAndPayment(QueryMerchRelBusiAndPaymWebReqBo reqBo) {
        // The matching updates of business-system and payment-institution relations are the
        // separate merchantRelBusiSystemManage and merchantRelPaymentInsManage endpoints.
        return conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService.queryMerchantRelBusiAndPayment(reqBo);
    }

    /**
     * 商家审核通过
     *
     * @return 成功、失败信息
     */
    @RequestMapping(value = "/merchantApprove/yes", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantApproveYes(MerchantInfoApproveManagerReqBo reqBo) {
        // Approval and rejection take the same MerchantInfoApproveManagerReqBo and differ only in
        // the service called, so the route the client picks decides the outcome, not a field in
        // the request.
        return conMerchantInfoMMerchantApproveYesWebService.merchantApproveYes(reqBo);
    }

    /**
     * 商家审核驳回
     *
     * @return 成功、失败信息
     */
    @RequestMapping(value = "/merchantApprove/reject", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> merchantApproveReject(MerchantInfoApproveManagerReqBo reqBo) {
        // Returns the same BaseRspInfoBO shape as merchantApproveYes, so a client tells the two
        // results apart only by the route it called.
        return conMerchantInfoMMerchantApproveRejectWebService.merchantApproveReject(reqBo);
    }

    /**
     * 分页查询商家信息
     *
     * @return 商家信息列表
     */
    @RequestMapping(value = "/query/merchantInfo/withPage", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantInfoWithPage(QueryMerchantWebReqBo reqBo) {
        // Paging values travel inside QueryMerchantWebReqBo, and the page comes back as an RspPage
        // inside PayPageRspBo. queryMerchantApproveFlag and queryMerchantApproveResult return the
        // same shape.
        return conMerchantInfoMQueryMerchantInfoWithPageWebService.queryMerchantInfoWithPage(reqBo);
    }

    /**
     * 查询主商户信息的ID和主商户名称
     */
    @RequestMapping(value = "/query/mainMerc/idAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> queryMainMerchantInfoWithPage(QueryMerchantIdAndNameReqBo reqBo) {
        // The result is wrapped in PayCenterRspBo, not PayPageRspBo, and the request type is the
        // same one getAllPayIdAndName takes.
        return conMerchantInfoMQueryMainMerchantInfoWithPageWebService.queryMainMerchantInfoWithPage(reqBo);
    }

    /**
     * 更新主商户基本信息
     */
    @RequestMapping(value = "/update/mainMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<MerchantInfoBoStr> updateMainMerchantBaseInfo(UpdateMechartBaseInfoWebReqBo reqBo) {
        // Main and sub merchant updates bind the same UpdateMechartBaseInfoWebReqBo and both
        // return the merchant as MerchantInfoBoStr; the route alone decides which service runs.
        return conMerchantInfoMUpdateMainMerchantBaseInfoWebService.updateMainMerchantBaseInfo(reqBo);
    }

    /**
     * 更新子商户基本信息
     */
    @RequestMapping(value = "/update/subMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<MerchantInfoBoStr> updateSubMerchantBaseInfo(UpdateMechartBaseInfoWebReqBo reqBo) {
        // Shares its request type with the main-merchant update and the enable and disable
        // endpoints, so a change to UpdateMechartBaseInfoWebReqBo affects all four.
        return conMerchantInfoMUpdateSubMerchantBaseInfoWebService.updateSubMerchantBaseInfo(reqBo);
    }

    /**
     * 更新商家与支付机构支付关系信息
     */
    @RequestMapping(value = "/merchantRel/payment/manage", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<MerchantInfoPaymentManagerRspBO> merchantRelPaymentInsManage(MerchantInfoPaymentManagerReqBO reqBo) {
        // Unlike the business-system relation endpoint, this returns a
        // MerchantInfoPaymentManagerRspBO instead of a BaseRspInfoBO.
        return conMerchantInfoMMerchantRelPaymentInsManageWebService.merchantRelPaymentInsManage(reqBo);
    }

    /**
     * 将商户基本信息状态修改为启用
     */
    @RequestMapping(value = "/flag/enable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToEnable(UpdateMechartBaseInfoWebReqBo reqBo) {
        // Binds the same request type as the base-info updates. The target state comes from the
        // route chosen, not from a value the client sends.
        return conMerchantInfoMChangeMerchantFlagToEnableWebService.changeMerchantFlagToEnable(reqBo);
    }

    /**
     * 将商户基本信息状态修改为禁用
     */
    @RequestMapping(value = "/flag/disable", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToDisable(UpdateMechartBaseInfoWebReqBo reqBo) {
        // Calls the disable service instead of the enable one and, like
        // changeMerchantFlagToEnable, returns a BaseRspInfoBO rather than the updated merchant.
        return conMerchantInfoMChangeMerchantFlagToDisableWebService.changeMerchantFlagToDisable(reqBo);
    }

    /**
     * 按审核状态查询商家信息
     *
     * @return 商家信息列表
     */
    @RequestMapping(value = "/query/merchant/approveFlag", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveFlag(QueryMerchantApproveWebReqBo reqBo) {
        // Shares QueryMerchantApproveWebReqBo and the paged MerchantInfoBoStr response with
        // queryMerchantApproveResult; only the service called differs.
        return conMerchantInfoMQueryMerchantApproveFlagWebService.queryMerchantApproveFlag(reqBo);
    }

    /**
     * 查询商家可用的支付机构及支付接口参数和支付方式
     */
    @RequestMapping(value = "/query/merchantRel/availablePayment/paraAndMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryPaymentInsListWebRspBo> queryMerchantPaymentInsParaAndPayMethod(QueryPaymentInsPayMethodWebReqBo reqBo) {
        // The QueryPaymentInsListWebRspBo built by the service is returned as is, inside the usual
        // PayCenterRspBo wrapper.
        return conMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService.queryMerchantPaymentInsParaAndPayMethod(reqBo);
    }

    /**
     * 查询所有商户名称及ID
     */
    @RequestMapping(value = "/getAllMerchantIdAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> getAllPayIdAndName(QueryMerchantIdAndNameReqBo reqBo) {
        // The route reads getAllMerchantIdAndName, while the Java method and the service call are
        // named getAllPayIdAndName; clients address the endpoint by the route string.
        return conMerchantInfoMGetAllPayIdAndNameWebService.getAllPayIdAndName(reqBo);
    }

    /**
     * 新增子商户基本信息
     */
    @RequestMapping(value = "/insert/subMer/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoMechartWebRspBo> insertSubMerchantBaseInfo(AddMechartBaseInfoWebReqBo reqBo) {
        // Returns the same AddInfoMechartWebRspBo as insertMainMerchantBaseInfo, so a client can
        // handle both insert results in the same way.
        return conMerchantInfoMInsertSubMerchantInfoWebService.insertSubMerchantBaseInfo(reqBo);
    }

    /**
     * 查询商家审核结果
     *
     * @return 商家信息列表
     */
    @RequestMapping(value = "/query/merchantApprove/result", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantApproveResult(QueryMerchantApproveWebReqBo reqBo) {
        // Uses the same request and response types as queryMerchantApproveFlag; only the service
        // called differs.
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
        // The only endpoint here that uses the PayProPageRspBo wrapper. The route is matched
        // exactly as written, so clients must send merchanRelPayInsInfo.
        return payProMerchantRelPayInsQryWebService.qryRelPayIns(reqBo);
    }
}
