/*
 * Creates a store for a merchant through a POST endpoint and returns the stored record. After
 * validateArg, the merchant must exist, have flag "1" and have at least one business-system
 * relation. The store is then inserted either with a generated id, or with the caller's storeId if
 * no store already uses it. The new store is re-read by id and its fields are copied into the
 * response. Rule failures return code 8888, while missing arguments throw BusinessException from
 * validateArg.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.InfoStoreAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.InfoStorePo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.InfoStoreCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreCreateWebRspBo;
import com.zenronix.payment.pay.web.service.InfoStoreCreateWebService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreCreateWebService")
public class InfoStoreCreateWebServiceImpl implements InfoStoreCreateWebService {

    private final static Logger log = LoggerFactory.getLogger(InfoStoreCreateWebServiceImpl.class);

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    @Autowired
    private InfoStoreAtomService infoStoreAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;


    @PostMapping("createStoreForMerchant")
    @Override
    public InfoStoreCreateWebRspBo createStoreForMerchant(@RequestBody InfoStoreCreateWebReqBo reqbo) {
        log.info("门店配置-店铺新增业务服务入参："+ JSON.toJSONString(reqbo));
        InfoStoreCreateWebRspBo rspBo = new InfoStoreCreateWebRspBo();
        // Must run before the Long.valueOf below so an empty merchantId is rejected first. A
        // non-numeric id still throws NumberFormatException out of the method.
        validateArg(reqbo);
        //1.根据商户id，校验商户是否存在(BS_MERCHANT_INFO)
        Long merchantId = Long.valueOf(reqbo.getMerchantId());
        MerChantInfoPo merchantPo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
        if(merchantPo==null){
            log.info("商户ID错误，在系统中无法查询到该商户ID："+reqbo.getMerchantId()+"的商户信息");
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增失败：该商户信息不存在");
            return rspBo;
        }
        // Only flag "1" counts as usable; any other value stops here with 8888.
        if(!merchantPo.getFlag().equals("1")){
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增失败：该商户状态不是正常使用状态");
            return rspBo;
        }
        //判断该商户是否配置业务系统，未配置不允许新增门店
        BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
        busiMerRelPo.setMerchantId(merchantId);
        // The condition carries only merchantId, so any one relation for this merchant is enough.
        List<BusiSystemMerchantRelPo> qryBusiMerL = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(busiMerRelPo);
        if(CollectionUtils.isEmpty(qryBusiMerL)){
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增门店失败：该商户尚未配置业务系统，无法新增门店");
            return rspBo;
        }
        //2.商户id(merchantId)，店铺名称（storeName）插入系统表BS_INFO_STORE
        if(StringUtils.isEmpty(reqbo.getStoreId())){
            //============不指定id新增============
            InfoStorePo po = new InfoStorePo();
            // With no storeId in the request, beforeCopy leaves storeId untouched, and
            // createInfoStore is left to assign it.
            beforeCopy(reqbo, po);
            //3..获取系统时间
            Date createDate = queryDBDateBusiService.getDBDate();
            if(!StringUtils.isEmpty(reqbo.getOperId())) {
                po.setCreateOperId(reqbo.getOperId());
            }
            po.setCreateTime(createDate);
            Long storeId = infoStoreAtomService.createInfoStore(po);
            // A null id is still reported as 0000, but the response then has no storeId and no
            // store fields.
            if(storeId==null){
                rspBo.setRspCode("0000");
                rspBo.setRspName("新增成功：未返回门店信息");
                return rspBo;
            }
            // The response id is read back from po, not from the returned storeId.
            rspBo.setStoreId(po.getStoreId().toString());
        } else {
            //============指定id新增============
            InfoStorePo qryStore = infoStoreAtomService.queryInfoStoreByStoreId(Long.valueOf(reqbo.getStoreId()));
            // An existing store with the requested id rejects the request before any insert.
            if(qryStore!=null){
                rspBo.setRspCode("8888");
                rspBo.setRspName("插入失败，门店id已存在，请换一个，或者不填入门店id");
                return rspBo;
            }
            InfoStorePo addpo = new InfoStorePo();
            beforeCopy(reqbo, addpo);
            if(!StringUtils.isEmpty(reqbo.getOperId())) {
                addpo.setCreateOperId(reqbo.getOperId());
            }
            addpo.setCreateTime(queryDBDateBusiService.getDBDate());
            Long storeId = infoStoreAtomService.createInfoStoreWithId(addpo);
            // StringUtils.isEmpty on a Long is true only when it is null.
            if( StringUtils.isEmpty(storeId)){
                rspBo.setRspCode("8888");
                rspBo.setRspName("门店新增失败");
                return rspBo;
            }
            rspBo.setStoreId(addpo.getStoreId().toString());
        }
        //4.根据该门店id，查询门店信息，返回数据
        InfoStorePo qryStoreById = infoStoreAtomService.queryInfoStoreByStoreId(Long.valueOf(rspBo.getStoreId()));
        if(qryStoreById == null ){
            rspBo.setRspCode("8888");
            rspBo.setRspName("门店新增失败，数据库中没有此门店的信息");
            return rspBo;
        }
        // copyProperties copies only same-named properties with assignable types. The Long
        // merchantId is therefore set as text on the next line, and storeId keeps the value set
        // earlier.
        BeanUtils.copyProperties(qryStoreById,rspBo);
        rspBo.setMerchantId(qryStoreById.getMerchantId().toString());
        rspBo.setRspCode("0000");
        rspBo.setRspName("门店新增成功");
        return rspBo;
    }


    /**
     * Copies matching properties from the request into the PO. It then sets merchantId parsed to a
     * Long, and sets storeId only when the request names one. For example, merchantId "12" with an
     * empty storeId gives merchantId 12L and leaves storeId untouched by this step.
     */
    private void beforeCopy(InfoStoreCreateWebReqBo reqbo, InfoStorePo po) {
        BeanUtils.copyProperties(reqbo,po);
        //合作商ID
        po.setMerchantId(Long.valueOf(reqbo.getMerchantId()));
        if(!StringUtils.isEmpty(reqbo.getStoreId())){
            po.setStoreId(Long.valueOf(reqbo.getStoreId()));
        }
    }


    /**
     * Checks three things in order, throwing BusinessException with RSP_CODE_PARA_NOT_NULL on the
     * first failure: a null request, an empty merchantId, an empty storeName. No query runs before
     * these checks pass.
     */
    private void validateArg(InfoStoreCreateWebReqBo reqbo){
        // For a non-String object, isEmpty is true only when it is null.
        if(StringUtils.isEmpty(reqbo)){
            log.info("门店配置-门店新增入参bo不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        if(StringUtils.isEmpty(reqbo.getMerchantId())){
            log.info("门店配置-门店新增入参bo的商户id(merchantId)不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户id不能为空");
        }
        if(StringUtils.isEmpty(reqbo.getStoreName())){
            log.info("门店配置-门店新增入参bo的店铺名称不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "门店名称不能为空");
        }
    }

}
