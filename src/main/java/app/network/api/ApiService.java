/*
 * Declares the POST endpoints for the teacher's order list, statistics, the order actions and the
 * splash banners. Each endpoint returns an RxJava Flowable of a response wrapper. ApiRepository
 * creates this interface once from each client, and uses the instance built after init(3) only for
 * getBanners.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.BannerBean;
import com.selvavio.chaozhi.api.bean.TeacherOrder;
import com.selvavio.chaozhi.api.bean.TeacherStatistics;
import com.selvavio.chaozhi.api.response.HttpResponse;
import com.selvavio.chaozhi.api.response.ListResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("teacherapi/service-order/newest/list")
    io.reactivex.Flowable<ListResponse<TeacherOrder>> getOrderList(@FieldMap Map<String, Object> params);

    @POST("teacherapi/service-order/newest/statistics")
    io.reactivex.Flowable<HttpResponse<TeacherStatistics>> getStatistics();

    @FormUrlEncoded
    @POST("teacherapi/service-order/confirm")
    io.reactivex.Flowable<HttpResponse<TeacherOrder>> confirmOrder(@Field("id") String id);

    @FormUrlEncoded
    @POST("teacherapi/service-order/confirm-change-time")
    io.reactivex.Flowable<HttpResponse<TeacherOrder>> confirmChangeTime(@Field("id") String id);

    @FormUrlEncoded
    @POST("teacherapi/service-order/reject")
    io.reactivex.Flowable<HttpResponse<TeacherOrder>> rejectOrder(
            @Field("id") String id, @Field("reason") String reason
    );

    @FormUrlEncoded
    @POST("teacherapi/service-order/service")
    io.reactivex.Flowable<HttpResponse<TeacherOrder>> startService(@Field("id") String id);

    @POST("api/app/splash")
    io.reactivex.Flowable<HttpResponse<ArrayList<BannerBean>>> getBanners();
}
