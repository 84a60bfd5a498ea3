/*
 * Binds the fragment_about_us layout: a LinearLayout root plus three RelativeLayout rows and a
 * TextView, each looked up by id once in bind and kept in a final field. inflate builds the view
 * tree and hands it to bind. bind either returns a fully populated binding or throws, so no field
 * of a returned instance is null.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;

/**
 * A view binding for R.layout.fragment_about_us XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relUserTerms;

  @NonNull
  public final RelativeLayout relPrivacyPolicy;

  @NonNull
  public final RelativeLayout relLegalNotices;

  @NonNull
  public final TextView tvFiling;

  private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relUserTerms, @NonNull RelativeLayout relPrivacyPolicy, @NonNull RelativeLayout relLegalNotices, @NonNull TextView tvFiling) {
    this.rootView = rootView;
    this.relUserTerms = relUserTerms;
    this.relPrivacyPolicy = relPrivacyPolicy;
    this.relLegalNotices = relLegalNotices;
    this.tvFiling = tvFiling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the id that was being searched for.
    missingId: {
      id = R.id.rel_user_terms;
      RelativeLayout relUserTerms = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the declared order and stop at the first missing view, so later ids are not
      // checked. For example, if rel_privacy_policy is absent, id stays R.id.rel_privacy_policy
      // and the message names that view.
      if (relUserTerms == null) {
        break missingId;
      }

      id = R.id.rel_privacy_policy;
      RelativeLayout relPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rel_legal_notices;
      RelativeLayout relLegalNotices = ViewBindings.findChildViewById(rootView, id);
      if (relLegalNotices == null) {
        break missingId;
      }

      id = R.id.tv_filing;
      TextView tvFiling = ViewBindings.findChildViewById(rootView, id);
      if (tvFiling == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentAboutUsBinding((LinearLayout) rootView, relUserTerms, relPrivacyPolicy, relLegalNotices, tvFiling);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
