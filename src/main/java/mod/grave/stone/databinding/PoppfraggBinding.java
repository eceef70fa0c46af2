/*
 * Binds the poppfragg layout: a ConstraintLayout root holding nine views found by id, including a
 * VideoView, a GifTextView from the pl.droidsonroids.gif library and three
 * CoustomTextViewPoopfragg views. inflate creates the tree and bind collects the nine views in
 * field order, creating an instance only when every one is present. The fields are final and
 * public, so callers read the views directly and the binding keeps no other state.
 */
package mod.grave.stone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import mod.grave.stone.CoustomTextViewPoopfragg;
import mod.grave.stone.R;

import pl.droidsonroids.gif.GifTextView;

public final class PoppfraggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomlayerimageview2;

  @NonNull
  public final RelativeLayout buybuttn;

  @NonNull
  public final GifTextView gifTxtVrer;

  @NonNull
  public final LinearLayout linearbill;

  @NonNull
  public final VideoView myhomevideo;

  @NonNull
  public final CoustomTextViewPoopfragg rowtxt1;

  @NonNull
  public final CoustomTextViewPoopfragg toPr;

  @NonNull
  public final CoustomTextViewPoopfragg toTr;

  @NonNull
  public final ShapeableImageView xrestViewPofagm;

  /**
   * Stores the root and each view; reached only from bind, once all nine lookups have succeeded.
   */
  private PoppfraggBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomlayerimageview2, @NonNull RelativeLayout buybuttn,
      @NonNull GifTextView gifTxtVrer, @NonNull LinearLayout linearbill,
      @NonNull VideoView myhomevideo, @NonNull CoustomTextViewPoopfragg rowtxt1,
      @NonNull CoustomTextViewPoopfragg toPr, @NonNull CoustomTextViewPoopfragg toTr,
      @NonNull ShapeableImageView xrestViewPofagm) {
    this.rootView = rootView;
    this.bottomlayerimageview2 = bottomlayerimageview2;
    this.buybuttn = buybuttn;
    this.gifTxtVrer = gifTxtVrer;
    this.linearbill = linearbill;
    this.myhomevideo = myhomevideo;
    this.rowtxt1 = rowtxt1;
    this.toPr = toPr;
    this.toTr = toTr;
    this.xrestViewPofagm = xrestViewPofagm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoppfraggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoppfraggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent while the
    // returned view stays this layout's root, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.poppfragg, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoppfraggBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottomlayerimageview2;
      ImageView bottomlayerimageview2 = rootView.findViewById(id);
      if (bottomlayerimageview2 == null) {
        break missingId;
      }

      id = R.id.buybuttn;
      RelativeLayout buybuttn = rootView.findViewById(id);
      if (buybuttn == null) {
        break missingId;
      }

      // gif_txt_vrer in the layout becomes the field gifTxtVrer; the lookup is typed, so the view
      // with this id must be a GifTextView or the assignment throws ClassCastException.
      id = R.id.gif_txt_vrer;
      GifTextView gifTxtVrer = rootView.findViewById(id);
      if (gifTxtVrer == null) {
        break missingId;
      }

      id = R.id.linearbill;
      LinearLayout linearbill = rootView.findViewById(id);
      if (linearbill == null) {
        break missingId;
      }

      id = R.id.myhomevideo;
      VideoView myhomevideo = rootView.findViewById(id);
      if (myhomevideo == null) {
        break missingId;
      }

      id = R.id.rowtxt1;
      // The three CoustomTextViewPoopfragg lookups use separate ids, rowtxt1, toPr and toTr, and
      // each must resolve to a view of that type.
      CoustomTextViewPoopfragg rowtxt1 = rootView.findViewById(id);
      if (rowtxt1 == null) {
        break missingId;
      }

      id = R.id.toPr;
      CoustomTextViewPoopfragg toPr = rootView.findViewById(id);
      if (toPr == null) {
        break missingId;
      }

      id = R.id.toTr;
      CoustomTextViewPoopfragg toTr = rootView.findViewById(id);
      if (toTr == null) {
        break missingId;
      }

      id = R.id.xrest_view_pofagm;
      ShapeableImageView xrestViewPofagm = rootView.findViewById(id);
      if (xrestViewPofagm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even after all nine lookups succeed.
      return new PoppfraggBinding((ConstraintLayout) rootView, bottomlayerimageview2, buybuttn,
          gifTxtVrer, linearbill, myhomevideo, rowtxt1, toPr, toTr, xrestViewPofagm);
    }
    // If only xrest_view_pofagm is missing, the eight views found before it are dropped and the
    // message names package:id/xrest_view_pofagm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
