// Stand-in for TextJustify-Android's DocumentView, which is not served here: a plain TextView
// with the members the app calls.
package com.bluejamesbond.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DocumentView extends TextView {

    private final DocumentLayoutParams documentLayoutParams = new DocumentLayoutParams();

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentLayoutParams getDocumentLayoutParams() {
        return documentLayoutParams;
    }

    public class DocumentLayoutParams {
        // Qualified: inside a View, TextAlignment names View's own annotation.
        public void setTextAlignment(com.bluejamesbond.text.style.TextAlignment alignment) {
            if (alignment == com.bluejamesbond.text.style.TextAlignment.CENTER) {
                setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
    }
}
