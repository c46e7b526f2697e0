/*
 * Pairs a module or callback with the index it was inserted at. The index is fixed at creation,
 * while erase and unsubscribe find the entry by its object, so null is refused.
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

public class Iterator<T> {
    private final int position;
    private final T object;

    public Iterator(int position, T object) throws Exception {
        if (object == null) {
            throw new Exception("object cannot be null");
        }

        this.position = position;
        this.object = object;
    }

    public int getPosition() {
        return this.position;
    }

    public T getObject() {
        return this.object;
    }
}
