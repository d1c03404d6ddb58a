/*
 * Runs first in every repository chain: a response reporting success is returned as is, and any
 * other response becomes an ApiException carrying its code and message.
 */
package app.network.api;

import com.selvavio.chaozhi.api.response.BaseResponse;
import com.draroro.api.ApiException;

import io.reactivex.functions.Function;

final class CheckResponseMapper<T extends BaseResponse, R> implements Function<T, T> {
    public static final CheckResponseMapper instance = new CheckResponseMapper();

    public final T checkResponse(T response) throws ApiException {
        if (response.isSuccess()) {
            return response;
        } else {
            // Codes of 600 or more also call redirectAfterLogout before the throw; lower failing
            // codes only throw.
            if (response.getCode() >= 600) {
                AppSession.Companion.getInstance().redirectAfterLogout();
            }

            throw ApiException.Companion.create(response.getCode(), response.getMsg());
        }
    }

    @Override
    public T apply(T response) throws ApiException {
        return this.checkResponse(response);
    }
}
