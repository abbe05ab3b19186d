package com.zenronix.payment.pay.config.quartz;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

public class PaySchedulerFactoryBean extends SchedulerFactoryBean implements BeanNameAware{

	@Value("${mulitple.callback.quartz.factory.name:PAY_DEFAULT_SCHEDULER_FACTORY}")
	private String factoryName;
	
	/**
	 * This passes the configured factory name to the parent in place of the bean name. The parent
	 * uses it as the scheduler name when none is set.
	 */
	@Override
	public void setBeanName(String name) {
		super.setBeanName(factoryName != null ? factoryName : name);
	}
}
