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
public class Sprite2DTest {

	private final Bitmap bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(bmp);

	private int Zeichnen(Sprite2D sprite, int x, int y) {
		bmp.eraseColor(Color.TRANSPARENT);
		sprite.draw(canvas);
		return bmp.getPixel(x, y);
	}

	@Test
	public void sheetIsCutIntoFramesAndOnlyTheCurrentOneIsDrawn() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D sterne = new Sprite2D(view, R.drawable.seite8_star);
		sterne.SetSpriteDimensioninPixel(25, 25);
		assertEquals(5, sterne.GetAnzFrames());
		sterne.SetXY(10, 10);
		sterne.SetFrame(3);
		assertTrue(BuchHelfer.Nahe(Zeichnen(sterne, 22, 22), 250, 140, 0));
		assertEquals(0, Color.alpha(bmp.getPixel(47, 22)));
		sterne.SetFrame(0);
		assertTrue(BuchHelfer.Nahe(Zeichnen(sterne, 22, 22), 250, 200, 0));

		// a looping animation bounces at its last frame
		sterne.SetAnimation(0, -1, true);
		sterne.SetTimeproFrame(10);
		sterne.SetStartAnimation(true);
		int[] frames = new int[7];
		for (int i = 0; i < frames.length; i++) {
			BuchHelfer.Warten(11);
			Zeichnen(sterne, 0, 0);
			frames[i] = sterne.GetFrame();
		}
		assertArrayEquals(new int[] {1, 2, 3, 4, 4, 3, 2}, frames);
	}

	@Test
	public void touchAndCollisionBoundsAreInclusive() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D ball = new Sprite2D(view, R.drawable.seite3_ball);
		ball.SetXY(100, 100);
		assertTrue(ball.TouchEventTest(new Point(100, 100)));
		assertTrue(ball.TouchEventTest(new Point(280, 280)));
		assertFalse(ball.TouchEventTest(new Point(281, 200)));
		assertFalse(ball.TouchEventTest(new Point(200, 99)));
		assertTrue(ball.TouchEventTestSkaliert(new Point(360, 360), 2.0));
		assertTrue(ball.CheckCollisionPoint(280, 100));

		Sprite2D kopf = new Sprite2D(view, R.drawable.seite8_hasekopf);
		kopf.SetXY(279, 100);
		assertTrue(ball.CheckRectangleCollision(kopf));
		kopf.SetXY(280, 100);
		assertFalse(ball.CheckRectangleCollision(kopf));
	}

	@Test
	public void alphaAnimationStepsClampsAndTurns() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D ball = new Sprite2D(view, R.drawable.seite3_ball);
		ball.SetAlphaAnimation(0, 255, false, 1, 100);
		ball.SetStartAnimation_alpha(true);
		int[] alpha = new int[4];
		for (int i = 0; i < alpha.length; i++) {
			BuchHelfer.Warten(2);
			alpha[i] = Color.alpha(Zeichnen(ball, 90, 90));
		}
		assertArrayEquals(new int[] {100, 200, 255, 255}, alpha);
		assertFalse(ball.GetAnimationRun_alpha());

		// a looping fade turns down at its end, a plain one going down stops at its start
		ball.SetAlphaAnimation(0, 255, true, 1, 100);
		ball.SetStartAnimation_alpha(true);
		for (int i = 0; i < alpha.length; i++) {
			BuchHelfer.Warten(2);
			alpha[i] = Color.alpha(Zeichnen(ball, 90, 90));
		}
		assertArrayEquals(new int[] {100, 200, 155, 55}, alpha);
		// no step without time passing
		assertEquals(55, Color.alpha(Zeichnen(ball, 90, 90)));
		ball.SetAlphaAnimation(0, 255, false, 1, 100);
		ball.SetbAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);
		ball.SetStartAnimation_alpha(true);
		for (int i = 0; i < alpha.length; i++) {
			BuchHelfer.Warten(2);
			alpha[i] = Color.alpha(Zeichnen(ball, 90, 90));
		}
		assertArrayEquals(new int[] {155, 55, 0, 0}, alpha);
	}
}
