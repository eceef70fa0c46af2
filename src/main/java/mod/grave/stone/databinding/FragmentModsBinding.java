/*
 * Wraps the fragment_mods layout, exposing its ConstraintLayout root and the RecyclerView with id
 * list_mods; inflate builds the tree, then bind finds the list and returns both in an immutable
 * instance.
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

public final class FragmentModsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listMods;

  private FragmentModsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listMods) {
    this.rootView = rootView;
    this.listMods = listMods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so its lookup and cast apply to this
    // layout's own tree.
    return bind(root);
  }

  @NonNull
  public static FragmentModsBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.list_mods;
      RecyclerView listMods = rootView.findViewById(id);
      if (listMods == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a view that is not a ConstraintLayout,
      // even if list_mods was found inside it.
      return new FragmentModsBinding((ConstraintLayout) rootView, listMods);
    }
    // Reached only when list_mods was not found; the message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
