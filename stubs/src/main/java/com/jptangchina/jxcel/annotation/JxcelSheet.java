/*
 * Stand-in for com.jptangchina.jxcel.annotation.JxcelSheet (jxcel, not on Maven Central): the sheet a class
 * is read from.
 */
package com.jptangchina.jxcel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JxcelSheet {

    String value() default "";
}
