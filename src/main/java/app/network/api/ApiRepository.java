/*
 * Builds the app's network calls as RxJava pipelines and returns each one inside a ResultWrapper.
 * The constructor uses ApiClient and ApiClientAlt to create four service objects and stores them
 * in not-null property delegates. Each public method picks one service and runs its response
 * through checkSuccess, which turns a failing response into an ApiException error. It then maps
 * the body to the value the caller wants, often substituting a default object when the body is
 * null. The one shared instance is reached through instance.getInstance(), which builds the
 * repository on first use.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.BannerBean;
import com.selvavio.chaozhi.api.bean.ConfigBean;
import com.selvavio.chaozhi.api.bean.TeacherInfo;
import com.selvavio.chaozhi.api.bean.TeacherOrder;
import com.selvavio.chaozhi.api.bean.TeacherStatistics;
import com.selvavio.chaozhi.api.bean.VersionBean;
import com.selvavio.chaozhi.api.response.BaseResponse;
import com.selvavio.chaozhi.api.response.HttpResponse;
import com.selvavio.chaozhi.api.response.ListResponse;
import com.draroro.api.ResultWrapper;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ApiRepository {
    // property references for the delegated service fields
    static final KProperty[] delegates;

    static {
        // The array order fixes the index each accessor passes: 0 is the main service, 1 the edu
        // service, 2 the splash service and 3 the teacher service. An accessor using the wrong
        // index would hand its delegate the wrong property reference.
        KProperty[] properties = new KProperty[4];
        MutablePropertyReference1Impl apiServiceRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiRepository.class), "mApiService", "getMApiService()Lcom/selvavio/chaozhi/api/ApiService;");
        Reflection.mutableProperty1(apiServiceRef);
        properties[0] = apiServiceRef;
        MutablePropertyReference1Impl eduApiServiceRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiRepository.class), "mEduApiService", "getMEduApiService()Lcom/selvavio/chaozhi/api/ApiService;");
        Reflection.mutableProperty1(eduApiServiceRef);
        properties[1] = eduApiServiceRef;
        MutablePropertyReference1Impl splashApiServiceRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiRepository.class), "mSplashApiService", "getMSplashApiService()Lcom/selvavio/chaozhi/api/ApiService;");
        Reflection.mutableProperty1(splashApiServiceRef);
        properties[2] = splashApiServiceRef;
        MutablePropertyReference1Impl teacherApiServiceRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiRepository.class), "mApiTeacherService", "getMApiTeacherService()Lcom/selvavio/chaozhi/api/ApiTeacherService;");
        Reflection.mutableProperty1(teacherApiServiceRef);
        properties[3] = teacherApiServiceRef;
        delegates = properties;
    }

    /**
     * Each field holds a Delegates.notNull() delegate, whose getValue throws IllegalStateException
     * if read before a value is set. The constructor sets all four before it returns.
     */
    private ReadWriteProperty apiService;
    private ReadWriteProperty eduApiService;
    private ReadWriteProperty splashApiService;
    private ReadWriteProperty teacherApiService;

    /**
     * The delegates must exist before any setter runs, because each setter writes through its
     * field; calling a setter first would dereference a null field.
     */
    private ApiRepository() {
        this.apiService = Delegates.INSTANCE.notNull();
        this.eduApiService = Delegates.INSTANCE.notNull();
        this.splashApiService = Delegates.INSTANCE.notNull();
        this.teacherApiService =  Delegates.INSTANCE.notNull();

        // Each client has init called before create; the main, edu and teacher services are built
        // after init(0), and the splash service after init(3).
        ApiClient client = ApiClient.getInstance();
        client.init(0);
        setApiService((ApiService) client.create(ApiService.class));
        ApiClientAlt baseClient = ApiClientAlt.getInstance();
        baseClient.init(0);
        setEduApiService((ApiService) baseClient.create(ApiService.class));

        ApiClient teacherClient = ApiClient.getInstance();
        teacherClient.init(0);
        setApiTeacherService((TeacherApi) teacherClient.create(TeacherApi.class));
        ApiClient splashClient = ApiClient.getInstance();
        splashClient.init(3);
        setSplashApiService((ApiService) splashClient.create(ApiService.class));
    }

    /**
     * Used by SingletonHolder; the marker argument is ignored and construction runs through the
     * private constructor.
     */
    public ApiRepository(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Each setter and getter passes the delegates entry with its matching index; the getters cast
     * the stored value back to the service type.
     */
    private final void setApiService(ApiService service) {
        this.apiService.setValue(this, delegates[0], service);
    }

    private final ApiService getApiService() {
        return (ApiService) this.apiService.getValue(this, delegates[0]);
    }

    private final void setEduApiService(ApiService service) {
        this.eduApiService.setValue(this, delegates[1], service);
    }

    private final void setSplashApiService(ApiService service) {
        this.splashApiService.setValue(this, delegates[2], service);
    }

    private final ApiService getSplashApiService() {
        return (ApiService) this.splashApiService.getValue(this, delegates[2]);
    }

    private final void setApiTeacherService(TeacherApi service) {
        this.teacherApiService.setValue(this, delegates[3], service);
    }

    private final TeacherApi getApiTeacherService() {
        return (TeacherApi) this.teacherApiService.getValue(this, delegates[3]);
    }

    /**
     * Passes successful responses on unchanged and throws ApiException for failures. RxJava turns
     * that throw into an onError signal, so the map steps added after this one only ever see
     * successful responses.
     */
    private final <T extends BaseResponse> io.reactivex.Flowable<T> checkSuccess(
            io.reactivex.Flowable<T> flowable) {
        return flowable.map(CheckResponseMapper.instance);
    }

    public final ResultWrapper<Object> requestResetCode(String mobile) {
        return this.sendSmsCode(mobile, "reset");
    }

    /**
     * Used by requestResetCode with the type "reset". The teacher service sends the captcha, and a
     * successful response becomes Boolean true.
     */
    private final ResultWrapper<Object> sendSmsCode(String mobile, String type) {
        ResultWrapper<Object> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getApiTeacherService().
                sendCaptcha(mobile, type)).map(CaptchaSentMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    /**
     * Besides emitting the info, the mapper saves it to AppSession, so each successful call also
     * refreshes the stored teacher.
     */
    public final ResultWrapper<TeacherInfo> getTeacherInfo() {
        ResultWrapper<TeacherInfo> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getApiTeacherService().getTeacherInfo()).
                map(TeacherInfoMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    /**
     * Goes through the service built after init(3) and emits only the first banner of the list.
     */
    public final ResultWrapper<BannerBean> getSplashBanner() {
        ResultWrapper<BannerBean> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getSplashApiService().getBanners()).
                map(BannerFirstMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    public final ResultWrapper<ConfigBean> getConfig() {
        ResultWrapper<ConfigBean> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getApiTeacherService().getConfig()).
                map(ConfigMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    public final ResultWrapper<TeacherStatistics> getStatistics() {
        ResultWrapper<TeacherStatistics> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getApiService().getStatistics()).
                map(StatisticsMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    /**
     * Sets a new password with an SMS code; the result is always true once the success check
     * passes.
     */
    public final ResultWrapper<Object> resetPassword(String phone, String password, String captcha) {
        ResultWrapper<Object> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getApiTeacherService().
                resetPassword(phone, password, captcha)).map(ResetPasswordMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }


    /**
     * Chains two requests. The login response is checked, then LoginTokenMapper saves the phone,
     * password and token and emits true. Only after that does flatMap send the teacher-info
     * request, whose checked result TeacherInfoSaveMapper stores before emitting true. If login
     * fails, the error ends the chain and the second request is never sent.
     */
    public final ResultWrapper<Object> login(String phone, String password) {
        ResultWrapper<Object> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getApiTeacherService().
                login(phone, password)).map(new
                LoginTokenMapper<Object, Boolean>(phone, password)).flatMap(new Function() {
            @Override
            public Object apply(Object response) {
                return applyLoginCheck((Boolean) response);
            }

            public final io.reactivex.Flowable applyLoginCheck(Boolean it) {
                ApiRepository repository = ApiRepository.this;
                return applyCheckSuccess(repository, getTeacherApi(repository).getTeacherInfo()).map(TeacherInfoSaveMapper.instance);
            }
        });
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    /**
     * A null body becomes a new TeacherOrder; rejectOrder and confirmChangeTime below follow the
     * same pattern, each with its own mapper.
     */
    public final ResultWrapper<TeacherOrder> confirmOrder(String id) {
        ResultWrapper resultWrapper = new ResultWrapper();
        io.reactivex.Flowable flow = checkSuccess(getApiService().confirmOrder(id)).
                map(ConfirmOrderMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    public final ResultWrapper<TeacherOrder> rejectOrder(String id, String reason) {
        ResultWrapper<TeacherOrder> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = checkSuccess(getApiService().
                rejectOrder(id, reason)).map(RejectOrderMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    public final ResultWrapper<TeacherOrder> confirmChangeTime(String id) {
        ResultWrapper resultWrapper = new ResultWrapper();
        io.reactivex.Flowable flow = this.checkSuccess(this.getApiService().confirmChangeTime(id)).
                map(ConfirmChangeTimeMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    /**
     * Unlike the other order calls, emits the whole checked HttpResponse rather than only its
     * data.
     */
    public final ResultWrapper<HttpResponse<TeacherOrder>> startOrderService(String id) {
        ResultWrapper resultWrapper = new ResultWrapper();
        io.reactivex.Flowable flow = this.checkSuccess(this.getApiService().startService(id)).
                map(PassThroughMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    // default-argument bridge: bit 1 of mask means pageSize was left out
    public static ResultWrapper getOrderPageDefault(ApiRepository repository,
                                          int page, int pageSize, int mask, Object ignored) {
        // Example: getOrderPageDefault(repo, 1, 0, 2, null) calls getOrderPage(1, 10). With mask 0
        // the given pageSize is kept, and other mask bits have no effect.
        if ((mask & 2) != 0) {
            pageSize = 10;
        }

        return repository.getOrderPage(page, pageSize);
    }

    /**
     * The page number is sent under the form key "p" and the page size under "offset"; a null page
     * in the reply becomes a new ListResponse.Page.
     */
    public final ResultWrapper<ListResponse.Page<TeacherOrder>> getOrderPage(int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("p", page);
        params.put("offset", pageSize);
        ResultWrapper<ListResponse.Page<TeacherOrder>> resultWrapper =
                new ResultWrapper<ListResponse.Page<TeacherOrder>>();
        io.reactivex.Flowable flow = checkSuccess(getApiService().
                getOrderList(params)).map(OrderPageMapper.instance);
        resultWrapper.setFlowable(flow);

        return resultWrapper;
    }

    /**
     * Always sends "android" as the first argument, followed by the caller's version string.
     */
    public final ResultWrapper<VersionBean> checkVersion(String version) {
        ResultWrapper<VersionBean> resultWrapper = new ResultWrapper<>();
        io.reactivex.Flowable flow = this.checkSuccess(this.getApiTeacherService().
                checkVersion("android", version)).map(VersionMapper.instance);
        resultWrapper.setFlowable(flow);
        return resultWrapper;
    }

    /**
     * These static helpers let the anonymous flatMap function in login reach the private
     * checkSuccess method and the teacher-service getter.
     */
    public static final io.reactivex.Flowable applyCheckSuccess(ApiRepository repository, io.reactivex.Flowable flowable) {
        return repository.checkSuccess(flowable);
    }

    public static final TeacherApi getTeacherApi(ApiRepository repo) {
        return repo.getApiTeacherService();
    }

    /**
     * The repository is built when this class is first initialised, which happens on the first
     * getInstance call. The JVM runs that initialisation once, so every caller gets the same
     * object.
     */
    private static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        private static final ApiRepository repository = new ApiRepository((DefaultConstructorMarker) null);

        public final ApiRepository getRepository() {
            return repository;
        }
    }

    /**
     * Callers reach the repository as ApiRepository.instance.getInstance().
     */
    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ApiRepository getInstance() {
            return ApiRepository.SingletonHolder.INSTANCE.getRepository();
        }

    }

    public static final ApiRepository.Companion instance;

    static {
        instance = new ApiRepository.Companion((DefaultConstructorMarker) null);
    }
}
