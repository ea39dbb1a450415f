/*
 * Stand-in for a layout manager that draws the items on a circle, a renderer: here a horizontal
 * list, so that the items show and take taps. Its drawing settings are taken and not drawn.
 */
package com.leochuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CircleScaleLayoutManager extends LinearLayoutManager {
    public CircleScaleLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void b(float value) {
    }

    public void e(int value) {
    }

    public void f(int value) {
    }
}
