/*
 * Annotation kept at run time and placed only on types, carrying one host string that reflection
 * can read.
 */
package com.ralretec.employer.network.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记和定义需要改变Base_URL(URL头)的接口类
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Host {
    String host() default "";
}
