// Stand-in for TextJustify-Android's TextAlignment, which is not served here: the one value the
// app uses.
package com.bluejamesbond.text.style;

public enum TextAlignment {
    CENTER
}
