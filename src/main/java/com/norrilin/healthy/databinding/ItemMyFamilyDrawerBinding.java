/*
 * Binds the item_my_family_drawer layout, keeping its LinearLayout root (also exposed as llItem),
 * an avatar image and six TextViews for username, tag, gender, age, height and weight. inflate
 * builds the view tree and passes it to bind. bind looks up the seven children by id in order and
 * either builds the binding with all of them or throws for the first id it cannot find.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.item_my_family_drawer XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ItemMyFamilyDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, so llItem and rootView are the
   * same object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  private ItemMyFamilyDrawerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem, @NonNull ImageView ivAvatar, @NonNull TextView tvUsername, @NonNull TextView tvTag, @NonNull TextView tvGender, @NonNull TextView tvAge, @NonNull TextView tvHeight, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvTag = tvTag;
    this.tvGender = tvGender;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFamilyDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFamilyDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attaching happens only through the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_my_family_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFamilyDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup leaves the block with id naming the view that was missing, so one error
    // path serves all seven checks.
    missingId: {
      // Taken from the root by a cast, so it cannot be missing; a root of another type throws
      // ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        // tv_weight is the last check. For example, if only it is absent, all earlier lookups
        // succeed and the message names tv_weight.
        break missingId;
      }

      return new ItemMyFamilyDrawerBinding((LinearLayout) rootView, llItem, ivAvatar, tvUsername, tvTag, tvGender, tvAge, tvHeight, tvWeight);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
