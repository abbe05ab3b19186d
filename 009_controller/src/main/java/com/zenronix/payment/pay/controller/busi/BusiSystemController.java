/*
 * Exposes POST endpoints under /pay/rest/busiSystem that list, query, insert, update and delete
 * business systems and the links between a business system, an access way (reqWay) and a cashier
 * template. Most handlers pass the parameter-bound request straight to one HSF remote service. The
 * three reqWay write handlers validate here first. Each presets a PayCenterRspBo to code 8888 and
 * 失败, returns it with a specific message at the first failed check, and calls its service only
 * when every check passes, then copies the service's code and name onto it. Any exception inside
 * those three becomes a BusinessException.
 */
package com.zenronix.payment.pay.controller.busi;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/pay/rest/busiSystem")
public class BusiSystemController {

    /**
     * Only the three reqWay write handlers log; the pass-through handlers log nothing.
     */
    private final static Logger log = LoggerFactory.getLogger(BusiSystemController.class);

    /**
     * The first three proxies serve the reqWay write handlers; each of the six that follow backs
     * exactly one pass-through handler.
     */
    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private DelInfoBusiSystemWebService delInfoBusiSystemWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private AddInfoBusiSystemSimpleWebService addInfoBusiSystemSimpleWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private UpdateInfoBusiSystemSimpleWebService updateInfoBusiSystemSimpleWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBusiSystemGetBusiSystemInfoWebService conBusiSystemGetBusiSystemInfoWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBusiSystemGetAllBusiSystemIdAndNameWebService conBusiSystemGetAllBusiSystemIdAndNameWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBusiSystemQueryBusiSystemReqWayCashierWebService conBusiSystemQueryBusiSystemReqWayCashierWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBusiSystemDeleteBusiSystemInfoWebService conBusiSystemDeleteBusiSystemInfoWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBusiSystemInsertBaseBusiSystemInfoWebService conBusiSystemInsertBaseBusiSystemInfoWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBusiSystemUpdateBaseBusiSystemInfoWebService conBusiSystemUpdateBaseBusiSystemInfoWebService;


    /**
     * 获取所有业务系统编号以及名称下拉框
     * 业务系统管理界面->新增
     */
    @RequestMapping(value = "/getAllBusiSystemIdAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryInfoBusiSystemWebRspBo> getAllBusiSystemIdAndName() {
        // Takes no request parameters, so the result cannot be filtered from this endpoint.
        return conBusiSystemGetAllBusiSystemIdAndNameWebService.getAllBusiSystemIdAndName();
    }

    /**
     * 业务系统信息查询：
     * 业务系统管理界面->维护查询
     */
    @RequestMapping(value = "/query/BusiSystemInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> getBusiSystemInfo(QueryInfoBusiSystemWebReqBo reqBo) {
        // The result is paged; page and filter fields come only from the bound request, with no
        // defaults applied here.
        return conBusiSystemGetBusiSystemInfoWebService.getBusiSystemInfo(reqBo);
    }

    /**
     * 业务系统删除
     * 业务系统管理界面->删除
     */
    @RequestMapping(value = "/delete/busiSystemInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemInfo(DelInfoBusiSystemWebReqBo reqBo) {
        // Unlike deleteBusiSystemReqWay, no fields are checked before the service call.
        return conBusiSystemDeleteBusiSystemInfoWebService.deleteBusiSystemInfo(reqBo);
    }

    /**
     * 业务系统配置：
     * 业务系统管理界面->基本信息配置->基本信息新增
     */
    @RequestMapping(value = "/insert/busiSystem/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddInfoBusiSystemWebRspBo> insertBaseBusiSystemInfo(AddInfoBusiSystemWebReqBo reqBo) {
        // This inserts base info only; linking a cashier template goes through
        // insertBusiSystemReqWay.
        return conBusiSystemInsertBaseBusiSystemInfoWebService.insertBaseBusiSystemInfo(reqBo);
    }

