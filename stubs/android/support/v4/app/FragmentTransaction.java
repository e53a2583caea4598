// Stand-in for the Android Support Library's FragmentTransaction: replace, carried out at commit.
package android.support.v4.app;

import android.view.ViewGroup;

public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    /**
     * Replaces immediately and returns void, unlike the support library, whose commit is scheduled
     * for later and returns an int.
     */
    public void commit() {
        ViewGroup container = manager.activity.findViewById(containerId);
        Fragment old = manager.shown.put(containerId, fragment);
        if (old != null) {
            old.onDestroyView();
            old.activity = null;
        }
        container.removeAllViews();
        fragment.activity = manager.activity;
        fragment.onCreate(null);
        container.addView(fragment.onCreateView(fragment.getLayoutInflater(), container, null));
    }
}
