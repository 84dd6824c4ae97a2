/*
 * Runs a looping slideshow of images and texts, all drawn at one anchor point on a canvas. Callers
 * add elements, each with a display time in ms, and then call draw_CSzene on every frame.
 * TimerWerbungText counts down how long the current element stays. TimerWerbungFade supplies an
 * alpha rising from 0 to 255 over a 500 ms crossfade into the next element, after which the index
 * advances and wraps to the start.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class CSzene 
{
	
	public static final int SZENE_AUF 		= 0;
	public static final int SZENE_DA 		= 1;		


	
	/**
	 * Shown in insertion order. At least one element must be added before draw_CSzene runs,
	 * because every index is taken modulo the list size.
	 */
	private List<CSzeneElement>		Elemente	= new ArrayList<CSzeneElement>();
	GameView theGameView;
	
	CTimer TimerWerbungText;
	CTimer TimerWerbungFade;
	/**
	 * Parity encodes the phase: an even value shows element nTextAnzeige alone, and an odd value
	 * crossfades it into the next one.
	 */
	int nTextAnzeigeStatus = 0;
	int nTextAnzeige;
	
	int Size_y, Size_x;
	/**
	 * Anchor for all drawing. Text is centred horizontally on pos_x with its baseline at pos_y,
	 * and sprites are centred on the point.
	 */
	int pos_x, pos_y;
	
		
	// Der String zeug muss noch besser werden.
	Typeface Font_Eigenschaft;
    Paint paint_Text_Werbung;



