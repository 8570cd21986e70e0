// Stand-in for the unserved com.github.chrisbanes:PhotoView: hands on to uk.co.senab.photoview's
// PhotoView (com.github.chrisbanes.photoview:library 1.2.4), with only what the app uses (inflation).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
