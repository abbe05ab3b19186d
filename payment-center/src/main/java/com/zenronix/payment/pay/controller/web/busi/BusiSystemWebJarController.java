/*
 * Exposes POST endpoints under one base path for managing business systems and their links to
 * cashier templates by access mode. The list, page and single-table endpoints hand the bound
 * request object straight to an injected service and return its response unchanged. The three link
 * endpoints (insert, update and delete by access mode) first validate the request themselves. On
 * the first failed check they return code "8888" with a check-specific message. Otherwise they
 * call a service and copy its result code and name into the wrapper. Any exception inside those
 * three is rethrown as a BusinessException carrying a fixed code and the original message.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddBusiSystemRelReqWayWebReqBo;
import com.zenronix.payment.pay.web.bo.req.AddInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.req.DelBusiSystemReqWayCashierReqBo;
import com.zenronix.payment.pay.web.bo.req.DelInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryBusiSystemRelReqwayCashierWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemInfoSimpleWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemRelReqWayWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoBusiSystemWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryBusiSystemRelReqwayCashierWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.UpdateBusiSystemInfoSimpleWebRspBo;
import com.zenronix.payment.pay.web.service.AddInfoBusiSystemSimpleWebService;
import com.zenronix.payment.pay.web.service.ConBusiSystemDeleteBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.ConBusiSystemGetAllBusiSystemIdAndNameWebService;
import com.zenronix.payment.pay.web.service.ConBusiSystemGetBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.ConBusiSystemInsertBaseBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.ConBusiSystemQueryBusiSystemReqWayCashierWebService;
import com.zenronix.payment.pay.web.service.ConBusiSystemUpdateBaseBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService;
import com.zenronix.payment.pay.web.service.UpdateInfoBusiSystemSimpleWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务系统接口web层提供给页面展示使用
 */
@RestController
@RequestMapping("/webjars/payweb/pay/rest/busiSystem")
public class BusiSystemWebJarController {
    /**
     * Logger named after the runtime class; only the three link endpoints write to it.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * 获取所有业务系统名称信息Service
     */
    @Autowired
    private ConBusiSystemGetAllBusiSystemIdAndNameWebService conBusiSystemGetAllBusiSystemIdAndNameWebService;
    /**
     * 获取业务系统信息Service
     */
    @Autowired
    private ConBusiSystemGetBusiSystemInfoWebService conBusiSystemGetBusiSystemInfoWebService;
    /**
     * 删除业务系统信息Service
     */
    @Autowired
    private ConBusiSystemDeleteBusiSystemInfoWebService conBusiSystemDeleteBusiSystemInfoWebService;

    /**
     * 新增业务系统管理单表Service
     */
    @Autowired
    private ConBusiSystemInsertBaseBusiSystemInfoWebService conBusiSystemInsertBaseBusiSystemInfoWebService;

    /**
     * 更新业务系统单表Service
     */
    @Autowired
    private ConBusiSystemUpdateBaseBusiSystemInfoWebService conBusiSystemUpdateBaseBusiSystemInfoWebService;

    /**
     * 查询业务系统与收银台关联关系列表Service
     */
    @Autowired
    private ConBusiSystemQueryBusiSystemReqWayCashierWebService conBusiSystemQueryBusiSystemReqWayCashierWebService;

    /**
     * WEB与简版新增业务系统信息Service接口
     */
    @Autowired
    private AddInfoBusiSystemSimpleWebService addInfoBusiSystemSimpleWebService;
    /**
     * WEB与简版修改业务系统信息Service接口
     */
    @Autowired
    private UpdateInfoBusiSystemSimpleWebService updateInfoBusiSystemSimpleWebService;
    /**
     * WEB与简版删除业务系统信息Service接口
     */
    @Autowired
    private DelInfoBusiSystemWebService delInfoBusiSystemWebService;

    /**
     * 查询所有业务系统ID和Name
     */
    @RequestMapping(value = "/getAllBusiSystemIdAndName", method = RequestMethod.POST)
    public
    @ResponseBody
    PayCenterRspBo<QueryInfoBusiSystemWebRspBo> getAllBusiSystemIdAndName() {
        // Takes no request input and adds no checks or logging, so the service decides both
        // content and response code.
        return conBusiSystemGetAllBusiSystemIdAndNameWebService.getAllBusiSystemIdAndName();
    }

