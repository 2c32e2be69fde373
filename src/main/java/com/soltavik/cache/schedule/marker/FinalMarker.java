/*
 * Empty final class: it has no members and cannot be subclassed, so it carries only its type.
 */
package com.soltavik.cache.schedule.marker;

final class FinalMarker {
}
