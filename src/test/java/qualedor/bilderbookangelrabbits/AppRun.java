package qualedor.bilderbookangelrabbits;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part (Robolectric stands in for Android) and writes what the display
 * shows to target/screens/ once a second. Run it by name: mvn -B test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnzeige.class)
public class AppRun {

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(tmp -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		ShadowAnzeige.Anzeige anzeige = ((ShadowAnzeige) Shadow.extract(content.getChildAt(0))).holder;
		anzeige.Erzeugt();

		File dir = new File("target/screens");
		dir.mkdirs();
		for (int i = 1; i <= 12; i++) {
			Thread.sleep(1000);
			Bitmap tmp;
			synchronized (anzeige) {
				tmp = anzeige.Bild.copy(Bitmap.Config.ARGB_8888, false);
			}
			try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("screen%02d.png", i)))) {
				tmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		controller.pause();
	}
}
