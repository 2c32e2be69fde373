/*
 * Lists every built-in theme as a style resource paired with the label ThemeHelper shows and
 * matches saved names against.
 */
package app.calc.theme;

import com.tool.calculator.casio.programmable.R;

public enum ThemeStyle implements ThemeOption {
    /**
     * ThemeHelper keeps this order except that the default theme moves to the front; with
     * ThemeShadesOfGrey as default the free positions 0 to 2 are Shade of grey, Black and White,
     * and Amoled at position 3 needs premium.
     */
    ThemeSolidBlack(R.style.ThemeSolidBlack, "Black"),
    ThemeSolidWhite(R.style.ThemeSolidWhite, "White"),
    ThemeShadesOfGrey(R.style.ThemeShadesOfGrey, "Shade of grey"),
    ThemeAmoled(R.style.ThemeAmoled, "Amoled"),

    ThemeAnalog(R.style.ThemeAnalog, "Analog"),
    ThemeBlackWithBlue(R.style.ThemeBlackWithBlue, "Black Blue"),
    ThemeBlackWithGold(R.style.ThemeBlackWithGold, "Black Gold"),
    ThemeBlackWithGray(R.style.ThemeBlackWithGray, "Black Gray"),
    ThemeBluishBlackWithWhite(R.style.ThemeBluishBlackWithWhite, "Bluish Black White"),
    ThemeBluishGrayWithGreen(R.style.ThemeBluishGrayWithGreen, "Bluish Black Green"),
    ThemeLightGray(R.style.ThemeLightGray, "Light Gray"),
    ThemeNeonBlue(R.style.ThemeNeonBlue, "Neon Blue"),
    ThemeNeonGreen(R.style.ThemeNeonGreen, "Neon Green"),
    ThemeNeonOrange(R.style.ThemeNeonOrange, "Neon Orange"),
    ThemeOrange(R.style.ThemeOrange, "Orange"),
    ThemePinkRed(R.style.ThemePinkRed, "Pink Red"),
    ThemeTronBlue(R.style.ThemeTronBlue, "Tron Blue"),
    ThemeTurquoiseWithWhite(R.style.ThemeTurquoiseWithWhite, "Turquoise White"),
    ThemeWhiteWithBlue(R.style.ThemeWhiteWithBlue, "White Blue"),


    ThemeColorful(R.style.ThemeColorful, "Colorful"),
    ThemeGradientGreen(R.style.ThemeGradientGreen, "Gradient Green"),
    ThemeGradientRed(R.style.ThemeGradientRed, "Gradient Red"),
    ThemeGradientPurple(R.style.ThemeGradientPurple, "Gradient Purple"),
    ThemeGradientMagenta(R.style.ThemeGradientMagenta, "Gradient Magenta"),
    ThemeGradientBlue(R.style.ThemeGradientBlue, "Gradient Blue"),
    ThemeGradientGreenBlack(R.style.ThemeGradientGreenBlack, "Gradient GreenBlack"),
    ThemeTavern(R.style.ThemeTavern, "Tavern"),
    ThemeBusiness(R.style.ThemeBusiness, "Business"),
    ThemeOffice(R.style.ThemeOffice, "Office"),

    ThemeRetro(R.style.ThemeRetro, "Retro"),
    ThemeModern(R.style.ThemeModern, "Modern");


    /**
     * Style applied with setTheme or a ContextThemeWrapper when this theme is chosen.
     */
    private final int styleRes;
    /**
     * Saved names are compared with this label ignoring case, and the preview cache file is named
     * after it.
     */
    private final String label;

    ThemeStyle(int styleRes, String label) {
        this.styleRes = styleRes;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getStyleRes() {
        return styleRes;
    }
}
