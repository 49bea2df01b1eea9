/*
 * Holds one shared CompositeSubscription that collects upload subscriptions, so they can be
 * cancelled together.
 */
package com.ralretec.employer.network.framwork;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 记录进行中的图片上传订阅，页面在上传失败或销毁时据此取消。
 */
public class RxUtils {

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private RxUtils() {
    }

    public static RxUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addSubscription(Subscription subscription) {
        // An unsubscribed CompositeSubscription cancels anything added to it at once. After
        // unSubscription a fresh container is therefore put in place first.
        if (compositeSubscription.isUnsubscribed()) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    /**
     * 取消全部并清空，之后还可以继续添加。
     */
    public void clearSubscription() {
        // clear cancels every member but leaves the container usable, unlike unsubscribe.
        compositeSubscription.clear();
    }

    /**
     * 取消全部；下次 addSubscription 时重新建一个容器。
     */
    public void unSubscription() {
        compositeSubscription.unsubscribe();
    }

    private static class SingletonHolder {
        private static final RxUtils INSTANCE = new RxUtils();
    }
}
