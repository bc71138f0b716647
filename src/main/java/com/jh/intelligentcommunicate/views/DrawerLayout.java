/*
 * Subclasses the AndroidX DrawerLayout without adding behaviour; the one- and two-argument
 * constructors chain to the three-argument one with null attributes and a default style of 0.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

  public DrawerLayout(Context context) {
    this(context, null);
  }

  public DrawerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
