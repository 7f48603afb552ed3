/*
 * Connects the sign-up screen's layout, activity_sign_up, to a holder of typed view references.
 * Either inflate overload builds the tree and calls bind. bind finds each required child by id in
 * a fixed order and only then calls the private constructor, so every field of a returned object
 * is non-null. If any child is absent, bind leaves the block and throws an exception naming the
 * missing id. The root ConstraintLayout also serves as clParentSignUp, and the object keeps no
 * state beyond these final references.
 */
package com.galvitix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewSemiBold;

/**
 * A {@link ViewBinding} implementation for activity_sign_up.xml.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Root of the bound tree as given to bind; getRoot returns it, and clParentSignUp refers to the
   * same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clOr;

  /**
   * Filled by casting the root rather than by an id lookup, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout clParentSignUp;

  @NonNull
  public final Button emailLinkLogin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LoginButton fbLoginButton;

  /**
   * Declared as the custom bold text view rather than a Google sign-in widget, so the view with id
   * google_sign_in_button in this layout must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final TypefacedTextViewBold googleSignInButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgreeSignUp;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final LinearLayout llSignin;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TypefacedTextViewLight tvHaveAccount;

  @NonNull
  public final TypefacedTextViewLight tvOr;

  @NonNull
  public final Button tvSignIn;

  @NonNull
  public final TypefacedTextViewSemiBold tvSignUpMain;

  @NonNull
  public final View vwLeft;

  @NonNull
  public final View vwRight;

  /**
   * Only bind calls this, after all lookups succeed; it copies each reference into its final field
   * and does no checking of its own.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clOr,
      @NonNull ConstraintLayout clParentSignUp, @NonNull Button emailLinkLogin,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPassword, @NonNull LoginButton fbLoginButton,
      @NonNull TypefacedTextViewBold googleSignInButton, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAgreeSignUp, @NonNull LinearLayout llSignUp,
      @NonNull LinearLayout llSignin, @NonNull TextInputLayout tlEmail,
      @NonNull TextInputLayout tlName, @NonNull TextInputLayout tlPassword,
      @NonNull TypefacedTextViewLight tvHaveAccount, @NonNull TypefacedTextViewLight tvOr,
      @NonNull Button tvSignIn, @NonNull TypefacedTextViewSemiBold tvSignUpMain,
      @NonNull View vwLeft, @NonNull View vwRight) {
    this.rootView = rootView;
    this.clOr = clOr;
    this.clParentSignUp = clParentSignUp;
    this.emailLinkLogin = emailLinkLogin;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.fbLoginButton = fbLoginButton;
    this.googleSignInButton = googleSignInButton;
    this.ivLogo = ivLogo;
    this.llAgreeSignUp = llAgreeSignUp;
    this.llSignUp = llSignUp;
    this.llSignin = llSignin;
    this.tlEmail = tlEmail;
    this.tlName = tlName;
    this.tlPassword = tlPassword;
    this.tvHaveAccount = tvHaveAccount;
    this.tvOr = tvOr;
    this.tvSignIn = tvSignIn;
    this.tvSignUpMain = tvSignUpMain;
    this.vwLeft = vwLeft;
    this.vwRight = vwRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached; layout params on the root stay
    // unresolved until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToParent to false stops the inflater from adding the view, while parent still
    // shapes the root's layout params. The explicit addView below attaches it only on request, and
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Tracks the current id so that, whichever lookup breaks out, the code after the block knows
    // which id was missing.
    int id;
    // Every null check breaks to the end of this label. Control never falls off the end of the
    // block, because its last statement returns.
    missingId: {
      id = R.id.cl_or;
      // Searches only below rootView; a view with a matching id but a different class throws
      // ClassCastException here instead of taking the missing-id path.
      LinearLayout clOr = ViewBindings.findChildViewById(rootView, id);
      if (clOr == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root of another layout class fails at
      // once with ClassCastException.
      ConstraintLayout clParentSignUp = (ConstraintLayout) rootView;

      id = R.id.email_link_login;
      Button emailLinkLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLinkLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      TypefacedTextViewBold googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_agree_sign_up;
      LinearLayout llAgreeSignUp = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeSignUp == null) {
        break missingId;
      }

      id = R.id.ll_sign_up;
      LinearLayout llSignUp = ViewBindings.findChildViewById(rootView, id);
      if (llSignUp == null) {
        break missingId;
      }

      id = R.id.ll_signin;
      LinearLayout llSignin = ViewBindings.findChildViewById(rootView, id);
      if (llSignin == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_name;
      TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
      if (tlName == null) {
        break missingId;
      }

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tv_have_account;
      TypefacedTextViewLight tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TypefacedTextViewLight tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      Button tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_main;
      TypefacedTextViewSemiBold tvSignUpMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpMain == null) {
        break missingId;
      }

      id = R.id.vw_left;
      View vwLeft = ViewBindings.findChildViewById(rootView, id);
      if (vwLeft == null) {
        break missingId;
      }

      id = R.id.vw_right;
      View vwRight = ViewBindings.findChildViewById(rootView, id);
      if (vwRight == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root appears twice in the argument list, once
      // as the private root and once as clParentSignUp.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, clOr, clParentSignUp,
          emailLinkLogin, etEmail, etName, etPassword, fbLoginButton, googleSignInButton, ivLogo,
          llAgreeSignUp, llSignUp, llSignin, tlEmail, tlName, tlPassword, tvHaveAccount, tvOr,
          tvSignIn, tvSignUpMain, vwLeft, vwRight);
    }
    // Example: if tl_name is missing from the inflated tree, the break leaves id at R.id.tl_name,
    // and getResourceName returns its package:id/tl_name form, which follows "Missing required
    // view with ID:" in the message. Checks stop at the first absent view, so later absent views
    // go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
