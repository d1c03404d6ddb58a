/*
 * Unwraps statistics from a checked response for getStatistics and replaces a null body with a new
 * TeacherStatistics. It does not write that default back into the response object.
 */
package app.network.api;

import com.selvavio.chaozhi.api.bean.TeacherStatistics;
import com.selvavio.chaozhi.api.response.HttpResponse;

import io.reactivex.functions.Function;

final class StatisticsMapper<T, R> implements Function<HttpResponse<TeacherStatistics>, TeacherStatistics> {
    public static final StatisticsMapper instance = new StatisticsMapper();
    public final TeacherStatistics extractStatistics(HttpResponse<TeacherStatistics> it) {
        TeacherStatistics statistics = (TeacherStatistics)it.getData();
        if (statistics == null) {
            statistics = new TeacherStatistics();
        }

        return statistics;
    }

    @Override
    public TeacherStatistics apply(HttpResponse<TeacherStatistics> it) {
        return extractStatistics(it);
    }
}
