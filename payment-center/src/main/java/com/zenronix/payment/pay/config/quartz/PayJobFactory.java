/*
 * Quartz asks this factory for each job instance. The parent creates it, then autowireBean fills
 * its @Autowired fields from the Spring context before the job runs, so jobs can use Spring beans
 * without being beans themselves.
 */
package com.zenronix.payment.pay.config.quartz;

import org.quartz.spi.TriggerFiredBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.scheduling.quartz.SpringBeanJobFactory;
import org.springframework.stereotype.Component;

/**
 * 创建 Quartz 任务实例后注入其 @Autowired 属性（多次回调任务需要 Spring 的服务）。
 */
@Component
public class PayJobFactory extends SpringBeanJobFactory {

    @Autowired
    private AutowireCapableBeanFactory beanFactory;

    @Override
    protected Object createJobInstance(TriggerFiredBundle bundle) throws Exception {
        Object jobInstance = super.createJobInstance(bundle);
        beanFactory.autowireBean(jobInstance);
        return jobInstance;
    }
}
