// Stand-in for the game engine's vector: a touch position.
package com.badlogic.gdx.math;

public class Vector3 {
	/** x */
	public float a;
	/** y */
	public float b;
}
