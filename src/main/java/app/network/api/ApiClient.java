/*
 * Builds one shared Retrofit instance over OkHttp and creates API service proxies from it. The
 * holder class gives a lazily created singleton, and init sets interceptors, timeouts and the
 * session's base URL, so init must run before create.
 */
package app.network.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.api.interceptor.CommonParamsInterceptor;
import app.network.api.interceptor.HeaderInterceptor;

public class ApiClient {

    private Retrofit retrofit;

    private ApiClient() {}

    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Unchecked cast to whatever type the caller expects; calling this before init leaves retrofit
     * null and fails.
     */
    public <T> T create(Class<?> service) {
        return (T) retrofit.create(service);
    }

    public ApiClient init(int connectTime) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs interceptors in the order added, so HeaderInterceptor sees the request after
        // the common parameters are appended.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        // Any positive value is ignored: connect becomes 10s, read 20s and write 10s. Zero or
        // below goes to all three timeouts as given, where zero means no timeout.
        if (connectTime > 0) {
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            connectTime = 10;
        } else {
            builder.connectTimeout(connectTime, TimeUnit.SECONDS);
            builder.readTimeout(connectTime, TimeUnit.SECONDS);
        }
        builder.writeTimeout(connectTime, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        retrofit = new Retrofit.Builder()
                .baseUrl(AppSession.Companion.getInstance().getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    private static final class InstanceHolder {
        static final ApiClient instance = new ApiClient();
    }
}
