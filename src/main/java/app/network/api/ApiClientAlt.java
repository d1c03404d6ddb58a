/*
 * Repeats the shared Retrofit setup of the other client but roots it at the session's API base
 * URL, so services created here target that address. The singleton comes from a lazily created
 * holder, and init must run before create.
 */
package app.network.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.api.interceptor.CommonParamsInterceptor;
import app.network.api.interceptor.HeaderInterceptor;

public class ApiClientAlt {

    private Retrofit retrofit;

    private ApiClientAlt() {}

    public static ApiClientAlt getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Unchecked cast to the caller's expected type; retrofit stays null until init has run.
     */
    public <T> T create(Class<?> service) {
        return (T) retrofit.create(service);
    }

    public ApiClientAlt init(int connectTime) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first, so common parameters are in place before HeaderInterceptor runs.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        // A positive argument only picks the fixed 10s connect, 20s read and 10s write timeouts.
        // Zero or a negative value is applied to all three unchanged.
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
                .baseUrl(AppSession.Companion.getInstance().getApiBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    private static final class InstanceHolder {
        static final ApiClientAlt instance = new ApiClientAlt();
    }
}
