/*
 * Drives the controller of a real launcher under Robolectric and checks only what it shows: texts
 * drawn into a recording batch, visibility, what doBilling and PayLog log, the stored pay point,
 * and which screen gets paused. Helpers open and touch a bag, draw it, and join a log tag's
 * messages.
 */
package com.dormelin.chaojizuma.egame.jiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.math.Vector3;
import com.mygdx.tiny.Area;
import com.mygdx.tiny.BagItem;
import com.mygdx.tiny.emStage;
import com.tiny.bag.BagController;
import com.tiny.bag.GameData;
import com.tiny.bag.GameState;

@RunWith(RobolectricTestRunner.class)
public class ImplAndroidTest {
	ImplAndroid bags;
	/** Every bag's panel stands at the same place. */
	final Area buy = new BagItem().buyArea, close = new BagItem().closeArea;

	/** Records what a bag asks the batch to do. */
	static class Batch extends b {
		/**
		 * Holds begin, each drawn text and end in call order, so index 0 is begin and index 1 the
		 * title.
		 */
		final List<String> calls = new ArrayList<String>();

		@Override
		public void a() {
			calls.add("begin");
		}

		@Override
		public void b() {
			calls.add("end");
		}

		@Override
		public void c(String text, float x, float y) {
			// Skips super, so drawn texts are only recorded, not also logged.
			calls.add(text);
		}
	}

	@Before
	public void startLauncher() {
		// These are static and would carry over from earlier cases; count 0 empties the shared bag
		// list.
		GameData.lowPriceOpen = false;
		GameData.lowPriceClosed = false;
		GameData.state = new GameState();
		BagController.DEFAULT.count = 0;
		bags = Robolectric.buildActivity(AndroidLauncher.class).setup().get().bagController;
	}

	static Vector3 at(float x, float y) {
		Vector3 touchPos = new Vector3();
		touchPos.a = x;
		touchPos.b = y;
		return touchPos;
	}

	static Vector3 inside(Area area) {
		// For the buy area (160, 220, 160, 60) this gives the centre (240, 250).
		return at(area.getX1() + area.getWidth() / 2, area.getY1() + area.getHeight() / 2);
	}

	/**
	 * Outcomes are checked only after the whole press and release, so the cases do not show which
	 * touch call acts.
	 */
	void openAndTouch(int i, Vector3 touchPos) {
		bags.CreateBag(i);
		bags.ShowBag(i, true);
		bags.TouchBagDown(touchPos, i);
		bags.TouchBagUp(touchPos, i);
	}

	List<String> drawn(int i) {
		Batch batch = new Batch();
		bags.DrawBag(i, batch);
		return batch.calls;
	}

	/**
	 * Each message ends with a newline, so an exact match such as one doBilling line means the tag
	 * got that one message only.
	 */
	static String logged(String tag) {
		StringBuilder messages = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.append(item.msg).append('\n');
		return messages.toString();
	}

	@Test
	public void createBagSetsTitleOnceAndTakesIndex9sInLowPriceMode() {
		bags.CreateBag(5);
		bags.ShowBag(5, true);
		assertEquals("购买金币", drawn(5).get(1));
		assertTrue(drawn(5).contains("您将购买400金币。金币可以升级技能和购买道具。"));

		// With low price open, bag 0's second text is the 0.02 price line.
		GameData.lowPriceOpen = true;
		bags.CreateBag(0);
		bags.ShowBag(0, true);
		assertEquals("购买金币", drawn(0).get(1));
		assertEquals("仅需0.02元", drawn(0).get(2));

		// Recreating bag 0 and creating indexes 10 and -1 must not throw, and the list still holds
		// ten bags.
		GameData.lowPriceOpen = false;
		bags.CreateBag(0);
		bags.CreateBag(10);
		bags.CreateBag(-1);
		assertEquals("购买金币", drawn(0).get(1));
		assertEquals(10, BagController.DEFAULT.count);
	}

	@Test
	public void showBagAndBagIsVisibleIgnoreIndexesOutsideTheList() {
		bags.CreateBag(3);
		assertFalse(bags.BagIsVisible(3));
		bags.ShowBag(3, true);
		assertTrue(bags.BagIsVisible(3));
		bags.ShowBag(3, false);
		assertFalse(bags.BagIsVisible(3));
		// Indexes outside the list are ignored and read as hidden.
		bags.ShowBag(10, true);
		bags.ShowBag(-1, true);
		assertFalse(bags.BagIsVisible(10));
		assertFalse(bags.BagIsVisible(-1));
	}

