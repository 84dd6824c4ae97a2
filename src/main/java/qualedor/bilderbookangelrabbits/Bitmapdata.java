/*
 * Plain holder pairing a bitmap with an id, a count and a density.
 */
package qualedor.bilderbookangelrabbits;

import android.graphics.Bitmap;

class Bitmapdata {
    public Bitmap bmp;
    public int nID;
    public int nCount;
    public float fdensity;
}
