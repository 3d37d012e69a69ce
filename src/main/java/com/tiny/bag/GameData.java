/*
 * Static flags and game state shared program-wide; tests reset all three before each case.
 */
package com.tiny.bag;

public class GameData {
	/** Low-price mode: bags 0 and 1 become 0.02 offers while it is open and not closed. */
	public static boolean lowPriceOpen;
	public static boolean lowPriceClosed;
	public static GameState state = new GameState();
}
