/*
 * Abstract stage that a Pipeline runs on each buffer, in list order, before any consumer.
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

public abstract class ModifierModule {
    public abstract void process(Buffer buffer, boolean isLast) throws Exception;
}
