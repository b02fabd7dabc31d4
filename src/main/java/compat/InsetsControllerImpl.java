package compat;

import android.view.View;
import android.view.WindowInsetsController;

import insets.InsetsControllerBase;

/** The API 30 form, which goes through the window's insets controller. */
public final class InsetsControllerImpl extends InsetsControllerBase {
    /**
     * The constructor does not set this; it stays null until assigned.
     */
    public WindowInsetsController controller;

    public InsetsControllerImpl(int kind, View view) {
        super(kind, view);
    }
}