    /**
     * 查询业务系统信息
     */
    @RequestMapping(value = "/query/BusiSystemInfo", method = RequestMethod.POST)
    public
    @ResponseBody
    PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> getBusiSystemInfo(QueryInfoBusiSystemWebReqBo reqBo) {
        // Without @RequestBody, Spring fills the request object from request parameters; paging
        // and filtering are left entirely to the service.
        return conBusiSystemGetBusiSystemInfoWebService.getBusiSystemInfo(reqBo);
    }

    /**
     * 删除业务系统信息
     */
    @RequestMapping(value = "/delete/busiSystemInfo", method = RequestMethod.POST)
    public
    @ResponseBody
    PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemInfo(DelInfoBusiSystemWebReqBo reqBo) {
        // No validation happens here, unlike the link-deletion endpoint below; any required-field
        // checks must live in the service.
        return conBusiSystemDeleteBusiSystemInfoWebService.deleteBusiSystemInfo(reqBo);
    }

    /**
     * 新增业务系统信息单表接口
     */
    @RequestMapping(value = "/insert/busiSystem/baseInfo", method = RequestMethod.POST)
    public
    @ResponseBody
    PayCenterRspBo<AddInfoBusiSystemWebRspBo>  insertBaseBusiSystemInfo(AddInfoBusiSystemWebReqBo reqBo) {
        // Passes the bound request through untouched; the response type comes from the service.
        return conBusiSystemInsertBaseBusiSystemInfoWebService.insertBaseBusiSystemInfo(reqBo);
    }

    /**
     * 修改业务系统信息表接口
     */
    @RequestMapping(value = "/update/busiSystem/baseInfo", method = RequestMethod.POST)
    public
    @ResponseBody
    PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo>  updateBaseBusiSystemInfo(UpdateBusiSystemInfoSimpleWebReqBo reqBo) {
        // Same pass-through pattern as the insert endpoint.
        return conBusiSystemUpdateBaseBusiSystemInfoWebService.updateBaseBusiSystemInfo(reqBo);
    }

    /**
     * 查询业务系统与收银台信息列表
     */
    @RequestMapping(value = "/query/busiSystem/reqWay/cashier", method = RequestMethod.POST)
    public
    @ResponseBody
    PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> queryBusiSystemReqWayCashier(QueryBusiSystemRelReqwayCashierWebReqBo reqBo) {
        // Returns a paged wrapper, so any page size or number handling belongs to the service.
        return conBusiSystemQueryBusiSystemReqWayCashierWebService.queryBusiSystemReqWayCashier(reqBo);
    }

