/*
 * Copies bill rows that the caller has already mapped to trans_payment fields into the unified
 * transaction table. Before the loop, queryPayOrder and queryRefundOrder each run one batch query
 * for all pay ("01") or refund ("02") ids in the batch and index the results by id. The loop then
 * drops rows whose typeOrderId lacks this deployment's project prefix, fills busiId and orderId
 * from the matching map, and batch-inserts what remains.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.PayProBillInsertToTransBusiService;
import com.zenronix.payment.pay.busi.bo.PayProBillInsertToTransBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillInsertToTransBusiServiceRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.PorderRefundTransMapper;
import com.zenronix.payment.pay.dao.TransPaymentMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.dao.po.TransPaymentPO;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 专业账单入统一交易
 */
@Service
public class PayProBillInsertToTransBusiServiceImpl implements PayProBillInsertToTransBusiService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Prefix that marks orders created by this deployment; rows whose typeOrderId does not start
     * with it are skipped.
     */
    @Value("${project_name}")
    private String projectName;
    @Autowired
    private TransPaymentMapper transPaymentMapper;
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Autowired
    private PorderRefundTransMapper porderRefundTransMapper;

    @Override
    public PayProBillInsertToTransBusiServiceRspBo insertTrans(PayProBillInsertToTransBusiServiceReqBo reqBo) {
        PayProBillInsertToTransBusiServiceRspBo rspBo =PayProRspUtil.generateSucRspBo(PayProBillInsertToTransBusiServiceRspBo.class);
        //1、入参是上游给trans_payment赋值后的Bo数据列表
        List<PayBillAbleDownloadRspDataBo> dataBos=reqBo.getDataBos();
        // Both lookups run before the prefix filter, so their queries also include ids that the
        // loop later skips.
        Map<String,PorderPayTransPo>  payMap=queryPayOrder(dataBos);
        Map<String,PorderRefundTransPo> refundMap=queryRefundOrder(dataBos);
        //2、根据业务Id从不同业务表查对应业务表Po:PayOrder或者RefundOrder.然后赋值
        List<TransPaymentPO> poList=new ArrayList<>(dataBos.size());
        for(PayBillAbleDownloadRspDataBo dataBo :dataBos){
            //2.1如果不是本项目单号，则不插入统一交易
            if(!dataBo.getTypeOrderId().startsWith(projectName)){
                LOGGER.info("该订单【{}】不是本环境的订单，故不记录",dataBo.getTypeOrderId());
                continue;
            }
            TransPaymentPO insertPo=new TransPaymentPO();
            // Spring copies only properties whose names and types match; fields with no match on
            // the source stay unset.
            BeanUtils.copyProperties(dataBo,insertPo);
            // Each inserted row gets a fresh id from the sequence, never the source row's id.
            insertPo.setId(PayProSequence.nextId());
            // Rows of any other order type, or with no matching order, are still inserted, with
            // busiId and orderId left as the property copy set them.
            if("01".equals(dataBo.getOrderType())){
                if(payMap.get(dataBo.getTypeOrderId()) != null){
                    insertPo.setBusiId(payMap.get(dataBo.getTypeOrderId()).getBusiId());
                    insertPo.setOrderId(payMap.get(dataBo.getTypeOrderId()).getOrderId());
                }
            }else if ("02".equals(dataBo.getOrderType())){
                if(refundMap.get(dataBo.getTypeOrderId())!=null){
                    insertPo.setBusiId(refundMap.get(dataBo.getTypeOrderId()).getBusiId());
                    insertPo.setOrderId(refundMap.get(dataBo.getTypeOrderId()).getOrderId());
                }
            }
            // The institution's raw object is kept as a JSON string; without one the column is
            // left as copied.
            if(dataBo.getPaymentInsObj()!=null){
                insertPo.setPaymentInsValueJson(JSON.toJSONString(dataBo.getPaymentInsObj()));
            }
            poList.add(insertPo);
        }
        // The batch insert is skipped when nothing passed the filter.
        if (!poList.isEmpty()) {
            transPaymentMapper.insertBatch(poList);
        }
        return rspBo;
    }
    //退款
    private Map<String,PorderRefundTransPo> queryRefundOrder(List<PayBillAbleDownloadRspDataBo> dataBos) {
        // A refund row whose typeOrderId is null still goes into the id list, while the loop's
        // startsWith call would throw on it.
        List<String> refundDatas=dataBos.stream().filter(data-> "02".equals(data.getOrderType())).map(PayBillAbleDownloadRspDataBo::getTypeOrderId).collect(Collectors.toList());
        Map<String,PorderRefundTransPo> refundMap = new HashMap<>(refundDatas.size());
        if (refundDatas.isEmpty()){
            return refundMap;
        }
        List<PorderRefundTransPo> porderRefundTransPos = porderRefundTransMapper.queryOrderByRefundIds(refundDatas);
        for (PorderRefundTransPo transPo:porderRefundTransPos) {
            // Keyed by refundOrderId, which matches typeOrderId in the loop; if two rows share an
            // id, the later one replaces the earlier.
            refundMap.put(transPo.getRefundOrderId(),transPo);
        }
        return refundMap;
    }

    private Map<String,PorderPayTransPo> queryPayOrder(List<PayBillAbleDownloadRspDataBo> dataBos){
        List<String> payDatas=dataBos.stream().filter(data-> "01".equals(data.getOrderType())).map(PayBillAbleDownloadRspDataBo::getTypeOrderId).collect(Collectors.toList());
        Map<String,PorderPayTransPo> payMap=new HashMap<>(payDatas.size());
        if(payDatas.isEmpty()){
            return payMap;
        }
        List<PorderPayTransPo> porderPayTransPos=porderPayTransMapper.listOrdersByPayOrderList(payDatas);
        for(PorderPayTransPo transPo:porderPayTransPos){
            // Keyed by payOrderId, the pay-side counterpart of refundOrderId above.
            payMap.put(transPo.getPayOrderId(),transPo);
        }
        return payMap;
    }
}
