package com.ralretec.employer.Enum;

public @interface GenderEnum {
    /**
     * 0 means no restriction, not a third gender.
     */
    int UNLIMIT = 0;//不限
    int MALE = 1;//男
    int FEMALE = 2;//女
}
