/*
 * Reads payment transaction rows through PorderPayTransMapper and returns them as
 * QueryPayTransRspBO objects, each filled by Spring's BeanUtils.copyProperties, which copies
 * same-named, type-compatible properties from the persistence object. The single-row lookups put
 * the key into an otherwise empty PorderPayTransPo and return null when nothing matches. The list
 * queries handle empty results in two ways: queryPayTrans, listPayTrans and listByOrderId return
 * null, while the two success-by-bill-date queries return an empty ArrayList, so callers must
 * check for the right case.
 */
package com.zenronix.payment.bill.busi.impl;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.zenronix.payment.bill.busi.QueryPayTransBusiService;
import com.zenronix.payment.bill.busi.bo.QueryPayTransByGroupNameReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransReqBO;
import com.zenronix.payment.bill.busi.bo.QueryPayTransRspBO;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("queryPayTransBusiService")
public class QueryPayTransBusiServiceImpl implements QueryPayTransBusiService {

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Override
    public QueryPayTransRspBO queryByPayOrderId(String payOrderId) {
        // The mapper takes a whole PO as its query argument, so only payOrderId is set on an
        // otherwise empty object.
        PorderPayTransPo reqPO = new PorderPayTransPo();
        reqPO.setPayOrderId(payOrderId);
        PorderPayTransPo rspPO = porderPayTransMapper.getOrderPayTransByPayOrderId(reqPO);

        if (rspPO == null) {
            return null;
        }
        QueryPayTransRspBO rspBO = new QueryPayTransRspBO();
        BeanUtils.copyProperties(rspPO, rspBO);

        return rspBO;
    }

    public Collection<QueryPayTransRspBO> queryPayTrans(QueryPayTransReqBO queryPayTransReqBO) {
        // Filters by pay methods, status and trade time from the request BO; a null request throws
        // NullPointerException here.
        List<PorderPayTransPo> payTransPos = porderPayTransMapper.queryPayTrans(queryPayTransReqBO.getPayMethods(), queryPayTransReqBO.getStatus(),
                queryPayTransReqBO.getTradeTime());
        // A null and an empty mapper result both lead to a null return, never to an empty
        // collection.
        if (payTransPos == null || payTransPos.size() < 1) {
            return null;
        }
        Collection<QueryPayTransRspBO> payTransBos = new ArrayList<>(payTransPos.size());
        QueryPayTransRspBO queryPayTransRspBO = null;
        for (PorderPayTransPo payTransPo : payTransPos) {
            // A fresh BO is created for each row because the collection holds references; reusing
            // one object would leave every element equal to the last row.
            queryPayTransRspBO = new QueryPayTransRspBO();
            BeanUtils.copyProperties(payTransPo, queryPayTransRspBO);
            payTransBos.add(queryPayTransRspBO);
        }
        return payTransBos;
    }

    public Collection<QueryPayTransRspBO> listPayTrans(QueryPayTransReqBO reqBO) {
        // Uses the same conversion as queryPayTrans but has no pay-method filter.
        List<PorderPayTransPo> pos = porderPayTransMapper.listPayTrans(reqBO.getStatus(), reqBO.getTradeTime());
        if (pos == null || pos.size() < 1) {
            return null;
        }

        Collection<QueryPayTransRspBO> bos = new ArrayList<>(pos.size());
        for (PorderPayTransPo po : pos) {
            QueryPayTransRspBO bo = new QueryPayTransRspBO();
            BeanUtils.copyProperties(po, bo);
            bos.add(bo);
        }
        return bos;
    }

    public QueryPayTransRspBO queryByOrderId(Long orderId) {
        PorderPayTransPo reqPO = new PorderPayTransPo();
        // The lookup object is keyed by orderId instead of payOrderId.
        reqPO.setOrderId(orderId);
        PorderPayTransPo rspPO = porderPayTransMapper.getOrderPayTransByOrderId(reqPO);

        if (rspPO == null) {
            return null;
        }
        QueryPayTransRspBO rspBO = new QueryPayTransRspBO();
        BeanUtils.copyProperties(rspPO, rspBO);

        return rspBO;
    }

    @Override
    public List<QueryPayTransRspBO> listByOrderId(Long orderId) {
        // Returns null when the mapper finds no rows, otherwise one BO per row in the mapper's
        // order.
        List<PorderPayTransPo> pos = porderPayTransMapper.listSuccessByOrderId(orderId);
        if (pos == null || pos.size() < 1) {
            return null;
        }

        List<QueryPayTransRspBO> bos = new ArrayList<>(pos.size());
        for (PorderPayTransPo po : pos) {
            QueryPayTransRspBO bo = new QueryPayTransRspBO();
            BeanUtils.copyProperties(po, bo);
            bos.add(bo);
        }
        return bos;
    }

    @Override
    public LinkedList<TopologyBO> listDrdsGroupNames() {
        // The mapper's list is returned as-is; the TopologyBO entries are neither copied nor
        // converted.
        return porderPayTransMapper.listDrdsGroupNames();
    }

    @Override
    public List<QueryPayTransRspBO> listSuccessTransByGroupName(QueryPayTransByGroupNameReqBO reqBO, String payOrderIdLikeprojectName) {
        // Queries the shard group named in the request; payOrderIdLikeprojectName is passed
        // unchanged to the mapper as a further filter.
        List<PorderPayTransPo> pos = porderPayTransMapper.listSuccessTransByGroupName(reqBO.getPayMethods(), reqBO.getMerchantIds(), reqBO.getBillDate(),
                reqBO.getGroupName(), payOrderIdLikeprojectName);
        if (pos != null && pos.size() >= 1) {
            List<QueryPayTransRspBO> bos = new ArrayList<>(pos.size());
            for (PorderPayTransPo po : pos){
                QueryPayTransRspBO bo = new QueryPayTransRspBO();
                BeanUtils.copyProperties(po, bo);
                bos.add(bo);
            }
            return bos;
        }
        // Here a null or empty result becomes an empty list, so callers can iterate without a null
        // check.
        return new ArrayList<>();
    }

    @Override
    public List<QueryPayTransRspBO> listSuccessTransSingleDatabase(QueryPayTransByGroupNameReqBO reqBO, String payOrderIdLikeprojectName) {
        // Runs the same query without a group name; conversion and empty handling match
        // listSuccessTransByGroupName.
        List<PorderPayTransPo> pos = porderPayTransMapper.listSuccessTransSingleDatabase(reqBO.getPayMethods(),reqBO.getMerchantIds(),reqBO.getBillDate(),payOrderIdLikeprojectName);
        if (pos != null && pos.size() >= 1){
            List<QueryPayTransRspBO> bos = new ArrayList<>(pos.size());
            for (PorderPayTransPo po : pos){
                QueryPayTransRspBO bo = new QueryPayTransRspBO();
                BeanUtils.copyProperties(po,bo);
                bos.add(bo);
            }
            return bos;
        }
        return new ArrayList<>();
    }
}
