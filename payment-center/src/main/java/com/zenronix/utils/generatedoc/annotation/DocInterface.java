package com.zenronix.utils.generatedoc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a service interface for the interface documentation: its title and its steps.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DocInterface {

	String value() default "";

	String[] logic() default {};
}
