package qualedor.bilderbookangelrabbits;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device display: Robolectric's own holder gives no canvas, this one gives a
 * canvas over a 1280x800 bitmap and can announce that the surface was created or destroyed.
 */
@Implements(SurfaceView.class)
public class ShadowAnzeige extends ShadowSurfaceView {

	public final Anzeige holder = new Anzeige();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static class Anzeige extends FakeSurfaceHolder {
		public final Bitmap Bild = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		public volatile int nFrames = 0;

		@Override
		public Canvas lockCanvas() {
			return new Canvas(Bild);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			nFrames++;
		}

		public void Erzeugt() {
			for (SurfaceHolder.Callback tmp : getCallbacks()) tmp.surfaceCreated(this);
		}

		public void Zerstoert() {
			for (SurfaceHolder.Callback tmp : getCallbacks()) tmp.surfaceDestroyed(this);
		}
	}
}
