/*
 * Keeps one process-wide list of MediaPlayer entries, addressed by list index, and starts, pauses,
 * stops and releases them on request. The first constructor call loads eight raw resources in
 * order; later instances share the same static list and load nothing. Each entry has a level that
 * PlaySound compares with CEnumStates.GetSoundPlay before starting it. Each entry also has a
 * status flag that Logic reads to restart looping entries once they finish.
 */
package qualedor.bilderbookangelrabbits;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CSoundManager
{
	
	// Was wird jeweils gespielt 
	public static int SOUNDOFF 		= 0;		// Kein Sound
	public static int SOUNDFX 		= 1;		// Nur Effekte
	public static int SOUNDMUSIC 		= 2;		// Alles


	/**
	 * List indices into Elemente; the first eight match the order of the SetSound calls in the
	 * constructor.
	 */
	public static final int SOUNDNR_INTRO 		= 0;
	public static final int SOUNDNR_LACHEN 		= 1;
	public static final int SOUNDNR_SEITE3 		= 2;
	public static final int SOUNDNR_SEITE6 		= 3;
	public static final int SOUNDNR_SEITE8 		= 4;
	public static final int SOUNDNR_TURNPAPER 		= 5;
	public static final int SOUNDNR_INTRO2 		= 6;
	public static final int SOUNDNR_ENDE 		= 7;

	public static final int SOUNDNR_KEYDREHEN	= 8;
	public static final int SOUNDNR_WISCH 		= 9;
	public static final int SOUNDNR_CARMOTOR		= 10;
	public static final int SOUNDNR_WOLKE 		= 11;
	public static final int SOUNDNR_QUALEDOR 		= 13;

	/**
	 * Values for nStatus. Only PlaySound sets ON, and the pause and stop methods set OFF, which is
	 * the value Logic checks before restarting a loop.
	 */
	public static int SOUND_IS_ON		= 0;
	public static int SOUND_IS_OFF 		= 1;



//////////////////////////////////////////////////////////
// CLASS
//////////////////////////////////////////////////////////
public class		CSoundElement
	{
		/**
		 * Null when MediaPlayer.create failed or after DeleteSound; every method checks it before
		 * use.
		 */
		MediaPlayer 	Music		= null;
		int 			nNumber;
		int 			nArt;
		int 			nStatus;
		boolean 		bLoop;
		int 			nSoundNummer;
		
	}

		
	/**
	 * Static, so every CSoundManager instance works on the same players; the sound number callers
	 * pass is the index here.
	 */
	private static List<CSoundElement>		Elemente	= new ArrayList<CSoundElement>();
	
	public static boolean LOADSOUND	= true;
	
	
	/**
	 * Constructur
	 */
	public CSoundManager()
	{
		// SoundFX = 1
		if(LOADSOUND)
		{
			SetSound(R.raw.intro,SOUNDFX,false);
			SetSound(R.raw.giggle,SOUNDFX,false);
			SetSound(R.raw.seite3,SOUNDFX,false);
			SetSound(R.raw.seite6_leinen,SOUNDFX,false);
			SetSound(R.raw.seite8,SOUNDFX,false);
			SetSound(R.raw.turnpaper,SOUNDFX,false);
			SetSound(R.raw.intro2,SOUNDFX,false);
			SetSound(R.raw.ende,SOUNDFX,false);

			LOADSOUND=false;
		}	
	}

	
	public static int nCount = 0;

	public void SetSound(int nSound,int nArt,boolean bLoop) 
	{
		CSoundElement tmp = new CSoundElement();
		
		// MediaPlayer.create returns an already prepared player, or null if it fails; the entry is
		// added either way, so later indices keep their positions.
		tmp.Music 		= MediaPlayer.create(CEnumStates.GetContext(),nSound);
		tmp.nNumber 	= nCount;
		tmp.nArt		= nArt;
		tmp.bLoop		= bLoop;
		tmp.nStatus 	= SOUND_IS_OFF ;
		tmp.nSoundNummer = nSound;
		Elemente.add(tmp);
	    
	}


	public void SetSoundPos(int nSound,int nArt,boolean bLoop,int Pos) 
	{
		CSoundElement tmp = new CSoundElement();
		tmp.Music 		= MediaPlayer.create(CEnumStates.GetContext(),nSound);
		tmp.nNumber 	= nCount;
		tmp.nArt		= nArt;
		tmp.bLoop		= bLoop;
		tmp.nStatus 	= SOUND_IS_OFF ;
	    // Replaces the entry at Pos; set does not append, so Pos must already exist in the list.
	    // The replaced player is released.
	    CSoundElement alt = Elemente.set(Pos, tmp);
	    if (alt.Music != null)
	    	alt.Music.release();
	}

	
	public void DeleteSound(int nNumber) 
	{
		// The entry stays in the list with a null player, so other sounds keep their indices and
		// later calls on this index do nothing.
		if(Elemente.size() > nNumber &&  Elemente.get(nNumber).Music != null)
		{
			Elemente.get(nNumber).Music.release();
	    	Elemente.get(nNumber).Music = null;
		}
	    
	}

	
	
	public void PlaySound(int nNumber) 
	{
		// An index at or past the list size is ignored.
		if (Elemente.size() > nNumber )
	        {
			if( Elemente.get(nNumber).Music != null)
			{
				// A level at or below the current setting plays. For example, with GetSoundPlay()
				// at SOUNDFX (1), an entry of level 1 starts while one of level 2 stays silent.
				if( Elemente.get(nNumber).nArt <= CEnumStates.GetSoundPlay())
				{
					Elemente.get(nNumber).Music.start();
					Elemente.get(nNumber).nStatus 	= SOUND_IS_ON ;
				}
			}
		}
	}


	public void PauseSound(int nNumber) 
	{
		if(Elemente.size() > nNumber && Elemente.get(nNumber).Music != null)
		{
			Elemente.get(nNumber).Music.pause();
			Elemente.get(nNumber).nStatus 	= SOUND_IS_OFF ;
		}


	}
	
	public void StopSound(int nNumber) 
	{
		if(Elemente.size() > nNumber && Elemente.get(nNumber).Music != null)
		{
			Elemente.get(nNumber).Music.stop();
			// After stop() a MediaPlayer needs prepare() before PlaySound can start it again.
			try
			{
				Elemente.get(nNumber).Music.prepare();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			Elemente.get(nNumber).nStatus 	= SOUND_IS_OFF ;
		}
	}
	
	/**
	 * Hält alle laufenden Sounds an und spult sie an den Anfang zurück
	 */
	public void Stopall() 
	{
		// Only playing entries are touched. Pausing and seeking to 0 instead of calling stop()
		// keeps the player prepared, so PlaySound can start it again directly.
		for(int nCount=0;(Elemente.size() > nCount);nCount++)
		{
			if(Elemente.get(nCount).Music != null && Elemente.get(nCount).Music.isPlaying()  )
			{
				Elemente.get(nCount).Music.pause();
				Elemente.get(nCount).Music.seekTo(0);
				Elemente.get(nCount).nStatus 	= SOUND_IS_OFF ;
			}
			
		}
	}


	/**
	 * Pausiert alle laufenden Sounds
	 */
	public void Pauseall() 
	{
		for(int nCount=0;(Elemente.size() > nCount);nCount++)
		{
			if(Elemente.get(nCount).Music != null && Elemente.get(nCount).Music.isPlaying()  )
			{
				Elemente.get(nCount).Music.pause();
				Elemente.get(nCount).nStatus 	= SOUND_IS_OFF ;
			}
			
		}
	}
	
	/**
	 * Logic sollte aufgerufen werden, wird zum Loopen von Sounds genutzt
	 */
	
	public void Logic() 
	{
		// A finished looping entry whose status is still ON is started again, so loops last only
		// as long as this keeps being called.
		for(int nCount=0;(Elemente.size() > nCount);nCount++)
		{
			if(Elemente.get(nCount).bLoop == true)
			{
				if(Elemente.get(nCount).Music != null)
					if( Elemente.get(nCount).nStatus == SOUND_IS_ON)
						if(! Elemente.get(nCount).Music.isPlaying()  )
							Elemente.get(nCount).Music.start();
						
			}
			
		}
	}
}
