/*
 * Empty abstract class with no members; it can only serve as a supertype.
 */
package com.soltavik.cache.schedule.signature.access;

abstract class BaseMarker {
}
