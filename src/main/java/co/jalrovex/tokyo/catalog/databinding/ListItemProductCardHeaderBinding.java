/*
 * Binds the list_item_product_card_header layout, whose root is a ConstraintLayout rather than a
 * CardView, to thirty-two typed child fields. These cover the product image, name, description,
 * prices, promo and bonus labels, a favorite button, an ingredients block and several nutrition
 * title and value text views. Some fields are ConstraintLayout helpers (Flow, Group, Guideline)
 * rather than drawn content, yet bind requires each of them exactly like the text views. The two
 * inflate overloads and bind all end in bind's chain of id lookups. That chain either yields a
 * binding with every field non-null or throws a NullPointerException naming the first id it could
 * not find.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemProductCardHeaderBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a ConstraintLayout so callers can use ConstraintLayout
   * methods on it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  /**
   * Same name as the containerLabels field in ListItemProductCardBinding, but typed as Flow here.
   * Code written against one binding's containerLabels cannot assume the other's type.
   */
  @NonNull
  public final Flow containerLabels;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references, so
   * setting it on this field changes all those views together. Which views it references is set in
   * the layout, not here.
   */
  @NonNull
  public final Group groupEnergyValues;

  /**
   * Second Group field, looked up right after groupEnergyValues. Its own visibility likewise
   * governs its referenced views.
   */
  @NonNull
  public final Group groupIngredienst;

  /**
   * The four Guideline fields are invisible positioning helpers. They are still required by bind,
   * so removing one from the layout makes binding fail even though nothing visible is lost.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivIngredientsIcon;

  @NonNull
  public final TokyoImageView ivProductImage;

  /**
   * Typed as a plain View, so any view class with the overlayIngredients id satisfies the lookup.
   */
  @NonNull
  public final View overlayIngredients;

  @NonNull
  public final TextView tvBonusAmount;

  /**
   * The carbohydrates, energy, fats, proteins and weight rows each have a separate title field and
   * value field. Each half is its own required lookup in bind.
   */
  @NonNull
  public final TextView tvCarbohydratesTitle;

  @NonNull
  public final TextView tvCarbohydratesValue;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvEnergyTitle;

  @NonNull
  public final TextView tvEnergyValue;

  /**
   * tvEnergyValuesTitle has no matching value field, unlike the tvEnergyTitle and tvEnergyValue
   * pair.
   */
  @NonNull
  public final TextView tvEnergyValuesTitle;

  @NonNull
  public final TextView tvFatsTitle;

  @NonNull
  public final TextView tvFatsValue;

  @NonNull
  public final TextView tvIngredients;

  @NonNull
  public final TextView tvIngredientsTitle;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromoLabel;

  @NonNull
  public final TextView tvProteinsTitle;

  @NonNull
  public final TextView tvProteinsValue;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * viewDivider and viewEnergyValuesDivider are plain Views; bind accepts any view class carrying
   * these ids.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewEnergyValuesDivider;

  /**
   * Parameters arrive in the same order as the fields and the lookups in bind. Many neighbours are
   * TextViews, so swapping two of them here would compile and silently bind the wrong views.
   */
  private ListItemProductCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFavorite, @NonNull Flow containerLabels,
      @NonNull Group groupEnergyValues, @NonNull Group groupIngredienst,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView ivIngredientsIcon,
      @NonNull TokyoImageView ivProductImage, @NonNull View overlayIngredients,
      @NonNull TextView tvBonusAmount, @NonNull TextView tvCarbohydratesTitle,
      @NonNull TextView tvCarbohydratesValue, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvEnergyTitle, @NonNull TextView tvEnergyValue,
      @NonNull TextView tvEnergyValuesTitle, @NonNull TextView tvFatsTitle,
      @NonNull TextView tvFatsValue, @NonNull TextView tvIngredients,
      @NonNull TextView tvIngredientsTitle, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductName,
      @NonNull TextView tvPromoLabel, @NonNull TextView tvProteinsTitle,
      @NonNull TextView tvProteinsValue, @NonNull TextView tvWeightTitle,
      @NonNull TextView tvWeightValue, @NonNull View viewDivider,
      @NonNull View viewEnergyValuesDivider) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.containerLabels = containerLabels;
    this.groupEnergyValues = groupEnergyValues;
    this.groupIngredienst = groupIngredienst;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivIngredientsIcon = ivIngredientsIcon;
    this.ivProductImage = ivProductImage;
    this.overlayIngredients = overlayIngredients;
    this.tvBonusAmount = tvBonusAmount;
    this.tvCarbohydratesTitle = tvCarbohydratesTitle;
    this.tvCarbohydratesValue = tvCarbohydratesValue;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvEnergyTitle = tvEnergyTitle;
    this.tvEnergyValue = tvEnergyValue;
    this.tvEnergyValuesTitle = tvEnergyValuesTitle;
    this.tvFatsTitle = tvFatsTitle;
    this.tvFatsValue = tvFatsValue;
    this.tvIngredients = tvIngredients;
    this.tvIngredientsTitle = tvIngredientsTitle;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvPromoLabel = tvPromoLabel;
    this.tvProteinsTitle = tvProteinsTitle;
    this.tvProteinsValue = tvProteinsValue;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightValue = tvWeightValue;
    this.viewDivider = viewDivider;
    this.viewEnergyValuesDivider = viewEnergyValuesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so addView is skipped and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself, with params
    // built for parent if one is given. attachToParent then adds it by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place that checks the tree, whether the root was just inflated or
    // supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static ListItemProductCardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and break at the first null, leaving id set to that view's
    // id. For example, if guideline3 and tvPromoLabel are both missing, the message names
    // guideline3, and nothing after it is searched.
    missingId: {
      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.containerLabels;
      // The lookup is typed. A view with this id that is not a Flow fails with a
      // ClassCastException at this assignment rather than with the missing-id message.
      Flow containerLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerLabels == null) {
        break missingId;
      }

      id = R.id.groupEnergyValues;
      // Group, Guideline and Flow are View subclasses placed in the tree like other children,
      // which is why findChildViewById can find them.
      Group groupEnergyValues = ViewBindings.findChildViewById(rootView, id);
      if (groupEnergyValues == null) {
        break missingId;
      }

      id = R.id.groupIngredienst;
      Group groupIngredienst = ViewBindings.findChildViewById(rootView, id);
      if (groupIngredienst == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // Each guideline check matters even though guidelines draw nothing; one absent guideline
      // aborts the whole binding.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivIngredientsIcon;
      ImageView ivIngredientsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIngredientsIcon == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      // Same TokyoImageView type as in the product card bindings. A different class with this id
      // fails the cast at this assignment.
      TokyoImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.overlayIngredients;
      View overlayIngredients = ViewBindings.findChildViewById(rootView, id);
      if (overlayIngredients == null) {
        break missingId;
      }

      id = R.id.tvBonusAmount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tvCarbohydratesTitle;
      TextView tvCarbohydratesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratesTitle == null) {
        break missingId;
      }

      id = R.id.tvCarbohydratesValue;
      TextView tvCarbohydratesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratesValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvEnergyTitle;
      TextView tvEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyTitle == null) {
        break missingId;
      }

      id = R.id.tvEnergyValue;
      TextView tvEnergyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyValue == null) {
        break missingId;
      }

      id = R.id.tvEnergyValuesTitle;
      TextView tvEnergyValuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyValuesTitle == null) {
        break missingId;
      }

      id = R.id.tvFatsTitle;
      TextView tvFatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFatsTitle == null) {
        break missingId;
      }

      id = R.id.tvFatsValue;
      TextView tvFatsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatsValue == null) {
        break missingId;
      }

      id = R.id.tvIngredients;
      TextView tvIngredients = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredients == null) {
        break missingId;
      }

      id = R.id.tvIngredientsTitle;
      TextView tvIngredientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredientsTitle == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPromoLabel;
      // Lookups continue alphabetically by id, so the text views late in the list are reached only
      // after every earlier helper and image view has been found.
      TextView tvPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoLabel == null) {
        break missingId;
      }

      id = R.id.tvProteinsTitle;
      TextView tvProteinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinsTitle == null) {
        break missingId;
      }

      id = R.id.tvProteinsValue;
      TextView tvProteinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinsValue == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightValue;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewEnergyValuesDivider;
      View viewEnergyValuesDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewEnergyValuesDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirty-two lookups succeed. A root of
      // another type gives a ClassCastException here.
      return new ListItemProductCardHeaderBinding((ConstraintLayout) rootView, btnFavorite,
          containerLabels, groupEnergyValues, groupIngredienst, guideline1, guideline2, guideline3,
          guideline4, ivIngredientsIcon, ivProductImage, overlayIngredients, tvBonusAmount,
          tvCarbohydratesTitle, tvCarbohydratesValue, tvCurrentPrice, tvEnergyTitle, tvEnergyValue,
          tvEnergyValuesTitle, tvFatsTitle, tvFatsValue, tvIngredients, tvIngredientsTitle,
          tvOldPrice, tvProductDescription, tvProductName, tvPromoLabel, tvProteinsTitle,
          tvProteinsValue, tvWeightTitle, tvWeightValue, viewDivider, viewEnergyValuesDivider);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
