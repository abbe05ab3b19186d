/*
 * Stand-in for com.alibaba.boot.hsf.annotation.HSFConsumer (Pandora Boot HSF, not published): the field gets
 * the local bean of its type, injected by com.zenronix.stubs.HsfConsumerInjector.
 */
package com.alibaba.boot.hsf.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HSFConsumer {

    String serviceVersion() default "";

    String serviceGroup() default "";
}
