/*
 * Moves a path element by itself: each draw first runs Logic, which turns the CTimer reading into
 * a fraction of Playtime and places the element at that fraction of the path. When the timer
 * reports zero and looping is on, the timer restarts. With isVorwardandBack set, the direction
 * also flips, so the element swings between start and end.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import qualedor.bilderbookangelrabbits.CTimer;
import qualedor.bilderbookangelrabbits.GameView;

//-------------------------------------------------------------------------------------------------------
public class CBildbuchelementbewegtselbst extends CBildbuchelementbewegt {

	Paint paint;
	CTimer Timer;
	boolean isRunning;
	boolean isLoop;
	public boolean isBack;
	public boolean isVorwardandBack; 
	
	public long Playtime;
	
	public CBildbuchelementbewegtselbst getInstance(){
		return this;}
	
	public CBildbuchelementbewegtselbst(GameView theGameViewtmp) {
		super(theGameViewtmp);
		
	
		
		isRunning = false;
		isBack = false;
		isVorwardandBack = true;
		isLoop = true;
		Playtime = 1000;
		
		Timer = new CTimer();
		paint = new Paint();
		
		this.theGameView = theGameViewtmp;
		paint.setColor(Color.RED);
	}

	public void Start() {
		isRunning = true;
		Timer.Starttimer(Playtime);
	}
	
	public void Start(long Timetmp) {
		SetTime(Timetmp);
		isRunning = true;
		Timer.Starttimer(Playtime);
	}
	
	public void End() {
		isRunning = false;
	}
	
	public void SetTime(long Timetmp) {
		Playtime = Timetmp;
	}
	
	public void SetStartTime(double Timetmp) {
		isRunning = true;
		// Playtime is cast to int before scaling, so 1000 and 0.5 start the timer at 500.
		Timer.Starttimer((long) ((int)Playtime  * Timetmp ));
	}
	
	public void SetisVorwardandBack(boolean tmp) {
		isVorwardandBack = tmp;
	}
	
	
	public long GetTimer() {
		return Timer.Gettime();
	}
	
	public void Logic() {
		
		// Not started, or stopped by End(): the element stays where it is.
		if (!isRunning) return;
		
		double fInProzent;
		long Timetmp = Timer.Gettime();
		
		
		
	   	// A zero reading stops the run, but the loop check below restarts it in the same call when
	   	// the timer reports zero and isLoop holds.
	   	if (Timetmp == 0 ) isRunning = false;
		fInProzent = (double)Timetmp / Playtime;
			
		// With Playtime 1000 and a reading of 250 the fraction is 0.25, and it becomes 0.75 when
		// isBack is false.
		if (!isBack) fInProzent = 1.0f - fInProzent ;
		
		
		
		if ( (Timer.bGettimerZero())  && (isLoop) ) {
			Start();
			
			if (isVorwardandBack) {
				if (isBack) {
					isBack = false;
				} else {
					isBack = true;
				}
			}
				
		}
		
		Vector_fx = (float)fInProzent;	
		Vector_fy = (float)fInProzent;
		
		
		Calculate_Posfrom_Vectorf();
		
	}
	
	
	@Override
	public void draw(Canvas canvas) {
		
		Logic();
		super.draw(canvas);
		
	}


	
	
}
