/*
 * Builds the Spring beans for the payment-callback message channel. A producer config gets its id
 * from PAY_NOTIFY_PID, and the producer bean named callBack wraps that config. A
 * CallBackNoticeConsume consumer is bound to PAY_NOTIFY_CID and PAY_NOTIFY_TOPIC, and a message
 * register takes its strategy and switch from the mq.* settings. A Redis cache store is also
 * defined, and the module's collected pay properties are exposed through a PropertiesFactoryBean.
 * Spring starts the producer and the register through their startup methods and stops them through
 * shutdown.
 */
package com.zenronix.payment.pay.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.RedisCacheStore;
import com.ohaotian.plugin.mq.proxy.impl.ProxyMessageRegister;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.payment.pay.busi.impl.CallBackNoticeConsume;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.PropertiesFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * description:  MQ配置类<br>
 */
@Configuration
public class MqConfiguration {
    /**
     * Each placeholder is resolved from the Spring Environment when this configuration bean is
     * created, and the value is kept as a raw string that is passed on unchanged.
     */
    @Value("${PAY_NOTIFY_PID}")
    private String payNotifyPid;
    @Value("${PAY_NOTIFY_CID}")
    private String payNotifyCid;
    @Value("${PAY_NOTIFY_TOPIC}")
    private String payNotifyTopic;
    @Value("${mq.strategy}")
    public String mqStrategy;
    @Value("${mq.enable}")
    private String mqEnable;


    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private AutowireCapableBeanFactory autowireCapableBeanFactory;
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * 发送mq的配置文件
     */
    @Bean
    public DefaultProxyMessageConfig defaultProxyMessageConfig() {

        DefaultProxyMessageConfig config = new DefaultProxyMessageConfig();
        config.setId(payNotifyPid);
        LOGGER.info("PAY_NOTIFY_PID = "+payNotifyPid);
        return config;
    }

    /**
     * 由PayPropertiesVo中的属性构建的属性工厂
     */
    @Bean
    public PropertiesFactoryBean propertiesFactoryBean() {
        PropertiesFactoryBean propertiesFactoryBean = new PropertiesFactoryBean();
        // getProperties re-runs PayPropertiesVo.initVo before returning, so the factory is handed
        // the properties as they are read from the Environment at this moment.
        propertiesFactoryBean.setProperties(payPropertiesVo.getProperties()); // 注入配置
        return propertiesFactoryBean;
    }

    /**
     * 支付结果回调的MQ消息生产者  Topic类型
     */
    @Bean(value = "callBack", initMethod = "startup", destroyMethod = "shutdown")
    public ProxyProducerFactoryBean proxyProducerFactoryBean() {

        ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
        // Inside a @Configuration class, calling the @Bean method directly goes through Spring's
        // proxy, so the producer receives the same singleton config bean and not a second
        // instance.
        proxyProducerFactoryBean.setMessageConfig(defaultProxyMessageConfig());

        return proxyProducerFactoryBean;
    }


    /**
     * 支付回调消息的消费者，订阅全部标签
     */
    @Bean("callBackNoticeConsume")
    public CallBackNoticeConsume callBackNoticeConsume() {

        CallBackNoticeConsume callBackNoticeConsume = new CallBackNoticeConsume();

        callBackNoticeConsume.setId(payNotifyCid);
        callBackNoticeConsume.setSubject(payNotifyTopic);
        LOGGER.info("PAY_NOTIFY_CID = "+payNotifyCid);
        LOGGER.info("PAY_NOTIFY_TOPIC = "+payNotifyTopic);
        String[] tags = {"*"};
        callBackNoticeConsume.setTags(tags);
        return callBackNoticeConsume;
    }

    /**
     * MQ消息注册器
     */
    @Bean(initMethod = "startup", destroyMethod = "shutdown")
    public ProxyMessageRegister proxyMessageRegister() {
        ProxyMessageRegister proxyMessageRegister = new ProxyMessageRegister();
        // Strategy and enable are handed over as the untouched strings from mq.strategy and
        // mq.enable; Spring calls startup only after this method returns, so both are set before
        // the register starts.
        proxyMessageRegister.setStrategy(mqStrategy);
        proxyMessageRegister.setEnable(mqEnable);
        LOGGER.info("mq.strategy = "+mqStrategy);
        LOGGER.info("mq.enable = "+mqEnable);
        return proxyMessageRegister;
    }


    @Bean
    public RedisCacheStore redisCacheStore(){
         // Returned without any settings applied here.
         RedisCacheStore redisCacheStore = new RedisCacheStore();

        return  redisCacheStore;
    }


}
