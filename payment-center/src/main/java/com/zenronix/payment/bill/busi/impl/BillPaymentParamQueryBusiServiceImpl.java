/*
 * Loads payment parameters stored as attribute rows and maps them onto beans of a caller-given
 * class by reflection. query gathers the parameter sets of one payment institution; it skips sets
 * not in state "1" or without attributes, and keeps only beans whose declared fields all got a
 * value. queryByPayParaId builds one bean for a single parameter id. Attribute codes are matched
 * to field names and attribute values are assigned directly, so the target fields must accept the
 * value type.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillPaymentParamQueryBusiService;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.PayParaInfoMapper;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ReflectionUtils;

@Service("billPaymentParamQueryBusiService")
public class BillPaymentParamQueryBusiServiceImpl implements BillPaymentParamQueryBusiService {

    private static final String PAY_PARA_STATE_OK = "1";

    private Logger log = LoggerFactory.getLogger(this.getClass());

    private boolean isDebug = log.isDebugEnabled();

    @Autowired
    private PayParaInfoMapper payParaInfoMapper;
    @Autowired
    private PayParaInfoAttrMapper payParaInfoAttrMapper;

    /**
     * Returns an empty ArrayList when the institution has no parameters and a HashSet otherwise,
     * so duplicate beans collapse only if beanType defines equals and hashCode. A set whose bean
     * cannot be built or checked is logged at debug level and skipped, and the rest of the query
     * goes on.
     */
    @Override
    public <T> Collection<T> query(Class<T> beanType, Long paymentInsId) {
        //查询出机构下所有的支付参数，去除无效的
        PayParaInfoPo payParaInfoPo = new PayParaInfoPo();
        payParaInfoPo.setPaymentInsId(paymentInsId);
        List<PayParaInfoPo> paras = payParaInfoMapper.queryPayParaInfoByCondition(payParaInfoPo);
        if (paras == null || paras.size() < 1) {
            return new ArrayList<T>(0);
        }
        Set<T> parasAttrs = new HashSet<T>(paras.size());
        for (PayParaInfoPo para : paras) {
            // Only state "1" counts as usable; any other state, including null, is skipped.
            if (!PAY_PARA_STATE_OK.equals(para.getState())) {
                continue;
            }
            //查询属性
            PayParaInfoAttrPo payParaInfoAttrPo = new PayParaInfoAttrPo();
            payParaInfoAttrPo.setPayParaId(para.getPayParaId());
            List<PayParaInfoAttrPo> attrs = payParaInfoAttrMapper.queryPayParaInfoAttrByCondition(payParaInfoAttrPo);
            if (attrs == null || attrs.size() < 1) {
                continue;
            }
            T bean;
            try {
                 bean = createParaAttr(beanType, attrs);
                addNotNullParaAttr(parasAttrs, bean);
            }catch(Exception e){
                if (isDebug) {
                    log.debug("查询支付机构参数异常：{}", e.getMessage());
                    e.printStackTrace();
                }
                continue;
            }

        }
        if (isDebug) {
            log.debug("支付机构的参数：{}", parasAttrs);
        }
        return parasAttrs;
    }

    /**
     * The parameter's state is not checked here, and partly filled beans are kept. It returns null
     * both when there are no attributes and when instantiation or assignment fails.
     */
    public <T> T queryByPayParaId(Class<T> beanType, Long payParaId) {
        //查询属性
        PayParaInfoAttrPo payParaInfoAttrPo = new PayParaInfoAttrPo();
        payParaInfoAttrPo.setPayParaId(payParaId);
        List<PayParaInfoAttrPo> attrs = payParaInfoAttrMapper.queryPayParaInfoAttrByCondition(payParaInfoAttrPo);
        if (attrs == null || attrs.size() < 1) {
            return null;
        }
        try {
            T bean = beanType.newInstance();
            for (PayParaInfoAttrPo para : attrs) {
                Field field = ReflectionUtils.findField(beanType, para.getAttrCode());
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, para.getAttrValue());
                }
            }
            return bean;
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Adds the bean only if every field declared directly in its class is non-null and not the
     * string "null"; inherited fields are not checked. Example: with fields appId and key, a set
     * that had an attribute row only for appId is left out.
     */
    private <T> void addNotNullParaAttr(Collection<T> parasAttrs, T paraAttr)throws Exception {
        Field[] fields = paraAttr.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            Object value = field.get(paraAttr);
            if (value == null) {
                return;
            }
            if(Objects.equals("null",value)){
                return;
            }
        }
        parasAttrs.add(paraAttr);
    }

    /**
     * findField also searches superclasses, and attributes with no matching field are ignored. A
     * value the field's type cannot hold makes field.set throw IllegalArgumentException, which
     * query treats as a skipped set. beanType needs an accessible no-argument constructor for
     * newInstance.
     */
    private <T> T createParaAttr(Class<T> beanType, List<PayParaInfoAttrPo> attrs) throws Exception {
        T bean = beanType.newInstance();
        for (PayParaInfoAttrPo para : attrs) {
            Field field = ReflectionUtils.findField(beanType, para.getAttrCode());
            if (field == null) {
                continue;
            }
            field.setAccessible(true);
            field.set(bean, para.getAttrValue());
        }
        return bean;
    }

}
