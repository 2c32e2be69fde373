package com.soltavik.annotations;

/**
 * Marks a parameter that may be null.
 */
public @interface MaybeNull {
}
