package app.core;

public final class ThemeRes {

	/**
	 * Static final ints are inlined into callers at compile time, so changing one requires
	 * recompiling those callers.
	 */
	public static final int ab = 2131689472;
	public static final int key = 2131689475;
	public static final int statistics = 2131689477;

}
