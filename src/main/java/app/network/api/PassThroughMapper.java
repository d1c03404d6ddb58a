/*
 * Identity step used by startOrderService: the checked HttpResponse is emitted unchanged, so the
 * caller receives the whole response and not only the TeacherOrder inside it.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.TeacherOrder;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

final class PassThroughMapper<T, R> implements Function<HttpResponse<TeacherOrder>, HttpResponse<TeacherOrder>> {
    public static final PassThroughMapper instance = new PassThroughMapper();
    public final HttpResponse<TeacherOrder> passThrough(HttpResponse<TeacherOrder> it) {
        return it;
    }

    @Override
    public HttpResponse<TeacherOrder> apply(HttpResponse<TeacherOrder> it) {
        return passThrough(it);
    }
}
