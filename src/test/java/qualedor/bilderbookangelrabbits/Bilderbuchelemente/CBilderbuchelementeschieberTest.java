/*
 * Tests the slider element and holds the Touch helper that the other element tests import to send
 * one touch straight to an element.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qualedor.bilderbookangelrabbits.BuchHelfer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.R;
import qualedor.bilderbookangelrabbits.ShadowAnzeige;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class)
public class CBilderbuchelementeschieberTest {

	/**
	 * Builds a MotionEvent at (x, y) with down time and event time 0, hands it with the same point
	 * to RunGameTouchEvent, and recycles it once the element returns.
	 */
	static void Touch(CBilderbuchelement element, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		element.RunGameTouchEvent(event, new Point(x, y));
		event.recycle();
	}

	@Test
	public void dragAlongTheLineMovesTheListenersByTheSameShare() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		CBilderbuchelementeschieber schieber = new CBilderbuchelementeschieber(view);
		schieber.SetBilderbuchelementgrafik(R.drawable.seite3_ball);
		schieber.Set_pos(100, 100);
		schieber.Set_Endpos(300, 100);
		CBildbuchelementbewegt folger = new CBildbuchelementbewegt(view);
		folger.Set_pos(0, 0);
		folger.Set_Endpos(0, 400);
		folger.SetListener(schieber);

		Touch(schieber, MotionEvent.ACTION_DOWN, 150, 150);
		// steps under 5 px add up and move the slider by the finger's way, no more
		Touch(schieber, MotionEvent.ACTION_MOVE, 153, 150);
		Touch(schieber, MotionEvent.ACTION_MOVE, 156, 150);
		assertEquals(106, schieber.Position.x);
		// Two 3 px steps give 6 px of the 200 px line, which is 3 percent, so the listener on its
		// 400 px line moves 12.
		assertEquals(12, folger.Position.y);
		Touch(schieber, MotionEvent.ACTION_MOVE, 200, 150);
		assertEquals(150, schieber.Position.x);
		// At 50 px, a quarter of the line, the listener stands at 100 of 400.
		assertEquals(100, folger.Position.y);

		// a move before the start of the line is dropped
		Touch(schieber, MotionEvent.ACTION_MOVE, 100, 150);
		// The finger at 100 is 50 px left of where the drag began and would put the slider before
		// x 100. The move is ignored, and both stay.
		assertEquals(150, schieber.Position.x);
		assertEquals(100, folger.Position.y);

		// a move off the slider does nothing
		Touch(schieber, MotionEvent.ACTION_MOVE, 700, 150);
		assertEquals(150, schieber.Position.x);
	}
}
