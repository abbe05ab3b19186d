/*
 * Stand-in for Pandora Boot HSF's consumer wiring: when a bean's properties are set, each @HSFConsumer field
 * gets the local bean of the field's type (resolved as for @Autowired), since every HSF service of the
 * payment center is served in the same process.
 */
package com.zenronix.stubs;

import org.springframework.beans.PropertyValues;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.DependencyDescriptor;
import org.springframework.beans.factory.config.InstantiationAwareBeanPostProcessor;
import org.springframework.util.ReflectionUtils;

import com.alibaba.boot.hsf.annotation.HSFConsumer;

public class HsfConsumerInjector implements InstantiationAwareBeanPostProcessor, BeanFactoryAware {

    private ConfigurableListableBeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = (ConfigurableListableBeanFactory) beanFactory;
    }

    @Override
    public PropertyValues postProcessProperties(PropertyValues pvs, Object bean, String beanName) {
        ReflectionUtils.doWithFields(bean.getClass(), field -> {
            Object service = beanFactory.resolveDependency(new DependencyDescriptor(field, true), beanName);
            ReflectionUtils.makeAccessible(field);
            ReflectionUtils.setField(field, bean, service);
        }, field -> field.isAnnotationPresent(HSFConsumer.class));
        return pvs;
    }
}
