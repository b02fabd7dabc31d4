package app.listeners;

import androidx.fragment.app.H;
import androidx.fragment.app.a_2;

import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;

import app.click.TabEvent;
import app.home.AccountFragment;
import app.home.HomeFragment;
import app.home.MatchListFragment;
import app.home.MatchListFragment2;
import app.home.StatsFragment;
import app.compat.ColorCompat;
import app.callback.ResultCallback;
import app.util.AppConstants;

public final class NavTabListener implements ResultCallback {
        public final MainActivity activity;
        public NavTabListener(MainActivity activity) {
            this.activity = activity;
        }
        @Override
        public final Object invoke(Object r) {
            TabEvent e = (TabEvent) r;
            boolean  requestCode= MainActivity.showWelcomeDialog;
            switch (e.position) {
                case 1:

                    H manager1 = activity.t();
                    a_2 transaction1 = new a_2(manager1);
                    transaction1.g(new StatsFragment());
                    transaction1.d(false);
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    AppConstants.applyStatusBarColor(activity, R.color.primary);
                    break;
                case 2:
                    H manager2 = activity.t();
                    a_2 transaction2 = new a_2(manager2);
                    transaction2.g(new MatchListFragment());
                    transaction2.d(false);
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    AppConstants.applyStatusBarColor(activity, R.color.golden);
                    break;

                case 3:
                    H manager3 = activity.t();
                    a_2 transaction3 = new a_2(manager3);
                    transaction3.g(new HomeFragment());
                    transaction3.d(false);
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    AppConstants.applyStatusBarColor(activity, R.color.primaryDark);
                    break;

                case 4:
                    H manager4 = activity.t();
                    a_2 transaction4 = new a_2(manager4);
                    transaction4.g(new MatchListFragment2());
                    transaction4.d(false);
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    AppConstants.applyStatusBarColor(activity, R.color.golden);
                    break;

                case 5:
                    H manager5 = activity.t();
                    a_2 transaction5 = new a_2(manager5);
                    transaction5.g(new AccountFragment());
                    transaction5.d(false);
                    activity.tabLabelOne.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelTwo.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelThree.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFour.setTextColor(ColorCompat.getColor(activity, R.color.goldTrans));
                    activity.tabLabelFive.setTextColor(ColorCompat.getColor(activity, R.color.gold));
                    AppConstants.applyStatusBarColor(activity, R.color.primary);
                    break;

            }
            return null;
        }
    }
