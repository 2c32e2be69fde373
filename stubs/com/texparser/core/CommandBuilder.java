/*
 * Stand-in for the command plug-in of the TeX reader com.texparser (no registry serves it). Own code
 * written from its subclasses in com.b.function (FractionBuilder for \frac, SqrtBuilder for \sqrt):
 * a builder is registered with a TexParser under its name; when the parser meets \name it gives the
 * builder a fresh copy (clone()) and takes the calculator tokens it builds, reading the command's
 * arguments from the parser (build(context)) or from another argument source (build(context,
 * arguments)).
 */
package com.texparser.core;

import com.texparser.error.ParseException;

import app.matrix.ExpressionList;

public abstract class CommandBuilder implements Cloneable {
    private final String name;

    public CommandBuilder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract ExpressionList build(TexParser context) throws ParseException;

    public abstract ExpressionList build(TexParser context, ArgumentReader arguments) throws ParseException;

    /** A copy to build one command with. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
