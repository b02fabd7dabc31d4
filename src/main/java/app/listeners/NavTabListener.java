/*
 * Switches the main screen's bottom tabs. invoke receives a TabEvent and, for positions 1 to 5,
 * replaces whatever is in fragment_container with a new StatsFragment, ResultsFragment,
 * HomeFragment, MatchesFragment or AccountFragment. The chosen tab's label turns gold, the other
 * four turn goldTrans, and the status bar takes that tab's color. A new fragment is built on every
 * switch, so tapping the current tab again rebuilds it. Positions outside 1 to 5 change nothing,
 * and invoke returns null in every case.
 */
package app.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;

import app.click.TabEvent;
import app.home.AccountFragment;
import app.home.HomeFragment;
import app.home.ResultsFragment;
import app.home.MatchesFragment;
import app.home.StatsFragment;
import app.compat.ColorCompat;
import app.callback.ResultCallback;
import config.AppConstants;

public final class NavTabListener implements ResultCallback {
        public final MainActivity activity;
        public NavTabListener(MainActivity activity) {
            this.activity = activity;
        }
        @Override
        public final Object invoke(Object r) {
            // The argument must be a TabEvent, or the cast throws ClassCastException.
            TabEvent e = (TabEvent) r;
            boolean  requestCode= MainActivity.showWelcomeDialog;
            // Positions start at 1, not 0; a 0 or any other unmatched value falls through the
            // switch untouched.
            switch (e.position) {
                case 1:

                    FragmentManager manager1 = activity.getSupportFragmentManager();
                    // commit schedules the transaction rather than running it at once, and it
                    // throws IllegalStateException if the activity has already saved its state.
                    FragmentTransaction transaction1 = manager1.beginTransaction();
                    transaction1.replace(R.id.fragment_container, new StatsFragment());
                    transaction1.commit();
                    // All five labels are set on every switch, so no earlier highlight survives;
                    // here position 1 lights label one.
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    // Stats and Account use primary, Results and Matches use golden, and Home uses
                    // primaryDark.
                    AppConstants.applyStatusBarColor(activity, R.color.primary);
                    break;
                case 2:
                    FragmentManager manager2 = activity.getSupportFragmentManager();
                    FragmentTransaction transaction2 = manager2.beginTransaction();
                    transaction2.replace(R.id.fragment_container, new ResultsFragment());
                    transaction2.commit();
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    AppConstants.applyStatusBarColor(activity, R.color.golden);
                    break;

                case 3:
                    FragmentManager manager3 = activity.getSupportFragmentManager();
                    FragmentTransaction transaction3 = manager3.beginTransaction();
                    // For example, position 3 shows HomeFragment, turns label three gold and sets
                    // the status bar to primaryDark.
                    transaction3.replace(R.id.fragment_container, new HomeFragment());
                    transaction3.commit();
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    AppConstants.applyStatusBarColor(activity, R.color.primaryDark);
                    break;

                case 4:
                    FragmentManager manager4 = activity.getSupportFragmentManager();
                    FragmentTransaction transaction4 = manager4.beginTransaction();
                    transaction4.replace(R.id.fragment_container, new MatchesFragment());
                    transaction4.commit();
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    AppConstants.applyStatusBarColor(activity, R.color.golden);
                    break;

                case 5:
                    FragmentManager manager5 = activity.getSupportFragmentManager();
                    FragmentTransaction transaction5 = manager5.beginTransaction();
                    transaction5.replace(R.id.fragment_container, new AccountFragment());
                    transaction5.commit();
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    AppConstants.applyStatusBarColor(activity, R.color.primary);
                    break;

            }
            // The return value carries no data.
            return null;
        }
    }
