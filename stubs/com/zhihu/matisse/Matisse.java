/* Stand-in for an image picker's result reader: the paths of the picked images in a result intent. */
package com.zhihu.matisse;

import android.content.Intent;

import java.util.List;

public class Matisse {
    /** The result intent's extra that holds the picked paths. */
    public static final String EXTRA_PATHS = "picked_paths";

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_PATHS);
    }
}
