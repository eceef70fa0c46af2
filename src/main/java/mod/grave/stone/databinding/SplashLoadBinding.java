/*
 * Binds the splash_load layout: a ConstraintLayout root plus ten views found by id, namely a
 * ConstraintLayout, seven ImageViews, one TextView and a ProgressBar. inflate creates the tree,
 * with or without a parent, and passes its root to bind, which resolves the ten ids in field order
 * and creates an instance only if every lookup succeeds. Instances are immutable holders, and
 * getRoot returns the view that bind was given.
 */
package mod.grave.stone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mod.grave.stone.R;

public final class SplashLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id constraintLayout; rootView, by contrast, is whatever view was passed to bind,
   * whatever its id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageInProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivi4;

  @NonNull
  public final ImageView ivi5;

  @NonNull
  public final ImageView ivi6;

  @NonNull
  public final TextView ivitextview2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView roundProgressBar;

  private SplashLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageInProgressBar,
      @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull ImageView ivi4,
      @NonNull ImageView ivi5, @NonNull ImageView ivi6, @NonNull TextView ivitextview2,
      @NonNull ProgressBar progressBar, @NonNull ImageView roundProgressBar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageInProgressBar = imageInProgressBar;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.ivi4 = ivi4;
    this.ivi5 = ivi5;
    this.ivi6 = ivi6;
    this.ivitextview2 = ivitextview2;
    this.progressBar = progressBar;
    this.roundProgressBar = roundProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; not attaching here keeps the returned view as the
    // layout root, so bind searches and casts the right view.
    View root = inflater.inflate(R.layout.splash_load, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageInProgressBar;
      ImageView imageInProgressBar = rootView.findViewById(id);
      if (imageInProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivi4;
      ImageView ivi4 = rootView.findViewById(id);
      if (ivi4 == null) {
        break missingId;
      }

      id = R.id.ivi5;
      ImageView ivi5 = rootView.findViewById(id);
      if (ivi5 == null) {
        break missingId;
      }

      id = R.id.ivi6;
      ImageView ivi6 = rootView.findViewById(id);
      if (ivi6 == null) {
        break missingId;
      }

      id = R.id.ivitextview2;
      TextView ivitextview2 = rootView.findViewById(id);
      if (ivitextview2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.roundProgressBar;
      // roundProgressBar is typed as ImageView, not ProgressBar, so the view with that id must be
      // an ImageView or ClassCastException is thrown here.
      ImageView roundProgressBar = rootView.findViewById(id);
      if (roundProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even when all ten ids are found.
      return new SplashLoadBinding((ConstraintLayout) rootView, constraintLayout,
          imageInProgressBar, imageView, imageView3, ivi4, ivi5, ivi6, ivitextview2, progressBar,
          roundProgressBar);
    }
    // For example, if ivi5 is the first view missing, the five views found earlier are dropped and
    // the message names package:id/ivi5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
