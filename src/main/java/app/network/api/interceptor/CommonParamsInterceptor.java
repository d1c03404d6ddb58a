/*
 * Adds shared parameters to outgoing requests before they continue down the OkHttp chain. POST
 * form bodies are rebuilt with the original fields followed by token, device, version and did.
 * Empty non-form POST bodies are replaced by a form holding just those parameters. GET requests
 * get device, version and did as query parameters. Values are read from the session singleton each
 * time a request passes through.
 */
package app.network.api.interceptor;

import android.text.TextUtils;

import app.network.api.AppSession;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 通用参数拦截器
 *
 */
public final class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = null;
        // Set only when a replacement builder was made; otherwise the original request goes on
        // unchanged.
        boolean add = false;
        if ("POST".equals(originalRequest.method())) {
            RequestBody requestBody = originalRequest.body();
            if (requestBody instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) requestBody;
                //把原来的参数添加到新的构造器
                if (originalRequest.body() != null) {
                    // Copies fields in their existing encoded form, so values are not
                    // percent-encoded a second time.
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                }
                //添加公参
                if (!TextUtils.isEmpty(AppSession.Companion.getInstance().getToken())) {
                    // The token is sent only when non-empty, so a session without one adds no
                    // token field.
                    bodyBuilder.addEncoded("token", AppSession.Companion.getInstance().getToken());
                }
                bodyBuilder.addEncoded("device", "android");
                // The version field carries the session's channel value. A null device id is sent
                // as an empty did.
                bodyBuilder.addEncoded("version", AppSession.Companion.getInstance().getChannel());
                String deviceId = AppSession.Companion.getInstance().getDeviceId();
                bodyBuilder.addEncoded("did", deviceId != null ? deviceId : "");

                FormBody newFormBody = bodyBuilder.build();
                //替换原来的请求体
                builder = originalRequest.newBuilder().post(newFormBody);
                add = true;
            } else {
                try {
                    // Only a known length of zero qualifies. A non-form body with content, or an
                    // unknown length of -1, passes through unchanged.
                    if (requestBody != null && requestBody.contentLength() == 0) {
                        FormBody.Builder bodyBuilder = new FormBody.Builder();
                        //添加公参
                        if (!TextUtils.isEmpty(AppSession.Companion.getInstance().getToken())) {
                            bodyBuilder.addEncoded("token", AppSession.Companion.getInstance().getToken());
                        }
                        bodyBuilder.addEncoded("device", "android");
                        bodyBuilder.addEncoded("version", AppSession.Companion.getInstance().getChannel());
                        String deviceId = AppSession.Companion.getInstance().getDeviceId();
                        bodyBuilder.addEncoded("did", deviceId != null ? deviceId : "");

                        //替换原来的请求体
                        builder = originalRequest.newBuilder().post(bodyBuilder.build());
                        add = true;
                    }
                } catch (Exception e) {
                    // If reading the length throws, add stays false and the original request
                    // proceeds.
                    e.printStackTrace();
                }
            }
        } else if ("GET".equals(originalRequest.method())) {
            //获取原始请求链接
            HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
            // GET requests never get the token, and addQueryParameter percent-encodes values,
            // unlike the form path.
            urlBuilder.addQueryParameter("device", "android");
            urlBuilder.addQueryParameter("version", AppSession.Companion.getInstance().getChannel());
            String deviceId = AppSession.Companion.getInstance().getDeviceId();
            urlBuilder.addQueryParameter("did", deviceId != null ? deviceId : "");
            //构造新的链接
            builder = originalRequest.newBuilder().url(urlBuilder.build());
            add = true;
        }

        // PUT, DELETE and other methods fall through here untouched.
        Request newRequest = add ? builder.build() : originalRequest;
        return chain.proceed(newRequest);
    }
}
