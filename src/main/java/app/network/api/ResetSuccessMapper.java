package app.network.api;

import com.selvavio.chaozhi.api.response.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Reached only after the success check, so true here means the code request was accepted.
 */
final class ResetSuccessMapper<T, R> implements Function<BaseResponse, Boolean> {
    public static final ResetSuccessMapper instance = new ResetSuccessMapper();
    public final boolean checkResult(BaseResponse it) {
        return true;
    }

    @Override
    public Boolean apply(BaseResponse it) {
        return checkResult(it);
    }
}
