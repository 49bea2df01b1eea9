/*
 * Holds the single OkHttpClient and one cached Retrofit for each base URL. getApi resolves a
 * service interface's @Host value through HostManager to a base URL and reuses or builds the
 * Retrofit for it. addObservable runs a request on the io scheduler and hands every event to the
 * subscriber on the Android main thread.
 */
package com.ralretec.employer.network.framwork;

import android.os.Handler;
import android.os.Looper;

import com.ralretec.employer.network.api.Host;
import com.ralretec.employer.network.api.HostManager;
import com.ralretec.employer.network.framwork.Intercepter.AppendHeaderParamInterceptorImpl;
import com.ralretec.employer.network.framwork.Intercepter.LogInterceptorImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Retrofit 的持有者：按接口上的 @Host 取 HostManager 里的地址，每个地址共用一个 Retrofit。
 */
public class Network {

    /**
     * 把任务投递到主线程 Looper 上执行
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        // The Handler is bound to the main Looper, so each posted Runnable runs on the UI thread
        // whichever thread calls execute.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    private final OkHttpClient client;

    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    private Network() {
        // OkHttp runs application interceptors in the order they were added, so the logger sees
        // each request after the header interceptor has already changed it.
        client = new OkHttpClient.Builder()
                .addInterceptor(new AppendHeaderParamInterceptorImpl())
                .addInterceptor(new LogInterceptorImpl())
                .build();
    }

    public static Network getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T getApi(Class<T> service) {
        // The service interface must carry @Host, or getAnnotation returns null and this line
        // throws NullPointerException.
        String baseUrl = HostManager.getInstance().getHost(service.getAnnotation(Host.class).host());
        Retrofit retrofit = retrofits.get(baseUrl);
        // The get-then-put is not atomic. Two first calls for the same URL may each build a
        // Retrofit; the later put replaces the earlier one, and both instances work the same way.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    /**
     * 在 io 线程发请求，回到主线程回调。
     */
    public static Subscription addObservable(Observable<NetWordResult> observable, NetWorkSubscriber subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(subscriber);
    }

    /**
     * The holder class is loaded only on the first getInstance call, which builds Network lazily
     * and exactly once.
     */
    private static class SingletonHolder {
        private static final Network INSTANCE = new Network();
    }
}
