/*
 * Snowfall drawn with one sprite: 30 flakes in two layers of 15, each laid out as 3 columns by 5
 * rows. Each flake falls a fixed number of pixels per update, sways sideways along a sine around
 * its starting x, and jumps back to y = -200 once it passes CEnumStates.nSize_Y. draw updates and
 * paints every flake in turn, so flakes only move while the element is being drawn.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.CEnumStates;
import qualedor.bilderbookangelrabbits.GameView;

class CSchnee extends CBilderbuchelement
{
    int posx[];
    int posy[];
    int posOriginalx[];
    double sin[];
    double sinadder[];
    int yadder[];
    int sinAusschlag[];
    int Frame[];

    boolean touchElement = false;
    GameView theGameView;
    boolean bShow = false;
    public CSchnee(GameView theGameViewtmp) {
        super(theGameViewtmp);
        SetVisible(false);
        theGameView = theGameViewtmp;

        // Indices 0–14 are the first layer (columns 500 px apart, falling 1 px per update, sway
        // 10–29 px, phase step under 7 degrees); indices 15–29 are the second (columns 400 px
        // apart, 2 px per update, sway 10–24 px, step under 14 degrees).
        int size = 30;
        posx =  new int[size];
        posy =  new int[size];
        posOriginalx =  new int[size];
        sin =  new double[size];
        sinadder =  new double[size];
        yadder =  new int[size];
        sinAusschlag =  new int[size];
        Frame =  new int[size];

        for (int y = 0; y < 5; y++)
        {
            for (int x = 0; x < 3; x++)
            {
                int index = x + y * 3;
                posx[index] = (x * 500) - 100;
                posOriginalx[index] = posx[index];
                // Rows start at y = -200, 0, 200, 400 and 600 in both layers.
                posy[index] = (y * 200) - 200;
                yadder[index] = 1;
                sinAusschlag[index] = (int) (Math.random() * 20) + 10;
                Frame[index] = (int) (Math.random() * 3);

                posx[index + 15] = (x * 400) - 100;
                posOriginalx[index + 15] = posx[index + 15];
                posy[index +15] = (y * 200) - 200;
                yadder[index + 15] = 2;
                sinAusschlag[index + 15] = (int) (Math.random() * 15) + 10;
                Frame[index + 15] = (int) (Math.random() * 3);

                sin[index] = 0;
                sinadder[index] = Math.random() * 7;

                sin[index + 15] = 0;
                sinadder[index + 15] = Math.random() * 14;
            }
        }
    }

    /**
     * Shifts only the first layer up by offset_y; Offsetsub(800) moves its rows from -200..600 to
     * -1000..-200.
     */
    public void Offsetsub(int offset_y) {
        for (int y = 0; y < 5; y++)
        {
            for (int x = 0; x < 3; x++)
            {
                int index = x + y * 3;
                posy[index] = posy[index] -offset_y;
            }
        }
    }
    public void Logic(int index) {
        sin[index] = sin[index] + sinadder[index];
        // sin holds a phase in degrees; with a step of 3 it reaches 90 after 30 updates, where the
        // sideways offset equals the full sinAusschlag.
        double y = Math.toRadians(sin[index]);
        posx[index] = posOriginalx[index] + ((int)(Math.sin(y)  *  sinAusschlag[index]));
        posy[index] = posy[index] + yadder[index];
                    if (posy[index] > CEnumStates.nSize_Y) {
                        posy[index] = -200;
                    }
    }

    public void draw(Canvas canvas)
    {
        for (int y = 0; y < 5; y++)
        {
            for (int x = 0; x < 3; x++)
            {
                int index = x + y * 3;
                Logic(index);
                Bild.SetXY(posx[index],  posy[index]);
                Bild.SetFrame(Frame[index]);
                Bild.draw(canvas);

                Logic(index + 15);
                Bild.SetXY(posx[index + 15],  posy[index + 15]);
                Bild.SetFrame(Frame[index + 15]);
                Bild.draw(canvas);

            }
        }




    }
}
