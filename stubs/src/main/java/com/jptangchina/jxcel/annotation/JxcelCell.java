/*
 * Stand-in for com.jptangchina.jxcel.annotation.JxcelCell (jxcel, not on Maven Central): the column title
 * that a field is read from.
 */
package com.jptangchina.jxcel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JxcelCell {

    String value() default "";
}
