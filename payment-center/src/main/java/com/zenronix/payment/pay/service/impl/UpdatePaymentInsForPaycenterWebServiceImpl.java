/*
 * Spring REST controller with three POST endpoints that update a payment institution's base
 * record, one of its rule parameters, or one of its pay methods. Each endpoint runs the same
 * sequence. It validates the request, throwing BusinessException when a required field is missing
 * or out of range. It confirms the institution row exists and checks ownership or uniqueness. It
 * then copies the request into a PO, stamps the update time from the database, updates the row,
 * and re-reads it into a string-typed response. Business failures return code "8888" with a
 * message and success returns "0000", with code-table display names added for the parameter and
 * pay-method endpoints.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.PaymentInsBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentBaseInfoReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.UpdatePaymentPayRuleParaWebReqBo;
import com.zenronix.payment.pay.web.service.UpdatePaymentInsForPaycenterWebService;

import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 类功能描述:
 * 支付中心自用更新支付机构信息业务服务
 *  */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdatePaymentInsForPaycenterWebService")
public class UpdatePaymentInsForPaycenterWebServiceImpl implements UpdatePaymentInsForPaycenterWebService {

    private static final Logger log = LoggerFactory.getLogger(UpdatePaymentInsForPaycenterWebServiceImpl.class);

    /**
     * SERVICE and SERVICE_NAME appear only inside log messages; they never reach a response.
     */
    private static String SERVICE = "UpdatePaymentInsForPaycenterWebService";
    private static String SERVICE_NAME = "支付中心自用更新支付机构业务服务";

