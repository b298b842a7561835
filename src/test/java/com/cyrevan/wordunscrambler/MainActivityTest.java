/*
 * Tests the word-unscrambler activity under Robolectric. Each test builds the activity, types
 * letters into the input field, taps solve, and then checks the output text, the sound pool's
 * shadow, toasts or log entries. The helpers read private fields by reflection to reach the sound
 * objects. `MainActivity.data` and `scrword` are static, so their values stay set across tests run
 * in the same process.
 */
package com.cyrevan.wordunscrambler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static MainActivity start()
	{
		// `setup()` takes the activity through create, start and resume, so its views, menu and
		// first ad load exist before any test uses them.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String solve(MainActivity activity, String letters)
	{
		((EditText) activity.findViewById(R.id.scrambledword)).setText(letters);
		// `performClick` runs the click handler synchronously, so the output view already holds
		// the answer when the next line reads it.
		activity.findViewById(R.id.solve).performClick();
		return ((TextView) activity.findViewById(R.id.solvedword)).getText().toString();
	}

	private static int adsReceived()
	{
		// Idling runs tasks posted to the main looper, such as pending ad loads, so their log
		// entries exist before the count under tag "OK" is taken.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("OK").size();
	}

	private static SoundManager sounds(MainActivity activity)
	{
		// The field is looked up by its name as a string, so renaming it in `MainActivity` makes
		// this fail at runtime, not at compile time.
		return ReflectionHelpers.getField(activity, "mSoundManager");
	}

	private static ShadowSoundPool pool(SoundManager sounds)
	{
		return shadowOf((SoundPool) ReflectionHelpers.getField(sounds, "mSoundPool"));
	}

	@Test
	public void startShowsTheFieldAndLoadsDictionaryMenuAndAd()
	{
		MainActivity activity = start();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals("scram word: ", ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.data.containsAll(Arrays.asList("apple", "listen", "tinsel")));
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
		assertEquals(1, adsReceived());
	}

	@Test
	public void solveListsEveryAnagramInDictionaryOrder()
	{
		MainActivity activity = start();
		// Every match ends with a newline, so when nothing matches, the result is the empty
		// string.
		assertEquals("enlist\nlisten\nsilent\ntinsel\n", solve(activity, "tinles"));
		assertEquals("opts\npost\npots\nspot\nstop\ntops\n", solve(activity, "spto"));
		assertEquals("apple\n", solve(activity, "pplea"));
		assertEquals("", solve(activity, "palee"));
		assertEquals("", solve(activity, ""));
	}

	@Test
	public void letterRules()
	{
		ArrayList<String> words = new ArrayList<String>(Arrays.asList("apple", "ample", "plane"));
		MainActivity.scrword = "ample";
		// Of the three words, only "ample" contains each letter of "ample", so only it is kept.
		assertEquals(Arrays.asList("ample"), MainActivity.wordsort(words, 1));
		// "apple" has two p's, while "ample" and "plane" have one each.
		assertEquals(Arrays.asList("apple"), MainActivity.checkarrayforletters('p', 2, words));
		// A letter that occurs once is left to wordsort's presence check.
		assertEquals(words, MainActivity.checkarrayforletters('m', 1, words));
	}

	@Test
	public void solvePlaysTheSoundAndTheOtherSoundCallsUseThePool()
	{
		MainActivity activity = start();
		solve(activity, "stop");
		SoundManager sounds = sounds(activity);
		ShadowSoundPool pool = pool(sounds);
		// A loop value of 0 plays the sound once, and `playLoopedSound` records -1, which
		// `SoundPool` treats as looping forever. Index 1 is the second playback of the same
		// resource.
		assertEquals(0, pool.getResourcePlaybacks(R.raw.solve1).get(0).loop);
		sounds.playLoopedSound(1);
		assertEquals(-1, pool.getResourcePlaybacks(R.raw.solve1).get(1).loop);
		sounds.stopSound(1);
		sounds.releaseSound(1);
	}

	@Test
	public void solveIsSilentWhenSoundsAreOff()
	{
		// `commit` writes the preference synchronously, before the activity reads it while
		// starting.
		RuntimeEnvironment.getApplication().getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE)
				.edit().putBoolean(Main.GAME_PREFERENCES_SOUNDS, false).commit();
		MainActivity activity = start();
		solve(activity, "stop");
		assertFalse(pool(sounds(activity)).wasResourcePlayed(R.raw.solve1));
	}

	@Test
	public void everyThirdTapShowsTheAdWhichReloadsAfterDismissal()
	{
		MainActivity activity = start();
		assertEquals(1, adsReceived());
		solve(activity, "stop");
		solve(activity, "stop");
		assertEquals(1, adsReceived());
		solve(activity, "stop");
		// The third tap shows the loaded ad, and its dismissal posts a reload that idling
		// completes.
		assertEquals(2, adsReceived());
		solve(activity, "stop");
		solve(activity, "stop");
		solve(activity, "stop");
		// The user leaves through the ad before the reload finishes: loading stops.
		activity.onLeaveApplication(null);
		// The sixth tap's reload was cancelled before idling, so no new entry appears.
		assertEquals(2, adsReceived());
	}
}
