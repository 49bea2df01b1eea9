package com.ralretec.employer.bean;

public class HistoryBean {
}
