package com.obnolia.ja79ds;

import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.model.DiscoverModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher under Robolectric, against the backend already running on this
 * machine (see the README), and prints the feed it shows. Run only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppTest.startApp();
        for (DiscoverModel row : AppTest.feed(activity).adapter.getData()) {
            System.out.println("feed: " + row.getNick() + "  " + row.getVideoUrl());
        }
    }
}
