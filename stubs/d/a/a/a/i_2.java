/* Stand-in for the adapter library's item tap listener (see BGARecyclerViewAdapter). */
package d.a.a.a;

import android.view.View;
import android.view.ViewGroup;

public interface i_2 {
    void a(ViewGroup parent, View itemView, int position);
}
