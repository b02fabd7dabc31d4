/*
 * Shows six statistics, each as a label and a value. onCreateView finds the twelve text views and
 * then calls loadResultPair once for each stat type constant, in order one to six. Each call sends
 * its own request and passes ApiClient a new FragmentStore as the callback argument. That store
 * holds this fragment, the method name and the two views for that pair.
 */
package app.home;

import app.store.FragmentStore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrivia.futureplaybd.R;

import java.util.HashMap;

import config.AppConstants;
import api.ApiClient;
import util.ApiKeys;

public class StatsFragment extends Fragment{
    /**
     * Public and assigned only in onCreateView, so these are null until the view is built.
     */
    public TextView
            firstLabel, firstValue,
            secondLabel, secondValue,
            thirdLabel, thirdValue,
            fourthLabel, fourthValue,
            fifthLabel, fifthValue,
            sixthLabel, sixthValue;

    public StatsFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        firstLabel = view.findViewById(R.id.label1);
        firstValue = view.findViewById(R.id.value1);

        secondLabel = view.findViewById(R.id.label2);
        secondValue = view.findViewById(R.id.value2);

        thirdLabel = view.findViewById(R.id.label3);
        thirdValue = view.findViewById(R.id.value3);

        fourthLabel = view.findViewById(R.id.label4);
        fourthValue = view.findViewById(R.id.value4);

        fifthLabel = view.findViewById(R.id.label5);
        fifthValue = view.findViewById(R.id.value5);

        sixthLabel = view.findViewById(R.id.label6);
        sixthValue = view.findViewById(R.id.value6);

        loadResultPair(AppConstants.STAT_TYPE_1, firstLabel, firstValue);
        loadResultPair(AppConstants.STAT_TYPE_2, secondLabel, secondValue);
        loadResultPair(AppConstants.STAT_TYPE_3, thirdLabel, thirdValue);
        loadResultPair(AppConstants.STAT_TYPE_4, fourthLabel, fourthValue);
        loadResultPair(AppConstants.STAT_TYPE_5, fifthLabel, fifthValue);
        loadResultPair(AppConstants.STAT_TYPE_6, sixthLabel, sixthValue);

        return view;
    }


    /**
     * Builds the request for one stat type with empty from and to dates, a generated key and
     * method "Get". The empty dates are sent as empty strings, not left out. A new FragmentStore
     * is made on every call, so no two pairs share a store.
     */
    public final void loadResultPair(String type, TextView cTV, TextView rTV) {
        try {
            String key = ApiKeys.generate("DEV: Example Studio");
            HashMap params = new HashMap<>();
            params.put(AppConstants.PRICE_KEYS_PARAM, type);
            params.put(AppConstants.FROM_DATE_PARAM, "");
            params.put(AppConstants.TO_DATE_PARAM, "");
            params.put(AppConstants.API_KEY_PARAM, key);
            params.put(AppConstants.METHOD_PARAM, "Get");

            FragmentStore store = new FragmentStore();
            store.fragment = this;
            // The store gets the same "Get" value that goes into the request parameters.
            store.method = "Get";
            store.labelView = cTV;
            store.valueView = rTV;
            // requireActivity() throws if the fragment is detached; the callers in onCreateView
            // run while it is attached.
            ApiClient.request(requireActivity(), AppConstants.ENDPOINT_STATS, params, store);

        } catch (Exception e) {
            // Any set-up failure is rethrown unchecked. Because the calls run one after another in
            // onCreateView, a failure aborts the view build and skips the remaining pairs.
            throw new RuntimeException(e);
        }

    }
}
