/* Stand-in for the adapter library's item-child tap listener (see BGARecyclerViewAdapter). */
package d.a.a.a;

import android.view.View;
import android.view.ViewGroup;

public interface e_2 {
    void b(ViewGroup parent, View childView, int position);
}
