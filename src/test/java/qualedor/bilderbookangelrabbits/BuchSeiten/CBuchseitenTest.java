/*
 * Checks that a page draws nothing until Set_Visible(true) and then stacks its elements by level,
 * not by the order they were added. Three images are placed at (0, 0) with levels 5, 1 and 3, so
 * each sampled pixel shows the highest-level image covering it.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.BuchHelfer;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.R;
import qualedor.bilderbookangelrabbits.ShadowAnzeige;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class)
public class CBuchseitenTest {

	private static CBilderbuchelement Element(GameView view, int nID, int nLevel) {
		CBilderbuchelement tmp = new CBilderbuchelement(view);
		tmp.SetBilderbuchelementgrafik(nID);
		tmp.Set_pos(0, 0);
		tmp.SetLevel(nLevel);
		return tmp;
	}

	@Test
	public void higherLevelsAreDrawnOnTopAndOnlyWhileVisible() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		CBuchseiten seite = new CBuchseiten(view);
		seite.AddBilderbuchelement(Element(view, R.drawable.seite3_ball, 5));
		seite.AddBilderbuchelement(Element(view, R.drawable.seite1, 1));
		seite.AddBilderbuchelement(Element(view, R.drawable.seite8_hasekopf, 3));
		// Init is called once, after all elements are added and before any draw.
		seite.Init();
		Bitmap bmp = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		seite.draw(canvas);
		// While the page is not visible the bitmap stays fully transparent, so the pixel reads 0.
		assertEquals(0, bmp.getPixel(600, 600));

		seite.Set_Visible(true);
		seite.draw(canvas);
		assertTrue(BuchHelfer.Nahe(bmp.getPixel(90, 90), 150, 170, 200));
		assertTrue(BuchHelfer.Nahe(bmp.getPixel(250, 250), 150, 110, 80));
		assertTrue(BuchHelfer.Nahe(bmp.getPixel(600, 600), 200, 225, 250));
	}
}
