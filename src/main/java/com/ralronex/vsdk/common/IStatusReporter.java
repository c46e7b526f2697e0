package com.ralronex.vsdk.common;

import org.json.JSONObject;

/**
 * This interface enables to get events associated to
 * the initialization, detection or recognition process.
 *
 */
public interface IStatusReporter<ResultType, EventCode, ErrorCode> {
    /**
     * Report an event to the user.
     *
     * @param eventCode Value of the event.
     * @param strEvent  String representing the code of the event.
     * @param context   Description associated to the event.
     * @param start     Timestamp in ms of the speech beginning.
     */
    void dispatchEvent(final EventCode eventCode, final String strEvent,
                       final String context, final int start);

    /**
     * Report result to the user. This result can be final or intermediary.
     *
     * @param resultType   Type of the result.
     * @param strResult    String representing the result.
     * @param finalResult  JSON object containing the decoded result.
     * @param last         True if it is the final result, False otherwise.
     */
    void dispatchResult(final ResultType resultType, final String strResult,
                        final JSONObject finalResult, final boolean last);

    /**
     * Report the type and a short description of an error that happened
     * during the initialization, the recognition or detection process.
     *
     * @param errorType Type of the error (warning, error).
     * @param errorCode Error code of in internal format.
     * @param description   Description of the error that happened.
     * @param path      Location of the code where the error is generated.
     */
    void dispatchError(final ErrorType errorType, final ErrorCode errorCode,
                       final String description, final String path);
}
