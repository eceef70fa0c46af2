/*
 * Holds typed references to the views of the activity_main layout. inflate creates the layout's
 * view tree and hands its root to bind, which finds six views by id and stores them with the root
 * in a new instance. Callers either inflate a fresh tree or call bind on one already inflated, and
 * getRoot returns the ConstraintLayout to show. Every field is final and set once in the private
 * constructor, so an instance never changes.
 */
package mod.grave.stone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import mod.grave.stone.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout allMenuButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout mListButtonFaved;

  @NonNull
  public final TextView textOfFaved;

  @NonNull
  public final TextView textviewAllButton;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout allMenuButton, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout mListButtonFaved, @NonNull TextView textOfFaved,
      @NonNull TextView textviewAllButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allMenuButton = allMenuButton;
    this.linearLayout = linearLayout;
    this.mListButtonFaved = mListButtonFaved;
    this.textOfFaved = textOfFaved;
    this.textviewAllButton = textviewAllButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type for
    // the root; false stops the inflater from attaching it, because with true it would return the
    // parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.allMenuButton;
      FrameLayout allMenuButton = rootView.findViewById(id);
      if (allMenuButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mListButtonFaved;
      FrameLayout mListButtonFaved = rootView.findViewById(id);
      if (mListButtonFaved == null) {
        break missingId;
      }

      id = R.id.textOfFaved;
      TextView textOfFaved = rootView.findViewById(id);
      if (textOfFaved == null) {
        break missingId;
      }

      id = R.id.textviewAllButton;
      TextView textviewAllButton = rootView.findViewById(id);
      if (textviewAllButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, allMenuButton, linearLayout,
          mListButtonFaved, textOfFaved, textviewAllButton, viewPager);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, if only
    // viewPager is missing, the message ends with its resource name in package:id/viewPager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
