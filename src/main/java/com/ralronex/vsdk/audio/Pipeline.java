/*
 * Connects one producer to ordered lists of modifiers and consumers. setProducer subscribes
 * processBuffer to the producer, and every buffer the producer dispatches goes through each
 * modifier in turn, then each consumer. run() drives the producer synchronously through open, run
 * and close, while start() and stop() split that into open-and-start and stop-and-close, tracked
 * by the running flag. A producer must be set before run() or start().
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

import java.util.LinkedList;

public class Pipeline {
    private final LinkedList<ModifierModule> modifiers;
    private final LinkedList<ConsumerModule> consumers;
    private ProducerModule producer;
    /**
     * Handle from subscribeLast, kept so unsubscribeFromProducer can remove processBuffer from
     * this producer.
     */
    private Iterator<IAudioCallback> subscription;
    /**
     * Set only by a successful start() and cleared by a successful stop(); run() never sets it.
     */
    private boolean running;

    public Pipeline() {
        this.running = false;
        this.modifiers = new LinkedList<>();
        this.consumers = new LinkedList<>();
    }

    /**
     * Every stage gets the same Buffer object, so a modifier's in-place changes reach later
     * modifiers and all consumers; an exception from any stage skips the rest and propagates to
     * the producer's dispatch call.
     */
    private void processBuffer(Buffer buffer, boolean isLast) throws Exception {
        // process each modifier
        for (ModifierModule modifier : this.modifiers) {
            modifier.process(buffer, isLast);
        }

        // process each consumer
        for (ConsumerModule consumer : this.consumers) {
            consumer.process(buffer, isLast);
        }
    }

    /**
     * close() is reached only when open() and run() both succeed; each failed step throws with the
     * producer's last error.
     */
    public void run() throws Exception {
        if (this.running) {
            throw new Exception("this pipeline is already started");
        }

        if (this.producer == null) {
            throw new Exception("invalid pipeline: no producer");
        }

        if (!this.producer.open()) {
            throw new Exception("failed to open producer: " + this.producer.getLastError());
        }

        if (!this.producer.run()) {
            throw new Exception("producer failed while running: " + this.producer.getLastError());
        }

        if (!this.producer.close()) {
            throw new Exception("failed to close producer: " + this.producer.getLastError());
        }
    }

    /**
     * Unlike run(), calling this while running returns quietly; if open() succeeds but start()
     * fails, running stays false.
     */
    public void start() throws Exception {
        if (this.running) {
            return;
        }

        if (this.producer == null) {
            throw new Exception("invalid pipeline: no producer");
        }

        if (!this.producer.open()) {
            throw new Exception("failed to open producer: " + this.producer.getLastError());
        }

        if (!this.producer.start()) {
            throw new Exception("failed to start producer: " + this.producer.getLastError());
        }

        this.running = true;
    }

    /**
     * running is cleared only after both stop() and close() succeed, so after a failure the
     * pipeline still counts as running.
     */
    public void stop() throws Exception {
        if (!this.running) {
            return;
        }

        if (this.producer == null) {
            throw new Exception("invalid pipeline: no producer");
        }

        if (!this.producer.stop()) {
            throw new Exception("failed to stop producer: " + this.producer.getLastError());
        }

        if (!this.producer.close()) {
            throw new Exception("failed to close producer: " + this.producer.getLastError());
        }

        this.running = false;
    }

    /**
     * The old subscription is dropped first, which also stops a running pipeline. Passing null
     * only unsubscribes and leaves the pipeline with no producer.
     */
    public void setProducer(ProducerModule producer) throws Exception {
        this.unsubscribeFromProducer();

        if (producer == null) {
            return;
        }
        this.producer = producer;
        // Subscribed at the end of the producer's callback list, so callbacks added before it, or
        // later through subscribeFirst, receive each buffer first.
        this.subscription = this.producer.subscribeLast(this::processBuffer);
    }

    public Iterator<ModifierModule> pushBackModifier(ModifierModule modifier) throws Exception {
        return this.insertModifier(this.modifiers.size(), modifier);
    }

    public Iterator<ConsumerModule> pushBackConsumer(ConsumerModule consumer) throws Exception {
        return this.insertConsumer(this.consumers.size(), consumer);
    }

    public Iterator<ModifierModule> pushFrontModifier(ModifierModule modifier) throws Exception {
        return this.insertModifier(0, modifier);
    }

    public Iterator<ConsumerModule> pushFrontConsumer(ConsumerModule consumer) throws Exception {
        return this.insertConsumer(0, consumer);
    }

    /**
     * index may equal the size, which appends; the returned Iterator keeps this index, and later
     * inserts in front of it make that index stale.
     */
    public Iterator<ModifierModule> insertModifier(int index, ModifierModule modifier) throws Exception {
        if (index < 0 || index > this.modifiers.size()) {
            throw new Exception("indexOutOfBoundsException: index: " + index + ", size: " + this.modifiers.size());
        }
        this.modifiers.add(index, modifier);
        return new Iterator<>(index, modifier);
    }

    public Iterator<ConsumerModule> insertConsumer(int index, ConsumerModule consumer) throws Exception {
        if (index < 0 || index > this.consumers.size()) {
            throw new Exception("indexOutOfBoundsException: index: " + index + ", size: " + this.consumers.size());
        }
        this.consumers.add(index, consumer);
        return new Iterator<>(index, consumer);
    }

    /**
     * Removes the module that the iterator holds, wherever later inserts or erases have moved it.
     */
    public void eraseModifier(Iterator<ModifierModule> iterator) {
        // Removal goes by equals and takes only the first occurrence, so a module inserted twice
        // needs two erases.
        this.modifiers.remove(iterator.getObject());
    }

    public void eraseConsumer(Iterator<ConsumerModule> iterator) {
        this.consumers.remove(iterator.getObject());
    }

    public void unsubscribeFromProducer() throws Exception {
        if (this.producer == null) {
            return;
        }
        // A running pipeline is stopped first; if that throws, the subscription and producer stay
        // in place.
        if (this.running) {
            this.stop();
        }
        this.producer.unsubscribe(this.subscription);
        this.producer = null;
        this.subscription = null;
    }
}
