/*
 * Maintains a registry of PayBillAble beans keyed by the value each bean returns from
 * paymentIns(). Once all singletons exist, afterSingletonsInstantiated passes every such bean to
 * registerPayBillAble. That method asserts the bean and its key are non-null and refuses a second
 * bean for the same key, so each key maps to exactly one bean. getPayBillAble reads this map and
 * turns a missing key into a BusinessException instead of returning null.
 */
package com.zenronix.payment.pay.util;

import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayBillAble;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * <p>类用于管理PayBillAble接口实现类的注册和获取，以便动态调用对应的支付对账能力实现。</p>
 * 该类维护了一个以支付机构ID为键，PayBillAble实例为值的ConcurrentHashMap，用于存储和检索PayBillAble实例。
 * 通过该类，可以方便地注册、获取和管理多个支付对账能力实现，实现基于不同支付机构的动态调用。
 */
@Component
public class PayBillAbleManager implements SmartInitializingSingleton {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * PayBillAble接口实现类
     */
    private final Map<Long, PayBillAble> payBillAbleMap = new ConcurrentHashMap<>();

    @Autowired
    private ObjectProvider<PayBillAble> payBillAbles;

    /**
     * 启动时注册所有支付对账能力实现类
     */
    @Override
    public void afterSingletonsInstantiated() {
        // Runs after all singletons are created, so every PayBillAble bean can be resolved here.
        // Any duplicate or null key throws out of this callback.
        payBillAbles.forEach(this::registerPayBillAble);
    }

    /**
     * <p>
     * 通过支付机构获取支付对账能力实现类
     * </p>
     *
     * @param paymentInsId -需要获取的支付对账绑定的支付机构ID
     * @return 返回{@link PayBillAble}的实现类
     */
    public PayBillAble getPayBillAble(Long paymentInsId) {
        // A null paymentInsId also ends up in the exception branch, because ConcurrentHashMap.get
        // rejects null keys with a NullPointerException first.
        PayBillAble payBillAble = payBillAbleMap.get(paymentInsId);
        if (payBillAble == null) {
            LOGGER.error("获取 PayBillAble 实现类失败，支付机构" + paymentInsId + "对应实现类不存在");
            throw new BusinessException("216008", "支付机构(" + paymentInsId + ")无对应实现类！");
        }
        return payBillAble;
    }

    /**
     * <p>
     * 对payBillAble 进行注册
     * </p>
     *
     * @param payBillAble {@link PayBillAble} 的实现类
     */
    public void registerPayBillAble(PayBillAble payBillAble) {
        Assert.notNull(payBillAble, "payBillAble can not be null");
        Assert.notNull(payBillAble.paymentIns(), "payBillAble.paymentIns can not be null");
        // paymentIns() is called several times, and the key used for the duplicate check and for
        // the put is whatever it returns on each call. If two beans both report key 5, the second
        // registration throws with code 216008.
        PayBillAble payBillAbleIns = payBillAbleMap.get(payBillAble.paymentIns());
        if (payBillAbleIns != null) {
            throw new BusinessException("216008", "支付机构(" + payBillAble.paymentIns() + ")出现多个实现类！");
        }
        LOGGER.info("PayBillAbleManager.registerPayAble注册了支付机构：" + payBillAble.paymentIns());
        payBillAbleMap.put(payBillAble.paymentIns(), payBillAble);
    }

}
