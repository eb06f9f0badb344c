/*
 * Shows the outcome of a question session: setUp reads the correct count, question count, elapsed
 * time and study session from the launching intent, computes a percentage score and compares it
 * with the user's target point to pick a message and what the restart button does. onCreate must
 * inject the presenter, bind the views and attach the view before setUp, which uses both. Sharing
 * captures the result layout as a bitmap, saves it as a PNG in the cache and offers it through a
 * chooser; the retry dialog either reopens the questions for the same passage or asks the
 * presenter to load them.
 */
package com.valvidor.reading.ui.result;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.ui.base.activity.BaseActivity;
import com.valvidor.reading.ui.exam.QuestionsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import question.QuestionSource;
import question.QuestionsPresenter;
import question.QuestionsView;
import question.ViewBitmaps;

public class ResultActivity extends BaseActivity implements QuestionsView
{
    /**
     * Set to this in the constructor; shareImage reads resources through it.
     */
    private Context context;
    private StudySession session;
    private double score;
    /**
     * sessionId holds the passage id of the incoming session and stays 0 when no session extra is
     * present.
     */
    private int correctCount, questionCount, sessionId;
    private long timeSpent;

    @BindView(R.id.btnDevam)
    Button btnDevam;

    @Inject
    QuestionsPresenter<QuestionsView, QuestionSource> presenter;

    @BindView(R.id.childLayout)
    ConstraintLayout childLayout;

    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;

    /**
     * ResultActivity_ViewBinding gives each of these fields its own view id; txtRemainingTime is
     * bound from txtRemainTime.
     */
    @BindView(R.id.txtSuccesMsg)
    TextView txtCorrect, txtPoint, txtRemainingTime, txtRestartExam, txtShareResult, txtSuccesMsg;

    public ResultActivity()
    {
        this.context = this;
    }

    private void onContinueClick(View view)
    {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        getActivityComponent().injectResultActivity(this);

        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setUp();
    }

    public void setUp()
    {
        session = getIntent().getParcelableExtra("study_session");
        if (session != null) sessionId = session.getPassageId();
        correctCount = getIntent().getIntExtra("dogru_sayisi", 0);
        questionCount = getIntent().getIntExtra("soru_sayisi", 0);
        // For 7 correct out of 9, 100.0 * 7 / 9 is 77.78, rounded to 78. With no questions and no
        // correct answers the division is NaN and Math.round returns 0.
        score = Math.round(100.0 * correctCount / questionCount);
        timeSpent = getIntent().getLongExtra("time_spent", 0);

        // seconds is the whole elapsed time in seconds, not a remainder: 95000 ms gives 95 seconds
        // and 1 minute, shown as "1 dk", while 45000 ms shows "45 sn".
        int minutes = (int) (timeSpent / 1000 / 60);
        int seconds = (int) (timeSpent / 1000);

        txtPoint.setText(String.valueOf((int) score));
        txtCorrect.setText(String.valueOf(correctCount));

        if (seconds >= 60)
            txtRemainingTime.setText(String.format("%s dk", minutes));
        else
            txtRemainingTime.setText(String.format("%s sn", seconds));

        txtShareResult.setOnClickListener(view -> shareImage(ViewBitmaps.captureView(childLayout)));
        btnDevam.setOnClickListener(v -> onContinueClick(v));

        int targetScore = presenter.getUser().getTargetPoint();

        // With a target of 70, scores of 70 and above congratulate, 50 to 69 encourage, and both
        // of these just close the screen; below 50 the button opens the retry dialog.
        if (score >= targetScore)
        {
            txtSuccesMsg.setText("Hedeflediğin puanı geçtin, tebrikler!");
            txtRestartExam.setText("DEVAM ET");
            txtRestartExam.setOnClickListener(v -> onContinueClick(v));
        } else if (score >= targetScore - 20 && score < targetScore)
        {
            txtSuccesMsg.setText("Gayet iyisin, hedefine yaklaştın! Çalışmaya devam et.");
            txtRestartExam.setText("DEVAM ET");
            txtRestartExam.setOnClickListener(v -> finish());
        } else
        {
            txtSuccesMsg.setText("Biraz daha gayret etmelisin.");
            txtRestartExam.setText("TEKRAR ÇÖZ");
            txtRestartExam.setOnClickListener(v -> showRetryDialog());
        }

        loadProfileImage();
    }

    private void loadProfileImage()
    {
        // When the presenter reports hasMore as false the avatar is hidden and nothing is loaded.
        if (!presenter.hasMore())
        {
            imgProfile.setVisibility(View.INVISIBLE);
            return;
        }

        String imagePath = Environment.getExternalStorageDirectory() + File.separator + "ReadingPower/profile.jpg";

        // Both caches are skipped so the file is read from storage on each load; if it cannot be
        // loaded the bundled avatar drawable is shown.
        Picasso.get()
                .load(new File(imagePath))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.drawable.avatar_girl_1_)
                .into(imgProfile);
    }

    private void showRetryDialog()
    {
        new AlertDialog.Builder(this)
                .setMessage(R.string.dont_give_up_message)
                .setPositiveButton("Devam Et", (dialog, which) -> onContinueConfirmed(dialog, which))
                .setNegativeButton("Baştan Çöz", (dialog, which) -> onRestartConfirmed(dialog, which))
                .show();
    }

    private void onContinueConfirmed(DialogInterface dialog, int which)
    {
        // Opens the questions for the same passage id directly.
        showQuestions(sessionId);
    }

    private void onRestartConfirmed(DialogInterface dialog, int which)
    {
        // Leaves opening the questions to the presenter, which can call back showQuestions through
        // QuestionsView.
        presenter.loadQuestions(sessionId);
    }

    @Override
    public void showQuestions(int sessionId)
    {
        // The new session carries only the passage id; finish removes this result screen once the
        // questions screen is started.
        StudySession session = new StudySession();
        session.setPassageId(sessionId);

        Intent intent = new Intent(this, QuestionsActivity.class);
        intent.putExtra("study_session", session);
        startActivity(intent);

        finish();
    }

    void shareImage(Bitmap bitmap)
    {
        File cachePath = new File(getCacheDir(), "images");
        cachePath.mkdirs();

        File newFile = new File(cachePath, "share.png");
        // A failed write is only printed; the share still goes ahead with whatever share.png
        // holds.
        try
        {
            FileOutputStream stream = new FileOutputStream(newFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // The authority, package name plus ".provider", must match a FileProvider declared for the
        // app with a path that covers the images cache folder.
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", newFile);

        String subject = context.getResources().getString(R.string.app_name);
        String body = context.getResources().getString(R.string.share_text) +
                " " + subject;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        intent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        try
        {
            startActivity(Intent.createChooser(intent, "Paylaş..."));
        } catch (ActivityNotFoundException ex)
        {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

}
