/*
 * Stores and reads order-query records keyed by business id and outer order id through the
 * order-query mapper. Each method converts between the request, the persistence object and the
 * response by copying same-named properties. Required fields are checked first by private
 * validators that return a message or null. Failures are reported as respCode 8888 rather than
 * thrown.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryAddBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByConditionBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryDeleteBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQuerySingleBusiDataBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.dao.PayProOrderQueryMapper;
import com.zenronix.payment.pay.dao.po.PayProOrderQueryPo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 描述：订单查询
 *
 */
@Service
public class PayProOrderQueryBusiServiceImpl implements PayProOrderQueryBusiService {


    @Autowired
    private PayProOrderQueryMapper payProOrderQueryMapper;

    /**
     * Reports 0000 with a non-null list even when nothing matches. A null request leaves the query
     * object empty.
     */
    public PayProOrderQueryByConditionBusiRspBo queryOrderQueryByCondition(PayProOrderQueryBusiReqBo reqBo) {
        PayProOrderQueryByConditionBusiRspBo retBo = new PayProOrderQueryByConditionBusiRspBo();
        PayProOrderQueryPo qryPo = new PayProOrderQueryPo();
        if(reqBo!=null) BeanUtils.copyProperties(reqBo,qryPo);

        List<PayProOrderQueryPo> payProOrderQueryPos = payProOrderQueryMapper.queryOrderQueryByCondition(qryPo);
        List<PayProOrderQuerySingleBusiDataBo> orderQueryList = new ArrayList<>();
        retBo.setOrderQueryList(orderQueryList);
        if(payProOrderQueryPos!=null){
            for(PayProOrderQueryPo po:payProOrderQueryPos){
                PayProOrderQuerySingleBusiDataBo tmpBo = new PayProOrderQuerySingleBusiDataBo();
                BeanUtils.copyProperties(po,tmpBo);
                orderQueryList.add(tmpBo);
            }
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        return retBo;
    }

    @Override
    public PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo queryOrderQueryByBusiIdAndOutOrderId(PayProOrderQueryBusiReqBo reqBo) {
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo retBo = new PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo();
        //必填字段
        String validateArgStr = validateQueryByOutOrderAndBusiIdArg(reqBo);
        // Spring's StringUtils.isEmpty treats both null and the empty string as empty, so a
        // validator returning null means the input passed.
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        PayProOrderQueryPo qryPo = new PayProOrderQueryPo();
        // The whole request is copied, not just busiId and outOrderId, so any other properties it
        // carries are on the query object too.
        BeanUtils.copyProperties(reqBo,qryPo);
        List<PayProOrderQueryPo> payProOrderQueryPos = payProOrderQueryMapper.queryOrderQueryByCondition(qryPo);
        if(payProOrderQueryPos==null||payProOrderQueryPos.isEmpty()){
            retBo.setRespCode("8888");
            retBo.setRespDesc("未查询到记录"
                +"，入参(busiId="+reqBo.getBusiId()+",outOrderId="+reqBo.getOutOrderId()+")"
            );
            return retBo;
        }
        // Only the first row is returned. The reply does not show whether more rows matched.
        PayProOrderQueryPo payProOrderQueryPo = payProOrderQueryPos.get(0);
        BeanUtils.copyProperties(payProOrderQueryPo,retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        return retBo;
    }

    @Override
    public PayProOrderQueryAddBusiRspBo addOrderQuery(PayProOrderQueryBusiReqBo reqBo) {
        PayProOrderQueryAddBusiRspBo retBo = new PayProOrderQueryAddBusiRspBo();
        //必填性校验
        String validateArgStr = validateArgInsert(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        PayProOrderQueryPo insertPo = new PayProOrderQueryPo();
        BeanUtils.copyProperties(reqBo,insertPo);
        // The id comes from the sequence and is set after the copy, so the copy cannot replace it.
        insertPo.setId(PayProSequence.nextId());
        int insertRet = payProOrderQueryMapper.insertOrderQuery(insertPo);
        // Anything other than exactly one inserted row, zero or more, is reported as failure with
        // 8888.
        if(insertRet != 1){
            retBo.setRespCode("8888");
            retBo.setRespDesc("新增失败：mapper返回数值不为1");
            return retBo;
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("新增成功");
        return retBo;
    }

    public PayProOrderQueryDeleteBusiRspBo deleteByBusiIdAndOutOrderId(PayProOrderQueryBusiReqBo reqBo) {
        PayProOrderQueryDeleteBusiRspBo retBo = new PayProOrderQueryDeleteBusiRspBo();
        //必填字段
        String validateArgStr = validateQueryByOutOrderAndBusiIdArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        PayProOrderQueryPo deletePo = new PayProOrderQueryPo();
        BeanUtils.copyProperties(reqBo,deletePo);
        int i = payProOrderQueryMapper.deleteOrderQueryByBusiIdAndOutOrderId(deletePo);
        // Deletion must affect exactly one row. Zero matches or several matches both give 8888,
        // even if several rows were removed.
        if(i!=1){
            retBo.setRespCode("8888");
            retBo.setRespDesc("删除失败：mapper返回数值不为1");
            return retBo;
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("删除成功");
        return retBo;
    }



    //---------------------------------字段检验--------------------------------------//
    private String validateArgInsert(PayProOrderQueryBusiReqBo reqBo) {
        if(reqBo==null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "orderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getBusiId())){
            return "busiId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOutOrderId())){
            return "outOrderId不能为空";
        }
        return null;
    }

    /**
     * The same checks as the insert validator without orderId. Both lookup by busi id and outer
     * order id and delete use it, so changing it changes both.
     */
    private String validateQueryByOutOrderAndBusiIdArg(PayProOrderQueryBusiReqBo reqBo) {
        if(reqBo==null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getBusiId())){
            return "busiId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOutOrderId())){
            return "outOrderId不能为空";
        }
        return null;
    }

}
