/*
 * Implements BagController on Android. It builds ten purchasable bundle panels, shows, draws and
 * hit-tests them, and starts a GameInterface billing request when a panel's buy area is tapped.
 * CreateBag fills DEFAULT with BagItem entries and configures them, switching bags 0 and 1 to the
 * 0.02 offer while GameData's low-price flags allow it. TouchBagUp records the bag index in
 * nPayInd and sets GameData.state.payPoint, and pay then reads both to choose the billing code.
 * payCallback passes the result to the launcher, and dialogs and billing calls are posted to the
 * launcher's UI thread.
 */
package com.dormelin.chaojizuma.egame.jiu;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.d_2;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.math.Vector3;
import com.mygdx.tiny.BagItem;
import com.mygdx.tiny.emStage;
import com.tiny.bag.BagController;
import com.tiny.bag.GameData;
import com.tiny.bag.PayLog;

public class ImplAndroid implements BagController {
	/**
	 * Holds the payId that pay parsed most recently.
	 */
	static int nPayPt = 0;
	
	public ImplAndroid(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void statistics(final int value) {
	}
	
	/**
	 * Indexed by bag index 0 to 9, like bagTitles; entry 9 also serves bags 0 and 1 while
	 * low-price mode is on.
	 */
	public String[] bagInfos= {
			
			"最后一次！5折优惠，可获得金币200个、魔幻彩球\n、时间停止、超级炸弹、疯狂喷色、地狱烈焰各2个，\n再送地狱烈焰1个。收取10.0元信息费。",
			"新手通关神器！领取即可获得金币600个、魔幻彩球\n、时间停止、超级炸弹、疯狂喷色、地狱烈焰等道具各\n1个。收取10.0元信息费。预祝您越射越精神！", 
			"本关的难度较大，您可以选择挑战过关验证自己的实力\n。或者使用本道具3星且满分通过当前关卡。\n收取10.0元信息费。",
			"使用本道具后，可以立即满分通关，用用更健康~！\n收取10.0元信息费。",
			"您将获得5大道具魔幻彩球、时间停止、超级炸弹、疯\n狂喷色、地狱烈焰各5个。收取10.0元信息费。",
			"您将购买400金币。金币可以升级技能和购买道具。\n收取4.0元信息费。",
			"您将购买800金币。金币可以升级技能和购买道具。\n收取6.0元信息费。",
			"您将购买2000金币。金币可以升级技能和购买道具\n。收取10.0元信息费。",
			"您将获得5大道具魔幻彩球、时间停止、超级炸弹、疯\n狂喷色、地狱烈焰各1个。收取6.0元信息费。",
			"仅需0.02元",} ;
	
	public String[] bagTitles = {
			"限时抢购",
			"新手大礼包",
			"通关神人",
			"完美复活",
			"道具畅玩礼包",
			"购买金币",
			"购买金币",
			"购买金币",
			"道具体验礼包",
			"购买金币",
			};
	
	/**
	 * One flag per bag, set once its title and info have been applied; its length of 10 bounds
	 * both the fill loop and the index check in CreateBag.
	 */
	boolean[] bagsCreated = new boolean[10];
	AndroidLauncher launcher = null;
	
	/**
	 * Stays -1 until TouchBagUp records a buy tap; pay indexes payCodeYD with it, so it must be in
	 * 0 to 9 before pay runs.
	 */
	int nPayInd = -1;
	
	float[] payMoney = {
			10,
			10,
			10,
			10,    
			10,
			4,
			6,
			10,
			6,
			0.02f,
	};

	int[] payCoin = {
			2000,
			2000,
			2000,
			2000,
			2000,
			400,
			800,
			2000,
			800,
			1,
	};
	
	/**
	 * The code table pay actually reads, indexed by bag index; bags 2 and 3 share the same code.
	 */
	String[] payCodeYD = {
			"008",
			"007",
			"004",
			"004",
			"006",
			"001",
			"002",
			"003",
			"005",
			"009",
	};
	
	String[] payCodeDX = {
			"5175992",
			"5175991",
			"5175988",
			"5175988",
			"5175990",
			"5175985",
			"5175986",
			"5175987",
			"5175989",
			"009",
	};
	
	String[] payCodeLT = {
			"008",
			"007",
			"004",
			"004",
			"006",
			"001",
			"002",
			"003",
			"005",
			"009",
	};

	@Override
	public void CreateBag(int payInd) {
		
		// Fills DEFAULT only while it is empty, adding one BagItem per bagsCreated slot so that
		// get(0) through get(9) are valid below.
		if (DEFAULT.count <= 0) {
			
			for (int j = 0; j < bagsCreated.length; j++) {
				DEFAULT.add(new BagItem());
			}
		}
		
		// in low-price mode the first two bags become 0.02 offers
		if(!GameData.lowPriceClosed && GameData.lowPriceOpen) {
			((BagItem)DEFAULT.get(0)).setup(0, "x1", null,null, null,null,null);
			((BagItem)DEFAULT.get(1)).setup(0, "x1", null,null, null,null,null);
			((BagItem)DEFAULT.get(0)).setEnabled(true);
			((BagItem)DEFAULT.get(1)).setEnabled(true);
		} else {
			((BagItem)DEFAULT.get(0)).setup(4, "x200", "x2", "x2",  "x3",  "x2",  "x2" );
			((BagItem)DEFAULT.get(1)).setup(4, "x600", "x1", "x1",  "x1",  "x1",  "x1" );
		} 

		((BagItem)DEFAULT.get(2)).setup(2, null, null, null, null,null,null);
		((BagItem)DEFAULT.get(3)).setup(1, null, null, null, null,null, null);
		((BagItem)DEFAULT.get(4)).setup(3, null, "x5", "x5", "x5", "x5",  "x5" );
		((BagItem)DEFAULT.get(5)).setup(0, "x400", null, null, null, null,  null );
		((BagItem)DEFAULT.get(6)).setup(0, "x800", null, null, null, null,  null );
		((BagItem)DEFAULT.get(7)).setup(0, "x2000", null, null, null, null, null );
		((BagItem)DEFAULT.get(8)).setup(3, null, "x1", "x1", "x1","x1", "x1");
		((BagItem)DEFAULT.get(9)).setup(0, "x1", null, null, null,  null,  null );
		((BagItem)DEFAULT.get(9)).setEnabled(true);
		
		// Title and info are applied at most once per index, but the setup calls above run on
		// every call. A bag created before low-price mode changed keeps its old title and info.
		if (payInd >= 0
				&& payInd < bagsCreated.length
				&& !bagsCreated[payInd] 
					) {
			// For example, payInd 1 in low-price mode takes bagTitles[9] and bagInfos[9], while
			// payInd 2 always takes its own entry.
			if(payInd <= 1 && !GameData.lowPriceClosed && GameData.lowPriceOpen) 
			{
				((BagItem)DEFAULT.get(payInd)).setTitle(bagTitles[9]);
				((BagItem)DEFAULT.get(payInd)).setInfo(bagInfos[9]);
				((BagItem)DEFAULT.get(payInd)).setVisible(false);
				bagsCreated[payInd] = true;
			} else {
				((BagItem)DEFAULT.get(payInd)).setTitle(bagTitles[payInd]);
				((BagItem)DEFAULT.get(payInd)).setInfo(bagInfos[payInd]);
				((BagItem)DEFAULT.get(payInd)).setVisible(false);
				bagsCreated[payInd] = true;
			}
		}
	}
	
	@Override
	public void ShowBag(int payInd, boolean bShow) {
		// Indices outside DEFAULT are ignored; DrawBag, TouchBagDown, BagIsVisible and TouchBagUp
		// use the same guard.
		if (payInd >= 0 && payInd <= DEFAULT.count - 1) {
			d_2.a.log("", " =========================== " + payInd);
			((BagItem)DEFAULT.get(payInd)).setVisible(bShow);
		}
	}

	@Override
	public void DrawBag(int payInd, b spriteBatch) {
		
		// A hidden bag draws nothing, so ShowBag(payInd, true) must come first for the panel to
		// appear.
		if (payInd >= 0 && payInd <= DEFAULT.count - 1) 
			if (((BagItem)DEFAULT.get(payInd)).isVisible())
			{
				spriteBatch.a();
				((BagItem)DEFAULT.get(payInd)).draw(spriteBatch, 1);
				spriteBatch.b();
			}
	}

	@Override
	public void TouchBagDown(Vector3 touchPos, int payInd) {
		if (payInd >= 0 && payInd <= DEFAULT.count - 1) 
		((BagItem)DEFAULT.get(payInd)).touchDown(touchPos);
	}
	
	@Override
	public boolean createDialog(String info) {
		// The dialog is built inside a Runnable on the UI thread, so this method returns false at
		// once, before the user makes a choice.
		launcher
				.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								launcher);
						// 设置对话框消息。
						builder.setMessage(info);
						// 添加一个确定按钮。
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Confirming ends the launcher activity; the cancel button
										// only closes the dialog.
										launcher.finish();
									}
								});
						// 添加一个取消按钮。
						builder.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
						builder.show();
					}
				});
		return false;
	}			

	@Override
	public String getUserId() {
		return "";
		
	}
	
	@Override
	public int isMusicOn(){
		return -1;
	}

	@Override
	public void exitGame() {
		createDialog("是否退出游戏？");
	}

	@Override
	public void MoreGame() {
	}
	
	/**
	 * A result code of 1 reports success; 2 and every other code report failure to the launcher.
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			
			switch (resultCode) {
			case 1:
				d_2.a.log("", " ========================= success");
				launcher.callbackPay(true);

				break;
			case 2:
				d_2.a.log("", " ========================= FAILED");
				launcher.callbackPay(false);
				break;
			default:
				d_2.a.log("", " ========================= FAILED");
				launcher.callbackPay(false);
				break;
			}
		}

	};

	public boolean pay(int money, String payId) {
		// Integer.parseInt throws on a non-numeric payId; money is used only in the PayLog entry,
		// not in billing.
		nPayPt = Integer.parseInt(payId);

		com.umeng.analytics.b.a.a("pay" + nPayPt) ;

		PayLog.log("" + money);

		String payCode = payCodeYD[nPayInd];
		// the low-price offer is billed with its own code
		if(!GameData.lowPriceClosed && GameData.lowPriceOpen && GameData.state.payPoint == 19) {
			payCode = "009";
		}
		
		// Copied into a final local so the Runnable can capture it.
		final String p = payCode;
		launcher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				d_2.a.log("YZH", " ======================== p = " + p);
				GameInterface.doBilling(launcher, true, true, p, null, payCallback);
			}
		});
		// Returns before billing completes; the outcome arrives only through payCallback.
		return false;
	}
	
	@Override
	public boolean dxCtrlShowBag() {
		return true ;
	}
		
	@Override
	public boolean BagIsVisible(int i) {
		if (i >= 0 && i <= DEFAULT.count - 1) 
			return ((BagItem)DEFAULT.get(i)).isVisible();
		return false;
	}

	@Override
	public void SetBagFontScale(float scaley, int i) {
	}

	
	@Override
	public void TouchBagUp(Vector3 touchPos, int payInd) {
		if (payInd >= 0 && payInd <= DEFAULT.count - 1) {
			((BagItem)DEFAULT.get(payInd)).touchUp(touchPos);
			
			// The buy area is tested first with strict bounds, so a touch that falls in both the
			// buy and close areas counts as a buy.
			if (touchPos.a>((BagItem)DEFAULT.get(payInd)).buyArea.getX1()
				&&
				touchPos.a<((BagItem)DEFAULT.get(payInd)).buyArea.getX1()+((BagItem)DEFAULT.get(payInd)).buyArea.getWidth()
				&&
				touchPos.b>((BagItem)DEFAULT.get(payInd)).buyArea.getY1()
				&&
				touchPos.b<((BagItem)DEFAULT.get(payInd)).buyArea.getY1()+((BagItem)DEFAULT.get(payInd)).buyArea.getHeight()) {
	
				
				// Stored before the switch because pay reads it to select the code.
				nPayInd = payInd;
				switch (payInd) {
				case 0:
					// Bags 0 and 1 bill as payPoint 19 in low-price mode, and as 18 and 8
					// otherwise.
					if(!GameData.lowPriceClosed && GameData.lowPriceOpen) {
						GameData.state.payPoint = 19;
						pay(1, "19");
					} else {
						GameData.state.payPoint = 18;
						pay(1000, "18");
					}
					break;
				case 1:

					// The main screen and its menu are paused both when bag 1 is bought and when
					// it is closed.
					if(emStage.MAIN == GameData.state.stage) {
						GameData.state.mainScreen.paused = true;
						GameData.state.mainScreen.menu.paused = true;
						
					}
					if(!GameData.lowPriceClosed && GameData.lowPriceOpen) {
						GameData.state.payPoint = 19;
						pay(1, "19");
					} else {
						GameData.state.payPoint = 8 ;
						pay(1000, "8");
					}
					break;
				case 2:
					GameData.state.payPoint = 16;
					pay(1000, "16");
					break;
				case 3:
					GameData.state.payPoint = 17;
					pay(1000, "17");
					break;
				case 4:
					GameData.state.payPoint = 10 ;
					pay(800, "10");
					// Bag 4 pauses the play screen only when the current stage is PLAY.
					if(emStage.PLAY == GameData.state.stage)
						GameData.state.playScreen.paused = true;
					break;
				case 5:
					GameData.state.payPoint = 1 ;
					pay(400, "1");
					
					break;
				case 6:
					GameData.state.payPoint = 2 ;
					pay(600, "2");
					break;
				case 7:
					GameData.state.payPoint = 3;
					pay(1000, "3");
					break;
				case 8:
					GameData.state.payPoint = 9;
					pay(600, "9");
					break;
				case 9:
					d_2.a.log("", " ======================= touch up 9");
					GameData.state.payPoint = 19;
					pay(1, "19");
					break;
				default:
					break;					
				}
			} else if(touchPos.a>((BagItem)DEFAULT.get(payInd)).closeArea.getX1()-20
 					&&
 					touchPos.a<((BagItem)DEFAULT.get(payInd)).closeArea.getX1()+((BagItem)DEFAULT.get(payInd)).closeArea.getWidth()+20
 					&&
 					touchPos.b>((BagItem)DEFAULT.get(payInd)).closeArea.getY1()-20
 					&&
 					touchPos.b<((BagItem)DEFAULT.get(payInd)).closeArea.getY1()+((BagItem)DEFAULT.get(payInd)).closeArea.getHeight()+20) {
				
				
				
				// Reached when the touch misses the buy area but lands inside closeArea widened by
				// 20 on every side. For example, a closeArea with X1 100 and width 40 accepts
				// touchPos.a strictly between 80 and 160. The bag is then hidden.
				d_2.a.log("", " ======================= touch up false" + payInd);
				((BagItem)DEFAULT.get(payInd)).setVisible(false);
				
				// Only bags 0, 1 and 4 do extra work on close.
				switch (payInd) {
				case 0:
					// Closing bag 0 opens the exit dialog, where confirming finishes the launcher.
					createDialog("确认退出吗？");
					break;
				case 1:
					if(emStage.MAIN == GameData.state.stage) {
						GameData.state.mainScreen.paused = true;
						GameData.state.mainScreen.menu.paused = true;
						
					}
					
					break;
				case 4:
					if(emStage.PLAY == GameData.state.stage)
						GameData.state.playScreen.paused = true;
					break;
				default:
					break;
				}
			}
		}
		
	}
	
}
