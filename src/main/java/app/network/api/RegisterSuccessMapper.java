package app.network.api;

import com.selvavio.chaozhi.api.response.BaseResponse;

import d.a.b0.n;

/**
 * Reached only after the success check, so true means the request was accepted.
 */
final class RegisterSuccessMapper<T, R> implements n<BaseResponse, Boolean> {
    public static final RegisterSuccessMapper instance = new RegisterSuccessMapper();
    public final boolean checkResult(BaseResponse it) {
        return true;
    }

    @Override
    public Boolean a(BaseResponse it) {
        return checkResult(it);
    }
}
