package c.f.a.a.tree;

import calc.token.Token;
import expr.config.AngleUnit;
import expr.config.EvaluateConfig;

import java.util.Arrays;
import java.util.List;

/**
 * A function or a named prefix operator. Its one child is the BlockNode of its arguments.
 */
public class FunctionNode extends Node2<Token> {

    /** The functions with a Degree and a Gradian form in RuleCatalog. */
    private static final List<String> ANGLE_FUNCTIONS = Arrays.asList("Sin", "Cos", "Tan", "Cot",
            "Sec", "Csc", "ArcSin", "ArcCos", "ArcTan", "ArcCot", "ArcSec", "ArcCsc", "Arg", "VectorAngle");

    public FunctionNode(Token token) {
        super(token);
    }

    /**
     * The engine name followed by the arguments: "Det(m)", "Sqrt(2)". A list gives "{1,2}". An
     * angle function takes the form of the angle unit: "SinDegree(30)" in degrees.
     */
    @Override
    public String render(EvaluateConfig cfg) {
        if (isList()) {
            return "{" + getFirstChild().toText(cfg) + "}";
        }
        String name = value.displayString();
        if (cfg.getAngleUnit() != AngleUnit.RADIAN && ANGLE_FUNCTIONS.contains(name)) {
            name += cfg.getAngleUnit() == AngleUnit.DEGREE ? "Degree" : "Gradian";
        }
        return name + "(" + getFirstChild().toText(cfg) + ")";
    }
}
