/*
 * Records the cumulative refund amount on an order after a refund, writing the same amount and
 * timestamp to the p_order and p_order_pay_trans rows. updatePayOrderInfo validates through
 * validateArg, and bad input returns code 8888. It then reads the current time from the database
 * and adds the already-refunded fee to the new refund fee. The sum goes through
 * MoneyUtils.fenToHao, and both rows are updated before either row count is checked. Unless both
 * updates report exactly one row, the method throws BusinessException 216014.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProUpdatePayOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
* 描述：退款接口服务--更新订单数据服务
**/
@Service
public class PayProUpdatePayOrderInfoAfterRefundBusiServiceImpl implements PayProUpdatePayOrderInfoAfterRefundBusiService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProUpdatePayOrderInfoAfterRefundBusiServiceImpl.class);

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;

    @Override
    public PayProUpdatePayOrderInfoAfterRefundBusiRspBo updatePayOrderInfo(PayProUpdatePayOrderInfoAfterRefundBusiReqBo reqBo) {
        PayProUpdatePayOrderInfoAfterRefundBusiRspBo retBo = new PayProUpdatePayOrderInfoAfterRefundBusiRspBo();
        // 1.校验入参
        String validateArgStr = this.validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            // Failed validation returns code 8888 instead of throwing, so no database call
            // happens.
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        // 1.获取数据库时间
        Date dbDate = payMethodMapper.getDBDate().getDate();
        // 2.更新支付数据
        // 2.1退款金额
        long payRefundFeeHao = MoneyUtils.fenToHao(Long.valueOf(reqBo.getRefundedFee().longValue()
                + reqBo.getRefundFee().longValue())).longValue();
        // 2.2更新订单表信息
        PorderPo updatePayOrderPo = new PorderPo();
        // The stored refund fee is the running total, not just this refund. With refundedFee 300
        // and refundFee 200, 500 is passed to MoneyUtils.fenToHao, and the long value of its
        // result goes to both tables.
        updatePayOrderPo.setOrderId(reqBo.getOrderId());
        // Both rows take the time reported by the database, not the JVM clock, so their update
        // times match.
        updatePayOrderPo.setUpdateTime(dbDate);
        updatePayOrderPo.setOrderRefundId(reqBo.getOrderRefundIdStr());
        updatePayOrderPo.setRefundFee(payRefundFeeHao);
        // This result is held until the second update has also run, so both updates always execute
        // before any check.
        int updatePayOrderRet = porderMapper.update(updatePayOrderPo);
        // 2.3更新订单流水表信息
        PorderPayTransPo updatePayTransPo = new PorderPayTransPo();
        updatePayTransPo.setPayOrderId(reqBo.getPayOrderId());
        updatePayTransPo.setOrderId(reqBo.getOrderId());
        updatePayTransPo.setUpdateTime(dbDate);
        updatePayTransPo.setRefundFee(payRefundFeeHao);
        int updatePayTransRet = porderPayTransMapper.update(updatePayTransPo);
        // Any count other than exactly 1 on either table fails, so matching no rows or several
        // rows both throw.
        if(!(updatePayTransRet == 1 && updatePayOrderRet == 1)){
            LOG.error("退款之后更新支付数据异常：更新没有全部返回1");
            throw new BusinessException("216014","退款之后更新支付数据异常：更新没有全部返回1");
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("调用成功");
        return retBo;
    }

    /**
     * 入参校验
     * @param reqBo
     * @return 校验结果
     */
    private String validateArg(PayProUpdatePayOrderInfoAfterRefundBusiReqBo reqBo){
        // For the two fee fields, which are numbers because longValue is called on them,
        // StringUtils.isEmpty is in effect a null check. It guards the unboxing in the fee sum.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPayOrderId())){
            return "入参对象属性payOrderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "入参对象属性oriOrderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderRefundIdStr())){
            return "入参对象属性payOrderRefundIdStr不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getRefundedFee())){
            return "入参对象属性refundedFee不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getRefundFee())){
            return "入参对象属性refundFee不能为空";
        }
        return null;
    }
}
