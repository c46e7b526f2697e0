/*
 * Checks that the library's own Exception renders a nested cause chain as a header line followed
 * by one " * message [class:method:line]" line per level, outermost first, and that printing the
 * error logs exactly that text.
 */
package com.ralronex.vsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExceptionTest {

    private static Exception readFailure() {
        return new Exception("cannot read", new Exception("file missing"));
    }

    @Test
    public void formatsOneLinePerLevelOutermostFirst() {
        // Three levels: "init failed" wraps "cannot read", which wraps "file missing"; trim drops
        // the trailing newline before the split.
        Exception error = new Exception("init failed", readFailure());

        String[] lines = error.getFormattedMessage().trim().split("\n");

        assertEquals(4, lines.length);
        assertEquals("Something happened", lines[0]);
        assertTrue(lines[1], lines[1].matches(" \\* init failed \\[com\\.ralronex\\.vsdk\\.ExceptionTest:formatsOneLinePerLevelOutermostFirst:\\d+]"));
        // Both inner exceptions are constructed in readFailure, so both carry that method's name
        // rather than the test's.
        assertTrue(lines[2], lines[2].matches(" \\* cannot read \\[com\\.ralronex\\.vsdk\\.ExceptionTest:readFailure:\\d+]"));
        assertTrue(lines[3], lines[3].matches(" \\* file missing \\[com\\.ralronex\\.vsdk\\.ExceptionTest:readFailure:\\d+]"));
    }

    @Test
    public void printFormattedMessageLogsTheSameText() {
        Exception error = readFailure();
        error.printFormattedMessage();
        assertEquals(error.getFormattedMessage(), ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
    }
}
