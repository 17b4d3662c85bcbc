/*
 * Holds typed references to the views of the fragment_tracking layout: a LinearLayout root with a
 * toolbar and a Yandex MapKit MapView. inflate inflates the layout detached, adds it to a parent
 * only when asked, and then calls bind. bind finds the map view and the toolbar by id and builds
 * the holder, or throws, naming the view it could not find.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.chat.R;
import com.yandex.mapkit.mapview.MapView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTrackingBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root, which is what bind expects; the
    // view is added to the parent separately.
    View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The map view is looked up first, so if both views are absent the error names mapView.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new FragmentTrackingBinding((LinearLayout) rootView, mapView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