	@Test
	public void drawBagDrawsAVisibleBagBetweenBeginAndEndAndAHiddenOneNot() {
		bags.CreateBag(4);
		// A hidden bag draws nothing, not even begin and end.
		assertTrue(drawn(4).isEmpty());
		bags.ShowBag(4, true);
		List<String> calls = drawn(4);
		assertEquals("begin", calls.get(0));
		assertEquals("道具畅玩礼包", calls.get(1));
		assertTrue(calls.contains("地狱烈焰 x5"));
		assertTrue(calls.contains("购买"));
		assertTrue(calls.contains("关闭"));
		assertEquals("end", calls.get(calls.size() - 1));

		bags.TouchBagDown(inside(buy), 4);
		assertTrue(drawn(4).contains("[购买]"));
	}

	@Test
	public void touchingBuyBillsTheBagsOwnCodeAndPayPointAndTheUnpaidBagStaysOpen() {
		// doBilling answers every bill with result 2, so bag 5 is billed with code 001 at pay
		// point 1, logged as failed and left open.
		openAndTouch(5, inside(buy));
		assertEquals(1, GameData.state.payPoint);
		assertTrue(logged("GameInterface").contains("doBilling 001"));
		assertTrue(logged("PayLog").contains("failed, payPoint 1"));
		assertTrue(bags.BagIsVisible(5));

		openAndTouch(2, inside(buy));
		assertEquals(16, GameData.state.payPoint);
		assertTrue(logged("GameInterface").contains("doBilling 004"));

		// A touch on the buy area's left edge, (160, 250), must not bill: payPoint stays 16,
		// matching BagItem's strict bounds.
		openAndTouch(7, at(buy.getX1(), buy.getY1() + buy.getHeight() / 2));
		assertEquals(16, GameData.state.payPoint);
		assertFalse(logged("GameInterface").contains("doBilling 003"));
	}

	@Test
	public void lowPriceBagsBillTheirOwnCodeAndBuyingPausesTheScreenItOpensOn() {
		// In low-price mode bag 0 stores pay point 19 and bills code 009, the only billing logged.
		GameData.lowPriceOpen = true;
		openAndTouch(0, inside(buy));
		assertEquals(19, GameData.state.payPoint);
		assertEquals("doBilling 009\n", logged("GameInterface"));

		// Bag 1 bills the same code 009, and buying on the main stage pauses the main screen and
		// its menu.
		openAndTouch(1, inside(buy));
		assertEquals("doBilling 009\ndoBilling 009\n", logged("GameInterface"));
		assertTrue(GameData.state.mainScreen.paused);
		assertTrue(GameData.state.mainScreen.menu.paused);

		GameData.state.stage = emStage.PLAY;
		openAndTouch(4, inside(buy));
		assertTrue(GameData.state.playScreen.paused);
	}

	@Test
	public void aPaidBillHidesTheBoughtBagAndAnyOtherResultFails() {
		openAndTouch(5, inside(buy));
		ShadowLog.clear();
		// Result 1, which doBilling never sends, is passed straight to the callback and gives a
		// paid log that hides bag 5.
		bags.payCallback.onResult(1, "001", null);
		assertEquals("paid, payPoint 1\n", logged("PayLog"));
		assertFalse(bags.BagIsVisible(5));

		// Result 3 is logged as failed; endsWith because the paid entry stays in the log.
		bags.payCallback.onResult(3, "001", null);
		assertTrue(logged("PayLog").endsWith("failed, payPoint 1\n"));
	}

	@Test
	public void touchingCloseOrItsMarginHidesTheBagAndBag0AsksToQuit() {
		// A touch at (371, 531), 19 below and left of the close area, still closes bag 0, which
		// then asks to quit.
		openAndTouch(0, at(close.getX1() - 19, close.getY1() - 19));
		assertFalse(bags.BagIsVisible(0));
		assertEquals("确认退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		openAndTouch(1, inside(close));
		assertFalse(bags.BagIsVisible(1));
		assertTrue(GameData.state.mainScreen.paused);
		assertTrue(GameData.state.mainScreen.menu.paused);

		GameData.state.stage = emStage.PLAY;
		openAndTouch(4, inside(close));
		assertTrue(GameData.state.playScreen.paused);
		assertEquals("", logged("GameInterface"));
	}

	@Test(expected = NumberFormatException.class)
	public void payWithAPayIdThatIsNotANumberThrowsBeforeBilling() {
		try {
			// finally runs while the expected exception propagates, proving no billing was logged
			// before the payId failed to parse.
			bags.pay(400, "x");
		} finally {
			assertEquals("", logged("GameInterface"));
		}
	}
}
