// Stand-in for androidx.databinding:viewbinding (not served by a registry): the interface the generated bindings implement.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
