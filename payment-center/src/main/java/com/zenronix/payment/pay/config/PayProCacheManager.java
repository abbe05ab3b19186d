/*
 * Wraps CacheClient for frequently queried payment data, with the pay.cache.enable switch read on
 * every get and set. A default expiry is read once at startup, and keys flagged on set are
 * remembered in memory so clearCache can delete them together.
 */
package com.zenronix.payment.pay.config;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 支付高频查询缓存工具类
 *
 */
@Component
public class PayProCacheManager {

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    //缓存在的key的set
    private Set<String> cachedSet = new CopyOnWriteArraySet<String>();

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Default expiry in minutes, 15 unless pay.cache.time overrides it in init; a non-numeric
     * value makes Integer.parseInt throw during startup.
     */
    private int cacheTime = 15;


    /**
     * Runs once after injection, so set sees the configured cacheTime; the enable flag is only
     * logged here and is re-read on each call.
     */
    @PostConstruct
    public void init() {

        String cacheStr = payPropertiesVo.getValueByKey("pay.cache.time");

        if (cacheStr != null && !"".equals(cacheStr)) {
            cacheTime = Integer.parseInt(cacheStr);
        }

        if ("1".equals(payPropertiesVo.getValueByKey("pay.cache.enable"))) {
            LOGGER.debug("高频查询，需要使用缓存");
        } else {
            LOGGER.debug("高频查询，不需要使用缓存");
        }
    }


    /**
     * 查询缓存
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public <T> T get(String key, Class<T> clazz) {

        // When caching is disabled, callers get null, the same as a cache miss.
        if (!"1".equals(payPropertiesVo.getValueByKey("pay.cache.enable"))) {
            return null;
        }

        return cacheClient.get(key, clazz);
    }

    /**
     * 设置缓存,支持单个缓存设置不同的过期时间(默认是配置项中的时间,配置项单位为分)
     * @param key 缓存key
     * @param obj 缓存对象
     * @param cachedKey 是否需要被记录在缓存的Key的set中，当调用PayProCacheManager.clearCache()方法时，会清空该Key
     * @param expireTime 缓存时间 单位为秒
     */
    public void set(String key, Object obj, boolean cachedKey, Integer expireTime) {

        if (!"1".equals(payPropertiesVo.getValueByKey("pay.cache.enable"))) {
            return;
        }

        // expireTime is in seconds; without it the default is cacheTime * 60, for example 15
        // minutes gives 900 seconds.
        if (expireTime != null) {
            cacheClient.set(key, obj, expireTime);
        } else {
            cacheClient.set(key, obj, cacheTime * 60);
        }

        if (cachedKey) {
            // The key registry lives only in this instance's memory.
            cachedSet.add(key);
        }

        LOGGER.debug("PayProCacheManager.set方法，缓存数据到redis，key为：" + key);

    }

    /**
     * 清空记录在缓存的key的set中的所有数据
     */
    public void clearCache() {
        // CopyOnWriteArraySet iterates over a snapshot, so removing keys inside the loop is
        // allowed; each key leaves the set before its cache entry is deleted.
        for (String cacheKey : cachedSet) {
            cachedSet.remove(cacheKey);
            cacheClient.delete(cacheKey);
        }
    }

}
