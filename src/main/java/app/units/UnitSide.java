package app.units;

/**
 * Which of the two unit spinners of the converter screen a unit belongs to.
 */
public enum UnitSide {
    SOURCE,
    TARGET
}
