package lib.base.common.util;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens that take the app's broadcasts: each registers from onCreate to onDestroy.
 */
public class BroadcastRegistry {
    public static final List<Activity> ACTIVITIES = new CopyOnWriteArrayList<>();

    public static void register(Activity activity) {
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        ACTIVITIES.remove(activity);
    }
}
