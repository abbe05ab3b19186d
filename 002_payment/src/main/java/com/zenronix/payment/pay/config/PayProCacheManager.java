/*
 * Wraps CacheClient behind the pay.cache.enable property. When it is "1", get reads and set writes
 * with an expiry; otherwise get returns null and set does nothing. Keys stored with cachedKey true
 * are tracked so that clearCache can delete them together.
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

@Component
public class PayProCacheManager {

	@Autowired
	private CacheClient cacheClient;
	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/**
	 * Tracked keys live only in this instance's memory, so a restart loses the list and other
	 * nodes keep their own.
	 */
	private Set<String> cachedSet = new CopyOnWriteArraySet<>();
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	/**
	 * Default lifetime in minutes; a non-empty pay.cache.time overrides it in init, and a
	 * non-numeric value makes parseInt throw during bean creation.
	 */
	private int cacheTime = 15;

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
	 * 获取缓存
	 */
	public <T> T get(String key, Class<T> clazz) {
		// The flag is read on every call rather than once in init.
		if (!"1".equals(payPropertiesVo.getValueByKey("pay.cache.enable"))) {
			return null;
		}
		return (T) cacheClient.get(key, clazz);
	}

	/**
	 * 设置缓存key-value
	 *
	 * @param key 缓存key
	 * @param obj 要存入的对象
	 * @param cachedKey 将这个key记录下来，以便之后全部清除
	 * @param expireTime 过期时间
	 */
	public void set(String key, Object obj, boolean cachedKey, Integer expireTime) {
		if ("1".equals(payPropertiesVo.getValueByKey("pay.cache.enable"))) {
			if (expireTime != null) {
				cacheClient.set(key, obj, expireTime);
			} else {
				// cacheTime is in minutes and multiplied by 60; the default of 15 gives 900.
				cacheClient.set(key, obj, cacheTime * 60);
			}
			if(cachedKey){
				cachedSet.add(key);
			}
			LOGGER.debug("PayProCacheManager.set方法，缓存数据到redis，key为：" + key);
		}
	}

	public void clearCache(){
		// CopyOnWriteArraySet iterates over a snapshot, so removing inside the loop throws no
		// ConcurrentModificationException.
		for(String cacheKey : cachedSet){
			cachedSet.remove(cacheKey);
			cacheClient.delete(cacheKey);
		}
	}
}
