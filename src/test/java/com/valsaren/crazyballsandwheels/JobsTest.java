/*
 * Drives each player-facing job end to end through taps, drawn frames and activity callbacks. It
 * then checks what they leave behind: the screen flags, the level and score statics, started
 * intents and saved preferences. A test picks a screen by setting GameCanvas's static flags
 * directly. Before calling home() again it clears the flag its last tap set, so the next tap lands
 * with only the title flag on. Buttons that end the process run inside exits(), so the test can
 * assert the exit and keep going.
 */
package com.valsaren.crazyballsandwheels;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import utility.AdService;
import utility.Defaultdata;

/** One test a job of shared/JOBS.md, each through MainActivity as the host starts it. */
public class JobsTest extends GameTestCase {
	@Test
	public void titleScreenOpensTheLevelsPlaysTheHighestLevelAndOpensMore() {
		home();
		// With user_level 3, Play is expected to open level index 2, one below user_level.
		MainActivity.user_level = 3;
		tap(0.2f, 0.67f);
		assertTrue(GameCanvas.levelScreenBool);
		GameCanvas.levelScreenBool = false;
		home();
		tap(0.5f, 0.47f);
		assertTrue(GameCanvas.Gameplayboolean);
		assertEquals(2, Gameplay.level);
		// The opened level starts with one print_circle entry per pin that pin_count gives for its
		// index.
		assertEquals(Gameplay.pin_count[2], Gameplay.print_circle.size());
		GameCanvas.Gameplayboolean = false;
		home();
		// The third title button must end the process after starting a view of the store page link
		// that Defaultdata.store built from the package name.
		assertTrue(exits(() -> tap(0.8f, 0.67f)));
		assertEquals("https://play.google.com/store/apps/details?id=com.valsaren.crazyballsandwheels",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void playAfterTheLastLevelDoesNotCrash() {
		home();
		// 201 asks for a level past 200, where the complete screen stops offering Next; gameplay
		// must still open without throwing.
		MainActivity.user_level = 201;
		tap(0.5f, 0.47f);
		assertTrue(GameCanvas.Gameplayboolean);
	}

	@Test
	public void levelPickerSlidesPagesAndPlaysAnUnlockedTile() {
		GameCanvas.levelScreenBool = true;
		MainActivity.user_level = 21;
		// Dragging from 90% to 10% of the width moves to the next page of tiles; the 20 frames let
		// the slide settle before pixels are read.
		drag(0.9f, 0.1f, 0.5f);
		frames(20);
		// pixel() draws one more frame first, so each read sees the page as drawn after the slide.
		assertEquals(0xFFFFF176, pixel(0.05f, 0.25f));
		assertEquals(0xFF424242, pixel(0.3f, 0.25f));
		// The opposite drag returns to the first page, where a tap at 37.5% width and 30% height
		// must open level index 1.
		drag(0.1f, 0.9f, 0.5f);
		frames(20);
		tap(0.375f, 0.3f);
		assertTrue(GameCanvas.Gameplayboolean);
		assertEquals(1, Gameplay.level);
	}

	@Test
	public void aLevelPlayedCleanUnlocksTheNextScoresAndReachesTheLeaderboard() {
		// Signing in first lets the leaderboard button at the end show the leaderboards at once;
		// the failed-screen test shows that a tap there while signed out only signs in.
		activity.beginUserInitiatedSignIn();
		home();
		tap(0.5f, 0.47f);
		frames(1);
		assertEquals(359, Gameplay.list.get(0).angle);
		fire(6);
		assertEquals(2, Gameplay.list.size());
		assertEquals(1, Gameplay.print_circle.size());
		// Ten idle frames let the wheel turn on before the second shot.
		frames(10);
		fire(6);
		// A tap in the 8 frames' end delay fires no pin, and the level still ends on time.
		fire(7);
		// The level was the highest unlocked, so finishing it raises user_level and BestScore from
		// their start values to 2; RulesTest shows a replayed old level changes neither.
		assertTrue(GameCanvas.Scorepageboolean);
		assertEquals(2, MainActivity.user_level);
		assertEquals(2, MainActivity.BestScore);
		// The button at 85% height submits the score and shows the leaderboards; the intent
		// carries the best score under the R.string.leaderboard id, -1 if it is absent.
		tap(0.5f, 0.85f);
		Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, shown.getLongExtra(activity.getString(R.string.leaderboard), -1));
	}

	@Test
	public void failedScreenShowsTheScoreRetriesSignsInAndGoesHome() {
		GameCanvas.Levelfailboolean = true;
		MainActivity.BestScore = 42;
		Gameplay.level = 4;
		frames(1);
		assertTrue(scoreShown());
		// Retry must reload the same level, 4, with its full pin count.
		tap(0.8f, 0.67f);
		assertTrue(GameCanvas.Gameplayboolean);
		assertEquals(Gameplay.pin_count[4], Gameplay.print_circle.size());
		GameCanvas.Gameplayboolean = false;
		GameCanvas.Levelfailboolean = true;
		// The first tap at 85% height signs in, and the second, now signed in, starts the
		// leaderboard activity.
		tap(0.5f, 0.85f);
		assertTrue(activity.isSignedIn());
		assertNotNull(MainActivity.apiclient);
		tap(0.5f, 0.85f);
		assertNotNull(shadowOf(activity).getNextStartedActivity());
		tap(0.2f, 0.67f);
		assertTrue(GameCanvas.Homepageboolean);
	}

	@Test
	public void completeScreenShowsTheScoreGoesNextBelowLevel200AndHome() {
		GameCanvas.Scorepageboolean = true;
		MainActivity.BestScore = 42;
		Gameplay.level = 200;
		frames(1);
		assertTrue(scoreShown());
		// At level 200 Next starts nothing; at level 5 it opens level 5 and clears the complete
		// flag.
		tap(0.8f, 0.67f);
		assertFalse(GameCanvas.Gameplayboolean);
		Gameplay.level = 5;
		tap(0.8f, 0.67f);
		assertTrue(GameCanvas.Gameplayboolean);
		assertFalse(GameCanvas.Scorepageboolean);
		assertEquals(Gameplay.pin_count[5], Gameplay.print_circle.size());
		GameCanvas.Gameplayboolean = false;
		GameCanvas.Scorepageboolean = true;
		tap(0.2f, 0.67f);
		assertTrue(GameCanvas.Homepageboolean);
		assertFalse(GameCanvas.Scorepageboolean);
	}

	@Test
	public void backReturnsToTheTitleScreenWhichAsksBeforeExiting() {
		GameCanvas.Gameplayboolean = true;
		// Back in gameplay returns to the title; on the title, back raises a dialog. Negative only
		// closes it. Neutral and positive both end the process after saving user_level as a string
		// under "Level", and neutral also opens the rate link.
		activity.onBackPressed();
		assertTrue(GameCanvas.Homepageboolean);
		assertFalse(GameCanvas.Gameplayboolean);
		assertFalse(exits(() -> answer(AlertDialog.BUTTON_NEGATIVE)));
		MainActivity.user_level = 8;
		assertTrue(exits(() -> answer(AlertDialog.BUTTON_NEUTRAL)));
		assertEquals(Defaultdata.RateUrl, shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("8", activity.getPreferences(Context.MODE_PRIVATE).getString("Level", null));
		MainActivity.user_level = 9;
		assertTrue(exits(() -> answer(AlertDialog.BUTTON_POSITIVE)));
		assertEquals("9", activity.getPreferences(Context.MODE_PRIVATE).getString("Level", null));
	}

	/**
	 * Clicks one button of the exit dialog, then idles the main looper so the dismissal runs
	 * before the dialog is checked closed.
	 */
	private void answer(int button) {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void progressIsSavedOnPauseAndRestoredOnResumeAndByANewActivity() {
		// Pause saves progress and resume reloads it over the changed static. A new activity's
		// create also reads the saved user_level and BestScore, so progress outlives the activity.
		MainActivity.user_level = 7;
		MainActivity.BestScore = 30;
		controller.pause();
		MainActivity.user_level = 1;
		controller.resume();
		assertEquals(7, MainActivity.user_level);
		controller.pause();
		MainActivity.user_level = 1;
		MainActivity.BestScore = 0;
		Robolectric.buildActivity(MainActivity.class).create();
		assertEquals(7, MainActivity.user_level);
		assertEquals(30, MainActivity.BestScore);
	}

	@Test
	public void adsShowTheBottomBannerAndTheTopOneOnResultScreensWhileResumed() {
		// The ad service runs only while resumed. The title screen shows only the bottom banner,
		// and the failed screen adds the top one.
		AdService ads = MainActivity.adService;
		assertTrue(ads.running);
		home();
		frames(1);
		assertTrue(ads.bottomAd);
		assertFalse(ads.topAd);
		GameCanvas.Levelfailboolean = true;
		GameCanvas.Homepageboolean = false;
		frames(1);
		assertTrue(ads.topAd);
		assertTrue(ads.bottomAd);
		controller.pause();
		assertFalse(ads.running);
	}
}
