/*
 * Reads pay-center merchant records and maps them into response objects. The condition query
 * passes a copy of the request to the cache-backed merchant query service and wraps every result.
 * The by-id query reuses the condition query with only merchantId set and returns the first match.
 * The add and delete methods return null.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayProMerchantQueryCacheAtomService;
import com.zenronix.payment.pay.busi.PayProMerchantBusiService;
import com.zenronix.payment.pay.busi.bo.PayProMerchantAddRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiQryByIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiQryListRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiQrySingleDataBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantDeleteRspBo;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：商户管理表
 *
 */
@Service
public class PayProMerchantBusiServiceImpl implements PayProMerchantBusiService {


    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private PayProMerchantQueryCacheAtomService payProMerchantQueryCacheAtomService;

    /**
     * Always reports 0000 with a non-null list, even when no merchant matches or the service
     * returns null.
     */
    public PayProMerchantBusiQryListRspBo queryMerchantsByCondition(PayProMerchantBusiReqBo reqBo) {
        PayProMerchantBusiQryListRspBo retBo = new PayProMerchantBusiQryListRspBo();
        MerChantInfoPo qryPo = new MerChantInfoPo();
        // Spring's copyProperties copies the properties that share a name and type. With a null
        // request the query object stays empty.
        if(reqBo!=null) BeanUtils.copyProperties(reqBo,qryPo);

        List<PayProMerchantBusiQrySingleDataBo> merchantList = new ArrayList<>();
        retBo.setMerchantList(merchantList);
        List<MerChantInfoPo> merChantInfoPos = payProMerchantQueryCacheAtomService.queryMerchantWithCache(qryPo);
        if(merChantInfoPos!=null){
            for(MerChantInfoPo po:merChantInfoPos){
                PayProMerchantBusiQrySingleDataBo tbo = new PayProMerchantBusiQrySingleDataBo();
                // Each stored record becomes a separate response item by property copy, so fields
                // missing from the data object are dropped.
                BeanUtils.copyProperties(po,tbo);
                merchantList.add(tbo);
            }
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");

        return retBo;
    }

    public PayProMerchantAddRspBo addMerchant(PayProMerchantBusiReqBo reqBo) {
        return null;
    }

    public PayProMerchantDeleteRspBo deleleMerchantById(Long merchantId) {
        return null;
    }


    @Override
    public PayProMerchantBusiQryByIdBusiRspBo queryMerchantByMerchantId(Long merchantId) {
        PayProMerchantBusiQryByIdBusiRspBo retBo = new PayProMerchantBusiQryByIdBusiRspBo();
        // A null id is answered with 8888 before any query, because the condition query would
        // otherwise run with no merchant filter set.
        if(merchantId==null){
            retBo.setRespCode("8888");
            retBo.setRespDesc("查询失败，merchantId不能为空");
            return retBo;
        }
        PayProMerchantBusiReqBo reqBo = new PayProMerchantBusiReqBo();
        reqBo.setMerchantId(merchantId);
        PayProMerchantBusiQryListRspBo payProMerchantBusiQryListRspBo = queryMerchantsByCondition(reqBo);
        if(!"0000".equals(payProMerchantBusiQryListRspBo.getRespCode())){
            retBo.setRespCode("8888");
            retBo.setRespDesc("查询失败:"+payProMerchantBusiQryListRspBo.getRespDesc());
            return retBo;
        }
        // No match gives 8888 with its own message. If several records match, only the first is
        // returned.
        if(payProMerchantBusiQryListRspBo.getMerchantList().isEmpty()){
            retBo.setRespCode("8888");
            retBo.setRespDesc("查询失败，未查询到商户信息");
            return retBo;
        }
        PayProMerchantBusiQrySingleDataBo payProMerchantBusiQrySingleDataBo = payProMerchantBusiQryListRspBo.getMerchantList().get(0);
        // Copying into the response first and setting the codes afterwards keeps any same-named
        // code fields on the data object from showing up in the reply.
        BeanUtils.copyProperties(payProMerchantBusiQrySingleDataBo,retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("查询成功");
        return retBo;
    }


}
