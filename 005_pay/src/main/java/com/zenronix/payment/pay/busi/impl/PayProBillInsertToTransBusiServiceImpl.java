/*
 * Turns downloaded bill lines into TransPaymentPO rows and writes them in one batch. Two batched
 * lookups run first, mapping type "01" ids to pay-request records and type "02" ids to refund
 * records. Each line whose typeOrderId starts with the configured project_name is then copied,
 * given a new PayProSequence id, filled with busiId and orderId from the matching map, and
 * collected. The response is a success object built before any work, so failures surface only as
 * exceptions.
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
import org.springframework.util.CollectionUtils;

@Service
public class PayProBillInsertToTransBusiServiceImpl implements PayProBillInsertToTransBusiService {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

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
        PayProBillInsertToTransBusiServiceRspBo rspBo = PayProRspUtil.generateSucRspBo(PayProBillInsertToTransBusiServiceRspBo.class);
        List<PayBillAbleDownloadRspDataBo> dataBos = reqBo.getDataBos();
        // Both lookups cover every line, including those from other environments, because the
        // prefix filter is applied only in the loop below.
        Map<String, PorderPayTransPo> payMap = queryPayOrder(dataBos);
        Map<String, PorderRefundTransPo> refundMap = queryRefundOrder(dataBos);
        // 组装成Po
        List<TransPaymentPO> poList = new ArrayList<>(dataBos.size());
        for (PayBillAbleDownloadRspDataBo dataBo : dataBos) {
            // 订单号不以本项目名开头的不是本环境的数据，这里记录日志，不插入
            if (!dataBo.getTypeOrderId().startsWith(projectName)) {
                LOGGER.info("该订单【{}】不是本环境的订单，故不记录", dataBo.getTypeOrderId());
                continue;
            }
            TransPaymentPO insertPo = new TransPaymentPO();
            BeanUtils.copyProperties(dataBo, insertPo);
            // The id is drawn only for lines that pass the prefix check, so skipped lines consume
            // no sequence values.
            insertPo.setId(PayProSequence.nextId());
            // orderType 类型，01:缴费，02:退款
            if ("01".equals(dataBo.getOrderType())) {
                // When no stored record matches, busiId and orderId stay as copied from the bill
                // line and the row is still inserted. Order types other than "01" and "02" are
                // likewise inserted without enrichment.
                if (payMap.get(dataBo.getTypeOrderId()) != null) {
                    insertPo.setBusiId(payMap.get(dataBo.getTypeOrderId()).getBusiId());
                    insertPo.setOrderId(payMap.get(dataBo.getTypeOrderId()).getOrderId());
                }
            } else if ("02".equals(dataBo.getOrderType())) {
                if (refundMap.get(dataBo.getTypeOrderId()) != null) {
                    insertPo.setBusiId(refundMap.get(dataBo.getTypeOrderId()).getBusiId());
                    insertPo.setOrderId(refundMap.get(dataBo.getTypeOrderId()).getOrderId());
                }
            }

            // The payment-institution object is stored as its JSON text; when it is null, the
            // field is left unset.
            if (dataBo.getPaymentInsObj() != null) {
                insertPo.setPaymentInsValueJson(JSON.toJSONString(dataBo.getPaymentInsObj()));
            }
            poList.add(insertPo);
        }
        // The batch insert runs only when at least one line qualified, so an all-skipped or empty
        // input makes no database write.
        if (!CollectionUtils.isEmpty(poList)) {
            transPaymentMapper.insertBatch(poList);
        }
        return rspBo;
    }

    /**
     * Collects type "02" ids and returns their refund records keyed by refundOrderId. An empty id
     * list skips the query, and duplicate keys keep the last record returned.
     */
    private Map<String, PorderRefundTransPo> queryRefundOrder(List<PayBillAbleDownloadRspDataBo> dataBos) {
        List<String> refundDatas = dataBos.stream().filter(data -> "02".equals(data.getOrderType())).map(PayBillAbleDownloadRspDataBo::getTypeOrderId).collect(Collectors.toList());
        Map<String, PorderRefundTransPo> refundMap = new HashMap<>(refundDatas.size());
        if (refundDatas.isEmpty()) {
            return refundMap;
        }
        List<PorderRefundTransPo> porderRefundTransPos = porderRefundTransMapper.queryOrderByRefundIds(refundDatas);
        for (PorderRefundTransPo transPo : porderRefundTransPos) {
            refundMap.put(transPo.getRefundOrderId(), transPo);
        }
        return refundMap;
    }

    /**
     * Same pattern for type "01" ids, keyed by payOrderId, with the query skipped when there are
     * no pay lines.
     */
    private Map<String, PorderPayTransPo> queryPayOrder(List<PayBillAbleDownloadRspDataBo> dataBos) {
        List<String> payDatas = dataBos.stream().filter(data -> "01".equals(data.getOrderType())).map(PayBillAbleDownloadRspDataBo::getTypeOrderId).collect(Collectors.toList());
        Map<String, PorderPayTransPo> payMap = new HashMap<>(payDatas.size());
        if (payDatas.isEmpty()) {
            return payMap;
        }
        List<PorderPayTransPo> porderPayTransPos = porderPayTransMapper.listOrdersByPayOrderList(payDatas);
        for (PorderPayTransPo transPo : porderPayTransPos) {
            payMap.put(transPo.getPayOrderId(), transPo);
        }
        return payMap;
    }
}
