/*
 * Holds the last billed pay point, the current stage and each screen's pause flags.
 */
package com.tiny.bag;

import com.mygdx.tiny.MainScreen;
import com.mygdx.tiny.PlayScreen;
import com.mygdx.tiny.emStage;

public class GameState {
	public int payPoint;
	public emStage stage = emStage.MAIN;
	public MainScreen mainScreen = new MainScreen();
	public PlayScreen playScreen = new PlayScreen();
}
