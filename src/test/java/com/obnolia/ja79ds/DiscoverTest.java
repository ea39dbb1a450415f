package com.obnolia.ja79ds;

import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.model.DiscoverModel;

import org.junit.Test;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

public class DiscoverTest extends AppTest {

    @Test
    public void openingSignsInAndFillsTheFeedFromTheUserList() throws Exception {
        MainActivity activity = startApp();
        assertEquals(30, feed(activity).adapter.getItemCount());
        assertEquals(30, Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size());
    }
}
