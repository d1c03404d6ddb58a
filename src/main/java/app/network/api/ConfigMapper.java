package app.network.api;

import com.selvavio.chaozhi.api.bean.ConfigBean;
import com.selvavio.chaozhi.api.response.HttpResponse;

import d.a.b0.n;

final class ConfigMapper<T, R> implements n<HttpResponse<ConfigBean>, ConfigBean> {
    public static final ConfigMapper instance = new ConfigMapper();
    /**
     * Missing data gives a fresh blank ConfigBean, so callers never need a null check.
     */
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
    public ConfigBean a(HttpResponse<ConfigBean> t) {
        return extractConfig(t);
    }
}
