/*
 * Colours a slider view uses, typed by the toolkit's colour class.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColor;

public interface ColorTheme<Color> {

    /** The colour of what the mouse is over. */
    CPColor<Color> getProbing();
}
