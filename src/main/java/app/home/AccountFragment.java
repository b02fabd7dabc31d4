/*
 * Builds the account screen: it inflates the layout, keeps the cards and labels in public fields,
 * and gives each card a numbered click listener. Every card gets a MenuClickListener except the
 * logout card, which gets ActionClickListener index 0. Once the listeners are wired, it sends four
 * requests through ApiClient. Three are account-info requests, one per session constant, each with
 * its own ProfileResponseListener. The fourth is a user-data request that carries the stored token
 * and a generated key and is answered by a CallbackHandler tied to this fragment.
 */
package app.home;

import app.listeners.ProfileResponseListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dispatch.CallbackHandler;

import com.cyrivia.futureplaybd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import config.AppConstants;
import api.ApiClient;
import util.ApiKeys;

public class AccountFragment extends Fragment {

    /**
     * These public fields are assigned only in onCreateView, so they stay null until the view has
     * been built.
     */
    public CardView walletCard, withdrawCard, depositCard, transferCard, historyCard, supportCard, profileCard, shareCard, settingsCard, logoutCard;
    public TextView walletBalanceText, userNameText, userIdText, depositTotalText, withdrawTotalText, referralText;
    public FragmentActivity activity;

    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_account, container, false);

        // This is stored before fetchAccountInfo runs below because that method and
        // MenuClickListener index 1 both read this field rather than calling requireActivity().
        activity = requireActivity();

        walletCard = view.findViewById(R.id.cardWallet);
        withdrawCard = view.findViewById(R.id.cardWithdraw);
        depositCard = view.findViewById(R.id.cardDeposit);
        transferCard = view.findViewById(R.id.cardTransfer);
        historyCard = view.findViewById(R.id.cardHistory);
        supportCard = view.findViewById(R.id.cardSupport);
        profileCard = view.findViewById(R.id.cardProfile);
        shareCard = view.findViewById(R.id.cardShare);
        settingsCard = view.findViewById(R.id.cardSettings);
        walletBalanceText = view.findViewById(R.id.textWalletBalance);
        CircleImageView profileImage = view.findViewById(R.id.imageProfile);
        userNameText = view.findViewById(R.id.textUsername);
        ImageView brandingLogo = view.findViewById(R.id.imageBrandingLogo);
        userIdText = view.findViewById(R.id.textUserId);
        depositTotalText = view.findViewById(R.id.textTotalDeposit);
        withdrawTotalText = view.findViewById(R.id.textTotalWithdraw);
        referralText = view.findViewById(R.id.textTotalRefer);
        logoutCard = view.findViewById(R.id.cardLogout);

        // MenuClickListener.onClick picks its branch from this index: 0 wallet, 1 a "Coming soon"
        // toast, 2 withdraw, 3 profile, 4 refer, 5 history, 6 chat and 7 top players. Index 8,
        // from the support card, matches no case and lands in the default logout dialog.
        walletCard.setOnClickListener(new MenuClickListener(this, 0));
        // ActionClickListener index 0 opens the phone dialer with the support number.
        logoutCard.setOnClickListener(new ActionClickListener(0));
        profileCard.setOnClickListener(new MenuClickListener(this, 1));
        withdrawCard.setOnClickListener(new MenuClickListener(this, 2));
        depositCard.setOnClickListener(new MenuClickListener(this, 3));
        transferCard.setOnClickListener(new MenuClickListener(this, 4));
        historyCard.setOnClickListener(new MenuClickListener(this, 5));
        shareCard.setOnClickListener(new MenuClickListener(this, 6));
        settingsCard.setOnClickListener(new MenuClickListener(this, 7));
        supportCard.setOnClickListener(new MenuClickListener(this, 8));

        // Three separate requests are sent. Each listener is built with the session type it was
        // requested for, so every response handler knows which session it serves.
        fetchAccountInfo(AppConstants.SESSION_DEPOSIT);
        fetchAccountInfo(AppConstants.SESSION_WITHDRAW);
        fetchAccountInfo(AppConstants.SESSION_TRANSFER);

        SharedPreferences p = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // When no token is stored this falls back to an empty string, and the request below still
        // goes out with that value.
        String token = p.getString(AppConstants.TOKEN_KEY, "");

        // Any failure while generating the key or sending the request is rethrown unchecked, which
        // aborts onCreateView before the view is returned.
        try {
            String key = ApiKeys.generate("DEV: Example Studio");
            HashMap body = new HashMap<>();
            body.put(AppConstants.TOKEN_KEY, token);
            body.put(AppConstants.API_KEY_PARAM, key);
            ApiClient.request(activity, AppConstants.USER_DATA_URL, body, new CallbackHandler(18, this));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return view;
    }

    /**
     * Sends one account-info request for the given session type, made of the info type constant
     * plus the session. It reads the activity field, so it must not run before onCreateView has
     * assigned that field.
     */
    public final void fetchAccountInfo(String type) {
        HashMap params = new HashMap<>();
        params.put(AppConstants.KEY_TYPE, AppConstants.VALUE_TYPE_INFO);
        params.put(AppConstants.KEY_SESSION, type);

        ApiClient.request(activity, AppConstants.ENDPOINT_ACCOUNT, params, new ProfileResponseListener(type, 1));
    }
}
