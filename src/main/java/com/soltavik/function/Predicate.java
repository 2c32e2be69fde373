package com.soltavik.function;

/**
 * A test on one argument.
 */
public interface Predicate<T> {
    boolean test(T t);
}
