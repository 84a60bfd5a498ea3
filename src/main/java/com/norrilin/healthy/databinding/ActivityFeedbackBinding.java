/*
 * Binds the feedback form layout's controls, including a radio group and a toolbar, to typed
 * fields. The inflate methods create the view tree and pass its root to bind. bind looks up each
 * required view by id in a fixed order and either builds the binding or throws, naming the first
 * id that is missing. All references are final and set once by the private constructor, so callers
 * read them directly after bind returns.
 */
package com.norrilin.healthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrilin.healthy.R;
import com.norrilin.healthy.widget.CenterTitleToolbar;

/**
 * A view binding for R.layout.activity_feedback XML, this class is only generated in applications
 * that wish to use Jetpack ViewBinding.
 */
@SuppressWarnings("ALL")
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtContact;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RadioButton rbOtherFeedback;

  @NonNull
  public final RadioButton rbProductExperience;

  @NonNull
  public final RadioButton rbSysFunctions;

  @NonNull
  public final RadioGroup rgFeedbackType;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtContact, @NonNull EditText edtContent,
      @NonNull RadioButton rbOtherFeedback, @NonNull RadioButton rbProductExperience,
      @NonNull RadioButton rbSysFunctions, @NonNull RadioGroup rgFeedbackType,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContact = edtContact;
    this.edtContent = edtContent;
    this.rbOtherFeedback = rbOtherFeedback;
    this.rbProductExperience = rbProductExperience;
    this.rbSysFunctions = rbSysFunctions;
    this.rgFeedbackType = rgFeedbackType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so parent only supplies layout params and the view
    // is added by hand below. That step needs a non-null parent whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's id
    // for the message. If several views are absent, only the first in this order is reported:
    // btn_submit, then edt_contact, edt_content, the three radio buttons, rg_feedback_type and
    // toolbar.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_contact;
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.rb_other_feedback;
      RadioButton rbOtherFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherFeedback == null) {
        break missingId;
      }

      id = R.id.rb_product_experience;
      RadioButton rbProductExperience = ViewBindings.findChildViewById(rootView, id);
      if (rbProductExperience == null) {
        break missingId;
      }

      id = R.id.rb_sys_functions;
      RadioButton rbSysFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rbSysFunctions == null) {
        break missingId;
      }

      id = R.id.rg_feedback_type;
      RadioGroup rgFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (rgFeedbackType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every lookup succeeds. A root of another
      // type throws ClassCastException here rather than the missing-id error.
      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, btnSubmit, edtContact,
          edtContent, rbOtherFeedback, rbProductExperience, rbSysFunctions, rgFeedbackType,
          toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, such as
    // one ending in id/edt_content, so the message names the view. It runs only after a lookup has
    // broken out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
