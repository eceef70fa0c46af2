// Stand-in for androidx.viewbinding:viewbinding, which no registry reachable here serves: the
// interface that the generated binding classes in mod.grave.stone.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
