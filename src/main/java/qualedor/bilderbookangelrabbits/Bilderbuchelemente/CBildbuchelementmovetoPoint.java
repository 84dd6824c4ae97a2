/*
 * A drag-and-drop element that stays hidden until a finger lands on its area; it then shows and
 * follows the finger. On release it either counts as dropped on the target rectangle or runs back
 * along a path that finishes at its start. A drop tells every show listener to show, hides this
 * element and ignores touches until Set_Startpos is called again. A miss starts a timed return
 * driven each frame by Logic from draw. When the return ends, the element hides and the hide
 * listeners are told to show again.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.CTimer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

//-------------------------------------------------------------------------------------------------------
public class CBildbuchelementmovetoPoint extends CBilderbuchelement implements CBilderSuper {

	Paint paint;
	private List<CBilderSuper> listenershow = new ArrayList<CBilderSuper>();
	private List<CBilderSuper> listenerhide = new ArrayList<CBilderSuper>();
	
	Point Position_Start;
	Point Position_End;
	Point Position_Ziel;
	Point Position_Ziel_size;//größe in Pixel des Ziels
	Point Position_OffSet;
	Point Position_Offset_Touch;//OffsetTaper
	Point Vector;
	
	boolean Runback;
	boolean NoTouch;
	
	boolean touchElement;
	
	public float Vector_fx;
	public float   Vector_fy;
	
	CTimer Timer;
	public long Playtime;
	
	public CBildbuchelementmovetoPoint(GameView theGameViewtmp) {
		super(theGameViewtmp);
		
		Position_Start = new Point();
		Position_End = new Point();
		Position_Offset_Touch = new Point();
		Position_OffSet = new Point();
		Position_Ziel = new Point();
		Position_Ziel_size = new Point();
		Vector = new Point();
		
		Runback = false;
		NoTouch= false;
		touchElement = false;
		
		paint = new Paint();
		
		Vector_fx = 0.0f;
		Vector_fy = 0.0f;
		
		Timer = new CTimer();
		Playtime = 250;
		
		
		this.theGameView = theGameViewtmp;
		paint.setColor(Color.RED);
		SetVisible(false);
		
		// -1 marks the target as unset, so Set_Endpos makes the first end point the target unless
		// Set_Zielpos was called first.
		Position_Ziel.x = -1;
	}

	
	public void SetListenerShow(CBildbuchelementbewegt tmp) {
		listenershow.add(tmp);
	}
	
	public void SetListenerHide(CBildbuchelementbewegt tmp) {
		listenerhide.add(tmp);
	}
	
	
	//------------------------------------------------------------------------------------------------------------
	//Positionen berechnen
	//------------------------------------------------------------------------------------------------------------
	
	public void Set_Startpos(int x,int y) {
		
		Position_Start.x = x;
		Position_Start.y = y;
		
		NoTouch = false;
		
	}
	
	public void Set_Zielpos(int x,int y,int xx,int yy) {
		
		Position_Ziel.x = x;
		Position_Ziel.y = y;
		
		Position_Ziel_size.x = xx;
		Position_Ziel_size.y = yy;
	}
	
	public void Set_Endpos(int x,int y) {
		Position_End.x = x;
		Position_End.y = y;
		
		if (Position_Ziel.x < 0) {
			Position_Ziel.x = x;
			Position_Ziel.y = y;
		}
		
		Vector.x = Position_End.x  - Position_Start.x;
		Vector.y = Position_End.y - Position_Start.y;
	}
	
	
	
	@Override
	public void RunGameTouchEvent(MotionEvent event, Point ptmp) {
	
		boolean touchElementtmp = false;
		boolean bTrefferEnde = false;
		
		if  (! NoTouch) {
			
			// The touch area is the element size times fdensity, split by Bild.GetAnzX() and
			// GetAnzY(): width 200, density 1.5 and GetAnzX() 3 give 100 pixels.
			int nWidthtmp = (int)((double)width * fdensity);
			int nHeighttmp = (int)((double)hight * fdensity);
			
			nHeighttmp = nHeighttmp / Bild.GetAnzY();
			nWidthtmp = nWidthtmp / Bild.GetAnzX();
			
			
			// Pickup hit test uses the scaled size above as the touch area.
			if (  (ptmp.x  >= (Position.x ) ) &&
				  (ptmp.x  <= (Position.x + nWidthtmp ) ) &&
				  (ptmp.y  >= (Position.y ) )&&
				  (ptmp.y  <= (Position.y + nHeighttmp ) )
				) {
						touchElementtmp = true;
			}
			
			
			
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				// Acts only when the hit result differs from the stored drag flag, so a press
				// outside a resting element does nothing.
				if (touchElementtmp != touchElement) {
					touchElement = touchElementtmp;
					
					SetVisible(true);
					
					// A negative half size keeps the finger at the element's center while
					// dragging: a 100-pixel width and a touch at x 400 give Position.x 350.
					Position_Offset_Touch.x = nWidthtmp / (-2);
					Position_Offset_Touch.y = nHeighttmp / (-2);
					
					//Jedes GUI Element hat eine List mit Listenern die bei Events angesprochen werden
					if (listenerhide.size() > 0) {
					       // Listeners are called from the last one added back to the first.
					       ListIterator<CBilderSuper> it = listenerhide.listIterator(listenerhide.size());
					       while (it.hasPrevious()) {
					    	   it.previous().NewShowHideListener(false);
					    	   
					}
					
				}
				}
				
				
				
				break;
			case MotionEvent.ACTION_MOVE:
				
				if (touchElement) {
					Position.x = ptmp.x + Position_Offset_Touch.x;
					Position.y = ptmp.y + Position_Offset_Touch.y; 
				}
				
				break;
			case MotionEvent.ACTION_UP:
				
				if (touchElement) {
					touchElement = false;
				
					// The drop test checks the release point against a rectangle at the target
					// corner with the element's own touch size.
					if (  (ptmp.x  >= (Position_Ziel.x ) ) &&
						  (ptmp.x  <= (Position_Ziel.x + nWidthtmp ) ) &&
						  (ptmp.y  >= (Position_Ziel.y ) )&&
						  (ptmp.y  <= (Position_Ziel.y + nHeighttmp ) )
						) {
								bTrefferEnde = true;
					}
					
					
					
					if (listenershow.size() > 0 && bTrefferEnde) {
					       ListIterator<CBilderSuper> it = listenershow.listIterator(listenershow.size());
					       while (it.hasPrevious()) {
					    	   it.previous().NewShowHideListener(true);
					    	   
					}
					
				}
				
					
					if (!bTrefferEnde) {
						// The release point becomes the path end, so the return runs between the
						// start and where the finger let go.
						Set_Endpos(ptmp.x, ptmp.y);
						
						Runback = true;
						
						Timer.Starttimer(Playtime);
						
						PlaySound();
						
					} else {
						
						visible = false;
						NoTouch = true;
					}
				
				}
				
				
				break;
				
			}
			
			
		}
		
	}
	
	
	public void Calculate_offset_postion() {
		
		Position.x = Position_Start.x + Position_OffSet.x + Position_Offset_Touch.x;
		Position.y = Position_Start.y + Position_OffSet.y + Position_Offset_Touch.y;
		
	}
	
	
	public void Calculate_Posfrom_Vectorf() {
		
		// Keeps the touch offset, so at fraction 1 the element sits exactly where the drag left
		// it, since End is the release point.
		Position.x = Position_Start.x + (int)(Vector_fx * Vector.x)  + Position_Offset_Touch.x;
		Position.y = Position_Start.y + (int)(Vector_fy * Vector.y)  + Position_Offset_Touch.y;
		
	}
	
	
	public void Logic() {
		
		
		if (Runback){
			
			double fInProzent;
			long Timetmp = Timer.Gettime();
			
			// The fraction is the timer reading over Playtime; a reading of 125 out of 250 puts
			// the element halfway along the path.
			fInProzent = (double)Timetmp / Playtime;
			
			Vector_fx = (float)fInProzent;	
			Vector_fy = (float)fInProzent;
			
			
			Calculate_Posfrom_Vectorf();
			
			
			// The return ends only when the reading is exactly zero. The hide listeners then get
			// true, undoing the hide sent on pickup.
			if (fInProzent == 0.0) {
				Runback = false;
				SetVisible(false);
				
				if (listenerhide.size() > 0) {
				       ListIterator<CBilderSuper> it = listenerhide.listIterator(listenerhide.size());
				       while (it.hasPrevious()) {
				    	   it.previous().NewShowHideListener(true);
				    	   
				}
				
				}
				
				
			}
		}
	}
	
	
	@Override
	public void draw(Canvas canvas) {
		
		
		Logic();
		
		super.draw(canvas);
		
		if (bDebug) {
			
			canvas.drawLine(Position_Start.x, Position_Start.y, Position_End.x, Position_End.y, paint);
		}
		
	}


	
	
}