//////////////////////////////////////////////////////////
// CLASS
//////////////////////////////////////////////////////////
public class		CSzeneElement
	{
		/**
		 * AddGrafik sets only grGrafik and AddString sets only str_Text; Display checks grGrafik
		 * to choose the drawing path.
		 */
		Sprite2D 		grGrafik	= null;
		String 			str_Text	= null;
		int 			nTime;
		int 			nStringSize;
		
	}


	 
    
	
	/**
	 * Constructur
	 */

	public CSzene(GameView theGameViewtmp, int x, int y, int size_xtmp, int size_ytmp)
	{
		theGameView = theGameViewtmp;
        TimerWerbungText = new CTimer();
        TimerWerbungFade = new CTimer();
        // The first element stays 3.5 s at full alpha.
        TimerWerbungText.Starttimer(3500);
        TimerWerbungFade.Starttimer(1000);

        
		Size_y = size_ytmp;
		Size_x = size_xtmp;
		pos_x = x;
		pos_y = y;
		
        // damit das Werbestück Stylisich ist besser später Font einladen
        
		Font_Eigenschaft = Typeface.create("Arial",Typeface.NORMAL);
        
		paint_Text_Werbung = new Paint();
		paint_Text_Werbung.setColor(Color.WHITE);
		paint_Text_Werbung.setTypeface(Font_Eigenschaft);
		paint_Text_Werbung.setTextSize(70);
		paint_Text_Werbung.setTextAlign(Paint.Align.CENTER);
		paint_Text_Werbung.setAntiAlias(true);

		
	}

	
	/**
	 * Hier wird eine Grafik Hinzugefügt
	 * @param IDtmp
	 * @param timetmp
	 */
	public void AddGrafik(int IDtmp, int timetmp)
	{
		CSzeneElement Elementtmp = new CSzeneElement();
		Elementtmp.grGrafik = new Sprite2D(theGameView, IDtmp);
		Elementtmp.nTime =  timetmp;
		Elemente.add(Elementtmp);
	}
	
	/**
	 * Hier wird ein Text mit der Standardgröße 70 hinzugefügt
	 * @param IDtmp
	 * @param timetmp
	 */
	public void AddString(int IDtmp, int timetmp)
	{
		AddString(IDtmp, timetmp, 70);
	}


	public void AddString(int IDtmp, int timetmp, int Size)
	{
		CSzeneElement Elementtmp 	= new CSzeneElement();
		Elementtmp.str_Text 		= theGameView.getResources().getString(IDtmp);
		Elementtmp.nTime 			=  timetmp;
		Elementtmp.nStringSize 		= Size;
		Elemente.add(Elementtmp);
	}

	
	
	
	/**
	 * Zeichnet einen Text-Eintrag mit schwarzem Umriss und weißer Füllung
	 */
	

	private void DisplayString(Canvas canvas,CSzeneElement tmp, int Alpha)
	{

		// The black outline is drawn first, then the white fill at the same spot on top, both with
		// the same alpha.
		paint_Text_Werbung.setStyle(Style.STROKE);
		paint_Text_Werbung.setStrokeMiter(10);
		paint_Text_Werbung.setStrokeWidth(5);
		paint_Text_Werbung.setColor(Color.BLACK);
		paint_Text_Werbung.setAlpha(Alpha);
		paint_Text_Werbung.setTextSize(tmp.nStringSize);
		canvas.drawText(tmp.str_Text, pos_x,pos_y, paint_Text_Werbung);

		paint_Text_Werbung.setStyle(Style.FILL);  
		paint_Text_Werbung.setColor(Color.WHITE);
		paint_Text_Werbung.setAlpha(Alpha);
		canvas.drawText(tmp.str_Text, pos_x, pos_y, paint_Text_Werbung);
		
	}

	private void DisplaySprite(Canvas canvas,CSzeneElement tmp, int Alpha)
	{

		// Offsetting by half the size centres the sprite, for example a 200×100 sprite at anchor
		// 400,300 gets 300,250.
		int x = pos_x - (tmp.grGrafik.Get_Width()/2);
		int y = pos_y - (tmp.grGrafik.Get_Height()/2);
		tmp.grGrafik.SetXY(x,y);
		tmp.grGrafik.SetAlpha(Alpha);
		tmp.grGrafik.draw(canvas);
	}

	private void Display(Canvas canvas, CSzeneElement tmp,int Alpha)
		{
			if(tmp.grGrafik != null)
				DisplaySprite(canvas, tmp, Alpha);
			else
				DisplayString(canvas, tmp, Alpha);
		}
	
	/**
	 * DisplaySzene 
	 * Für sehr simple Szenen 
	 */
	
	public void draw_CSzene(Canvas canvas)
	{
        int nMax = Elemente.size();


        // Neuen Text vorbereiten
        if(TimerWerbungText.Gettime() == 0)
        {
        	// An even status (shown) goes to odd and starts the 500 ms crossfade; an odd status
        	// (fading) goes to even with the next element, shown for its own nTime.
        	if(nTextAnzeigeStatus % 2 == 0)
        	{
        		// Both timers share the 500 ms span: the text timer ends the crossfade while the
        		// fade timer ramps its value from 0 to 255.
        		TimerWerbungText.Starttimer(500);
        		TimerWerbungFade.Starttimer(500);
        		TimerWerbungFade.SetWerteBereich(0, 255);
        		nTextAnzeigeStatus++;
        	}
        	else if(nTextAnzeigeStatus % 2 == 1)
        	{
        		nTextAnzeigeStatus++;
        		nTextAnzeige++;
        		// For example, with 3 elements and nTextAnzeige going from 2 to 3, element 0 is
        		// shown again for its own nTime.
        		CSzeneElement tmp = Elemente.get(nTextAnzeige % nMax);
        		TimerWerbungText.Starttimer(tmp.nTime);
        	}
        }

        CSzeneElement tmp = Elemente.get(nTextAnzeige % nMax);
        // The next element wraps to index 0 after the last one; with a single element, both
        // references point to the same entry.
        CSzeneElement tmp2 = Elemente.get((nTextAnzeige + 1) % nMax);
        
        int Alpha=0;
        
    	if(nTextAnzeigeStatus % 2 == 1)
    	{
    		// At 250 ms into the 500 ms fade, GetTimerWert gives 127, so the incoming element
    		// draws at alpha 127 and the outgoing one at 128. The outgoing element is drawn
    		// second, so it lies on top.
    		Alpha = (int)TimerWerbungFade.GetTimerWert();
    		Display(canvas, tmp2, Alpha);
    		Alpha = 255-(int)TimerWerbungFade.GetTimerWert();
    		Display(canvas, tmp, Alpha);
		}
        if(nTextAnzeigeStatus % 2 == 0)
        {
    		Alpha = 255;
    		Display(canvas, tmp, Alpha);
        }
		
	}
	
}
