/*
 * Holds a volatile count, two list fields and a static last error, with no behavior.
 */
package app.search;

import java.util.AbstractList;

final class EntryHolder
{
    volatile Number count;
    transient AbstractList pending;
    public AbstractList entries;
    static Exception lastError;
}
