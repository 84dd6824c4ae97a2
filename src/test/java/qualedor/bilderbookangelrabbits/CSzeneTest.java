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
	public void afterEachSwitchTheCurrentElementFadesIntoTheNext() throws Exception {
		CSzene szene = new CSzene(BuchHelfer.Starten().view, 200, 100, 400, 200);
		szene.AddGrafik(R.drawable.logodalama, 1000);
		szene.AddGrafik(R.drawable.logoangelrabbits, 1000);
		szene.AddGrafik(R.drawable.seite1_logoangel, 1000);
		Bitmap bmp = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		int[] zeit = {0, 3500, 250, 300, 500, 600};
		int[][] farbe = {{30, 60, 150}, {170, 30, 60}, null, {20, 130, 130}, {20, 130, 130}, {30, 60, 150}};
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
