/*
 * Unwraps the page of orders from a checked list response by reading its data field directly. A
 * null page becomes a new ListResponse.Page, so getOrderPage never emits null.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.TeacherOrder;
import com.selvavio.chaozhi.api.response.ListResponse;

import io.reactivex.functions.Function;

final class OrderPageMapper<T, R> implements Function<ListResponse<TeacherOrder>, ListResponse.Page<TeacherOrder>> {
    public static final OrderPageMapper instance = new OrderPageMapper();
    public final ListResponse.Page<TeacherOrder> extractPage(ListResponse<TeacherOrder> t) {
        ListResponse.Page page = t.data;
        if (page == null) {
            page = new ListResponse.Page();
        }

        return page;
    }

    @Override
    public ListResponse.Page<TeacherOrder> apply(ListResponse<TeacherOrder> t) {
        return extractPage(t);
    }
}
