/*
 * Holds typed references to the views of the fragment_chat layout: a LinearLayout root with a
 * toolbar, the Epoxy list of messages, a loading progress bar, and an error container with its
 * text and retry button. inflate inflates the layout detached, adds it to the parent when asked,
 * and hands the root to bind. bind resolves all six children by id in a fixed order and builds the
 * holder only if each one is found.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.chat.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final EpoxyRecyclerView rvMessages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so instances come only from bind, which supplies every view non-null.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry, @NonNull LinearLayout containerError, @NonNull ProgressBar pbLoading, @NonNull EpoxyRecyclerView rvMessages, @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.pbLoading = pbLoading;
    this.rvMessages = rvMessages;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; attaching
    // afterwards with addView keeps bind working on that root.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if pbLoading and tvError were both
      // absent, id would hold R.id.pbLoading and the exception would name it.
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.containerError;
      LinearLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      EpoxyRecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentChatBinding((LinearLayout) rootView, btnRetry, containerError, pbLoading, rvMessages, toolbar, tvError);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message ends
    // with the name of the missing view, such as its id/rvMessages entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
