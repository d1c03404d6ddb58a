/*
 * Returns the version data for checkVersion. When the body is null, a new VersionBean is set on
 * the response and returned, so the emitted value is never null.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.VersionBean;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

final class VersionMapper<T, R> implements Function<HttpResponse<VersionBean>, VersionBean> {
    public static final VersionMapper instance = new VersionMapper();
    public final VersionBean extractVersion(HttpResponse<VersionBean> it) {
        if (it.getData() == null) {
            it.setData(new VersionBean());
        }

       return it.getData();
    }

    @Override
    public VersionBean apply(HttpResponse<VersionBean> it) {
        return extractVersion(it);
    }
}
