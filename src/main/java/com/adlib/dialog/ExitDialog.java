package com.adlib.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

import com.gardadex.playservicesupdate.R;
import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

import app.base.BaseActivity;

/**
 * The dialog shown on Back from the main screen: a native ad, shown once it loads, and the review
 * and quit buttons.
 */
public class ExitDialog extends AppCompatDialog {
    public final AdDialogBuilder builder;

    public ExitDialog(AdDialogBuilder builder, int theme) {
        super(builder.activity, theme);
        this.builder = builder;
    }

    /** The dialog is offered while ads are enabled. */
    public static boolean canShow(boolean adEnabled) {
        return adEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        RectangleNativeAdCardView card = findViewById(R.id.native_ad_cardview);
        card.setVisibility(View.GONE);
        BaseActivity.loadNativeAd(getContext(), builder.nativeAdUnitId, card, builder.adRequest);

        Button review = findViewById(R.id.review_button);
        review.setText(builder.reviewText);
        review.setOnClickListener(view -> {
            dismiss();
            builder.callback.onReview();
        });
        Button quit = findViewById(R.id.quit_button);
        quit.setText(builder.quitText);
        quit.setOnClickListener(view -> {
            dismiss();
            builder.callback.onQuit();
        });
    }
}
