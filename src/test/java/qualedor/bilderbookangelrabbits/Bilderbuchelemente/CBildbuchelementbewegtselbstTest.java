/*
 * Checks that a self-moving element keeps its start position until Start, then walks its line by
 * elapsed time, and stays where it is after End. Time moves only through BuchHelfer.Warten on
 * Robolectric's clock, and each draw updates the Position that the asserts read.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qualedor.bilderbookangelrabbits.BuchHelfer;
import qualedor.bilderbookangelrabbits.R;
import qualedor.bilderbookangelrabbits.ShadowAnzeige;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class CBildbuchelementbewegtselbstTest {

	@Test
	public void movesOnlyBetweenStartAndEnd() throws Exception {
		CBildbuchelementbewegtselbst teil = new CBildbuchelementbewegtselbst(BuchHelfer.Starten().view);
		teil.SetBilderbuchelementgrafik(R.drawable.seite3_ball);
		teil.Set_pos(100, 100);
		teil.Set_Endpos(300, 100);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

		BuchHelfer.Warten(300);
		teil.draw(canvas);
		assertEquals(100, teil.Position.x);
		teil.Start(1000);
		BuchHelfer.Warten(250);
		teil.draw(canvas);
		// Start(1000) on the line from 100 to 300: after 250 ms a quarter of the 200 px is
		// covered, so x = 100 + 50 = 150.
		assertEquals(150, teil.Position.x);
		teil.End();
		BuchHelfer.Warten(250);
		teil.draw(canvas);
		assertEquals(150, teil.Position.x);
	}
}
