/*
 * Parses a links response and copies the link whose type matches `linkName` into a static
 * `AppConstants` field. Kind 0 recognises only the Telegram referral name; any other kind
 * recognises the terms, privacy policy and WhatsApp referral names. A false `success` flag only
 * logs the server's message. `onError` only logs, for both kinds.
 */
package app.listeners;

import android.util.Log;

import java.util.Objects;

import api.ApiCallback;
import config.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseListener implements ApiCallback {
    public final int kind;
    public final String linkName;

    public ProfileResponseListener(String linkName, int kind) {
        this.kind = kind;
        this.linkName = linkName;
    }

    @Override // api.ApiCallback
    public final void onResponse(JSONObject jsonObject) {
        switch (this.kind) {
            case 0:
                String name = this.linkName;
                try {
                    // `success`, `links` and, in each entry, `id`, `link_type`, `link`, `status`
                    // and `note` must all be present. A missing key throws `JSONException`, which
                    // ends the loop in the catch below, with earlier matches already stored.
                    if (jsonObject.getBoolean("success")) {
                        JSONArray links = jsonObject.getJSONArray("links");
                        for (int i = 0; i < links.length(); i++) {
                            JSONObject linkJson = links.getJSONObject(i);
                            int linkId = linkJson.getInt("id");
                            String linkType = linkJson.getString("link_type");
                            String link = linkJson.getString("link");
                            // `status` and `note` are read and discarded, so they act only as
                            // required keys.
                            linkJson.getString("status");
                            linkJson.getString("note");
                            // Only an entry of the requested type is stored, so the last such
                            // link wins. An empty array leaves the constant unchanged.
                            if (name.equals("Telegram Ref Link") && linkType.equals(name)) {
                                AppConstants.telegramRefLink = link;
                            }
                            Log.d("TAG", "Link ID: " + linkId + ", Link Type: " + linkType + ", Link: " + link);
                        }
                        return;
                    }
                    Log.d("Error msg", jsonObject.getString("message"));
                    return;
                } catch (JSONException e) {
                    String message = e.getMessage();
                    // If the exception has no message, this throws `NullPointerException` instead
                    // of logging.
                    Objects.requireNonNull(message);
                    Log.d("JSON parsing error: ", message);
                    e.printStackTrace();
                    return;
                }
            default:
                String requestedName = this.linkName;
                try {
                    if (jsonObject.getBoolean("success")) {
                        JSONArray links = jsonObject.getJSONArray("links");
                        for (int i = 0; i < links.length(); i++) {
                            JSONObject linkJson = links.getJSONObject(i);
                            int linkId = linkJson.getInt("id");
                            String linkType = linkJson.getString("link_type");
                            String link = linkJson.getString("link");
                            linkJson.getString("status");
                            linkJson.getString("note");
                            // With `requestedName` "Privacy Policy Link" and entries of types
                            // "Whatsapp Ref Link" then "Privacy Policy Link" with link "p", only
                            // `privacyPolicyLink` becomes "p". A `requestedName` outside the three
                            // names can match entries but stores nothing.
                            if (!linkType.equals(requestedName)) {
                                // An entry of another type is not stored.
                            } else if (requestedName.equals("Terms and Condition Link")) {
                                AppConstants.termsLink = link;
                            } else if (requestedName.equals("Privacy Policy Link")) {
                                AppConstants.privacyPolicyLink = link;
                            } else if (requestedName.equals("Whatsapp Ref Link")) {
                                AppConstants.whatsappRefLink = link;
                            }
                            // Every entry is logged, whether or not its link was stored.
                            Log.d("TAG", "Link ID: " + linkId + ", Link Type: " + linkType + ", Link: " + link);
                        }
                        return;
                    }
                    Log.d("Error msg", jsonObject.getString("message"));
                    return;
                } catch (JSONException e) {
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    Log.d("JSON parsing error: ", message);
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override // api.ApiCallback
    public final void onError(String error) {
        // Both kinds log the same way and change no stored link.
        switch (this.kind) {
            case 0:
                Log.d("Error msg", error);
                return;
            default:
                Log.d("Error msg", error);
                return;
        }
    }
}
