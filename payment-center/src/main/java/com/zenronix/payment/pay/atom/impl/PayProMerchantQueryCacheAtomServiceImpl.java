/*
 * Looks up merchant info in one of two ways. When a merchantId is given, it reads the cache first,
 * falls back to MerChantInfoMapper, and fills the cache with what it finds. Without a merchantId,
 * it queries the database by condition and neither reads nor writes the cache.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayProMerchantQueryCacheAtomService;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.constant.PayProCacheKeys;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayProMerchantQueryCacheAtomServiceImpl implements PayProMerchantQueryCacheAtomService {
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private PayProCacheManager payProCacheManager;

    @Override
    public List<MerChantInfoPo> queryMerchantWithCache(MerChantInfoPo reqPo) {

        List<MerChantInfoPo> retList = new ArrayList<>();

        if (reqPo == null){
            // A null request is treated as an empty one, so merchantId is null and the condition
            // query below runs.
            reqPo = new MerChantInfoPo();
        }

        Long merchantId = reqPo.getMerchantId();

        // 如果merchantId不为空，则尝试通过查询缓存获取数据
        // 否则，直接查询数据库获取数据，且不重置缓存和重置缓存过期时间
        if (merchantId != null){
            // The key is the cache prefix followed by the id. For example, merchant 42 is stored
            // under the prefix's string with "42" appended.
            String cacheKey = PayProCacheKeys.PAY_CACHE_MERCHANT_ID.getKey() + merchantId;
            MerChantInfoPo cachedMerchant = payProCacheManager.get(cacheKey, MerChantInfoPo.class);

            if (cachedMerchant != null) {
                // A cache hit returns a one-element list without touching the database.
                retList.add(cachedMerchant);
                return retList;
            }

            // 如果缓存中没有数据，则请求数据库获取数据，并将数据放入缓存中
            MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
            // A fresh query object carrying only the id is used, so any other fields in reqPo do
            // not affect the id lookup.
            qryMerchantPo.setMerchantId(merchantId);
            MerChantInfoPo merChantInfoPo = merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);


            if (merChantInfoPo == null){
                // An unknown id raises 215002 instead of returning an empty list. Only found
                // merchants are cached, so a missing id reaches the database on every call.
                throw new BusinessException("215002", "该商户不存在");
            }

            // 数据库查到数据后，将数据放入缓存中
            payProCacheManager.set(cacheKey, merChantInfoPo, true, null);

            // 返回数据
            retList.add(merChantInfoPo);
            return retList;
        }

        // merchantId为空，则直接查询数据库获取数据，且不重置缓存和重置缓存过期时间
        return merChantInfoMapper.queryMerChantInfoByCondition(reqPo);
    }
}
