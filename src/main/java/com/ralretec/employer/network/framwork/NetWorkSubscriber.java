package com.ralretec.employer.network.framwork;

import rx.Subscriber;

/**
 * 由 Network.addObservable 订阅的回调载体，NetWorkCallBack 和 NetworkUploadCallBack 各自实现。
 */
public abstract class NetWorkSubscriber extends Subscriber<NetWordResult> {
}
