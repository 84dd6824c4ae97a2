/*
 * Process-wide static store for game settings, player identity, purchase flags, GPS values, screen
 * sizes and status codes, read and written through plain getters and setters. Four
 * SharedPreferences files persist parts of it: "Daten" (name, language, id), "DatenSoundGID2"
 * (sound mode), "DatenLevel" (level) and "OnlineKauf" (purchase flags). Every Load/Save method
 * dereferences theMainActivity, so SettheMainActivity must run first. Load methods change a field
 * only when its key is stored, leaving the defaults otherwise. The Context kept by SetContext is
 * separate from the activity and is what CButton uses to load its click sound.
 */
package qualedor.bilderbookangelrabbits;

import android.content.Context;
import android.content.SharedPreferences;

public class CEnumStates {

	public static final String NameKey = "nameKey"; 
	public static final String LandKey = "LandKey"; 
	public static final String IDKey = "IDKey"; 
	public static final String SoundKey="SoundKey";
	public static final String LevelKey="LevelKey";
	public static final String KaufKey="OnlinekaufKey";
	public static final String KaufKeyOpen="OnlinekaufOpenKey";
	
	/**
	 * Set through SettheMainActivity; used as the source of every SharedPreferences file below.
	 */
	static MainActivity theMainActivity; 
	public static boolean	bOnlineKaufOK=false;
	public static boolean	bOnlineKaufOpen=false;
	public static int nVersion=100;
	public static int nGameID=8;
	
	public static boolean bDebug=false;

	public static int nSize_X=1280;
	public static int nSize_Y=800;
	public static int nScreenSize_X=800;
	public static int nScreenSize_Y=600;
	public static int nGameStatus=0;
	public static int nWuchtelpunkte=0;
	
	/**
	 * Status codes for nGameStatus; the initial value 0 matches none of them.
	 */
	public static int STARTGAME=1;
	public static int ENDGAME=2;
	public static int ABORTGAME=3;
	public static int MENU=4;
	
	public static boolean bDisplaySkalieren=true;
	public static boolean bDisplaySkalierenPossible=false;

	public static String androidId="0";
	public static String Sprache="DEU";
	public static String Name=" ";
	public static int nLevel=0;
	public static boolean bSaveData=false;
	public static boolean bFirstStart=false;
	/**
	 * Sound mode, one of SOUNDOFF, SOUNDFX or SOUNDON; the default 1 is SOUNDFX.
	 */
	public static int nSound=1;
	public static int SOUNDOFF=0;
	public static int SOUNDFX=1;
	public static int SOUNDON=2;
	public static String GegenPlayerId="0";
	public static String GegenPlayerName="NIX";
    public static boolean bNetzplay=false;
    public static boolean bNetzplayServer=false;
    
	static Context Thecontext=null;
	
	public static double dOst=0;
	public static double dNord=0;
	/**
	 * bSaveData becomes true if any one of the three keys is present, even if the other two are
	 * missing.
	 */
	static void LoadSharedPreferences()
	   {
	       String MyPREFERENCES = "Daten" ;
	       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
	       if (sharedpreferences.contains(NameKey))
	       { 
	           Name=sharedpreferences.getString(NameKey, ""); 
	           bSaveData=true;
	       } 
	       if (sharedpreferences.contains(LandKey))
	       { 
	           Sprache=sharedpreferences.getString(LandKey, ""); 
	           bSaveData=true;
	       } 
	       if (sharedpreferences.contains(IDKey))
	       { 
	           androidId=sharedpreferences.getString(IDKey, ""); 
	           bSaveData=true;
	       } 
	 	}
	 


	/**
	 * commit() writes synchronously; like the other save methods except SaveOnlineKauf, it also
	 * raises bFirstStart and bSaveData.
	 */
	static void SaveSharedSoundinfo()
	   {
	       String MyPREFERENCES = "DatenSoundGID2" ;
	       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
	       SharedPreferences.Editor editor = sharedpreferences.edit();
	       editor.putInt(SoundKey, nSound);
	       editor.commit(); 
	       bFirstStart=true;
	       bSaveData=true;
	 	}
	