    /**
     * Used by all three endpoints to confirm the institution exists, and by the base-info endpoint
     * also to update and re-read it.
     */
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private PayRuleParaAtomService payRuleParaAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    /**
     * Supplies every update timestamp from the database, so all three update paths use the same
     * clock rather than the JVM's.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    /**
     * Turns a type code plus a code value into a display name; the parameter and pay-method
     * endpoints use it after their updates succeed.
     */
    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    @Override
    @PostMapping("updatePaymentInsBaseInfo")
    public PaymentInsBoStr updatePaymentInsBaseInfo(@RequestBody UpdatePaymentBaseInfoReqBo reqBo) {
        // The request is logged before validation, so rejected requests are logged too.
        log.info(SERVICE_NAME+"入参  -> "+JSON.toJSONString(reqBo));
        PaymentInsBoStr rspBo = new PaymentInsBoStr();
        //参数检查
        validateArg(reqBo);
        //查询该机构信息是否存在
        PaymentInsPo qryPayPo = new PaymentInsPo();
        // validateArg only checks that the id is non-empty, so a non-numeric id such as "12a"
        // makes Long.valueOf throw NumberFormatException here.
        qryPayPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        List<PaymentInsPo> paymentL = paymentInsAtomService.queryPaymentInf(qryPayPo);
        // An unknown institution id ends the call with "8888" before any write happens.
        if (CollectionUtils.isEmpty(paymentL)){
            log.info(SERVICE_NAME+" ->  失败：该支付机构信息在数据库中不存在");
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败：该支付机构信息不存在");
            return rspBo;
        }
        //组装请求参数
        PaymentInsPo updPayPo = new PaymentInsPo();
        //请求pojo转换为PO
        BeanUtils.copyProperties(reqBo,updPayPo);
        //支付机构ID
        updPayPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        //操作工号
        if (!StringUtils.isEmpty(reqBo.getOperId())){
            // The operator id is set only when supplied; otherwise the PO keeps whatever
            // copyProperties gave it.
            updPayPo.setUpdateOperId(reqBo.getOperId());
        }
        //更新时间
        updPayPo.setUpdateTime(queryDBDateBusiService.getDBDate());
        // The return value is the affected-row count; 0 means nothing matched the id, and it is
        // reported as a database error.
        int updPay = paymentInsAtomService.updatePaymentInf(updPayPo);
        if (updPay < 1){
            log.info(SERVICE_NAME+" -> 失败 ：更新支付机构信息失败");
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败：数据库错误");
            return rspBo;
        }
        // Re-reading after the update makes the response show stored values, including columns the
        // request did not carry, instead of echoing the request.
        PaymentInsPo qryPay2 = new PaymentInsPo();
        qryPay2.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        List<PaymentInsPo> qryL = paymentInsAtomService.queryPaymentInf(qryPay2);
        if (CollectionUtils.isEmpty(qryL)){
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败，支付机构信息在数据库中不存在");
            return rspBo;
        }
        // Only the first row is used; a lookup by institution id is expected to give at most one.
        PaymentInsPo resultPo = qryL.get(0);
        // Spring's copyProperties copies only same-named properties with assignable types, so the
        // Long id and Date times are set again below as strings.
        BeanUtils.copyProperties(resultPo,rspBo);
        rspBo.setRspCode("0000");
        rspBo.setRspName("更新成功");
        rspBo.setPaymentInsId(resultPo.getPaymentInsId().toString());
        // Times are rendered with a 24-hour pattern; a null time becomes an empty string rather
        // than being left unset.
        rspBo.setCreateTime(resultPo.getCreateTime() == null ? "" : new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setUpdateTime(resultPo.getUpdateTime() == null ? "" : new DateTime(resultPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        // Both a null and an empty remark come out as "", so callers always get a non-null remark.
        rspBo.setRemark(StringUtils.isEmpty(resultPo.getRemark()) ? "" : resultPo.getRemark());
        return rspBo;
    }
    /**
     * 功能描述 参数校验
     */

    private void validateArg(UpdatePaymentBaseInfoReqBo reqBo) {
        // Checks run in order and the first failure throws; only the id and the name are required,
        // and the id's numeric form is not checked here.
        if (reqBo == null){
            log.info(SERVICE_NAME+"-> "+SERVICE+" - 异常：入参po对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())){
            log.info(SERVICE_NAME+"-> "+SERVICE+"异常：入参po对象属性PaymentInsId不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付机构ID不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsName())){
            log.info(SERVICE_NAME+"-> "+SERVICE+"异常：入参po对象属性PaymentInsName不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付机构名称不能为空");
        }
    }
    /**
     * 更新支付参数
     **/
    @Override
    @PostMapping("updatePaymentPayRulePara")
    public PayRuleParaBoStr updatePaymentPayRulePara(@RequestBody UpdatePaymentPayRuleParaWebReqBo reqBo) {
        // Same flow as the base-info update, plus an ownership check and a uniqueness check on the
        // parameter code before writing.
        log.info(SERVICE_NAME+"入参  -> "+JSON.toJSONString(reqBo));
        PayRuleParaBoStr rspBo = new PayRuleParaBoStr();
        //参数检查
        validateArgPayRulePara(reqBo);
        //查询该机构信息是否存在
        PaymentInsPo qryPayPo = new PaymentInsPo();
        // The institution row fetched here is kept; its name is later copied into the response.
        qryPayPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        List<PaymentInsPo> paymentL = paymentInsAtomService.queryPaymentInf(qryPayPo);
        if (CollectionUtils.isEmpty(paymentL)){
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败：该支付机构信息不存在");
            log.info(SERVICE_NAME+" ->  失败：该支付机构信息在数据库中不存在");
            return rspBo;
        }
        //判断该支付参数是否属于该支付机构
        PayRuleParaPo qryParaPO = new PayRuleParaPo();
        qryParaPO.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        // The query filters on both institution id and parameter id, so an empty result covers
        // both a missing parameter and a parameter owned by another institution. paraId is not
        // validated, so a null value makes Long.valueOf throw NumberFormatException.
        qryParaPO.setId(Long.valueOf(reqBo.getParaId()));
        List<PayRuleParaPo> qryList = payRuleParaAtomService.queryPayRuleParaByCondition(qryParaPO);
        if (CollectionUtils.isEmpty(qryList)){
            //若查询为空，则表示该支付参数不属于该支付机构
            rspBo.setRspCode("8888");
            rspBo.setRspName("删除失败，该支付参数不属于该支付机构");
            return rspBo;
        }
        //修改参数编码，但不能修改为已存在的支付编码
        PayRuleParaPo qryParaPO2 = new PayRuleParaPo();
        qryParaPO2.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        qryParaPO2.setParameterCode(reqBo.getParameterCode());
        // Finds parameters of the same institution that already use the requested code, so the
        // update cannot give two parameters the same code.
        List<PayRuleParaPo> qryList2 = payRuleParaAtomService.queryPayRuleParaByCondition(qryParaPO2);
        if (!CollectionUtils.isEmpty(qryList2)){
            /**存在数据 **/
            PayRuleParaPo tempPo = qryList2.get(0);
            // Only the first match is compared. For example, if paraId "7" asks for code "KEY" and
            // row 9 already holds it, the call fails; if only row 7 holds it, the code is
            // unchanged and the update goes ahead. The comparison is on strings, so paraId must
            // have the form Long.toString produces to match.
            if (!reqBo.getParaId().equals(tempPo.getId().toString())){
                //判断查出的支付编码是否是对应同一条，如果不是同一条，则说明改了一个已存在的支付编码
                rspBo.setRspCode("8888");
                rspBo.setRspName("更新失败，参数编码已存在，不能修改支付编码为已存在的支付编码");
                return rspBo;
            }
        }
        //组装更新参数
        PayRuleParaPo updParaPO = new PayRuleParaPo();
        //将请求po转换为po
        BeanUtils.copyProperties(reqBo,updParaPO);
        // Id and institution id are set explicitly because the request holds them as strings and
        // copyProperties will not convert them to Long.
        updParaPO.setId(Long.valueOf(reqBo.getParaId()));
        updParaPO.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        updParaPO.setUpdateTime(queryDBDateBusiService.getDBDate());
        // Validation has already limited noNeedInput to "0" or "1", so Integer.valueOf cannot fail
        // here.
        if (!StringUtils.isEmpty(reqBo.getNoNeedInput())){
            updParaPO.setNoNeedInput(Integer.valueOf(reqBo.getNoNeedInput()));
        }
        if (!StringUtils.isEmpty(reqBo.getOperId())){
            updParaPO.setUpdateOperId(reqBo.getOperId());
        }
        // An affected-row count below 1 means no row was changed and is reported as a database
        // error.
        int updParaF = payRuleParaAtomService.updatePayRulePara(updParaPO);
        if (updParaF < 1){
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败，数据库操作错误");
            return rspBo;
        }
        //查询更新后的数据
        PayRuleParaPo qryResult = new PayRuleParaPo();
        qryResult.setId(Long.valueOf(reqBo.getParaId()));
        // The row is re-read by id alone; the earlier ownership check already tied this id to the
        // institution.
        PayRuleParaPo resultPo = payRuleParaAtomService.queryPayRuleParaById(qryResult);
        //po转换为响应对象
        BeanUtils.copyProperties(resultPo,rspBo);
        rspBo.setRspCode("0000");
        rspBo.setRspName("更新成功");
        rspBo.setId(resultPo.getId().toString());
        rspBo.setPaymentInsId(resultPo.getPaymentInsId().toString());
        // noNeedInput is converted back to a string because the response type is string-typed
        // throughout.
        rspBo.setNoNeedInput(resultPo.getNoNeedInput().toString());
        // The institution name comes from the existence query at the start; this endpoint does not
        // change it.
        rspBo.setPaymentInsName(paymentL.get(0).getPaymentInsName());
        rspBo.setCreateTime(resultPo.getCreateTime() == null ? "" : new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setUpdateTime(resultPo.getUpdateTime() == null ? "" : new DateTime(resultPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setRemark(StringUtils.isEmpty(resultPo.getRemark()) ? "" : resultPo.getRemark());
        //查询并设置名称
        //no_need_input_flag
        QueryPCodeInfoReqBO qryNoNeedInput = new QueryPCodeInfoReqBO();
        // The flag's display name is looked up under type code NO_NEED_INPUT_FLAG. On a non-"0000"
        // reply the name is left unset and the update still reports success.
        qryNoNeedInput.setTypeCode("NO_NEED_INPUT_FLAG");
        qryNoNeedInput.setCodeValue(resultPo.getNoNeedInput().toString());
        QueryPCodeInfoRspBO qryNoNeedRsp = queryPCodeInfoService.queryPCodeInfo(qryNoNeedInput);
        if (qryNoNeedRsp.getRespCode().equals("0000")){
            rspBo.setNoNeedInputName(qryNoNeedRsp.getCodeInfo() == null ? "" : qryNoNeedRsp.getCodeInfo());
        }
        //存储类型名称
        QueryPCodeInfoReqBO qryStoreType = new QueryPCodeInfoReqBO();
        // The store type is looked up the same way under PAY_PARA_STORE_TYPE; a failed lookup
        // affects only the name field.
        qryStoreType.setTypeCode("PAY_PARA_STORE_TYPE");
        qryStoreType.setCodeValue(resultPo.getStoreType());
        QueryPCodeInfoRspBO qryStoreTypeRsp = queryPCodeInfoService.queryPCodeInfo(qryStoreType);
        if (qryStoreTypeRsp.getRespCode().equals("0000")){
            rspBo.setStoreTypeName(qryStoreTypeRsp.getCodeInfo() == null ? "" : qryStoreTypeRsp.getCodeInfo());
        }
        return rspBo;
    }
    /**
     * 功能描述 参数校验
     */

    private void validateArgPayRulePara(UpdatePaymentPayRuleParaWebReqBo reqBo) {
        // Checks run in order and the first failure throws. storeType must be exactly "1" or "2"
        // and noNeedInput exactly "0" or "1", so " 1" or "01" are rejected. paraId is not checked
        // here.
        if (reqBo == null){
            log.info(SERVICE_NAME+"异常：入参po对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())){
            log.info(SERVICE_NAME+"异常：入参po对象paymentInsId不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付机构ID不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getParameterCode())){
            log.info(SERVICE_NAME+"异常：入参po对象属性ParameterCode不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","参数编码不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getParameterName())){
            log.info(SERVICE_NAME+"异常：入参po对象属性ParameterName不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","参数名称不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getStoreType())){
            log.info(SERVICE_NAME+"异常：入参po对象属性storeType不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","参数名称storeType不能为空");
        }
        // The emptiness check above runs first, so getStoreType() is non-null by this point.
        if (!reqBo.getStoreType().equals("2") && !reqBo.getStoreType().equals("1")){
            log.info(SERVICE_NAME+"异常：入参po对象属性storeType不符合规范");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","参数名称storeType不符合规范");
        }
        if (StringUtils.isEmpty(reqBo.getNoNeedInput())){
            log.info(SERVICE_NAME+"异常：入参po对象属性noNeedInput不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","是否需要手动输入noNeedInput不能为空");
        }
        // Restricting noNeedInput to "0" or "1" is what lets the caller parse it with
        // Integer.valueOf without a try/catch.
        if (!reqBo.getNoNeedInput().equals("0") && !reqBo.getNoNeedInput().equals("1")){
            log.info(SERVICE_NAME+"异常：入参po对象属性noNeedInput不符合规范");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","是否需要手动输入noNeedInput不符合规范");
        }
    }
    /**
     * 功能描述 更新支付方式
     **/
    @Override
    @PostMapping("updatePaymentPayMethod")
    public PCodePayMethodBoStr updatePaymentPayMethod(@RequestBody UpdatePaymentPayMethodWebReqBo reqBo) {
        // Same flow as the parameter update, with pay-method ownership and name uniqueness instead
        // of parameter-code checks.
        log.info(SERVICE_NAME+"入参  -> "+JSON.toJSONString(reqBo));
        PCodePayMethodBoStr rspBo = new PCodePayMethodBoStr();
        //参数检查
        validateArgPayMethod(reqBo);
        //判断该支付机构是否存在
        PaymentInsPo qryPayPo = new PaymentInsPo();
        // The institution row is kept so its name can be returned without a second query.
        qryPayPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        List<PaymentInsPo> paymentL = paymentInsAtomService.queryPaymentInf(qryPayPo);
        if (CollectionUtils.isEmpty(paymentL)){
            rspBo.setRspCode("8888");
            log.info(SERVICE_NAME+" ->  失败：该支付机构信息在数据库中不存在");
            rspBo.setRspName("更新失败：该支付机构信息不存在");
            return rspBo;
        }
        //判断该支付方式是否存在且属于该支付机构
        PayMethodPo qryPayMethodPo = payMethodAtomService.queryPayMethodById(Long.valueOf(reqBo.getPayMethod()));
        // Fails when the pay method id is unknown or belongs to a different institution.
        // Long.equals compares values, so matching ids pass even if the Long objects differ.
        if (qryPayMethodPo == null || !Long.valueOf(reqBo.getPaymentInsId()).equals(qryPayMethodPo.getPaymentInsId())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("删除失败，该支付方式不属于该支付机构");
            return rspBo;
        }
        //判断支付方式名称是否已被该机构的其他支付方式使用
        PayMethodPo qryPaymPo2 = new PayMethodPo();
        qryPaymPo2.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        // Looks for pay methods of the same institution already using the requested name.
        qryPaymPo2.setPayMethodName(reqBo.getPayMethodName());
        List<PayMethodPo> qryList2 = payMethodAtomService.queryPayMethod(qryPaymPo2);
        if (!CollectionUtils.isEmpty(qryList2)){
            PayMethodPo tempPo = qryList2.get(0);
            // Only the first match is checked. For example, renaming method 5 to a name held by
            // method 8 fails, while keeping method 5's own name passes. Like the parameter check,
            // this is a string comparison against Long.toString output.
            if (!reqBo.getPayMethod().equals(tempPo.getPayMethod().toString())){
                //不是同一条支付方式数据
                rspBo.setRspCode("8888");
                rspBo.setRspName("更新失败，支付方式名称已存在，不能修改支付方式名称为已存在的支付方式名称");
                return rspBo;
            }
        }
        //组装更新参数
        PayMethodPo updPaymPO = new PayMethodPo();
        // copyProperties cannot fill the Long id fields from the request's strings, so the next
        // two lines set them explicitly.
        BeanUtils.copyProperties(reqBo,updPaymPO);
        updPaymPO.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
        updPaymPO.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        updPaymPO.setUpdateTime(queryDBDateBusiService.getDBDate());
        // When the operator id is empty, the PO keeps whatever copyProperties set for it.
        if (!StringUtils.isEmpty(reqBo.getOperId())){
            updPaymPO.setUpdateOperId(reqBo.getOperId());
        }
        //执行更新操作
        int updParaF = payMethodAtomService.updatePayMethod(updPaymPO);
        // An affected-row count below 1 means no row was changed and is reported as a database
        // error.
        if (updParaF < 1){
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败，数据库操作错误");
            return rspBo;
        }
        /**查询更新后的数据**/
        PayMethodPo resultPo = payMethodAtomService.queryPayMethodById(Long.valueOf(reqBo.getPayMethod()));
        // The method is re-read by id; ownership was already confirmed before the update.
        BeanUtils.copyProperties(resultPo,rspBo);
        rspBo.setRspCode("0000");
        rspBo.setRspName("更新成功");
        rspBo.setPayMethod(resultPo.getPayMethod().toString());
        rspBo.setPaymentInsId(resultPo.getPaymentInsId().toString());
        // The institution name comes from the initial existence query, not from a re-read.
        rspBo.setPaymentInsName(paymentL.get(0).getPaymentInsName());
        rspBo.setCreateTime(resultPo.getCreateTime() == null ? "" :new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss") );
        rspBo.setUpdateTime(resultPo.getUpdateTime() == null ? "" :new DateTime(resultPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setRemark(StringUtils.isEmpty(resultPo.getRemark()) ? "" : resultPo.getRemark());
        /**查询名字**/
        //支付类型名称
        QueryPCodeInfoReqBO qryPayType = new QueryPCodeInfoReqBO();
        // The pay type display name is looked up under PAY_METHOD_PAY_TYPE. It is set only on a
        // "0000" reply, and a null name becomes "".
        qryPayType.setTypeCode("PAY_METHOD_PAY_TYPE");
        qryPayType.setCodeValue(resultPo.getPayType().toString());
        QueryPCodeInfoRspBO qryNoNeedRsp = queryPCodeInfoService.queryPCodeInfo(qryPayType);
        if (qryNoNeedRsp.getRespCode().equals("0000")){
            rspBo.setPayTypeName(qryNoNeedRsp.getCodeInfo() == null ? "" : qryNoNeedRsp.getCodeInfo());
        }

        return rspBo;
    }
    /**
     * 功能描述 参数校验
     */

    private void validateArgPayMethod(UpdatePaymentPayMethodWebReqBo reqBo) {
        // Checks run in order and the first failure throws; payType must be exactly one of "1" to
        // "4". The pay method id is checked only for emptiness, so a non-numeric value fails later
        // in Long.valueOf.
        if (reqBo == null){
            log.info(SERVICE_NAME+"异常：入参po对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())){
            log.info(SERVICE_NAME+"异常：入参po对象paymentInsId不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付机构ID不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPayMethod())){
            log.info(SERVICE_NAME+"异常：入参po对象payMethodName不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付方式不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPayMethodName())){
            log.info(SERVICE_NAME+"异常：入参po对象payMethodName不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付方式名称不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPayType())){
            log.info(SERVICE_NAME+"异常：入参po对象payType不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付类型不能为空");
        }
        /** 判断类型是否合法 **/
        if (!reqBo.getPayType().equals("1") && !reqBo.getPayType().equals("3")
        && !reqBo.getPayType().equals("2") && !reqBo.getPayType().equals("4")){
            log.info(SERVICE_NAME+"异常：入参po对象payType不符合规范");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","支付类型不符合规范");
        }
    }
}
