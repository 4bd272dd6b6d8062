// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1): asks for runtime permissions
// through the activity's result registry and emits whether all of them are granted.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private static int requests;

    private final ComponentActivity activity;

    public RxPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits true at once when every permission is granted; otherwise asks for the missing ones and
     * emits, on the main thread, whether the user granted them all.
     */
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
        AsyncSubject<Boolean> result = AsyncSubject.create();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("RxPermissions#" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> granted) -> {
                    launcher.get(0).unregister();
                    boolean all = true;
                    for (String permission : missing) {
                        all &= Boolean.TRUE.equals(granted.get(permission));
                    }
                    result.onNext(all);
                    result.onCompleted();
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
        return result;
    }
}
