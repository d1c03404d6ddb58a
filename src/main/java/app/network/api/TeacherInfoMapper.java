/*
 * Extracts teacher info for getTeacherInfo and saves it to AppSession as a side effect. A null
 * body is first set on the response as a new TeacherInfo, so the saved object and the returned one
 * are the same instance.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.TeacherInfo;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

final class TeacherInfoMapper<T, R> implements Function<HttpResponse<TeacherInfo>, TeacherInfo> {
    public static final TeacherInfoMapper instance = new TeacherInfoMapper();
    public final TeacherInfo extractTeacherInfo(HttpResponse<TeacherInfo> t) {
        if (t.getData() == null) {
            t.setData(new TeacherInfo());
        }

        AppSession.Companion.getInstance().saveTeacher((TeacherInfo) t.getData());
        return t.getData();
    }

    @Override
    public TeacherInfo apply(HttpResponse<TeacherInfo> t) {
        return extractTeacherInfo(t);
    }
}
