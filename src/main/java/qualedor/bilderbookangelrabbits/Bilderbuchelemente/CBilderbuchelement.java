/*
 * Base element of a picture book: it holds a sprite, its size, a top-left Position, a draw level,
 * a visibility flag and an optional sound manager with a default sound id. compare orders elements
 * by level. draw copies Position into the sprite and paints it only while visible. The listener
 * and touch hooks do nothing here, and the subclasses in this document override them.
 */
package qualedor.bilderbookangelrabbits.Bilderbuchelemente;

import android.graphics.Canvas;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.CEnumStates;
import qualedor.bilderbookangelrabbits.CSoundManager;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;
import qualedor.bilderbookangelrabbits.Sprite2D;

import java.util.Comparator;

public class CBilderbuchelement implements Comparator<CBilderbuchelement> {
    public Sprite2D Bild = null;
    public int width;
    public int hight = 0;
    public float fdensity = 1.0f;
    public int Level = 1;
    boolean touchElement = false;
    CSoundManager Sounds = null;
    int playsound = -1;
    boolean visible = true;
    boolean bDebug = CEnumStates.bDebug;
    public Point Position = new Point();
    GameView theGameView;


    /**
     * Orders by Level, highest first: compare(level 3, level 1) returns -1, so a sort puts the
     * level-3 element before the level-1 one. Equal levels return 0.
     */
    public int compare(CBilderbuchelement Element1, CBilderbuchelement Element2) {

        int Level1;
        int Level2;

        Level1 = Element1.GetLevel();

        Level2 = Element2.GetLevel();

        if (Level1 < Level2) {
            return 1;
        } else if (Level1 > Level2) {
            return -1;
        }
        return 0;
    }

    public CBilderbuchelement(GameView theGameViewtmp) {
        theGameView = theGameViewtmp;

    }

   public void Vector_f_Listener(float Vector_f)  {  }

    public void NewXYListener(int x, int y)  { }


    public void NewShowHideListener(boolean bShow) {
        visible=bShow;
    }

    /**
     * Builds a new sprite showing frame 0 and overwrites width and hight with the sprite's size,
     * so values set earlier through Setwidth or Sethight are lost.
     */
    public void SetBilderbuchelementgrafik(int IDtmp) {
        Bild = new Sprite2D(theGameView, IDtmp);
        this.Bild.SetFrame(0);
        this.width = Bild.GetnWidthd();
        this.hight = Bild.GetnHeightd();
    }

    public void Setwidth(int tmp) {
        width = tmp;
    }

    public void Sethight(int tmp) {
        hight = tmp;
    }

public void RunGameTouchEvent(MotionEvent event, Point ptmp) { }

    /**
     * The id stored here is the one PlaySound() and PauseSound() use. Until this is called it is
     * -1 and Sounds is null, so both calls do nothing.
     */
    public void SetSoundManager(CSoundManager tmp, int ptmp) {
        Sounds = tmp;
        playsound = ptmp;
    }

    public void PlaySound() {
        if (Sounds != null) {
            Sounds.PlaySound(playsound);
        }
    }

    public void PauseSound() {
        if (Sounds != null) {
            Sounds.PauseSound(playsound);
        }
    }

    /**
     * Plays any sound id through the same manager, ignoring the stored default.
     */
    public void PlaySound(int Number) {
        if (Sounds != null) {
            Sounds.PlaySound(Number);
        }
    }

    public void Setfdensity(float tmp) {
        fdensity = tmp;
    }

    public void SetVisible(boolean tmp) {
        visible= tmp;
    }

    public boolean GetVisible() {
        return visible;
    }

    public void Set_pos(int x, int y) {
        Position.x = x;
        Position.y = y;
    }


    public void SetLevel(int tmp) {
        Level = tmp;
    }

    public int GetLevel() {
        return Level;
    }


    Sprite2D GetSprite2D() {
        return Bild;
    }

    /**
     * Zeichnet das Element, wenn es sichtbar ist
     *
     * @param canvas Zeichenfläche
     */
    public void draw(Canvas canvas) {

        // Position is copied into the sprite on every draw, so a Set_pos call shows on the next
        // frame.
        if (visible) {
            Bild.SetXY(Position.x, Position.y);
            Bild.draw(canvas);
        }
    }


}
