package com.soltavik.function;

/**
 * A function of two arguments.
 */
public interface Function2<A, B, R> {
    R apply(A a, B b);
}
