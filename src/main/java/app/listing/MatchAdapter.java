/*
 * Fills a RecyclerView with one of four row kinds, chosen by listType: match cards (0), rank rows
 * (1), entry refund rows (2) and prize rows (any other value). The static fetch methods set a
 * linear layout manager, show a loader, hide the empty-state layout and post a keyed request
 * through ApiClient, handing the views to a callback. onCreateViewHolder inflates the layout for
 * the listType and stores its views in a holder. onBindViewHolder then fills that holder from
 * items; match cards also start a countdown and request a purchase count, and prize rows compute
 * an amount from kills and position prizes. The static matchType and screenMode are shared by
 * every instance and steer the logo, the request and the card click, so they must be set before
 * rows are bound.
 */
package app.listing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.GiveRewardByAdmin;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import util.ApiKeys;
import config.AppConstants;
import api.ApiClient;
import text.MessageFormatter;
import util.MultiReplyCallback;
import model.MatchInfo;
import model.EntryRecord;
import model.ResultRecord;

/**
 * One instance shows a single row kind for all its rows: listType is fixed at construction, and
 * onCreateViewHolder ignores its viewType argument. Both context and items are public fields the
 * caller must assign before the RecyclerView asks for rows.
 */
public final class MatchAdapter extends RecyclerView.Adapter {
    /**
     * Picks the layout, holder class and bind branch: 0 is a match card, 1 a rank row, 2 an entry
     * refund row, and any other value a prize row.
     */
    public final int listType;
    /**
     * Used to inflate layouts and read string resources. Match cards also use it for the session
     * preferences and the purchase-count request, so it must be non-null before any row is
     * created.
     */
    public Context context;
    /**
     * Static, so one value serves every adapter at once. It chooses the match card logo and is
     * sent as im_from in the purchase-count request. The default empty string falls through to the
     * BR logo.
     */
    public static String matchType = "";
    /**
     * When it equals "Result", match cards hide their live status layout and open the result
     * listener on click instead of the details listener.
     */
    public static String screenMode = "";
    /**
     * Raw list whose element type follows listType: MatchInfo for 0, ResultRecord for 1,
     * EntryRecord for 2 and ResultRecord otherwise. A wrong element type fails with a
     * ClassCastException in onBindViewHolder.
     */
    public ArrayList items;

    /**
     * Stores only the row kind; context and items are not set here.
     */
    public MatchAdapter(int listType) {
        this.listType = listType;
    }



    /**
     * Requests matches of one type from URL_MATCHES with a freshly generated key.
     * MatchLoadCallback receives the loader, list, empty-state layout and context, plus flag 0;
     * fetchMatchesSilently uses the same callback class with flag 1. The loader is shown and the
     * empty layout hidden before the request, so the callback is what must change them again.
     */
    public static void fetchMatches(Context context, RecyclerView recyclerView, LottieAnimationView loaderView, LinearLayout nodataLayout, String type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ArrayList arrayList = new ArrayList();
        loaderView.setVisibility(View.VISIBLE);
        nodataLayout.setVisibility(View.GONE);
        try {
            // A new key is generated for every request from the same fixed input.
            String key = ApiKeys.generateKey("DEV: Example Studio");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(AppConstants.PARAM_KEY, key);
            hashMap.put(AppConstants.PARAM_MATCH_TYPE, type);
            ApiClient.post(context, AppConstants.URL_MATCHES, hashMap, new MatchLoadCallback(loaderView, recyclerView, nodataLayout, context, 0));
        } catch (Exception e) {
            // Any failure while building or posting the request is rethrown unchecked, so it
            // reaches the caller instead of resetting the loader.
            throw new RuntimeException(e);
        }
    }

