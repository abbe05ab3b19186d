/*
 * Creates, queries, updates and deletes payment-parameter rule rows in P_RULE_PAY_PARA through
 * PayParaRuleMapper. Create, update and delete each run a private validator first, which throws
 * BusinessException before the mapper is called. Create also relies on the mapper writing the
 * generated id back into the same object passed in, and reads that id afterwards. Queries need no
 * validation: a null condition becomes an empty one, and the result is never null.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayParaRuleAtomService;
import com.zenronix.payment.pay.dao.PayParaRuleMapper;
import com.zenronix.payment.pay.dao.po.PayParaRulePo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payParaRuleAtomService")
public class PayParaRuleAtomServiceImpl implements PayParaRuleAtomService {
    @Autowired
    private PayParaRuleMapper payParaRuleMapper;

    /**
     * 描述：插入产品规则配置，同时返回插入的id值。
     *
     * @param payParaRulePo
     * @return
     */
    @Override
    public Long createPayParaRule(PayParaRulePo payParaRulePo) {

       //入参检查
        validateArg(payParaRulePo);

        //调用mapper接口，插入
        int createPayParaRule = payParaRuleMapper.createPayParaRule(payParaRulePo);


        //判断是否插入成功
        if(createPayParaRule < 1){
            // An affected-row count of 0 (or anything below 1) means nothing was written, so it is
            // reported as a DAO error instead of returning a missing id.
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_RULE_PAY_PARA时mapper insert方法返回值小于1，插入失败！");
        }

        //判断插入的数据是否含有插入得id
        if (payParaRulePo.getId() == null){
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_RULE_PAY_PARA后未返回插入的id");
        }
        return payParaRulePo.getId();
    }

    /**
     * 描述：根据条件查询产品规则配置
     *
     * @param payParaRulePo
     * @return
     */
    @Override
    public List<PayParaRulePo> queryPayParaRuleByCondition(PayParaRulePo payParaRulePo) {

        // 入参有效性检查
        if (payParaRulePo == null){
            // A null condition is replaced by a new object with every field unset, so the mapper
            // always receives an object.
            payParaRulePo = new PayParaRulePo();
        }

        // mapper查询
        List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleMapper.queryPayParaRuleByCondition(payParaRulePo);
        // A null or empty mapper result is normalised to a new empty list, so callers can iterate
        // without a null check.
        if (queryPayParaRuleByCondition != null && !queryPayParaRuleByCondition.isEmpty()){
            return queryPayParaRuleByCondition;
        }

        return new ArrayList<>();
    }

    /**
     * 描述：修改产品规则配置，按照规则配置ID修改
     *      1、入参有效性校验，
     *      2、mapper修改。
     *      3、返回更新条数
     * @param payParaRulePo
     * @return
     */
    @Override
    public int updatePayParaRule(PayParaRulePo payParaRulePo) {
        // 校验入参是否满足校验条件
        validateArgUpdate(payParaRulePo);

        // 调用mapper方法，执行更新
        // The count is returned as is. An id matching no row yields 0 and is not treated as an
        // error.
        return payParaRuleMapper.updatePayParaRule(payParaRulePo);
    }

    /**
     * 描述：删除产品规则配置，按照规则配置ID删除；如果需要批量删除，按照支付系统ID删除。二选一。
     *      入参校验：
     *          1、入参是否为null
     *          2、入参属性是否正确检验
     *
     * @param payParaRulePo
     * @return
     */
    @Override
    public int deletePayParaRule(PayParaRulePo payParaRulePo) {
        // 入参校验：入参是否为null , 入参属性是否正确检验
        validateArgDel(payParaRulePo);

        // 执行删除操作
        return payParaRuleMapper.deletePayParaRule(payParaRulePo);
    }

    /**
     * 描述：入参校验，删除接口传参合法性校验
     * @param payParaRulePo
     */
    private void validateArgDel(PayParaRulePo payParaRulePo) {
        if (payParaRulePo == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_RULE_PAY_PARA入参po对象不能为空");
        }else{
            // Delete accepts either key: id alone removes one rule, and paymentInsId alone removes
            // the whole batch. Only when both are null is the call rejected, although the message
            // names only Id.
            if (payParaRulePo.getId() == null && payParaRulePo.getPaymentInsId() == null){
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_RULE_PAY_PARA入参属性Id不能为空");
            }
        }
    }

    /**
     * 描述：校验修改接口传参合法性
     * @param payParaRulePo
     */
    private void validateArgUpdate(PayParaRulePo payParaRulePo) {
        if ( payParaRulePo ==  null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_RULE_PAY_PARA入参po对象不能为空");
            }else{
            // Only the id is required for update. The other fields are passed to the mapper
            // unchecked.
            if (payParaRulePo.getId() == null){
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_RULE_PAY_PARA入参属性ID不能为空");
            }
        }
    }

    private void validateArg(PayParaRulePo payParaRulePo) {
        // 有效性检查
        if (payParaRulePo == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参po对象不能为空");
        }
        if(payParaRulePo.getId() != null ){
            // Any caller-supplied id is discarded so that the database generates the key. For
            // example, a po sent with id 5 is inserted with id null and then carries the new
            // generated id.
            payParaRulePo.setId(null); // ID不允许插入指定值，ID自增
        }
        // paymentInsId must be present on insert, but only null is checked, so any numeric value
        // passes.
        if (payParaRulePo.getPaymentInsId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参属性PaymentInsId不能为空");
        }
        // trim() makes a blank value such as "   " fail the same way as null or "". ParameterName
        // below is checked by the same rule.
        if (payParaRulePo.getParameterCode() == null || payParaRulePo.getParameterCode().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参属性ParameterCode不能为空");
        }

        if (payParaRulePo.getParameterName() == null || payParaRulePo.getParameterName().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_RULE_PAY_PARA入参属性ParameterName不能为空");
        }
    }
}
