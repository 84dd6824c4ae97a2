/*
 * One slideshow entry: a sprite or a text, with display time and text size.
 */
package qualedor.bilderbookangelrabbits;

/**
 * CSzeneElement == CSzene::CSzeneElement
 */
class CSzeneElement
{
	Sprite2D 		grGrafik	= null;
	String 			str_Text	= null;
	int 			nTime;
	int 			nStringSize;
	
}
