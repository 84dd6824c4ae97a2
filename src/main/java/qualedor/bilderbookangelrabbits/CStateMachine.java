/*
 * Drives the app's two screens, intro and book, through a phase cycle advanced once per StateLoop
 * call. nGameState moves INIT, START, RUN, EXIT, DESTROY and back to INIT, while nState names the
 * screen those phases act on. In RUN the screen's RunState draws and says whether to stay. A false
 * result leads through exit and destroy, where nNextState becomes the new screen. Touch, pause and
 * resume are forwarded to the current screen, and debug mode overlays touch, display and
 * frame-rate data.
 */
package qualedor.bilderbookangelrabbits;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class CStateMachine 
{
	/**
	 * Phase within the current screen's life cycle, one of the *_STATE values; StateLoop advances
	 * it by at most one step per call.
	 */
	private int nGameState;
	/**
	 * Current screen, one of the STATE_* values; only InitStateMachine and DestroyState change it.
	 */
	private int nState;
	private int nNextState;

// Debugmode
	private boolean bRunState = true;
	private boolean bDebugMode = CEnumStates.bDebug;
	private boolean bDisplayFPS = true;
	private boolean bDisplayInfo= true;
	private boolean bDisplayTouch= true;


	
// Bekannte Werte
	private float fdensity;
	private GameView theGameView;
	public static final int STATE_THEBOOK					= 0;
	public static final int STATE_INTRO						= 1;
	public static final int STATE_FIRSTSTART				= 2;
	private Context thecontext;
	
	// Fake Boolean
	private static final int TRUE	=1;
	private static final int FALSE	=0;
	
	// State Values
	private static final int INIT_STATE		=0;
	private static final int START_STATE	=1;
	private static final int RUN_STATE		=2;
	private static final int EXIT_STATE		=3;
	private static final int DESTROY_STATE	=4;
	
	// Nötige Werte für Zeitangabe
	private int nFramePerSek;
	/**
	 * Start of the current one-second FPS window in ms; it begins at 0, so the first counted frame
	 * closes a window at once.
	 */
	private long tMessTimer;
	private int nFrameCount;
	
	// Touch stuff 
	private float fTouch_x;
	/**
	 * The fTouch_x and fTouch_y fields hold raw pixel positions of the first pointer. The
	 * d-suffixed fields hold those positions divided by the xd and yd passed to TouchEvent, and
	 * the 2-suffixed fields hold the second pointer.
	 */
	private float fTouch_y;
	private float fTouch_xd;
	private float fTouch_yd;
	private float fTouch_x2;
	private float fTouch_y2;
	private float fTouch_xd2;
	private float fTouch_yd2;
	private int nTouchAction;
	
	
	private DebugHelp	DebugHelpAusgabe;
	
	private TheBuchState TheBuch;
	private TheIntroState Intro;

	
	/**
	 * The context must reach CEnumStates before InitStateMachine creates the book state and calls
	 * into CEnumStates.
	 */
	public CStateMachine(GameView theGameViewtmp, Context context) 
	{
		theGameView = theGameViewtmp;
		thecontext = context;
        CEnumStates.SetContext(thecontext);
		
		
        
        SetDensity();
        InitStateMachine();
	}
	
	/**
	 * Set den Density Wert
	 */
	private void SetDensity()
	{
		DisplayMetrics dm = theGameView.getResources().getDisplayMetrics();
		fdensity = dm.density;
	}

	
	/**
	 * InitStatemaschine "Init"
	 */

	private void InitStateMachine()
	{
		nGameState 		= INIT_STATE;
		nFramePerSek	= 60;
		nFrameCount		= 0;
		tMessTimer		= 0;
		fTouch_x		= 0;
		fTouch_y		= 0;
		DebugHelpAusgabe = new DebugHelp();
		TheBuch = new TheBuchState(theGameView);
		// The book object is created once here and reused whenever the machine switches to
		// STATE_THEBOOK; Init_State builds nothing for it.
		TheBuch.Init();
		
		// Den Wert für den Online-Kauf vorbereiten
		CEnumStates.LoadOnlineKauf();
		// Both purchase flags are cleared and written back through SaveOnlineKauf on every
		// construction, whatever LoadOnlineKauf read.
		CEnumStates.SetbOnlineKaufOK(false);
		CEnumStates.SetbOnlineKaufOpen(false);
		CEnumStates.SaveOnlineKauf();
				
		
		nState	= STATE_THEBOOK;
		
		// The machine starts on the intro, and the book follows when the intro's RunState returns
		// false.
		nState	= STATE_INTRO;

	}

	
	/**
	 * InitStatemaschine "Start"
	 * Initialisiert den aktiven State
	 */
	
	private void Init_State( Canvas canvas )
	{
		
		switch(nState)
		{
			// A fresh intro object is made on each entry to this screen, which is why onPause and
			// onResume check it for null.
			case STATE_INTRO:
				Intro = new TheIntroState(theGameView);
				Intro.Init();
			break;
			
			default:
			break;
		}
			nGameState = START_STATE;
	}

	
	int GetAktivState()
	{
		return(nState);
	}

	private void DestroyState( Canvas canvas )
	{
		switch(nState)
		{

		
			default:
			break;
		}	
		nGameState = INIT_STATE;
		nState = nNextState;
		System.gc();
		
	}	
	
	
	public void onPause()
	{
		switch(nState)
		{
			case STATE_THEBOOK:
				if(TheBuch != null)
					TheBuch.onPause();
			break;
			
			case STATE_INTRO:
				if(Intro != null)
					Intro.onPause();
			break;

		}	
	}
	
	public void onResume()
	{
		
		switch(nState)
		{
			case STATE_THEBOOK:
				if(TheBuch != null)
					TheBuch.onResume();
			break;

			case STATE_INTRO:
				if(Intro != null)
					Intro.onResume();
			break;

		}	
	}


	private void Start_State( Canvas canvas )
	{
		switch(nState)
		{

		
			default:
			break;
		}	
		
		
		nGameState = RUN_STATE;
	}


	private void Exit_State( Canvas canvas )
	{
		switch(nState)
		{
			case STATE_THEBOOK:
				// Leaving the book starts the book again.
				nNextState = STATE_THEBOOK;
			break;

			case STATE_INTRO:
				nNextState = STATE_THEBOOK;
			break;
			
			default:
			break;
		}	
		
		nGameState = DESTROY_STATE;
	}
	
	private void drawWhite( Canvas canvas )
	{
	    // draw the background
	    Paint paint = new Paint();
	    Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
	    paint.setColor(Color.WHITE);
	    paint.setStyle(Style.FILL);
	    canvas.drawRect(rect, paint);		
	}
	

	private void RunGame_Debug( Canvas canvas )
	{
		
		String  	Stringtmp;
		int 		ntheGameViewX;
		int 		ntheGameViewY;
		int 		ntheGameViewWorkX;
		int 		ntheGameViewWorkY;
		long 		tMessTimerAkt;

		if(bDebugMode)
		{
			tMessTimerAkt = System.currentTimeMillis();

			if(bDisplayTouch)
			{
				Stringtmp = 	"Touch X:"+
								Float.toString(fTouch_x)+"/"+
								Float.toString(fTouch_xd)+
								"--"+"Y:"+
								Float.toString(fTouch_y)+"/"+
								Float.toString(fTouch_yd)+
								"A:"+
								Integer.toString(nTouchAction);
				DebugHelp.Display(20,90,canvas,Stringtmp);
				
				if(fTouch_x > 0)
				{
					
					
					Stringtmp = 	"Touch2 X:"+
									Float.toString(fTouch_x2)+"/"+
									Float.toString(fTouch_xd2)+
									"--"+"Y:"+
									Float.toString(fTouch_y2)+"/"+
									Float.toString(fTouch_yd2);
									
				DebugHelp.Display(20,120,canvas,Stringtmp);
				}
				
				
			}
		
			// Die diversen Werte des Canvas und der Density auslesen
			if(bDisplayInfo)
			{
				ntheGameViewX = theGameView.getWidth();
				ntheGameViewY = theGameView.getHeight();
				// Size in dp, for example 1080 px at density 3.0 gives 360.
				ntheGameViewWorkX = (int)(theGameView.getWidth() / fdensity);
				ntheGameViewWorkY = (int)(theGameView.getHeight() / fdensity);

				Stringtmp = 	"Display X:"+
								Integer.toString(ntheGameViewX)+
								"("+Integer.toString(ntheGameViewWorkX)+
								")"+"/"+"Y:"+
								Integer.toString(ntheGameViewY)+
								"("+Integer.toString(ntheGameViewWorkY)+
								") d="+
								Float.toString(fdensity);
				DebugHelp.Display(20,60,canvas,Stringtmp);
			}
			
			// Frames pro Sekunde
			if(bDisplayFPS)
			{
				Stringtmp = "FPS:"+Integer.toString(nFramePerSek);
				DebugHelp.Display(20,30,canvas,Stringtmp);

				// Frames are counted per window, and once 1000 ms have passed the count becomes
				// the shown rate. For example, 58 frames in 1003 ms shows FPS:58. Only RUN-phase
				// frames with debug output on are counted.
				nFrameCount++;
				if(tMessTimerAkt-tMessTimer >= 1000)
				{
					nFramePerSek = nFrameCount;
					nFrameCount= 0;
					tMessTimer = tMessTimerAkt;
				}
			}
		}
			
	}


	// noch etwas merkwürdig implementiert
	
	private void RunGameTouchEvent_Debug(MotionEvent event,float xd,float yd)
	{

		int   x,y;
		if(true)
		{
			// xd and yd divide the raw pixel position, for example x 540 with xd 1.5 records 360.
			x = (int)(event.getX()/xd);
			y = (int)(event.getY()/yd);
			fTouch_xd = x;
			fTouch_yd = y;
		
			nTouchAction = event.getAction();
			
			
			// Checken ob ein Zweiter Finger hinzugefügt wurde
			if(event.getPointerCount() > 1)
			{
				x = (int)(event.getX(1));
				y = (int)(event.getY(1));
				fTouch_x2 = x;
				fTouch_y2 = y;
		
				x = (int)(event.getX(1)/xd);
				y = (int)(event.getY(1)/yd);
				fTouch_xd2 = x;
				fTouch_yd2 = y;
				
			}		
			else
			{
				// Only the divided second-pointer values are cleared; the raw ones keep their last
				// value.
				fTouch_xd2 = 0;
				fTouch_yd2 = 0;
			}
		}
	}
	
	
	
	private void RunGame( Canvas canvas )
	{

		boolean bState = false;
		
		switch(nState)
		{
		
			case STATE_THEBOOK:
				// Each RunState draws its screen and returns true to keep running; false starts
				// the switch to the screen picked in Exit_State.
				bState = TheBuch.RunState(canvas);
			break;
	
			case STATE_INTRO:
				bState = Intro.RunState(canvas);
			break;
			
			default:
			break;
		}
		
		// After a false result the machine needs four more calls before the next screen runs: EXIT
		// sets nNextState, DESTROY switches nState, INIT calls Init_State, and START moves to RUN.
		// Each of those calls draws a white frame, and the fifth call runs the new screen.
		if(bState)
			nGameState = RUN_STATE;
		else
			nGameState = EXIT_STATE;
		
	}

	private void RunGameTouchEvent(MotionEvent event,float xd,float yd)
	{

		int   x,y;

		x = (int)(event.getX());
		y = (int)(event.getY());
		fTouch_x = x;
		fTouch_y = y;

		switch(nState)
		{
		
			case STATE_THEBOOK:
				TheBuch.RunGameTouchEvent(event,xd,yd);
			break;
	
			case STATE_INTRO:
				Intro.RunGameTouchEvent(event,xd,yd);
			break;
			
			default:
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// No state handles keys, so false is returned in every state and the event is reported as
		// unhandled.
		boolean ReturnValue = false;

		switch(nState)
		{
			// Das Buch
			case STATE_THEBOOK:
			break;
	
			// Das Intro
			case STATE_INTRO:
			break;
		
			default:
			break;
		}
        return ReturnValue;
	}

	public void StateLoop( Canvas canvas )
	{
		if(bRunState)
		{	
			// Every phase except RUN clears the canvas to white before its step, so the screen is
			// blank while a switch is in progress.
			switch(nGameState)
			{
				case RUN_STATE:
				break;
				
				default:
					drawWhite(canvas);
				break;
			}
				
			switch(nGameState)
			{
			
				case START_STATE:
					Start_State(canvas);
					break;
					
				case RUN_STATE:
					RunGame(canvas);
					RunGame_Debug(canvas);
					break;
					
				case EXIT_STATE:
					Exit_State(canvas);
				break;
					
				case DESTROY_STATE:
					DestroyState(canvas);
				break;
				
				default:
					// Erster aufruf ...
					Init_State(canvas);
				break;
			}
		}
	}

	/**
	 * definiere das der TouchEvent abgearbeitet wird
	 */
	
	public void TouchEvent(MotionEvent event,float xd,float yd)
	{
		if(bRunState)
		{	
			// Touches outside the RUN phase are dropped, so input during a switch never reaches a
			// screen.
			switch(nGameState)
			{
				case RUN_STATE:
					RunGameTouchEvent_Debug(event,xd,yd);
					RunGameTouchEvent(event,xd,yd);
				break;
				
				default:
				break;
			}
		}
	}
		
}