    /**
     * 业务系统配置：
     * 业务系统管理界面->业务系统与收银台关系配置-->新增
     */
    @RequestMapping(value = "/insert/busiSystem/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> insertBusiSystemReqWay(AddBusiSystemRelReqWayWebReqBo reqBo) {
        log.info("进入业务系统管理controller  ->  当前方法：新增业务系统收银台关联信息");
        try {
            // The wrapper is created before any check so that every early return carries the
            // preset failure code; only a successful service call overwrites it.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // 默认返回错误
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            // Checks run in a fixed order and the first failure wins: with busiId empty and reqWay
            // "9", the reply says only 业务系统ID不能为空.
            if(null == reqBo){
                payCenterRspBo.setRespDesc("添加业务系统接入方式入参不能为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty is true only for null or an empty string, so a value
            // made only of spaces passes.
            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return payCenterRspBo;
            }
            // This emptiness check must stay ahead of the allowed-value test below, which calls
            // equals on reqWay and would throw on null.
            if(StringUtils.isEmpty(reqBo.getReqWay())){
                payCenterRspBo.setRespDesc("接入方式不能为空");
                return payCenterRspBo;
            }


            // 接入方式只允许为 1~5
            if(!reqBo.getReqWay().equals("5") && !reqBo.getReqWay().equals("4") && !reqBo.getReqWay().equals("3") && !reqBo.getReqWay().equals("2")
                    && !reqBo.getReqWay().equals("1")){
                // The match is exact string equality, so "01", " 1" or "6" all end here.
                payCenterRspBo.setRespDesc("接入方式不符合定义规范");
                return payCenterRspBo;
            }


            // cashierTemplate is required when adding, as it is when updating; delete does not
            // check it.
            if(StringUtils.isEmpty(reqBo.getCashierTemplate())){
                payCenterRspBo.setRespDesc("新增失败，收银台模板必须要选择一个");
                return payCenterRspBo;
            }

            // This is reached only when every check above passes, and it is the handler's only
            // remote call.
            BaseRspInfoBO qryRspBo = addInfoBusiSystemSimpleWebService.addBusiSystemRelCashierTemplate(reqBo);

            payCenterRspBo.setData(qryRspBo);
            // The service's rspCode and rspName replace the preset 8888 and 失败, so a failure
            // reported by the service reaches the caller with the service's own code and text; a
            // null result would throw here and land in the catch below.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            // Any exception, whether from the remote call or from reading its result, is rethrown
            // as a BusinessException with code RSP_CODE_INTFCE_SERVICE_ERROR carrying the original
            // message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 业务系统配置：
     * 业务系统管理界面->基本信息配置->基本信息修改
     */
    @RequestMapping(value = "/update/busiSystem/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo> updateBaseBusiSystemInfo(UpdateBusiSystemInfoSimpleWebReqBo reqBo) {
        return conBusiSystemUpdateBaseBusiSystemInfoWebService.updateBaseBusiSystemInfo(reqBo);
    }

    /**
     * 业务系统配置：
     * 业务系统管理界面->业务系统与收银台关系配置-->修改
     */
    @RequestMapping(value = "/update/busiSystem/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateBusiSystemReqWay(UpdateBusiSystemRelReqWayWebReqBo reqBo) {
        log.info("进入业务系统管理controller  ->  当前方法：修改业务系统收银台关联信息");
        try {
            // This follows the same preset-failure pattern as insertBusiSystemReqWay; each check
            // below returns the wrapper with its own message.
            PayCenterRspBo<BaseRspInfoBO> payCenRspBo = new PayCenterRspBo<>();
            payCenRspBo.setRespCode("8888");
            payCenRspBo.setRespDesc("失败");

            if(null == reqBo){
                payCenRspBo.setRespDesc("入参对象不能为空");
                return payCenRspBo;
            }

            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenRspBo.setRespDesc("业务系统ID不能为空");
                return payCenRspBo;
            }

            // As in insert, this must precede the equals checks that follow.
            if(StringUtils.isEmpty(reqBo.getReqWay())){
                payCenRspBo.setRespDesc("接入方式不能为空");
                return payCenRspBo;
            }
            // 接入方式只允许为 1~5
            if(!reqBo.getReqWay().equals("5") && !reqBo.getReqWay().equals("4") && !reqBo.getReqWay().equals("2")
                    && !reqBo.getReqWay().equals("3") && !reqBo.getReqWay().equals("1")){
                // The allowed set is the same as in insert and delete, "1" to "5", tested by exact
                // equality in a different order that does not change the outcome.
                payCenRspBo.setRespDesc("接入方式不符合定义规范");
                return payCenRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getCashierTemplate())){
                payCenRspBo.setRespDesc("新增失败，收银台模板必须要选择一个");
                return payCenRspBo;
            }
            // operId is required only on update; insert and delete do not check it.
            if(StringUtils.isEmpty(reqBo.getOperId())){
                payCenRspBo.setRespDesc("操作人ID不能为空");
                return payCenRspBo;
            }

            // This is called only after all six checks pass.
            BaseRspInfoBO  qryRspBo = updateInfoBusiSystemSimpleWebService.updateBusiSystemRelCashierTemplate(reqBo);

            payCenRspBo.setData(qryRspBo);
            // As in insert, the service's code and name overwrite the preset failure values.
            payCenRspBo.setRespCode(qryRspBo.getRspCode());
            payCenRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenRspBo;
        }catch (Exception e){
            // The exception mapping is the same as in insertBusiSystemReqWay.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 删除业务系统接入方式信息
     */
    @RequestMapping(value = "/delete/busiSystem/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemReqWay(DelBusiSystemReqWayCashierReqBo reqBo) {
        log.info("进入业务系统管理controller  ->  当前方法：删除业务系统收银台关联信息");
        // The request is logged as JSON before any check runs, so rejected requests are logged
        // too.
        log.info("入参："+ JSON.toJSONString(reqBo));
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");


            // Validation stops at reqWay: unlike insert and update, no cashierTemplate or operId
            // is required to delete.
            if(null == reqBo){
                payCenterRspBo.setRespDesc("删除业务系统接入方式入参不能为空");
                return payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenterRspBo.setRespDesc("业务系统ID不能为空");
                return payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getReqWay())){
                payCenterRspBo.setRespDesc("接入方式不能为空");
                return payCenterRspBo;
            }

            // 接入方式只允许为 1~5
            if(!reqBo.getReqWay().equals("5") && !reqBo.getReqWay().equals("3") && !reqBo.getReqWay().equals("4") && !reqBo.getReqWay().equals("2")
                    && !reqBo.getReqWay().equals("1")){
                // Allowed values are again exactly "1" to "5".
                payCenterRspBo.setRespDesc("接入方式不符合定义规范");
                return payCenterRspBo;
            }

            // The service receives busiId and reqWay as validated here; any other fields of the
            // request go through unchecked.
            BaseRspInfoBO delRspBo = delInfoBusiSystemWebService.delBusiSystemReqWayCashier(reqBo);

            payCenterRspBo.setData(delRspBo);
            // The service's code and name overwrite the preset failure values, as in the other
            // reqWay handlers.
            payCenterRspBo.setRespCode(delRspBo.getRspCode());
            payCenterRspBo.setRespDesc(delRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            // The exception mapping is the same as in insertBusiSystemReqWay.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }


    /***
     * 查询收银台与业务系统配置信息
     */
    @RequestMapping(value = "/query/busiSystem/reqWay/cashier", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> queryBusiSystemReqWayCashier(QueryBusiSystemRelReqwayCashierWebReqBo reqBo) {
        // This is a paged pass-through with no validation here, in contrast to the reqWay write
        // handlers above.
        return conBusiSystemQueryBusiSystemReqWayCashierWebService.queryBusiSystemReqWayCashier(reqBo);
    }


}
