/*
 * Handles replies and emoji spans for one named link, with kind choosing the job. Kind 0 logs the
 * outcome of an update request. Any other kind reads a list of links and stores the one whose type
 * equals linkName in AppConstants, where other code reads it. As an emoji2 process callback it
 * stops processing at a span whose text is exactly linkName. For kind 3, toString wraps the name
 * in angle brackets.
 */
package handler;

import android.text.TextUtils;
import android.util.Log;

import java.util.Objects;

import api.ApiCallback;
import config.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VersionUpdateHandler implements ApiCallback, androidx.emoji2.text.EmojiProcessCallback {
    /**
     * 0 selects the update-status branch of onError and onResponse; any other value, 3 included,
     * selects the link-list branch, and 3 alone changes toString.
     */
    public final int kind;
    public final String linkName;

    public VersionUpdateHandler(String linkName, int kind) {
        this.kind = kind;
        this.linkName = linkName;
    }

    @Override // androidx.emoji2.text.EmojiProcessCallback
    public Object getResult() {
        return this;
    }

    @Override // androidx.emoji2.text.EmojiProcessCallback
    public boolean handleEmoji(CharSequence charSequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer metadata) {
        // TextUtils.equals compares the characters, so a span of any CharSequence type can match;
        // a match marks the emoji excluded, and returning false ends the processing.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.linkName)) {
            metadata.setExclusion(true);
            return false;
        }
        return true;
    }

    @Override // api.ApiCallback
    public void onError(String error) {
        switch (this.kind) {
            case 0:
                Log.d("Update Status: ", "Update Failed" + this.linkName);
                return;
            default:
                Log.d("Error msg", error);
                return;
        }
    }

    @Override // api.ApiCallback
    public void onResponse(JSONObject jsonObject) {
        switch (this.kind) {
            case 0:
                String name = this.linkName;
                try {
                    // A reply without "message" throws here and is logged as "Update Failed", the
                    // same text as a network error.
                    Log.d("Update Status: ", jsonObject.getString("message") + " " + name);
                    return;
                } catch (JSONException e) {
                    Log.d("Update Status: ", "Update Failed" + name);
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
                            // The values of these two keys are not kept, but getString throws on a
                            // missing key, which ends the whole list in the catch below.
                            linkJson.getString("status");
                            linkJson.getString("note");
                            // As in ProfileResponseListener, the last entry of the requested type
                            // overwrites earlier ones. "Whatsapp Ref Link" is not matched here.
                            if (!linkType.equals(requestedName)) {
                                // An entry of another type is not stored.
                            } else if (requestedName.equals("Terms and Condition Link")) {
                                AppConstants.termsLink = link;
                            } else if (requestedName.equals("Privacy Policy Link")) {
                                AppConstants.privacyPolicyLink = link;
                            } else if (requestedName.equals("Youtube Ref Link")) {
                                AppConstants.youtubeRefLink = link;
                            }
                            // Runs for every entry, stored or not; e.g. linkName "Privacy Policy
                            // Link" with entries of types "Youtube Ref Link" then "Privacy Policy
                            // Link" logs both and sets only privacyPolicyLink.
                            Log.d("TAG", "Link ID: " + linkId + ", Link Type: " + linkType + ", Link: " + link);
                        }
                        return;
                    }
                    // When success is false, only the server's message is logged and nothing in
                    // AppConstants changes.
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

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "<" + this.linkName + ">";
            default:
                return super.toString();
        }
    }
}
