/*
 * Keeps a registry of PayAble beans keyed by the pay method each bean reports. After Spring has
 * created all singletons, every PayAble bean is passed through registerPayAble. That method
 * rejects a null bean, a null pay method and a second bean for a method already taken.
 * getPayAbleByPayMethod then looks up by method and throws a BusinessException when nothing is
 * registered, so lookups depend on startup registration having run.
 */
package com.zenronix.payment.pay.util;

import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class PayAbleManager implements SmartInitializingSingleton {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * 支付接口实现类
     */
    private final Map<Long, PayAble> payAbleMap = new ConcurrentHashMap<>();

    @Autowired
    private ObjectProvider<PayAble> payAbles;

    /**
     * 启动时注册所有支付能力实现类
     */
    @Override
    public void afterSingletonsInstantiated() {
        // Registration runs in this callback rather than at construction, so that all PayAble
        // singletons already exist. A duplicate pay method makes registerPayAble throw, and the
        // exception propagates out of this callback.
        payAbles.forEach(this::registerPayAble);
    }


    /**
     * 通过支付方式获取支付能力实现类
     *
     * @param payMethod 支付方式
     */
    public PayAble getPayAbleByPayMethod(Long payMethod) {
        PayAble payAble = payAbleMap.get(payMethod);
        if (payAble == null) {
            LOGGER.error("获取PayAble实现类失败，支付方式" + payMethod + "对应实现类不存在");
            throw new BusinessException("216008", "支付方式(" + payMethod + ")无对应支付能力实现类！");
        }
        return payAble;
    }

    /**
     * 注册实现类
     */
    public void registerPayAble(PayAble payAble) {
        Assert.notNull(payAble, "payAble can not be null");
        Assert.notNull(payAble.getPayMethod(), "payAble.getPayMethod can not be null");
        // Duplicates are refused rather than overwritten. For example, if two beans both report
        // pay method 3, the second call throws with code 216008 and the first bean stays in the
        // map.
        PayAble registered = payAbleMap.get(payAble.getPayMethod());
        if (registered != null) {
            throw new BusinessException("216008", "支付方式(" + payAble.getPayMethod() + ")出现多个实现类！");
        }
        LOGGER.info("PayAbleManager.registerPayAble注册了支付方式：" + payAble.getPayMethod());
        payAbleMap.put(payAble.getPayMethod(), payAble);
    }

}
