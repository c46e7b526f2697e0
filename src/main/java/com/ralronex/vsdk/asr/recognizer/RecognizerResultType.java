package com.ralronex.vsdk.asr.recognizer;

/**
 * List of all result types that can be emitted by the asr recognizer
 */

public enum RecognizerResultType {

    // || ASR --------------------------------------------------------------------
    ASR,

    // || NLU --------------------------------------------------------------------
    NLU,
}
