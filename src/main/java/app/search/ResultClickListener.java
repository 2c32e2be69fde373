package app.search;

import app.units.ConversionUnit;

/**
 * Told which unit of the search results was tapped.
 */
public interface ResultClickListener {
    void onResultClick(ConversionUnit unit);
}
