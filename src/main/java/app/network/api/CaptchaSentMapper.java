/*
 * Maps any response that got past checkSuccess to true, so the SMS-code request emits a plain
 * success flag; failing responses are thrown before this step.
 */
package app.network.api;

import com.selvavio.chaozhi.api.response.BaseResponse;

import io.reactivex.functions.Function;

final class CaptchaSentMapper<T, R> implements Function<BaseResponse, Boolean> {
    public static final CaptchaSentMapper instance = new CaptchaSentMapper();
    public final boolean checkResult(BaseResponse it) {
        return true;
    }

    @Override
    public Boolean apply(BaseResponse it) {
        return checkResult(it);
    }
}
