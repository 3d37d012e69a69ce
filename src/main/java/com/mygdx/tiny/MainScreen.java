/*
 * Main screen pause flag plus its menu; bag buys and closes set both.
 */
package com.mygdx.tiny;

public class MainScreen {
	public boolean paused;
	public Menu menu = new Menu();
}
