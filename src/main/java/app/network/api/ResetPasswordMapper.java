/*
 * Maps every response that passed checkSuccess to true for resetPassword; the response content is
 * never read, since failures are thrown before this step.
 */
package app.network.api;

import com.selvavio.chaozhi.api.response.BaseResponse;

import io.reactivex.functions.Function;

final class ResetPasswordMapper<T, R> implements Function<BaseResponse, Boolean> {
    public static final ResetPasswordMapper instance = new ResetPasswordMapper();
    public final boolean checkResult(BaseResponse it) {
        return true;
    }

    @Override
    public Boolean apply(BaseResponse it) {
        return checkResult(it);
    }
}
