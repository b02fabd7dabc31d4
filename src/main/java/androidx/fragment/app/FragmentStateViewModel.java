package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * A fragment manager's retained state as a ViewModel (the fragment library keeps its own,
 * FragmentManagerViewModel, package-private): whether the state is retained automatically.
 */
public final class FragmentStateViewModel extends ViewModel {
    /**
     * Fixed at construction; a ViewModel outlives configuration changes, so the flag does too.
     */
    public final boolean stateAutomaticallyRetained;

    public FragmentStateViewModel(boolean stateAutomaticallyRetained) {
        this.stateAutomaticallyRetained = stateAutomaticallyRetained;
    }
}
