/*
 * Stand-in for a runtime-permission library: request(...) gives an Observable that asks the system
 * for the permissions not yet granted and emits true only when all of them are granted.
 */
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Checks each permission with ContextCompat and asks only for the missing ones, through a launcher
 * registered on the activity's result registry and unregistered when the answer comes back; an
 * empty answer map gives false.
 */
public class RxPermissions {
    private final ComponentActivity activity;

    public RxPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permissions:" + this,
                        new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher[0].unregister();
                                subscriber.onNext(!result.isEmpty() && !result.containsValue(false));
                                subscriber.onCompleted();
                            }
                        });
                launcher[0] = request;
                request.launch(missing.toArray(new String[0]));
            }
        });
    }
}
