/*
 * Checks the turning element. It follows the finger inside a circle set by Set_Startpos and passes
 * the finger's offset from the centre on to two listeners. Drawn on its own, it blinks a second
 * image. Touches go through the shared Touch helper and time through BuchHelfer.Warten.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import static org.junit.Assert.*;
import static qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelementeschieberTest.Touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qualedor.bilderbookangelrabbits.BuchHelfer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.R;
import qualedor.bilderbookangelrabbits.ShadowAnzeige;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class CBilderbuchelementdreherTest {

	@Test
	public void followsTheFingerInsideItsCircleAndStopsAtTheRim() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		CBilderbuchelementdreher dreher = new CBilderbuchelementdreher(view);
		dreher.SetBilderbuchelementgrafik(R.drawable.seite3_ball);
		dreher.Set_Startpos(500, 400, 200);
		// Centre x 500 gives Position.x 410, the same 90 px shift as in the other drag tests.
		assertEquals(410, dreher.Position.x);
		CBildbuchelementbewegt folger = new CBildbuchelementbewegt(view);
		folger.Set_pos(0, 0);
		dreher.SetListener(folger);
		CBildbuchelementbewegt halb = new CBildbuchelementbewegt(view);
		halb.Set_pos(0, 0);
		dreher.SetXYListener(halb);
		dreher.SetOffsetMulti(1, 0.5, 0.5);

		Touch(dreher, MotionEvent.ACTION_DOWN, 500, 400);
		Touch(dreher, MotionEvent.ACTION_MOVE, 550, 400);
		assertEquals(460, dreher.Position.x);
		assertEquals(50, folger.Position.x);
		// A finger 50 px right of the centre moves the sprite to 460, the plain listener by 50 and
		// the XY listener by 50 * 0.5 = 25.
		assertEquals(25, halb.Position.x);
		// near the rim the offset is held so that the sprite's edge stays on the circle
		Touch(dreher, MotionEvent.ACTION_MOVE, 620, 400);
		// At 120 px out the offset stops at 110; with the sprite's 90 px shift that reaches the
		// 200 px radius.
		assertEquals(520, dreher.Position.x);
		assertEquals(110, folger.Position.x);
		// beyond the radius nothing moves
		Touch(dreher, MotionEvent.ACTION_MOVE, 750, 400);
		assertEquals(520, dreher.Position.x);
	}

	@Test
	public void secondImageBlinksAfterTwoIdleSeconds() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		CBilderbuchelementdreher dreher = new CBilderbuchelementdreher(view);
		dreher.SetBilderbuchelementgrafik(R.drawable.seite3_ball);
		dreher.SetBilderbuchelementgrafik2(R.drawable.seite8_hasekopf);
		dreher.Set_Startpos(200, 200, 200);
		Bitmap bmp = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		boolean[] flash = new boolean[4];
		long[] zeit = {1000, 1100, 800, 800};
		// Draws fall at 1000, 2100, 2900 and 3700 ms. Only the third shows the colour taken for
		// the blinking image, so it is off again by the fourth.
		for (int i = 0; i < zeit.length; i++) {
			BuchHelfer.Warten(zeit[i]);
			dreher.draw(canvas);
			flash[i] = BuchHelfer.Nahe(bmp.getPixel(200, 200), 150, 110, 80);
		}
		assertArrayEquals(new boolean[] {false, false, true, false}, flash);
	}
}