    /**
     * 新增业务系统收银台关联信息
     */
    @RequestMapping(value = "/insert/busiSystem/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> insertBusiSystemReqWay(AddBusiSystemRelReqWayWebReqBo reqBo) {
        // Logs only the method name, not the request contents, unlike the delete endpoint.
        log.info("进入业务系统管理controller  ->  当前方法：新增业务系统收银台关联信息");
        try {
            // The wrapper starts as a failure ("8888", 失败), so each early return below only needs
            // to replace the description.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // A null request ends here with the failure code and never reaches the service.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("添加业务系统接入方式入参不能为空");
                return payCenterRspBo;
            }
            // StringUtils.isEmpty counts only null and "" as empty, so a blank string such as " "
            // passes this check.
            if (StringUtils.isEmpty(reqBo.getBusiId())) {
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getReqWay())) {
                payCenterRspBo.setRespDesc("接入方式不能为空");
                return payCenterRspBo;
            }
            // Only the exact strings "1" through "5" are accepted; for example "6", "01" or " 1"
            // all fail here, and the order of the comparisons has no effect.
            if (!reqBo.getReqWay().equals("5") && !reqBo.getReqWay().equals("4") && !reqBo.getReqWay().equals("3") && !reqBo.getReqWay().equals("2") && !reqBo.getReqWay().equals("1")) {
                payCenterRspBo.setRespDesc("接入方式不符合定义规范");
                return payCenterRspBo;
            }
            // A cashier template is required before the link is created; the checks run in a fixed
            // order, so only the first missing field is reported.
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("新增失败，收银台模板必须要选择一个");
                return payCenterRspBo;
            }
            // Every check above has passed, so the service creates the link; its result is used as
            // the response data, and its code and name replace the preset failure pair.
            BaseRspInfoBO qryRspBo = addInfoBusiSystemSimpleWebService.addBusiSystemRelCashierTemplate(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception from the checks or the service surfaces as a BusinessException with
            // code RSP_CODE_INTFCE_SERVICE_ERROR and the original message text.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 修改业务系统收银台关联信息
     */
    @RequestMapping(value = "/update/busiSystem/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateBusiSystemReqWay(UpdateBusiSystemRelReqWayWebReqBo reqBo) {
        // Logs only the method name, not the request contents.
        log.info("进入业务系统管理controller  ->  当前方法：修改业务系统收银台关联信息");
        try {
            // The response is preset to failure in the same way as the insert endpoint, so early
            // returns change only the description.
            PayCenterRspBo<BaseRspInfoBO> payCenRspBo = new PayCenterRspBo<>();
            payCenRspBo.setRespCode("8888");
            payCenRspBo.setRespDesc("失败");
            // A null request is rejected before any field is read.
            if (reqBo == null) {
                payCenRspBo.setRespDesc("入参对象不能为空");
                return payCenRspBo;
            }
            // null and "" are rejected; whitespace-only values pass.
            if (StringUtils.isEmpty(reqBo.getBusiId())) {
                payCenRspBo.setRespDesc("业务系统ID不能为空");
                return payCenRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getReqWay())) {
                payCenRspBo.setRespDesc("接入方式不能为空");
                return payCenRspBo;
            }
            // Same allowed set "1" to "5" as the insert endpoint, written in a different order,
            // with the same result.
            if (!reqBo.getReqWay().equals("5") && !reqBo.getReqWay().equals("4") && !reqBo.getReqWay().equals("2") && !reqBo.getReqWay().equals("3") && !reqBo.getReqWay().equals("1")) {
                payCenRspBo.setRespDesc("接入方式不符合定义规范");
                return payCenRspBo;
            }
            // The template is required for an update as well.
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenRspBo.setRespDesc("新增失败，收银台模板必须要选择一个");
                return payCenRspBo;
            }
            // An operator ID is required only by this endpoint. It is checked last, so a request
            // missing both a template and an operator reports only the template.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenRspBo.setRespDesc("操作人ID不能为空");
                return payCenRspBo;
            }
            // The service result supplies both the data and the final code and description,
            // replacing the preset failure.
            BaseRspInfoBO qryRspBo = updateInfoBusiSystemSimpleWebService.updateBusiSystemRelCashierTemplate(reqBo);
            payCenRspBo.setData(qryRspBo);
            payCenRspBo.setRespCode(qryRspBo.getRspCode());
            payCenRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenRspBo;
        } catch (Exception e) {
            // Exceptions are wrapped the same way as in the insert endpoint.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 删除业务系统收银台关联信息
     */
    @RequestMapping(value = "/delete/busiSystem/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemReqWay(DelBusiSystemReqWayCashierReqBo reqBo) {
        // This endpoint alone logs its input, serialised as JSON before validation; a null request
        // is logged as "null".
        log.info("进入业务系统管理controller  ->  当前方法：删除业务系统收银台关联信息");
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            // Preset failure response, shared by every early return below.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // A null request fails before any field access.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除业务系统接入方式入参不能为空");
                return payCenterRspBo;
            }
            // null and "" are rejected; whitespace-only values pass.
            if (StringUtils.isEmpty(reqBo.getBusiId())) {
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return payCenterRspBo;
            }
            // The access mode must be present before its value is compared.
            if (StringUtils.isEmpty(reqBo.getReqWay())) {
                payCenterRspBo.setRespDesc("接入方式不能为空");
                return payCenterRspBo;
            }
            // The allowed set "1" to "5" matches the other two link endpoints. Deletion needs no
            // cashier template, so no template check follows.
            if (!reqBo.getReqWay().equals("5") && !reqBo.getReqWay().equals("3") && !reqBo.getReqWay().equals("4") && !reqBo.getReqWay().equals("2") && !reqBo.getReqWay().equals("1")) {
                payCenterRspBo.setRespDesc("接入方式不符合定义规范");
                return payCenterRspBo;
            }
            // Only requests that pass all checks reach the service; its code and name become the
            // response's code and description.
            BaseRspInfoBO delRspBo = delInfoBusiSystemWebService.delBusiSystemReqWayCashier(reqBo);
            payCenterRspBo.setData(delRspBo);
            payCenterRspBo.setRespCode(delRspBo.getRspCode());
            payCenterRspBo.setRespDesc(delRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Wrapped the same way as the other link endpoints, so callers see one error code for
            // any failure in this method.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
