/*
 * Stand-in for the argument source of the TeX reader com.texparser (no registry serves it). Own code
 * written from its callers, the command builders in com.b.function: readArgument gives the next
 * argument of a command ({...} or a single character or command), readOptionalArgument the next
 * argument between open and close (e.g. [3] in \sqrt[3]{x}), or null if none comes next.
 */
package com.texparser.core;

import com.texparser.error.ParseException;

public interface ArgumentReader {
    Group readArgument(TexParser context) throws ParseException;

    Group readOptionalArgument(TexParser context, char open, char close) throws ParseException;
}
