/*
 * Exposes payment-institution management as POST endpoints under /pay/rest/paymentIns: create,
 * update and delete an institution, its pay methods and its pay rule parameters, plus a query for
 * one institution's parameters and methods. Spring binds each request object from request
 * parameters, as none of them is annotated as a request body. Every handler logs its entry and the
 * request as JSON, then builds a response envelope that starts as failure. It checks required
 * fields in a fixed order and returns at the first one that fails. When all checks pass, it calls
 * one of four injected services and copies that result's code and name into the envelope; any
 * exception is rethrown as BusinessException.
 */
package com.zenronix.payment.pay.controller.busi;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.PaymentInsBoStr;
import com.zenronix.payment.pay.web.bo.req.AddPaymentBaseInfoReqBo;
import com.zenronix.payment.pay.web.bo.req.AddPaymentPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.AddPaymentPayRuleParaWebReqBo;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsForPaycenterWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.DelPaymentInsPayRuleParaWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentBaseInfoReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentPayRuleParaWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddPaymentBaseInfoRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsDetailWebRspBo;
import com.zenronix.payment.pay.web.service.AddPaymentInsForPaycenterWebService;
import com.zenronix.payment.pay.web.service.DelPaymentInsForPaycenterWebService;
import com.zenronix.payment.pay.web.service.QueryPaymentInsWebService;
import com.zenronix.payment.pay.web.service.UpdatePaymentInsForPaycenterWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付机构
 **/

@RestController
@RequestMapping("/pay/rest/paymentIns")
public class PaymentInsController {

    /**
     * Shared by all handlers to log a Chinese entry line naming the operation, followed by the
     * full request serialized with fastjson.
     */
    private static final Logger log = LoggerFactory.getLogger(PaymentInsController.class);

    /**
     * Read-side service; only queryPaymentInsParaAndMethod calls it.
     */
    @Autowired
    private QueryPaymentInsWebService queryPaymentInsWebService;

    /**
     * Backs the three delete endpoints: whole institution, one pay rule parameter, and one pay
     * method.
     */
    @Autowired
    private DelPaymentInsForPaycenterWebService delPaymentInsForPaycenterWebService;

    /**
     * Backs the three insert endpoints; each handler calls a different method on it and returns
     * that method's result as data.
     */
    @Autowired
    private AddPaymentInsForPaycenterWebService addPaymentInsForPaycenterWebService;

    /**
     * Backs the three update endpoints; each returns the updated item type, which also carries its
     * own response code and name.
     */
    @Autowired
    private UpdatePaymentInsForPaycenterWebService updatePaymentInsForPaycenterWebService;

