/*
 * Shows a bottom sheet with a title and a body text given as string resource ids. newInstance
 * stores both ids in the fragment's arguments, and onCreateView resolves them to strings on the
 * data binding. show displays the sheet under a fixed tag through showIfNotStateSaved.
 */
package ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.HelpDialogFragmentBinding;

import app.ext.FragmentExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * HelpDialogFragment class.
 *
 */
public final class HelpDialogFragment extends BottomSheetDialogFragment {

	public static final Companion Companion = new Companion(null);

	public final void show(final FragmentManager fragmentManager) {
		Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

		FragmentExtensions.showIfNotStateSaved(this, fragmentManager, "HelpDialogFragment");
	}

	@Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
	                                   final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");

		// attachToRoot is false because the fragment framework attaches the returned root view
		// itself.
		HelpDialogFragmentBinding binding = HelpDialogFragmentBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

		// Needs the arguments set by newInstance, because getArguments() is null for a fragment
		// constructed directly.
		binding.setTitle(getString(getArguments().getInt("title")));
		binding.setText(getString(getArguments().getInt("text")));

		return binding.getRoot();
	}

	/**
	 * HelpDialogFragment class static section.
	 *
	 */
	public static final class Companion {

		private Companion() {
			super();
		}

		public Companion(final DefaultConstructorMarker marker) {
			this();
		}

		public final HelpDialogFragment newInstance(final int title, final int text) {
			HelpDialogFragment fragment = new HelpDialogFragment();

			// The ids go into the arguments bundle rather than fields, so they survive the
			// fragment being recreated.
			Bundle bundle = new Bundle();
			bundle.putInt("title", title);
			bundle.putInt("text", text);
			fragment.setArguments(bundle);

			return fragment;
		}
	}
}
