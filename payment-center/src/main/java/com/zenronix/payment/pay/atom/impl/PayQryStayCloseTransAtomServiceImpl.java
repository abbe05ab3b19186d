/*
 * Finds the payment transactions of one order that are still in status "A00", so that they can be
 * closed. The request must carry an outOrderId or an orderId. When both are set, outOrderId wins:
 * it is first resolved to an orderId through the order-query records. An orderId on its own goes
 * straight to the transaction table. The response starts as failure "8888" with an empty list and
 * becomes "0000" only when transactions are found.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayQryStayCloseTransAtomService;
import com.zenronix.payment.pay.atom.bo.PayQryStayCloseTransAtomReqBO;
import com.zenronix.payment.pay.atom.bo.PayQryStayCloseTransAtomRspBO;
import com.zenronix.payment.pay.dao.PayProOrderQueryMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PayProOrderQueryPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("payQryStayCloseTransAtomService")
public class PayQryStayCloseTransAtomServiceImpl implements PayQryStayCloseTransAtomService {

    @Resource
    private PayProOrderQueryMapper payProOrderQueryMapper;
    @Resource
    private PorderPayTransMapper porderPayTransMapper;

    @Override
    public PayQryStayCloseTransAtomRspBO qryStayClose(PayQryStayCloseTransAtomReqBO payQryStayCloseTransAtomReqBO) {
        // The response defaults to failure, so every early return without results reports "8888".
        PayQryStayCloseTransAtomRspBO rspBO =new PayQryStayCloseTransAtomRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc("失败");

        //校验入参
        String validResult = validParam(payQryStayCloseTransAtomReqBO);
        // Invalid input is thrown as a BusinessException rather than returned in the response,
        // unlike the not-found and success paths.
        if(!StringUtils.isEmpty(validResult))
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL",validResult);
        // An empty list is attached before any lookup, so callers get a non-null list even on the
        // early return below; reassigning the local variable later does not change what the
        // response holds until the filtered list is set at the end.
        List<PorderPayTransPo> pOrderPayTransPos=new ArrayList<>();
        rspBO.setTransPos(pOrderPayTransPos);
        if(!StringUtils.isEmpty(payQryStayCloseTransAtomReqBO.getOutOrderId())){
            //根据outOrderId去 查询接口请求表 查询orderId
            PayProOrderQueryPo payProOrderQueryPo=new PayProOrderQueryPo();
            payProOrderQueryPo.setOutOrderId(payQryStayCloseTransAtomReqBO.getOutOrderId());
            List<PayProOrderQueryPo> payProOrderQueryPos = payProOrderQueryMapper.queryOrderQueryByCondition(payProOrderQueryPo);
            // When no order-query record matches the outOrderId, the method returns failure with
            // the empty list.
            if(payProOrderQueryPos.isEmpty())
                return rspBO;
            //查询支付单集合
            Long orderId = payProOrderQueryPos.get(0).getOrderId();

            PorderPayTransPo porderPayTransPo=new PorderPayTransPo();
            porderPayTransPo.setOrderId(orderId);
            pOrderPayTransPos = porderPayTransMapper.queryOrderPayTrans(porderPayTransPo);
        }else if(StringUtils.isEmpty(payQryStayCloseTransAtomReqBO.getOutOrderId()) && !StringUtils.isEmpty(payQryStayCloseTransAtomReqBO.getOrderId())){
            //根据orderId去 支付单表 查询
            PorderPayTransPo porderPayTransPo =new PorderPayTransPo();
            // orderId arrives as a string and must parse as a decimal long; otherwise Long.valueOf
            // throws NumberFormatException.
            porderPayTransPo.setOrderId(Long.valueOf(payQryStayCloseTransAtomReqBO.getOrderId()));
            pOrderPayTransPos=porderPayTransMapper.getOrderPayTransByCondition(porderPayTransPo);

        }
        // Success depends on finding any transactions, not pending ones. For example, two rows
        // with statuses A00 and another status give "0000" and one row, while a single non-A00 row
        // gives "0000" and an empty list.
        if(!pOrderPayTransPos.isEmpty()){
            // 过滤出查询到的 状态是待支付(A00)的 支付单信息
            List<PorderPayTransPo> payingTransPos = pOrderPayTransPos.stream().filter(bo -> bo.getOrderStatus().equals("A00")).collect(Collectors.toList());
            rspBO.setTransPos(payingTransPos);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        }
        return rspBO;
    }

    /**
     * Returns an error message, or null when the request is usable; at least one of outOrderId and
     * orderId must be non-empty.
     */
    private String validParam(PayQryStayCloseTransAtomReqBO payQryStayCloseTransAtomReqBO) {
        if(payQryStayCloseTransAtomReqBO==null){
            return "待关闭支付单查询服务入参对象不能为空";
        }else if(StringUtils.isEmpty(payQryStayCloseTransAtomReqBO.getOutOrderId()) && StringUtils.isEmpty(payQryStayCloseTransAtomReqBO.getOrderId())){
            return "待关闭支付单查询服务入参对象【outOrderId】和【orderId】不能同时为空";
        }
        return null;
    }
}
