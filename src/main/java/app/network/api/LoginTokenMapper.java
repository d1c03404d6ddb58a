/*
 * Used in login after the success check. It saves the phone and password given at construction,
 * stores a token, and emits true so the chain can go on to fetch the teacher info.
 */
package app.network.api;

import android.text.TextUtils;

import com.selvavio.chaozhi.api.response.LoginResponse;

import io.reactivex.functions.Function;

final class LoginTokenMapper<T, R> implements Function<LoginResponse, Boolean> {
    final String phone;
    final String password;

    LoginTokenMapper(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public final boolean saveLogin(LoginResponse t) {
        AppSession.Companion.getInstance().saveLoginAccount(this.phone, this.password);

        // A non-empty top-level token wins. Otherwise the token inside data is used, and if data
        // is null, saveToken receives null.
        String token = null;
        if (!TextUtils.isEmpty(t.getToken())) {
            AppSession.Companion.getInstance().saveToken(t.getToken());
        } else {
            // fall back to the token inside the data object
            if (t.getData() != null) {
                token = t.getData().getToken();
            }

            AppSession.Companion.getInstance().saveToken(token);
        }

        return true;
    }

    @Override
    public Boolean apply(LoginResponse t) {
        return this.saveLogin(t);
    }
}
