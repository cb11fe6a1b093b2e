/*
 * Builds the slide-in menu panel and wires its "more apps" entry to open the store page through
 * AppLinks. The panel's view comes from the fragment_menu layout, and the single click handler is
 * attached when the view is created. The shared Companion object is the factory: newInstance puts
 * two strings into the arguments bundle of a fresh fragment. newInstance$default fills in empty
 * strings for whichever of the two the caller left out.
 */
package com.lannolin.freeringtonesforandroid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannolin.freeringtonesforandroid.util.AppLinks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** The menu panel that MainActivity slides into its menuContainer. */
public final class MenuFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final Companion Companion = new Companion(null);

    /** Implemented by the activity that hosts the menu. */
    public interface OnMenuInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails at once with an exception naming inflater if it is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is passed only for layout parameters; false leaves attaching to the
        // fragment manager, which adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        view.findViewById(R.id.moreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                AppLinks.Companion.open(MenuFragment.this.requireContext());
            }
        });
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both strings must be non-null, because each check throws otherwise.
         */
        public final MenuFragment newInstance(String param1, String param2) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            Intrinsics.checkNotNullParameter(param2, "param2");
            MenuFragment fragment = new MenuFragment();
            Bundle arguments = new Bundle();
            arguments.putString(ARG_PARAM1, param1);
            arguments.putString(ARG_PARAM2, param2);
            fragment.setArguments(arguments);
            return fragment;
        }

        // Kotlin's default arguments: bit 1 of the mask stands for param1, bit 2 for param2
        public static MenuFragment newInstance$default(Companion companion, String param1, String param2, int mask, Object marker) {
            // With mask 3, both values become ""; with mask 2, only param2 does and param1 keeps
            // the caller's value.
            if ((mask & 1) != 0) {
                param1 = "";
            }
            if ((mask & 2) != 0) {
                param2 = "";
            }
            return companion.newInstance(param1, param2);
        }
    }
}
