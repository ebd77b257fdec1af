package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadHelperTest {

    /** Job 3: inline on the main thread, posted from another, and a task's exception does not escape. */
    @Test
    public void runsTasksOnMainThreadAndSwallowsTheirExceptions() throws Exception {
        final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        ThreadHelper.runOnMainThread(new BackgroundTask() {
            @Override
            public void execute() {
                ran.add("inline " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        assertEquals("inline true", ran.get(0));

        Thread other = new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadHelper.runOnMainThread(new BackgroundTask() {
                    @Override
                    public void execute() {
                        ran.add("posted " + (Looper.myLooper() == Looper.getMainLooper()));
                        throw new IllegalStateException("task failure");
                    }
                });
                ran.add("caller returned");
            }
        });
        other.start();
        other.join();
        assertEquals(2, ran.size());
        assertEquals("caller returned", ran.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ran.size());
        assertTrue(ran.contains("posted true"));
    }
}
