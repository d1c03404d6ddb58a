/*
 * Final step of login: stores the fetched teacher info in AppSession and emits true instead of the
 * info. When the body is null, a new TeacherInfo is set on the response and stored.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.TeacherInfo;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

final class TeacherInfoSaveMapper<T, R> implements Function<HttpResponse<TeacherInfo>, Boolean> {
    public static final TeacherInfoSaveMapper instance = new TeacherInfoSaveMapper();
    public final boolean saveTeacherInfo(HttpResponse<TeacherInfo> t) {
        if (t.getData() == null) {
            t.setData(new TeacherInfo());
        }

        AppSession.Companion.getInstance().saveTeacher((TeacherInfo)t.getData());
        return true;
    }

    @Override
    public Boolean apply(HttpResponse<TeacherInfo> t) {
        return saveTeacherInfo(t);
    }
}
