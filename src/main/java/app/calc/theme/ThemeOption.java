package app.calc.theme;

/**
 * One app theme: the name shown to the user and its style resource.
 */
public interface ThemeOption {
    String getLabel();

    int getStyleRes();
}
