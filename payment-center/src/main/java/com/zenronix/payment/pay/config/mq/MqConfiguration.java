/*
 * Spring configuration for the MQ proxy plugin that builds its beans from placeholder properties
 * and from PayPropertiesVo. The producer id goes into a shared message config, which the
 * "callBack" producer receives. Two consumer beans share one consumer id but subscribe to
 * different topics and tags. A register bean gets the strategy and enable switches, and a
 * RedisCacheStore bean is also provided. Spring runs the startup init methods only after each
 * bean's setters have been applied.
 */
package com.zenronix.payment.pay.config.mq;

import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.RedisCacheStore;
import com.ohaotian.plugin.mq.proxy.impl.ProxyMessageRegister;
import com.ohaotian.plugin.mq.proxy.impl.ProxyProducerFactoryBean;
import com.zenronix.payment.pay.busi.impl.CallBackNoticeConsume;
import com.zenronix.payment.pay.busi.impl.CreateFkConsume;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.PropertiesFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration("payMqConfiguration")
public class MqConfiguration {
	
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
	
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());
	
	@Bean("payDefaultProxyMessageConfig")
	public DefaultProxyMessageConfig defaultProxyMessageConfig() {
		//mq基础配置文件配置
		DefaultProxyMessageConfig defaultProxyMessageConfig = new DefaultProxyMessageConfig();
		// The "callBack" producer receives the producer id set here through setMessageConfig, not
		// from a property of its own.
		defaultProxyMessageConfig.setId(payNotifyPid);
		LOGGER.info("PAY_NOTIFY_PID = "+payNotifyPid);
		return defaultProxyMessageConfig;
	}
	
	@Bean("payPropertiesFactoryBean")
    public PropertiesFactoryBean propertiesFactoryBean(){
		PropertiesFactoryBean propertiesFactoryBean = new PropertiesFactoryBean();
    	// PayPropertiesVo is autowired into this configuration before its bean methods run, so its
    	// properties are available when this factory bean is built.
    	propertiesFactoryBean.setProperties(payPropertiesVo.getProperties());
    	return propertiesFactoryBean;
    }
	
	/**
	 * Registered under the name "callBack". Spring calls startup after creating it and shutdown
	 * when the context closes.
	 */
	@Bean(value = "callBack", initMethod = "startup", destroyMethod = "shutdown")
	public ProxyProducerFactoryBean proxyProducerFactoryBean(){
		
		ProxyProducerFactoryBean proxyProducerFactoryBean = new ProxyProducerFactoryBean();
		// Inside a @Configuration class this call goes through Spring's proxy, so the producer
		// gets the same "payDefaultProxyMessageConfig" singleton, not a new copy.
		proxyProducerFactoryBean.setMessageConfig(defaultProxyMessageConfig());
		return proxyProducerFactoryBean;
	}
	
	@Bean("payCallBackNoticeConsume")
	public CallBackNoticeConsume callBackNoticeConsume(){
		
		//消费者对象
		CallBackNoticeConsume callBackNoticeConsume = new CallBackNoticeConsume();
		callBackNoticeConsume.setId(payNotifyCid);//消费者
		callBackNoticeConsume.setSubject(payNotifyTopic);//主题
		LOGGER.info("PAY_NOTIFY_CID = "+payNotifyCid);
		LOGGER.info("PAY_NOTIFY_TOPIC = "+payNotifyTopic);
		// The only tag entry is the wildcard, so the consumer is not limited to particular tags on
		// the topic.
		String[] tags = {"*"};//标识
		callBackNoticeConsume.setTags(tags);
		return callBackNoticeConsume;
	}
	
	@Bean("payCreateFkConsume")
	public CreateFkConsume createFkConsume(){
		CreateFkConsume createFkConsume = new CreateFkConsume();
		// This reuses the notify consumer id, so both consumers share one id while subscribing to
		// different topics.
		createFkConsume.setId(payNotifyCid);
		// The topic and tag come from PayPropertiesVo rather than from the placeholders used by
		// the notify consumer.
		createFkConsume.setSubject(payPropertiesVo.getFkMqTopic());
		// A one-element array holding a single configured tag, unlike the wildcard used for the
		// notify consumer.
		createFkConsume.setTags(new String[] {payPropertiesVo.getFkMqTag()});
		return createFkConsume;
	}
	
	@Bean(initMethod = "startup", destroyMethod = "shutdown")
	public ProxyMessageRegister payProxyMessageRegister() {
		
		ProxyMessageRegister proxyMessageRegister = new ProxyMessageRegister();
		// Strategy and enable are passed on as raw strings, and ProxyMessageRegister decides what
		// they mean. Both setters run before Spring calls startup.
		proxyMessageRegister.setStrategy(mqStrategy);
		proxyMessageRegister.setEnable(mqEnable);
		LOGGER.info("mq.strategy = "+mqStrategy);
		LOGGER.info("mq.enable = "+mqEnable);
		
		return proxyMessageRegister;
	}
	
	@Bean
	public RedisCacheStore redisCacheStore() {
		// A plain instance with nothing configured here.
		return new RedisCacheStore();
	}
	
	
}
