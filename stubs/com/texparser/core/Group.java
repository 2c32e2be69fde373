/*
 * Stand-in for an argument group of the TeX reader com.texparser (no registry serves it). Own code
 * written from its callers, the command builders in com.b.function: the TeX text of one argument,
 * read into calculator tokens when the builder asks for it with parse(context), by the same
 * commands the context knows.
 */
package com.texparser.core;

import com.texparser.error.ParseException;

import app.matrix.ExpressionList;

public class Group {
    private final String text;

    Group(String text) {
        this.text = text;
    }

    public ExpressionList parse(TexParser context) throws ParseException {
        return context.parseNested(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
