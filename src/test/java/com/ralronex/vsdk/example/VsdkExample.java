/*
 * Drives the library the way an app would: it initializes from an assets config, reads a few
 * configuration sections, runs a three-stage audio pipeline, plays and stops audio, and saves
 * synthesized bytes to a temporary file. Results from asynchronous calls arrive through callbacks
 * that store them in AtomicReferences, and Await.result reads them back. The same four-byte array
 * feeds the pipeline, the player and the saved file.
 */
package com.ralronex.vsdk.example;

import android.content.Context;

import com.ralronex.vsdk.Await;
import com.ralronex.vsdk.Vsdk;
import com.ralronex.vsdk.audio.AudioPlayer;
import com.ralronex.vsdk.audio.Buffer;
import com.ralronex.vsdk.audio.BufferModuleIn;
import com.ralronex.vsdk.audio.BufferModuleOut;
import com.ralronex.vsdk.audio.ModifierModule;
import com.ralronex.vsdk.audio.Pipeline;
import com.ralronex.vsdk.configuration.Configuration;
import com.ralronex.vsdk.tts.SynthesisResult;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a calling app does with the library, run under Robolectric: mvn -B test -Dtest=VsdkExample.
 * It prints what came back and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VsdkExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // 1. Initialize from the app's assets and read a few sections.
        AtomicReference<Boolean> initialized = new AtomicReference<>();
        // The callback receives the init outcome as a Boolean and stores it in initialized.
        Vsdk.init(context, "vsdk.json", initialized::set);
        System.out.println("vsdk " + Vsdk.getVersion() + " initialized: " + Await.result(initialized));
        Configuration configuration = Vsdk.getConfiguration();
        // Each get(0) assumes the configuration lists at least one TTS channel and one AFE filter,
        // because List.get(0) on an empty list throws.
        System.out.println("csdk asr models: " + configuration.csdk.asr.models.models.size()
                + ", csdk tts voices: " + configuration.csdk.tts.channels.channels.get(0).voices
                + ", vafe filter: " + configuration.vafe.afe.filters.filters.get(0).name);

        // 2. A pipeline: BufferModuleOut produces, a modifier halves the samples, BufferModuleIn collects.
        byte[] audio = {10, 20, 30, 40};
        // The source is filled once, marked as the last buffer, with a clone, so no in-place
        // change downstream can reach audio, which is later printed as the input and also played.
        BufferModuleIn source = new BufferModuleIn(1, 16000);
        source.process(new Buffer(1, 16000, audio.clone()), true);
        BufferModuleIn sink = new BufferModuleIn(1, 16000);
        Pipeline pipeline = new Pipeline();
        pipeline.setProducer(new BufferModuleOut(source));
        pipeline.pushBackModifier(new ModifierModule() {
            @Override
            public void process(Buffer buffer, boolean isLast) {
                for (byte[] chunk : buffer.getAudioData()) {
                    for (int i = 0; i < chunk.length; i++) {
                        // Compound assignment on a byte truncates toward zero and narrows back to
                        // byte, so {10, 20, 30, 40} becomes {5, 10, 15, 20}.
                        chunk[i] /= 2;
                    }
                }
            }
        });
        pipeline.pushBackConsumer(sink);
        // After run, the sink holds what the modifier left, and its first chunk is printed beside
        // the unchanged input.
        pipeline.run();
        System.out.println("pipeline in " + Arrays.toString(audio)
                + ", out " + Arrays.toString(sink.getBuffer().getAudioData().get(0)));

        // 3. Play the audio.
        AudioPlayer player = new AudioPlayer();
        player.play(audio, 16000, null);
        player.stop();
        System.out.println("played " + audio.length + " bytes");

        // 4. Save synthesized audio to a file.
        File directory = Files.createTempDirectory("vsdk-example").toFile();
        AtomicReference<File> saved = new AtomicReference<>();
        // The empty braces create an anonymous subclass of SynthesisResult, and the callback
        // receives the written File.
        new SynthesisResult(1, 16000, audio) {
        }.saveToFile(directory, "speech.pcm", saved::set);
        File file = Await.result(saved);
        System.out.println("saved " + file + ": " + file.length() + " bytes");
    }
}
