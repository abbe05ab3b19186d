/*
 * Handles a POST that updates a store's details under a merchant. It first validates the required
 * fields. It then checks, in order, that the merchant exists, that its flag is "1", that it has at
 * least one business-system relation, and that the store belongs to it; the first failed check
 * returns code 8888 without writing anything. Only after all checks pass is the store row updated
 * from the request and re-read by store id to fill the response, which gets code 0000 when at
 * least one row was updated.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.InfoStoreAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.InfoStorePo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.InfoStoreUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreUpdateWebRspBo;
import com.zenronix.payment.pay.web.service.InfoStoreUpdateWebService;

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

/**
 * Exposed under a versioned path ending in the service interface name; each mapped method is a
 * POST taking a JSON body.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreUpdateWebService")
public class InfoStoreUpdateWebServiceImpl implements InfoStoreUpdateWebService {

    private static final Logger log = LoggerFactory.getLogger(InfoStoreUpdateWebServiceImpl.class);

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private InfoStoreAtomService infoStoreAtomService;
    @Autowired
    private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    /**
     * 门店配置-店铺更新业务服务
     */
    @Override
    @PostMapping("updateInfoStore")
    public InfoStoreUpdateWebRspBo updateInfoStore(@RequestBody InfoStoreUpdateWebReqBo reqbo) {
        log.info("门店配置-店铺更新业务服务入参：" + JSON.toJSONString(reqbo));
        InfoStoreUpdateWebRspBo rspBo = new InfoStoreUpdateWebRspBo();
        // Validation failures raise BusinessException rather than returning a response, so they
        // leave this method before any lookup.
        validateArg(reqbo);
        //查询该商户id是否已经存在
        Long merchantId = Long.valueOf(reqbo.getMerchantId());
        MerChantInfoPo merResultPo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
        if(merResultPo == null){
            log.info("门店配置-店铺更新失败：该商户不存在");
            rspBo.setRspCode("8888");
            rspBo.setRspName("该商户信息不存在，无法修改门店信息");
            return rspBo;
        }

        //判断商户状态是否为正常使用状态
        if(!merResultPo.getFlag().equals("1") ){
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增失败：该商户状态不是正常使用状态");
            return rspBo;
        }
        //商户业务系统关联查询
        BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
        busiMerRelPo.setMerchantId(merchantId);
        List<BusiSystemMerchantRelPo> qryBusiMerL = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(busiMerRelPo);
        if(CollectionUtils.isEmpty(qryBusiMerL)){
            rspBo.setRspCode("8888");
            rspBo.setRspName("新增门店失败：该商户尚未配置业务系统，无法新增门店");
            return rspBo;
        }
        //判断该店铺是否存在
        InfoStorePo storePo = new InfoStorePo();
        storePo.setMerchantId(Long.valueOf(reqbo.getMerchantId()));
        storePo.setStoreId(Long.valueOf(reqbo.getStoreId()));
        List<InfoStorePo> storeList = infoStoreAtomService.queryInfoStoreByCondition(storePo);
        if(CollectionUtils.isEmpty(storeList)){//该商户不存在该店铺时
            log.info("门店配置-门店更新失败：该商户("+ reqbo.getMerchantId() + ")不存在店铺id("+ reqbo.getStoreId() +")的店铺");
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败：该商户没有该门店");
            return rspBo;
        }
        //店铺信息更新
        InfoStorePo sPo = new InfoStorePo();
        // copyProperties fills the matching, same-typed properties from the request; the string
        // ids do not fit the Long fields, so they are set explicitly afterwards.
        BeanUtils.copyProperties(reqbo, sPo);
        sPo.setMerchantId(Long.valueOf(reqbo.getMerchantId()));
        sPo.setStoreId(Long.valueOf(reqbo.getStoreId()));
        int updStore = infoStoreAtomService.updateInfoStore(sPo);
        //返回参数设置
        InfoStorePo qryStorePo = infoStoreAtomService.queryInfoStoreByStoreId(Long.valueOf(reqbo.getStoreId()));
        BeanUtils.copyProperties(qryStorePo, rspBo);
        rspBo.setStoreId(qryStorePo.getStoreId().toString());
        rspBo.setMerchantId(qryStorePo.getMerchantId().toString());
        // updStore is the row count returned by the update; zero means nothing was changed in the
        // database.
        if(updStore<1){
            log.info("门店配置-店铺更新失败：该店铺信息无法更新");
            rspBo.setRspCode("8888");
            rspBo.setRspName("更新失败：该店铺信息无法更新");
            return rspBo;
        }
        rspBo.setRspCode("0000");
        rspBo.setRspName("更新成功");
        return rspBo;
    }

    /**
     * Checks run in order and the first missing field throws. StringUtils.isEmpty treats null and
     * "" as empty; for the request object itself, only null matches.
     */
    private void validateArg(InfoStoreUpdateWebReqBo reqbo){
        if(StringUtils.isEmpty(reqbo)){
            log.info("门店配置-店铺更新入参bo不能为空" );
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","入参不能为空");
        }
        if(StringUtils.isEmpty(reqbo.getMerchantId())){
            log.info("门店配置-店铺更新入参bo的商户id(merchantId)不能为空" );
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","商户id不能为空");
        }
        if(StringUtils.isEmpty(reqbo.getStoreId())){
            log.info("门店配置-店铺更新入参bo的店铺id(storeId)不能为空" );
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","店铺id不能为空");
        }
        if(StringUtils.isEmpty(reqbo.getStoreName())){
            log.info("门店配置-店铺更新入参bo的店铺名称(storeName)不能为空" );
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","店铺名称不能为空");
        }
    }
}
