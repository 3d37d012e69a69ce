/*
 * Declares the calls the game makes on the platform's bag layer: creating, showing, drawing and
 * touching bags by index, plus dialogs, user id, music state, exit and more games. DEFAULT is a
 * static interface field, so every implementation shares one list.
 */
package com.tiny.bag;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.math.Vector3;

/**
 * The platform's gift bags (paid offers), as the game asks for them.
 */
public interface BagController {
	/** The one list of bags that every controller shares. */
	BagList DEFAULT = new BagList();

	void statistics(int value);

	void CreateBag(int payInd);

	void ShowBag(int payInd, boolean bShow);

	void DrawBag(int payInd, b spriteBatch);

	void TouchBagDown(Vector3 touchPos, int payInd);

	void TouchBagUp(Vector3 touchPos, int payInd);

	boolean createDialog(String info);

	String getUserId();

	int isMusicOn();

	void exitGame();

	void MoreGame();

	boolean dxCtrlShowBag();

	boolean BagIsVisible(int i);

	void SetBagFontScale(float scaley, int i);
}