    /**
     * 删除支付机构、包括支付方式和支付参数
     */
    @RequestMapping(value = "/deletePaymentInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deletePaymentInfo(DelPaymentInsForPaycenterWebServiceReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：删除支付机构信息、包括支付方式和支付参数");
        // Every bound field of the request is written to the info log before any check runs, so
        // rejected requests are logged as well.
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            // The envelope starts as code "8888" with description "失败", so every early return
            // below reports failure and only overwrites the description. For example, a request
            // with no paymentInsId returns code "8888" and description "支付机构ID不能为空".
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除支付机构信息入参不能为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty is true only for null or "", so an id of " " passes
            // this check and reaches the service.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }
            // Deletes the institution together with its pay methods and parameters, as the
            // endpoint's Javadoc states; the controller itself performs only this one call.
            BaseRspInfoBO rspInfoBO = delPaymentInsForPaycenterWebService.deletePaymentInsBaseInfo(reqBo);
            payCenterRspBo.setData(rspInfoBO);
            // Replaces the preset "8888"/"失败" with the service's rspCode and rspName, so the
            // envelope reports the service outcome rather than a fixed success code. If the
            // service returned null, this line would throw, and the catch below would turn that
            // into a BusinessException.
            payCenterRspBo.setRespCode(rspInfoBO.getRspCode());
            payCenterRspBo.setRespDesc(rspInfoBO.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Every exception thrown inside the try, including runtime errors from the checks or
            // the service, leaves as BusinessException with the code string
            // "RSP_CODE_INTFCE_SERVICE_ERROR". Only the original message is passed on, not the
            // exception itself.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 删除支付机构支付参数
     */
    @RequestMapping(value = "/delete/paymentInfo/payRulePara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deletePaymentInfoPayRulePara(DelPaymentInsPayRuleParaWebReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：删除支付机构支付参数");
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除支付机构支付参数入参不能为空");
                return payCenterRspBo;
            }
            // Checks run in order, so a request missing both paymentInsId and paraId reports only
            // the institution ID message.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }
            // Both the institution ID and the parameter ID are required to name the single
            // parameter row to delete.
            if (StringUtils.isEmpty(reqBo.getParaId())) {
                payCenterRspBo.setRespDesc("支付参数ID不能为空");
                return payCenterRspBo;
            }
            // As in the other handlers, the service's rspCode and rspName become the envelope's
            // code and description.
            BaseRspInfoBO rspBo = delPaymentInsForPaycenterWebService.deletePaymentInsPayRulePara(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 删除支付机构支付方式
     */
    @RequestMapping(value = "/delete/paymentInfo/payMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deletePaymentInfoPayMethod(DelPaymentInsPayMethodWebReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：删除支付机构支付方式");
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            // Same failure preset as the other handlers; the two setters run in the opposite order
            // here, with the same result.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除支付机构支付方式入参不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }
            // The method to delete is identified by its payMethod value together with
            // paymentInsId.
            if (StringUtils.isEmpty(reqBo.getPayMethod())) {
                payCenterRspBo.setRespDesc("支付方式payMethod不能为空");
                return payCenterRspBo;
            }
            // The service result is both returned as data and used for the envelope's code and
            // description.
            BaseRspInfoBO rspBo = delPaymentInsForPaycenterWebService.deletePaymentInsPayMethod(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 查询支付机构支付参数和支付方式
     */
    @RequestMapping(value = "/queryPaymentInsParaAndMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryPaymentInsDetailWebRspBo> queryPaymentInsParaAndMethod(QueryPaymentInsWebReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：查询支付机构的支付参数和支付方式");
        log.info("入参：" + JSON.toJSONString(reqBo));
        try {
            PayCenterRspBo<QueryPaymentInsDetailWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // This handler has no null check on reqBo, so a null request throws here. The catch
            // block then rethrows it as BusinessException instead of returning the "8888"
            // envelope.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("查询方法的支付机构ID不能为空");
                return payCenterRspBo;
            }
            // A single call returns both the parameters and the methods for the institution. Its
            // rspCode and rspName drive the envelope just as in the write handlers.
            QueryPaymentInsDetailWebRspBo rspBo = queryPaymentInsWebService.queryPaymentsParaAndPayMethod(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 新增支付机构基本信息
     */
    @RequestMapping(value = "/insert/paymentIns/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AddPaymentBaseInfoRspBo> insertPaymentBaseInfo(AddPaymentBaseInfoReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：新增支付机构基本信息");
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<AddPaymentBaseInfoRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            // Creation requires no institution ID; only the name and the operator are checked
            // before the service is called.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("新增支付机构基本信息入参不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPaymentInsName())) {
                payCenterRspBo.setRespDesc("支付机构名称不能为空");
                return payCenterRspBo;
            }
            // Operator ID is checked last, so a request missing both name and operator reports the
            // name message first.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }
            // The returned AddPaymentBaseInfoRspBo is passed through as data, and its code and
            // name become the envelope's.
            AddPaymentBaseInfoRspBo rspBo = addPaymentInsForPaycenterWebService.addPaymentInsBaseInfo(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 新增支付机构支付参数
     */
    @RequestMapping(value = "/insert/paymentIns/payRulePara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> insertPaymentInsPayRulePara(AddPaymentPayRuleParaWebReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：新增支付机构支付参数");
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("新增支付机构支付参数入参不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getParameterCode())) {
                payCenterRspBo.setRespDesc("支付参数编码不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getParameterName())) {
                payCenterRspBo.setRespDesc("支付参数名称不能为空");
                return payCenterRspBo;
            }
            // Checking emptiness first guarantees getStoreType() is non-null before equals is
            // called on it in the next check.
            if (StringUtils.isEmpty(reqBo.getStoreType())) {
                payCenterRspBo.setRespDesc("存储类型不能为空");
                return payCenterRspBo;
            }
            // storeType must be exactly "1" or "2". For example, "1" passes, while "3", "01" or "
            // 1" return "存储类型不符合定义规范" with code "8888".
            if (!(reqBo.getStoreType().equals("1")) &&
                    !(reqBo.getStoreType().equals("2"))) {
                payCenterRspBo.setRespDesc("存储类型不符合定义规范");
                return payCenterRspBo;
            }
            // The operator check comes after the storeType checks, so a request with an invalid
            // storeType and no operId reports only the storeType problem.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }
            // The service receives the request only after all six checks have passed.
            BaseRspInfoBO rspBo = addPaymentInsForPaycenterWebService.addPaymentPayRulePara(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 新增支付机构支付方式
     */
    @RequestMapping(value = "/insert/paymentIns/payMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> insertPaymentInsPayMethod(AddPaymentPayMethodWebReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：新增支付机构支付方式");
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("新增支付机构支付方式入参不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }
            // The institution ID and the method name are both required before the pay type is
            // examined.
            if (StringUtils.isEmpty(reqBo.getPayMethodName())) {
                payCenterRspBo.setRespDesc("支付方式名称不能为空");
                return payCenterRspBo;
            }

            // The empty check runs first, so the equals calls below never see a null payType.
            if (StringUtils.isEmpty(reqBo.getPayType())) {
                payCenterRspBo.setRespDesc("支付类型不能为空");
                return payCenterRspBo;
            }
            // payType must be one of the strings "1", "2", "3" or "4". For example, "4" passes,
            // while "5", "0" or "02" are rejected with "支付类型不符合定义规范".
            if (!(reqBo.getPayType().equals("1")) &&
                    !(reqBo.getPayType().equals("2")) &&
                    !(reqBo.getPayType().equals("3")) &&
                    !(reqBo.getPayType().equals("4"))) {
                payCenterRspBo.setRespDesc("支付类型不符合定义规范");
                return payCenterRspBo;
            }
            // As in the other insert handlers, the operator ID is checked last.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }
            // The service's result is returned as data, and its code and name become the
            // envelope's.
            BaseRspInfoBO rspBo = addPaymentInsForPaycenterWebService.addPaymentPayMethod(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 修改支付机构基本信息
     */
    @RequestMapping(value = "/update/paymentIns/baseInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<PaymentInsBoStr> updatePaymentBaseInfo(UpdatePaymentBaseInfoReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：修改支付机构基本信息");
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<PaymentInsBoStr> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改支付机构基本信息入参不能为空");
                return payCenterRspBo;
            }
            // Unlike the insert, the update needs the institution ID to select the row. The
            // institution name is not checked here.
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构id不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }
            // The service returns the institution as PaymentInsBoStr, which is passed back as data
            // and also supplies the response code and name.
            PaymentInsBoStr rspBo = updatePaymentInsForPaycenterWebService.updatePaymentInsBaseInfo(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 修改支付机构支付参数
     */
    @RequestMapping(value = "/update/paymentIns/payRulePara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<PayRuleParaBoStr> updatePaymentInsPayRulePara(UpdatePaymentPayRuleParaWebReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：修改支付机构支付参数");
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<PayRuleParaBoStr> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改支付机构支付参数入参不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }
            // The update needs paraId as well as the institution ID, which the insert endpoint
            // does not ask for.
            if (StringUtils.isEmpty(reqBo.getParaId())) {
                payCenterRspBo.setRespDesc("支付参数id不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getParameterCode())) {
                payCenterRspBo.setRespDesc("支付参数编码不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getParameterName())) {
                payCenterRspBo.setRespDesc("支付参数编码名称不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getStoreType())) {
                payCenterRspBo.setRespDesc("存储类型不能为空");
                return payCenterRspBo;
            }
            // Same allowed storeType values as the insert endpoint, "1" or "2", with the
            // comparisons in the opposite order.
            if (!(reqBo.getStoreType().equals("2")) &&
                    !(reqBo.getStoreType().equals("1"))) {
                payCenterRspBo.setRespDesc("存储类型不符合定义规范");
                return payCenterRspBo;
            }
            // noNeedInput is required only on update; the insert endpoint does not check it.
            if (StringUtils.isEmpty(reqBo.getNoNeedInput())) {
                payCenterRspBo.setRespDesc("是否需要手动输入不能为空");
                return payCenterRspBo;
            }
            // noNeedInput must be exactly "1" or "0". For example, "0" passes, while "true" or "2"
            // return "是否需要手动输入不符合定义规范".
            if (!(reqBo.getNoNeedInput().equals("1")) &&
                    !(reqBo.getNoNeedInput().equals("0"))) {
                payCenterRspBo.setRespDesc("是否需要手动输入不符合定义规范");
                return payCenterRspBo;
            }
            // The operator ID is checked after the eight preceding field checks, so it is reported
            // only when all of those pass.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }
            // The updated parameter comes back as PayRuleParaBoStr, which also supplies the
            // envelope's code and description.
            PayRuleParaBoStr rspBo = updatePaymentInsForPaycenterWebService.updatePaymentPayRulePara(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    /**
     * 修改支付机构支付方式
     */
    @RequestMapping(value = "/update/paymentIns/payMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<PCodePayMethodBoStr> updatePaymentInsPayMethod(UpdatePaymentPayMethodWebReqBo reqBo) {
        log.info("进入支付机构管理controller  ->  当前方法：修改支付机构支付方式");
        log.info("入参：" + JSON.toJSONString(reqBo));

        try {
            PayCenterRspBo<PCodePayMethodBoStr> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改支付机构支付方式入参不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
                payCenterRspBo.setRespDesc("支付机构ID不能为空");
                return payCenterRspBo;
            }
            // The checks mirror insertPaymentInsPayMethod: institution ID, method name, pay type,
            // then operator.
            if (StringUtils.isEmpty(reqBo.getPayMethodName())) {
                payCenterRspBo.setRespDesc("支付方式名称不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getPayType())) {
                payCenterRspBo.setRespDesc("支付类型不能为空");
                return payCenterRspBo;
            }
            // Same accepted payType set as the insert endpoint, "1" to "4" as strings, written in
            // a different order.
            if (!(reqBo.getPayType().equals("1")) &&
                    !(reqBo.getPayType().equals("3")) &&
                    !(reqBo.getPayType().equals("2")) &&
                    !(reqBo.getPayType().equals("4"))) {
                payCenterRspBo.setRespDesc("支付类型不符合定义规范");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作人不能为空");
                return payCenterRspBo;
            }
            // The updated method comes back as PCodePayMethodBoStr, which is passed through as
            // data and supplies the response code and name.
            PCodePayMethodBoStr rspBo = updatePaymentInsForPaycenterWebService.updatePaymentPayMethod(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
