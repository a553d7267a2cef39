// Stand-in for androidx.viewbinding (an AAR Maven cannot put on a class path): the binding interface only.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
