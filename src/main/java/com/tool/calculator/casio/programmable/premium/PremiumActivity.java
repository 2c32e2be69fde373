package com.tool.calculator.casio.programmable.premium;

/**
 * The upgrade screen that the settings pages open; the same screen as the features list.
 */
public class PremiumActivity extends PremiumFeaturesActivity {
}
