/*
 * Holds the views of one item_mod row: a FrameLayout root with two TextViews, two ImageViews and a
 * ShapeableImageView. inflate builds a new row and passes it to bind, which fetches the five views
 * by id and fails on the first absent one. Giving a parent with attachToParent false gives the row
 * layout params that match the parent without adding it, for containers that add rows themselves.
 */
package mod.grave.stone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import mod.grave.stone.R;

public final class ItemModBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionMod;

  @NonNull
  public final ImageView favoriteMod;

  @NonNull
  public final ShapeableImageView lockPfpsfIcon;

  @NonNull
  public final TextView nameMod;

  @NonNull
  public final ImageView titleModImg;

  private ItemModBinding(@NonNull FrameLayout rootView, @NonNull TextView descriptionMod,
      @NonNull ImageView favoriteMod, @NonNull ShapeableImageView lockPfpsfIcon,
      @NonNull TextView nameMod, @NonNull ImageView titleModImg) {
    this.rootView = rootView;
    this.descriptionMod = descriptionMod;
    this.favoriteMod = favoriteMod;
    this.lockPfpsfIcon = lockPfpsfIcon;
    this.nameMod = nameMod;
    this.titleModImg = titleModImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, if asked, happens below so
    // that bind always receives the row itself.
    View root = inflater.inflate(R.layout.item_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.descriptionMod;
      TextView descriptionMod = rootView.findViewById(id);
      if (descriptionMod == null) {
        break missingId;
      }

      id = R.id.favoriteMod;
      ImageView favoriteMod = rootView.findViewById(id);
      if (favoriteMod == null) {
        break missingId;
      }

      // The layout id lock_pfpsf_icon maps to the field lockPfpsfIcon; the lookup is typed, so a
      // view of another type with this id causes ClassCastException at this assignment.
      id = R.id.lock_pfpsf_icon;
      ShapeableImageView lockPfpsfIcon = rootView.findViewById(id);
      if (lockPfpsfIcon == null) {
        break missingId;
      }

      id = R.id.nameMod;
      TextView nameMod = rootView.findViewById(id);
      if (nameMod == null) {
        break missingId;
      }

      id = R.id.titleModImg;
      ImageView titleModImg = rootView.findViewById(id);
      if (titleModImg == null) {
        break missingId;
      }

      // The cast requires the row root to be a FrameLayout; a different root type throws
      // ClassCastException after all five lookups succeed.
      return new ItemModBinding((FrameLayout) rootView, descriptionMod, favoriteMod, lockPfpsfIcon,
          nameMod, titleModImg);
    }
    // If nameMod is the first missing view, the three views found before it are dropped and the
    // message names package:id/nameMod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
