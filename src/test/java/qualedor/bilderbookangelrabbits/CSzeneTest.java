/*
 * Checks a scene that shows each graphic for its time and then fades into the next over 500 ms,
 * sampling the centre pixel after each clock step.
 */
package qualedor.bilderbookangelrabbits;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class, instrumentedPackages = "qualedor.bilderbookangelrabbits")
public class CSzeneTest {

	@Test
	public void eachElementShowsForItsTimeThenFadesIntoTheNext() throws Exception {
		CSzene szene = new CSzene(BuchHelfer.Starten().view, 200, 100, 400, 200);
		szene.AddGrafik(R.drawable.logodalama, 1000);
		szene.AddGrafik(R.drawable.logoangelrabbits, 2000);
		szene.AddGrafik(R.drawable.seite1_logoangel, 1000);
		Bitmap bmp = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// the fade starts at the first frame after an element's time is up and takes 500 ms
		int[] zeit = {0, 3500, 250, 300, 1500, 600, 550};
		int[][] farbe = {{30, 60, 150}, {30, 60, 150}, null, {170, 30, 60}, {170, 30, 60}, {170, 30, 60}, {20, 130, 130}};
		// The clock reads 0, 3500, 3750, 4050, 5550, 6150 and 6700 ms. At 3500 the first graphic
		// still shows as its fade starts, and at 3750, mid-fade, neither later colour shows. The
		// second shows from 4050, its 2000 ms has run out by 6150, and the third shows at 6700.
		for (int i = 0; i < zeit.length; i++) {
			BuchHelfer.Warten(zeit[i]);
			bmp.eraseColor(Color.WHITE);
			szene.draw_CSzene(canvas);
			int tmp = bmp.getPixel(200, 100);
			if (farbe[i] == null)
				assertFalse(BuchHelfer.Nahe(tmp, 170, 30, 60) || BuchHelfer.Nahe(tmp, 20, 130, 130));
			else
				assertTrue("step " + i, BuchHelfer.Nahe(tmp, farbe[i][0], farbe[i][1], farbe[i][2]));
		}
	}
}
