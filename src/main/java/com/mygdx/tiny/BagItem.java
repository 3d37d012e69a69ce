/*
 * Keeps one offer's texts, kind, coin and prop amounts with its shown and pressed flags, and draws
 * them as a column of text; draw looks up the kind in TYPES and each prop amount in PROPS by
 * position, and a press only changes how the buy label is drawn.
 */
package com.mygdx.tiny;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.math.Vector3;

/**
 * One offer's panel, 400 x 400 at (40, 200) on the screen; y grows upward.
 */
public class BagItem {
	/** What each kind of offer gives: 0 coins, 1 revive, 2 pass the level, 3 props, 4 gift. */
	static final String[] TYPES = { "金币", "复活", "过关", "道具", "礼包" };
	static final String[] PROPS = { "魔幻彩球", "时间停止", "超级炸弹", "疯狂喷色", "地狱烈焰" };

	/** The buy button, at the panel's bottom centre. */
	public final Area buyArea = new Area(160, 220, 160, 60);
	/** The close button, at the panel's top right corner. */
	public final Area closeArea = new Area(390, 550, 40, 40);

	/**
	 * coin stays null until setup, and draw then skips its line; title and info start empty so
	 * draw never splits null.
	 */
	private String title = "", info = "", coin;
	private int type;
	private String[] props = new String[5];
	private boolean visible, enabled = true, pressed;

	/**
	 * type must lie in 0 to 4, or draw throws on TYPES.
	 */
	public void setup(int type, String coin, String p1, String p2, String p3, String p4, String p5) {
		this.type = type;
		this.coin = coin;
		props = new String[] { p1, p2, p3, p4, p5 };
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void touchDown(Vector3 touchPos) {
		// Bounds are strict: at x = 160, on the buy button's left edge, nothing is pressed.
		pressed = enabled && touchPos.a > buyArea.getX1() && touchPos.a < buyArea.getX1() + buyArea.getWidth()
				&& touchPos.b > buyArea.getY1() && touchPos.b < buyArea.getY1() + buyArea.getHeight();
	}

	public void touchUp(Vector3 touchPos) {
		pressed = false;
	}

	public void draw(b batch, float parentAlpha) {
		// Each line goes 25 lower: a title, two info lines, kind, coin and five props end at 570 -
		// 9 * 25 = 345, above the buy button.
		float x = 60, y = 570;
		batch.c(title, x, y);
		// An empty info still gives one blank line, since splitting an empty string returns one
		// empty part.
		for (String line : info.split("\n"))
			batch.c(line, x, y -= 25);
		batch.c(TYPES[type], x, y -= 25);
		if (coin != null)
			batch.c("金币 " + coin, x, y -= 25);
		for (int i = 0; i < props.length; i++)
			if (props[i] != null)
				batch.c(PROPS[i] + " " + props[i], x, y -= 25);
		batch.c(pressed ? "[购买]" : "购买", buyArea.getX1() + 55, buyArea.getY1() + 20);
		batch.c("关闭", closeArea.getX1(), closeArea.getY1() + 10);
	}
}
