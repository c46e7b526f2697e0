package com.ralronex.vsdk.asr.recognizer;

/**
 * Interface class of recognizer listener
 */

public interface IRecognizerListener {
}
