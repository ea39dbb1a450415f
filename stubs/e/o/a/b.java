/*
 * Stand-in for a runtime-permission library: c(...) names the permissions, a(callback) asks the
 * system for those not yet granted and calls back true only when all of them are granted.
 */
package e.o.a;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b {
    private final ComponentActivity activity;
    private String[] permissions = new String[0];

    public b(ComponentActivity activity) {
        this.activity = activity;
    }

    public b c(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void a(final o.n.b<Boolean> callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.call(true);
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permissions:" + this,
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        callback.call(!result.isEmpty() && !result.containsValue(false));
                    }
                });
        launcher[0] = request;
        request.launch(missing.toArray(new String[0]));
    }
}
