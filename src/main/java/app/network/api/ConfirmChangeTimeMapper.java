package app.network.api;

import com.selvavio.chaozhi.api.bean.TeacherOrder;
import com.selvavio.chaozhi.api.response.HttpResponse;

import d.a.b0.n;

final class ConfirmChangeTimeMapper<T, R> implements n<HttpResponse<TeacherOrder>, TeacherOrder> {
    public static final ConfirmChangeTimeMapper instance = new ConfirmChangeTimeMapper();
    /**
     * A missing order after a time change confirmation gives a blank TeacherOrder, never null.
     */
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
    public TeacherOrder a(HttpResponse<TeacherOrder> it) {
        return extractOrder(it);
    }
}
