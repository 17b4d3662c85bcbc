/*
 * Builds on FiltersHeaderEpoxyModel with chainable setters for the reset click callback, the reset
 * button's visibility, ids, layout and span size. It also adds four optional listeners that fire
 * around bind, unbind and visibility events. Each content and listener setter calls onMutation
 * first, then returns this so calls can be chained. Equality and hashCode count the listeners and
 * the callback only by whether they are set, while the visibility flag is compared by value. A
 * controller therefore sees a change when a listener is added or removed or the flag flips, but
 * not when one lambda is swapped for another.
 */
package co.jalrovex.tokyo.catalog.ui.filters.adapter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FiltersHeaderEpoxyModel_ extends FiltersHeaderEpoxyModel implements GeneratedModel<FiltersHeaderHolder>, FiltersHeaderEpoxyModelBuilder {
    /**
     * Each listener field stays null until its onBind, onUnbind or visibility setter stores one;
     * every dispatch site checks for null before calling, and reset clears all four.
     */
    private OnModelBoundListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first; addWithDebugValidation then records the model's
        // state, so handlePreBind and handlePostBind have something to compare against later.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FiltersHeaderHolder object, final int position) {
        // Runs before the holder is bound; if the model's state no longer matches what it was when
        // added, this check reports the given message along with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FiltersHeaderHolder object, int position) {
        // The bound listener runs after binding, and the state is checked again afterwards, so a
        // change made by bind code or by the listener is reported with the second message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FiltersHeaderEpoxyModel_ onBind(
            OnModelBoundListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> listener) {
        // onMutation comes before the assignment so the library can object to changing a model
        // that is already part of a controller's list; the same order is kept in every listener
        // and property setter here.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FiltersHeaderHolder object) {
        // The superclass unbinds first, and only then is the unbound listener told, so it sees the
        // holder after the base cleanup has run.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FiltersHeaderEpoxyModel_ onUnbind(
            OnModelUnboundListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final FiltersHeaderHolder object) {
        // Unlike unbind, the listener is notified before the superclass handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FiltersHeaderEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final FiltersHeaderHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FiltersHeaderEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FiltersHeaderEpoxyModel_, FiltersHeaderHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ resetClickListener(Function0<Unit> resetClickListener) {
        onMutation();
        this.resetClickListener = resetClickListener;
        return this;
    }

    /**
     * Returns whatever callback was last stored, or null after reset.
     */
    public Function0<Unit> resetClickListener() {
        return this.resetClickListener;
    }

    @Override
    public FiltersHeaderEpoxyModel_ isResetButtonVisible(boolean isResetButtonVisible) {
        onMutation();
        super.setResetButtonVisible(isResetButtonVisible);
        return this;
    }

    @Override
    public boolean isResetButtonVisible() {
        return super.isResetButtonVisible();
    }

    @Override
    public FiltersHeaderEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FiltersHeaderEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * All listeners and the reset callback become null and the button visibility becomes false
     * before the superclass resets its own state.
     */
    @Override
    public FiltersHeaderEpoxyModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.resetClickListener = null;
        super.setResetButtonVisible(false);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FiltersHeaderEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        FiltersHeaderEpoxyModel_ that = (FiltersHeaderEpoxyModel_) o;
        // Listeners and the reset callback are compared only by presence: two models holding
        // different non-null lambdas are still equal, so replacing a callback alone never counts
        // as a content change.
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
        if ((resetClickListener == null) != (that.resetClickListener == null)) {
            return false;
        }
        if (isResetButtonVisible() != that.isResetButtonVisible()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag is folded in with the usual multiply-by-31 step; for example, a superclass
        // hash of 0 with only the bound listener set gives 31^5 = 28629151, and setting
        // isResetButtonVisible to true makes it 28629152.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (resetClickListener != null ? 1 : 0);
        result = 31 * result + (isResetButtonVisible() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the visibility flag and leaves out the listeners and the callback, then
        // appends the superclass's own text.
        return "FiltersHeaderEpoxyModel_{" +
                "isResetButtonVisible=" + isResetButtonVisible() +
                "}" + super.toString();
    }
}
