package com.ralronex.vsdk.tts;

import android.content.Context;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.interfaces.IEngineCallback;

/**
 * Engine class managing + fetching channels
 */
public abstract class Engine {
    /**
     * Not set here; a subclass fills it in.
     */
    protected String _assetsPath;

    /**
     * Initializes the Engine
     *
     * @param context android context
     * @param callback called with the engine status
     * @throws Exception in case of error
     */
    public abstract void init(Context context, IEngineCallback callback) throws Exception;

    /**
     * Fetches a channel of this engine
     *
     * @param name of the channel
     * @param voice of the channel
     * @return Channel
     * @throws Exception in case of error
     */
    public abstract Channel getChannel(String name, String voice) throws Exception;

    /**
     * Removes a channel of this engine
     *
     * @param name of the channel
     * @throws Exception in case of error
     */
    public abstract void removeChannel(String name) throws Exception;

    /**
     * Makes a channel of this engine, same as {@link Engine#getChannel(String, String)}
     *
     * @return Channel
     */
    public Channel makeChannel(String name, String voice) throws Exception {
        // Only an alias; overriding getChannel also changes what makeChannel returns.
        return getChannel(name, voice);
    }
}
