package app.display;

/**
 * What the display shows: an input being typed, the result of an evaluation, or the roots of a
 * solved equation.
 */
public enum ActionType {
    NORMAL,
    EVAL_RESULT,
    SOLVE_RESULT
}
