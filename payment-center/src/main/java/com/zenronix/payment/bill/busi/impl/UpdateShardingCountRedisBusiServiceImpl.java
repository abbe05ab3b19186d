/*
 * Counts finished bill shards in a shared cache counter and reports when the last one arrives.
 * Each call increments BILL_SPLIT_TOTAL and returns true only when the new value equals
 * splitTotal, deleting the key at that point.
 */
package com.zenronix.payment.bill.busi.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.bill.busi.UpdateShardingCountRedisBusiService;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("updateShardingCountRedisBusiService")
public class UpdateShardingCountRedisBusiServiceImpl implements UpdateShardingCountRedisBusiService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String SPLIT_KEY = "BILL_SPLIT_TOTAL";

    private CacheClient cacheClient;

    @Autowired
    public UpdateShardingCountRedisBusiServiceImpl(CacheClient cacheClient){
        this.cacheClient = cacheClient;
    }

    @Override
    public boolean updateShardingCount(Long splitTotal) {
        Long total = cacheClient.incr(SPLIT_KEY);
        logger.info("更新 redis , 更新后 BILL_SPLIT_TOTAL = [{}], 总分片[{}]", total, splitTotal);
        // With splitTotal 3, the calls give 1, 2 and then 3, and only the third returns true and
        // clears the key; a null splitTotal never matches a non-null count.
        if (Objects.equals(total, splitTotal)){
            cacheClient.delete(SPLIT_KEY);
            return true;
        }
        return false;
    }
}
