/*
 * Declares the teacher endpoints as Retrofit POST calls returning RxJava Flowables, covering
 * captcha, version check, password reset, login, teacher info and config. Every request built from
 * here passes through the client's interceptors.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.ConfigBean;
import com.selvavio.chaozhi.api.bean.TeacherInfo;
import com.selvavio.chaozhi.api.bean.VersionBean;
import com.selvavio.chaozhi.api.response.BaseResponse;
import com.selvavio.chaozhi.api.response.HttpResponse;
import com.selvavio.chaozhi.api.response.LoginResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TeacherApi {

    @FormUrlEncoded
    @POST("teacherapi/sms/captcha")
    Flowable<BaseResponse> sendCaptcha(@Field("phone") String phone,@Field("type") String type);

    /**
     * The interceptor appends its own device and version pairs after these, so the sent form
     * carries each of those names twice.
     */
    @FormUrlEncoded
    @POST("teacherapi/app/check-version")
    Flowable<HttpResponse<VersionBean>> checkVersion(@Field("device") String device, @Field("version") String version);

    @FormUrlEncoded
    @POST("teacherapi/auth/reset-password")
    Flowable<BaseResponse> resetPassword(@Field("phone")String phone,@Field("password") String password,
                                            @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("teacherapi/auth/login")
    Flowable<LoginResponse> login(@Field("phone") String phone,@Field("password") String password);

    /**
     * Declares no form fields. The common parameters reach this call only if its body arrives at
     * the interceptor with zero length.
     */
    @POST("teacherapi/teacher/info")
    Flowable<HttpResponse<TeacherInfo>> getTeacherInfo();


    /**
     * Same empty-body case as the teacher info call.
     */
    @POST("teacherapi/config/config")
    public Flowable<HttpResponse<ConfigBean>> getConfig();
}
