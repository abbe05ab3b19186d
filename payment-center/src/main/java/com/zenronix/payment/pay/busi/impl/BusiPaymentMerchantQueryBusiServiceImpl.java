/*
 * Looks up links between merchant ids and payment-side merchant and institution ids through up to
 * three independent searches: by business system id, by merchant id and by payment merchant id.
 * Each search whose key is present in the request runs, in that order, and appends its hits to one
 * shared collection. That collection becomes the response list, or the reply is an 8888 empty
 * result when nothing was found. The business-id search first asks the system-merchant mapper for
 * merchant id strings, then queries the relation mapper once per id.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.BusiPaymentMerchantQueryBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantInfoBusiBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiRspBO;
import com.zenronix.payment.pay.dao.BusiPaymentMerchantRelMapper;
import com.zenronix.payment.pay.dao.BusiSystemMerchantRelMapper;
import com.zenronix.payment.pay.dao.po.BusiPaymentMerchantRelPO;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 查询支付商户关系表
 */
@Service("busiPaymentMerchantQueryBusiService")
public class BusiPaymentMerchantQueryBusiServiceImpl implements BusiPaymentMerchantQueryBusiService {

    private BusiPaymentMerchantRelMapper busiPaymentMerchantRelMapper;
    private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
    @Autowired
    public BusiPaymentMerchantQueryBusiServiceImpl(BusiPaymentMerchantRelMapper busiPaymentMerchantRelMapper,
                                                   BusiSystemMerchantRelMapper busiSystemMerchantRelMapper) {
        this.busiPaymentMerchantRelMapper = busiPaymentMerchantRelMapper;
        this.busiSystemMerchantRelMapper = busiSystemMerchantRelMapper;
    }


    /**
     * @description: 查询支付商户关系表
     * @param: BusiPaymentMerchantQueryBusiReqBO
     * @return: BusiPaymentMerchantQueryBusiRspBO
     */
    @Override
    public BusiPaymentMerchantQueryBusiRspBO query(BusiPaymentMerchantQueryBusiReqBO reqBO) {

        BusiPaymentMerchantQueryBusiRspBO rspBO = new BusiPaymentMerchantQueryBusiRspBO();

        // Shared accumulator filled by the helper methods. Duplicates are removed only inside each
        // helper, so a row found by two searches appears twice. The 16 is only the starting
        // capacity.
        Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList = new ArrayList<>(16);

        // The three criteria are not exclusive: a request carrying both busiId and merchantId runs
        // both searches and returns the combined hits.
        if (reqBO.getBusiId() != null) {
            findByBusiId(merchantInfoList, reqBO.getBusiId());
        }

        if (reqBO.getMerchantId() != null) {
            findByMerchantId(merchantInfoList, reqBO);
        }

        if (reqBO.getPaymentMchId() != null) {
            findByPaymentMchId(merchantInfoList, reqBO.getPaymentMchId());
        }

        // Also reached when the request gave no search key at all, since then none of the helpers
        // ran.
        if (merchantInfoList.size() == 0) {
            rspBO.setRspCode("8888");
            rspBO.setRspName("查询结果为空");
            return rspBO;
        }

        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        rspBO.setMerchantInfoList(merchantInfoList);

        return rspBO;
    }


    /**
     * @description: 根据busiId查找业务系统商户id
     * @param: merchantInfoList
     * @param: busiId
     * @return: void
     */

    private void findByBusiId(Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList, Long busiId) {
        BusiSystemMerchantRelPo busiSystemMerchantRelPo = new BusiSystemMerchantRelPo();
        busiSystemMerchantRelPo.setBusiId(busiId);
        List<String> busiMchList = busiSystemMerchantRelMapper.queryMerchantIdRelBusiSystem(busiSystemMerchantRelPo);
        // A business id with no linked merchants leaves the list unchanged.
        if (busiMchList == null || busiMchList.size() < 1) {
            return;
        }
        // The set collapses rows that are equal by the BO's equals and hashCode, across all
        // merchant ids, before they are appended.
        Set<BusiPaymentMerchantInfoBusiBO> mchSet = new HashSet<>(busiMchList.size() * 4);
        for (String mch : busiMchList) {
            BusiPaymentMerchantRelPO reqPO = new BusiPaymentMerchantRelPO();
            // Stored ids are strings. A non-numeric one makes Long.parseLong throw
            // NumberFormatException, which escapes query uncaught.
            reqPO.setMerchantId(Long.parseLong(mch));
            List<BusiPaymentMerchantRelPO> pos = busiPaymentMerchantRelMapper.query(reqPO);
            if (pos == null || pos.size() < 1) {
                continue;
            }
            for (BusiPaymentMerchantRelPO po : pos) {
                BusiPaymentMerchantInfoBusiBO bo = new BusiPaymentMerchantInfoBusiBO();
                bo.setMerchantId(po.getMerchantId());
                bo.setPaymentMchId(po.getPaymentMchId());
                bo.setPaymentInsId(po.getPaymentInsId());
                mchSet.add(bo);
            }
        }
        merchantInfoList.addAll(mchSet);
    }

    /**
     * @description: 根据商户id查找支付系统商户id
     * @param: merchantInfoList
     * @param: reqBO
     * @return: void
     */
    private void findByMerchantId(Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList, BusiPaymentMerchantQueryBusiReqBO reqBO) {
        BusiPaymentMerchantRelPO reqPO = new BusiPaymentMerchantRelPO();
        reqPO.setMerchantId(reqBO.getMerchantId());
        // paymentInsId from the request is passed along with merchantId as an extra query
        // criterion, and is null when the request leaves it out.
        reqPO.setPaymentInsId(reqBO.getPaymentInsId());
        List<BusiPaymentMerchantRelPO> pos = busiPaymentMerchantRelMapper.query(reqPO);
        if (pos == null || pos.size() < 1) {
            return;
        }
        Set<BusiPaymentMerchantInfoBusiBO> mchSet = new HashSet<>(pos.size());
        for (BusiPaymentMerchantRelPO po : pos) {
            BusiPaymentMerchantInfoBusiBO bo = new BusiPaymentMerchantInfoBusiBO();
            bo.setMerchantId(po.getMerchantId());
            bo.setPaymentInsId(po.getPaymentInsId());
            bo.setPaymentMchId(po.getPaymentMchId());
            mchSet.add(bo);
        }
        merchantInfoList.addAll(mchSet);
    }
    /**
     * @description: 根据支付系统商户id查找商户id
     * @param: merchantInfoList
     * @param: paymentMchId
     * @return: void
     */
    private void findByPaymentMchId(Collection<BusiPaymentMerchantInfoBusiBO> merchantInfoList, String paymentMchId) {
        BusiPaymentMerchantRelPO reqPO = new BusiPaymentMerchantRelPO();
        reqPO.setPaymentMchId(paymentMchId);
        List<BusiPaymentMerchantRelPO> pos = busiPaymentMerchantRelMapper.query(reqPO);
        if (pos == null || pos.size() < 1) {
            return;
        }
        // Only distinct merchant ids are kept. For example, two relation rows for merchant 7 with
        // different institutions yield a single BO. BOs from this path carry merchantId alone, and
        // their payment fields stay unset.
        Set<Long> mchSet = new HashSet<>(pos.size());
        for (BusiPaymentMerchantRelPO po : pos) {
            mchSet.add(po.getMerchantId());
        }
        for (Long mch : mchSet) {
            BusiPaymentMerchantInfoBusiBO bo = new BusiPaymentMerchantInfoBusiBO();
            bo.setMerchantId(mch);
            merchantInfoList.add(bo);
        }

    }

}
