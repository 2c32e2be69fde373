/*
 * Abstract base holding a private queue plus a list and a mapped buffer that subclasses can reach.
 */
package com.soltavik.cache.schedule.signer;

import java.nio.MappedByteBuffer;
import java.util.AbstractQueue;
import java.util.ArrayList;

abstract class QueueBase {
    public NullPointerException nullRef;
    private AbstractQueue queue;
    protected ArrayList items;
    protected MappedByteBuffer buffer;

}
