package com.cyrevan.wordunscrambler;

import android.app.Activity;

public class Main extends Activity
{
	/*
	 * Preference file name and keys used by MainActivity.
	 */
	public static final String GAME_PREFERENCES = "GamePref";
	/**
	 * Keys inside the GamePref file; Sounds is read as a boolean that defaults to true.
	 */
	public static final String GAME_PREFERENCES_GAME_MODE = "GameMode";
	public static final String GAME_PREFERENCES_SOUNDS = "Sounds";

}
