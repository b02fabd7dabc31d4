/*
 * Routes clicks for many screens through one listener: the action code picks a branch, and the
 * untyped target is cast to the type that branch expects. Code and target must be paired at
 * construction, or the click throws ClassCastException. Most branches close their screen with a
 * transition. Others send a match join request, open an external link, return to MainActivity
 * after payment, start installing a downloaded update, or act on custom input widgets. Codes 3 and
 * 4 both go to an overload named MainActivity, and the cast's static type picks the Dialog version
 * or the activity version.
 */
package app.listeners;

import com.cyrivia.futureplaybd.R;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.activity.GiveRewardByAdmin;
import com.cyrivia.futureplaybd.activity.JoinDetailsActivity;
import com.cyrivia.futureplaybd.activity.LiveChaatActivity;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.Match_DetailsActivity;
import com.cyrivia.futureplaybd.activity.OnAppNotification;
import com.cyrivia.futureplaybd.activity.PaymentCancel;
import com.cyrivia.futureplaybd.activity.PaymentSuccess;
import com.cyrivia.futureplaybd.activity.TopPlayerActivity;
import com.cyrivia.futureplaybd.activity.UpdateNowActivity;
import com.cyrivia.futureplaybd.matches.B_R_PlayActivity;
import com.cyrivia.futureplaybd.matches.CS_2_vs_CS_playActivity;
import com.cyrivia.futureplaybd.matches.C_S_playActivity;
import com.cyrivia.futureplaybd.matches.Free_matchActivity;
import com.cyrivia.futureplaybd.matches.L_W_playActivity;
import com.cyrivia.futureplaybd.matches.LodoActivity;

import java.util.HashMap;

import app.dispatch.CallbackHandler;
import api.ApiClient;
import app.payment.TransactionHelper;
import util.ApiKeys;
import config.AppConstants;
import app.widget.InputField;
import app.widget.DropDownToggle;
import app.widget.PasswordToggleView;

public final class MultiClickListener implements View.OnClickListener{
    /**
     * The target's type depends on action: an activity for most codes, a Dialog for 3, a
     * DownloadHolder for 10, and InputField, DropDownToggle or PasswordToggleView for 17 to 19.
     */
    public final Object target;
    public final int action;