    /**
     * Requests the signed-in user's matches from URL_USER_MATCHES. The user value comes from the
     * session preferences and is sent as an empty string when none is saved. MatchFetchCallback
     * gets the list to fill and flag 1; fetchMatchesWithFilter uses the same class with flag 0.
     */
    public static void fetchUserMatches(FragmentActivity activity, RecyclerView recyclerView, LottieAnimationView loadingIndicator, LinearLayout noDataView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList arrayList = new ArrayList();
        loadingIndicator.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        try {
            String key = ApiKeys.generateKey("DEV: Example Studio");
            // Same preferences file, named by the sessionManager string resource, that match cards
            // read user_id from.
            SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(com.cyrivia.futureplaybd.R.string.sessionManager), Context.MODE_PRIVATE);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(AppConstants.PARAM_KEY, key);
            hashMap.put(AppConstants.PARAM_USER, sharedPreferences.getString(AppConstants.PARAM_USER, ""));
            ApiClient.post(activity, AppConstants.URL_USER_MATCHES, hashMap, new MatchFetchCallback(loadingIndicator, arrayList, activity, recyclerView, noDataView, 1));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Differs from fetchMatches in three ways: it posts to URL_MATCHES_SILENT, passes flag 1 to
     * MatchLoadCallback and handles a failure here itself instead of throwing.
     */
    public static void fetchMatchesSilently(Context context, RecyclerView recyclerView, LottieAnimationView progressBar, LinearLayout layout, String match_type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        progressBar.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
        try {
            String key = ApiKeys.generateKey("DEV: Example Studio");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(AppConstants.PARAM_KEY, key);
            hashMap.put(AppConstants.PARAM_MATCH_TYPE, match_type);
            ApiClient.post(context, AppConstants.URL_MATCHES_SILENT, hashMap, new MatchLoadCallback(progressBar, recyclerView, layout, context, 1));
        } catch (Exception e) {
            // With no callback coming, the loader is hidden here. The empty-state layout stays
            // hidden as set above.
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Posts the three filter values exactly as given to URL_FILTERED_MATCHES. MatchFetchCallback
     * receives a new empty list and flag 0.
     */
    public static void fetchMatchesWithFilter(Context context, RecyclerView recyclerView, LottieAnimationView loaderView, LinearLayout nodataLayout, String filterType, String filterValue, String filterExtra) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ArrayList arrayList = new ArrayList();
        loaderView.setVisibility(View.VISIBLE);
        nodataLayout.setVisibility(View.GONE);
        try {
            String key = ApiKeys.generateKey("DEV: Example Studio");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(AppConstants.PARAM_KEY, key);
            hashMap.put(AppConstants.PARAM_FILTER_TYPE, filterType);
            hashMap.put(AppConstants.PARAM_FILTER_VALUE, filterValue);
            hashMap.put(AppConstants.PARAM_FILTER_EXTRA, filterExtra);
            ApiClient.post(context, AppConstants.URL_FILTERED_MATCHES, hashMap, new MatchFetchCallback(loaderView, arrayList, context, recyclerView, nodataLayout, 0));
        } catch (Exception e) {
            // As in fetchMatches, a failure here is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets the status label for the given position. Only the winner branch also writes the static
     * GiveRewardByAdmin footer views, so that screen's footers must exist first. Prize strings are
     * read with prize(), so empty or non-numeric text counts as 0. Example: 3 kills at 10 per kill
     * plus a winner prize of 100 gives 130.
     */
    public void bindPrizeStatus(String position, PrizeHolder prizeHolder, ResultRecord resultRecord) {
        // position must not be null, because equals is called on it. A value matching none of the
        // six labels changes nothing, so a recycled holder keeps its earlier footer text.
        if (position.equals(AppConstants.POSITION_WINNER)) {
            prizeHolder.footerText.setText(AppConstants.POSITION_WINNER);
            int winnerPrize = prize(resultRecord.winnerPrize);
            int perKillPrize = prize(resultRecord.perKillPrize);
            // The slot, 1 to 4, selects which player's name, kills and position feed the shared
            // footers.
            int slot = resultRecord.playerSlot;
            if (slot == 1) {
                GiveRewardByAdmin.footerTextOne.setText(resultRecord.player1Name);
                int kills = resultRecord.player1Kills;
                if (resultRecord.player1Position.equals(AppConstants.POSITION_WINNER)) {
                    // The amount is written only when that player's own position is also the
                    // winner. Otherwise footerTextTwo keeps whatever it showed before.
                    MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, GiveRewardByAdmin.footerTextTwo);
                }
                // Appending "" turns the int into text. setText(int) would instead look up a
                // string resource with that id.
                GiveRewardByAdmin.footerTextThree.setText(kills + "");
            } else if (slot == 2) {
                GiveRewardByAdmin.footerTextOne.setText(resultRecord.player2Name);
                int kills = resultRecord.player2Kills;
                if (resultRecord.player2Position.equals(AppConstants.POSITION_WINNER)) {
                    MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, GiveRewardByAdmin.footerTextTwo);
                }
                GiveRewardByAdmin.footerTextThree.setText(kills + "");
            } else if (slot == 3) {
                GiveRewardByAdmin.footerTextOne.setText(resultRecord.player3Name);
                int kills = resultRecord.player3Kills;
                if (resultRecord.player3Position.equals(AppConstants.POSITION_WINNER)) {
                    MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, GiveRewardByAdmin.footerTextTwo);
                }
                GiveRewardByAdmin.footerTextThree.setText(kills + "");
            } else if (slot != 4) {
                prizeHolder.kills.setText("Unknown");
            } else {
                GiveRewardByAdmin.footerTextOne.setText(resultRecord.player4Name);
                int kills = resultRecord.player4Kills;
                if (resultRecord.player4Position.equals(AppConstants.POSITION_WINNER)) {
                    MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, GiveRewardByAdmin.footerTextTwo);
                }
                GiveRewardByAdmin.footerTextThree.setText(kills + "");
            }
        } else if (position.equals(AppConstants.POSITION_2)) {
            prizeHolder.footerText.setText(AppConstants.POSITION_2);
        } else if (position.equals(AppConstants.POSITION_3)) {
            prizeHolder.footerText.setText(AppConstants.POSITION_3);
        } else if (position.equals(AppConstants.POSITION_4)) {
            prizeHolder.footerText.setText(AppConstants.POSITION_4);
        } else if (position.equals(AppConstants.POSITION_5)) {
            prizeHolder.footerText.setText(AppConstants.POSITION_5);
        } else if (position.equals(AppConstants.POSITION_REFUND)) {
            prizeHolder.footerText.setText(AppConstants.POSITION_REFUND);
        }
    }

