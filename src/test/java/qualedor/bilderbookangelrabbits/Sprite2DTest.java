/*
 * Draws Sprite2D into a 400 x 400 bitmap and reads its pixels. The tests cover how a sheet is cut
 * into frames, how frame and alpha animations step with time, and the bounds of touch, rectangle
 * and circle hits. They also cover the release of a shared bitmap, density shrinking, and the
 * pixel tools on small 5 x 3 bitmaps. Animations advance only while the sprite is drawn, so each
 * reading waits first and then draws.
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
public class Sprite2DTest {

	/**
	 * One bitmap and its canvas are reused by every Zeichnen call of a test.
	 */
	private final Bitmap bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(bmp);

	private int Zeichnen(Sprite2D sprite, int x, int y) {
		// Clearing to transparent first keeps an earlier draw from showing through in the pixel
		// that is read.
		bmp.eraseColor(Color.TRANSPARENT);
		sprite.draw(canvas);
		return bmp.getPixel(x, y);
	}

	@Test
	public void sheetIsCutIntoFramesAndOnlyTheCurrentOneIsDrawn() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D sterne = new Sprite2D(view, R.drawable.seite8_star);
		sterne.SetSpriteDimensioninPixel(25, 25);
		// Cells of 25 x 25 pixels cut this sheet into five frames.
		assertEquals(5, sterne.GetAnzFrames());
		sterne.SetXY(10, 10);
		sterne.SetFrame(3);
		// (22,22) lies 12 px inside a sprite placed at (10,10), so it shows frame 3's colour.
		assertTrue(BuchHelfer.Nahe(Zeichnen(sterne, 22, 22), 250, 140, 0));
		// x 47 lies past 10 + 25 = 35, so only one cell of the sheet is drawn.
		assertEquals(0, Color.alpha(bmp.getPixel(47, 22)));
		sterne.SetFrame(0);
		assertTrue(BuchHelfer.Nahe(Zeichnen(sterne, 22, 22), 250, 200, 0));

		// a looping animation bounces at its last frame
		sterne.SetAnimation(0, -1, true);
		// 10 ms per frame against Warten(11) per reading gives one step per reading.
		sterne.SetTimeproFrame(10);
		sterne.SetStartAnimation(true);
		// Frames 0 to the last one (4) go up, hold 4 for one reading, then go down.
		assertArrayEquals(new int[] {1, 2, 3, 4, 4, 3, 2}, Frames(sterne, 7));
		// and, still going down, turns at its first frame; a plain one stops on its last
		sterne.SetAnimation(1, 3, true);
		// Started while still going down, the animation reaches 1, turns up to 3, holds there, and
		// holds again at 1 after coming back.
		assertArrayEquals(new int[] {1, 2, 3, 3, 2, 1, 1}, Frames(sterne, 7));
		sterne.SetAnimation(0, 2, false);
		sterne.SetStartAnimation(true);
		// A plain animation from 0 to 2 stops on 2 and stays there.
		assertArrayEquals(new int[] {1, 2, 2, 2}, Frames(sterne, 4));
	}

	/**
	 * Each reading waits 11 ms, draws the sprite so that it can advance, and records the frame it
	 * now shows.
	 */
	private int[] Frames(Sprite2D sprite, int n) {
		int[] frames = new int[n];
		for (int i = 0; i < n; i++) {
			BuchHelfer.Warten(11);
			Zeichnen(sprite, 0, 0);
			frames[i] = sprite.GetFrame();
		}
		return frames;
	}

	@Test
	public void touchAndCollisionBoundsAreInclusive() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D ball = new Sprite2D(view, R.drawable.seite3_ball);
		ball.SetXY(100, 100);
		// Both (100,100) and (280,280) hit while 281 misses, so the right edge at 280 counts as
		// inside.
		assertTrue(ball.TouchEventTest(new Point(100, 100)));
		assertTrue(ball.TouchEventTest(new Point(280, 280)));
		assertFalse(ball.TouchEventTest(new Point(281, 200)));
		assertFalse(ball.TouchEventTest(new Point(200, 99)));
		// (360,360) lies far past 280 and hits only because of the 2.0 scale.
		assertTrue(ball.TouchEventTestSkaliert(new Point(360, 360), 2.0));
		assertTrue(ball.CheckCollisionPoint(280, 100));

		Sprite2D kopf = new Sprite2D(view, R.drawable.seite8_hasekopf);
		kopf.SetXY(279, 100);
		// A head starting at x 279 overlaps the ball, and one starting at 280 does not.
		assertTrue(ball.CheckRectangleCollision(kopf));
		kopf.SetXY(280, 100);
		assertFalse(ball.CheckRectangleCollision(kopf));

		// circles sit in the middle of each sprite
		Sprite2D stern = new Sprite2D(view, R.drawable.seite8_star);
		stern.SetSpriteDimensioninPixel(25, 25);
		ball.SetXY(0, 0);
		ball.SetKollisionKreis();
		stern.SetXY(100, 100);
		assertTrue(ball.CheckCircleCollision(stern));
		stern.SetXY(185, 85);
		// Moved to (185,85), the star is clear of the ball's circle.
		assertFalse(ball.CheckCircleCollision(stern));
	}

	@Test
	public void sharedBitmapIsRecycledOnlyAfterItsLastUser() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		// Both sprites load the same resource with the shared flag, so they hold one bitmap.
		Sprite2D eins = new Sprite2D(view, R.drawable.seite8_blink, true, null);
		Sprite2D zwei = new Sprite2D(view, R.drawable.seite8_blink, true, null);
		eins.Removebmp(R.drawable.seite8_blink);
		// The first Removebmp leaves the bitmap intact while zwei still uses it.
		assertFalse(zwei.GetImage().isRecycled());
		zwei.Removebmp(R.drawable.seite8_blink);
		assertTrue(zwei.GetImage().isRecycled());
	}

	@Test
	@Config(qualifiers = "+xhdpi")
	public void bitmapSpriteIsShrunkByTheDensityAndKeptWhenALoadFails() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D rot = new Sprite2D(view, Bild(100, 60, Color.RED));
		assertTrue(rot.TouchEventTest(new Point(45, 15)));
		assertFalse(rot.TouchEventTest(new Point(75, 15)));
		// A file that fails to load leaves the red image in place, as the draw afterwards shows.
		rot.LoadSpriteFromFileStream("fehlt.png");
		assertTrue(BuchHelfer.Nahe(Zeichnen(rot, 25, 15), 255, 0, 0));
	}

	private static Bitmap Bild(int w, int h, int farbe) {
		Bitmap tmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		tmp.eraseColor(farbe);
		return tmp;
	}

	@Test
	public void pixelToolsReachEveryPixelOfTheArea() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D box = new Sprite2D(view, Bild(5, 3, Color.TRANSPARENT));
		// Alpha 255 from column 1 through column 4 reaches the last column, and column 0 stays
		// clear.
		box.MakeAlpha(1, 0, 255, 4, 3);
		Sprite2D klar = new Sprite2D(view, Bild(5, 3, Color.RED));
		klar.MakeAlphaZero();
		Bitmap pinsel = Bild(5, 3, Color.WHITE);
		pinsel.setPixel(2, 0, Color.TRANSPARENT);
		pinsel.setPixel(4, 2, Color.TRANSPARENT);
		Sprite2D maske = new Sprite2D(view, Bild(5, 3, Color.WHITE));
		// Only the two transparent pixels of the brush clear the mask, so the mask must end up
		// equal to the brush.
		maske.CopyAlphaClear(new Sprite2D(view, pinsel), 0, 0, 0, 5, 3);
		Bitmap farben = Bild(5, 3, Color.BLUE);
		farben.setPixel(3, 1, Color.RED);
		Sprite2D kopie = new Sprite2D(view, Bild(5, 3, Color.TRANSPARENT));
		// Copying through an all-white alpha source must reproduce the colour bitmap pixel for
		// pixel, including its one red pixel.
		kopie.CopyAlpha2(new Sprite2D(view, farben), new Sprite2D(view, Bild(5, 3, Color.WHITE)), 0, 0, 0, 5, 3);
		for (int x = 0; x < 5; x++)
			for (int y = 0; y < 3; y++) {
				assertEquals(x >= 1 ? 255 : 0, Color.alpha(box.GetImage().getPixel(x, y)));
				assertEquals(0, Color.alpha(klar.GetImage().getPixel(x, y)));
				assertEquals(pinsel.getPixel(x, y), maske.GetImage().getPixel(x, y));
				assertEquals(farben.getPixel(x, y), kopie.GetImage().getPixel(x, y));
			}
	}

	@Test
	public void alphaAnimationStepsClampsAndTurns() throws Exception {
		GameView view = BuchHelfer.Starten().view;
		Sprite2D ball = new Sprite2D(view, R.drawable.seite3_ball);
		// A step of 100 every 1 ms, read after waits of 2 ms: 100, 200, then 300 is clamped to 255
		// and the fade stops.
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
		// Looping, the step after 200 would pass 255, so the fade turns down and reads 155, then
		// 55.
		assertArrayEquals(new int[] {100, 200, 155, 55}, alpha);
		// no step without time passing
		assertEquals(55, Color.alpha(Zeichnen(ball, 90, 90)));
		ball.SetAlphaAnimation(0, 255, false, 1, 100);
		ball.SetnAnimationLoopUpOrDown_alpha(Sprite2D.NDOWN);
		ball.SetStartAnimation_alpha(true);
		for (int i = 0; i < alpha.length; i++) {
			BuchHelfer.Warten(2);
			alpha[i] = Color.alpha(Zeichnen(ball, 90, 90));
		}
		// Going down, the fade reads 155 and 55, then clamps at 0 and stays there.
		assertArrayEquals(new int[] {155, 55, 0, 0}, alpha);
	}
}