	  static void LoadSharedSoundinfo()
	   {
	       String MyPREFERENCES = "DatenSoundGID2" ;
	       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
	       // The default 1 passed to getInt is never used, because the key's presence is checked
	       // first.
	       if (sharedpreferences.contains(SoundKey))
	       { 
	           nSound=sharedpreferences.getInt(SoundKey, 1); 
	       } 
	   	}
	  
	    
	    /**
	     * Does not touch bFirstStart or bSaveData, unlike the other save methods.
	     */
	    public static void SaveOnlineKauf()
		   {
		       String MyPREFERENCES = "OnlineKauf" ;
		       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
		       SharedPreferences.Editor editor = sharedpreferences.edit();
		       editor.putBoolean(KaufKey, bOnlineKaufOK);
		       editor.putBoolean(KaufKeyOpen, bOnlineKaufOpen);
		       editor.commit(); 
		 	}
		
		  public static void LoadOnlineKauf()
		   {
		       String MyPREFERENCES = "OnlineKauf" ;
		       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
		       // Only KaufKey is checked; KaufKeyOpen is read in the same branch and falls back to
		       // false if it was never written.
		       if (sharedpreferences.contains(KaufKey))
		       { 
		    	   bOnlineKaufOK=sharedpreferences.getBoolean(KaufKey, false);
		    	   bOnlineKaufOpen=sharedpreferences.getBoolean(KaufKeyOpen, false);
		       } 
		   	}

		  static public boolean GetbOnlineKaufOK()
		  {
			  return bOnlineKaufOK;
		  }
		  static public void SetbOnlineKaufOK(boolean tmp)
		  {
			  bOnlineKaufOK=tmp;
		  }
		  
		  static public boolean GetbOnlineKaufOpen()
		  {
			  return bOnlineKaufOpen;
		  }
		  static public void SetbOnlineKaufOpen(boolean tmp)
		  {
			  bOnlineKaufOpen=tmp;
		  }
	    
	  static void SaveSharedLevel()
	   {
	       String MyPREFERENCES = "DatenLevel" ;
	       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
	       SharedPreferences.Editor editor = sharedpreferences.edit();
	       editor.putInt(LevelKey, nLevel);
	       editor.commit(); 
	       bFirstStart=true;
	       bSaveData=true;
	 	}
	 
	  static void LoadSharedLevel()
	   {
	       String MyPREFERENCES = "DatenLevel" ;
	       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
	       if (sharedpreferences.contains(LevelKey))
	       { 
	           // Reached only when the key exists, so the fallback 1 never applies; absent data
	           // leaves nLevel at its current value.
	           nLevel=sharedpreferences.getInt(LevelKey, 1); 
	       } 
	   	}
	
