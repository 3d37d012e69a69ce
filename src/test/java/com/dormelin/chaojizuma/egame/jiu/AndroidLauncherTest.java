/*
 * Starts AndroidLauncher under Robolectric, checks it is the package's launch activity and that
 * its controller points back to it, then drives the exit dialog: the negative button keeps the
 * activity running and the positive button finishes it.
 */
package com.dormelin.chaojizuma.egame.jiu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	@Test
	public void launcherKeepsItsBagControllerWhoseExitDialogFinishesItOnConfirmOnly() {
		// setup() runs create, start and resume, so onCreate has built bagController before the
		// checks.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertEquals(AndroidLauncher.class.getName(), launcher.getPackageManager()
				.getLaunchIntentForPackage(launcher.getPackageName()).getComponent().getClassName());
		assertSame(launcher, launcher.bagController.launcher);

		launcher.bagController.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs work posted by the click before isFinishing is read.
		shadowOf(getMainLooper()).idle();
		assertFalse(launcher.isFinishing());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}
}
