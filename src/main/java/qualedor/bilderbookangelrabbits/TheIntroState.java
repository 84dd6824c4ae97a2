/*
 * Plays the intro: two logos in turn fade in, stay and fade out over a white screen, and then the
 * state reports that it is done. Init must run first to build the sprites and timers. After that,
 * each RunState call advances the ndrawState machine in Logic, draws the current state and returns
 * false once bExitState is set, dropping the sprites. Each step waits until Timer reads zero. It
 * then restarts the timer with a new duration and a value range, and the timer's current value
 * becomes the logo's alpha.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

public class TheIntroState {
	
	private Sprite2D QualeDorLama1;
	private Sprite2D QualeDorAngelsrabitt;
	int ndrawState;
	int nFrameLama = 0;
	
	CTimer Timer;
	CTimer TimerLama;
	
	Paint paint;
	
	/**
	 * draw and the touch handler compare ranges of these values. A state outside 20 to 99 is not
	 * drawn, and only 20 to 23 block skipping.
	 */
	public static final int STARTDALAMALOGO_DRAWSTATE = 20;
	public static final int FADEINDALAMALOGO_DRAWSTATE = 21;
	public static final int FADESTAYDALAMALOGO_DRAWSTATE = 22;
	public static final int FADEOUTDALAMALOGO_DRAWSTATE = 23;
	
	public static final int FADEINANGELLOGO_DRAWSTATE = 24;
	public static final int FADESTAYANGELALOGO_DRAWSTATE = 25;
	public static final int FADEOUTANGELALOGO_DRAWSTATE = 26;
	public static final int EXIT_DRAWSTATE = 99;
	
	CSoundManager Sounds;
	
	boolean bExitState = false;
	
	
	GameView theGameView;//Klasse die das Spiel enthält
	
	
	public TheIntroState(GameView theGameViewtmp) {
		theGameView = theGameViewtmp;
	}
	


	void Init() {
	
		QualeDorLama1 = new Sprite2D(theGameView, R.drawable.logodalama,false,null);
		QualeDorLama1.SetXY(480, 295);
		
		QualeDorAngelsrabitt =new Sprite2D(theGameView, R.drawable.logoangelrabbits,false,null);
		QualeDorAngelsrabitt.SetXY(345, 330);
		
		Timer = new CTimer();
		Timer.Starttimer(1000);
		Timer.SetWerteBereich(0, 255);
		
		TimerLama = new CTimer();
		TimerLama.Starttimer(25);
		
		bExitState = false;
		ndrawState = STARTDALAMALOGO_DRAWSTATE;
		
		paint = new Paint();
		
		Sounds = new CSoundManager();
	}
	
	
    private void Logic() {
		LogicLama();
	}
    
    public void onPause() {

  	}

    
    public void onResume() {

  	}
  	
	
	public void RunGameTouchEvent(MotionEvent event, float xd, float yd) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		
			// A released tap skips to the end only outside the first logo's states, so that logo
			// always plays fully while the second can be cut short.
			if ((ndrawState < STARTDALAMALOGO_DRAWSTATE) || (ndrawState > FADEOUTDALAMALOGO_DRAWSTATE)) {
				ndrawState = EXIT_DRAWSTATE;
				bExitState = true;
			}
			
			
			break;
		}
	}
	
	
	private void LogicLama() {
		
		switch (ndrawState) {
		case STARTDALAMALOGO_DRAWSTATE:
			// Restarts the timer begun in Init, so timing counts from the first frame that runs
			// Logic. Because RunState calls Logic before draw, this state's own drawing branch
			// never reaches the screen.
			ndrawState = FADEINDALAMALOGO_DRAWSTATE;
			Timer.Starttimer(1000);
			Timer.SetWerteBereich(0, 255);
			break;
			
		case FADEINDALAMALOGO_DRAWSTATE:
			if (Timer.Gettime() == 0) {
				ndrawState = FADESTAYDALAMALOGO_DRAWSTATE;
				Timer.SetWerteBereich(0, 255);
				// The first logo stays twice as long as the other steps, which all use 1000.
				Timer.Starttimer(2000);
			}
			break;
			
		case FADESTAYDALAMALOGO_DRAWSTATE:
			
			
			if (Timer.Gettime() == 0) {
				ndrawState = FADEOUTDALAMALOGO_DRAWSTATE;
				Timer.SetWerteBereich(255, 0);
				Timer.Starttimer(1000);
			}
			break;
			
		case FADEOUTDALAMALOGO_DRAWSTATE:
			
			if (Timer.Gettime() == 0) {
				
				Timer.Starttimer(1000);
				Timer.SetWerteBereich(0, 255);
				ndrawState = FADEINANGELLOGO_DRAWSTATE;
			}
			
			
			break;
		case FADEINANGELLOGO_DRAWSTATE:
			
			if (Timer.Gettime() == 0) {
				Timer.Starttimer(1000);
				Timer.SetWerteBereich(0, 255);
				ndrawState = FADESTAYANGELALOGO_DRAWSTATE;
			}
			break;
		case FADESTAYANGELALOGO_DRAWSTATE:
			
			if (Timer.Gettime() == 0) {
				Timer.Starttimer(1000);
				Timer.SetWerteBereich(255, 0);
				ndrawState = FADEOUTANGELALOGO_DRAWSTATE;
			}
			break;
		case FADEOUTANGELALOGO_DRAWSTATE:
			if (Timer.Gettime() == 0) {
				// bExitState is set in this same Logic call, so this RunState call still draws the
				// plain white exit frame and then returns false.
				bExitState = true;
				Timer.Starttimer(1000);
				Timer.SetWerteBereich(255, 0);
				ndrawState = EXIT_DRAWSTATE;
			}
			break;
		case EXIT_DRAWSTATE:
			bExitState = true;
			break;
		
		}
		
	}

	
	
	private void draw(Canvas canvas) {
		
		if ( (ndrawState >= STARTDALAMALOGO_DRAWSTATE) && (ndrawState <= EXIT_DRAWSTATE)) {
			drawLaMa(canvas);
		}
		
		
	}
	
	
	private void drawLaMa(Canvas canvas) {

		// A white rectangle covering CEnumStates.nSize_X by nSize_Y is drawn first in every state,
		// hiding the previous frame.
		Rect outRect = new Rect(0,0,CEnumStates.nSize_X,CEnumStates.nSize_Y);
		paint.setStyle(Style.FILL);
		
		switch (ndrawState) {
		case STARTDALAMALOGO_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);
		
		break;
		case FADEINDALAMALOGO_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);
			
			// The timer's current value, cast to int, is the alpha, so the logo fades over the
			// running time within the range that Logic set.
			QualeDorLama1.SetAlpha((int)Timer.GetTimerWert());
			QualeDorLama1.draw(canvas);
		break;
		
		case FADESTAYDALAMALOGO_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);
			QualeDorLama1.draw(canvas);
		break;
		
		case FADEOUTDALAMALOGO_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);

			QualeDorLama1.SetAlpha((int)Timer.GetTimerWert());
			QualeDorLama1.draw(canvas);
		break;
		
		
		case FADEINANGELLOGO_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);
			

			QualeDorAngelsrabitt.SetAlpha((int)Timer.GetTimerWert());
			QualeDorAngelsrabitt.draw(canvas);
			
		break;
		
		case FADESTAYANGELALOGO_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);
			QualeDorAngelsrabitt.draw(canvas);
		break;
		
		case FADEOUTANGELALOGO_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);
			
			QualeDorAngelsrabitt.SetAlpha((int)Timer.GetTimerWert());
			QualeDorAngelsrabitt.draw(canvas);
		break;
		
		
		case EXIT_DRAWSTATE:
			paint.setColor(Color.WHITE);
			paint.setStyle(Style.FILL);
			paint.setAlpha(255);
			canvas.drawRect(outRect, paint);

			
		break;
			
		
		}
		
	}
	
	
	
	void Deinit() {
		
		QualeDorLama1 = null;
		QualeDorAngelsrabitt = null;
		
	}
	
    
    public boolean RunState(Canvas canvas) {
		boolean bNewstat = true;
		
		Logic();
		draw(canvas);
		
		if (bExitState) {
			bNewstat = false;
			// Deinit clears the sprites; later calls draw only the white exit frame, which does
			// not touch them.
			Deinit();
		}
		
		return bNewstat;
	}
	
	
	
}
