/*
 * Answers a query for a merchant's payment parameters. It first checks the request and returns a
 * cached response if one exists. Otherwise it runs four lookups in order: merchant,
 * merchant-to-pay-method link, payment configuration, and that configuration's attribute rows.
 * Each failed step stops with code 212001 and a Chinese description, while success returns code
 * 0000 with the attributes as a code-to-value map. The link row supplies the configuration id and
 * that configuration selects the attribute rows, so the lookups cannot be reordered.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.constant.PayProCacheKeys;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 查询支付配置
 */
@Service
public class PayProQueryPayParaBusiServiceImpl implements PayProQueryPayParaBusiService {
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    @Autowired
    private PayParaInfoAtomService payParaInfoAtomService;
    @Autowired
    private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
    /**
     * Read before any database lookup and written only after a full success, both times under the
     * key built in queryPayPara.
     */
    @Autowired
    private PayProCacheManager payProCacheManager;

    /**
     * Responses are cached per merchantId, payMethod and paymentInsId, so requests that differ only
     * in paymentInsId do not share one cached result; a request without paymentInsId keeps the key
     * of merchantId and payMethod alone.
     */
    @Override
    public PayProQueryPayParaBusiRspBo queryPayPara(PayProQueryPayParaBusiReqBo reqBo) {

        // Every return path fills this one object, except the cache hit, which returns the cached
        // object instead.
        PayProQueryPayParaBusiRspBo retBo = new PayProQueryPayParaBusiRspBo();

        // validateArg returns null or a message. No message means reqBo is non-null, merchantId is
        // set and at least one of payMethod and paymentInsId is set, so the key below can call
        // merchantId.toString().
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("212001");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }

        Long merchantId = reqBo.getMerchantId();
        Long paymentInsId = reqBo.getPaymentInsId();
        Long payMethod = reqBo.getPayMethod();

        /*
        加入缓存处理
         */
        String cacheKey = PayProCacheKeys.PAY_CACHE_MERCHANT_PAYMETHOD_PARA.getKey()+merchantId.toString()+"_"+String.valueOf(payMethod)+(paymentInsId == null ? "" : "_"+paymentInsId);
        //从缓存中获取
        PayProQueryPayParaBusiRspBo cacheRetBo = payProCacheManager.get(cacheKey,PayProQueryPayParaBusiRspBo.class);
        // For merchantId 100, payMethod 3 and no paymentInsId, the key is the prefix plus "100_3";
        // with paymentInsId 7 it becomes "100_3_7". A null payMethod is written as "null" by
        // String.valueOf. A hit returns before any merchant or configuration check, so row changes
        // are not seen while the entry is cached.
        if (cacheRetBo!=null){
            return cacheRetBo;
        }

