/*
 * The stages GameState.stage holds; it picks which screen a bag pauses.
 */
package com.mygdx.tiny;

public enum emStage {
	MAIN, PLAY
}