    @Override
    public final int getItemCount() {
        // Every listType returns the size of items, so items must be assigned before the list is
        // laid out.
        switch (this.listType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each branch casts the holder and the item to the types that onCreateViewHolder and items
        // use for this listType.
        switch (this.listType) {
            case 0:
                CardHost cardHost = (CardHost) viewHolder;
                // A recycled card may still run the timer of an earlier match. It is cancelled
                // first so two timers never write to one card.
                if (cardHost.countdown != null) {
                    cardHost.countdown.cancel();
                }
                Context context = this.context;
                MatchInfo matchInfo = (MatchInfo) this.items.get(position);
                String title = matchInfo.title;
                String dateTime = ApiKeys.formatDateTime(matchInfo.date, matchInfo.time);
                // These locals hold prize fields under other names: details is winnerPrize, rules
                // is thirdPrize, notes is fourthPrize, extras is fifthPrize and format is perKill.
                // Only format is shown on the card; the rest go to the listeners below.
                String details = matchInfo.winnerPrize;
                String rules = matchInfo.thirdPrize;
                String notes = matchInfo.fourthPrize;
                String extras = matchInfo.fifthPrize;
                String format = matchInfo.perKill;
                String type = matchInfo.type;
                String mode = matchInfo.mode;
                String map = matchInfo.map;
                // The id as text serves both the "#id" label and the match_id request parameter.
                String matchId = String.valueOf(matchInfo.id);
                TextView idView = cardHost.matchId;
                TextView timerView = cardHost.timer;
                idView.setText("#" + matchId);
                cardHost.title.setText(title);
                cardHost.date.setText(dateTime);
                cardHost.type.setText(type);
                cardHost.mode.setText(mode);
                cardHost.map.setText(map);
                cardHost.format.setText(format);
                cardHost.room.setText(matchInfo.room);
                cardHost.device.setText("Mobile");
                // The logo follows the static matchType, not the item. cs22Match reuses the CS
                // image, and an empty or unknown value gets the BR image.
                if (matchType.equals("brMatch")) {
                    cardHost.logo.setImageResource(R.drawable.match_br);
                } else if (matchType.equals("csMatch")) {
                    cardHost.logo.setImageResource(R.drawable.match_cs);
                } else if (matchType.equals("lwMatch")) {
                    cardHost.logo.setImageResource(R.drawable.match_loop_up);
                } else if (matchType.equals("cs22Match")) {
                    cardHost.logo.setImageResource(R.drawable.match_cs);
                } else if (matchType.equals("lodoMatch")) {
                    cardHost.logo.setImageResource(R.drawable.match_ludo);
                } else if (matchType.equals("freeMatch")) {
                    cardHost.logo.setImageResource(R.drawable.match_free);
                } else {
                    cardHost.logo.setImageResource(R.drawable.match_br);
                }
                try {
                    // The match date and time are joined and parsed as yyyy-MM-dd HH:mm:ss in a
                    // fixed time zone. Text in any other form throws, and the catch below shows
                    // the error text instead of a timer.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
                    Date matchDate = dateFormat.parse(matchInfo.date + " " + matchInfo.time);
                    dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
                    // current time, cut to whole seconds in the match's time zone
                    Date now = dateFormat.parse(dateFormat.format(new Date()));
                    // Milliseconds until the start. For example, a match 90 seconds ahead gives
                    // 90000, and a countdown of that length starts; zero or less shows the started
                    // label.
                    long time = matchDate.getTime() - now.getTime();
                    if (time <= 0) {
                        timerView.setText(context.getString(R.string.MatchStarted_Cap));
                    } else {
                        // The holder keeps its timer, so the next bind or recycle cancels it.
                        MatchCountdownTimer matchCountdownTimer = new MatchCountdownTimer(this, time, cardHost);
                        matchCountdownTimer.start();
                        cardHost.countdown = matchCountdownTimer;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    timerView.setText("Error in timer");
                }
                // The info button gets the title, all five prize values, the per-kill value and
                // the type. secondPrize goes straight from the item with no local.
                TournamentInfoClickListener tournamentInfoClickListener = new TournamentInfoClickListener(this, cardHost, title, details, matchInfo.secondPrize, rules, notes, extras, format, type);
                cardHost.infoButton.setOnClickListener(tournamentInfoClickListener);
                // The join button listener gets the whole match plus the display strings it needs.
                ActionClickListener actionClickListener = new ActionClickListener(this, matchInfo, title, dateTime, type, map, mode);
                cardHost.joinButton.setOnClickListener(actionClickListener);
                try {
                    // A purchase-count request is posted on every bind, so scrolling a card back
                    // into view requests again. user_id is an empty string when no session value
                    // is saved, and im_from is the static matchType.
                    String key = ApiKeys.generateKey("DEV: Example Studio");
                    String string = context.getSharedPreferences(context.getString(R.string.sessionManager), Context.MODE_PRIVATE).getString("user_id", "");
                    HashMap hashMap = new HashMap();
                    hashMap.put("key", key);
                    hashMap.put("im_from", matchType);
                    hashMap.put("match_id", matchId);
                    hashMap.put("user_id", string);
                    ApiClient.post(context, "matches/get_purchase_num", hashMap, new MultiReplyCallback(this, matchInfo, cardHost, 8, false));
                } catch (Exception e2) {
                    // A failure building this request is rethrown from the bind itself.
                    throw new RuntimeException(e2);
                }
                // In Result mode the card click goes to the result listener, and the method
                // returns before the details listener below is attached.
                if (screenMode.equals("Result")) {
                    cardHost.liveStatusLayout.setVisibility(View.GONE);
                    cardHost.cardView.setOnClickListener(new ActionClickListener(this, matchId, title, dateTime, type, format, map));
                    return;
                }
                cardHost.liveStatusLayout.setVisibility(View.VISIBLE);
                // The details listener receives the entry fee twice, in two separate parameters.
                cardHost.cardView.setOnClickListener(new MatchDetailsClickListener(this, dateTime, matchId, mode, matchInfo, details, matchInfo.entryFee, matchInfo.entryFee, cardHost));
                return;
            case 1:
                RankHolder rankHolder = (RankHolder) viewHolder;
                ResultRecord rankRecord = (ResultRecord) this.items.get(position);
                // The rank is the list position plus one, so position 0 shows as "1. name".
                rankHolder.titleText.setText((position + 1) + ". " + rankRecord.name);
                rankHolder.username.setText("username: " + rankRecord.username);
                rankHolder.kills.setText(rankRecord.kills + "");
                return;
            case 2:
                EntryHolder entryHolder = (EntryHolder) viewHolder;
                EntryRecord entryRecord = (EntryRecord) this.items.get(position);
                // String.valueOf keeps the index as text rather than a resource id; position 4
                // shows "5".
                entryHolder.titleText.setText(String.valueOf(position + 1));
                // The (int) cast drops any fractional part before the amount is shown.
                int refund = (int) entryRecord.refundAmount;
                Context ctx = this.context;
                // The text reads as the Refund string, a space, the amount and then the TK string,
                // with no space before the TK string.
                entryHolder.timeText.setText(ctx.getString(R.string.Refund) + " " + refund + ctx.getString(R.string.TK));
                TextView entryIdView = entryHolder.matchId;
                entryIdView.setText("#" + entryRecord.matchId);
                int entryAmount = (int) entryRecord.entryAmount;
                // Here the TK string comes first, followed by a space and the whole-number entry
                // amount.
                entryHolder.entryAmount.setText(ctx.getString(R.string.TK) + " " + entryAmount);
                String entryType = entryRecord.matchType;
                // A null match type throws here. An unknown one sets no label, so a recycled row
                // keeps the label of its earlier entry.
                if (entryType.equals("brMatch")) {
                    entryHolder.matchType.setText(ctx.getString(R.string.BR_MatchCap));
                } else if (entryType.equals("csMatch")) {
                    entryHolder.matchType.setText(ctx.getString(R.string.CS_MatchCap));
                } else if (entryType.equals("lwMatch")) {
                    entryHolder.matchType.setText(ctx.getString(R.string.LO_MatchCap));
                } else if (entryType.equals("cs22Match")) {
                    entryHolder.matchType.setText(ctx.getString(R.string.CS_22_MatchCap));
                } else if (entryType.equals("lodoMatch")) {
                    entryHolder.matchType.setText(ctx.getString(R.string.LD_MatchCap));
                } else if (entryType.equals("freeMatch")) {
                    entryHolder.matchType.setText(ctx.getString(R.string.FR_MatchCap));
                }
                String entryDate = entryRecord.date;
                // The same date-time formatter as the match cards, applied to the entry's date and
                // time.
                entryHolder.footerText.setText(ApiKeys.formatDateTime(entryDate, entryRecord.time));
                return;
            default:
                PrizeHolder prizeHolder = (PrizeHolder) viewHolder;
                ResultRecord prizeRecord = (ResultRecord) this.items.get(position);
                prizeHolder.titleText.setText(prizeRecord.name + " (" + prizeRecord.username + ")");
                // This row's rank is its position plus one, written as text.
                prizeHolder.statusText.setText((position + 1) + "");
                // playerSlot, 1 to 4, picks which player's kills, paid status and position this
                // row uses. Any other value shows "0", then "Unknown", in the kills view and
                // leaves the paid icon untouched.
                int slot = prizeRecord.playerSlot;
                if (slot == 1) {
                    prizeHolder.kills.setText(prizeRecord.player1Kills + "");
                    String paidStatus = prizeRecord.player1PaidStatus;
                    // The paid icon is shown with the image of its status. Null, empty and
                    // "Pending" all get the clock; any other status keeps the old image.
                    prizeHolder.paidIcon.setVisibility(View.VISIBLE);
                    if (paidStatus == null || paidStatus.equals("") || paidStatus.equals("Pending")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_clock);
                    } else if (paidStatus.equals("Paid")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_tick);
                    }
                } else if (slot == 2) {
                    prizeHolder.kills.setText(prizeRecord.player2Kills + "");
                    String paidStatus = prizeRecord.player2PaidStatus;
                    prizeHolder.paidIcon.setVisibility(View.VISIBLE);
                    if (paidStatus == null || paidStatus.equals("") || paidStatus.equals("Pending")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_clock);
                    } else if (paidStatus.equals("Paid")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_tick);
                    }
                } else if (slot == 3) {
                    prizeHolder.kills.setText(prizeRecord.player3Kills + "");
                    String paidStatus = prizeRecord.player3PaidStatus;
                    prizeHolder.paidIcon.setVisibility(View.VISIBLE);
                    if (paidStatus == null || paidStatus.equals("") || paidStatus.equals("Pending")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_clock);
                    } else if (paidStatus.equals("Paid")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_tick);
                    }
                } else if (slot != 4) {
                    prizeHolder.kills.setText("0");
                } else {
                    prizeHolder.kills.setText(prizeRecord.player4Kills + "");
                    String paidStatus = prizeRecord.player4PaidStatus;
                    prizeHolder.paidIcon.setVisibility(View.VISIBLE);
                    if (paidStatus == null || paidStatus.equals("") || paidStatus.equals("Pending")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_clock);
                    } else if (paidStatus.equals("Paid")) {
                        prizeHolder.paidIcon.setImageResource(R.drawable.ic_tick);
                    }
                }
                // The status label comes from bindPrizeStatus with the chosen player's position.
                // For the winner, it also fills the shared footers.
                if (slot == 1) {
                    bindPrizeStatus(prizeRecord.player1Position, prizeHolder, prizeRecord);
                } else if (slot == 2) {
                    bindPrizeStatus(prizeRecord.player2Position, prizeHolder, prizeRecord);
                } else if (slot == 3) {
                    bindPrizeStatus(prizeRecord.player3Position, prizeHolder, prizeRecord);
                } else if (slot != 4) {
                    prizeHolder.kills.setText("Unknown");
                } else {
                    bindPrizeStatus(prizeRecord.player4Position, prizeHolder, prizeRecord);
                }
                String winnerPrizeText = prizeRecord.winnerPrize;
                String position2PrizeText = prizeRecord.position2Prize;
                String position3PrizeText = prizeRecord.position3Prize;
                String position4PrizeText = prizeRecord.position4Prize;
                String position5PrizeText = prizeRecord.position5Prize;
                String perKillPrizeText = prizeRecord.perKillPrize;
                String refundAmount = prizeRecord.refundAmount;
                // All six prize strings are read whatever the position is; an empty or non-numeric
                // one, such as an unused position's, counts as 0.
                int winnerPrize = prize(winnerPrizeText);
                int position2Prize = prize(position2PrizeText);
                int position3Prize = prize(position3PrizeText);
                int position4Prize = prize(position4PrizeText);
                int position5Prize = prize(position5PrizeText);
                int perKillPrize = prize(perKillPrizeText);
                // The amount is kills × perKillPrize plus the prize for the player's position. For
                // example, Position 2 with 4 kills, 5 per kill and a Position 2 prize of 50 shows
                // 70. Refund shows the refund text as sent, without parsing it. Any other position
                // pays kills only.
                TextView prizeView = prizeHolder.amountText;
                if (slot == 1) {
                    int kills = prizeRecord.player1Kills;
                    String playerPosition = prizeRecord.player1Position;
                    // The position must not be null, since equals is called on it; the six labels
                    // are compared in order.
                    if (playerPosition.equals("Winner")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 2")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position2Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 3")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position3Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 4")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position4Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 5")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position5Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Refund")) {
                        // The refund is shown as its raw string, not passed through prize() or
                        // showAmount.
                        prizeView.setText("" + refundAmount);
                        return;
                    } else {
                        MessageFormatter.showAmount("", kills * perKillPrize, prizeView);
                        return;
                    }
                } else if (slot == 2) {
                    int kills = prizeRecord.player2Kills;
                    String playerPosition = prizeRecord.player2Position;
                    if (playerPosition.equals("Winner")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 2")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position2Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 3")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position3Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 4")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position4Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 5")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position5Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Refund")) {
                        prizeView.setText("" + refundAmount);
                        return;
                    } else {
                        MessageFormatter.showAmount("", kills * perKillPrize, prizeView);
                        return;
                    }
                } else if (slot == 3) {
                    int kills = prizeRecord.player3Kills;
                    String playerPosition = prizeRecord.player3Position;
                    if (playerPosition.equals("Winner")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 2")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position2Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 3")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position3Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 4")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position4Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 5")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position5Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Refund")) {
                        prizeView.setText("" + refundAmount);
                        return;
                    } else {
                        MessageFormatter.showAmount("", kills * perKillPrize, prizeView);
                        return;
                    }
                } else if (slot != 4) {
                    // An unknown slot writes "Unknown" to the kills view and leaves the amount
                    // text as it was.
                    prizeHolder.kills.setText("Unknown");
                    return;
                } else {
                    int kills = prizeRecord.player4Kills;
                    String playerPosition = prizeRecord.player4Position;
                    if (playerPosition.equals("Winner")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + winnerPrize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 2")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position2Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 3")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position3Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 4")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position4Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Position 5")) {
                        MessageFormatter.showAmount("", (kills * perKillPrize) + position5Prize, prizeView);
                        return;
                    } else if (playerPosition.equals("Refund")) {
                        prizeView.setText("" + refundAmount);
                        return;
                    } else {
                        MessageFormatter.showAmount("", kills * perKillPrize, prizeView);
                        return;
                    }
                }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout follows listType alone. Each holder's views are found once here, so binding
        // does no view lookups.
        switch (this.listType) {
            case 0:
                // The view is inflated against the parent for layout params but not attached,
                // because RecyclerView attaches it itself. this.context must already be set.
                View cardLayout = LayoutInflater.from(this.context).inflate(R.layout.match_card, viewGroup, false);
                CardHost cardHost = new CardHost(cardLayout);
                cardHost.logo = (ImageView) cardLayout.findViewById(R.id.MatchLogo);
                cardHost.cardView = (CardView) cardLayout.findViewById(R.id.cardView);
                cardHost.title = (TextView) cardLayout.findViewById(R.id.MatchTitle);
                cardHost.matchId = (TextView) cardLayout.findViewById(R.id.MatchID);
                cardHost.date = (TextView) cardLayout.findViewById(R.id.MatchDate);
                cardHost.type = (TextView) cardLayout.findViewById(R.id.MatchType);
                cardHost.mode = (TextView) cardLayout.findViewById(R.id.MatchMode);
                cardHost.map = (TextView) cardLayout.findViewById(R.id.MatchMap);
                cardHost.format = (TextView) cardLayout.findViewById(R.id.MatchFormat);
                cardHost.room = (TextView) cardLayout.findViewById(R.id.MatchRoom);
                cardHost.device = (TextView) cardLayout.findViewById(R.id.MatchDevice);
                cardHost.winSpot = (TextView) cardLayout.findViewById(R.id.MatchWinspot);
                cardHost.entryFee = (TextView) cardLayout.findViewById(R.id.EntryFee);
                cardHost.prizePoolButton = (CardView) cardLayout.findViewById(R.id.btnPrizePool);
                cardHost.infoButton = (CardView) cardLayout.findViewById(R.id.btnInfo);
                cardHost.detailsScroll = (ScrollView) cardLayout.findViewById(R.id.Details_scroll);
                cardHost.timer = (TextView) cardLayout.findViewById(R.id.MatchTimer);
                cardHost.progressBar = (ProgressBar) cardLayout.findViewById(R.id.MatchProgressBar);
                cardHost.joinText = (TextView) cardLayout.findViewById(R.id.JoinBtn);
                cardHost.joinButton = (CardView) cardLayout.findViewById(R.id.joinButton);
                cardHost.status = (TextView) cardLayout.findViewById(R.id.status);
                cardHost.liveStatusLayout = (LinearLayout) cardLayout.findViewById(R.id.ll_live_status);
                return cardHost;
            case 1:
                // The rank row uses three text views: rank with name, username and kills.
                View rankLayout = LayoutInflater.from(this.context).inflate(R.layout.rank_card, viewGroup, false);
                RankHolder rankHolder = new RankHolder(rankLayout);
                rankHolder.titleText = (TextView) rankLayout.findViewById(R.id.Rank);
                rankHolder.username = (TextView) rankLayout.findViewById(R.id.Username);
                rankHolder.kills = (TextView) rankLayout.findViewById(R.id.Kills);
                return rankHolder;
            case 2:
                // Six text views of the entry refund card are stored, under holder fields that
                // onBindViewHolder case 2 fills.
                View entryLayout = LayoutInflater.from(this.context).inflate(R.layout.entry_refund_card, viewGroup, false);
                EntryHolder entryHolder = new EntryHolder(entryLayout);
                entryHolder.titleText = (TextView) entryLayout.findViewById(R.id.TitleIndexNum);
                entryHolder.matchType = (TextView) entryLayout.findViewById(R.id.MatchTitle);
                entryHolder.footerText = (TextView) entryLayout.findViewById(R.id.TitleAmount);
                entryHolder.timeText = (TextView) entryLayout.findViewById(R.id.PrizeText);
                entryHolder.matchId = (TextView) entryLayout.findViewById(R.id.TitleMatchId);
                entryHolder.entryAmount = (TextView) entryLayout.findViewById(R.id.TitleEntryAmount);
                return entryHolder;
            default:
                // The prize row keeps its title, kills, status, index, amount and paid-icon views
                // for the default bind branch.
                View prizeLayout = LayoutInflater.from(this.context).inflate(R.layout.prize_card, viewGroup, false);
                PrizeHolder prizeHolder = new PrizeHolder(prizeLayout);
                prizeHolder.titleText = (TextView) prizeLayout.findViewById(R.id.Username);
                prizeHolder.kills = (TextView) prizeLayout.findViewById(R.id.PrizeAmount);
                prizeHolder.footerText = (TextView) prizeLayout.findViewById(R.id.PrizeStatus);
                prizeHolder.statusText = (TextView) prizeLayout.findViewById(R.id.KillValue);
                prizeHolder.amountText = (TextView) prizeLayout.findViewById(R.id.PrizeText);
                prizeHolder.paidIcon = (ImageView) prizeLayout.findViewById(R.id.paidStatusIcon);
                LinearLayout linearLayout = (LinearLayout) prizeLayout.findViewById(R.id.expandableLayout);
                return prizeHolder;
        }
    }

    /** A prize as sent: a whole number, or 0 for an empty or non-numeric one. */
    private static int prize(String text) {
        // Integer.parseInt throws NumberFormatException for null, empty, decimal or padded text,
        // so "", null, "10.5" and " 10" all become 0, while "10" gives 10.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public final void onViewRecycled(ViewHolder viewHolder) {
        // A recycled match card stops its countdown, so it can't write into the next card.
        if (viewHolder instanceof CardHost && ((CardHost) viewHolder).countdown != null) {
            ((CardHost) viewHolder).countdown.cancel();
        }
    }
}
