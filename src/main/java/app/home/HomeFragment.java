/*
 * Builds the home screen: it inflates the layout, stores its views in public fields and wires six
 * shortcut cards to HomeShortcutClickListener indexes 0 to 5. onCreateView then sends five
 * requests through ApiClient: banners, user data, a match count with the token, a match count
 * without it, and the active matches. Each callback is built with this fragment and an index.
 * onResume sends the user-data request again. The static matchList is replaced with an empty list
 * each time the view is built.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.denzcoskun.imageslider.ImageSlider;
import com.cyrivia.futureplaybd.R;

import java.util.ArrayList;
import java.util.HashMap;

import config.AppConstants;
import api.ApiClient;
import util.ApiKeys;

public class HomeFragment extends Fragment {
    /**
     * This and the other view fields are assigned in onCreateView and are null before then.
     */
    public ConstraintLayout BannerLayout;
    public TextView headerText, balanceText, depositText, withdrawText, bonusText, referText, idText, NameText, statusText;
    public ImageSlider imageSlider;
    public CardView walletCard, withdrawCard, profileCard, referCard, historyCard, chatCard;
    /**
     * Being static, this list is shared by all HomeFragment instances and outlives any one view;
     * onCreateView swaps in a new empty list each time.
     */
    public static ArrayList matchList;

    @Override
    public final void onResume() {
        // Falls back to an empty string when no token has been stored.
        SharedPreferences p = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        String token = p.getString(AppConstants.TOKEN_KEY, "");
        // fetchUserData reads the activity field. onResume comes after onCreateView in the
        // fragment lifecycle, so the field is already set here.
        try {
            fetchUserData(token);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // super.onResume runs only after the user-data request has been sent.
        super.onResume();
    }

    public FragmentActivity activity;

    public HomeFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Assigned first because every request below, and fetchUserData, pass this field to
        // ApiClient.
        activity = requireActivity();
        headerText = view.findViewById(R.id.noticeView);
        balanceText = view.findViewById(R.id.walletBalance);
        depositText = view.findViewById(R.id.depositTotal);
        withdrawText = view.findViewById(R.id.withdrawTotal);
        bonusText = view.findViewById(R.id.bonusTotal);
        referText = view.findViewById(R.id.referTotal);
        idText = view.findViewById(R.id.userIdField);
        walletCard = view.findViewById(R.id.walletCardButton);
        withdrawCard = view.findViewById(R.id.withdrawCardButton);
        profileCard = view.findViewById(R.id.profileCardButton);
        referCard = view.findViewById(R.id.referCardButton);
        historyCard = view.findViewById(R.id.historyCardButton);
        chatCard = view.findViewById(R.id.chatCardButton);
        NameText = view.findViewById(R.id.usernameField);
        BannerLayout = view.findViewById(R.id.bannerLayout);
        statusText = view.findViewById(R.id.live_text);
        imageSlider = view.findViewById(R.id.imageSlider);

        // Set click listeners for each card
        walletCard.setOnClickListener(new HomeShortcutClickListener(this, 0));
        withdrawCard.setOnClickListener(new HomeShortcutClickListener(this, 1));
        profileCard.setOnClickListener(new HomeShortcutClickListener(this, 2));
        referCard.setOnClickListener(new HomeShortcutClickListener(this, 3));
        historyCard.setOnClickListener(new HomeShortcutClickListener(this, 4));
        chatCard.setOnClickListener(new HomeShortcutClickListener(this, 5));


        // A failure here is shown as a toast and the view build carries on. The keyless
        // match-count request also carries on after a failure, while the user-data, token
        // match-count and active-match requests rethrow and abort onCreateView.
        try {
            String key = ApiKeys.generate("DEV: Example Studio");
            HashMap body = new HashMap<>();
            body.put(AppConstants.METHOD_PARAM, "Get");
            body.put(AppConstants.API_KEY_PARAM, key);
            // HomeApiCallback uses index 0 for banners, 1 for active matches and 2 for user data,
            // all on this fragment.
            ApiClient.request(activity, AppConstants.BANNER_URL, body, new HomeApiCallback(this, 0));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // A TextView only scrolls a marquee while selected, so this turns scrolling on for the
        // notice text if its layout uses marquee.
        headerText.setSelected(true);
        SharedPreferences p = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        String token = p.getString(AppConstants.TOKEN_KEY, "");
        try {
            // User data is fetched here on view build, and again in onResume.
            fetchUserData(token);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            String key = ApiKeys.generate("DEV: Example Studio");
            HashMap body = new HashMap<>();
            body.put(AppConstants.TOKEN_KEY, token);
            body.put(AppConstants.API_KEY_PARAM, key);
            // MatchCountCallback gets index 1 for this token-bearing request and index 0 for the
            // keyless one below.
            ApiClient.request(activity, AppConstants.MATCH_COUNT_URL, body, new MatchCountCallback(this, 1));
            // The listener captures the token string read above, so a token stored later reaches
            // it only once the view is rebuilt.
            BannerLayout.setOnClickListener(new NotificationClickListener(this, token));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        try {
            String key = ApiKeys.generate("DEV: Example Studio");
            HashMap body = new HashMap<>();
            body.put(AppConstants.API_KEY_PARAM, key);
            ApiClient.request(activity, AppConstants.MATCH_COUNT_URL_ALT, body, new MatchCountCallback(this, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This looks up the same id again, so the field keeps the same slider that was found
        // earlier.
        imageSlider = view.findViewById(R.id.imageSlider);
        matchList = new ArrayList<>();
        // These are declared outside the try but only read inside it.
        String appKey = null;

        String endpoint = null;
        try {
            appKey = ApiKeys.generate("DEV: Example Studio");
            endpoint = AppConstants.ENDPOINT_MATCHES;
            HashMap path = new HashMap<>();
            path.put(AppConstants.STATUS_PARAM, "Active");
            path.put(AppConstants.API_KEY_PARAM, appKey);

            // This uses requireActivity() instead of the field; both refer to the same hosting
            // activity at this point.
            ApiClient.request(requireActivity(), endpoint, path, new HomeApiCallback(this, 1));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        return view;
    }

    /**
     * Sends the given token with a freshly generated key to the user-data URL, using
     * HomeApiCallback index 2, and sends an empty token unchanged. Nothing is caught here; callers
     * wrap the call and rethrow.
     */
    public final void fetchUserData(String tokens) {
        String appKey = ApiKeys.generate("DEV: Example Studio");
        HashMap requestBody = new HashMap<>();
        requestBody.put(AppConstants.TOKEN_KEY, tokens);
        requestBody.put(AppConstants.API_KEY_PARAM, appKey);
        ApiClient.request(activity, AppConstants.USER_DATA_URL, requestBody, new HomeApiCallback(this, 2));
    }
}
