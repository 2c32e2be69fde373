/*
 * Holds two package-private error fields; no code here assigns either.
 */
package app.unit.convert;

final class SettingsHolder {
 volatile ArrayStoreException storeError;  
transient ClassCircularityError cycleError;

}
