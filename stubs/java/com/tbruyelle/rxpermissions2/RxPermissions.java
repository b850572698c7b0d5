// Stand-in for RxPermissions (not served here): request() emits whether all the permissions are
// granted, asking the system through the activity's result registry when some are not.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Asks for missing permissions through a launcher that it registers on the activity's result
 * registry for each call and unregisters once answered or disposed, whereas the public
 * RxPermissions asks through a headless fragment it adds to the activity.
 */
public class RxPermissions {
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final ComponentActivity activity;

    public RxPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // The answer comes back through the activity's onRequestPermissionsResult.
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                "RxPermissions#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean all = result.size() == permissions.length;
                    for (Boolean value : result.values()) {
                        all &= value;
                    }
                    emitter.onNext(all);
                    emitter.onComplete();
                });
            emitter.setCancellable(() -> launcher[0].unregister());
            launcher[0].launch(permissions);
        });
    }
}
