package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelementtext;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.R;

public class CSeite7 extends CBuchseiten {

	CBilderbuchelement hintergrund;

	
	CBilderbuchelementtext seite_text;

	Paint paint;
	
	boolean Showtext=false;
	/**
	 * Konstruktor
	 * @param theGameViewtmp Zeiger auf aktuelles Spiel View
	 */
	public CSeite7(GameView  theGameViewtmp) 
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
		hintergrund.SetBilderbuchelementgrafik(R.drawable.seite7);
		hintergrund.Set_pos(0, 0);
		hintergrund.SetLevel(1);

		
		//Text
		seite_text=new CBilderbuchelementtext(theGameView);
 		seite_text.SetString(theGameView.getResources().getString(R.string.seite7_text));  //<--Text Resourcen file
 		seite_text.SetLevel(13);
		seite_text.SetMultilineText(true);
		seite_text.Setsize(30);
		seite_text.SetXYwithSize(40, 70, 600, 475);
		// The text stays invisible until StartFadeIn on the first touch.
		seite_text.SetAlpha(0);
		Showtext=false;	
	
		//Hinzufügen der Objekte
		AddBilderbuchelement(hintergrund);
		AddBilderbuchelement(seite_text);
	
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
		// Only the first touch fades the text in and unlocks page turning; later touches go only
		// to the base handler.
		if(Showtext==false	)
		{	
			seite_text.StartFadeIn(5000);
			Showtext=true;
			
			Set_Umblattern(true);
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
    	// Init must run again before touches resume, as the touch handler uses seite_text.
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
			 // Nothing updates or draws while the page is hidden.
			 Logic();
			 super.draw(canvas);
		 }
	    
	  }
}
