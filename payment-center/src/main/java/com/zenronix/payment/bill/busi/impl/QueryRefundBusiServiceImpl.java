/*
 * Each public method hands its filters to PorderRefundTransMapper and turns the rows it gets back
 * into response objects. The single-row lookups end in null when nothing matches, and the list
 * lookups end in a new, caller-owned ArrayList. listDrdsGroupNames returns the mapper's result as
 * it is. The injected mapper is the only state, so the methods can be called in any order.
 */
package com.zenronix.payment.bill.busi.impl;

import com.ohaotian.plugin.base.bo.TopologyBO;
import com.zenronix.payment.bill.busi.QueryRefundBusiService;
import com.zenronix.payment.bill.busi.bo.QueryRefundRspBO;
import com.zenronix.payment.bill.busi.bo.QueryRefundTransByGroupNameReqBO;
import com.zenronix.payment.pay.dao.PorderRefundTransMapper;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Read-only lookups of refund transactions. Each row is copied into a QueryRefundRspBO by matching
 * property names.
 */
@Service("queryRefundBusiService")
public class QueryRefundBusiServiceImpl implements QueryRefundBusiService {

    /**
     * The one collaborator that every method goes through; the class keeps no other state between
     * calls.
     */
    @Autowired
    private PorderRefundTransMapper porderRefundTransMapper;

    @Override
    public QueryRefundRspBO queryByRefundOrderId(String refundOrderId) {
        // The mapper takes a whole PO as its parameter, so a probe object is built with only the
        // refund order id set and every other field left at its default.
        PorderRefundTransPo reqPO = new PorderRefundTransPo();
        reqPO.setRefundOrderId(refundOrderId);
        PorderRefundTransPo rspPO = porderRefundTransMapper.getOrderRfundTransByRefundOrderId(reqPO);

        // Returns null when no refund row matches.
        if (null == rspPO) {
            return null;
        }
        QueryRefundRspBO rspBO = new QueryRefundRspBO();
        // Properties are matched by name and assignable type. Fields that exist on only one side
        // stay at the response object's defaults.
        BeanUtils.copyProperties(rspPO, rspBO);

        return rspBO;
    }

    /**
     * Looks up by the numeric order id instead of the refund order id. The mapper returns a single
     * PO here, not a list.
     */
    public QueryRefundRspBO queryRefund(Long orderId) {
        PorderRefundTransPo rspPO = porderRefundTransMapper.queryLastRecordByOrderId(orderId);

        // Returns null when no row matches.
        if (null == rspPO) {
            return null;
        }
        QueryRefundRspBO rspBO = new QueryRefundRspBO();
        BeanUtils.copyProperties(rspPO, rspBO);

        return rspBO;
    }

    @Override
    public List<QueryRefundRspBO> listByOrderId(Long orderId) {
        // A null result and an empty result from the mapper take the same path below.
        List<PorderRefundTransPo> pos = porderRefundTransMapper.listSuccessByOrderId(orderId);
        // Unlike the pay-side listByOrderId, this returns an empty list rather than null when
        // nothing matches.
        if (pos != null && pos.size() >= 1) {
            // Sized to the row count, and filled in the mapper's row order.
            List<QueryRefundRspBO> bos = new ArrayList<>(pos.size());
            for (PorderRefundTransPo po : pos) {
                QueryRefundRspBO bo = new QueryRefundRspBO();
                BeanUtils.copyProperties(po, bo);
                bos.add(bo);
            }
            return bos;
        }
        // Callers always get a list here, never null.
        return new ArrayList<>();
    }

    @Override
    public LinkedList<TopologyBO> listDrdsGroupNames() {
        // The mapper's LinkedList is handed straight to the caller with no copy, and a null from
        // the mapper is passed on unchanged.
        return porderRefundTransMapper.listDrdsGroupNames();
    }

    @Override
    public List<QueryRefundRspBO> listSuccessTransByGroupName(QueryRefundTransByGroupNameReqBO reqBO, String payOrderIdLikeprojectName) {
        // reqBO must be non-null, because its getters are called directly. The pattern argument is
        // passed to the mapper unchanged as the last filter.
        List<PorderRefundTransPo> pos = porderRefundTransMapper.listSuccessTransByGroupName(reqBO.getPayMethods(), reqBO.getMerchantIds(), reqBO.getBillDate(),
                reqBO.getGroupName(), payOrderIdLikeprojectName);
        // Returns an empty list, never null, when the mapper finds no rows.
        if (pos != null && pos.size() >= 1) {
            List<QueryRefundRspBO> bos = new ArrayList<>(pos.size());
            for (PorderRefundTransPo po : pos){
                QueryRefundRspBO bo = new QueryRefundRspBO();
                BeanUtils.copyProperties(po, bo);
                bos.add(bo);
            }
            return bos;
        }
        return new ArrayList<>();
    }

    @Override
    public List<QueryRefundRspBO> listSuccessTransSingleDataBase(QueryRefundTransByGroupNameReqBO reqBO, String payOrderIdLikeprojectName) {
        // Same filters as the group-name listing, but no group name is passed to the mapper.
        List<PorderRefundTransPo> pos = porderRefundTransMapper.listSuccessTransSingleDataBase(reqBO.getPayMethods(),reqBO.getMerchantIds(),reqBO.getBillDate(),payOrderIdLikeprojectName);
        // Same null-or-empty check as the other listings, so no rows gives an empty list.
        if (pos != null && pos.size() >= 1) {
            List<QueryRefundRspBO> bos = new ArrayList<>(pos.size());
            for (PorderRefundTransPo po : pos) {
                QueryRefundRspBO bo = new QueryRefundRspBO();
                BeanUtils.copyProperties(po, bo);
                bos.add(bo);
            }
            return bos;
        }
        return new ArrayList<>();
    }
}
