/*
 * Returns the config body of a checked response for getConfig, or a new ConfigBean when the body
 * is null. The response object itself is left unchanged.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.ConfigBean;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

final class ConfigMapper<T, R> implements Function<HttpResponse<ConfigBean>, ConfigBean> {
    public static final ConfigMapper instance = new ConfigMapper();
    public final ConfigBean extractConfig(HttpResponse<ConfigBean> t) {
        ConfigBean config;
        if (t.getData() == null) {
            config = new ConfigBean();
        } else {
            config = (ConfigBean)t.getData();
        }

        return config;
    }

    @Override
    public ConfigBean apply(HttpResponse<ConfigBean> t) {
        return extractConfig(t);
    }
}
