/*
 * Tests Pipeline's module ordering and lifecycle using modifiers and consumers that log their
 * names. A producer built from a BufferModuleIn holding one final chunk feeds the pipeline. The
 * pipeline runs the modifiers in list order on the buffer and then hands it to the consumers in
 * order. Push and insert calls return iterators that later erase calls use, and the producer
 * subscription follows setProducer.
 */
package com.ralronex.vsdk.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralronex.vsdk.Exception;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    private final List<String> log = new ArrayList<>();

    private ModifierModule modifier(String name) {
        return new ModifierModule() {
            @Override
            public void process(Buffer buffer, boolean isLast) {
                log.add(name);
            }
        };
    }

    private ConsumerModule consumer(String name) {
        return new ConsumerModule() {
            @Override
            public void process(Buffer buffer, boolean isLast) {
                // isLast comes from the producer; the source chunk was marked final, so each
                // consumer logs " last".
                log.add(name + (isLast ? " last" : ""));
            }
        };
    }

    private static BufferModuleOut producerOf(byte[] bytes) throws Exception {
        BufferModuleIn source = new BufferModuleIn(1, 16000);
        source.process(new Buffer(1, 16000, bytes), true);
        return new BufferModuleOut(source);
    }

    @Test
    public void runsModifiersInOrderBeforeConsumers() throws Exception {
        Pipeline pipeline = new Pipeline();
        pipeline.setProducer(producerOf(new byte[]{1, 2, 3, 4}));
        BufferModuleIn sink = new BufferModuleIn(1, 16000);
        // Resulting consumer order: c1, c2, sink.
        pipeline.pushBackConsumer(consumer("c2"));
        pipeline.pushFrontConsumer(consumer("c1"));
        pipeline.pushBackConsumer(sink);
        // Resulting modifier order: m1, the unnamed byte-setter at index 1, m2; the unnamed one
        // logs nothing.
        pipeline.pushBackModifier(modifier("m2"));
        pipeline.pushFrontModifier(modifier("m1"));
        pipeline.insertModifier(1, new ModifierModule() {
            @Override
            public void process(Buffer buffer, boolean isLast) {
                buffer.getAudioData().get(0)[0] = 9;
            }
        });

        pipeline.run();

        assertEquals(List.of("m1", "m2", "c1 last", "c2 last"), log);
        // The sink gets the buffer after a modifier wrote 9 into its first byte, which shows that
        // modifiers change it in place.
        assertArrayEquals(new byte[]{9, 2, 3, 4}, sink.getBuffer().getAudioData().get(0));
    }

    @Test
    public void eraseRemovesTheModuleItWasGivenAfterLaterInserts() throws Exception {
        Pipeline pipeline = new Pipeline();
        pipeline.setProducer(producerOf(new byte[]{1}));
        pipeline.pushBackModifier(modifier("m1"));
        Iterator<ModifierModule> m2 = pipeline.pushBackModifier(modifier("m2"));
        Iterator<ConsumerModule> c1 = pipeline.pushBackConsumer(consumer("c1"));
        pipeline.pushBackConsumer(consumer("c2"));
        // Pushing m0 to the front after m2 and c1 were added must not shift what their iterators
        // point to.
        pipeline.pushFrontModifier(modifier("m0"));
        pipeline.eraseModifier(m2);
        pipeline.eraseConsumer(c1);

        pipeline.run();

        assertEquals(List.of("m0", "m1", "c2 last"), log);
        // Only one consumer, c2, remains, so index 2 is out of range; a negative index is refused
        // as well.
        assertThrows(Exception.class, () -> pipeline.insertConsumer(2, consumer("c3")));
        assertThrows(Exception.class, () -> pipeline.insertModifier(-1, modifier("m3")));
    }

    @Test
    public void refusesToRunWithoutAProducerOrWhileStarted() throws Exception {
        Pipeline pipeline = new Pipeline();
        // With no producer set, both run and start throw.
        assertThrows(Exception.class, pipeline::run);
        assertThrows(Exception.class, pipeline::start);

        BufferModuleOut producer = producerOf(new byte[]{1});
        pipeline.setProducer(producer);
        pipeline.pushBackConsumer(consumer("c"));
        // start delivers the data at once. While the pipeline is started, a second run throws and
        // the producer's own run returns false.
        pipeline.start();
        assertEquals(List.of("c last"), log);
        assertThrows(Exception.class, pipeline::run);
        assertFalse(producer.run());

        // After stop the pipeline can run again, and the same source data reaches the consumer a
        // second time.
        pipeline.stop();
        pipeline.run();
        assertEquals(List.of("c last", "c last"), log);
    }

    @Test
    public void aReplacedProducerNoLongerFeedsThePipeline() throws Exception {
        Pipeline pipeline = new Pipeline();
        BufferModuleOut first = producerOf(new byte[]{1});
        pipeline.setProducer(first);
        pipeline.pushBackConsumer(consumer("c"));
        pipeline.setProducer(producerOf(new byte[]{2}));

        // The old producer was unsubscribed when it was replaced, so running it reaches no
        // consumer.
        first.run();
        assertTrue(log.isEmpty());
        pipeline.run();
        assertEquals(List.of("c last"), log);
    }

    @Test
    public void unsubscribingRemovesOnlyThePipelinesOwnCallback() throws Exception {
        Pipeline pipeline = new Pipeline();
        BufferModuleOut producer = producerOf(new byte[]{1});
        pipeline.setProducer(producer);
        pipeline.pushBackConsumer(consumer("c"));
        // A second subscriber on the same producer; clearing the pipeline's producer must leave
        // this one in place.
        producer.subscribeFirst((buffer, isLast) -> log.add("other"));

        pipeline.setProducer(null);
        // A null producer counts as none, so start throws.
        assertThrows(Exception.class, pipeline::start);
        pipeline.setProducer(producerOf(new byte[]{2}));
        producer.run();
        assertEquals(List.of("other"), log);
    }
}
