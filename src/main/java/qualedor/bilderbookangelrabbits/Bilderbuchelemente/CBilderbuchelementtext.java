/*
 * A text element drawn either as one line centred on x, or wrapped word by word to the width of
 * drawSpace over a translucent white background. Fades read the value of a CTimer set to the range
 * 255 to 0 or 0 to 255 as the alpha, and a fade-out that reaches 0 hides the element.
 * SetXYwithSize needs SetString and Setsize called first, because it wraps the text to size the
 * background. SetMultilineText chooses the mode and the text alignment.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import qualedor.bilderbookangelrabbits.CTimer;
import qualedor.bilderbookangelrabbits.GameView;

public class CBilderbuchelementtext extends CBilderbuchelement implements CBilderSuper {

    Paint paint = new Paint();

    int x;
    int y;
    String text;

    int Alpha = 255;
    /**
     * Size drives the line metrics and the background top. Only Setsize also puts it into paint,
     * so a paint passed to SetPaintText may use a different size.
     */
    int Size = 10;

    boolean bFadeout = false;
    boolean bFadein = false;

    boolean bShadow = false;

    boolean bMultilineText = false;
    Rect drawSpace;
    int size;
    boolean bBackgroundBord=true;
    Paint paintBackgroundBord = new Paint();
    Rect BackgroundBord;

    CTimer Timer;

    public CBilderbuchelementtext(GameView theGameViewtmp) {
        super(theGameViewtmp);
        theGameView = theGameViewtmp;

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        paint.setFakeBoldText(false);
        paint.setTextAlign(Paint.Align.CENTER);

        Timer = new CTimer();

        // Background rectangle used until SetXYwithSize sizes it to the wrapped text.
        BackgroundBord = new Rect(0, 0,100,100);
        paintBackgroundBord.setColor(Color.WHITE);
        paintBackgroundBord.setStyle(Paint.Style.FILL);
        paintBackgroundBord.setAlpha(150);
    }

    /**
     * Replaces the paint object, and later setters then change the new one.
     */
    public void SetPaintText(Paint painttmp) {
        paint = painttmp;
    }

    public void Setsize(int Size) {

        paint.setTextSize(Size);
        this.Size = Size;

    }

    public void SetColor(int Colortmp) {

        paint.setColor(Colortmp);

    }

    public void SetAlpha(int tmp) {

        // The background takes the same alpha, replacing its starting value of 150.
        paint.setAlpha(tmp);
        paintBackgroundBord.setAlpha(tmp);

    }


    public void SetShadow(boolean tmp) {

        bShadow = tmp;

    }


    public void SetString(String tmp) {
        this.text = tmp;
    }

    public void SetXY(int X_tmp, int Y_tmp) {
        this.x = X_tmp;
        this.y = Y_tmp;
    }

    public void SetXYwithSize(int X_tmp, int Y_tmp, int w, int h) {
        this.x = X_tmp;
        this.y = Y_tmp;
        // Rect takes left, top, right and bottom, so w and h are right and bottom coordinates.
        // With x = 50 and w = 350, lines wrap at 300 px.
        this.drawSpace = new Rect(x, y, w,h);
        // Provisional rectangle. CallMultilineText overwrites all four sides right after.
        this.BackgroundBord= new Rect(x-5, y-Size-5, w+5,h+5);

        CallMultilineText(this.text, x, y, paint, Size, drawSpace);
    }

    public void SetBackgroundBord(boolean tmp) {
        bBackgroundBord=tmp;
    }

    /**
     * Sets visible again, so a text hidden by an earlier fade can fade once more.
     */
    public void StartFadeOut (int millisec) {
        Timer.SetWerteBereich(255,0);
        Timer.Starttimer(millisec);
        visible=true;
        bFadeout = true;
    }

    public void StartFadeIn (int millisec) {
        Timer.SetWerteBereich(0,255);
        Timer.Starttimer(millisec);
        visible=true;
        // StartFadeOut does not clear bFadein. If both flags are set, both branches read the same
        // Timer value, so the alpha is the same.
        bFadeout = false;
        bFadein = true;
    }



    public void SetMultilineText(boolean tmp) {

        this.bMultilineText = tmp;
        // drawSpace defaults to a width of 100 if SetXYwithSize has not run.
        if (drawSpace == null) drawSpace = new Rect(0, 0, 100, 100);
        if (tmp) {
            // Wrapped lines start at x, while a single line is centred on x.
            paint.setTextAlign(Paint.Align.LEFT);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
        }


    }

    /**
     * Zeichnet das Element
     *
     * @param canvas Zeichenfläche
     */
    public void draw(Canvas canvas) {

        if (visible) {
            if (bMultilineText) {
                drawMultilineText(canvas);

            } else {

                drawNormal(canvas);
            }
        }


    }

    public void drawNormal(Canvas canvas) {
        if (visible) {


            if (bFadeout) {

                int Wert = (int) Timer.GetTimerWert();
                paint.setAlpha(Wert);
                // Hidden once the value reaches 0, and it stays hidden until a StartFade call or
                // SetVisible.
                if (Wert == 0) visible = false;

            }

            if (bFadein) {

                paint.setAlpha((int) Timer.GetTimerWert());

            }

            if (bShadow) {
                // The shadow is drawn first, 2 px down and right at half alpha, so the text covers
                // it. The alpha is then restored.
                int SaveAlpha = paint.getAlpha();
                paint.setAlpha(SaveAlpha / 2);
                canvas.drawText(text, x + 2, y + 2, paint);
                paint.setAlpha(SaveAlpha);
            }
            canvas.drawText(text, x, y, paint);
        }
    }

    public void drawMultilineText(Canvas canvas) {
        if (visible) {


            if (bFadeout) {

                int Wert = (int) Timer.GetTimerWert();
                paint.setAlpha(Wert);

                // The background follows the fade only below 150, the alpha the constructor gives
                // it. A value of 200 therefore leaves the background as it was.
                if (Wert < 150) {
                    paintBackgroundBord.setAlpha(Wert);
                }
                if (Wert == 0) visible = false;

            }

            if (bFadein) {

                int Wert = (int) Timer.GetTimerWert();
                paint.setAlpha(Wert);
                if (Wert < 150) {
                    paintBackgroundBord.setAlpha(Wert);
                }

            }



            // The background is painted before the text so the text lies on top.
            if (bBackgroundBord) {
                canvas.drawRect(BackgroundBord, paintBackgroundBord);
            }

            drawMultilineText(text, x, y, paint, canvas, Size, drawSpace);
        }
    }

    /**
     * Wraps the text word by word into lines that fit the width of drawSpace
     * and sizes the background rectangle to the resulting text block.
     */
    private void CallMultilineText(String sourceText, int x, int y, Paint paint, int fontSize, Rect drawSpace) {
        // Runs the same wrap loop as drawMultilineText but only counts lines, so the background
        // matches the drawn text. Both loops must change together.
        String[] words = sourceText.split(" ");
        int yoffset = 0;
        String line = "";
        // Line height is 1.2 times the measured height of the whole text at fontSize.
        int lineHeight = (int) (calculateHeightFromFontSize(sourceText, fontSize) * 1.2);
        for (int i = 0; i < words.length; i++) {
            // line starts empty, so the first test is " word" and each line keeps a leading space.
            if (calculateWidthFromFontSize(line + " " + words[i], fontSize) <= drawSpace.width()) {
                line += " " + words[i];
            } else {
                // A word wider than drawSpace still gets a line of its own.
                yoffset += lineHeight;
                line = words[i];
            }
        }
        // Example: baseline y 100, lineHeight 24 and three lines (yoffset 48) give top 66 and
        // bottom 158, which leaves a 10 px margin.
        BackgroundBord.top=y-lineHeight-10;
        BackgroundBord.bottom=y+yoffset+10;
        BackgroundBord.left=x-10;
        BackgroundBord.right=drawSpace.width()+x+10;
    }

    /**
     * Draws the text word by word, starting a new line whenever the width of drawSpace would be exceeded.
     */
    private void drawMultilineText(String sourceText, int x, int y, Paint paint, Canvas canvas, int fontSize, Rect drawSpace) {

        String[] words = sourceText.split(" ");
        int yoffset = 0;
        String line = "";
        int lineHeight = (int) (calculateHeightFromFontSize(sourceText, fontSize) * 1.2);
        for (int i = 0; i < words.length; i++) {
            if (calculateWidthFromFontSize(line + " " + words[i], fontSize) <= drawSpace.width()) {
                line += " " + words[i];
            } else {
                // A line is drawn only when the next word overflows it. The last line is drawn
                // after the loop.
                canvas.drawText(line, x, y + yoffset, paint);
                yoffset += lineHeight;
                line = words[i];
            }
        }
        canvas.drawText(line, x, y + yoffset, paint);

    }

    private int calculateWidthFromFontSize(String testString, int currentSize) {
        Rect bounds = new Rect();
        // A fresh Paint with only the text size set, so the typeface and other settings of the
        // element's paint do not affect these measurements.
        Paint paint = new Paint();
        paint.setTextSize(currentSize);
        paint.getTextBounds(testString, 0, testString.length(), bounds);
        return bounds.width();
    }

    private int calculateHeightFromFontSize(String testString, int currentSize) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(currentSize);
        paint.getTextBounds(testString, 0, testString.length(), bounds);
        return bounds.height();
    }

}
