/*
 * Abstract end stage of a Pipeline, called after every modifier for each buffer.
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

public abstract class ConsumerModule {
    public abstract void process(Buffer buffer, boolean isLast) throws Exception;
}
