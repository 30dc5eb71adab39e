// Stand-in for androidx.core's AccessibilityViewCommand (R8 name l0.j_2; core 1.1+, the served core 1.0.0 lacks it):
// perform (R8 name a) and its CommandArguments (a_2), type only.
package l0;

import android.view.View;

public interface j_2 {
    boolean a(View view, a_2 arguments);

    abstract class a_2 {
    }
}
