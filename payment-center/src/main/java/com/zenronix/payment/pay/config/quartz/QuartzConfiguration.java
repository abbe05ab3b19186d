/*
 * Sets up the Quartz scheduler used for callback retries. The factory bean is always created, but
 * it gets the data source, the Quartz properties and the job factory only when multiple callback
 * is enabled; otherwise it keeps its defaults. getQuartzProperties copies five fixed Quartz keys
 * from the payment properties. The scheduler bean takes the factory's scheduler and starts it, and
 * CallBackSender injects this bean to schedule its jobs.
 */
package com.zenronix.payment.pay.config.quartz;

import com.zenronix.payment.pay.config.vo.PayPropertiesVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.util.StringUtils;

@Configuration
public class QuartzConfiguration {
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private DataSource dataSource;
	@Autowired
    private PayJobFactory payJobFactory;

    // quartz调度工厂, 同时设定dataSource和quartz的参数
    @Bean
    public SchedulerFactoryBean payCenterSchedulerFactoryBean() {
        // The subclass replaces the bean name with the configured factory name, which becomes the
        // scheduler name when none is set.
        SchedulerFactoryBean schedulerFactoryBean = new PaySchedulerFactoryBean();
        
        if (payPropertiesVo.isUseMulitpleCallBack()) {
        	schedulerFactoryBean.setDataSource(dataSource);
        	
            Properties properties = getQuartzProperties();
    		schedulerFactoryBean.setQuartzProperties(properties);
    		
    		schedulerFactoryBean.setJobFactory(payJobFactory);
		}
        return schedulerFactoryBean;
    }


    private Properties getQuartzProperties() {
    	String value = null;
    	List<String> quartzKeys = new ArrayList<>();
    	quartzKeys.add("org.quartz.jobStore.class");
    	quartzKeys.add("org.quartz.jobStore.driverDelegateClass");
    	quartzKeys.add("org.quartz.jobStore.useProperties");
    	quartzKeys.add("org.quartz.threadPool.threadCount");
    	quartzKeys.add("org.quartz.threadPool.class");
    	
    	Properties properties = new Properties();
    	for (String key : quartzKeys) {
    		value = payPropertiesVo.getValueByKey(key);
    		// Empty values are logged and left out, so Quartz uses its own default for that key.
    		if (StringUtils.isEmpty(value)) {
    			LOGGER.error("quartz配置值("+key+")为空了，请检查配置");
    			continue;
			}
    		properties.put(key, value);
    	}
    	
        return properties;
    }

    @Bean
    public Scheduler scheduler(SchedulerFactoryBean payCenterSchedulerFactoryBean) throws SchedulerException {
        Scheduler scheduler = payCenterSchedulerFactoryBean.getScheduler();
        // Started as soon as the bean is created, so triggers scheduled by CallBackSender can
        // fire.
        scheduler.start();
        return scheduler;
    }
}