        // 查询商户是否存在
        MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
        // Only whether rows come back matters; the merchant row itself is not used later.
        qryMerchantPo.setMerchantId(merchantId);
        List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMerchantPo);
        if (queryMerChantInfoByCondition.isEmpty()){
            retBo.setRespCode("212001");
            retBo.setRespDesc("商户:"+merchantId+"不存在");
            return retBo;
        }

        //获取当前商家的支付方式
        MerchantPayMethodRelPo qryRelPo = new MerchantPayMethodRelPo();
        // Either payMethod or paymentInsId may be null here, since validateArg accepts one of them
        // alone.
        qryRelPo.setPayMethod(payMethod);
        qryRelPo.setMerchantId(merchantId);
        qryRelPo.setPaymentInsId(paymentInsId);
        List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryRelPo);
        if(queryMerchantPayMethodRelByCondition.isEmpty()){
            retBo.setRespCode("212001");
            retBo.setRespDesc("此商户("+merchantId+")未配置该支付方式");
            return retBo;
        }

        // When several link rows match, only the first in the returned order is used.
        MerchantPayMethodRelPo relPo = queryMerchantPayMethodRelByCondition.get(0);
        // Only status "0" counts as disabled; any other value, null included, lets the request
        // continue.
        if("0".equals(relPo.getStatus())){
            retBo.setRespCode("212001");
            retBo.setRespDesc("此商户("+merchantId+")配置的此支付方式未启用");
            return retBo;
        }
        Long payParaId = relPo.getPayParaId();

        //根据Id查询支付配置
        PayParaInfoPo qryPayParaInfo = new PayParaInfoPo();
        qryPayParaInfo.setPayParaId(payParaId);
        List<PayParaInfoPo> queryPayParaInfoByCondition = payParaInfoAtomService.queryPayParaInfoByCondition(qryPayParaInfo);
        if (queryPayParaInfoByCondition.isEmpty()){
            retBo.setRespCode("212001");
            retBo.setRespDesc("该支付配置("+payParaId+")不存在");
            return retBo;
        }

        //检查配置是否已失效
        if(!"1".equals(queryPayParaInfoByCondition.get(0).getState())){
            // Any state other than exactly "1", including null, is reported as expired.
            retBo.setRespCode("212001");
            retBo.setRespDesc("该支付配置("+payParaId+")已失效");
            return retBo;
        }

        //查询配置的详细内容
        PayParaInfoAttrPo queryPayAttrPo = new PayParaInfoAttrPo();
        // The id is read back from the fetched configuration row rather than reusing payParaId.
        queryPayAttrPo.setPayParaId(queryPayParaInfoByCondition.get(0).getPayParaId());
        List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(queryPayAttrPo);
        if(queryPayParaInfoAttrByCondition.isEmpty()){
            // 现金支付和余额支付没有详细参数，返回空配置
            if (payMethod != null && (PayProConstants.PayMethod.CASH_PAY.getPayMethod().longValue()==payMethod.longValue()
                    || PayProConstants.PayMethod.UMC_PAY_BALANCE.getPayMethod().longValue()==payMethod.longValue())){
                // This empty-map success is never cached, so every such request repeats all four
                // lookups.
                retBo.setRespCode("0000");
                retBo.setRespDesc("查询成功");
                retBo.setDetailAttrs(new HashMap<String,String>(16));
                return retBo;
            }

            retBo.setRespCode("212001");
            retBo.setRespDesc("未查询到商户("+merchantId+")详细参数配置");
            return retBo;
        }
        // The row count is passed only as the initial capacity.
        Map<String,String> detailMap = new HashMap<>(queryPayParaInfoAttrByCondition.size());

        sortMap(queryPayParaInfoAttrByCondition,detailMap);

        //接口返回结果
        retBo.setDetailAttrs(detailMap);
        retBo.setRespCode("0000");
        // Only this path reaches the cache write below; every error and the empty cash or balance
        // result leave the cache untouched.
        retBo.setRespDesc("查询成功");

        //写入缓存
        payProCacheManager.set(cacheKey,retBo,true,null);
        return retBo;
    }

    /**
     * Copies rows into the map in list order without sorting. When two rows share an attrCode the
     * later value replaces the earlier, so the map can hold fewer entries than there are rows.
     */
    private void sortMap(List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition,Map<String,String>
            detailMap){
        for(PayParaInfoAttrPo tpo: queryPayParaInfoAttrByCondition){
            detailMap.put(tpo.getAttrCode(),tpo.getAttrValue());
        }
    }

    /**
     * Returns null when the request is valid, else the message of the first rule that fails.
     * StringUtils.isEmpty on a Long is true only for null, so a value such as 0 passes.
     */
    private String validateArg(PayProQueryPayParaBusiReqBo reqBo) {
        if (reqBo==null){
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())){
            return "入参对象属性merchantId不能为空";
        }
        Long paymentInsId = reqBo.getPaymentInsId();
        Long payMethod = reqBo.getPayMethod();
        // At least one of the two must be present; for example, payMethod 3 with no paymentInsId
        // passes.
        if (StringUtils.isEmpty(paymentInsId) && StringUtils.isEmpty(payMethod)){
            return "入参对象属性PaymentInsId和PayMethod不能同时为空";
        }

        return null;
    }
}
