package app.model;

/**
 * An item that the calculator can show in a result list.
 */
public interface CalcItem {
}
