// Stand-in for androidx.viewbinding.ViewBinding (the registry serves no artifact for it): the
// interface that the generated view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
