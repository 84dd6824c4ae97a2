/*
 * Draws debug overlays onto a caller's Canvas and keeps five integer slots that game code can set,
 * add to or OR bits into, then render as numbers or as eight-character bit patterns. All state is
 * static and shared: one Paint, one scratch string and the slot array. The Paint exists only after
 * the constructor has run once, so an instance must be built before any drawing call. A single
 * switch gates everything: while it is off, draws are skipped, writes are ignored and reads return
 * 0 or a blank.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class DebugHelp {
	

	static String Stmp;
	static
	Typeface Debugfont;	
	
	static Paint paint;

	/**
	 * Five slots. Every index passed to the setters and getters must lie in 0..4, or the array
	 * access throws.
	 */
	static int [] Debuginfo = new int [5];
	static boolean boolDebugOn = true;
	
	
	public DebugHelp()
	{	Debugfont = Typeface.create("Arial",Typeface.NORMAL);	
		paint = new Paint();
		paint.setColor(Color.DKGRAY);
		paint.setTypeface(Debugfont);
		paint.setTextSize(30);
		paint.setAntiAlias(true);
	}
	

	public static void SetDebugDisPlay(boolean tmp)
	{  boolDebugOn = tmp;
	}
	
	public static boolean GetDebugDisPlay()
	{  return boolDebugOn;
	}
	
	
	public static void DisplayDebugFeld(int x, int y, int width, int height, Canvas canvas)
	{ if(boolDebugOn)
	  {Rect rect = new Rect(x,y, x+width, y+height);
	   paint.setColor(Color.DKGRAY);
	   paint.setStyle(Paint.Style.FILL);
	   // setAlpha must come after setColor, because setColor replaces the alpha as well. Display
	   // later calls setColor, so its text is drawn opaque.
	   paint.setAlpha(150);
	   canvas.drawRect(rect, paint);
	  }	
	}

	
	public static void Display(int x, int y, Canvas canvas, String Stringtmp)
	{ if(boolDebugOn)
	  {paint.setColor(Color.GREEN);
	   canvas.drawText(Stringtmp, x, y, paint);
	  }
	}
	
	
	public static void Display(int x, int y, Canvas canvas, int nNumber)
	{if(boolDebugOn)
	 { Stmp = "Info: n="+Integer.toString(nNumber);
	   DebugHelp.Display( x, y, canvas, Stmp);
	 }
	}
	
	public static void Display(int x, int y, Canvas canvas, float fNumber)
	{if(boolDebugOn)
	 { Stmp = "Info: f="+Float.toString(fNumber);
	   DebugHelp.Display( x, y, canvas, Stmp);
	 }
	}
	
	

	public static void Display(int x, int y, Canvas canvas, String Stringtmp, int nNumber)
	{if(boolDebugOn)
	 { Stmp = Stringtmp+Integer.toString(nNumber);
	   DebugHelp.Display( x, y, canvas, Stmp);
	 }
	}
	
	public static void Display(int x, int y, Canvas canvas, String Stringtmp, float fNumber)
	{if(boolDebugOn)
	 { Stmp = Stringtmp+Float.toString(fNumber);
	   DebugHelp.Display( x, y, canvas, Stmp);
	 }
	}
	

	public static void DisplayBitDebuginfo(int x, int y, Canvas canvas, int tmp1, int tmp2)
	{ if(boolDebugOn)
	  {String Stringtmp = ">";
	   // The range is half-open and clipped to the array: tmp1=3 with tmp2=9 covers slots 3 and 4
	   // only, and each pattern is followed by a slash.
	   for(int i=tmp1; i<tmp2 && i<Debuginfo.length; i++)
	   {Stringtmp = Stringtmp +DebugHelp.GetDebuginfoAsString(i) +"/";}	
		
	   DebugHelp.Display(x,y,canvas, Stringtmp);
	  }	
	}
	
	public static void DisplayDebuginfo(int x, int y, Canvas canvas, int tmp1, int tmp2)
	{ if(boolDebugOn)
		{String Stringtmp = "";
		   for(int i=tmp1; i<tmp2 && i<Debuginfo.length; i++)
		   {Stringtmp = Stringtmp +"/"+Integer.toString(DebugHelp.Debuginfo[i]) ;}	
		   DebugHelp.Display(x,y,canvas, Stringtmp);
		 }
	}


	/**
	 * OR keeps the bits already set: calling with 4 on a slot holding 1 leaves 5.
	 */
	public static void SetBitDebuginfo(int tmp1, int tmp2)
	{ if(boolDebugOn)
	  {DebugHelp.Debuginfo[tmp1] = (DebugHelp.Debuginfo[tmp1] | tmp2);}
	}
	
	public static void SetDebuginfo(int tmp1, int tmp2)
	{ if(boolDebugOn)
	  {DebugHelp.Debuginfo[tmp1] = tmp2;}
	}
	
	public static void AddDebuginfo(int tmp1, int tmp2)
	{ if(boolDebugOn)
	  {DebugHelp.Debuginfo[tmp1] = DebugHelp.Debuginfo[tmp1]+tmp2;}
	}
	
	public static int GetDebuginfo(int tmp1)
	{ if(!boolDebugOn)
		return 0;
	  return DebugHelp.Debuginfo[tmp1];
	}


	public static String GetDebuginfoAsString(int tmp1)
	{ String strreturn ="";

      if(!boolDebugOn)
       { 	strreturn = " ";
       }	
       else
       {
		// Bits are written lowest first, left to right, so a value of 5 gives "X0X00000". Bits
		// above 128 are not shown.
		if((DebugHelp.Debuginfo[tmp1] & 1) == 1)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
		
		if((DebugHelp.Debuginfo[tmp1] & 2) == 2)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
		
		if((DebugHelp.Debuginfo[tmp1] & 4) == 4)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
		
		if((DebugHelp.Debuginfo[tmp1] & 8) == 8)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
		
		if((DebugHelp.Debuginfo[tmp1] & 16) == 16)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
		
		if((DebugHelp.Debuginfo[tmp1] & 32) == 32)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
		
		if((DebugHelp.Debuginfo[tmp1] & 64) == 64)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
		
		if((DebugHelp.Debuginfo[tmp1] & 128) == 128)
			strreturn = strreturn +"X";
		else
			strreturn = strreturn +"0";
       }
	   return strreturn;
	}


}
