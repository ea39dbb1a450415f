package com.obnolia.ja79ds;

import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.fragment.DiscoverFragment;
import com.obnolia.ja79ds.mvp.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import io.realm.Realm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the backend stand-in on a free port of this machine, with an empty store. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(0);
        Api.baseUrl = "http://127.0.0.1:" + backend.port() + "/";
        Realm.getDefaultInstance().deleteAll();
        Navigations.last = null;
    }

    @After
    public void stopBackend() {
        // Runs what is still queued, among it the re-enabling of ButterKnife's debounced clicks,
        // which would otherwise stay off for the next test.
        idle();
        backend.stop();
    }

    /** Runs what the main looper holds, among it the re-enabling of debounced clicks. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            idle();
            Thread.sleep(10);
        }
    }

    /** Opens the app from its launcher and waits for the feed. */
    protected static MainActivity startApp() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        waitFor(() -> feed(activity) != null && feed(activity).adapter.getItemCount() > 0);
        layOut(feed(activity).ddRlv);
        return activity;
    }

    protected static DiscoverFragment feed(MainActivity activity) {
        return (DiscoverFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected static void layOut(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Records what ARouter is asked to open; the app has no routes of its own for it. */
    public static class Navigations implements PretreatmentService {
        public static Postcard last;

        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            last = postcard;
            return true;
        }

        @Override
        public void init(Context context) {
        }

        @SuppressWarnings("unchecked")
        public static void install() throws Exception {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, Navigations.class, "/test/navigations", "test", null, -1, 0);
            for (String index : new String[]{"providersIndex", "routes"}) {
                java.lang.reflect.Field field = warehouse.getDeclaredField(index);
                field.setAccessible(true);
                ((Map<String, RouteMeta>) field.get(null)).put(index.equals("routes") ? meta.getPath() : PretreatmentService.class.getName(), meta);
            }
        }
    }
}
