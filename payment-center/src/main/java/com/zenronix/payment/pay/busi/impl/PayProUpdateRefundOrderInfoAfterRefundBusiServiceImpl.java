/*
 * Marks an order and its refund-transaction record as refunded, writing status B10, the refund
 * trade time, the channel refund id and the database time to both. updateRefundInfo validates
 * through validateArg, and bad input returns code 212014. It then reads the database time and
 * updates the p_order row and the p_order_refund_trans row in sequence. Only afterwards are both
 * row counts checked. Unless each is exactly 1, the method throws BusinessException 216013.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProUpdateRefundOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderRefundTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
* 描述：退款接口服务--更新退款订单信息
**/
@Service
public class PayProUpdateRefundOrderInfoAfterRefundBusiServiceImpl implements PayProUpdateRefundOrderInfoAfterRefundBusiService {
    private static final Logger LOG = LoggerFactory.getLogger(PayProUpdateRefundOrderInfoAfterRefundBusiServiceImpl.class);

    @Autowired
    private PorderRefundTransMapper porderRefundTransMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PorderMapper porderMapper;

    @Override
    public PayProUpdateRefundOrderInfoAfterRefundBusiRspBo updateRefundInfo(PayProUpdateRefundOrderInfoAfterRefundBusiReqBo reqBo) {
        PayProUpdateRefundOrderInfoAfterRefundBusiRspBo retBo = new PayProUpdateRefundOrderInfoAfterRefundBusiRspBo();
        // 1.校验入参
        String validateArgStr = this.validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            // Bad input returns a code, but a failed update later on throws instead, so callers
            // have to handle both.
            retBo.setRespCode("212014");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }

        // 2.查询申请退款的数据库时间
        Date dbDate = payMethodMapper.getDBDate().getDate();

        // 5.更新退款信息
        PorderPo updateRefundOrderPo = new PorderPo();
        // The p_order row is found by the original order id only, not by the refund order id.
        updateRefundOrderPo.setOrderId(reqBo.getOrderId());//原订单ID
        updateRefundOrderPo.setOrderStatus("B10");//订单状态
        updateRefundOrderPo.setTradeTime(reqBo.getTradeTime());//退款成功时间
        updateRefundOrderPo.setUpdateTime(dbDate);
        updateRefundOrderPo.setPayNotifyTransId(reqBo.getRefundTransId());
        // This count is checked only after the refund-transaction update below, so both updates
        // always run.
        int updateRefundOrderRet = porderMapper.update(updateRefundOrderPo);

        PorderRefundTransPo updateRefundTransPo = new PorderRefundTransPo();
        // The refund-transaction row is selected by the refund order id together with the original
        // order id, and receives the same status, time and channel id as the order row.
        updateRefundTransPo.setRefundOrderId(reqBo.getRefundOrderId());//退款订单号
        updateRefundTransPo.setOrderId(reqBo.getOrderId());//原订单ID
        updateRefundTransPo.setPayNotifyTransId(reqBo.getRefundTransId());//支付渠道退款流水号
        updateRefundTransPo.setTradeTime(reqBo.getTradeTime());//退款成功时间
        updateRefundTransPo.setOrderStatus("B10");//订单状态
        updateRefundTransPo.setUpdateTime(dbDate);//最后更新时间
        int updateRefundTransRet = porderRefundTransMapper.update(updateRefundTransPo);
        // Matching zero rows or several rows in either table throws, and any change made by the
        // other update is left to the surrounding transaction handling.
        if(!(updateRefundTransRet == 1 && updateRefundOrderRet == 1)){
            LOG.error("退款之后更新退款数据异常：更新没有全部返回1");
            throw new BusinessException("216013","退款之后更新退款数据异常：更新没有全部返回1");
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
    private String validateArg(PayProUpdateRefundOrderInfoAfterRefundBusiReqBo reqBo){
        // Checks run in order and the first empty field wins. For object values,
        // StringUtils.isEmpty is true for null or an empty String.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "入参对象属性refundOrderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getRefundFee())){
            return "入参对象属性refundFee不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getTradeTime())){
            return "入参对象属性tradeTime不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getRefundTransId())){
            return "入参对象属性refundTransId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getRefundOrderId())){
            return "入参对象属性refundTransOrderId不能为空";
        }
        return null;
    }
}
