/* Stand-in for the circle layout's snap helper (see CircleScaleLayoutManager): snaps the nearest item to the centre. */
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