	  static void SaveSharedPreferences()
	   {
	       String MyPREFERENCES = "Daten" ;
	       SharedPreferences sharedpreferences = theMainActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE); 
	       SharedPreferences.Editor editor = sharedpreferences.edit();
	       editor.putString(NameKey, Name);
	       editor.putString(LandKey,Sprache);
	       editor.putString(IDKey, androidId); 
	       editor.commit(); 
	       bFirstStart=true;
	       bSaveData=true;
	 	}
	
	static  void SetWuchtelPunkte(int tmp)
	  {
		  nWuchtelpunkte=tmp;
	  }
	  
	  static  int GetWuchtelPunkte()
	  {
		  return nWuchtelpunkte;
	  }
	
	static  void SetGameStatus(int atmp)
	  {
		  nGameStatus=atmp;
	  }
	  
	  static  int GetGameStatus()
	  {
		  return nGameStatus;
	  }
	  
	  static int GetVersion()
	  {
		  return nVersion;
	  }
	

	  static int GetGameID()
	  {
		  return nGameID;
	  }

	  
	  static void SetGpsNord(double tmp)
	  {
		  dNord=tmp;
	  }

	  static double GetGpsNord()
	  {
		  return dNord;
	  }

	  static void SetGpsOst(double tmp)
	  {
		  dOst=tmp;
	  }

	  static double GetGpsOst()
	  {
		  return dOst;
	  }

	  static void SetSoundPlay(int tmp)
	  {
		  nSound=tmp;
	  }

	  static int GetSoundPlay()
	  {
		  return nSound;
	  }
	  
	  static void SetLevel(int tmp)
	  {
		  nLevel=tmp;
	  }

	  static int GetLevel()
	  {
		  return nLevel;
	  }
	  
	  static void SetScreenSizeX(int tmp)
	  {
		  nScreenSize_X=tmp;
	  }
	  
	  static int GetScreenSizeX()
	  {
		  return nScreenSize_X;
	  }

	  static void SetSkalieren(boolean tmp)
	  {
		  bDisplaySkalieren=tmp;
	  }
	  
	  static boolean GetSkalieren()
	  {
		  return bDisplaySkalieren;
	  }
	  
	  static void SetSkalierenPossible(boolean tmp)
	  {
		  bDisplaySkalierenPossible=tmp;
	  }
	  
	  static boolean GetSkalierenPossible()
	  {
		  return bDisplaySkalierenPossible;
	  }
	  
	  /**
	   * The cast throws ClassCastException unless the Context is a MainActivity.
	   */
	  static void SettheMainActivity(Context tmp)
	  {
		  theMainActivity=(MainActivity) tmp;
	  }
	  
	  static MainActivity GettheMainActivity()
	  {
		  return theMainActivity;
	  }
	 
	  static void SetContext(Context tmp)
	  {
		  Thecontext=tmp;
	  }

	  static public  Context GetContext()
	  {
		  return Thecontext;
	  }
	  
	  static void SetNetwerkplay(boolean tmp)
	  {
		  bNetzplay=tmp;
	  }
	  
	  static void SetNetwerkplayServer(boolean tmp)
	  {
		  bNetzplayServer=tmp;
	  }
	  
	  static boolean GetNetwerkplay()
	  {
		  return bNetzplay;
	  }
	  
	  static boolean GetNetwerkplayServer()
	  {
		  return bNetzplayServer;
	  }

	  static void SetGegenPlayerID(String idtmp)
	  {
		  // Ids are capped at eight characters, e.g. "abcdefghij" becomes "abcdefgh"; shorter ids
		  // are kept whole, and null throws.
		  if (idtmp.length()>8)
			  GegenPlayerId=idtmp.substring(0, 8);
		  else
			  GegenPlayerId=idtmp.substring(0, idtmp.length());
	  }
	  
	  static void SetGegenPlayerName(String Nametmp)
	  {
		  // replaceAll treats the argument as a regex; here it removes every newline so the name
		  // stays on one line.
		  GegenPlayerName=Nametmp.replaceAll("\n", "");
	  }
	  
	  static String GetGegenPlayerName()
	  {
		  return GegenPlayerName;
	  }
	  
	  static String GetPlayerName( )
	  {
		  return Name;
	  
	  }
	  /**
	   * Same eight-character cap as SetGegenPlayerID, applied to the local player's id.
	   */
	  static void SetID(String idtmp)
	  {
		  if (idtmp.length()>8)
			  androidId=idtmp.substring(0, 8);
		  else
			  androidId=idtmp.substring(0, idtmp.length());
	  }
	  
	  static String GetID( )
	  {
		  return androidId;
	  
	  }
	  static String GetGegenPlayerID( )
	  {
		  return GegenPlayerId;
	  
	  }


	
    /**
     * Decimal text of a status code, e.g. 4 becomes "4".
     */
    static String StateAsStr(int nState)
    {
    	return Integer.toString(nState);
    }
}
