/*
 * Shows a result screen with one button that opens HomeActivity; pressing back also opens
 * HomeActivity and then runs the inherited back handling. ButterKnife fills the view field in
 * onCreate, so the click listener can only be attached after the bind call.
 */
package com.valvidor.reading.ui.premium.premium_result;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.home.HomeActivity;

public class PremiumResultActivity extends BaseActivity {
    private Context context = this;
    @BindView(2131362960)
    TextView startStudyBtn;

    private void onStartStudyClicked(View v) {
        goToActivity(context, HomeActivity.class);
    }

    @Override
    public void onBackPressed() {
        // HomeActivity is started first, and only then does super.onBackPressed run.
        goToActivity(context, HomeActivity.class);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558440);
        setUnBinder(ButterKnife.bind(this));

        // startStudyBtn is non-null here only because ButterKnife.bind has already run above.
        startStudyBtn.setOnClickListener(v -> {
            onStartStudyClicked(v);
        });
    }
}
