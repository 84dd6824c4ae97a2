package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelementtext;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.R;

public class CSeite5 extends CBuchseiten {

	CBilderbuchelement hintergrund;
	CSchnee schnee;
	
	CBilderbuchelementtext seite_text;

	Paint paint;
	
	boolean Showtext=false;
	boolean Nextpage=false;
	/**
	 * Konstruktor
	 * @param theGameViewtmp Zeiger auf aktuelles Spiel View
	 */
	public CSeite5(GameView  theGameViewtmp) 
	{
		super(theGameViewtmp);
		
		theGameView=theGameViewtmp;
		// Turning to the next page stays blocked until the first touch.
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
		hintergrund.SetBilderbuchelementgrafik(R.drawable.seite5);
		hintergrund.Set_pos(0, 0);
		hintergrund.SetLevel(1);
		
		//Schnee
		schnee= new CSchnee(theGameView);
		// Reuses the snow graphic of page 1.
		schnee.SetBilderbuchelementgrafik(R.drawable.seite1_schnee);
		schnee.Set_pos(0, 0);
		schnee.SetLevel(10);
		schnee.Bild.SetSpriteDimensioninPixel(600, 200);	
		
		//Text
		seite_text=new CBilderbuchelementtext(theGameView);
 		seite_text.SetString(theGameView.getResources().getString(R.string.seite5_text));  //<--Text Resourcen file
 		seite_text.SetLevel(13);
		seite_text.SetMultilineText(true);
		seite_text.Setsize(30);
		seite_text.SetXYwithSize(30, 70, 625, 275);
		// Alpha 0 keeps the text hidden until StartFadeIn; resetting Showtext with it means a new
		// Init shows the text again on the next first touch.
		seite_text.SetAlpha(0);
		Showtext=false;	
	
		//Hinzufügen der Objekte
		AddBilderbuchelement(hintergrund);
		AddBilderbuchelement(schnee);
		AddBilderbuchelement(seite_text);
	
		//Init der Klasse
		super.Init();
	}
	
	 /**
	  * Logic Methode
	  * 
	  */
	public void Logic()
	{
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
		// Text fade-in and page unlock happen once, on the first touch of any kind; later touches
		// only reach the base handler.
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
    	seite_text=null;
    	schnee=null;
    	super.DeInit();
    }
	 /**
	  * draw Methode
	  * 
	  */
	  public void draw(Canvas canvas) 
	  {
		 //Nur wenn sichtbar, Logic ausführen
		 if(b_Visible	) 
		 {
			 // Logic and drawing run only while the page is visible.
			 Logic();
			 super.draw(canvas);
		 }
	    
	  }
}
