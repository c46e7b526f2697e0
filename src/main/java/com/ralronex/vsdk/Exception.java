/*
 * Checked exception that keeps its own message and an optional cause of the same type.
 * getFormattedMessage renders the whole cause chain as lines giving class, method and line number,
 * and printFormattedMessage logs that text at error level.
 */
package com.ralronex.vsdk;

import android.util.Log;

public class Exception extends java.lang.Exception {

    private final String message;
    private final Exception cause;

    public Exception(String message) {
        this.message = message;
        this.cause = null;
    }

    public Exception(String message, Exception cause) {
        this.message = message;
        this.cause = cause;
    }

    /**
     * Reads only the top stack frame and then recurses into the cause, so each chained exception
     * adds one line.
     */
    private String formatTrace() {

        final StackTraceElement[] stackTrace = this.getStackTrace();
        final StackTraceElement currentEl = stackTrace[0];
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(" * ").append(this.message)
                .append(" [").append(currentEl.getClassName()).append(":").append(currentEl.getMethodName()).append(":").append(currentEl.getLineNumber()).append("]").append("\n");

        // Recursion stops at an exception built with the one-argument constructor.
        if (this.cause != null) {
            final String trace = this.cause.formatTrace();
            stringBuilder.append(trace).append("\n");
        }

        return stringBuilder.toString();
    }

    public void printFormattedMessage() {
        Log.e("",this.getFormattedMessage());
    }

    public String getFormattedMessage() {
        String result = "Something happened\n";
        result += this.formatTrace();
        return result;
    }
}
