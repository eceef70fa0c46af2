/*
 * Wraps the fragment_favorites layout, whose ConstraintLayout root must contain a RecyclerView
 * with id favorite_mods; inflate creates the tree, and bind locates that list and pairs it with
 * the root.
 */
package mod.grave.stone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mod.grave.stone.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoriteMods;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoriteMods) {
    this.rootView = rootView;
    this.favoriteMods = favoriteMods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match the
    // parent, while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      // The layout id favorite_mods maps to the field favoriteMods; if it is absent, the break
      // leads to an exception naming package:id/favorite_mods.
      id = R.id.favorite_mods;
      RecyclerView favoriteMods = rootView.findViewById(id);
      if (favoriteMods == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((ConstraintLayout) rootView, favoriteMods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
