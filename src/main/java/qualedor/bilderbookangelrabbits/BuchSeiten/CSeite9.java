package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelementtext;
import qualedor.bilderbookangelrabbits.CSoundManager;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.R;
import qualedor.bilderbookangelrabbits.Sprite2D;

public class CSeite9 extends CBuchseiten {

	CBilderbuchelement hintergrund;

	CBilderbuchelement lachen;
	
	CBilderbuchelementtext seite_text;

	Paint paint;
	
	boolean Showtext=false;
	
	/**
	 * Konstruktor
	 * @param theGameViewtmp Zeiger auf aktuelles Spiel View
	 */
	public CSeite9(GameView  theGameViewtmp) 
	{
		super(theGameViewtmp);
		
		theGameView=theGameViewtmp;
		// Page turning stays blocked until the first touch.
		Set_Umblattern(false);
		
	}
	/**
	 * Init Methode
	 * 
	 */
	public void Init()
	{
		//Hintergrund
		hintergrund= new CBilderbuchelement(theGameView);
		hintergrund.SetBilderbuchelementgrafik(R.drawable.seite9);
		hintergrund.Set_pos(0, 0);
		hintergrund.SetLevel(1);
		
		//grinsen
		lachen=new CBilderbuchelement(theGameView);
		lachen.SetBilderbuchelementgrafik(R.drawable.seite9_laecheln);
		lachen.Set_pos(574, 460);
		lachen.SetLevel(15);
		lachen.Bild.SetAlphaAnimation(0, 255, false, 1, 5);
		lachen.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NUP);
		// The smile stays hidden, and its alpha animation is only started on that first touch.
		lachen.SetVisible(false);
		
				
		//Text
		seite_text=new CBilderbuchelementtext(theGameView);
 		seite_text.SetString(theGameView.getResources().getString(R.string.seite9_text));  //<--Text Resourcen file
 		seite_text.SetLevel(13);
		seite_text.SetMultilineText(true);
		seite_text.Setsize(30);
		seite_text.SetXYwithSize(30, 70, 1250, 275);
		seite_text.SetAlpha(0);
		// Text alpha and Showtext are reset together, so each Init shows the text again from the
		// first touch.
		Showtext=false;	
	
		//Hinzufügen der Objekte
		AddBilderbuchelement(hintergrund);
		AddBilderbuchelement(seite_text);
		AddBilderbuchelement(lachen);
		
		//Init der Klasse
		super.Init();
	}

    /**
     * RunGameTouchEvent
     * Reagiert auf den Touchevents
     * @param event Touch Event Werte der Eingabe auf dem Screen
     * @param p Transformierte xy Koordinaten
     */
	@Override
	public void RunGameTouchEvent(MotionEvent event, Point p) {
		super.RunGameTouchEvent(event, p);
		// The first touch of any kind fades in the text, reveals the smile, unlocks page turning
		// and plays the end sound; later touches only reach the base handler.
		if(Showtext==false	)
		{	
			seite_text.StartFadeIn(5000);
			Showtext=true;
			lachen.Bild.SetStartAnimation_alpha(true);
			lachen.SetVisible(true);
			Set_Umblattern(true);
			playSound(CSoundManager.SOUNDNR_ENDE);
		}

		
	}
	
    
	/**
     * DeInit Eigene Variablen löschen.
     *
     */
    public void DeInit() 
    {
    	//Löschen der Objekte
    	hintergrund=null;
    	// After this, Init must run again before the next touch, because the touch handler uses
    	// seite_text.
    	seite_text=null;
    	
    	
    	super.DeInit();
    }
	 /**
	  * Logic Methode
	  * 
	  */
	public void Logic()
	{
	
	}
	  public void draw(Canvas canvas) 
	  {
		 //Nur wenn sichtbar, Logic ausführen
		 if(b_Visible	) 
		 {
			 Logic();
			 super.draw(canvas);
		 }
	    
	  }
}
