/*
 * Serves the business-system admin screens over HTTP: every endpoint is a POST under
 * /pay/rest/busiSystem that returns a PayCenterRspBo or PayPageRspBo envelope. Six endpoints hand
 * the bound request bean straight to an injected service and return its result untouched. The
 * three reqWay write endpoints (insert, update, delete) validate in the controller first: they
 * preset the envelope to code "8888" and description "失败", change only the description on each
 * failed check and return early, and call their service only once every check passes. The
 * controller keeps no per-request state, only the logger and Spring-injected service singletons.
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

@RestController  //用于type=json的返回，将返回值直接写到HttpResponse体中并且类型为json格式。
@RequestMapping("/pay/rest/busiSystem")
public class BusiSystemWebController {

    /**
     * Keyed to the runtime class; only the three reqWay write methods log through it.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Field injection by type; the first six services are plain pass-through targets, while the
     * last three (add, update, del) are reached only after the controller's own validation.
     */
    @Autowired
    private ConBusiSystemGetAllBusiSystemIdAndNameWebService conBusiSystemGetAllBusiSystemIdAndNameWebService;
    @Autowired
    private ConBusiSystemGetBusiSystemInfoWebService conBusiSystemGetBusiSystemInfoWebService;
    @Autowired
    private ConBusiSystemDeleteBusiSystemInfoWebService conBusiSystemDeleteBusiSystemInfoWebService;
    @Autowired
    private ConBusiSystemInsertBaseBusiSystemInfoWebService conBusiSystemInsertBaseBusiSystemInfoWebService;
    @Autowired
    private ConBusiSystemUpdateBaseBusiSystemInfoWebService conBusiSystemUpdateBaseBusiSystemInfoWebService;
    @Autowired
    private ConBusiSystemQueryBusiSystemReqWayCashierWebService conBusiSystemQueryBusiSystemReqWayCashierWebService;
    @Autowired
    private AddInfoBusiSystemSimpleWebService addInfoBusiSystemSimpleWebService;
    @Autowired
    private UpdateInfoBusiSystemSimpleWebService updateInfoBusiSystemSimpleWebService;
    @Autowired
    private DelInfoBusiSystemWebService delInfoBusiSystemWebService;

    /**
     * 查询基础信息业务系统信息  -----   共用下拉框，只要业务系统id，业务系统名称，
     */
    @RequestMapping(value = "/getAllBusiSystemIdAndName",method= RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryInfoBusiSystemWebRspBo> getAllBusiSystemIdAndName() {
        // Takes no input, so every call asks the service for the same full list and returns its
        // envelope as built.
        return conBusiSystemGetAllBusiSystemIdAndNameWebService.getAllBusiSystemIdAndName();
    }

    @RequestMapping(value = "/query/BusiSystemInfo",method= RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> getBusiSystemInfo(QueryInfoBusiSystemWebReqBo reqBo) {
        // The parameter has no @RequestBody, so Spring MVC binds it from request parameters (form
        // fields or query string), not from a JSON body; the same holds for every reqBo in this
        // controller.
        return conBusiSystemGetBusiSystemInfoWebService.getBusiSystemInfo(reqBo);
    }

    @RequestMapping(value = "/delete/busiSystemInfo",method= RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemInfo(DelInfoBusiSystemWebReqBo reqBo) {
        // No checks happen here, so any required-field rules for deletion must be enforced inside
        // the service.
        return conBusiSystemDeleteBusiSystemInfoWebService.deleteBusiSystemInfo(reqBo);
    }

    @RequestMapping(value = "/insert/busiSystem/baseInfo",method= RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoBusiSystemWebRspBo> insertBaseBusiSystemInfo(AddInfoBusiSystemWebReqBo reqBo) {
        // Pass-through; the response type carries whatever the service reports for the new record.
        return conBusiSystemInsertBaseBusiSystemInfoWebService.insertBaseBusiSystemInfo(reqBo);
    }

    @RequestMapping(value = "/update/busiSystem/baseInfo",method= RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo> updateBaseBusiSystemInfo(UpdateBusiSystemInfoSimpleWebReqBo reqBo) {
        // Pass-through; validation of the update, if any, is the service's job.
        return conBusiSystemUpdateBaseBusiSystemInfoWebService.updateBaseBusiSystemInfo(reqBo);
    }

    @RequestMapping(value = "/query/busiSystem/reqWay/cashier",method= RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> queryBusiSystemReqWayCashier(QueryBusiSystemRelReqwayCashierWebReqBo reqBo) {
        // Paged query result is returned exactly as the service builds it.
        return conBusiSystemQueryBusiSystemReqWayCashierWebService.queryBusiSystemReqWayCashier(reqBo);
    }

    @RequestMapping(value = "/insert/busiSystem/reqWay",method= RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> insertBusiSystemReqWay(AddBusiSystemRelReqWayWebReqBo reqBo) {
        // Unlike the delete handler, the input itself is not logged here.
        log.info("进入业务系统管理controller  ->  当前方法：新增业务系统收银台关联信息");
        try {
            // Every early return below carries code "8888"; only the description names which check
            // failed.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if(reqBo == null){
                payCenterRspBo.setRespDesc("添加业务系统接入方式入参不能为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty is true only for null or "", so a busiId of " " passes
            // this check.
            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return  payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getReqWay())){
                payCenterRspBo.setRespDesc("接入方式不能为空");
                return  payCenterRspBo;
            }
            // 只接受接入方式 1 到 5
            if(!(reqBo.getReqWay()).equals("5")  &&
                    !(reqBo.getReqWay()).equals("4")&&
                    !(reqBo.getReqWay()).equals("3")&&
                    !(reqBo.getReqWay()).equals("2")&&
                    !(reqBo.getReqWay()).equals("1")){
                // The match is exact string equality, so "3" passes but " 3" or "03" is rejected;
                // the earlier isEmpty check guarantees reqWay is non-null, so the equals calls
                // cannot throw.
                payCenterRspBo.setRespDesc("接入方式不符合定义规范");
                return  payCenterRspBo;
            }
            // Checked after reqWay, so a request missing both fields reports only the reqWay
            // message.
            if(StringUtils.isEmpty(reqBo.getCashierTemplate())){
                payCenterRspBo.setRespDesc("新增失败，收银台模板必须要选择一个");
                return  payCenterRspBo;
            }
            // A null result here would make the next getter throw inside the try, and the caller
            // would see a BusinessException rather than an envelope.
            BaseRspInfoBO qryRspBo = addInfoBusiSystemSimpleWebService.addBusiSystemRelCashierTemplate(reqBo);
            payCenterRspBo.setData(qryRspBo);
            // The service's rspCode and rspName replace the "8888"/"失败" defaults, so on this path
            // the envelope reflects only the service outcome, and data holds the same object.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception, checked or runtime, becomes a BusinessException with code
            // "RSP_CODE_INTFCE_SERVICE_ERROR"; only e.getMessage() is passed on.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }

    @RequestMapping(value = "/update/busiSystem/reqWay",method= RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateBusiSystemReqWay(UpdateBusiSystemRelReqWayWebReqBo reqBo) {
        // Same flow as the insert handler, plus one extra required field checked last.
        log.info("进入业务系统管理controller  ->  当前方法：修改业务系统收银台关联信息");
        try {
            // Defaults to failure so that any early return below is reported with code "8888".
            PayCenterRspBo<BaseRspInfoBO> payCenRspBo = new PayCenterRspBo<>();
            payCenRspBo.setRespCode("8888");
            payCenRspBo.setRespDesc("失败");
            if(reqBo == null){
                payCenRspBo.setRespDesc("入参对象不能为空");
                return payCenRspBo;
            }
            // Null or "" fails; whitespace-only values pass.
            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenRspBo.setRespDesc("业务系统ID不能为空");
                return  payCenRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getReqWay())){
                payCenRspBo.setRespDesc("接入方式不能为空");
                return  payCenRspBo;
            }
            // 只接受接入方式 1 到 5
            if(!(reqBo.getReqWay()).equals("5")  &&
                    !(reqBo.getReqWay()).equals("4")&&
                    !(reqBo.getReqWay()).equals("2")&&
                    !(reqBo.getReqWay()).equals("3")&&
                    !(reqBo.getReqWay()).equals("1")){
                // Same exact-match rule as insert; the order of the comparisons differs but the
                // accepted set "1" to "5" is identical.
                payCenRspBo.setRespDesc("接入方式不符合定义规范");
                return  payCenRspBo;

            }
            // Update also requires a template, and the check order means a missing reqWay is
            // reported before a missing template.
            if(StringUtils.isEmpty(reqBo.getCashierTemplate())){
                payCenRspBo.setRespDesc("新增失败，收银台模板必须要选择一个");
                return  payCenRspBo;
            }
            // Only the update handler requires an operator id, and it is checked after all other
            // fields.
            if(StringUtils.isEmpty(reqBo.getOperId())){
                payCenRspBo.setRespDesc("操作人ID不能为空");
                return  payCenRspBo;
            }
            // Reached only when busiId, reqWay, cashierTemplate and operId have all passed.
            BaseRspInfoBO qryRspBo = updateInfoBusiSystemSimpleWebService.updateBusiSystemRelCashierTemplate(reqBo);
            payCenRspBo.setData(qryRspBo);
            // The service's code and name overwrite the failure defaults for the caller.
            payCenRspBo.setRespCode(qryRspBo.getRspCode());
            payCenRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenRspBo;
        } catch (Exception e) {
            // Wraps any failure the same way as the insert handler.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }

    @RequestMapping(value = "/delete/busiSystem/reqWay",method= RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemReqWay(DelBusiSystemReqWayCashierReqBo reqBo) {
        // Both log calls sit outside the try, so a failure while serializing reqBo to JSON would
        // escape without being wrapped in BusinessException.
        log.info("进入业务系统管理controller  ->  当前方法：删除业务系统收银台关联信息");
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            // Failure defaults are preset exactly as in the other two write handlers.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if(reqBo == null){
                payCenterRspBo.setRespDesc("删除业务系统接入方式入参不能为空");
                return payCenterRspBo;
            }
            // Null or "" busiId stops the request before the service is called.
            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return  payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getReqWay())){
                payCenterRspBo.setRespDesc("接入方式不能为空");
                return  payCenterRspBo;
            }
            // 只接受接入方式 1 到 5
            if(!(reqBo.getReqWay()).equals("5")  &&
                    !(reqBo.getReqWay()).equals("3")&&
                    !(reqBo.getReqWay()).equals("4")&&
                    !(reqBo.getReqWay()).equals("2")&&
                    !(reqBo.getReqWay()).equals("1")){
                // Same five accepted values as insert and update; there is no template check
                // afterwards, since deletion needs only busiId and reqWay.
                payCenterRspBo.setRespDesc("接入方式不符合定义规范");
                return  payCenterRspBo;
            }
            // Called only once busiId is present and reqWay is one of "1" to "5".
            BaseRspInfoBO delRspBo = delInfoBusiSystemWebService.delBusiSystemReqWayCashier(reqBo);
            payCenterRspBo.setData(delRspBo);
            // The service's rspCode and rspName replace the preset "8888" and "失败".
            payCenterRspBo.setRespCode(delRspBo.getRspCode());
            payCenterRspBo.setRespDesc(delRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception thrown after the logging becomes BusinessException with code
            // "RSP_CODE_INTFCE_SERVICE_ERROR" and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
