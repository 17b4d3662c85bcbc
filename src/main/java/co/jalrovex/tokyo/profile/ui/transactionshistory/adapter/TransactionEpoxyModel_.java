/*
 * Extends TransactionEpoxyModel with chainable setters that return this subtype, four optional
 * listener hooks, and value-based equals/hashCode. Every setter that changes state calls
 * onMutation first. addTo and the pre- and post-bind hooks compare the model's state against the
 * moment it was added to a controller, so a change after adding raises an error. equals and
 * hashCode look at the listeners only for whether each is set; the transaction is compared by
 * value. reset clears everything set here before handing off to the base reset.
 */
package co.jalrovex.tokyo.profile.ui.transactionshistory.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jalrovex.tokyo.profile.presentation.models.TransactionModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TransactionEpoxyModel_ extends TransactionEpoxyModel implements GeneratedModel<TransactionHolder>, TransactionEpoxyModelBuilder {
  /**
   * Each of the four listener fields is null until its setter is called, and null means that
   * callback is skipped.
   */
  private OnModelBoundListener<TransactionEpoxyModel_, TransactionHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TransactionEpoxyModel_, TransactionHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TransactionEpoxyModel_, TransactionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TransactionEpoxyModel_, TransactionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TransactionEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    // After the base add, this records the model's state so the later validate calls can detect a
    // change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final TransactionHolder object,
      final int position) {
    // Throws if anything that feeds hashCode changed between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TransactionHolder object, int position) {
    // A local copy is read once, so the null check and the call use the same reference.
    OnModelBoundListener<TransactionEpoxyModel_, TransactionHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
      }
    // Runs after the listener, so a listener that mutates the model during bind is caught with the
    // "during the bind call" message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ onBind(
      OnModelBoundListener<TransactionEpoxyModel_, TransactionHolder> listener) {
    // onMutation comes before the assignment so the base class can flag the change if the model
    // was already added. The listener setters below follow the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(@NonNull TransactionHolder object) {
    // Base unbind runs first; the listener then sees the holder after that cleanup.
    super.unbind(object);
    OnModelUnboundListener<TransactionEpoxyModel_, TransactionHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ onUnbind(
      OnModelUnboundListener<TransactionEpoxyModel_, TransactionHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull TransactionHolder object) {
    // The listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState); }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransactionEpoxyModel_, TransactionHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull TransactionHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
    // Same order as above: the listener first, then the base handling with the same four
    // measurements.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransactionEpoxyModel_, TransactionHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ transaction(TransactionModel transaction) {
    onMutation();
    // The transaction field belongs to the parent class. Setting it changes equals and hashCode,
    // which is why it goes through onMutation.
    this.transaction = transaction;
    return this;
  }

  /**
   * Plain getter with no mutation check; it returns null after reset or if no transaction was ever
   * set.
   */
  public TransactionModel transaction() {
    return transaction;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ id(long id) {
    // All id, layout, span, show and hide overloads delegate to EpoxyModel and only narrow the
    // return type so chained calls stay on TransactionEpoxyModel_.
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2Array) {
    super.id(key1, key2Array);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @NonNull
  @Override
  public TransactionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TransactionEpoxyModel_ reset() {
    // Listeners are cleared before super.reset(), so the model leaves reset with no callbacks and
    // no transaction.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.transaction = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransactionEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TransactionEpoxyModel_ that = (TransactionEpoxyModel_) o;
    // Listeners count only by whether they are set. Two models holding different bound listeners
    // still compare equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null transactions match, and a null against a non-null transaction does not.
    if (transaction != null ? !transaction.equals(that.transaction) : that.transaction != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which mirrors the presence check in equals. For example, with
    // only the bound listener set, that step contributes 1 and the other three contribute 0 before
    // the transaction hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (transaction != null ? transaction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the transaction is printed from this class. The base class's text is appended after the
    // closing brace.
    return "TransactionEpoxyModel_{"
        + "transaction=" + transaction
        + "}"
        + super.toString();
  }
}
