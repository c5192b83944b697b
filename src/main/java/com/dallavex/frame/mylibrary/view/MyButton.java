/*
 * A plain Button subclass that offers only the constructor used when inflating from XML.
 */
package com.dallavex.frame.mylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MyButton extends Button {
    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
