/*
 * Handles two kinds of click on the profile screen. Kind 0 closes the activity. Any other kind
 * checks the city and post code fields and, when they pass, saves the profile through the
 * activity.
 */
package app.listeners;

import com.cyrivia.futureplaybd.R;

import android.view.View;
import android.widget.Toast;

import com.cyrivia.futureplaybd.activity.MyProfileActivity;

import util.ApiKeys;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final MyProfileActivity activity;

    public ProfileClickListener(MyProfileActivity myProfileActivity, int kind) {
        this.kind = kind;
        this.activity = myProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyProfileActivity myProfileActivity = this.activity;
        // Only 0 finishes the screen; every other value, not just 1, takes the save path.
        switch (this.kind) {
            case 0:
                int flags = MyProfileActivity.DEFAULT_FLAGS;
                myProfileActivity.finish();
                return;
            default:
                String address = myProfileActivity.addressInput.getText().toString();
                String city = myProfileActivity.cityInput.getText().toString();
                String postCode = myProfileActivity.postCodeInput.getText().toString();
                try {
                    // The checks run in order, so an empty city stops first: with both fields
                    // empty, only the city field gets focus and an error.
                    if (city.isEmpty()) {
                        myProfileActivity.cityInput.requestFocus();
                        myProfileActivity.cityInput.setError(myProfileActivity.getString(R.string.err_new_password));
                        return;
                    } else if (!postCode.isEmpty()) {
                        // Saving needs the post code text to equal the city text exactly, case
                        // included; for example "abc" and "abc" saves, while "abc" and "Abc"
                        // focuses the post code field and shows the toast.
                        if (city.equals(postCode)) {
                            // Address and city are passed through `ApiKeys.encode`; the post code
                            // is only compared and is not passed on.
                            myProfileActivity.saveProfile(ApiKeys.encode(address), ApiKeys.encode(city));
                            return;
                        } else {
                            myProfileActivity.postCodeInput.requestFocus();
                            Toast.makeText(myProfileActivity.self, "Password Not Match", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        myProfileActivity.postCodeInput.requestFocus();
                        myProfileActivity.postCodeInput.setError(myProfileActivity.getString(R.string.err_confirm_password));
                        return;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
        }
    }
}
