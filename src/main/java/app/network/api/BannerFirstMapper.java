/*
 * Turns a splash response into a single banner for getSplashBanner. It returns the first element
 * of the list, or a new BannerBean when data is null or empty, so subscribers never receive null.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.BannerBean;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

final class BannerFirstMapper<T, R> implements Function<HttpResponse<ArrayList<BannerBean>>, BannerBean> {
    public static final BannerFirstMapper instance = new BannerFirstMapper();

    public final BannerBean firstBanner(HttpResponse<ArrayList<BannerBean>> t) {
        Collection data = t.getData();
        return data == null || data.isEmpty() ? new BannerBean() : t.getData().get(0);
    }

    @Override
    public BannerBean apply(HttpResponse<ArrayList<BannerBean>> t) {
        return firstBanner(t);
    }
}
