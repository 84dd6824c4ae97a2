/*
 * Final picture-book page that turns held taps into delayed actions. A press inside one of four
 * screen rectangles arms that area's flag, restarts the shared timer with 2000 and shows the Klick
 * graphic near the finger. Lifting the finger clears every flag. Logic runs from draw each frame;
 * when the timer reaches zero it acts on whichever flags are still armed. The first area starts
 * the purchase flow, or opens a store page once bought, and the others open web pages. draw also
 * prints a purchase or thank-you text and fills Klick in proportion to the hold time.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.net.Uri;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.CEnumStates;
import qualedor.bilderbookangelrabbits.CTimer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.MeinEinkaufService;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.R;

public class CSeiteLast extends CBuchseiten 
{
	/**
	 * Klick is never passed to AddBilderbuchelement; draw paints it itself as a progress graphic
	 * while any flag is armed.
	 */
	CBilderbuchelement hintergrund,google,umblaettern,Klick;
	Resources res = theGameView.getResources();

	Paint paint;
	MeinEinkaufService einkaufen=null;
	CTimer timer = new CTimer(); 
	/**
	 * One flag per tap area: set on a press inside the area, cleared on release, and read by Logic
	 * and draw.
	 */
	boolean googlelogo = false,dalamagoogle=false,qualedor_2=false,angelRabbits=false;
	Paint paint_Text;
	
	public CSeiteLast(GameView g)
	{
		super(g);
		this.theGameView=g;
		paint_Text = new Paint();
		// A very long start value keeps the timer from reaching zero, so Logic does nothing until
		// a press restarts it with 2000.
		timer.Starttimer(20000000);

	}

	public void RunGameTouchEvent(final MotionEvent event, Point p)
	{
		super.RunGameTouchEvent(event, p);
		// Each area is tested separately, so a press where areas meet, such as y = 700 with x
		// between 680 and 1280, arms two flags and both actions run when the timer ends.
		if (event.getAction() ==  MotionEvent.ACTION_DOWN)
		{
			if (p.x>=462 && p.x<=822)
				if (p.y>=272 && p.y<=362)
					if (googlelogo == false)
					{
						timer.Starttimer(2000);
						googlelogo=true;
						// Klick is placed 200 pixels up and left of the touch; a press at (500,
						// 300) draws it from (300, 100).
						Klick.Bild.SetXY(p.x-200, p.y-200);
						Klick.SetVisible(true);
					}
			
			if (p.x>=680 && p.x<=1280)
				if (p.y>=450 && p.y<=700)
					if (dalamagoogle == false)
					{
						timer.Starttimer(2000);
						dalamagoogle=true;
						Klick.Bild.SetXY(p.x-200, p.y-200);
						Klick.SetVisible(true);
					}

			if (p.x>=0 && p.x<=600)
				if (p.y>=450 && p.y<=800)
					if (angelRabbits == false)
					{
						timer.Starttimer(2000);
						angelRabbits=true;
						Klick.Bild.SetXY(p.x-200, p.y-200);
						Klick.SetVisible(true);
					}
			
			if (p.x>=680 && p.x<=1280)
				if (p.y>=700 && p.y<=800)
					if (qualedor_2 == false)
					{
						timer.Starttimer(2000);
						qualedor_2=true;
						Klick.Bild.SetXY(p.x-200, p.y-200);
						Klick.SetVisible(true);
					}
		}

		// Releasing before the timer runs out clears every flag, which cancels the pending action
		// because Logic acts only on flags still set.
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			dalamagoogle = false;
			qualedor_2 = false;
			googlelogo = false;
			angelRabbits = false;
			Klick.SetVisible(false);
		}
	}

	/**
	 * The open purchase is recorded and saved before the service starts, so a later Init can ask
	 * the service whether it completed.
	 */
	public void OnlineKauf()
	{
		CEnumStates.SetbOnlineKaufOpen(true);
		CEnumStates.SaveOnlineKauf();
		einkaufen = new MeinEinkaufService();
		einkaufen.onCreate();
		einkaufen.Start();	
	}
	
	public void Init()
	{
		hintergrund = new CBilderbuchelement(theGameView);
		hintergrund.SetBilderbuchelementgrafik(R.drawable.seite10);
		hintergrund.Set_pos(0, 0);
		Klick = new CBilderbuchelement(theGameView);
		Klick.SetBilderbuchelementgrafik(R.drawable.seite10_klick);
		Klick.Set_pos(0, 0);
		Klick.SetVisible(false);
		
		google = new CBilderbuchelement(theGameView);
		google.SetBilderbuchelementgrafik(R.drawable.seite10_google);
		google.Set_pos(462, 272);
		google.Bild.SetAlphaAnimation(100, 255, true, 1, 10);
		google.Bild.SetStartAnimation_alpha(true);
		google.SetLevel(5);
		AddBilderbuchelement(hintergrund);

		// A purchase that was started but not confirmed is checked with the service. The offer
		// graphic is added only while the purchase is not confirmed.
		if (CEnumStates.GetbOnlineKaufOK()==false &&  CEnumStates.GetbOnlineKaufOpen()==true)
		{
			einkaufen = new MeinEinkaufService();
			einkaufen.onCreate();
			einkaufen.IstgekauftKauf();			
		}
		if (CEnumStates.GetbOnlineKaufOK()==false)
			AddBilderbuchelement(google);
		super.Init();
	}

	/**
	 * Touch handling and draw use Klick, so after this they need Init to run again.
	 */
	public void DeInit()
	{
		hintergrund = null;
		google = null;
		Klick = null;
		if (einkaufen!=null)
			einkaufen.onDestroy();
		super.DeInit();
	}
	
	public void Logic()
	{
		if (timer.bGettimerZero())
		{
		// The timer gets the long value again before the flags are read, so one completed hold
		// fires its actions once rather than on every frame.
		timer.Starttimer(20000000);
			if (googlelogo==true)
			{
				// Before purchase this area starts the purchase flow; after it, the same area
				// opens a store page.
				if (CEnumStates.GetbOnlineKaufOK() == false)
				{
					OnlineKauf();
				}
				else
				{
					Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					CEnumStates.GetContext().startActivity(intent);
				}
			}
			if(dalamagoogle == true)
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev&hl=de");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				CEnumStates.GetContext().startActivity(intent);
			}
			if(qualedor_2 == true)
			{
				Uri uri = Uri.parse("http://www.studio.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				CEnumStates.GetContext().startActivity(intent);
			}
			if(angelRabbits==true)
			{
				Uri uri = Uri.parse("http://picturebook.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				CEnumStates.GetContext().startActivity(intent);
			}

		}
	}
	
	public void drawTextKaufen(Canvas c)
	{
		String text = res.getString(R.string.Text1);
		c.drawText(text, 640, 50,paint_Text);
		text = res.getString(R.string.Text2);
		c.drawText(text, 640, 80,paint_Text);
		text = res.getString(R.string.Text3);
		c.drawText(text, 640, 110,paint_Text);
		text = res.getString(R.string.Text4);
		c.drawText(text, 640, 140,paint_Text);
		// This changes the shared paint's size for the last line only; draw resets it to 24 each
		// frame.
		paint_Text.setTextSize(30);
		text = res.getString(R.string.Text5);
		c.drawText(text, 640, 190,paint_Text);
	}
	
	public void drawDanke(Canvas c)
	{
		String text = res.getString(R.string.Textdanke);
		paint_Text.setTextSize(40);
		c.drawText(text, 640, 160,paint_Text);
		
			
	}
	
	public void draw(Canvas c)
	{
		if (b_Visible == true)
		{
			// Because Logic is driven from draw, the timer is only checked while the page is
			// visible.
			Logic();
			super.draw(c);

			paint_Text.setColor(Color.BLACK);
			paint_Text.setAlpha(255);
			paint_Text.setFakeBoldText(false);
			paint_Text.setTextSize(24);
			paint_Text.setTextAlign(Align.CENTER);
			
			if (CEnumStates.GetbOnlineKaufOK())
				drawDanke(c);
			else
				drawTextKaufen(c);
			if (googlelogo == true || dalamagoogle ==true || qualedor_2==true || angelRabbits==true )
			{
				// Fill share of the hold: a measured 1000 gives 0.5, and anything past 2000 is
				// clamped to 1.
				float anteil = (float)timer.GetMesstimer()/2000.0f; 
				if (anteil>1)
					anteil = 1.0f;
				Klick.Bild.drawProzent2(c, anteil);
			}
		}
	}
}
