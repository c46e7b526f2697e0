package com.ralronex.vsdk.asr.recognizer;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.audio.ConsumerModule;

import java.util.List;

/**
 * Unlike Analyzer, it takes no listener, and only the name is validated at construction.
 */
public abstract class Recognizer extends ConsumerModule {

    protected String _name;             // the name of the recognizer
    /**
     * Starts false and is never set true in this class, so isRunning reports only what subclasses
     * write.
     */
    protected boolean _isRunning = false; // current running state of the recognizer
    /**
     * Reads 0.0 until setUpTime is called. The unit is whatever the subclass passes in.
     */
    protected double _upTime;           // uptime duration of the recognizer

    /**
     * Consumer module of the asr engine
     *
     * @param name     Recognizer name (must be unique)
     * @throws Exception if the name is null or empty
     */
    public Recognizer(String name) throws Exception {
        if (name == null || name.isEmpty())
            throw new Exception("name cannot be null or an empty string");

        this._name = name;
    }

    /**
     * Set model to determine speech
     *
     * @param model    model name
     * @param profile  profile Id
     * @throws Exception if any error occured
     */
    public abstract void setModel(List<String> model, int profile) throws Exception;

    /**
     * Gets recognizer's name
     *
     * @return String
     */
    public String getName() {
        return _name;
    }

    /**
     * Get engine running state
     *
     * @return True if running, else False
     */
    public boolean isRunning() {
        return _isRunning;
    }

    /**
     * set engine uptime duration
     * @param upTime uptime duration
     */
    protected void setUpTime(double upTime){
        this._upTime = upTime;
    }


    /**
     * Get engine uptime duration
     * @return uptime duration
     */
    public double getUpTime(){
        return this._upTime;
    }
}
