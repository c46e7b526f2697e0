package com.ralronex.vsdk.tts;

import com.ralronex.vsdk.Exception;

/**
 * Defines a synthesis channel.
 * A channel enables synthesizing speech signal from either a text-string, or an SSML content.
 *
 * At any given moment, the channel has a unique active-voice that is set via {@link Channel#setCurrentVoice(String)}.
 */
public abstract class Channel {
    /**
     * Public and unset by this class; an implementation fills it in as it sees fit.
     */
    public SynthesisResult synthesisResult;
    protected final String _name;
    protected String _currentVoice;

    /**
     * Must be called by the implementation
     *
     * @param name of the channel
     * @param mainVoice of the channel
     * @throws Exception in case of error
     */
    public Channel(final String name, final String mainVoice) throws Exception {
        // Name and voice are both required at construction, so a new channel always has a
        // non-empty active voice.
        if (name == null || name.isEmpty()) {
            throw new Exception("name cannot be null or an empty string");
        }
        if (mainVoice == null || mainVoice.isEmpty()) {
            throw new Exception("voice cannot be null or an empty string");
        }

        _name = name;
        _currentVoice = mainVoice;
    }

    /**
     * Implementations release whatever the channel holds. Calling synthesis after this is up to
     * the subclass.
     */
    public abstract void destroy() throws Exception;

    /**
     * _name is final and checked in the constructor, so this guard only matters if a subclass
     * bypasses it.
     */
    public String getName() throws Exception {
        if (_name == null || _name.isEmpty()) {
            throw new Exception("name is null or an empty string");
        }

        return _name;
    }

    /**
     * An empty voice is refused, so the previous active voice stays in place.
     */
    public void setCurrentVoice(final String mainVoice) throws Exception {
        if (mainVoice == null || mainVoice.isEmpty()) {
            throw new Exception("voice cannot be null or an empty string");
        }

        _currentVoice = mainVoice;
    }

    /**
     * _currentVoice is protected, so subclasses can change it directly. The check catches them
     * leaving it null or empty.
     */
    public String getCurrentVoice() throws Exception {
        if (_currentVoice == null || _currentVoice.isEmpty()) {
            throw new Exception("current voice is null or an empty string");
        }

        return _currentVoice;
    }

    /**
     * Synthesizes from a text-string using the channel's active-voice
     * @param textInput as String to synthesize
     * @param callback called when synthesis is completed
     * @throws Exception in case of error
     */
    public abstract void synthesisFromText(final String textInput, final IChannelCallback callback) throws Exception;


    /**
     * Synthesizes from an SSML content using the channel's active-voice
     *
     * @param voiceXML String containing SSML annotations
     * @param callback called when synthesis is completed
     * @throws Exception in case of error
     */
    public abstract void synthesisFromSSML(final String voiceXML, final IChannelCallback callback) throws Exception;
}
