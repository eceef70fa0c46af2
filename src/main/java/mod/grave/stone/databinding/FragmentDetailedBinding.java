/*
 * Holds typed references to the seven views of the fragment_detailed layout, whose root is a
 * ScrollView. inflate builds the view tree and passes its root to bind, which checks each id in
 * the order the fields are declared and creates an instance only when all seven are found. Code
 * that already has the inflated tree can call bind directly; getRoot then returns the ScrollView.
 */
package mod.grave.stone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mod.grave.stone.R;

public final class FragmentDetailedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backFrDetaols;

  @NonNull
  public final FrameLayout btnDownload;

  @NonNull
  public final TextView btnDownloadText;

  @NonNull
  public final ImageView btnFavoriteDetailed;

  @NonNull
  public final TextView descriptionMod;

  @NonNull
  public final TextView nameMod;

  @NonNull
  public final ImageView titleModImg;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentDetailedBinding(@NonNull ScrollView rootView, @NonNull ImageView backFrDetaols,
      @NonNull FrameLayout btnDownload, @NonNull TextView btnDownloadText,
      @NonNull ImageView btnFavoriteDetailed, @NonNull TextView descriptionMod,
      @NonNull TextView nameMod, @NonNull ImageView titleModImg) {
    this.rootView = rootView;
    this.backFrDetaols = backFrDetaols;
    this.btnDownload = btnDownload;
    this.btnDownloadText = btnDownloadText;
    this.btnFavoriteDetailed = btnFavoriteDetailed;
    this.descriptionMod = descriptionMod;
    this.nameMod = nameMod;
    this.titleModImg = titleModImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still set to the failing lookup's id.
    missingId: {
      id = R.id.backFrDetaols;
      ImageView backFrDetaols = rootView.findViewById(id);
      if (backFrDetaols == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      FrameLayout btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnDownloadText;
      TextView btnDownloadText = rootView.findViewById(id);
      if (btnDownloadText == null) {
        break missingId;
      }

      id = R.id.btnFavoriteDetailed;
      ImageView btnFavoriteDetailed = rootView.findViewById(id);
      if (btnFavoriteDetailed == null) {
        break missingId;
      }

      id = R.id.descriptionMod;
      TextView descriptionMod = rootView.findViewById(id);
      if (descriptionMod == null) {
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

      // The cast throws ClassCastException if bind gets a root that is not a ScrollView, even when
      // all seven ids are found.
      return new FragmentDetailedBinding((ScrollView) rootView, backFrDetaols, btnDownload,
          btnDownloadText, btnFavoriteDetailed, descriptionMod, nameMod, titleModImg);
    }
    // If btnDownload is missing, id here is R.id.btnDownload and getResourceName gives a name such
    // as package:id/btnDownload for the message; the view found before it is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
