package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for androidx.fragment.app.Fragment (androidx.fragment is not served): the platform's
 * android.app.Fragment with the require* calls the app makes.
 */
public class Fragment extends android.app.Fragment {

    public final FragmentActivity requireActivity() {
        Activity activity = getActivity();
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalStateException("Fragment " + this + " not attached to a FragmentActivity.");
        }
        return (FragmentActivity) activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
