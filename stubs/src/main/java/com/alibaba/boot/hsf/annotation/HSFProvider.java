/*
 * Stand-in for com.alibaba.boot.hsf.annotation.HSFProvider (Pandora Boot HSF, not published): there is no
 * HSF registry here, so a provider class is just made a Spring bean (a @Component) and served in-process.
 */
package com.alibaba.boot.hsf.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface HSFProvider {

    String serviceVersion() default "";

    String serviceGroup() default "";

    Class<?> serviceInterface() default Object.class;
}
