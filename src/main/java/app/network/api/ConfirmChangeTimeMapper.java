/*
 * Unwraps the order returned after confirming a time change for confirmChangeTime. A null body
 * yields a new TeacherOrder, so nothing null is emitted, and the response is not modified.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.TeacherOrder;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

final class ConfirmChangeTimeMapper<T, R> implements Function<HttpResponse<TeacherOrder>, TeacherOrder> {
    public static final ConfirmChangeTimeMapper instance = new ConfirmChangeTimeMapper();
    public final TeacherOrder extractOrder(HttpResponse<TeacherOrder> it) {
        TeacherOrder order;
        if (it.getData() == null) {
            order = new TeacherOrder();
        } else {
            order = (TeacherOrder)it.getData();
        }

        return order;
    }

    @Override
    public TeacherOrder apply(HttpResponse<TeacherOrder> it) {
        return extractOrder(it);
    }
}
