/*
 * Callbacks that one picture-book element uses to push a pixel offset, a path fraction or a
 * show/hide flag to another.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

//-------------------------------------------------------------------------------------------------------
public interface CBilderSuper {
	void NewXYListener(int offset_x,int offset_y);
	void Vector_f_Listener(float Vector_f);
	void NewShowHideListener(boolean bShow);
}