    public MultiClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // GiveRewardByAdmin
                GiveRewardByAdmin((GiveRewardByAdmin) target);
                break;
            case 1:
                // JoinDetailsActivity
                JoinDetailsActivity((JoinDetailsActivity) target);
                break;
            case 2:
                // LiveChaatActivity
                LiveChaatActivity((LiveChaatActivity) target);
                break;
            case 3:
                // MainActivity
                MainActivity((Dialog) target);
                break;
            case 4:
                // MainActivity
                MainActivity((MainActivity) target);
                break;
            case 5:
                // Match_DetailsActivity
                Match_DetailsActivity((Match_DetailsActivity) target);
                break;
            case 6:
                // OnAppNotification
                OnAppNotification((OnAppNotification) target);
                break;
            case 7:
                // PaymentCancel
                PaymentCancel((PaymentCancel) target);
                break;
            case 8:
                // PaymentSuccess
                PaymentSuccess((PaymentSuccess) target);
                break;
            case 9:
                // TopPlayerActivity
                TopPlayerActivity((TopPlayerActivity) target);
                break;
            case 10:
                // UpdateNowActivity
                UpdateNowActivity((DownloadHolder) target);
                break;
            case 11:
                // B_R_PlayActivity
                B_R_PlayActivity((B_R_PlayActivity) target);
                break;
            case 12:
                // CS_2_vs_CS_playActivity
                CS_2_vs_CS_playActivity((CS_2_vs_CS_playActivity) target);
                break;
            case 13:
                // C_S_playActivity
                C_S_playActivity((C_S_playActivity) target);
                break;
            case 14:
                // Free_matchActivity
                Free_matchActivity((Free_matchActivity) target);
                break;
            case 15:
                // L_W_playActivity
                L_W_playActivity((L_W_playActivity) target);
                break;
            case 16:
                // LodoActivity
                LodoActivity((LodoActivity) target);
                break;
            case 17:
                // InputField
                InputField field = (InputField) target;
                EditText editText = field.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    field.refreshIconState();
                }
                break;
            case 18:
                ((DropDownToggle) target).toggleDropDown();
                break;
            case 19:
                // PasswordToggleView
                PasswordToggleView toggle = (PasswordToggleView) target;
                EditText passwordField = toggle.editText;
                if (passwordField != null) {
                    // Changing the transformation method can move the cursor, so its end position
                    // is read first and put back. getSelectionEnd returns -1 when there is no
                    // selection, and that case is skipped.
                    int selectionEnd = passwordField.getSelectionEnd();
                    EditText current = toggle.editText;
                    // Masked text becomes visible, and anything else, including no method, becomes
                    // masked, so each click flips the state.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggle.editText.setSelection(selectionEnd);
                    }
                    // Refreshed after the switch so the icon matches the new masking state.
                    toggle.refreshIconState();
                }
                break;

            default:
                ((com.google.android.material.datepicker.MaterialDatePicker) target).getSelection();
                throw null;


        }
    }



    /**
     * Closes the screen with a fade, the same pattern the other close-only branches below use.
     */
    private void GiveRewardByAdmin(GiveRewardByAdmin target) {
        String userId= GiveRewardByAdmin.userId;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    private void JoinDetailsActivity(JoinDetailsActivity target) {
        String userName= JoinDetailsActivity.matchId;
        try {
            // The progress bar is shown and the button disabled before the request, so the join
            // cannot be sent twice while it runs. Both are undone here only if building or sending
            // the request throws.
            target.progressBar.setVisibility(View.VISIBLE);
            target.secondaryButton.setEnabled(false);
            // If no user_id is stored, the lookup falls back to an empty string, which is what
            // gets sent.
            String userId = target.getSharedPreferences(target.getString(R.string.app_name), Context.MODE_PRIVATE)
                    .getString("user_id", "");
            Log.d("purchaseMethod", "User ID: " + userId);
            String key = ApiKeys.buildKey("DEV: Example Works LTD");
            // Every parameter except key, show_list and tnx_number comes from static fields of
            // JoinDetailsActivity, which must already be filled when this click runs.
            HashMap params = new HashMap<>();
            params.put("key", key);
            params.put("im_from", JoinDetailsActivity.matchType);
            params.put("user_id", userId);
            params.put("match_id", JoinDetailsActivity.matchId);
            params.put("total_entry_fee", JoinDetailsActivity.totalAmount);
            params.put("entry_fee", JoinDetailsActivity.entryFee);
            params.put("show_list", "Yes");
            params.put("player_name_1", JoinDetailsActivity.playerOneName);
            params.put("player_name_2", JoinDetailsActivity.playerTwoName);
            params.put("player_name_3", JoinDetailsActivity.playerThreeName);
            params.put("player_name_4", JoinDetailsActivity.playerFourName);
            // A transaction number is requested from TransactionHelper on each click.
            params.put("tnx_number", TransactionHelper.newTransactionNumber());
            // The reply goes to CallbackHandler with code 9 and this activity as its target.
            ApiClient.sendRequest(target.instance, "matches/join_match", params, new CallbackHandler(9, target));
        } catch (Exception e) {
            Log.e("purchaseMethod", "Exception: " + e.getMessage());
            target.progressBar.setVisibility(View.GONE);
            target.secondaryButton.setEnabled(true);
            // The error is rethrown wrapped in RuntimeException after the UI is restored, so the
            // failure still reaches the caller.
            throw new RuntimeException(e);
        }
    }
    private void LiveChaatActivity(LiveChaatActivity target) {
        int requestCode= LiveChaatActivity.defaultMode;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    private void MainActivity(Dialog target) {
        boolean requestCode= MainActivity.showWelcomeDialog;
        // Closes the dialog this branch was given.
        target.dismiss();
    }
    private void MainActivity(MainActivity target) {
        boolean requestCode= MainActivity.showWelcomeDialog;
        String url = AppConstants.telegramRefLink;
        // Empty until the server's link has come: no screen opens an empty address.
        if (url.isEmpty()) {
            return;
        }
        // ACTION_VIEW hands the link to whichever app handles it; if none does, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        target.startActivity(intent);
    }
    private void Match_DetailsActivity(Match_DetailsActivity target) {
        String userName= Match_DetailsActivity.playerName;
        target.finish();
        // This screen slides out to the right instead of fading.
        target.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
    private void OnAppNotification(OnAppNotification target) {
        int flags= OnAppNotification.DEFAULT_FLAGS;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    private void PaymentCancel(PaymentCancel target) {
        int flags= PaymentCancel.DEFAULT_FLAGS;
        PaymentCancel host = (PaymentCancel) target;
        // Returns to MainActivity on a fresh task, clearing the payment screens from the back
        // stack; the success branch below does the same.
        Intent intent = new Intent(host.self, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host.startActivity(intent);
        host.finish();
    }
    private void PaymentSuccess(PaymentSuccess target) {
        String selection= PaymentSuccess.amount;
        PaymentSuccess host = (PaymentSuccess) target;
        Intent intent = new Intent(host.self, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host.startActivity(intent);
        host.finish();
    }
    private void TopPlayerActivity(TopPlayerActivity target) {
        LottieAnimationView selection= TopPlayerActivity.loadingView;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void UpdateNowActivity(DownloadHolder target) {
        DownloadHolder holder= (DownloadHolder) target;
        int position = UpdateNowActivity.RESULT_NONE;
        UpdateNowActivity host = (UpdateNowActivity) holder.owner;
        // getUriForDownloadedFile returns null while the download with host.downloadId is
        // unfinished or has failed, so an early click does nothing.
        DownloadManager downloadManager = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = downloadManager.getUriForDownloadedFile(host.downloadId);
        if (downloadUri != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(downloadUri, "application/vnd.android.package-archive");
            // Read permission on the content URI is granted so the installer can open the file,
            // and NEW_TASK starts it in its own task.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            host.startActivity(install);
        }
    }
    /**
     * Each match screen from here to the end closes the same way, with a fade.
     */
    private void B_R_PlayActivity(B_R_PlayActivity target) {
        String selection= B_R_PlayActivity.selection;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    private void CS_2_vs_CS_playActivity(CS_2_vs_CS_playActivity target) {
        String selection= CS_2_vs_CS_playActivity.selection;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    private void C_S_playActivity(C_S_playActivity target) {
        String selection= C_S_playActivity.selection;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    private void Free_matchActivity(Free_matchActivity target) {
        String selection= Free_matchActivity.selection;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    private void L_W_playActivity(L_W_playActivity target) {
        String selection= L_W_playActivity.selection;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    private void LodoActivity(LodoActivity target) {
        String selection= LodoActivity.selection;
        target.finish();
        target.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
