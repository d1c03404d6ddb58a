package app.permission.rx;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

/**
 * Asks the platform for permissions and answers whether all of them are granted. The answer
 * arrives when the activity's onRequestPermissionsResult reaches {@link #onResult}.
 */
public final class PermissionRequester {
    private static final int REQUEST_CODE = 0x51;
    private static SingleSubject<Boolean> pending;
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        SingleSubject<Boolean> answer = SingleSubject.create();
        pending = answer;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return answer.toObservable();
    }

    /** Hands the platform's answer to the waiting request; other request codes are not ours. */
    public static boolean onResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return false;
        }
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        SingleSubject<Boolean> answer = pending;
        pending = null;
        answer.onSuccess(granted);
        return true;
    }
}
