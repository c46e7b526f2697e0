package com.ralronex.vsdk;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.shadows.ShadowLooper;

/**
 * Waits for an AsyncTask's result: its background work runs on its own thread, and its
 * onPostExecute once the paused main looper is idled.
 */
public final class Await {

    private Await() {
    }

    public static <T> T result(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }
}
