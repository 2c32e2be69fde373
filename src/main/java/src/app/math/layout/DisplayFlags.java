package app.math.layout;

/**
 * Switches that change how tokens write themselves.
 */
public final class DisplayFlags {
	/**
	 * While set, a StringToken writes itself in double quotes.
	 */
	public static boolean quoteStrings;

	private DisplayFlags() {
	}
}
