package com.ralretec.employer;

import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * Robolectric runs this in place of MainApplication (its "Test" + application name convention). All tests share
 * one JVM, so after each test it drops the static state a device's process would lose when it ends: the cached
 * preferences (else the next test's Application starts with the last test's consent).
 */
public class TestMainApplication extends MainApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Device.setStatic(SharedPrederencesUtil.class, "sharedPrederencesUtil", null);
    }
}
