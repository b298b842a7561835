package com.cyrevan.wordunscrambler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity implements AdListener
{
	SharedPreferences mGameSettings;
	private SoundManager mSoundManager;
	ProgressDialog dialog;

	public static String scrword = "wordsample";
	EditText scramword;
	Button descramble;
	public static ArrayList<String> data;
	String filename = "assets/dictionarymain.txt";
	static String datatemp;
	TextView solvedword;
	String result;
	Boolean soundvalue;

	int adcount = 0;

	private InterstitialAd interstitial;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mGameSettings = getSharedPreferences(Main.GAME_PREFERENCES, Main.MODE_PRIVATE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
		// Load sounds
		mSoundManager.addSound(1, R.raw.solve1);

		// Create the interstitial.
		interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		adRequest = new AdRequest();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(this);

		scramword = (EditText) findViewById(R.id.scrambledword);
		descramble = (Button) findViewById(R.id.solve);
		solvedword = (TextView) findViewById(R.id.solvedword);
		scrword = scramword.getText().toString();
		tosty("scram word: " + scrword);
		// Read text from file

		try
		{
			readtxt(filename);
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}

		// Only attaches the click listener. Nothing is solved until the first click.
		DESCRAMBLE();
	}

	@Override
	protected void onDestroy()
	{
		// Frees the sound pool that onCreate made; each recreation makes a new one.
		mSoundManager.releaseSound(1);
		super.onDestroy();
	}

	@Override
	public void onReceiveAd(Ad ad)
	{
		

		Log.d("OK", "Received ad");
	}

	public void DESCRAMBLE()
	{

		descramble.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{

				adcount++;
				// Shows the interstitial on every third click (3, 6, 9...), and only once it has
				// finished loading. Clicks in between still count.
				if (interstitial.isReady() && (adcount % 3 == 0))
				{
					interstitial.show();
				}
				if (soundvalue)
				{
					mSoundManager.playSound(1);
				}

				// The field is read again on every click. The static scrword is also what wordsort
				// reads, so it has to be set before the filters run.
				scrword = scramword.getText().toString();

				char[] carray = scrword.toCharArray();
				int wordsize = carray.length;

				// store sorted words
				ArrayList<String> sort1 = new ArrayList<String>();
				StringBuilder sb = new StringBuilder();

				// Create the sort arrays and remove letters
				// level 1 of sorting remove all words from the array that do
				// not contains any of the letters
				// level 1 only letters that actually appear in a word and those
				// that have more or less than are removed
				// This level should make short lists and remove words that do
				// nto
				// contain a letter

				for (int i = 0; i < data.size(); i++)
				{
					String temp = data.get(i);

					// Compare words in length to same as inputted word
					if (temp.length() == wordsize)
					{
						sort1.add(temp);
					}

				}

				// Keeps only words that contain each input letter in turn, with index i-1 running
				// from 0 to wordsize-1. Each pass can only shrink the list.
				for (int i = 1; i < (wordsize + 1); i++)
				{
					sort1 = wordsort(sort1, i - 1);

				}

				// This level work on sorting the letters and if there are two
				// letters it find two of each.
				// level 2

				int templetteramount = 0;
				// Second pass enforces letter counts. For "apple", 'p' counts 2, so only words
				// with exactly two p's survive. A repeated letter is checked once per occurrence,
				// with the same result each time.
				for (int x = 0; x < wordsize; x++)
				{
					char tempchar = scrword.charAt(x); // store letter we are
														// looking for.
					// take word character and check it against the other
					// letters
					for (int y = 0; y < wordsize; y++)
					{
						if (tempchar == (scrword.charAt(y)))
						{
							templetteramount++;

						}

					}

					sort1 = checkarrayforletters(tempchar, templetteramount, sort1);
					// Reset so that each count covers a single character.
					templetteramount = 0;
				}

				// Add words removed in loops to display
				for (int j = 0; j < sort1.size(); j++)
				{

					sb.append(sort1.get(j) + "\n");

				}

				String solvedwords = sb.toString();

				solvedword.setText("" + solvedwords);
				// end descramble
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void readtxt(String name) throws IOException
	{
		InputStream iFile = getResources().openRawResource(R.raw.dictionarymain);
		String filestring = inputStreamToString(iFile);

		// One entry per line. inputStreamToString ends every line with "\n", and split drops the
		// trailing empty piece.
		data = new ArrayList<String>(Arrays.asList(filestring.split("\n")));

	}

	public static ArrayList<String> wordsort(ArrayList<String> sort1, int z)
	{
		ArrayList<String> sort2 = new ArrayList<String>();

		// cycle through previous array and see if any of the words contain the
		// zth letter of the scrambled word. if they do they are added to a
		// new
		// array.
		for (int i = 0; i < sort1.size(); i++)
		{
			String hold = sort1.get(i);
			if (hold.contains("" + scrword.charAt(z)))
				sort2.add(hold);
		}

		return sort2;

	}

	public static ArrayList<String> checkarrayforletters(char tempchar,
			int templetteramount, ArrayList<String> sort1)
	{
		ArrayList<String> sort2new = new ArrayList<String>();
		// Only letters that occur more than once are count-checked. Single letters rely on
		// wordsort's presence check.
		if (templetteramount != 1)
		{

			for (int z = 0; z < sort1.size(); z++)
			{
				String temp = sort1.get(z);
				// The occurrence count is the length lost by deleting the letter: "apple" without
				// 'p' is "ale", and 5 - 3 = 2.
				String temp2 = temp.replaceAll("" + tempchar, "");
				if ((temp.length() - temp2.length()) == templetteramount)
				{
					sort2new.add(temp);
				}

			}
			sort1 = sort2new;
		}

		return sort1;
	}

	public void tosty(String tost)
	{
		Toast.makeText(this, "" + tost, Toast.LENGTH_SHORT).show();
	}

	public String inputStreamToString(InputStream is) throws IOException
	{
		StringBuffer sBuffer = new StringBuffer();
		DataInputStream dataIO = new DataInputStream(is);
		String strLine = null;
		// readLine strips line terminators, so "\n" is added back for readtxt to split on.
		while ((strLine = dataIO.readLine()) != null)
		{
			sBuffer.append(strLine + "\n");
		}
		dataIO.close();
		is.close();
		return sBuffer.toString();
	}

	@Override
	public void onDismissScreen(Ad ad)
	{
		// Reloads after dismissal so a fresh ad can be ready for a later third click.
		interstitial.loadAd(adRequest);

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error)
	{

	}

	@Override
	public void onLeaveApplication(Ad ad)
	{
		interstitial.stopLoading();

	}

	@Override
	public void onPresentScreen(Ad ad)
	{		
		interstitial.stopLoading();

	}

}
