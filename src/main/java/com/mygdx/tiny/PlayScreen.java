/*
 * Pause flag of the play screen, set when a bag acts during play.
 */
package com.mygdx.tiny;

public class PlayScreen {
	public boolean paused;
}
