/*
 * Spring REST controller with three POST endpoints. They insert a payment institution, a pay rule
 * parameter for an existing institution, and a pay method for an existing institution. Each
 * endpoint first runs a private validator, which throws BusinessException on bad input. It then
 * checks for conflicting rows through the atom services, stamps the creation time from
 * QueryDBDateBusiService, inserts, and reads the new row back to confirm it. Business failures are
 * not thrown; they are returned as rspCode "8888" with a message, and success is "0000". The only
 * shared state is the injected services.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddPaymentBaseInfoReqBo;
import com.zenronix.payment.pay.web.bo.req.AddPaymentPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.AddPaymentPayRuleParaWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddPaymentBaseInfoRspBo;
import com.zenronix.payment.pay.web.service.AddPaymentInsForPaycenterWebService;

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

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddPaymentInsForPaycenterWebService")
public class AddPaymentInsForPaycenterWebServiceImpl implements AddPaymentInsForPaycenterWebService {
    private static final Logger log = LoggerFactory.getLogger(AddPaymentInsForPaycenterWebServiceImpl.class);
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private PayRuleParaAtomService payRuleParaAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @PostMapping("addPaymentInsBaseInfo")
    @Override
    public AddPaymentBaseInfoRspBo addPaymentInsBaseInfo(@RequestBody AddPaymentBaseInfoReqBo reqBo) {
        log.info("新增支付机构基本信息web服务入参：" + JSON.toJSONString(reqBo));
        AddPaymentBaseInfoRspBo rspBo = new AddPaymentBaseInfoRspBo();
        // Validation must run before any getter on reqBo. A null request throws BusinessException
        // here instead of failing later on reqBo.getPaymentInsId().
        validateArg(reqBo);
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            //根据ID作为条件，去查询表是否存在这条记录
            PaymentInsPo paymentInsPo = new PaymentInsPo();
            // Long.valueOf throws NumberFormatException for a non-numeric id such as "abc".
            // Nothing in this method catches it, so it propagates out of the endpoint.
            paymentInsPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
            List<PaymentInsPo> paymentList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
            // Any matching row, even one, rejects the request. The caller can retry with another
            // id or omit the id and let the insert assign one.
            if (paymentList.size() > 0) {//若存在，则不让其插入
                rspBo.setRspCode("8888");
                rspBo.setRspName("新增失败:支付机构ID已存在，请换一个支付机构ID，或者不填入");
                log.info("新增支付机构失败，支付机构ID在表中已经存在，请换一个支付机构ID，或者不填入支付机构ID");
                return rspBo;
            }
            //组装参数，做新增操作
            PaymentInsPo addPaymentPo = new PaymentInsPo();
            // BeanUtils copies only properties whose names and types match. The id is therefore
            // set explicitly on the next line so the row carries the caller's numeric value.
            BeanUtils.copyProperties(reqBo, addPaymentPo);
            addPaymentPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
            // The creation time is taken from the database clock through getDBDate, so the stored
            // time is independent of this server's clock.
            addPaymentPo.setCreateTime(queryDBDateBusiService.getDBDate());
            // createOperId is overwritten only when operId is non-empty. Otherwise it stays as the
            // bean copy left it.
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                addPaymentPo.setCreateOperId(reqBo.getOperId());
            }

            // A null return is reported as a failure even though the insert call itself did not
            // throw.
            Long addPaymentInsId = paymentInsAtomService.createPaymentInfWithId(addPaymentPo);
            if (addPaymentInsId == null) {
                rspBo.setRspCode("8888");
                rspBo.setRspName("插入成功后，没有返回支付机构ID");
                return rspBo;
            }
            //根据支付机构ID查询数据库信息是否存在
            PaymentInsPo qryPaymentInsPo = new PaymentInsPo();
            qryPaymentInsPo.setPaymentInsId(addPaymentInsId);
            //查询是否存在此条记录
            List<PaymentInsPo> qryPaymentList = paymentInsAtomService.queryPaymentInf(qryPaymentInsPo);
            if (CollectionUtils.isEmpty(qryPaymentList)) {
                rspBo.setRspCode("8888");
                rspBo.setRspName("插入失败，数据库中不存在该支付机构信息");
                return rspBo;
            }
            PaymentInsPo resultPo = qryPaymentList.get(0);
            BeanUtils.copyProperties(resultPo, rspBo);
            // Formats with the Joda pattern "yyyy-MM-dd HH:mm:ss", a 24-hour clock with second
            // precision. A null createTime becomes an empty string rather than "null".
            rspBo.setCreateTime(resultPo.getCreateTime() == null ? "" : new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            // The id is returned as text. Here it comes from the stored row, not from the request.
            rspBo.setPaymentInsId(resultPo.getPaymentInsId().toString());
            rspBo.setRspCode("0000");
            rspBo.setRspName("新增成功");
            return rspBo;
        }
        //支付机构ID没有填入
        //组装参数，做新增操作
        PaymentInsPo addPaymentPo = new PaymentInsPo();
        BeanUtils.copyProperties(reqBo, addPaymentPo);
        if (!StringUtils.isEmpty(reqBo.getOperId())) {
            addPaymentPo.setCreateOperId(reqBo.getOperId());
        }
        addPaymentPo.setCreateTime(queryDBDateBusiService.getDBDate());
        Long addPayId = paymentInsAtomService.createPaymentInf(addPaymentPo);
        if (addPayId == null) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("插入成功后，没有返回支付机构ID");
            return rspBo;
        }
        //根据支付机构ID查询数据库信息是否存在
        PaymentInsPo qryPaymentInsPo = new PaymentInsPo();
        qryPaymentInsPo.setPaymentInsId(addPayId);
        //查询是否存在此条记录
        List<PaymentInsPo> qryPaymentList = paymentInsAtomService.queryPaymentInf(qryPaymentInsPo);
        if (CollectionUtils.isEmpty(qryPaymentList)) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("插入失败，数据库中不存在该支付机构信息");
            return rspBo;
        }
        PaymentInsPo resultPo = qryPaymentList.get(0);
        BeanUtils.copyProperties(resultPo, rspBo);
        rspBo.setCreateTime(resultPo.getCreateTime() == null ? "" : new DateTime(resultPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rspBo.setPaymentInsId(resultPo.getPaymentInsId().toString());
        rspBo.setRspCode("0000");
        rspBo.setRspName("新增成功");
        return rspBo;
    }

    /**
     * Only the request object and paymentInsName are mandatory for an institution. Every other
     * field may be empty.
     */
    private void validateArg(AddPaymentBaseInfoReqBo reqBo) {
        if (reqBo == null) {
            log.info("新增支付机构web服务异常：入参bo对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsName())) {
            log.info("新增支付机构web服务异常：入参bo对象属性PaymentInsName不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付机构名称不能为空");
        }
    }

    @PostMapping("addPaymentPayRulePara")
    @Override
    public BaseRspInfoBO addPaymentPayRulePara(@RequestBody AddPaymentPayRuleParaWebReqBo reqBo) {
        log.info("新增支付机构支付参数web服务入参：" + JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        validateArgWithPayRulePara(reqBo);
        //根据支付机构ID作为条件，查询支付机构信息是否存在
        PaymentInsPo qryPaymentInsPo = new PaymentInsPo();
        qryPaymentInsPo.setPaymentInsId(reqBo.getPaymentInsId());
        // Without this check a parameter could be inserted for an institution id that has no row.
        List<PaymentInsPo> qryPaymentList = paymentInsAtomService.queryPaymentInf(qryPaymentInsPo);
        //查询是否存在此条记录
        if (CollectionUtils.isEmpty(qryPaymentList)) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("支付参数新增失败，支付机构信息不存在");
            return rspBo;
        }
        PayRuleParaPo qryPara = new PayRuleParaPo();
        qryPara.setPaymentInsId(reqBo.getPaymentInsId());
        qryPara.setParameterCode(reqBo.getParameterCode());
        // The duplicate check filters on both paymentInsId and parameterCode. The same code may
        // therefore exist once under each of several institutions.
        List<PayRuleParaPo> qryParaList = payRuleParaAtomService.queryPayRuleParaByCondition(qryPara);
        if (!CollectionUtils.isEmpty(qryParaList)) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("支付参数编码已存在，不能插入相同的支付参数编码");
            return rspBo;
        } else {
            PayRuleParaPo tpo = new PayRuleParaPo();
            BeanUtils.copyProperties(reqBo, tpo);
            // noNeedInput is written explicitly only when non-empty, so an empty value does not
            // replace what the bean copy produced.
            if (!StringUtils.isEmpty(reqBo.getNoNeedInput())) {
                tpo.setNoNeedInput(reqBo.getNoNeedInput());
            }
            if (!StringUtils.isEmpty(reqBo.getOperId())) {
                tpo.setCreateOperId(reqBo.getOperId());
            }
            tpo.setPaymentInsId(reqBo.getPaymentInsId());
            // Same database-clock creation time as the institution insert.
            tpo.setCreateTime(queryDBDateBusiService.getDBDate());
            Long addParaId = payRuleParaAtomService.createPayRulePara(tpo);
            if (addParaId != null) {
                //根据id查询数据库信息是否存在
                PayRuleParaPo qryParaPo2 = new PayRuleParaPo();
                qryParaPo2.setId(addParaId);
                //查询是否存在此条记录
                PayRuleParaPo resultPo = payRuleParaAtomService.queryPayRuleParaById(qryParaPo2);
                if (resultPo == null) {
                    rspBo.setRspCode("8888");
                    rspBo.setRspName("新增失败，数据库中不存在该支付参数的信息");
                    return rspBo;
                }
            }
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("支付参数新增成功");
        return rspBo;
    }


    /**
     * Checks presence before format. An empty storeType fails with the "not empty" message, and a
     * present but invalid one fails with the "not conforming" message. Both carry the same
     * exception code.
     */
    private void validateArgWithPayRulePara(AddPaymentPayRuleParaWebReqBo reqBo) {
        if (reqBo == null) {
            log.info("新增支付机构支付参数web服务异常：入参bo对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            log.info("新增支付机构支付参数web服务异常：入参bo对象属性PaymentInsId不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付机构ID不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getParameterCode())) {
            log.info("新增支付机构支付参数web服务异常：入参bo对象属性ParameterCode不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数编码不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getStoreType())) {
            log.info("新增支付机构支付参数web服务异常：入参bo对象属性存储类型不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数存储类型不能为空");
        }
        // The comparison is exact string equality, so only "1" or "2" pass. Values such as " 1",
        // "01" or "3" are rejected. The getStoreType() calls cannot be null here because the
        // previous check already threw on empty.
        if (!reqBo.getStoreType().equals("2") && !reqBo.getStoreType().equals("1")) {
            log.info("新增支付机构支付参数web服务异常：入参bo对象属性存储类型不符合规范，请选择1或2");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数存储类型不符合规范");
        }
    }

    @PostMapping("addPaymentPayMethod")
    @Override
    public BaseRspInfoBO addPaymentPayMethod(@RequestBody AddPaymentPayMethodWebReqBo reqBo) {
        log.info("新增支付机构支付参数web服务入参：" + JSON.toJSONString(reqBo));
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        validateArgWithPayMethod(reqBo);
        //根据支付机构ID作为条件，查询支付机构信息是否存在
        PaymentInsPo qryPaymentInsPo = new PaymentInsPo();
        // paymentInsId is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException out of the endpoint.
        qryPaymentInsPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        List<PaymentInsPo> qryPaymentList = paymentInsAtomService.queryPaymentInf(qryPaymentInsPo);
        //查询是否存在此条记录
        if (CollectionUtils.isEmpty(qryPaymentList)) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("支付参数新增失败，支付机构信息不存在");
            return rspBo;
        }
        //判断是否重复
        PayMethodPo qryPayM = new PayMethodPo();
        qryPayM.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        qryPayM.setPayMethodName(reqBo.getPayMethodName());
        // The duplicate-name check is scoped to one institution. The same name under a different
        // institution does not block the insert.
        List<PayMethodPo> qryPayMList = payMethodAtomService.queryPayMethod(qryPayM);
        if (!CollectionUtils.isEmpty(qryPayMList)) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("支付方式名称重复，同一支付机构不能有两个相同的支付方式名称");
            return rspBo;
        } else {
            //判断是否填了支付方式编码
            if (!StringUtils.isEmpty(reqBo.getPayMethod())) {
                PayMethodPo qryPo = new PayMethodPo();
                // This query sets only payMethod, not paymentInsId. A code already used by any
                // institution blocks the insert, for example code 101 under institution A blocks
                // code 101 under institution B.
                qryPo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
                List<PayMethodPo> qryPayMethodL = payMethodAtomService.queryPayMethod(qryPo);
                if (qryPayMethodL.size() > 0) {//若存在，则不让其插入
                    rspBo.setRspCode("8888");
                    rspBo.setRspName("支付方式编码" + reqBo.getPayMethod() + "已存在,请换一个，或者不填入");
                    log.info("新增支付机构业务服务失败：插入支付方式失败，支付方式编码冲突(" + reqBo.getPayMethod() + "),请换一个支付方式编码，或者不传入支付方式编码");
                    return rspBo;
                }
                //组装参数，做新增操作
                PayMethodPo addPo = new PayMethodPo();
                BeanUtils.copyProperties(reqBo, addPo);
                // payMethod and paymentInsId are set explicitly as Long after the bean copy, so
                // the row gets the parsed numeric values.
                addPo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
                addPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
                addPo.setCreateTime(queryDBDateBusiService.getDBDate());
                if (!StringUtils.isEmpty(reqBo.getOperId())) {
                    addPo.setCreateOperId(reqBo.getOperId());
                }
                // The caller's code is used as the stored key, and the returned id is then used
                // for the read-back by id.
                Long addPayMId = payMethodAtomService.createPayMethodWithId(addPo);
                if (addPayMId != null) {//对象返回不为空，查询数据库是否插入成功
                    PayMethodPo resultPo = payMethodAtomService.queryPayMethodById(addPayMId);
                    if (resultPo == null) {
                        rspBo.setRspCode("8888");
                        rspBo.setRspName("新增失败，数据库中不存在该支付方式的信息");
                        return rspBo;
                    }
                }
            } else {//支付方式编码未填入
                // With no code supplied, createPayMethod is relied on to assign the id, and there
                // is no code conflict check.
                PayMethodPo tpo = new PayMethodPo();
                BeanUtils.copyProperties(reqBo, tpo);
                tpo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
                tpo.setCreateTime(queryDBDateBusiService.getDBDate());
                if (!StringUtils.isEmpty(reqBo.getOperId())) {
                    tpo.setCreateOperId(reqBo.getOperId());
                }
                Long addPayMethodId = payMethodAtomService.createPayMethod(tpo);
                if (addPayMethodId != null) {
                    //根据支付方式ID查询数据库信息是否存在
                    PayMethodPo resultPo = payMethodAtomService.queryPayMethodById(addPayMethodId);
                    if (resultPo == null) {
                        rspBo.setRspName("新增失败，数据库中不存在该支付方式的信息");
                        rspBo.setRspCode("8888");
                        return rspBo;
                    }
                }
            }
        }
        rspBo.setRspName("新增支付方式成功");
        rspBo.setRspCode("0000");
        return rspBo;
    }

    /**
     * Requires paymentInsId, payMethodName and payType. payMethod and operId are optional and
     * handled by the branches in addPaymentPayMethod.
     */
    private void validateArgWithPayMethod(AddPaymentPayMethodWebReqBo reqBo) {
        if (reqBo == null) {
            log.info("新增支付机构支付方式web服务异常：入参bo对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            log.info("新增支付机构支付方式web服务异常：入参bo对象属性PaymentInsId不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付机构ID不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPayMethodName())) {
            log.info("新增支付机构支付方式web服务异常：入参bo对象属性payMethodName不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付方式名称不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getPayType())) {
            log.info("新增支付机构支付方式web服务异常：入参bo对象属性支付类型不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付方式支付类型不能为空");
        }
        // payType must be exactly one of the strings "1", "2", "3" or "4". For example "5", "01"
        // or "1 " throws BusinessException. The earlier empty check guarantees getPayType() is
        // non-null here.
        if (!reqBo.getPayType().equals("1") && !reqBo.getPayType().equals("2")
                && !reqBo.getPayType().equals("3") && !reqBo.getPayType().equals("4")) {
            log.info("新增支付机构支付参数web服务异常：入参bo对象属性存储类型不符合规范，请选择1或2");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付方式支付类型不符合规范");
        }
    }

}
