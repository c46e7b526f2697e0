/*
 * Checks that CreateFileTask and SynthesisResult.saveToFile put exactly the given content on disk,
 * that a write under a directory that does not exist is not reported as done, and that bad
 * arguments throw the library's own Exception. Each test works in a fresh TemporaryFolder, and
 * completion is seen through callbacks that fill AtomicReferences. The imported
 * com.ralronex.vsdk.Exception hides java.lang.Exception, so the test methods name
 * java.lang.Exception in full.
 */
package com.ralronex.vsdk.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralronex.vsdk.Await;
import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.tts.SynthesisResult;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileTasksTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void createFileTaskWritesExactlyTheContent() throws java.lang.Exception {
        File file = folder.newFile("notes.txt");
        // The longer text already in the file makes a leftover tail visible: a write that only
        // overwrote the start would leave "hello\nworldd longer content".
        Files.writeString(file.toPath(), "an older and longer content");
        AtomicReference<Boolean> done = new AtomicReference<>();

        new CreateFileTask(file.getPath(), "hello\nworld", () -> done.set(true)).execute();

        assertEquals(Boolean.TRUE, Await.result(done));
        assertEquals("hello\nworld", Files.readString(file.toPath()));
    }

    @Test
    public void saveToFileWritesTheAudioBytes() throws java.lang.Exception {
        byte[] audio = {1, 2, 3, 4};
        AtomicReference<File> saved = new AtomicReference<>();

        new SynthesisResult(1, 16000, audio) {
        }.saveToFile(folder.getRoot(), "speech.pcm", saved::set);

        assertEquals(new File(folder.getRoot(), "speech.pcm"), Await.result(saved));
        assertArrayEquals(audio, Files.readAllBytes(saved.get().toPath()));
    }

    @Test
    public void aFileThatCannotBeWrittenIsNotReportedAsWritten() throws java.lang.Exception {
        // The missing directory is never created, so both writes below target a parent that does
        // not exist.
        File missing = new File(folder.getRoot(), "missing");
        AtomicReference<Boolean> done = new AtomicReference<>();
        AtomicReference<File[]> saved = new AtomicReference<>();

        new CreateFileTask(new File(missing, "notes.txt").getPath(), "hello", () -> done.set(true)).execute();
        // Wrapping the file in an array keeps the reference non-null even when the callback passes
        // null, so a null result can be told apart from no call at all.
        new SynthesisResult(1, 16000, new byte[]{1}) {
        }.saveToFile(folder.getRoot(), "missing/speech.pcm", file -> saved.set(new File[]{file}));

        // The tasks run one after the other, so the first has finished once the second reports.
        assertNull(Await.result(saved)[0]);
        // A done that is still null means the create task never called its completion callback.
        assertNull(done.get());
    }

    @Test
    public void refusesBadArguments() {
        assertThrows(Exception.class, () -> new CreateFileTask("", "x", () -> { }));
        assertThrows(Exception.class, () -> new CreateFileTask("a.txt", "", () -> { }));
        SynthesisResult empty = new SynthesisResult() {
        };
        // The no-argument result has no audio, so this call may fail on that or on the directory
        // that does not exist; only the throw is asserted.
        assertThrows(Exception.class, () -> empty.saveToFile(new File(folder.getRoot(), "none"), "a", file -> { }));
        Exception noAudio = assertThrows(Exception.class, () -> empty.saveToFile(folder.getRoot(), "a", file -> { }));
        assertTrue(noAudio.getFormattedMessage().contains("buffer is null or empty"));
    }
}
