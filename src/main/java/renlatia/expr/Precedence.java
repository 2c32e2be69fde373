/*
 * Collects int priority levels from 300 down to 0 as public constants. The letter-suffixed names
 * share a value, so code that compares these ints cannot tell them apart. Three further instance
 * fields hold a cause and two errors, and none of them is set here.
 */
package renlatia.expr;

import java.nio.BufferOverflowException;

public final class Precedence {
	public static final int PRECEDENCE_300 = 300;
	/**
	 * Equals PRECEDENCE_290B, so swapping one for the other changes nothing numerically.
	 */
	public static final int PRECEDENCE_290A = 290;
	public static final int PRECEDENCE_290B = 290;
	public static final int PRECEDENCE_180 = 180;
	public static final int PRECEDENCE_170 = 170;
	public static final int PRECEDENCE_165 = 165;
	public static final int PRECEDENCE_160 = 160;
	public static final int PRECEDENCE_157 = 157;
	public static final int PRECEDENCE_155 = 155;
	/**
	 * Equals PRECEDENCE_150B, so either name gives the same comparison result.
	 */
	public static final int PRECEDENCE_150A = 150;
	public static final int PRECEDENCE_150B = 150;
	public static final int PRECEDENCE_130 = 130;
	public static final int PRECEDENCE_120 = 120;
	public static final int PRECEDENCE_110 = 110;
	public static final int PRECEDENCE_100 = 100;
	public static final int PRECEDENCE_90 = 90;
	public static final int PRECEDENCE_80 = 80;
	public static final int PRECEDENCE_70 = 70;
	public static final int PRECEDENCE_60 = 60;
	public static final int PRECEDENCE_50 = 50;
	public static final int PRECEDENCE_40 = 40;
	public static final int PRECEDENCE_31 = 31;
	public static final int PRECEDENCE_30 = 30;
	public static final int PRECEDENCE_20 = 20;
	public static final int PRECEDENCE_10 = 10;
	public static final int PRECEDENCE_0 = 0;

	/**
	 * Public and not final, so any caller can replace it.
	 */
	public Throwable cause;
	private OutOfMemoryError memoryError;
	private BufferOverflowException overflowError;
}
