/*
 * Animated position that moves linearly between two points under a CTimer. GetPos maps the ratio
 * of the timer's value to Playtime onto the line from PositionEnd back to PositionStart. It stops
 * running once the timer reads 0.
 */
package qualedor.bilderbookangelrabbits;

public class CLinearVectorCPointArray implements CPointArray {

	
	CTimer Timer=new CTimer();
	boolean isRunning=false;
    Point Position=new Point();
    Point PositionStart=new Point();
    Point PositionEnd=new Point();
    
    /**
     * Duration in milliseconds handed to the timer in Start; SetTime must be called before Start
     * to take effect.
     */
    long Playtime=1000;
    
	public void Start()
	{
        isRunning=true;
        Timer.Starttimer(Playtime);
        
	}
	
	public void End()
	{
		isRunning=false;
	}
	public boolean isRunning()
	{
		return isRunning;
	}
    public Point GetPos()
    {
    	double fInProzent;
    	
    	long Timetmp=Timer.Gettime();
    	if (Timetmp==0)
    			isRunning=false;
    	fInProzent=(double)Timetmp/(double)Playtime;
    	
    	// Clamping keeps the point from overshooting past the start point.
    	if (fInProzent>1)
    		fInProzent=1;
    	
    	// Gives End minus (End-Start)*f, so f=1 yields Start and f=0 yields End; e.g. Start (0,0),
    	// End (100,50), f=0.25 gives (75,38), since the int cast truncates -12.5 to -12.
    	Position.x=(int) ((PositionEnd.x-PositionStart.x)*fInProzent*-1)+PositionEnd.x;
    	Position.y=(int) ((PositionEnd.y-PositionStart.y)*fInProzent*-1)+PositionEnd.y;
    	
    	
    	// The same Point instance is returned every call and overwritten on the next one.
    	return Position;
    }

    public void SetTime(long Timetmp)
    {
    	Playtime=Timetmp;
    }
    
    public void SetStartbereich(int Xtmp,int Ytmp)
    {
    	PositionStart.x=Xtmp;
    	PositionStart. y=Ytmp;
    }
    
    public void SetEndbereich(int Xtmp,int Ytmp)
    {
    	PositionEnd. x=Xtmp;
    	PositionEnd.y=Ytmp;
    }

}
