/*
 * Stands in for RxPermissions (com.tbruyelle.rxpermissions2, not served): runtime permission
 * requests as an Observable.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks the activity for permissions through the platform's request dialog. The answers come back
 * to a headless fragment added to the activity for the purpose.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, then completes. Permissions already granted (and all of them
     * before Android 6.0) are emitted at once; the rest after the user answers the dialog.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> toAsk = new ArrayList<>();
            for (String name : permissions) {
                if (Build.VERSION.SDK_INT < 23
                        || activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    toAsk.add(name);
                }
            }
            if (toAsk.isEmpty()) {
                emitter.onComplete();
                return;
            }
            FragmentManager manager = activity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
            fragment.request(toAsk.toArray(new String[0]), emitter);
        });
    }

    /** Receives the answers of the permission dialog on behalf of the activity. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private final List<ObservableEmitter<Permission>> waiting = new ArrayList<>();

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            waiting.add(emitter);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || waiting.isEmpty()) {
                return;
            }
            ObservableEmitter<Permission> emitter = waiting.remove(0);
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            emitter.onComplete();
        }
    }
}
