/*
 * Source of positions that CButton polls on each draw, with start/stop control.
 */
package qualedor.bilderbookangelrabbits;

public interface CPointArray {
	
	public  void Start();
	public  void End();
	public boolean isRunning();
	public Point GetPos();
}
