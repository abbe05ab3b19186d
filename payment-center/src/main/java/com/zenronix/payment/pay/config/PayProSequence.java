/*
 * Hands out 64-bit ids from one lazily built hutool Snowflake shared by the JVM. Its worker and
 * data-center ids are random, each from 0 to 31.
 */
package com.zenronix.payment.pay.config;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.RandomUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 雪花序列类
 *
 */
public class PayProSequence {

    private static final Logger log = LoggerFactory.getLogger(PayProSequence.class);
    private static volatile Snowflake snowflake = null;

    private PayProSequence() {

    }

    private static Snowflake initInstance() {
        // Double-checked locking. volatile publishes the fully built instance to other threads,
        // and the inner check stops a second creation.
        if (snowflake == null) {
            synchronized (PayProSequence.class) {
                if (snowflake == null) {
                    //工作单元主键ID
                    long workId = RandomUtil.randomLong(32L);
                    //数据中心主键ID
                    long dataCenterId = RandomUtil.randomLong(32L);
                    snowflake = IdUtil.createSnowflake(workId, dataCenterId);
                    log.info("PayProSequence 内部雪花序列初始化完成");
                }
            }
        }
        return snowflake;
    }

    public static long nextId() {
        return initInstance().nextId();
    }
}
