/*
 * Places a picture-book element on a straight path from Position_Start to Position_End, and only
 * calls from outside move it. The CBilderSuper callbacks put it at a fraction of that path or at a
 * scaled pixel offset from the start, or show and hide it. The setters store the two ends and
 * recompute Vector, which the fraction method reads. Each frame, draw hands Position to the image
 * and, in debug mode, draws the path as a red line.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;

//-------------------------------------------------------------------------------------------------------
public class CBildbuchelementbewegt extends CBilderbuchelement implements CBilderSuper {

	Paint paint;
	
	public Point Position_Start;
	public Point Position_End;
	Point Vector;
	
	public float Vector_fx;
	public float   Vector_fy;
	
	Point TouchOffset;
	Point TouchLast;
	Point TouchNew;
	
	public double OffsetMulti_x;
	public double OffsetMulti_y;
	
	
	public CBildbuchelementbewegt(GameView theGameViewtmp) {
		super(theGameViewtmp);
		
		Position_Start = new Point();
		Position_End = new Point();
		Vector = new Point();
		
		paint = new Paint();
		
		Vector_fx = 0.0f;
		Vector_fy = 0.0f;
		
		TouchOffset = new Point();
		TouchLast = new Point();
		TouchNew = new Point();
		
		OffsetMulti_x = 1.0f;
		OffsetMulti_y = 1.0f;
		
		this.theGameView = theGameViewtmp;
		paint.setColor(Color.RED);
	}

	
	//------------------------------------------------------------------------------------------------------------
	//Event Schieber
	//------------------------------------------------------------------------------------------------------------
	public void SetListener(CBilderbuchelementeschieber tmp) {
		tmp.SetListener(this);
	}
	
	public void SetXY_OffsetMulti(double off_x,double off_y) {
		OffsetMulti_x = off_x;
		OffsetMulti_y = off_y;
	}
	
	
	public float GetVector_fx() {
		return Vector_fx;
	}

	/**
	 * One fraction serves both axes, so the element stays on the line: start (100,50), end
	 * (300,50) and 0.5 give (200,50).
	 */
	public void Vector_f_Listener(float Vector_f) {
		Vector_fx = Vector_f;
		Vector_fy = Vector_f;
		
		Calculate_Posfrom_Vectorf();
	}
	
	/**
	 * Offsets are scaled and then truncated toward zero: with a factor of 0.5, 30 becomes 15 and
	 * -3 becomes -1.
	 */
	public void NewXYListener(int offset_x,int offset_y) {
		
		Calculate_Posfrom_Offset((int)(OffsetMulti_x * offset_x), (int)(OffsetMulti_y * offset_y));
		
	}
	
	 public void NewShowHideListener(boolean bShow) {
		
		 visible = bShow;
	
	 }
	
	
	
	//------------------------------------------------------------------------------------------------------------
	//Positionen berechnen
	//------------------------------------------------------------------------------------------------------------
	
	public void Set_pos(int x,int y) {
		// Start and end both become this point, so Vector ends as (0,0) and fractions cannot move
		// the element until Set_Endpos gets another point.
		Position.x = x;
		Position.y = y;
		
		Set_Startpos(x,y);
		Set_Endpos(x,y);
	}
	
	public void Set_Startpos(int x,int y) {
		Position_Start.x = x;
		Position_Start.y = y;
		
		Vector.x = Position_End.x + width - Position_Start.x;
		Vector.y = Position_End.y - Position_Start.y;
		Calculate_Vector_f(Position_Start);
	}
	
	public void Set_Endpos(int x,int y) {
		Position_End.x = x;
		Position_End.y = y;
		
		Vector.x = Position_End.x  - Position_Start.x;
		Vector.y = Position_End.y - Position_Start.y;
		Calculate_Vector_f(Position_Start);
	}
	
	
	public void Calculate_Vector_f(Point ptmp) {
		
		// Zero components are skipped to avoid dividing by zero. Callers pass Position_Start, so
		// the numerator is zero and a fraction resets to 0 unless its component is zero.
		if (Vector.x != 0) {
			Vector_fx = (ptmp.x - Position_Start.x) / Vector.x; 
		}
		if (Vector.y != 0) {
			Vector_fy = (ptmp.y - Position_Start.y) / Vector.y;
		}
		
	}
	
	
	
	public void Calculate_Posfrom_Vectorf() {
		
		Position.x = Position_Start.x + (int)(Vector_fx * Vector.x);
		Position.y = Position_Start.y + (int)(Vector_fy * Vector.y);
		
	}
	
	
public void Calculate_Posfrom_Offset(int x,int y) {
		
		Position.x = Position_Start.x + x;
		Position.y = Position_Start.y + y;
		
	}
	
	
	
	//------------------------------------------------------------------------------------------------------------
	//Zeichen und sonstige Methoden
	//------------------------------------------------------------------------------------------------------------
	public void draw(Canvas canvas) {
		
		if ( visible ) {
			
			Bild.SetXY(Position.x, Position.y);
			Bild.draw(canvas);
			
			if (bDebug) {
				canvas.drawLine(Position_Start.x, Position_Start.y, Position_End.x, Position_End.y, paint);
			}
			
			
		}
		
	}


	/**
	 * Touch is ignored here; the element moves only through the callbacks and setters.
	 */
	@Override
	public void RunGameTouchEvent(MotionEvent event, Point ptmp) {
		
	}
	
	
}
