/*
 * Base page of the picture book: keeps the page's elements in a list, sorts it once in Init, and
 * hands every touch event and every draw call to each element, walking the list from last to
 * first. Subclasses create their elements, add them with AddBilderbuchelement and then call Init
 * so the sort sees them all; DeInit empties the list again. Pages signal through the umblättern
 * flag when the reader may turn on, and all pages share one static sound manager.
 */
package qualedor.bilderbookangelrabbits.BuchSeiten;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import qualedor.bilderbookangelrabbits.Bilderbuchelemente.CBilderbuchelement;
import qualedor.bilderbookangelrabbits.CSoundManager;
import qualedor.bilderbookangelrabbits.GameView;
import qualedor.bilderbookangelrabbits.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class CBuchseiten
{
    /**
     * Static, so every page shares the one manager that the first InitSound creates; playSound and
     * StopSound do nothing while it is still null.
     */
    static CSoundManager Sounds = null;
    boolean b_Visible;
    public GameView theGameView;
    boolean b_Init;
    Paint paint;
    boolean aktivePage;
    /**
     * Reset to false by Init; a subclass sets it true once the page may be turned, and callers
     * read it back through Get_Umblattern.
     */
    boolean umblättern;

    public CBuchseiten(GameView theGameViewtmp) {
        b_Visible = false;
        b_Init = false;
        aktivePage = false;
        umblättern = false;
        theGameView = theGameViewtmp;
    }

    public void SetAktivePage(boolean tmp) {
        aktivePage = tmp;
    }

    public boolean GetAktivePage() {
        return aktivePage;
    }


    public void Init() {
        paint = new Paint();
        paint.setColor(0xFF000000);
        Sort();
        b_Init = true;
        umblättern = false;
        InitSound();
    }

    public void InitSound() {
        if (Sounds == null) Sounds = new CSoundManager();
    }
    public void playSound(int number) {
        if (Sounds != null)Sounds.PlaySound(number);
    }
    public void StopSound() {
        if (Sounds != null)Sounds.Stopall();
    }

    /**
     * Removes the element at index 0 until the list is empty, so a later Init starts from an empty
     * list.
     */
    public void DeInit() {
        while(Bilderbuchelemente.size()>0) Bilderbuchelemente.remove(0);
        b_Init = false;
    }

    public boolean Get_Init() {
        return b_Init;
    }

    public boolean Get_Umblattern() {
        return umblättern;
    }

    public void Set_Umblattern(boolean tmp) {
        umblättern = tmp;
    }


    public void Set_Visible(boolean tmp) {
        b_Visible = tmp;
    }


    private List<CBilderbuchelement> Bilderbuchelemente = new ArrayList<CBilderbuchelement>();
    void AddBilderbuchelement(CBilderbuchelement tmp) {
        this.Bilderbuchelemente.add(tmp);
    }

    //Elemente automatisch nach Ebene sortieren
    public void Sort() {
        Collections.sort(Bilderbuchelemente, new CBilderbuchelement(theGameView));
    }

    public void RunGameTouchEvent(MotionEvent event, Point p){
        // Starts after the last element and steps backwards, so the element at the end of the
        // sorted list gets the event first.
        ListIterator<CBilderbuchelement> it = this.Bilderbuchelemente.listIterator(this.Bilderbuchelemente.size());
        while (it.hasPrevious())
        {
            it.previous().RunGameTouchEvent(event,p);
        }
    }

    public void draw(Canvas canvas)  {
        // Nothing is drawn until Set_Visible(true); drawing runs from the back of the list to the
        // front, so the element at index 0 is painted last and ends up on top.
        if (b_Visible) {
            ListIterator<CBilderbuchelement> it = this.Bilderbuchelemente.listIterator(this.Bilderbuchelemente.size());
            while (it.hasPrevious()) {
                it.previous().draw(canvas);
            }
        }
    }
}
