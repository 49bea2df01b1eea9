/*
 * Declares an empty bean type with no fields or methods.
 */
package com.ralretec.employer.bean;

public class MyInfoBean {
}
