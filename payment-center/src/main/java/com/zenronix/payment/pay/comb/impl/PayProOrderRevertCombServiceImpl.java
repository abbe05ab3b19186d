/*
 * Undoes a failed unified order by calling three injected rollback services in sequence, each with
 * a fresh request copied from the caller's request. Input is checked first, and each service's
 * respCode must be "0000" before the next service runs. Any failure returns at once with code
 * 213008 and a description naming the failed step. On success the response carries the request's
 * same-named fields plus "0000".
 */
package com.zenronix.payment.pay.comb.impl;

import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.PayProRevertOrderBusiService;
import com.zenronix.payment.pay.busi.PayProRevertOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.PayProRevertOrderQueryBusiService;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderBusiServiceRspBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderPayTransBusiRsqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderQueryBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderQueryBusiServiceRspBo;
import com.zenronix.payment.pay.comb.PayProOrderRevertCombService;
import com.zenronix.payment.pay.comb.bo.PayProOrderRevertCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderRevertCombServiceRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Rolls back a failed unified order across three tables in a fixed order: P_ORDER, then
 * P_ORDER_QUERY, then P_ORDER_PAY_TRANS.
 */
@Service("payProOrderRevertCombService")
public class PayProOrderRevertCombServiceImpl implements PayProOrderRevertCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(PayProOrderRevertCombServiceImpl.class);

    /**
     * Spring injects these three services, and they are the only collaborators; they share no
     * other state with this class.
     */
    @Autowired
    private PayProRevertOrderPayTransBusiService payProRevertOrderPayTransBusiService;
    @Autowired
    private PayProRevertOrderBusiService payProRevertOrderBusiService;
    @Autowired
    private PayProRevertOrderQueryBusiService payProRevertOrderQueryBusiService;


    @Override
    public PayProOrderRevertCombServiceRspBo revertOrder(PayProOrderRevertCombServiceReqBo reqBo) {
        // The guard skips the JSON serialization of the whole request when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("统一下单时,失败订单回滚：" + JSON.toJSONString(reqBo));
        }
        // Each return path below fills respCode and respDesc on this one object before returning
        // it.
        PayProOrderRevertCombServiceRspBo retBo = new PayProOrderRevertCombServiceRspBo();
        // Validation runs before any rollback, so bad input never reaches a table.
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("入参校验失败：" + validateStr);
            // Every failure in this method uses the same code 213008, so callers must read
            // respDesc to tell validation errors from the individual table rollbacks.
            retBo.setRespCode("213008");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        //p_order表回滚
        PayProRevertOrderBusiServiceReqBo orderReqBo = new PayProRevertOrderBusiServiceReqBo();
        // copyProperties matches properties by name, so each rollback request gets the ids only
        // where its field names match the request's.
        BeanUtils.copyProperties(reqBo, orderReqBo);
        PayProRevertOrderBusiServiceRspBo orderRetBo = payProRevertOrderBusiService.revertOrderInfo(orderReqBo);
        // The literal is on the left, so a null respCode counts as a failure instead of throwing.
        // A failure here means P_ORDER_QUERY and P_ORDER_PAY_TRANS are never called.
        if (!"0000".equals(orderRetBo.getRespCode())){
            LOGGER.error("P_ORDER表回滚失败："+orderRetBo.getRespDesc());
            retBo.setRespCode("213008");
            retBo.setRespDesc("P_ORDER表回滚失败："+orderRetBo.getRespDesc());
            return retBo;
        }
        //p_order_query表回滚
        PayProRevertOrderQueryBusiServiceReqBo queryReqBo = new PayProRevertOrderQueryBusiServiceReqBo();
        BeanUtils.copyProperties(reqBo, queryReqBo);
        PayProRevertOrderQueryBusiServiceRspBo queryRetBo = payProRevertOrderQueryBusiService.revertOrderQuery(queryReqBo);
        // On this failure, the P_ORDER rollback that already succeeded is not undone by this
        // method.
        if (!"0000".equals(queryRetBo.getRespCode())){
            LOGGER.error("P_ORDER_QUERY表回滚失败："+queryRetBo.getRespDesc());
            retBo.setRespCode("213008");
            retBo.setRespDesc("P_ORDER_QUERY表回滚失败："+queryRetBo.getRespDesc());
            return retBo;
        }
        //P_ORDER_PAY_TRANS表回滚
        PayProRevertOrderPayTransBusiReqBo transReqBo = new PayProRevertOrderPayTransBusiReqBo();
        BeanUtils.copyProperties(reqBo, transReqBo);
        PayProRevertOrderPayTransBusiRsqBo transRetBo = payProRevertOrderPayTransBusiService.revertOrderTrans(transReqBo);
        // Reaching this point means both earlier rollbacks returned "0000". This method does not
        // restore them if this last step fails.
        if (!"0000".equals(transRetBo.getRespCode())){
            LOGGER.error("P_ORDER_PAY_TRANS表回滚失败："+transRetBo.getRespDesc());
            retBo.setRespCode("213008");
            retBo.setRespDesc("P_ORDER_PAY_TRANS表回滚失败："+transRetBo.getRespDesc());
            return retBo;
        }
        // Echoes the request's same-named fields back, so the caller can see which order was
        // rolled back.
        BeanUtils.copyProperties(reqBo,retBo);
        // The code and description are set after copyProperties, so any same-named properties
        // copied from the request are overwritten here.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Returns the first failing message in the order object, orderId, payOrderId, outOrderId,
     * busId. Returns null when all are present. Spring's isEmpty treats both null and "" as
     * missing.
     */
    private String validateArgs(PayProOrderRevertCombServiceReqBo reqBo) {
        // A null request is caught here, so the field checks below never dereference null.
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "入参对象属性'orderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "入参对象属性'outOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusId())) {
            return "入参对象属性'busiId不能为空'";
        }
        // The caller treats null as success, since StringUtils.isEmpty(null) is true.
        return null;
    }
}
