package core;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/** The active fragments of a manager, by their "who" key. */
public final class FragmentRegistry {
    public final HashMap<String, Fragment> active = new HashMap<>();

    public Fragment findByWho(String who) {
        // Returns null for an unknown key; HashMap also accepts null as a key.
        return active.get(who);
    }
}
