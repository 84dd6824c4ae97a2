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

public class CSeite6 extends CBuchseiten {

	CBilderbuchelement hintergrund;
	CBilderbuchelement hase;
	
	CBilderbuchelementtext seite_text;

	Paint paint;
	
	boolean Showtext=false;
	boolean Nextpage=false;
	/**
	 * Konstruktor
	 * @param theGameViewtmp Zeiger auf aktuelles Spiel View
	 */
	public CSeite6(GameView  theGameViewtmp) 
	{
		super(theGameViewtmp);
		
		theGameView=theGameViewtmp;
		// Page turning is blocked until the first touch.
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
		hintergrund.SetBilderbuchelementgrafik(R.drawable.seite6);
		hintergrund.Set_pos(0, 0);
		hintergrund.SetLevel(1);

	
		//Hase
		hase=new CBilderbuchelement(theGameView);
		hase.SetBilderbuchelementgrafik(R.drawable.seite6_hase);
		hase.Set_pos(494, 615);
		hase.SetLevel(5);
		hase.Bild.SetAlphaAnimation(0, 255, false, 1, 5);
		hase.Bild.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NUP);
		// Hidden from Init until the first touch, which also starts its alpha animation.
		hase.SetVisible(false);
		
		//Text
		seite_text=new CBilderbuchelementtext(theGameView);
 		seite_text.SetString(theGameView.getResources().getString(R.string.seite6_text));  //<--Text Resourcen file
 		seite_text.SetLevel(13);
		seite_text.SetMultilineText(true);
		seite_text.Setsize(30);
		seite_text.SetXYwithSize(540, 70, 1000, 475);
		// Alpha 0 and Showtext=false are set together, so the text fades in only from the first
		// touch after Init.
		seite_text.SetAlpha(0);
		Showtext=false;	
	
		//Hinzufügen der Objekte
		AddBilderbuchelement(hintergrund);
		AddBilderbuchelement(seite_text);
		AddBilderbuchelement(hase);
	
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
		// The first touch fades in the text, reveals the hare, unlocks page turning and plays
		// its sound; none of this repeats on later touches.
		if(Showtext==false	)
		{	
			seite_text.StartFadeIn(5000);
			Showtext=true;
			// The hare is used here, so Init must have run after any DeInit before touches arrive.
			hase.Bild.SetStartAnimation_alpha(true);
			hase.SetVisible(true);
			Set_Umblattern(true);
			playSound(CSoundManager.SOUNDNR_SEITE6);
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
    	hase=null;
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
