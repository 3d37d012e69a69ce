/*
 * Pause flag of the main screen's menu, set along with MainScreen.paused.
 */
package com.mygdx.tiny;

public class Menu {
	public boolean paused;
}
