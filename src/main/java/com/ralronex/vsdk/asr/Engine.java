package com.ralronex.vsdk.asr;

import android.content.Context;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.asr.recognizer.IRecognizerListener;
import com.ralronex.vsdk.asr.recognizer.Recognizer;
import com.ralronex.vsdk.interfaces.IEngineCallback;

/**
 * Class representing the speech recognition Engine.
 */

public abstract class Engine {

    /**
     * Never assigned or read in this class; its value depends entirely on the subclass.
     */
    protected String _assetsPath;

    /**
     * Initialize the speech recognition Engine
     *
     * @param context         The caller context
     * @param iEngineCallback callback called with the result of the initialization
     * @throws Exception if the initialization fails
     */
    public abstract void init(Context context, IEngineCallback iEngineCallback) throws Exception;

    /**
     * Gets the Recognizer associated to the given name
     *
     * @param name     Recognizer name (must be unique)
     * @param listener The callback listener(called when results or errors are reported)
     * @return Recognizer
     * @throws Exception if any error occurred
     */
    public abstract Recognizer getRecognizer(String name, IRecognizerListener listener) throws Exception;

    /**
     * Removes the Recognizer with the given name from the engine
     *
     * @param name Recognizer name
     * @throws Exception if an error occurred
     */
    public abstract void removeRecognizer(String name) throws Exception;

    /**
     * Gets the dynamic model to set custom data to dynamic slots
     *
     * @param name Dynamic model name
     * @return DynamicModel
     * @throws Exception if any error occurred
     */
    public abstract DynamicModel getDynamicModel(String name) throws Exception;

    /**
     * Removes the dynamic model with the given name from the engine
     *
     * @param name Dynamic model name
     * @throws Exception if an error occurred
     */
    public abstract void removeDynamicModel(String name) throws Exception;

    /**
     * Gets the Recognizer associated to the given name
     *
     * @param name     Recognizer name (must be unique)
     * @param listener The callback listener (called when results or errors are reported)
     * @return Recognizer
     * @throws Exception if an error occurred
     */
    public Recognizer makeRecognizer(String name, IRecognizerListener listener) throws Exception {
        // This is a plain alias: whatever getRecognizer does on a duplicate or unknown name, or on
        // a null listener, applies here unchanged. Overriding getRecognizer changes this method
        // too.
        return this.getRecognizer(name, listener);
    }

    /**
     * Gets the dynamic model associated to the given name
     *
     * @param name Dynamic model name
     * @return DynamicModel
     * @throws Exception if an error occurred
     */
    public DynamicModel prepareDynamicModel(String name) throws Exception {
        // This is a plain alias of getDynamicModel, so an override of that method also changes
        // what this returns and throws.
        return this.getDynamicModel(name);
    }
}
