package qualedor.bilderbookangelrabbits;

/**
 * Millisecond timer based on System.currentTimeMillis(); a Lauftime of 0 makes it count up instead
 * of down.
 */
public class CTimer
{
	long 		Starttime;
	long 		Lauftime;
	boolean 	bStart	= false;

	
	// Für das Timer set / getWert
	long 		nStartWert;
	long 		nEndWert;
	
	
	public CTimer()
	{
		Starttimer();
	}

	/**
	 * COnstructor 
	 * @param Lauftimetmp Lauftzeit 
	 */
	
	public CTimer(long Lauftimetmp)
	{
		Starttimer(Lauftimetmp);
	}

	/**
	 * Startet den Timer ohne Lauftime
	 */
	public void Starttimer()
	{
		Starttime = System.currentTimeMillis();
		Lauftime = 0;
	}


	/**
	 * 
	 * @param Lauftimetmp Lauftime setzen in MS
	 */

	public void Starttimer(long Lauftimetmp)
	{
		Starttimer();
		SetLauftime(Lauftimetmp);
	}


	/**
	 * setzt die Lauftime des timers
	 * @param Lauftimetmp
	 */
	
	public void SetLauftime(long Lauftimetmp)
	{
		Lauftime	= Lauftimetmp;
	}

	
	/**
	 * Fragt die Zeit ab. 
	 * @return gibt die zeit in millisek zurück.
	 */
	
	public long GetMesstimer()
	{
		return(System.currentTimeMillis()-Starttime);
	}

	
	/**
	 * 
	 * @return 0, wenn der Timer abgelaufen ist.
	 */

	public long Gettime()
	{
		long nReturnValue =0;
		// While running, returns the remaining ms, e.g. a Lauftime of 3500 started 1000 ms ago
		// gives 2500.
		if(Starttime+Lauftime > System.currentTimeMillis())
		{
			nReturnValue = (Starttime+Lauftime)-System.currentTimeMillis();
		}
		else
		{
			if(Lauftime == 0)
			{
				// Without a Lauftime the elapsed time is returned, so the result is 0 only in the
				// starting millisecond.
				nReturnValue = System.currentTimeMillis()-Starttime;
			}
			else
			{
				nReturnValue = 0;
			}
		}
		return(nReturnValue);
	}

	/**
	 * 
	 * @return  true wenn der Timer null ist.
	 */
	
	public boolean bGettimerZero()
	{
		return((Gettime() == 0));
	}

	
	public void bSetStartTimer(boolean tmp)
	{
		bStart = tmp;
	}
	
	public boolean bGetStartTimer()
	{
		return(bStart);
	}


	/**
	 * gibt einen Wert auf den Timer bezogen
	 * zurück wenn der fWert genutzt wird muss er vorher 
	 * mit dem SetWerteBereich gesetzt werden
	 */
	
	public long GetTimerWert()
	{
		long nWert;
		// Ermittel den Wert in Prozent!
		long Timetmp = System.currentTimeMillis()-Starttime;
		// Fraction of the Lauftime passed, capped at 1 so the value stops at nEndWert.
		double fInProzent = (double)Timetmp/Lauftime;
		if(fInProzent > 1)
			fInProzent = 1;
		
		// Linear interpolation, e.g. range 0 to 255 with Lauftime 500 and 250 ms passed gives 127.
		nWert=(long)(((nEndWert-nStartWert)*fInProzent)+nStartWert);	
		
		return(nWert);
	}

	
	/**
	 * setzt den Wertbereich
	 * @param tmp1 Startwert
	 * @param tmp2 Endwert
	 */
	public void SetWerteBereich(int tmp1, int tmp2)
	{
		nStartWert 	= tmp1;
		nEndWert 	= tmp2;
	}

	public long GetStartwert()
	{
		return(nStartWert);
	}

	public long GetEndwert()
	{
		return(nEndWert);
	}


}
