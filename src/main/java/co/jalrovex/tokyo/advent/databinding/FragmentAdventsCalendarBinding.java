/*
 * Ties the advent calendar screen layout to typed fields: inflate creates the views and passes the
 * root to bind, which finds the progress bar, the Epoxy calendar list and the toolbar by id. The
 * holder is built only after all three are found; otherwise bind throws with the missing view's
 * resource name.
 */
package co.jalrovex.tokyo.advent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.advent.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds the id-bearing views of fragment_advents_calendar.xml; bind checks every lookup, so all fields are non-null.
 */
public final class FragmentAdventsCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView rvCalendar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAdventsCalendarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView rvCalendar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCalendar = rvCalendar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root's layout_ attributes are dropped for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdventsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the returned view is the layout root that bind
    // inspects.
    View root = inflater.inflate(R.layout.fragment_advents_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdventsCalendarBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    // Lookups go progressBar, rvCalendar, toolbar; a missing rvCalendar, for instance, breaks out
    // with id still set to it.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      EpoxyRecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentAdventsCalendarBinding((LinearLayout) rootView, progressBar, rvCalendar, toolbar);
    }
    // getResourceName gives the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
