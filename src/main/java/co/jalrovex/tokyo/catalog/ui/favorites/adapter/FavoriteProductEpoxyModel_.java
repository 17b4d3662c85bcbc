/*
 * A list-row model for one favorite product, built on FavoriteProductEpoxyModel, with fluent
 * setters for the product, four click callbacks and four optional lifecycle listeners. Each setter
 * calls onMutation before it writes a field, so Epoxy can check that the model may still change.
 * Once the model is added to a controller, binding checks it on both sides: handlePreBind checks
 * the state before binding, and handlePostBind runs the bound listener and then checks again.
 * equals and hashCode compare the product by value but each callback and listener only by whether
 * it is set, and reset clears every one of these fields before resetting the base.
 */
package co.jalrovex.tokyo.catalog.ui.favorites.adapter;

import co.jalrovex.tokyo.catalog.presentation.model.FavoriteProductModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FavoriteProductEpoxyModel_ extends FavoriteProductEpoxyModel implements GeneratedModel<FavoriteProductHolder>, FavoriteProductEpoxyModelBuilder {
    /**
     * Each of the four listener fields is null until its setter runs, and each callback below
     * skips a null listener.
     */
    private OnModelBoundListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class adds the model first, then the debug checks run against the model as it
        // stands once added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
            final FavoriteProductHolder object, final int position) {
        // This throws if any field that equals or hashCode uses changed after the model was added
        // to the controller, so the bound view cannot show state the diff never saw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FavoriteProductHolder object, int position) {
        // The bound listener runs before the second check, so a listener that changes this model's
        // fields while binding makes the check below throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FavoriteProductEpoxyModel_ onBind(
            OnModelBoundListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> listener) {
        // onMutation runs before the field is written, so a rejected change never touches the
        // listener.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FavoriteProductHolder object) {
        // The base unbind runs first and the unbound listener runs after it, so the listener sees
        // the holder after base cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FavoriteProductEpoxyModel_ onUnbind(
            OnModelUnboundListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FavoriteProductHolder object) {
        // The listener is told about the new visibility state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FavoriteProductEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, FavoriteProductHolder object) {
        // The listener gets all four visibility measures in the same order the method received
        // them, then the base class gets them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FavoriteProductEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FavoriteProductEpoxyModel_, FavoriteProductHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ product(FavoriteProductModel product) {
        // Setting the product counts as a change to the model, and product is the only field that
        // equals compares by value.
        onMutation();
        this.product = product;
        return this;
    }

    /**
     * The getter returns the stored reference with no copy, so changing the returned object
     * changes what this model binds.
     */
    public FavoriteProductModel product() {
        return product;
    }

    @Override
    public FavoriteProductEpoxyModel_ increaseClickListener(
            Function1<? super FavoriteProductModel, Unit> increaseClickListener) {
        // Each of the four click setters follows the same pattern: onMutation, store, return this
        // for chaining.
        onMutation();
        this.increaseClickListener = increaseClickListener;
        return this;
    }

    public Function1<? super FavoriteProductModel, Unit> increaseClickListener() {
        return this.increaseClickListener;
    }

    @Override
    public FavoriteProductEpoxyModel_ decreaseClickListener(
            Function1<? super FavoriteProductModel, Unit> decreaseClickListener) {
        onMutation();
        this.decreaseClickListener = decreaseClickListener;
        return this;
    }

    public Function1<? super FavoriteProductModel, Unit> decreaseClickListener() {
        return this.decreaseClickListener;
    }

    @Override
    public FavoriteProductEpoxyModel_ favoriteToggleClickListener(
            Function1<? super FavoriteProductModel, Unit> favoriteToggleClickListener) {
        onMutation();
        this.favoriteToggleClickListener = favoriteToggleClickListener;
        return this;
    }

    public Function1<? super FavoriteProductModel, Unit> favoriteToggleClickListener() {
        return this.favoriteToggleClickListener;
    }

    @Override
    public FavoriteProductEpoxyModel_ productClickListener(
            Function1<? super FavoriteProductModel, Unit> productClickListener) {
        onMutation();
        this.productClickListener = productClickListener;
        return this;
    }

    public Function1<? super FavoriteProductModel, Unit> productClickListener() {
        return this.productClickListener;
    }

    @Override
    public FavoriteProductEpoxyModel_ id(long id) {
        // Each id overload passes to the base class and returns this typed as the subclass, so
        // chained calls keep the subclass setters.
        super.id(id);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ id(Number... _epoxyIdArray) {
        super.id(_epoxyIdArray);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public FavoriteProductEpoxyModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.product = null;
        this.increaseClickListener = null;
        this.decreaseClickListener = null;
        this.favoriteToggleClickListener = null;
        this.productClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteProductEpoxyModel_)) {
            return false;
        }
        // The base class fields, such as id and layout, are compared first, and a mismatch there
        // returns false before any field here is checked.
        if (!super.equals(o)) {
            return false;
        }
        FavoriteProductEpoxyModel_ that = (FavoriteProductEpoxyModel_) o;
        // Listeners and callbacks count as equal whenever both are set or both are null. So two
        // models with different lambdas but the same product are equal, and swapping only a lambda
        // does not mark the row as changed.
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
        // The product is the only field compared with equals. Two null products match, and null
        // against non-null does not.
        if (product != null ? !product.equals(that.product) : that.product != null) {
            return false;
        }
        if ((increaseClickListener == null) != (that.increaseClickListener == null)) {
            return false;
        }
        if ((decreaseClickListener == null) != (that.decreaseClickListener == null)) {
            return false;
        }
        if ((favoriteToggleClickListener == null) != (that.favoriteToggleClickListener == null)) {
            return false;
        }
        if ((productClickListener == null) != (that.productClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows equals: the base hash, then 31 times the total plus 1 or 0 for each set
        // or unset listener. For example, a base hash of 7 with a set bound listener gives 31*7+1
        // = 218 after the first step.
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (product != null ? product.hashCode() : 0);
        _result = 31 * _result + (increaseClickListener != null ? 1 : 0);
        _result = 31 * _result + (decreaseClickListener != null ? 1 : 0);
        _result = 31 * _result + (favoriteToggleClickListener != null ? 1 : 0);
        _result = 31 * _result + (productClickListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Only the product is printed here, followed by the base class text.
        return "FavoriteProductEpoxyModel_{"
                + "product=" + product
                + "}"
                + super.toString();
    }
}
