/*
 * Produces audio from what a BufferModuleIn has collected: run() and start() both hand the whole
 * collected Buffer to subscribers once, marked as last, and then empty it. The same Buffer object
 * is dispatched, so a subscriber that keeps it sees its chunks vanish when it is cleared. start()
 * only sets a flag that makes run() refuse until stop() is called.
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

public class BufferModuleOut extends ProducerModule {
    private boolean started;
    private final BufferModuleIn input;

    public BufferModuleOut(BufferModuleIn input) {
        this.input = input;
    }

    @Override
    public boolean run() throws Exception {
        if (this.started) {
            this.setLastError("module already asynchronously started, cannot call run() at the same time");
            return false;
        }
        this.dispatchBuffer(this.input.getBuffer(), true);
        this.input.getBuffer().clearData();
        return true;
    }

    @Override
    public boolean start() {
        this.started = true;

        // Errors are printed, and start() then returns false and leaves the module stopped.
        try {
            dispatchBuffer(input.getBuffer(), true);
            input.getBuffer().clearData();
        } catch (Exception e) {
            e.printStackTrace();
            this.started = false;
            return false;
        }

        return true;
    }

    @Override
    public boolean stop() {
        this.started = false;
        this.input.getBuffer().clearData();
        return true;
    }
}
