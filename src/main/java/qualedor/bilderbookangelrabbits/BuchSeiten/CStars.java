/*
 * Draws 30 drifting, swaying star sprites that fade out and respawn, using one shared Bild for all
 * of them. The constructor fills parallel per-star arrays in two groups of 15: indices 0 to 14
 * move 1 pixel per step and 15 to 29 move 2. Each draw call, only after SetShow(true), advances
 * every star through Logic and then paints it, so motion advances once per drawn frame.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.GameView;

class CStars extends CBilderbuchelement
{

	/**
	 * Parallel arrays indexed by star number 0 to 29.
	 */
	int[] posx,posy;
	int[] posOriginalx;
	int[] yadder,sinAusschlag;
	double[] sin,sinadder;
	int Frame[];
	int alpha[];
	int LifeTime[];
	boolean touchElement = false;
	GameView theGameView;
	boolean bShow = false;
	
	public CStars(GameView g) 
	{
		super(g);
		SetVisible(false);
		theGameView=g;
		int Anzahl = 30;
		bShow = false;
		
		posx = new int[Anzahl];
		posy = new int[Anzahl];
		posOriginalx = new int[Anzahl];
		sin = new double[Anzahl];
		sinadder = new double[Anzahl];
		yadder = new int[Anzahl];
		sinAusschlag = new int[Anzahl];
		Frame = new int[Anzahl];
		alpha = new int[Anzahl];		
		LifeTime = new int[Anzahl];		
		
		for (int x=0;x<5;x++)
		{
			for (int a=0;a<3;a++)
			{
		
				SetStar(a+x*3);
				yadder[a+x*3] = 1;
				sinAusschlag[a+x*3] = (int)(Math.random()*20.0)+10;
				SetStar(a+x*3+15);
				yadder[a+x*3+15] = 2;	
				sinAusschlag[a+x*3+15] = (int)(Math.random()*15.0)+10;
				sin[a+x*3] = 0;
				// Sway speed in degrees per step is 0 to under 3 for the first group and 0 to
				// under 5 for the second.
				sinadder[a+x*3] = Math.random()*3;
				sin[a+x*3+15] = 0;
				sinadder[a+x*3+15] = Math.random()*5;
		
			}
		}
	}
	
	public void SetStar(int a)
	{
		// Respawn spot is x 650 to 799 at y = 440, with life 75 to 149 steps, frame 0 to 4 and
		// full opacity. The sway angle is not reset, so the phase carries on.
		posx[a] = (int) (Math.random()*150.0f)+650;
		posOriginalx[a] = posx[a];
		
		posy[a] = 440;		
		LifeTime[a] = (int)(Math.random()*75.0f)+75;
		Frame[a] = (int)(Math.random()*5);	
		alpha[a]=255;
	}
	
	/**
	 * Moves each star up by a random 0 to sub-1 pixels.
	 */
	public void Offsetsub(int sub)
	{
			for (int x=0;x<5;x++)
			{
				for (int a=0;a<3;a++)
				{
					posy[a+x*3]-=(int)(Math.random()*sub);
					posy[a+x*3+15]-=(int)(Math.random()*sub);
				}
			}
	}
	
	public void Logic(int a)
	{
		sin[a] += sinadder[a];						//Winkel der Seitwaertsschwingung weiterdrehen
		posx[a] = posOriginalx[a] + (int)(Math.sin(Math.toRadians(sin[a]))*sinAusschlag[a]);	
		posy[a] += yadder[a];
		LifeTime[a] -= 1;					//lebenszeit -1
		// Fades over the last 25 steps: life 25 gives alpha 250, and life 1 gives 10.
		if (LifeTime[a]<26)
		{
			alpha[a] = LifeTime[a]*10;
		}
		if (LifeTime[a]<=0)
		{
			SetStar(a);
		}
	}
	
	public void SetShow(boolean b)
	{
		bShow = b;
	}

	public void draw(Canvas c)
	{
		if (bShow == true)
		{
			for (int x=0;x<5;x++)
			{
				for (int a=0;a<3;a++)
				{
				// Bild is shared, so position, frame and alpha must be set right before each draw.
				Logic(a+x*3);
				Bild.SetXY(posx[a+x*3], posy[a+x*3]);
				Bild.SetFrame(Frame[a+x*3]);
				Bild.SetAlpha(alpha[a+x*3]);
				Bild.draw(c);
				Logic(a+x*3+15);
				Bild.SetXY(posx[a+x*3+15], posy[a+x*3+15]);
				Bild.SetFrame(Frame[a+x*3+15]);
				Bild.SetAlpha(alpha[a+x*3+15]);
				Bild.draw(c);
				}
			}
		}
	}
}
