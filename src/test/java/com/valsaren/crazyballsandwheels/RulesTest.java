/*
 * Plays short levels through the title screen's Play button and checks the rules the jobs rest on,
 * counting frames and waiting on the clock where a rule is timed.
 */
package com.valsaren.crazyballsandwheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the jobs rest on: hits and their outcome, scoring, rotation, and the picker's taps. */
public class RulesTest extends GameTestCase {
	/**
	 * Opens level index level - 1, since Play starts the highest unlocked level.
	 */
	private void play(int level) {
		home();
		MainActivity.user_level = level;
		tap(0.5f, 0.47f);
	}

	@Test
	public void aPinThatTouchesABallStopsTheWheelAndFailsOnlyAfter500ms() throws Exception {
		play(2);
		// A shot only four frames after the first hits a ball. The wheel's angle then stays
		// frozen, and the fail screen comes only after the 600 ms wait, beyond the 500 ms delay.
		fire(6);
		fire(4);
		int angle = Gameplay.list.get(0).angle;
		frames(2);
		assertEquals(angle, Gameplay.list.get(0).angle);
		assertTrue(GameCanvas.Gameplayboolean);
		waitMillis(600);
		frames(1);
		assertTrue(GameCanvas.Levelfailboolean);
		assertEquals(2, MainActivity.user_level);
	}

	@Test
	public void aLastPinThatTouchesABallFailsInsteadOfCompleting() {
		play(1);
		fire(6);
		fire(14);
		assertTrue(GameCanvas.Levelfailboolean);
		assertFalse(GameCanvas.Scorepageboolean);
		assertEquals(1, MainActivity.user_level);
	}

	@Test
	public void replayingAnOldLevelNeitherScoresNorLowersProgress() {
		MainActivity.user_level = 3;
		GameCanvas.levelScreenBool = true;
		// The tile at 14% width opens level index 0 although levels up to 3 are unlocked; two
		// shots finish it.
		tap(0.14f, 0.3f);
		fire(16);
		fire(14);
		assertTrue(GameCanvas.Scorepageboolean);
		assertEquals(3, MainActivity.user_level);
		assertEquals(0, MainActivity.BestScore);
	}

	@Test
	public void timedLevelsTurnTheWheelTheOtherWayEachTimeTheirTimeRunsOut() throws Exception {
		play(68);
		// With rotationcounter[0] at 2, the next frame holds the angle and the one after steps it
		// by -3. After 550 ms the time runs out, and two frames later the angle is angle - 1: +1 a
		// frame, the other way.
		Gameplay.rotationcounter[0] = 2;
		int angle = Gameplay.list.get(0).angle;
		frames(1);
		assertEquals(angle, Gameplay.list.get(0).angle);
		frames(1);
		assertEquals(angle - 3, Gameplay.list.get(0).angle);
		waitMillis(550);
		frames(2);
		assertEquals(angle - 1, Gameplay.list.get(0).angle);
	}

	@Test
	public void aShortDragPicksATileAndALockedTileStartsNothing() {
		GameCanvas.levelScreenBool = true;
		tap(0.375f, 0.3f);
		assertTrue(GameCanvas.levelScreenBool);
		assertFalse(GameCanvas.Gameplayboolean);
		// A drag of a tenth of the width still counts as a tap and picks the tile under the press,
		// level index 0, while index 1 is locked at user_level 1.
		drag(0.2f, 0.1f, 0.3f);
		assertTrue(GameCanvas.Gameplayboolean);
		assertEquals(0, Gameplay.level);
	}
}
