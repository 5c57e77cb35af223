// Stand-in for androidx.viewbinding (not served by Maven Central): what a view binding is.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
