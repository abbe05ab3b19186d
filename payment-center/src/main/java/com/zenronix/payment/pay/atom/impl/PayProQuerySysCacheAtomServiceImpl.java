/*
 * Looks up business-system info. When a busiId is given, it tries the cache first, falls back to
 * BusiSystemInfoMapper, and caches the row it finds. Without a busiId, it queries the database by
 * condition and neither reads nor writes the cache.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayProQuerySysCacheAtomService;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.constant.PayProCacheKeys;
import com.zenronix.payment.pay.dao.BusiSystemInfoMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayProQuerySysCacheAtomServiceImpl implements PayProQuerySysCacheAtomService {
    @Autowired
    private BusiSystemInfoMapper busiSystemInfoMapper;
    @Autowired
    private PayProCacheManager payProCacheManager;
    @Override
    public List<BusiSystemInfoPO> querySysWithCache(BusiSystemInfoPO reqPo) {

        if (reqPo == null){
            // A null request becomes an empty one, so busiId is null and the condition query runs.
            reqPo = new BusiSystemInfoPO();
        }

        List<BusiSystemInfoPO> retList = new ArrayList<>();
        Long busiId = reqPo.getBusiId();

        if (busiId != null){
            // The key is the business-system prefix followed by the id. For example, id 7 is
            // stored under the prefix's string with "7" appended.
            String cachekey = PayProCacheKeys.PAY_CACHE_BUSI_ID.getKey() + busiId;

            // 尝试从缓存中获取
            BusiSystemInfoPO busiRspPo = payProCacheManager.get(cachekey, BusiSystemInfoPO.class);

            if (busiRspPo != null){
                // A cache hit returns a one-element list without touching the database.
                retList.add(busiRspPo);
                return retList;
            }

            // 如果缓存没有获取到，则从数据库中查询
            busiRspPo = busiSystemInfoMapper.queryBusiSystemById(busiId);

            if (busiRspPo == null){
                // An unknown id raises 215001 with the id in the message; for id 7 it reads
                // "该业务系统(7)不存在". Nothing is cached for a missing id.
                throw new BusinessException("215001", "该业务系统("+busiId+")不存在");
            }

            // 数据库查到数据后，将数据放入缓存中
            payProCacheManager.set(cachekey, busiRspPo, true, null);

            retList.add(busiRspPo);
            return retList;
        }

        // 如果没有传入ID，就不从缓存获取，直接从数据库获取
        return busiSystemInfoMapper.queryBusiSystemInfoByCondition(reqPo);
    }
}
