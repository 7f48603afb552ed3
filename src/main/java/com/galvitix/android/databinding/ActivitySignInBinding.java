/*
 * Binds the sign-in screen's layout, activity_sign_in, to one object holding a typed reference to
 * each of its views. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by id and calls the private constructor only after all of them
 * are found, so a returned object never has an empty field. If any id is missing, bind throws an
 * exception naming that id instead. Instances share no state; each bind call makes a new holder
 * for one view tree.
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
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvitix.android.R;
import com.galvitix.android.customviews.TypefacedTextViewBold;
import com.galvitix.android.customviews.TypefacedTextViewLight;
import com.galvitix.android.customviews.TypefacedTextViewRegular;

/**
 * A {@link ViewBinding} implementation for activity_sign_in.xml.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; the public field clSignIn refers
   * to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clOr;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final Button emailLinkLogin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Typed as the Facebook SDK login widget, so the view with id fb_login_button must be that class
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final SignInButton googleSignInButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final LinearLayout normalLogin;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final Button tvForgotPassword;

  @NonNull
  public final TypefacedTextViewLight tvHaveAccount;

  @NonNull
  public final TypefacedTextViewLight tvOr;

  @NonNull
  public final TypefacedTextViewRegular tvSignInMain;

  @NonNull
  public final Button tvSignUp;

  @NonNull
  public final TypefacedTextViewBold tvSkip;

  @NonNull
  public final View vwLeft;

  @NonNull
  public final View vwRight;

  /**
   * Private, so instances come only from bind after every view has been found; each argument is
   * stored unchanged in its matching final field.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clOr,
      @NonNull ConstraintLayout clSignIn, @NonNull Button emailLinkLogin,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull LoginButton fbLoginButton, @NonNull SignInButton googleSignInButton,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llSignIn, @NonNull LinearLayout llSignup,
      @NonNull LinearLayout llSkip, @NonNull LinearLayout normalLogin,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlPassword,
      @NonNull Button tvForgotPassword, @NonNull TypefacedTextViewLight tvHaveAccount,
      @NonNull TypefacedTextViewLight tvOr, @NonNull TypefacedTextViewRegular tvSignInMain,
      @NonNull Button tvSignUp, @NonNull TypefacedTextViewBold tvSkip, @NonNull View vwLeft,
      @NonNull View vwRight) {
    this.rootView = rootView;
    this.clOr = clOr;
    this.clSignIn = clSignIn;
    this.emailLinkLogin = emailLinkLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fbLoginButton = fbLoginButton;
    this.googleSignInButton = googleSignInButton;
    this.ivLogo = ivLogo;
    this.llSignIn = llSignIn;
    this.llSignup = llSignup;
    this.llSkip = llSkip;
    this.normalLogin = normalLogin;
    this.tlEmail = tlEmail;
    this.tlPassword = tlPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHaveAccount = tvHaveAccount;
    this.tvOr = tvOr;
    this.tvSignInMain = tvSignInMain;
    this.tvSignUp = tvSignUp;
    this.tvSkip = tvSkip;
    this.vwLeft = vwLeft;
    this.vwRight = vwRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // that fit parent without adding the view; the add, if requested, happens next. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached, so both overloads end in the same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently; when a lookup fails, the break leaves it at that id,
    // and the error message after the block reports it.
    int id;
    // Labeled block that acts as the single exit for every failed lookup: any break skips the
    // constructor call and lands on the throw after the block.
    missingId: {
      id = R.id.cl_or;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. The result is assigned to the declared type, so a match of another class throws
      // ClassCastException rather than breaking out.
      LinearLayout clOr = ViewBindings.findChildViewById(rootView, id);
      if (clOr == null) {
        break missingId;
      }

      // The root serves as this field, so no lookup or null check is needed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clSignIn = (ConstraintLayout) rootView;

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
      SignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.ll_signup;
      LinearLayout llSignup = ViewBindings.findChildViewById(rootView, id);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.normal_login;
      LinearLayout normalLogin = ViewBindings.findChildViewById(rootView, id);
      if (normalLogin == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      Button tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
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

      id = R.id.tv_sign_in_main;
      TypefacedTextViewRegular tvSignInMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInMain == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      Button tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TypefacedTextViewBold tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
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

      // Reached only when every lookup above returned non-null, so every @NonNull field is filled.
      // rootView is cast again for the private root field, which therefore holds the same object
      // as clSignIn.
      return new ActivitySignInBinding((ConstraintLayout) rootView, clOr, clSignIn, emailLinkLogin,
          etEmail, etPassword, fbLoginButton, googleSignInButton, ivLogo, llSignIn, llSignup,
          llSkip, normalLogin, tlEmail, tlPassword, tvForgotPassword, tvHaveAccount, tvOr,
          tvSignInMain, tvSignUp, tvSkip, vwLeft, vwRight);
    }
    // Converts the failed id into its full resource name. For example, if et_password were absent,
    // id would still equal R.id.et_password and the message would end with a name of the form
    // package:id/et_password. The lookups run in a fixed order, so when several views are missing
    // only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
