/*
 * Writes request data into the p_order table and then into the p_order_pay_trans table, one after
 * the other. updateOrderData validates through validateArg, and bad input returns code 212009 as a
 * response. After that, either update that touches no row throws BusinessException with code
 * 216009 instead of returning a code. The p_order update has already run by the time the second
 * update can throw.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
* 描述：订单数据更新
**/
@Service
public class PayProUpdateOrderTransBusiServiceImpl implements PayProUpdateOrderTransBusiService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProUpdateOrderTransBusiServiceImpl.class);

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private PorderMapper porderMapper;

    /**
     * Serves as the prefix for the log lines and exception messages of this class.
     */
    private String className = this.getClass().getSimpleName();

    @Override
    public PayProUpdateOrderTransBusiRspBo updateOrderData(PayProUpdateOrderTransBusiReqBo reqBo) {
        PayProUpdateOrderTransBusiRspBo retBo = new PayProUpdateOrderTransBusiRspBo();
        // 1.校验入参
        String validateArgStr = this.validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("212009");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }

        // 2.更新p_order表中的数据
        PorderPo updateOrderBo = new PorderPo();
        // BeanUtils copies every readable request property onto a writable property of the same
        // name and compatible type, so what reaches the update depends on which fields the request
        // fills. Validation ensures only orderId and payOrderId are present.
        BeanUtils.copyProperties(reqBo,updateOrderBo);
        int updatePorderResult = porderMapper.update(updateOrderBo);
        // Only 0 is treated as failure. A count above 1 passes, although the message mentions 1.
        if(updatePorderResult == 0){
            LOG.error(className + ":更新p_order表返回结果不为1");
            throw new BusinessException("216009",className + ":更新p_order表返回结果不为1");
        }

        // 3.更新p_order_pay_trans中的数据
        PorderPayTransPo updateTransBo = new PorderPayTransPo();
        BeanUtils.copyProperties(reqBo,updateTransBo);
        int updateTransResult = porderPayTransMapper.update(updateTransBo);
        // This check runs after p_order has been updated, so throwing here leaves the first update
        // to whatever transaction surrounds the call.
        if(updateTransResult == 0){
            LOG.error(className + ":更新p_order_pay_trans表返回结果不为1");
            throw new BusinessException("216009",className + ":更新p_order_pay_trans表返回结果不为1");
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("更新成功");
        return retBo;
    }

    /**
     * 校验入参
     * @param reqBo
     */
    private String validateArg(PayProUpdateOrderTransBusiReqBo reqBo){
        // Both keys must be non-empty, because the two tables are updated through them.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "入参对象属性orderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPayOrderId())){
            return "入参对象属性payOrderId不能为空";
        }
        return null;
    }
}
