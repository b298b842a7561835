/*
 * Plays sound effects through one SoundPool. initSounds must run first to build the pool and maps,
 * addSound loads a resource under a caller-chosen index, the play methods remember each index's
 * stream id for stopSound, and releaseSound frees the pool.
 */
package com.cyrevan.wordunscrambler;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager 
{
	 private SoundPool mSoundPool;
	 private AudioManager  mAudioManager;
	private Context mContext;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private HashMap<Integer, Integer> mStreamMap;
	
	
	public void initSounds(Context theContext)
	{
		mContext = theContext;
		// At most one stream plays at a time.
		mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mStreamMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	
	//Add a new sound index to load it once.
	public void addSound(int Index, int SoundID)
	{
		// Maps the caller's index to the pool's sample id; SoundPool loads the sample
		// asynchronously.
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID,1));
	}
	
	public void playSound(int index)
	{
	    int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    // The index must have been added first; loop 0 plays once.
	    mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f));
	}

	public void playLoopedSound(int index)
	{
	    int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    // Loop -1 repeats until stopSound is called.
	    mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f));
	}
	  public void stopSound(int index){
		  // Stops the stream that the index last played; an index that never played has none.
		  Integer streamId = mStreamMap.remove(index);
		  if (streamId != null) mSoundPool.stop(streamId);
	  }
	 
	  public void releaseSound(int index){
		  // Frees every sample whatever the index; initSounds must run again before reuse.
		  mSoundPool.release();
		  }
	  
}
